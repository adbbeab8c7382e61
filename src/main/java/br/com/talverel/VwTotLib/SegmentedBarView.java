/*
 * View that draws a horizontal bar split into equal cells and fills cells from the left up to the
 * one holding the current value. Value range, colors, segment count and spacing come from a
 * ProgressBarStyle model. setRangeAndValue and setValueAndRedraw turn the value into a cell index
 * and redraw only when the range, that index or a force flag calls for it. onDraw reuses
 * preallocated Rects: a background frame, an inner area cut by the padding, and a cursor rect
 * stepped one cell width at a time.
 */
package br.com.talverel.VwTotLib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import br.com.talverel.aw.RectUtils;

public class SegmentedBarView extends View
//----------------------------------------------
{
    Paint                paint    = new Paint(); 	// "Caneta" sem estilo proprio
	private String       strName  = "nome vazio";   // Texto da label
	private ProgressBarStyle model;

	// Variaveis   temporarias, pra se usar no "onDraw" sem ter que realocar memoria em tempo real e pesar a UI Thread
	private Rect     trackRect;                 // Moldura externa, tela inteira
	private Rect     fillRect; 
	private Rect     innerRect;                 // Moldura interna, considerando "padding"
	private Rect     cellRect;
	private Rect     cursorRect;                // Posicao da celula sendo desenhada
	
	/**
	 * Starts at -1, so no cell is filled until a value is set. Cells 0 through index are drawn
	 * filled.
	 */
	private int     index;                      // Indice da celula do valor atual
	private int     value;                      // Valor atual associado
	/**
	 * Computed as value + 1 in updateMarker, which only init calls, so it holds 1.
	 */
	private int     marker;                     // Valor atual, mais 1, extremo indicador		  
	
	public SegmentedBarView(Context context)   
    	{      
    	super(context);            
        init(context);
    	}	
    	
	public SegmentedBarView(Context context, AttributeSet attrs)
		{
		super(context, attrs);
        init(context);
		}
										  
  	private void updateMarker()
	{
  		marker = value + 1;		
	}
    
   private void init(Context context)
	{		  
	  paint.setAntiAlias(true);
	  
	  model = new ProgressBarStyle();
	  index = -1;
	  
	  trackRect       = new Rect();
	  fillRect        = new Rect();
	  cellRect        = new Rect();
	  cursorRect      = new Rect();
	  innerRect       = new Rect();
	  
	  updateMarker();
	}
   
   /**
    * Paints the whole bounds in gridColor, then paints the rect that RectUtils.shrinkAll derives
    * from bounds and cellMarginWidth in fillColor. Whatever that rect leaves uncovered shows as a
    * gridColor frame. It overwrites fillRect and the shared paint's style and color.
    */
   private void drawCell(Canvas canvas, Rect bounds, int cellMarginWidth, int fillColor, int gridColor)
   {	  
	  paint.setStyle(Paint.Style.FILL);
	  paint.setColor(gridColor);
	  paint.setStrokeWidth(0);	  
	  canvas.drawRect(bounds, paint);
	  
	  fillRect.set(bounds);
	  RectUtils.shrinkAll(fillRect, cellMarginWidth);
	  
	  paint.setStyle(Paint.Style.FILL);
	  paint.setColor(fillColor);
	  paint.setStrokeWidth(0);	  
	  canvas.drawRect(fillRect, paint);	  
   }
   
   private boolean updateValue(int iValor)
	// Saida -> True: Houve mudan"ca na celula do valor
	// - - - - - - - - - - - - - - - - - - - - - - - - - - 
	{
   	   int iIndexAnterior = index;
	   value = iValor;
	   
	   // Example: min 0, max 100, 10 segments and value 35 give 35 * 10 / 100 = 3.5, cast to 3, so
	   // cells 0 to 3 fill. A value equal to max gives 10, which fills all cells. The cast
	   // truncates toward zero: 5 below min gives -0.5 and index 0, while 10 below gives -1 and no
	   // fill.
	   int iFaixa = (int)(model.getMaxValue() - model.getMinValue());
	   iFaixa     = (int)((value - model.getMinValue()) * (1f * model.getSegments()) / iFaixa);
		
	   index = iFaixa;		   		   	   
	   
	// Only a change of cell reports true. A new value inside the same cell does not, which lets
	// callers skip the redraw.
	return(index != iIndexAnterior);
	}
    
   private boolean updateRange(int iMin, int iMax)
	// Saida -> True: Houve mudan"ca minimo e maximo
	// - - - - - - - - - - - - - - - - - - - - - - - 
	{
	   int iMinOld = model.getMinValue();
	   int iMaxOld = model.getMaxValue();
	
	   model.setMinValue(iMin);		
	   model.setMaxValue(iMax);

	   return (iMinOld != iMin) || (iMaxOld != iMax);
	}   
   
   public void setRangeAndValue(int iValor, int iMin, int iMax, boolean bForcaDraw)
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	{
	// The range is updated first because updateValue divides by the model's current range. Both
	// results are stored before the test, so neither update is skipped by short-circuiting.
	boolean  MudouRange = updateRange(iMin, iMax);
	boolean  MudouValor = updateValue(iValor);
	
	if ( MudouRange || MudouValor || bForcaDraw)
		invalidate();	    
	}
    
  public void setValueAndRedraw(int iValor, boolean bForcaDraw)
 	{
	// Redraws only when the value moves into another cell or bForcaDraw is set.
	boolean  MudouValorCelula = updateValue(iValor);
	
	if ( bForcaDraw || MudouValorCelula)
		invalidate();	    
 	} 
  
  public String  getStrName()  		  
  	{
	return(strName);      	
  	}    
      
  @Override      
  protected void onDraw(Canvas canvas)
  // --------------------------------
    {  
  	int gap, margin, pad, cellLarg, cellIndex;
  	int cellFillColor, cellGridColor;
    
    super.onDraw(canvas);

    // - ----------  Geometria c/ estilo cartesiano  ----------- 
    int  larg     = getWidth();
    int  alt      = getHeight();
    
    trackRect.set(0, 0, larg, alt);

    gap    = model.getBorderWidth();
    margin = model.getMarginWidth();
    pad    = model.getPadding();     
    RectUtils.shrinkAll(trackRect, 0);

    // Background pass: the whole view gets borderColor with a backColor area inside, using the
    // padding as the frame width.
    drawCell(canvas, trackRect, pad, model.getBackColor(), model.getBorderColor());

    // - --------------- desenha celulas ------------------
    innerRect.set(trackRect);
    RectUtils.shrinkAll(innerRect, pad);
    
    // Integer division: an inner width of 103 px with 10 segments gives 10 px cells and leaves 3
    // px unfilled at the right.
    cellLarg = innerRect.width() / model.getSegments();
    
    cursorRect.set(innerRect);
    cursorRect.right = cursorRect.left + cellLarg;    
    
    
      for (cellIndex = 0 ; cellIndex < model.getSegments(); cellIndex++)
         {
         cellRect.set(cursorRect);
         RectUtils.shrinkAll(cellRect, gap);

         // Filled cells use fillColor framed by warnColor; empty ones use gridColor framed by
         // borderColor.
         if ( index >= cellIndex )            
            {
        	cellFillColor = model.getFillColor();
        	cellGridColor = model.getWarnColor();
            }
         else
            {
       	 	cellFillColor = model.getGridColor();
       	 	cellGridColor = model.getBorderColor();
            }
         drawCell(canvas, cellRect, margin, cellFillColor, cellGridColor);            
         
         // cellRect is rebuilt from cursorRect on every pass, so the shrink by gap never
         // accumulates.
         RectUtils.translateX(cursorRect, cellLarg);
         }      
    }
    
    public void setParametersX(ProgressBarStyle conjEstilos)
	// - - - - - - - - - - - - - - - - - - - - - - - - - - -
	{
	 // Replaces the whole model, including the range. index is not recomputed, so it keeps the
	 // value from the old range until the next value update.
	 this.model = conjEstilos;	    
	 invalidate();
	}  
    
    public void setStrName(String iNome)
  	// - - - - - - - - - - - - - - - - - - - - - - - - - -
  	{     
  	strName = iNome;
  	}  		
   }
