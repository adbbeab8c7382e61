/*
 * Drives one Bluetooth link to a remote box and reports its state as a coloured status. The
 * constructor builds a watchdog, a pack timeout timer, two frame parsers and a BlueConnection,
 * then applies the initial enabled flag. BlueConnection reports events through stateListener,
 * which updates the counters, starts or stops a repeating retry timer and posts Flags to the
 * Handler. Each retry tick calls retryConnection, which connects when in master mode or restarts
 * the listening service when in slave mode. buildStatus turns the service state into a DeviceInfo
 * and also stops the retry timer once the wanted state is reached. The shared mutable state is
 * enabled, attemptCount, packTimedOut and timerRetryConnect.
 */
package br.com.talverel.bluetooth2;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Set;

import br.com.talverel.bluetooth.BluetoothStateMonitor;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.device2.BoxType;
import br.com.talverel.device2.DeviceInfo;
import br.com.talverel.device2.DeviceType;
import br.com.talverel.device2.LabelPair;
import br.com.talverel.device2.ModelType;
import br.com.talverel.protocol.ByteQueue;
import br.com.talverel.protocol.FrameListener;
import br.com.talverel.protocol.LineFrameParser;
import br.com.talverel.protocol.SyncFrameParser;
import br.com.talverel.protocol.SyncListener;
import br.com.talverel.timer.ReloadTimer;
import br.com.talverel.timer.RepeatingTimer;
import br.com.talverel.timer.TickListener;
import br.com.talverel.timer.TimerListener;
import br.com.talverel.util.ByteUtils;
import br.com.talverel.util.StringUtils;

public class BlueController {

	/**
	 * Created in the constructor before setEnabled and the listeners can run, because both of them
	 * call it; it is started only while blueConfig is trusted and the controller is enabled.
	 */
	private              WatchdogTimer    watchdog         ;

	private BlueConnection    service       ;
	/**
	 * Reloading timer that clears packTimedOut in onFinish; markPackPending re-arms it, and
	 * disabling, failures and losses reset its counter.
	 */
	private ReloadTimer        packTimer     ;

	private SyncFrameParser mainProtocol   ;
	private LineFrameParser secondaryProtocol ;


	private Context      context          =  null    ;
	private DeviceSettings   blueConfig       =  new DeviceSettings(-1);
	/**
	 * Holds the remote box's names and decoded identity; per reconnectIfNeeded and getAddress the
	 * first label is the address and the second is the display name.
	 */
	BlueDevice        box              =  null    ;
	private BluetoothStateMonitor btAdapter  =  null    ;
	/**
	 * Written on every connection attempt in connectToDevice with the current wall-clock time in
	 * milliseconds.
	 */
	private long         lastPackTime     =  0       ;
	private String       deviceName            ;
	private String       altDeviceName            ;
	private BlueProtocol protocolType     ;
	/**
	 * Counts onDeviceLost callbacks; it is cleared only when enabled changes state.
	 */
	private int          lostCount        =  0       ;
	/**
	 * Counts onDeviceBonded callbacks, which this controller treats as connection failures;
	 * cleared together with lostCount.
	 */
	private int          failCount        =  0   ;    
	/**
	 * Connection attempts since the last successful device discovery; incremented in
	 * connectToDevice, wrapped to 0 after 99 and shown in the status text.
	 */
	private int          attemptCount     =  0      ;
	private boolean      enabled          =  false   ;    // AppUsaBluetooth_On ;
	/**
	 * Non-null exactly while a retry timer exists; startRetryTimer and stopRetryTimer are
	 * synchronized so only one timer is created at a time.
	 */
	private RepeatingTimer timerRetryConnect = null    ;

	/**
	 * Set true by markPackPending and cleared by the pack timer's onFinish; isLinkOk needs it to
	 * be true whenever a timeout is configured.
	 */
	private boolean      packTimedOut          ;

	private final int              stateMsgId;
	private final int              timeoutMsgId;
	private final Handler         handler;

	/**
	 * Written as 0 whenever enabled changes state; nothing else in this class reads it.
	 */
	private int                 resetCount;
	
// BlueConnection....................................................

    private final FrameListener dataListener = new FrameListener()
    {
        // The line-based parser's frames are not consumed here, so only the sync parser's listener
        // gets decoded data.
        @Override
        public void onFrame(LineFrameParser parser, byte[] payload)
        {
        	// do nothing
        }
    };

// SyncListener......................................................

    private final SyncListener eventListener;

// BlueListener......................................................

    private final BlueListener stateListener = new BlueListener()
    {
 		@Override
 		public void onScanFinished()
 		{
 			// A finished scan is treated here as the arrival of a valid pack, which refreshes the
 			// pack timeout.
 			BlueController.this.markPackPending("onRxPackValido pay valido");			
 		}
    	
        @Override
		public void onDeviceFound(BluetoothDevice device)
		{
        	// The device name is captured first so that parseDeviceType below can read it; if
        	// getName throws, the fixed placeholder stops the status text from carrying a stale
        	// name.
        	try {                            		
				box.getSettings().setSecond(device.getName());
			} catch (Exception e) {
				box.getSettings().setSecond("indef");
			}

 			// This starts the watchdog with its current interval; updateDevice below sets the
 			// interval from the newly parsed tablet type and may start it again.
 			if( BlueController.this.blueConfig.isTrusted() && BlueController.this.enabled){
 				BlueController.this.watchdog.start();
 			}
 			
 			BlueController.this.parseDeviceType();
 			BlueController.this.updateDevice(BlueController.this.box);                            

 			// A successful discovery ends the retry sequence, so the "(n)" prefix and the "Pq(n)"
 			// counts in the status drop back to zero.
 			BlueController.this.attemptCount = 0;
 			
 			// When a pack timeout is configured, a new connection counts as fresh traffic, so the
 			// link is not shown as failed before the first real frame arrives.
 			if(  BlueController.this.hasTimeOutPack()){
 				BlueController.this.markPackPending("on conected");
 			}
 			
 			// buildStatus already posts one Flags message; a second dirty Flags is then posted on
 			// purpose so the receiver sees the new device data.
 			BlueController.this.buildStatus("onStateConnectedDeviceNameX", true, true);

 			Flags flags = new Flags(true);
 			flags.dirty = true;
 			sendMessageObj(BlueController.this.stateMsgId, flags);            			
		}
    	
		@Override
 		public void onDeviceAdded(BlueConnection connection)
 		{
 			BlueController.this.watchdog.onEvent("onStateListen");
            BlueController.this.buildStatus("onStateListenX", true, true);
 		}
 		
		@Override
		public void onDeviceRemoved(BlueConnection connection)
		{
 			BlueController.this.watchdog.onEvent("onStateConnecting");
            BlueController.this.buildStatus("onStateConnectingX", true, true);
		}
		
		@Override
		public void onDeviceUpdated(BlueConnection connection)
		{
 			// Here the service is idle; in slave mode a retry is scheduled so the service is
 			// restarted to listen again, while in master mode the next connect comes from other
 			// triggers.
 			BlueController.this.watchdog.onEvent("onStateNone");

 			if(!BlueController.this.blueConfig.isEnabled() ) {
				BlueController.this.scheduleRetry("SLAVE em IDLE");            		
 			}

            BlueController.this.buildStatus("onStateNoneX", true, true);
		}

	    @Override
		public void onDeviceBonded(BlueConnection connection)
	    {
    		// Clearing the pack counter stops an old pack deadline from firing against the next
    		// connection.
    		BlueController.this.packTimer.resetCounter();

    		BlueController.this.watchdog.onEvent("onConnectionFailed");
    		// Both branches schedule the same retry; only the caller label differs, and
    		// scheduleRetry does nothing new if a retry timer is already running.
    		BlueController.this.failCount ++;

    		if(BlueController.this.blueConfig.isEnabled() ) {
    			BlueController.this.scheduleRetry("onConnectionFailed MASTER");
    		} else {
    			BlueController.this.scheduleRetry("onConnectionFailed SLAVE");            			
    		}

            BlueController.this.buildStatus("onConnectionFailedX", true, true);
        }
		    
	    @Override
		public void onDeviceLost(BlueConnection connection)
	    {
    		BlueController.this.watchdog.onEvent("onConnectionLost");
    		BlueController.this.packTimer.resetCounter();

    		// The lost count is reported by getStatusText next to the fail count for the PANE_LOST
    		// state.
    		BlueController.this.lostCount ++;

    		if(BlueController.this.blueConfig.isEnabled() ) {
    			BlueController.this.scheduleRetry("onConnectionLost MASTER");
    		} else {
    			BlueController.this.scheduleRetry("onConnectionLost");
    		}
    		
            BlueController.this.buildStatus("onConnectionLostX", true, true);
        }
    };
// ..................................................................
	
																	
	public  BlueController(
		Context                context          ,
		Handler      handler          ,
		int                   rawMsgId         , 
		int                   stateMsgId       ,
		String                deviceNamePrefix , 
		final int             timeOutMsgId ,
		DeviceSettings              blueConfig   ,
		String                nameSecond         ,
		String                nameFirst          ,
		String                deviceName       ,
		String                altDeviceName    ,
		BluetoothStateMonitor btAdapter        ,
		boolean               enabled           ,
		SyncListener eventListener
		)                                                        
	{   
		// Copies the caller's settings into the controller's own DeviceSettings; protocolType,
		// read just below, is fixed here and setConfigAndRestart does not change it.
		this.blueConfig.copyFrom(blueConfig);
		this.eventListener = eventListener;

		this.context     = context          ;
		this.deviceName  = deviceName       ;
		this.altDeviceName  = altDeviceName       ;

		this.btAdapter   = btAdapter        ;
		this.protocolType     = blueConfig.getProtocol() ;

		this.handler     = handler              ;
		this.stateMsgId  = stateMsgId  ;
		this.timeoutMsgId = timeOutMsgId ;                           
		
		// Must exist before setEnabled and before any listener callback, since both call watchdog.
		watchdog = new WatchdogTimer(this) ;

		// The constructor argument is only a label; the names are applied on the next two lines
		// through the box's settings.
		this.box          = new BlueDevice(
			"Create BlueController " + 
			blueConfig.getPrefix() 
			);

        this.box.getSettings().setSecond(nameSecond) ;
		this.box.getSettings().setFirst(nameFirst)  ;

		// The timer is built from the configured timeout, using half of it as one argument and the
		// full value as another; with a timeout of 0, hasTimeOutPack is false and the timer is
		// never re-armed.
		this.packTimer = new ReloadTimer(
				false,		
				this.blueConfig.getPrefix()+"TimerOutPackValido", 
				this.blueConfig.getTimeout()/2, 
				this.blueConfig.getTimeout(),
				true,
				new TimerListener()
				{
				@Override
				public void onFinish()
				{
					boolean oldPackTimedOut = BlueController.this.packTimedOut;
					BlueController.this.packTimedOut = false;
					BlueController.this.buildStatus("onTimerTimeOut", oldPackTimedOut, false);
               	BlueController.this.service.resetByteCount();
				}

				@Override
				public void onMessage(String s) 
				{
					// do nothing
				}
			}
			);

		// The timer runs on its own thread, so onFinish runs off the caller's thread and changes
		// packTimedOut concurrently with the other methods.
		new Thread( this.packTimer ).start() ;

		// Both parsers get the same prefix, mode, verbosity and threshold; only the sync parser
		// takes header and footer bytes, and it sends its frames to the external eventListener.
		this.mainProtocol = new SyncFrameParser(
					this.blueConfig.getPrefix()+"Protocol-" ,
					this.blueConfig.getMode()       ,	                                                                        
					this.blueConfig.isVerbose()      ,	
					this.blueConfig.getThreshold()      ,
					this.blueConfig.getHeaderByte()     ,
					this.blueConfig.getFooterByte()     ,
					this.eventListener
					) ; 
		
       	this.secondaryProtocol = new LineFrameParser(
			this.blueConfig.getPrefix()+"Protocol-" ,
			this.blueConfig.getMode()       ,	                                                                        
			this.blueConfig.isVerbose()      ,
			this.blueConfig.getThreshold()      ,
		    this.dataListener
			); 		
        		
		// The service gets both parsers and the protocol type, plus rawMsgId so that raw traffic
		// goes straight to the Handler rather than through this controller.
		this.service    = new BlueConnection(
			this.blueConfig.getPrefix(),
			this.btAdapter.getAdapter(), 
			this.handler   , 
			rawMsgId,
			this.blueConfig.getDeviceType() ,
			this.protocolType    ,
			this.mainProtocol     ,
			this.secondaryProtocol     ,			
			this.stateListener
 			); 
		
		// enabled starts as false, so passing true takes the enabling branch (counters reset, plus
		// a dialog if there is no adapter) and passing false only resets the pack counter.
		this.setEnabled(enabled);
		// Posts a non-dirty Flags message so the receiver can draw the initial status.
		buildStatus("on create", true, false) ;
	}


	/**
	 * Derives the tablet type and NS number from the connected device's name after clearing the
	 * box state. With deviceName "BOX" and the name "box A12", the upper-cased suffix is " A12".
	 * Removing every "A" leaves " 12", and Integer.parseInt rejects the space, so the NS stays 0.
	 * With the name "BOXB7", the type becomes B and the NS becomes 7. A name that contains neither
	 * configured name returns early without setting any NS number.
	 */
	private void parseDeviceType()
	{
		String nomeBT   = this.box.getSettings().getSecond()      ;

		this.box.resetState();

		if( this.blueConfig.getDeviceType() == DeviceType.opTipoDeviceBlue_ANDROID )
		{
			// tablet host operador
			
			this.box.setTabletType(TabletType.Tipo_Tablet_Android);
		}
		else if(!TextUtils.isEmpty(nomeBT))
		{
			int iNsBT = 0 ;  
					
			try
			{	        
				String deviceMatch   =  deviceName.toUpperCase() ;
				
				String deviceAlt   =  altDeviceName.toUpperCase() ; 
				
				String deviceConnected = nomeBT.toUpperCase() ;
						
				// Either the primary or the alternate configured name may appear anywhere in the
				// device name; the primary name wins when both appear.
				if( (deviceConnected.indexOf(deviceMatch) > -1 ) ||
					(deviceConnected.indexOf(deviceAlt) > -1) 		
					)										
				{	
					if( deviceConnected.indexOf(deviceMatch) <= -1 ){
						deviceMatch = deviceAlt ;
					}

					// the remainder of the name holds the tablet letter and the NS number
					String deviceSuffix = deviceConnected.replaceAll(deviceMatch, "");

					String deviceNs = "0";

					// "A" is checked before "B", and replaceAll removes every occurrence of the
					// letter, so "A1A" yields "1". A suffix with neither letter keeps the default
					// "0", which parses to NS 0.
					if( deviceSuffix.indexOf("A") > -1 ) {
						
						this.box.setTabletType(TabletType.Tipo_Tablet_Ax);
						deviceNs = deviceSuffix.replaceAll("A", "");
						
					} else if( deviceSuffix.indexOf("B") > -1 )	{
						
						this.box.setTabletType(TabletType.Tipo_Tablet_B);
						deviceNs = deviceSuffix.replaceAll("B", "");
					}
						
					deviceConnected = deviceNs ;

					// A parse failure is caught below, iNsBT stays 0 and the NS number is still
					// written as 0.
					iNsBT = Integer.parseInt(deviceConnected);
				}
				else
				{
					return;
				}

			} catch (Exception e) {
			}

			this.box.setNsNumber(iNsBT);
		}	  
	}	
	

	/**
	 * Returns true only while a retry timer exists and the service is in the wanted state, and in
	 * that case it stops the timer. In master mode (blueConfig enabled) only CONNECTED counts; in
	 * slave mode LISTEN counts too. With no retry timer this always returns false and checks
	 * nothing.
	 */
	private boolean tryConnectedState()
	{	          			
		boolean connectedStatus = false;
		
 		if(this.timerRetryConnect != null)
 		{        			
			// derruba timers de retry...
			
 			if(!this.enabled)
	            this.stopRetryTimer();
	        else
	        {
	            if(this.blueConfig.isEnabled())
	            {        			
	            	connectedStatus = this.service.getState().equals(BlueServiceState.BLUE_SERVICE_STATE_CONNECTED);
	            } else {
	            	connectedStatus = this.service.getState().equals(BlueServiceState.BLUE_SERVICE_STATE_CONNECTED) ||
            		this.service.getState().equals(BlueServiceState.BLUE_SERVICE_STATE_LISTEN);
	        	}

	            if(connectedStatus) this.stopRetryTimer();                                  
	        }   
 		}
		
		return connectedStatus;
	}

	
	/**
	 * Picks one status from a fixed precedence: no adapter, adapter off, controller disabled,
	 * master without an address, null service, and then the service state. The colour defaults to
	 * red for each case that does not set one. When msgFromThread is true, a Flags carrying
	 * isDirty is posted. Every call, including read-only ones such as getStatusState, may also
	 * stop the retry timer through tryConnectedState.
	 */
	private DeviceInfo buildStatus( String label, boolean msgFromThread, boolean isDirty)
	{
		int statorColor = Color.RED ; 
		
		String box1, box2 ;
		
		DeviceInfo statorInfo = new DeviceInfo();
		statorInfo.setState(BlueStatus.CTE_BLUE_STATUS_INDEFINIDO);
		
		// The adapter is checked before the service, so a missing or disabled radio is reported
		// even when a service exists.
		if( !this.btAdapter.hasAdapter() )
        {
			box1 = box2 = "no hard" ;
			statorInfo.setState(BlueStatus.CTE_BLUE_STATUS_HARD_FISICO_NAO_EXISTE);
        }
		else if( !this.btAdapter.isAdapterEnabled() )
        {
			box1 = "hard disable" ;
			box2 = "hard Off" ;
			
			statorInfo.setState(BlueStatus.CTE_BLUE_STATUS_HARD_OFF);
        }
		else if( !this.enabled )
		{
		    box1 = box2 = "desativado";
		    statorInfo.setState(BlueStatus.CTE_BLUE_STATUS_BLUE_DISABLE);
		    statorColor = Color.YELLOW;
		}
		 else if(this.blueConfig.isEnabled() && !this.hasAddress() )
		{
			box1 = box2 = "no adr";
			statorInfo.setState(BlueStatus.CTE_BLUE_STATUS_FALTA_ADRESS);
		}
		else if(this.service == null)
	    {
			box1 = box2 = "null";
            statorInfo.setState(BlueStatus.CTE_BLUE_STATUS_SERVICE_NULL);
	    }
		else
	    {
			String defaultName = "";
			// The "(n) " prefix appears only in master mode after at least one attempt; for
			// example, attemptCount 3 gives "(3) radio on".
			if( this.blueConfig.isEnabled() && (this.attemptCount > 0) )            
				defaultName = "(" + this.attemptCount + ") ";
			
            switch (this.service.getState()) 
            {               
            case BLUE_SERVICE_STATE_NONE_ALL_THREAD_STOPED:
            	box1 = "idle rst" ; box2 = "Rst" ;            	
            	statorInfo.setState(BlueStatus.CTE_BLUE_STATUS_STATE_NONE_ALL_THREAD_STOPED);
            	statorColor = Color.MAGENTA ;
            	break;
            case BLUE_SERVICE_STATE_LISTEN:
           		box1 = defaultName + "radio on"; // livre para conexoes entrantes
           		box2 = defaultName + "RdOn";            		 
           		statorInfo.setState(BlueStatus.CTE_BLUE_STATUS_RADIO_ON_LISTEN);
           		statorColor = Color.YELLOW;
           		break;	
          	case BLUE_SERVICE_STATE_CONNECTING:
          		statorColor = this.context.getResources().getColor(Resources2.Colors.amarelo);
            	box1 = "pesquisando " + this.attemptCount + " (" +  this.box.getSettings().getSecond() + ")...";                 	
              	box2 = "Pq(" + this.attemptCount + ")" + this.box.getSettings().getSecond()  ;
              	statorInfo.setState(BlueStatus.CTE_BLUE_STATUS_PESQUISANDO_CONNECTING);
                break; 
            case BLUE_SERVICE_STATE_CONNECTED:
                // The condition reduces to "a timeout is configured and packTimedOut is false".
                // With a timeout of 5000 and no pack since the timer finished, this gives "Pane
                // Link" in red; with a timeout of 0, the link is always shown green "OK" once
                // connected.
                if( this.hasTimeOutPack() &&
                        (!this.packTimedOut || !this.hasTimeOutPack())
                	)
                {              
              		box1 = this.box.getSettings().getSecond() + " Pane Link.";
              		box2 = "Pane Link"                                   ;
              		statorInfo.setState(BlueStatus.CTE_BLUE_STATUS_PANE_NO_LINK_TIME_OUT_PACK);
     			}
                else {                	
                statorColor = Color.GREEN   ;
           		box1 = this.box.getSettings().getSecond()	+ " OK"      ;
         		box2 = "Ok"                     ;
         		statorInfo.setState(BlueStatus.CTE_BLUE_STATUS_CONECTADO_E_LINK_OK);
                }
                break;
            case BLUE_SERVICE_STATE_FAILED:
            	statorColor = this.context.getResources().getColor(Resources2.Colors.laranja_escuro) ;
           		box1 = "Pesquisando " + this.attemptCount + " (" +  this.box.getSettings().getSecond() + ")...";
           		box2 = "Pq(" + this.attemptCount + ")" + this.box.getSettings().getSecond()  ;                          
           		statorInfo.setState(BlueStatus.CTE_BLUE_STATUS_PANE_FAILED);
                break ;
            case BLUE_SERVICE_STATE_LOSTED:
            	statorColor = this.context.getResources().getColor(Resources2.Colors.laranja_claro)  ;
           		box1 =  "Pesquisando "+this.attemptCount+" (" + this.box.getSettings().getSecond()  + ")...";
           		box2 =  "Pq(" + this.attemptCount + ")"+ this.box.getSettings().getSecond()  ;                          
           		statorInfo.setState(BlueStatus.CTE_BLUE_STATUS_PANE_LOST);
                break ;
            default :
            	box1 = box2 = "x-x" ;
            	statorInfo.setState(BlueStatus.CTE_BLUE_STATUS_NAO_IDENTIFICADO);
           		statorColor = Color.MAGENTA ;
                break;
            } 
	    }
		
		// The chosen colour is stored through setCount, the long text through setName and the
		// short text through setAddress, so readers of DeviceInfo must use those fields to get
		// them.
		statorInfo.setCount(statorColor);
		statorInfo.setName(box1);
		statorInfo.setAddress(box2);				

		if(msgFromThread) {
			
			Flags flags = new Flags(isDirty);
			sendMessageObj(this.stateMsgId, flags);
   		}
		
		// Any status refresh can end the retry cycle once the service reaches the wanted state,
		// even when no callback fired.
		this.tryConnectedState(); // para o timer de retry se estiver no estado certo

		return statorInfo ;
	} 
	
	
// RemoteControl...........................................................	

	
	private void sendMessageInt(int msgIdentifier , int value )
	{
		if(handler != null){
			// The second argument is the int payload and -1 fills the unused second int slot; with
			// no handler the message is dropped without notice.
			handler.obtainMessage( msgIdentifier, value, -1).sendToTarget();
		}
	}

	private void sendMessageObj(int msgIdentifier , Object obj)
	{
		if(handler != null){
		    handler.obtainMessage( msgIdentifier, obj ).sendToTarget();
		}
	}
  
// Bluetooth adapter.......................................................	


	private void setEnabled(boolean enable)                                      
	{
		// Only real transitions reset the counters; calling this again with the same value only
		// re-arms or resets the pack timer below.
		if( this.enabled  && !enable ) 
		{
			this.resetCount = 0 ;         
			this.lostCount = this.failCount = this.attemptCount = 0 ;
			this.packTimer.resetCounter();
            
			this.watchdog.onEvent("setbAppUsaBlue");
            
        	// resetService sleeps one second, so disabling blocks the calling thread for at least
        	// that long.
        	this.resetService("setbAppUsaBlue");
		}
		else if( !this.enabled && enable )
		{                               
			this.resetCount = 0 ; 
			this.lostCount = this.failCount = this.attemptCount = 0 ; 	        
			if(!this.btAdapter.hasAdapter() ) Dialogs.showGrayMessage(
       	    	context, 
    	    	"Este equipamento não possui Bluetooth!", 
     	    	null ) ;
		}
		
        // Enabling with a timeout starts a fresh pack deadline; in every other case the counter is
        // reset so no deadline stays pending.
        if(enable)
        {
           if( this.hasTimeOutPack() )   this.packTimer.rearm() ;       	
           else this.packTimer.resetCounter();
        }	
        else this.packTimer.resetCounter();                       
		this.enabled = enable ; 
	}
	
		
	/**
	 * Counts the attempt before connecting, so the count also rises when connectOrReset is false
	 * or connect throws. When retries is 3, the timeout message is posted exactly on the third
	 * attempt and not again until the counter wraps. After 99 the next increment gives 100, which
	 * is then reset to 0. Any exception is caught here, so callers are not told of a failed
	 * attempt.
	 */
	private synchronized void connectToDevice(boolean connectOrReset, BluetoothDevice device, boolean secure,	String caller)
	{ 
		try
		{ 
            this.attemptCount++ ;
            
            if( (this.blueConfig.getRetries() > 0) && 
            	(this.attemptCount == this.blueConfig.getRetries())
            )  
				this.sendMessageInt(this.timeoutMsgId, -1) ;    // aviso para contar erro BT
            
            if( this.attemptCount>99)
            	this.attemptCount = 0 ;   
            
            // Each attempt marks the settings as secured, which keeps the isSecured check in
            // reconnectIfNeeded passing on later retries.
            this.blueConfig.setSecured(true);

            if(connectOrReset)
            {
        	     long interval = Calendar.getInstance().getTimeInMillis() - this.lastPackTime ;
        	     this.lastPackTime = Calendar.getInstance().getTimeInMillis(); 
                 this.service.connect( device, secure ) ;                               
            }
            
		} catch( Exception ex )
		{  
		}
	}

	
	/**
	 * Applies new names and settings only when the adapter reports enabled. It renames the service
	 * and the pack timer with the new prefix and reloads the timer only when its timeout changed.
	 * It then applies the enabled flag and schedules a retry, which starts a timer only when
	 * enabled.
	 */
	private void setConfigAndRestart(
			boolean cfgEnabled , 
			String        cfgNameSecond ,
			String 		cfgNameFirst,
			DeviceSettings   cfgOptions	   			
			)   
	{           
		if(this.btAdapter.checkEnabled())
		{
			this.getDeviceInfo().setFirst(cfgNameFirst);
			this.getDeviceInfo().setSecond(cfgNameSecond);

			this.blueConfig.copyFrom(cfgOptions);

		 	this.service.setDeviceName(
		    		this.blueConfig.getPrefix()
		    		)  ;	
		 	 this.packTimer.setLabel(
				 this.blueConfig.getPrefix()+"TimerOutPackValido"
			 );
	         
		if(this.packTimer.getReloadValue() != this.blueConfig.getTimeout()) 		 
			 this.packTimer.reload(this.blueConfig.getTimeout());
	        
			this.setEnabled(cfgEnabled);  
					
		   this.scheduleRetry("setBlueDadosELigaOuOFFInterno") ;     
		}
	}
	
	
	/**
	 * In master mode it connects to the stored address when forced or not connected, but only
	 * while enabled, secured and holding an address. In slave mode it restarts the listening
	 * service when forced or not connected. The whole body is skipped when the adapter is off, and
	 * exceptions are caught.
	 */
	private void reconnectIfNeeded(
			boolean forceReset, 
			boolean resetBlueService, 
			String callStack
			)	
			{
		try
		{		
			if( this.btAdapter.checkEnabled() )
			{
				if(this.blueConfig.isEnabled())
				{		              	
					boolean connectOrReset = false ;                    
				                                   	                    
					boolean isConnected = this.service.getState().equals(BlueServiceState.BLUE_SERVICE_STATE_CONNECTED) ;                               
            	
					connectOrReset = forceReset  || !isConnected;
                	
					if( connectOrReset && this.enabled )
					{                		              
						if(this.blueConfig.isSecured()) // tenta connectar/reconnectar
						{
							if(resetBlueService) 
								this.resetService(callStack + "+DeuPane_TentaReconectar MASTER");

							boolean devicePaired = this.hasAddress()	;				
							if( devicePaired )	
							{
								// getRemoteDevice parses this stored string as the hardware
								// address; hasAddress only checked that it is longer than 4
								// characters.
								String nomeBT    = this.box.getSettings().getFirst() ; // adress do device
								this.connectToDevice(
										connectOrReset                      ,
										this.btAdapter.getAdapter().getRemoteDevice(nomeBT)  ,
										this.blueConfig.isEncrypted()                          ,
										"autoConnect+"+callStack
										) ;                            
							}
						}
					}
				}
				else
				{              		
					boolean connectOrReset = false ;                    

					boolean connected = this.service.getState().equals(BlueServiceState.BLUE_SERVICE_STATE_CONNECTED) ;                               
                
					connectOrReset = forceReset || !connected ;
                
					if( connectOrReset )
					{                  
						if(resetBlueService) 
							this.resetService(callStack + "+DeuPane_TentaReconectar SLAVE");                  

						// The service is started again only if it reached the all-threads-stopped
						// state, so a slave that is still listening is not restarted.
						this.stopServiceIfIdle();
					}    
				}
            }
        }
        catch(Exception ex)
        {	
        }  
    }                           

	
	/**
	 * Records that valid traffic was seen. Without a timeout it only sets the flag. With a timeout
	 * it re-arms the deadline and, when the flag was false, first posts a dirty status so the
	 * display leaves "Pane Link" (the status is built before the flag is set).
	 */
	private void markPackPending(String msg)
	{		                    
		if (!hasTimeOutPack())
        {
        	this.packTimedOut = true ;
        }                                                                     
        else       
        {
        	if(!this.packTimedOut)
        	{
        		this.buildStatus("ResetaContadorTimeOutPack_SePrecisar_BBB", true, true);
        	} 
    		this.packTimedOut = true;

    		this.packTimer.rearm() ;
        }
	}
	
	private void scheduleRetry(String caller)
	{
 		// A running timer is kept as it is, so repeated failures do not stack timers; disabling
 		// always stops the timer.
 		if( this.enabled ) 
 		{
 			if(this.timerRetryConnect == null)
 				this.startRetryTimer();
 		}
 		else this.stopRetryTimer();
	}
	
	
	private boolean hasTimeOutPack()
	{
		return this.blueConfig.getTimeout() > 0 ;
	}			
	
	private void stopServiceIfIdle()
	{
		if(	
			this.btAdapter.checkEnabled() && 
			this.service.getState().equals(BlueServiceState.BLUE_SERVICE_STATE_NONE_ALL_THREAD_STOPED)           		  	                      	                      
		)
			this.service.start() ;        	         	
	}
	                           
	/**
	 * The timer gets the prefixed label and its own thread. On each tick it first checks for the
	 * wanted state, which stops the timer, and otherwise asks for a non-forced retry.
	 */
	private synchronized void startRetryTimer()
	{
		if(this.timerRetryConnect == null)
    	{		             
    		// Timer para retry 
    		
    		this.timerRetryConnect = new RepeatingTimer(
    			    				true,	
    				    			4000,
    					this.getTimerPrefix() + "TimerRetryConnect", 
    					6000,
            			        true,
    			new TickListener()
                {                        
                    @Override
                    public void onTick() 
                    {
                        if(!BlueController.this.tryConnectedState())
                        {
                            BlueController.this.retryConnection(false, false, "TimerRetryConnect_Criar_E_Disparar") ;                                                 
                        }
                    }

					@Override
					public void onStop()
					{
						// do nothing
					}
            	}
    			);

    		new Thread( this.timerRetryConnect ).start() ;
        }		
	}


	public synchronized void stopRetryTimer()
	{
		if(this.timerRetryConnect != null) 
		{
			this.timerRetryConnect.stop();
			this.timerRetryConnect = null;          
		}
    }

	/**
	 * Master mode keeps the caller's forceReset, so a connected master is left alone; slave mode
	 * always forces a reset and restart. Both branches reset the service before acting.
	 */
	private void retryConnection(boolean forceReset, boolean resetBlueService, String callStack)
	{  
		if( this.blueConfig.isEnabled() )
		{
			this.reconnectIfNeeded(forceReset, true, callStack+"DisparaRetry_SePuder_Master_Ou_Slave") ;
		} 
		else       
		{
			this.reconnectIfNeeded(true, true, callStack+"DisparaRetry_SePuder_Master_Ou_Slave") ;                
		}              
	}	
	
	
	// ..........................................................................
	
	public String getStatusText()
	{		 
		// States with no text of their own, including the disabled and hardware states, return an
		// empty string.
		String stator = "" ;
		switch( getStatusState() )
		{
			case CTE_BLUE_STATUS_RADIO_ON_LISTEN:                    stator = "( BlueBox ) = ( rádio escuta )" ;
			    break;
			case CTE_BLUE_STATUS_PESQUISANDO_CONNECTING:             stator = "( BlueBox ) = ( connectando... )" ;
			    break;			        
			case CTE_BLUE_STATUS_CONECTADO_E_LINK_OK:                stator = "( BlueBox ) = conectado a :" + this.getDeviceName() ;
	 		    break;
 			case CTE_BLUE_STATUS_PANE_NO_LINK_TIME_OUT_PACK:         stator = "( BlueBox ) = ( pane no link )" ;
		        break;
 			case CTE_BLUE_STATUS_PANE_LOST:                          stator = "( BlueBox ) = conexão perdida :"+this.getDeviceName()+" qtFail="+this.getFailCount()+" qtLost="+this.getLostCount() ;
   			     break;
			case CTE_BLUE_STATUS_PANE_FAILED:                        stator = "( BlueBox ) = falha conexão :"+this.getDeviceName()+ " qtFail="+this.getFailCount()+" qtLost="+this.getLostCount() ;
		        break;            
			default:
				break;
		}
		return stator ;
	}
	
	
    public void updateDevice(BlueDevice device)
    {  
		// The watchdog interval follows the tablet type parsed from the device name, so this must
		// run after parseDeviceType.
		this.watchdog.setIntervalMs(device.getTabletType().getDelayMs());
		
		if(this.blueConfig.isTrusted() && this.enabled)
		{	   
        	this.watchdog.start();   
		}               
    }
    

	/**
	 * Stops the service, waits one second on the calling thread and stops it again; the pack
	 * counter is reset first so no deadline fires during the reset.
	 */
	public void resetService( String callStack)
	{
	     this.packTimer.resetCounter() ;
	     
         if( this.service != null)                         
	    	 this.service.stop() ;
	         
	     SystemClock.sleep( 1000 ) ;
	     
         if( this.service != null)    
        	 this.service.stop() ;
	}  
			

	/**
	 * Reconfigures and restarts when forced, when the configuration is enabled but the link is not
	 * OK, or when the settings, enabled flag, address or name differ from the stored ones. A true
	 * MasterOrSlave selects slaveSettings, and that choice is used both for the comparison and for
	 * the applied settings.
	 */
	public void connectOrRetry(
			boolean forceReset , 
			boolean MasterOrSlave , 
			DeviceSettings slaveSettings ,
			DeviceSettings masterSettings  , 
			boolean cfgEnabled,
			String cfgNameSecond ,
			String cfgNameFirst
			)
	{
		boolean connectOrReset = forceReset ;
		   
	   if( !connectOrReset ){
		   if( cfgEnabled ) connectOrReset =  !isLinkOk() ; 
	   }
	   
	   connectOrReset = connectOrReset ||
            (  this.needsReconfig(
            	cfgEnabled		,
				cfgNameSecond	,
				cfgNameFirst   ,
				MasterOrSlave 	?
					slaveSettings 	: 
					masterSettings
			) 
            );
            
      if(connectOrReset)
         this.setConfigAndRestart(
            cfgEnabled		,
			cfgNameSecond	, 
			cfgNameFirst   ,
        	MasterOrSlave 	?
				slaveSettings 	: 
				masterSettings
       	);
	}  
	
	
    /**
     * Decodes an identification frame into the box. It needs at least 6 bytes: bytes 1 and 2 give
     * the version, 3 the behaviour code, 4 and 5 the NS CPU value, 6 the model, 7 the revision and
     * 8 and 9 the level. Shorter frames fall back to defaults: 6 bytes give model USUARIO with
     * revision and level 0, and 8 or 9 bytes give level 0. Frames under 6 bytes are ignored.
     */
    public synchronized void onRawData(byte[] rawData) 
    {
    	final byte cteModoNS_Antigo				=1 ;
    	final byte cteModoNS4_IdentTodosModulos	=2 ;
    	final byte cteModoNS4_Block 			=3 ;
    	final byte cteModoNS4_Password			=4 ; 
    	final byte cteModoNS_Pes 				=5 ;
    	final byte cteModoNSPequeno 			=6 ;

    	final byte cteModoHPC = 7;
    	
    	
    	if (rawData == null || rawData.length < 6)
    	{
    		return;
    	}
    	
    	// Only frames longer than 7 bytes carry a revision byte, so a 7-byte frame keeps revision
    	// 0 while still giving a model from byte 6.
    	if (rawData.length > 7)
    	{
    		this.box.setVersion("TrataBtRxBlue",
    				rawData[1],rawData[2], 
    				rawData[7]);
    		if (rawData.length > 9) {
    			this.box.setLevel(
    				ByteUtils.fromBytesLittleEndian((byte)0, (byte)0, rawData[8], rawData[9])
    				);
    		} else {
    			this.box.setLevel(0);
    		}
    	} else { 
    		this.box.setVersion("TrataBtRxBlue",
    				rawData[1],rawData[2],	(byte)0x0);    		
    		this.box.setLevel(0);
    	}
    	
    	byte ComportamentoBox =  rawData[ 3]              ;
    	int NsCpu  = ByteUtils.fromBytesLittleEndian((byte)0, (byte)0, rawData[4], rawData[5])          ;
    	this.box.setDistance(NsCpu);
    	
    	if(rawData.length>6){
    		this.box.setModel(ModelType.fromCode( rawData[6]));
    	} else {
    		this.box.setModel(ModelType.CTE_MODEL_USUARIO) ; // sem modo, assume como USUARIO
    	}
    		 
    	BoxType pos = BoxType.CTE_TIPO_BOX_INDEFINIDO ;
    			
   		// Each known code sets both locked and paired: code 3 marks the box paired, code 4 marks
   		// it locked, and the others clear both. An unknown code changes neither flag and leaves
   		// the box type INDEFINIDO.
   		if(ComportamentoBox  == cteModoNS_Antigo)
    	{ 
    		 this.box.setLocked(false);
    		 this.box.setPaired(false);
			
			pos = BoxType.CTE_TIPO_BOX_EVO_LINK_STANDARD_HUM ;
    	}
   		else if( ComportamentoBox  == cteModoNS4_IdentTodosModulos )
        {
    		 this.box.setLocked(false);
    		 this.box.setPaired(false);
    								
    		 pos = BoxType.CTE_TIPO_BOX_EVO_LINK_PRO_DOIS ; 
        } else if( ComportamentoBox  == cteModoNS4_Block )  
        	{
    		 this.box.setLocked(false);
    		 this.box.setPaired(true);
    								
       		 pos = BoxType.CTE_TIPO_BOX_EVO_LINK_PRO_DOIS ;        	
        } else if( ComportamentoBox  == cteModoNS4_Password )  
        {
        	 this.box.setLocked(true);
        	 this.box.setPaired(false);
    								
          	 pos = BoxType.CTE_TIPO_BOX_EVO_LINK_PRO_DOIS ;
        } else if( ComportamentoBox  == cteModoNS_Pes )
        {
        	 this.box.setLocked(false);
        	 this.box.setPaired(false);
    			
           	 pos = BoxType.CTE_TIPO_BOX_SENSOR_BLUE_PRETO_OLD_CON_8_VIAS ;
        } else if( ComportamentoBox  == cteModoNSPequeno )
        { 	
        	 this.box.setLocked(false);
        	 this.box.setPaired(false);  		
        	
           	 pos = BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES ; 
        } else if( ComportamentoBox  == cteModoHPC)
    	{
        	this.box.setLocked(false);
       	 	this.box.setPaired(false);
       	 
        	pos = BoxType.CTE_TIPO_BOX_SENSOR_BLUE_HPC_CLOCK ;                	
    	}
    	
    	// tipo final do NS...	
   		this.box.setBoxType(pos);
   } 	
	
	
	/**
	 * Stores the chosen name and address and then forces an immediate reconnect; it returns true
	 * in every case, whatever the outcome of the connection.
	 */
	public boolean requestDeviceList(String caller, String nameSecond, String nameFirst)
	{                  		                                                     	
	       box.getSettings().setSecond(nameSecond) ;                                                      
	       box.getSettings().setFirst(nameFirst) ;
           
		   this.forceReset("OnRequestBlueDeviceListOk") ;
           
	   return true ;
	}


	public boolean needsReconfig(
			boolean enabledCheck	, 
		    String nameSecond	,
			String nameFirst	,
			DeviceSettings compareSettings
			)
	{
		// Any one difference is enough; names and address are compared without case, and
		// enabledCheck is compared with the current enabled flag.
		return
			    !this.blueConfig.isSameAs(compareSettings) ||
			    enabledCheck != this.enabled    ||
		        !StringUtils.equalsIgnoreCase(nameFirst, this.getAddress())  ||
		        !StringUtils.equalsIgnoreCase(nameSecond, this.getDeviceName());
		}

	
	public ByteQueue getProtocol() {
		// Only the sensor protocol reads from the sync parser's queue; every other protocol type
		// uses the line parser's queue.
		return this.protocolType.equals(BlueProtocol.CTE_BLUE_PROTOCOLO_SENSOR_BLUE) ? 
		this.mainProtocol.getQueue() : this.secondaryProtocol.getQueue();
	}

	public void forceReset(String callStack) 
	{
		// Forces a connect in master mode or a restart in slave mode without resetting the service
		// first.
		this.reconnectIfNeeded(true, false, callStack+"+ResetaBlueServiceForcado_Master_E_Slave");			
	}

// principal......................................................................
	
	public synchronized void sendData(byte[] rawData)
	{            

		// Writes are allowed while recording even when not connected; otherwise data is dropped
		// silently unless the service is connected.
		if(this.isReady())
		{
			this.service.write(
					rawData
					) ; 
		}
	}	
	
	
public void release() 
{		  		
	// Stops both timer threads; the service itself is not stopped here.
	this.stopRetryTimer();
	this.packTimer.stop();
}

public void resetIfSlave(String callStack) 
{
	// Only slave mode is affected: the service is stopped twice with a one-second pause and then
	// started again to listen.
	if(!this.blueConfig.isEnabled())        
    {	
			this.resetService(callStack+"+ResetaBlueServiceSePrecisarSeForSlaveExterno");
			this.stopServiceIfIdle();
	}	
}



public int getMaxAttempts() 
{
	return 14;
}

public BluetoothDevice findBondedDevice() 
{
	// Returns a device only when exactly one bonded device's name contains deviceName, ignoring
	// case. Two matches return null at once, and so do no matches or a disabled adapter.
	BluetoothDevice blueDevice = null ;
	  
	if(this.btAdapter.getAdapter().isEnabled())
	{
		Set<BluetoothDevice> devices = this.btAdapter.getAdapter().getBondedDevices() ;      

		if(devices != null ) 
		{
			int qtAchados = 0  ;    

			if(  devices.size() > 0 )
			{
				BluetoothDevice lastFound = null ;

				for( BluetoothDevice device : devices )
				{
				  	 if(   StringUtils.indexOfIgnoreCase(device.getName(), deviceName) > -1 )
				  	 {   
				  			 qtAchados++  ;

				  			 // mais de um pareado com o nome: ambiguo, nao escolhe nenhum
				  			 if(qtAchados > 1) return blueDevice;

				  			 lastFound = device;
				  	 }  
				}

				if(qtAchados == 1) blueDevice = lastFound;
			} 
		}
	}

   	return blueDevice;
}	

	public int getPackIntervalMs()
	{
		// Returns the configured mode value, the same one passed to both parsers.
		return this.blueConfig.getMode()  ;
	}

	public boolean hasAddress() {
		// Any address longer than 4 characters counts as present; the format is not checked.
		return ( this.box.getSettings().getFirst().length()> 4);  
	}
	
	public LabelPair getDeviceInfo() {
		return this.box.getSettings();
	} 

	
	public String getAddress()
	{
		return ( this.box.getSettings().getFirst() );  
	}		
	
	public String  getDeviceName() {
		return this.box.getSettings().getSecond();
	}		

	public int getFailCount() {
		return this.failCount;
	}

	public int getLostCount() {  return this.lostCount;       }	
	
	public BlueDevice getController() { return this.box; }	
	
	

	public String getTimerPrefix() {
		return this.blueConfig.getPrefix()  ;
	}

	public String getVersionInfo() {   
		return " NS_CPU="+this.box.getDistance() + " Ver=" + (int) this.box.getVersionMajor() + "." + (int) this.box.getVersionMinor() + "-" + this.box.getRevisionLetter();
    }

    
	public boolean isReady() 
	{	
		// Recording mode counts as ready so that sendData can pass data to the service without a
		// connection.
		return (this.blueConfig.isRecording() || this.isConnectedOk());
	}	
	
	public boolean isConnectedOk () 
	{	
		return  this.service != null && (this.btAdapter.hasAdapter()) && (this.btAdapter.isAdapterEnabled()) && this.service.getState().equals(BlueServiceState.BLUE_SERVICE_STATE_CONNECTED);
	}

    public boolean isLinkOk () 
    {	
       	// With a timeout configured, the link is OK only after markPackPending set the flag and
       	// before the pack timer cleared it; with timeout 0 a connection alone is enough.
       	return this.isConnectedOk() && 
       	 (  !this.hasTimeOutPack() || this.packTimedOut );
	}

	public boolean isWaitingPack ()
	{                             		
		// This is exactly the connected state that buildStatus shows as "Pane Link": a timeout is
		// configured and no pack is marked.
		return this.isConnectedOk() && this.hasTimeOutPack() && !this.packTimedOut;
	}

	public BlueStatus getStatusState() 
	{
		// Builds the status without posting a message, but can still stop the retry timer through
		// tryConnectedState.
		DeviceInfo buildedStatus = buildStatus("getBlue", false, false) ;
		return buildedStatus.getState() ;
	}	

	public DeviceInfo refreshStatus()	
	{		 	  		 
		return buildStatus("RefreshStatusBT", false, false ) ;             
	}

	public DeviceType getBoxType() {
			return  this.blueConfig.getDeviceType()	;
	}
	
	public DeviceSettings getConfig() {
		return  this.blueConfig;
	}	


}
