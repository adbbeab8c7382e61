/*
 * ImageView that paints a colored background for a SignalState beneath its image and makes some
 * states blink. setOpTipoEstado stores the state. When the state reports getActive(), it starts a
 * BlinkThread that posts a flip of blinkStatus plus invalidate every 300 ms. For
 * CTE_ESTADO_MELHOR_QUE_PANE, CTE_ESTADO_PANE and CTE_ESTADO_PESQUISANDO, onDraw then alternates
 * between fundoMorto and the state's own drawable. OK and OFF always draw one fixed drawable.
 * Detaching ends the thread and marks it paused; reattaching restarts it if the state is still
 * active.
 */
package br.com.talverel.VwTotLib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import br.com.talverel.colors.ColorRes;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.aw.RectUtils;

public class ImgStatusPiscante extends ImageView 
//-----------------------------------------------------------------------------------------------------------
{
   	Paint            paint          = new Paint();        // "Caneta"
   	private Rect     bounds;
   	
   	private String    nome          = "x-x";
   	private boolean   enquadra      = true;	
    /**
     * Bound to the Looper of the thread that constructs the view. BlinkThread posts every flip
     * through it, so blinkStatus and invalidate are handled on that thread.
     */
    private Handler   handler       = new Handler();   // Auxiliar pra "blink"
   	
    private Rect      drawBounds;
    private PaintStyle  estilo;
    	
	/**
	 * Volatile so the blink thread sees a stop within one 300 ms sleep. The thread checks both
	 * this flag and that blinkThread still points to itself.
	 */
	private volatile boolean    bpiscaPisca = false;	
	private volatile BlinkThread blinkThread;
	/**
	 * Set only when a detach stopped a running blink, so a reattach restarts just what was
	 * interrupted.
	 */
	private boolean             blinkPausado = false;
	/**
	 * True draws fundoMorto in place of the state's drawable for the three blinking states. It is
	 * written only on the handler's thread.
	 */
	private boolean             blinkStatus;
	
	private SignalState opTipoEstado;
	private SignalState opTipoEstadoAnterior;
	
	private Drawable fundoPesquisando;
	private Drawable fundoOff;
	private Drawable fundoOk;
	private Drawable fundoPane;	
	private Drawable fundoQuasePane;	
	private Drawable fundoMorto;
	
	private class BlinkThread extends Thread 
	// - - - - - - - - - - - - - - - - - 	
		{
		@Override public void run() 
	   		{
			// The identity check makes a replaced or cleared thread exit even if bpiscaPisca is
			// true again, for example after a detach and a quick restart. This keeps only one
			// thread toggling at a time.
			while(bpiscaPisca && blinkThread == this) 
		        {
		    	handler.post(new Runnable()
		        	{
		            public void run() {
		                blinkStatus = !blinkStatus;
		                invalidate();
		                }
		            });
		
		        try
		            {
		        	// An interrupt only shortens this sleep. The loop goes on while the flag and
		        	// the identity check still hold.
		        	Thread.sleep(300);
		        	}
	
		        catch (InterruptedException e)
		            {
		            }
			    }
			}
		}
    
    public ImgStatusPiscante(Context context) 
    //---------------------------------
    {
       super(context);
       initStyle(context);
    }

   public ImgStatusPiscante(Context context, AttributeSet attrs) 
   //---------------------------------
   {
      super(context, attrs);
      initStyle(context);
   }

   /**
    * Called from setOpTipoEstado and onAttachedToWindow, only when no thread is already running.
    */
   private void startBlink() 
		{
        // Assigning a new thread makes any older thread still sleeping leave at its next check.
        bpiscaPisca = true;
        blinkThread = new BlinkThread();
   		blinkThread.start();
		}	

   @Override
   protected void onAttachedToWindow()
		{
		super.onAttachedToWindow();
		// A view that was not blinking when detached is left as it is.
		if (blinkPausado)
			{
			blinkPausado = false;
			if (opTipoEstado.getActive() && !bpiscaPisca)
				startBlink();
			}
		}

   @Override
   protected void onDetachedFromWindow()
		{
		// Clearing the flag and the reference ends the thread within about 300 ms without joining
		// it. blinkPausado records that blinking has to be restarted on reattach.
		if (bpiscaPisca)
			{
			blinkPausado = true;
			bpiscaPisca  = false;
			blinkThread  = null;
			}
		super.onDetachedFromWindow();
		}

   private void initStyle(Context context) 
	{		  
		bpiscaPisca = false;
	  	  
        this.paint.setAntiAlias(true);	// pinta liso	  

		// The initial state is PANE, but no thread is started here. With blinkStatus false, the
		// view draws fundoPane until setOpTipoEstado starts blinking.
		opTipoEstado         = SignalState.CTE_ESTADO_PANE;
		opTipoEstadoAnterior = opTipoEstado;
		
        // One PaintStyle is reused: stroke color, width and size stay fixed and only the fill
        // color changes. Each createGradientFromStyle call comes right after the fill color meant
        // for it.
        estilo               = new PaintStyle();	
		estilo.setStrokeColor(context.getResources().getColor( ColorRes.Color2.cinza_bem_escuro)); 
	    
	    estilo.setStrokeWidth((int)DisplayUtils.dpToPx(2.0F, context));	    	    
		estilo.setFillColor( context.getResources().getColor( ColorRes.Color2.cinza_pastel ));
		estilo.setSize(1000);
		
		fundoMorto = DrawableStyles.createGradientFromStyle(estilo);
		estilo.setFillColor( context.getResources().getColor( ColorRes.Color2.vermelho_claro ));
		
		fundoPane = DrawableStyles.createGradientFromStyle(estilo);	  
		estilo.setFillColor( context.getResources().getColor( ColorRes.Color2.azul_claro_medio ));
		fundoQuasePane = DrawableStyles.createGradientFromStyle(estilo);
		
		estilo.setFillColor( context.getResources().getColor( ColorRes.Color2.amarelo ));
		fundoPesquisando = DrawableStyles.createGradientFromStyle(estilo);
		
		estilo.setFillColor( context.getResources().getColor( ColorRes.Color2.verde_claro ));
		fundoOk = DrawableStyles.createGradientFromStyle(estilo);
		
		estilo.setFillColor( context.getResources().getColor( ColorRes.Color2.laranja_claro ));
		fundoOff = DrawableStyles.createGradientFromStyle(estilo);
		
		drawBounds = new Rect();
		bounds     = new Rect();		
}

	// Recupera o estado interno (o comando recebido)
	public SignalState getOpTipoEstado() 
		{
		return(opTipoEstado);
		}	
	
	@Override
	protected void onDraw(Canvas canvas) 
	{
	    int larg, alt;
	
		larg = this.getWidth();
	    alt  = this.getHeight();
	    
	    // Bounds cover the whole view, then pass through RectUtils.makeSquare when enquadra is
	    // true. The same rect is set on whichever drawable is chosen.
	    drawBounds.set(0, 0, larg, alt);
	    bounds.set(drawBounds);	   	    
	        
	    if (enquadra)
	        RectUtils.makeSquare(bounds);
	           
	    // States not listed here draw no background, only the image.
	    switch (opTipoEstado) 
			{
			case CTE_ESTADO_MELHOR_QUE_PANE :
	            if (blinkStatus)
	               {
	    			fundoMorto.setBounds(bounds);
	    			fundoMorto.draw(canvas);
	               }
	            else
	               {
	    			fundoQuasePane.setBounds(bounds);
	    			fundoQuasePane.draw(canvas);
	               }	 			
				break;
	            
			case CTE_ESTADO_PANE :
	            if (blinkStatus)
	               {
	    			fundoMorto.setBounds(bounds);
	    			fundoMorto.draw(canvas);
	               }
	            else
	               {
	    			fundoPane.setBounds(bounds);
	    			fundoPane.draw(canvas);
	               }
				break;
	
			case CTE_ESTADO_PESQUISANDO :
	            if (blinkStatus)
	               {
	    			fundoMorto.setBounds(bounds);
	    			fundoMorto.draw(canvas);
	               }
	            else
	               {			      
	    			fundoPesquisando.setBounds(bounds);
	    			fundoPesquisando.draw(canvas);
	               }
				break;
	
			case CTE_ESTADO_OK :
	            fundoOk.setBounds(bounds);
				fundoOk.draw(canvas);	
				break;
						
			case CTE_ESTADO_OFF :
	            fundoOff.setBounds(bounds);
				fundoOff.draw(canvas);			
	            break;
	            
			default:
				break;
			}
	
		// Called last so the image sits on top of the background.
		super.onDraw(canvas);
		}
	
		/**
		 * Replaces the blink alternate shared by all three blinking states. Like the other
		 * drawable setters it does not invalidate, so the change shows on the next redraw.
		 */
		public void setDrawFundoMorto(Drawable drawFundoMorto)
			{
			fundoMorto = drawFundoMorto;
			}
		
	public void setDrawFundoOff(Drawable fundoOff)
		{
		this.fundoOff = fundoOff;
		}	
	
	public void setDrawFundoOk(Drawable fundoOk)
		{
		this.fundoOk = fundoOk;
		}
	
	public void setDrawFundoPane(Drawable fundoPane)
		{
		this.fundoPane = fundoPane;
		}
	
	public void setDrawFundoPesquisando(Drawable fundoPesquisando)
		{
		this.fundoPesquisando = fundoPesquisando;
		}
	
	public void setNome(String iNome)
    	{
		nome = iNome;
    	}
		
	public void setOpTipoEstado(SignalState iEstado)
    	{
		opTipoEstadoAnterior = opTipoEstado;
		opTipoEstado         = iEstado;
		
		// An inactive state only clears the flag, and the running thread exits at its next check.
		// An active state starts a thread only when none is flagged as running, so repeated calls
		// do not stack threads.
		if (!iEstado.getActive())
			bpiscaPisca = false;		
		else
			if ( !bpiscaPisca)
				startBlink();		
		invalidate();
    	}

	/**
	 * Takes effect on the next draw, since nothing is invalidated here.
	 */
	public void setbEnquadra(boolean iFlag)
		{
		enquadra = iFlag;
		}
	
	public void setdrawFundoQuasePane(Drawable fundoQuasePane)
		{
		this.fundoQuasePane = fundoQuasePane;
		}
	}
