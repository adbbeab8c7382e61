/*
 * View that slides a bitmap across itself in one of four Directions, once or repeatedly. start
 * picks start and end positions from the view's size and calls startAnimation. startAnimation
 * scales the bitmap to the padded height, sets the step, and launches a 50 ms RepeatingTimer on
 * its own thread. Each tick advances posX and posY under the view's lock and posts message 1. The
 * handler, on the constructing thread's Looper, invalidates and checks whether the end was passed,
 * then resets or stops. Sizes come from getWidth and getHeight, so the view must be laid out
 * before start.
 */
package br.com.talverel.VwTotLib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import br.com.talverel.timer.RepeatingTimer;
import br.com.talverel.timer.TickListener;

public class SlidingBitmapView extends View
/*-------------------------------------------------------------------------
		"Custom view" pra mostrar bitmap em evolu"c~ao
-------------------------------------------------------------------------*/   
	{		
	private Paint      paint              = new Paint();
	/**
	 * Volatile so onDraw reads the positions written by the timer thread.
	 */
	private volatile float posX;
	private volatile float posY;
	private int        bitmapLength       = 0;
	private float      startPos;
	private float      endPos;
	private float      dx;
	private float      dy;
	private boolean    repeat;
	private Bitmap     bitmap;
	private Direction  direction;
	/**
	 * Per instance, so each view keeps the step computed for its own size and direction.
	 */
	private            float step;
	private RepeatingTimer timer;
	
	
	public SlidingBitmapView(Context context) 
		{
		super(context);    
		}
	
	public SlidingBitmapView(Context context, AttributeSet attrs) 
		{
		super(context, attrs);	
		}	
	
	/**
	 * Draws bm into a new ARGB_8888 bitmap through a scale matrix. For example, 200x100 into
	 * 100x50 gives factors of 0.5 and 0.5. Each axis is scaled on its own, so the aspect ratio
	 * changes if the targets do not match it.
	 */
	public static Bitmap scaleBitmap(Bitmap bm, int iLarg, int iAlt)
	// - - - - - - - - - - - - - - - - - - - - - - - - - 

		{ 
	    Bitmap bmOut = Bitmap.createBitmap(iLarg, iAlt, Bitmap.Config.ARGB_8888);

	    float fLarg  = ((float) iLarg) / bm.getWidth();
	    float fAlt   = ((float) iAlt)  / bm.getHeight();

	    Matrix matrix = new Matrix();
	    matrix.setScale(fLarg, fAlt, 0, 0);

	    Canvas canvas = new Canvas(bmOut);
	    canvas.setMatrix(matrix);
	    canvas.drawBitmap(bm, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
	    return bmOut;
		}	
	
	private final Handler handler = new Handler() 
	//----------------------------------------------------------------------------
		{
		@Override
	    public void handleMessage(Message msgInput) // - - Processa "UM" evento - - 
			{			
			try
				{
				switch(msgInput.what) 
					{
					case 1:   // Redesenha e verifica o fim do percurso
						invalidate();
						checkEnd();						
						break;	                  
					
					default:		               
						break;	                
					} // end_switch
			
		        }
			catch (Exception e)
				{			
				}	        	
			} // Fim handleMessage   
     	}; // Fim Anonima
     	
 	private void postMessage (int iMessage, int iValor)
	// - - - - - - - - - - - - - - - - - - - - - - - - 	
		{ 
		handler.obtainMessage(iMessage, iValor, -1).sendToTarget();	
		} // Fim - Post uma mensagem pro handler
     	
	private void startAnimation(Bitmap bitmap, final Direction direction, final int start, final int end, final boolean repeat)
	{		
		try
		{
		// Stopping first keeps a single timer. stop also clears this.bitmap before the new one is
		// set.
		if (timer != null)
			stop();
		
         paint.setAntiAlias(true);
         paint.setFilterBitmap(true);
         paint.setDither(true);  
		  
	     if (bitmap != null)
			{	
			// Height is cut by the vertical padding, and width is scaled by the ratio of padded to
			// full view height. A view height of 100 with padding 10 and 10 gives iAlt 80 and
			// ratio 0.8, so a 300x50 bitmap becomes 240x80.
			int iAlt         = getHeight() - getPaddingBottom() - getPaddingTop();    
			float ratio      = (1f * iAlt) / getHeight();
			int iLarg        = (int)(ratio * bitmap.getWidth()); 
			this.bitmap      = scaleBitmap(bitmap, iLarg, iAlt);
			bitmapLength     = this.bitmap.getWidth();
			}
	     else
	    	 bitmapLength = 0;
		   
		this.direction = direction;
		startPos       = start;
		endPos         = end;
		this.repeat    = repeat;

		// reset reads direction, startPos and bitmapLength, so it runs only after they are set.
		reset();	
		
		switch (this.direction) 
		{
			case TO_TOP:
				dx   = 0;
				dy   = -1;
				// Integer division: a 350 px height gives 5 px per tick. Below 70 px the step is
				// 1.
				step = Math.max(1, getHeight()/70);
				break;
			case TO_BOTTOM:
				dx   = 0;
				dy   = 1;
				step = Math.max(1, getHeight()/70);
				break;
			case TO_RIGHT:
				dx   = 1;
				dy   = 0;
				// Same rule on width: 500 px gives 7 px every 50 ms, which is 140 px per second.
				step = Math.max(1, getWidth()/70);				
				break;
			case TO_LEFT:
				dx   = -1;
				dy   = 0;
				step = Math.max(1, getWidth()/70);
				break;
		}
		
		// Fica atualizando o bitmap em intervalos regulares
		timer = new RepeatingTimer("SlidingBitmapView Timer", 50, true, new TickListener() 
			{ 
			@Override public void onTick() 
				{
			   	// Locks on the view, the same monitor reset holds, so a reset never interleaves
			   	// with an advance.
			   	synchronized (SlidingBitmapView.this)
			   		{
			   		posX += dx * step;
			   		posY += dy * step;
			   		}
				postMessage(1, -1);
			    }
			@Override public void onStop() 
				{
			   	}
			});
		new Thread(timer).start();
	    }
		catch (Throwable e)
			{
			}	
	}
	
	/**
	 * Horizontal runs start 30% of the bitmap's length back from startPos. A 240 px bitmap
	 * starting at 0 begins at -72, partly off the left edge. Vertical runs start at startPos with
	 * posX 0.
	 */
	private synchronized void reset() 
	{
		switch (this.direction) 
		{
		case TO_TOP:
			posX = 0;
			posY = startPos;
			break;
		case TO_BOTTOM:
			posX = 0;
			posY = startPos;
			break;
		case TO_RIGHT:
			posX = startPos - 0.3f*bitmapLength;
			posY = 0;
			break;
		case TO_LEFT:
			posX = startPos - 0.3f*bitmapLength;
			posY = 0;	
			break;
		}
	}
	
	/**
	 * Runs on the handler thread after each tick's invalidate. TO_LEFT waits until the bitmap's
	 * right edge passes endPos, so the bitmap fully leaves the view. The other directions test the
	 * leading position alone: TO_RIGHT the left edge past the width, TO_TOP the top above 0,
	 * TO_BOTTOM the top below the height.
	 */
	private void checkEnd() 
	{
		switch (direction) 
		{
		case TO_TOP:
			if (posY < endPos) 
			{
				onReachedEnd();
			}
			break;
		case TO_BOTTOM:
			if (posY > endPos)
			{
				onReachedEnd();
			}
			break;
		case TO_RIGHT:
			if (posX > endPos) {
				onReachedEnd();
			}
			break;
		case TO_LEFT:
			if (posX + bitmapLength < endPos)
			{
				onReachedEnd();
			}
			break;
		}
	}
	
	private void onReachedEnd()
	// - - - - - - - - - - - - - - 
	{		
		if (this.repeat) 
			reset();	
		else
			stopTimer();
	}

	/**
	 * Clearing bitmap makes onDraw draw nothing. The invalidate issued for this tick already
	 * queued a draw, and that draw finds the bitmap null.
	 */
	private void stopTimer()
	{
		if (timer != null) 
			{
		   	timer.stop();
			timer = null;
			}
			bitmap = null;
	}

	public void stop()
	{
		stopTimer();
	}

	/**
	 * TO_TOP starts at the view's height and ends at 0, and TO_BOTTOM does the reverse. TO_RIGHT
	 * goes from 0 to the width, and TO_LEFT from the width to 0.
	 */
	public void start(Bitmap bitmap, final Direction direction, final boolean reapeat)
		{
		int end = 0;
		int start = 0;

		switch (direction) {
		case TO_TOP:
			start = this.getHeight();
			end = 0;
			break;
		case TO_BOTTOM:
			start = 0;
			end = this.getHeight();
			break;
		case TO_RIGHT:
			start = 0;
			end = this.getWidth();
			break;
		case TO_LEFT:
			start = this.getWidth();
			end = 0;
			break;
		}

		startAnimation(bitmap, direction, start, end, reapeat);
		}
	
	@Override
	protected void onDraw(Canvas canvas) 
		{
		super.onDraw(canvas);
   	           
		// Only the top padding is added as an offset; horizontal padding is not applied.
		if (this.bitmap != null)
			canvas.drawBitmap(bitmap, posX, posY + getPaddingTop(), paint);
		}	
	}
