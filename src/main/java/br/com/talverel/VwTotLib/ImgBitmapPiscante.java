/*
 * ImageView that blinks by hiding and showing its image. startBlink runs a RepeatingTimer on a new
 * thread, and its onTick only posts message 1 to uiHandler. The flag flip and invalidate therefore
 * run on the Looper of the thread that built the view. onDraw skips drawing while the flag is
 * false. stopBlinking stops the timer and leaves the image shown.
 */
package br.com.talverel.VwTotLib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import br.com.talverel.timer.RepeatingTimer;
import br.com.talverel.timer.TickListener;

public class ImgBitmapPiscante extends ImageView 
/*----------------------------------------------------------------------------------
		Imagem piscante
----------------------------------------------------------------------------------*/
	{
	Paint  paint  = new Paint();		
	private Rect   bounds;
	String label  = "x-x";

	/**
	 * False makes onDraw draw nothing. It is flipped only by message 1 and set back to true when
	 * blinking stops.
	 */
	private boolean    visibleFlag;
	private Handler timerHandler  = new Handler();
	/**
	 * Time between ticks, so a full hide-and-show cycle takes two periods, 500 ms.
	 */
	private int     blinkPeriod   = 250; // MilliSegundos
	private RepeatingTimer   blinkTask;	
	
    
	public ImgBitmapPiscante(Context context) 
	    {
	    super(context);    
	    initPaint(context);    
	    }
	
	public ImgBitmapPiscante(Context context, AttributeSet attrs) 
		{
		super(context, attrs);    
		initPaint(context);
		}
	
	/**
	 * Created without a Looper argument, so it binds to the Looper of the constructing thread.
	 * Timer ticks from the other thread reach the view only through it.
	 */
	private final Handler uiHandler = new Handler() 
		{
		@Override
	    public void handleMessage(Message msg) 
			{
			try
				{
				switch(msg.what) 
					{
					case 1:      // Alterna visibilidade e redesenha
						visibleFlag = !visibleFlag;
						invalidate();
						break;
	               
					default:
						break;    
					    }
				}
			catch (Exception e)
				{
				}				
			} // Fim - handleMessage		
		};
		
	private void postMessage (int iMessage, int iValor) 
		{ 
		uiHandler.obtainMessage(iMessage, iValor, -1).sendToTarget();
		}		
		
	private void initPaint(Context context)
		{		  
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);  
		
		visibleFlag  = true;
		bounds       = new Rect();		
		}
	
	private void releaseTask()	
		{		
		if (blinkTask != null)
			{
			blinkTask.stop();
			blinkTask = null;
			}
		
		// Leaves the image visible even if the last tick hid it.
		visibleFlag  = true; 
		invalidate();
        }			
	
	public void startBlink()
    	{		
		try
			{
			// Stopping the old timer first keeps a single stream of ticks, since each timer would
			// flip the flag on its own.
			if (blinkTask != null)
				stopBlinking();
			
			blinkTask = new RepeatingTimer("bmp piscante", blinkPeriod, true, new TickListener() 
				{ 
				@Override public void onTick() 
					{
					postMessage(1, -1);
				    }
				@Override public void onStop() 
					{
				   	}
				});
			new Thread(blinkTask).start();
		    }
		catch (Throwable e)
			{
			}	
    	}
	
	public void stopBlinking()
    	{		
		releaseTask();		
    	}
		
	@Override
	protected void onDraw(Canvas canvas) 
		{	
		if (visibleFlag)
	    	super.onDraw(canvas);	
		}	
	
	public void setName(String iTags)
    	{
		label = iTags;
    	}
	}
