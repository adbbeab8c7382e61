/*
 * ListView that reports a swipe direction to a SwipeListener on every move event and, while
 * locked, keeps move events from the list so it cannot scroll. A gesture yields at most one
 * direction: ACTION_DOWN records the start point and clears the swiping flag, the first move far
 * enough along its main axis fixes the direction, and later moves report CTE_SWIPE_NADA. On
 * ACTION_UP, a finger that ended more than touchSlop from the start turns the event into
 * ACTION_CANCEL. setListenerExterno must be called before any move is dispatched, because the
 * listener is called without a null check.
 */
package br.com.talverel.VwCustom;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import br.com.talverel.util.DisplayUtils;

public class ScrollDisabledListView extends ListView
/*-------------------------------------------------------------------------
 Pode travar a rolagem da lista e informa a direção do deslize via listener externo
***************************************************************************/
	{
    private Context     context;
    /**
     * Set once a direction is found in the current gesture and cleared by recordDown, so each
     * touch reports at most one swipe.
     */
    private boolean     swiping = false;
    
    /**
     * True blocks scrolling, because move events are then not handed to the ListView.
     */
    private boolean locked = true;
    
   	/**
   	 * Distances in pixels that one axis must pass to count as a swipe. Both are 50 until
   	 * setParameters is called.
   	 */
   	private int swipeThresholdX;
    private int swipeThresholdY;
    
    private SwipeListener      externalListener;
    private SwipeDirection    currentSwipe;    
    /**
     * Largest distance between the down and up points that still lets the tap reach the list as a
     * click.
     */
    private int touchSlop;
    
    private Point downPoint = new Point();
    private Point movePoint = new Point();
    private Point upPoint   = new Point();
    
    
	public ScrollDisabledListView(Context context) 
		{
	    super(context);
	    init(context);
	    }

	public ScrollDisabledListView(Context context, AttributeSet attrs) 
		{
	    super(context, attrs);
	    init(context);
	    }

	public ScrollDisabledListView(Context context, AttributeSet attrs, int defStyle) 
		{
		super(context, attrs, defStyle);
		init(context);
		}

	// Detecta a direção do deslize a partir do ponto inicial do toque
	private SwipeDirection detectSwipe(Point downPoint, Point movePoint)
		{	
		// Example with both thresholds at 50: down (100,100) and move (170,120) give DifX 70 and
		// DifY 20. The x axis dominates, 70 > 50 and DifX is positive, so the result is right and
		// swiping is set. The dominant axis must also pass its own threshold. With thresholds of
		// 100 and 40, a move of (60,50) passes the outer test through y, but x dominates and 60 <=
		// 100, so the result is CTE_SWIPE_NADA and the next move is tested again.
		SwipeDirection	direction	= SwipeDirection.CTE_SWIPE_NADA;
		double DifX, DifY;
				
		// Ja' fiz esse "swipe", n~ao fico reexecutando
		if (swiping)
			return(direction);		

		try
			{
	   	 	DifX = movePoint.x - downPoint.x;
	   	 	DifY = movePoint.y - downPoint.y;
	   	 	
	   	 	if (( Math.abs(DifX) > swipeThresholdX ) 
	   	 			|| ( Math.abs(DifY) > swipeThresholdY ) )
	   	 		{		   	
				if(Math.abs(DifX) > Math.abs(DifY)) 
					{
				    if (Math.abs(DifX) > swipeThresholdX ) 
				    	{
					    if(DifX > 0) 
					    	{				    	
						    swiping	= true;
						    direction = SwipeDirection.CTE_SWIPE_DESLIZAR_PARA_DIREITA;
						    }
				        else 
				        	{
				        	swiping	= true;
					        direction = SwipeDirection.CTE_SWIPE_DESLIZAR_PARA_ESQUERDA;
					        }
				    	}
					}  
				
				else 
					{					  
				    if (Math.abs(DifY) > swipeThresholdY) 
				    	{
					    if(DifY > 0) 
					    	{
					    	swiping	= true;
						    direction = SwipeDirection.CTE_SWIPE_DESLIZAR_PARA_BAIXO;
					    	}
				        else 
				        	{
				        	swiping	= true;
					        direction = SwipeDirection.CTE_SWIPE_DESLIZAR_PARA_CIMA;
					        }
				    	}
					}    
	   	 		}
		    }
		catch (Exception e) 
			{
	   		e.printStackTrace();
	   		}	   			
		return direction;	    
		}	
	
	private void init(Context context) 
		{
	    this.context	= context;
	    
	    locked            = true;
	    
	   	swipeThresholdX   = 50; 
	    swipeThresholdY	  = 50;
	    
	    touchSlop         = DisplayUtils.millimetresToPixels(5.0F, this.context).x;
	    }
	
	private void recordDown(MotionEvent event)
		{
		swiping = false; // Estou come"cando um "swipe", ainda n~ao sei a dire"c~ao
		downPoint.x =  (int)event.getX();
	   	downPoint.y =  (int)event.getY();
	   	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) 
		{
		final int action = event.getActionMasked() & MotionEvent.ACTION_MASK;
		boolean   status;
		
		switch(action)
			{
			case MotionEvent.ACTION_MOVE:
				movePoint.x = (int)event.getX();
				movePoint.y = (int)event.getY();
				
				currentSwipe = detectSwipe(downPoint, movePoint);
				externalListener.onSwipe(currentSwipe);
				
				// Returning false without calling super keeps the list from seeing the move, so it
				// does not scroll. The swipe has already been reported above.
				if (locked)
					status = false; // Para a lista, n~ao "rola"
				else
					status = super.dispatchTouchEvent(event);
				break;
				
			case MotionEvent.ACTION_DOWN:
				recordDown(event);
				// DOWN always reaches the list, even while locked.
				status = super.dispatchTouchEvent(event);
				break;
				
			case MotionEvent.ACTION_UP:
				upPoint.x = (int)event.getX();
				upPoint.y = (int)event.getY();
				
				// Moveu al'em da toler^ancia: cancela o clique
				if ( (Math.abs(upPoint.x - downPoint.x) > touchSlop) ||   
					        (Math.abs(upPoint.y - downPoint.y) > touchSlop))
					{					
					// Example: with touchSlop at 30 px, a down at x 100 and an up at x 140 differ
					// by 40, so the list receives ACTION_CANCEL instead of ACTION_UP.
					event.setAction(MotionEvent.ACTION_CANCEL);
					}
				status = super.dispatchTouchEvent(event);
				break;
				
			default:
				status = super.dispatchTouchEvent(event);
				break;
				
			}
		return(status);
		}
	
	public void setListenerExterno(SwipeListener iSwipeListener) 
		{
		externalListener = iSwipeListener;
		}
	
	public void setParameters (Rect fixedMargin)
		{
		// The horizontal threshold is 25 mm in pixels, capped at half the margin width. For
		// example, if 25 mm is 400 px and fixedMargin is 300 wide, the threshold becomes 150. The
		// vertical threshold uses the x value of the 10 mm conversion.
		swipeThresholdX  = Math.min(DisplayUtils.millimetresToPixels(25.0F, this.context).x, fixedMargin.width() / 2); 
		swipeThresholdY	 = DisplayUtils.millimetresToPixels(10.0F, this.context).x;	
		}
	
	public void setbTravado(boolean bStatusTravado) 
		{
		// True stops scrolling; false lets move events reach the list again.
		this.locked = bStatusTravado;
		}	
	}
