/*
 * Decides whether a no-signal alert appears on an AlarmDisplay. present checks the kit
 * configuration in a fixed order, and only the first matching kit type is judged. A blue slave
 * watches the PayloadChannel link, while the other kit types watch the BlackBoxController link. On
 * an alert, present shows the on icon if still connected, or the off icon if not, and adds text
 * with the link's status description. Otherwise it clears the text, and an exception during the
 * checks leaves the view as far as it was updated.
 */
package br.com.talverel.appTotemBase.powermonitor;

import android.graphics.drawable.Drawable;

import br.com.talverel.appTotemBase.payload.PayloadChannel;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.blackbox.BlackBoxController;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.ax.OperationMode;
import br.com.talverel.ax.navigation.NavigationController;

public class SignalStatusPresenter {
	private AlarmDisplay view;
	private final NavigationController status;
	private final Drawable onIcon;
	private final Drawable offIcon;
	private final PayloadChannel settings;
	private final BlackBoxController sourceMonitor;

	/**
	 * Clears the text at once, so the view starts with no alert before the first present call.
	 */
	public SignalStatusPresenter(BlackBoxController sourceMonitor, PayloadChannel settings,
			NavigationController status, Drawable onIcon, Drawable offIcon,
			AlarmDisplay view) {

		super();

		// Inicia com a visão em branco

		this.view = view;
		this.sourceMonitor = sourceMonitor;
		this.settings = settings;
		this.onIcon = onIcon;
		this.offIcon = offIcon;
		this.status = status;

		this.view.clearText();
	}

	public void present(SignalSource source) {
	    
        boolean alarmSignal = false;		
        boolean alarmBlue = false;
        
        try {
        
	        // Order matters: a kit flagged as blue slave is judged only by the payload channel,
	        // even if the later flags are also set.
	        if (AppConfig.getCurrentConfig().getKitConfig().isbEhBlueSlave() == true) {
	            if(!this.settings.getChannel().isLinkOk()) {
	                alarmBlue = true;
	            }
	
	            if (alarmBlue) {
	                // Estamos conectados ???
	                if (this.settings.getChannel().isConnectedOk()) {
	                    this.view.showIcon(this.onIcon);
	                } else {
	                    this.view.showIcon(this.offIcon);
	                }
	
	                // This branch wraps the description in parentheses, while the two other
	                // branches add it after a space.
	                this.view.showText("SEM SINAL (" 
	                + this.settings.getChannel().getStatusState().getDescription() + ")" 
	                );
	            } else {
	                this.view.clearText();
	            }	
	        } else if (AppConfig.getCurrentConfig().getKitConfig().isbEhKitPilotoColossoEvo() == true) {
	            // Any link loss raises the alert for this kit, whatever the odometer source or
	            // operation mode.
	            if(!this.sourceMonitor.getController().isLinkOk()) {
	                alarmSignal = true;
	            }	            
	            if(alarmSignal) {
	                // Estamos conectados ???
	                if (this.sourceMonitor.getController().isConnectedOk()) {
	                    this.view.showIcon(this.onIcon);
	                } else {
	                    this.view.showIcon(this.offIcon);
	                }	                	                	                
                    this.view.showText("SEM SINAL " 
                        + this.sourceMonitor.getController().getStatusState().getDescription()
                        );	                
	            } else {
	                this.view.clearText();
	            }
	        } else if (AppConfig.getCurrentConfig().getKitConfig().isbTemSensorBlue() == true) {
	            // When the odometer does not come from the blue sensor, a link loss never raises
	            // the alert.
	            if (!AppConfig.getCurrentConfig().getOrigemHodom().equals(EnumOrigemHodom.opHodom_FROM_SENSOR_BLUE)) {
	                alarmSignal = false;
	            }
	            else {
	                if (AppConfig.getCurrentConfig().getKitConfig().isbTemRoadBook() == true) {
	                    // With a roadbook, the link is checked only while navigating; in any other
	                    // mode the text is cleared.
	                    if (this.status.getState().equals(OperationMode.NAVEGACAO)) {
	                        if (!this.sourceMonitor.getController().isLinkOk()) {
	                            alarmSignal = true;
	                        }
	                    } 
	                } else {
	                    if (!this.sourceMonitor.getController().isLinkOk()) {
	                        alarmSignal = true;
	                    }
	                }
	            }
	
	            if (alarmSignal) {
	                // Icon choice: link down but still connected shows onIcon, and link down and
	                // not connected shows offIcon.
	                if (this.sourceMonitor.getController().isConnectedOk()) {
	                    this.view.showIcon(this.onIcon);
	                } else {
	                    this.view.showIcon(this.offIcon);
	                }
	
	                this.view.showText("SEM SINAL " 
	                    + this.sourceMonitor.getController().getStatusState().getDescription()
	                    );
	            } else {
	                this.view.clearText();
	            }
	        } else {
	            // Kits with none of the three flags never show a no-signal alert.
	            this.view.clearText();
	        }
        } catch (Exception ex){
        	
        	
        }
	}
}
