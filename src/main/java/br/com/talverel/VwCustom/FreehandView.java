/*
 * Provides a transparent overlay for finger drawing, built on an off-screen bitmap that
 * onSizeChanged creates. On a touch down, iniciarTraco starts a path. Each move adds a quadratic
 * segment through the midpoint of the last two points, and the up draws the path into the bitmap.
 * onDraw paints the bitmap and then the unfinished path over it, so a stroke is visible while the
 * finger is still moving. Three pens share the colour chosen from an enum, with their widths
 * converted from millimetres, and paintAtual points at the pen in use. Touches can be limited to a
 * rectangle, and the view starts hidden.
 */
package br.com.talverel.VwCustom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import br.com.talverel.aw.RectUtils;
import br.com.talverel.cteIniFile.EnumPaintCor;
import br.com.talverel.cteIniFile.EnumPaintPen;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.util.DisplayUtils;

public class FreehandView extends View 
	{
	//
	private boolean limitarToque = false;
	private float escala = 1f; 
	private int espessuraFina, espessuraMedia, espessuraMarcador;
	private final Context contexto;


	/**
	 * Set when a segment is added and cleared by limpar; temDesenho reports it.
	 */
	private boolean temTraco;
	
	/**
	 * Last accepted point; it is the control point of the next quadratic segment and the end point
	 * of finalizarTraco.
	 */
	private float toqueX, toqueY;

	/**
	 * Holds the stroke in progress until finalizarTraco draws it into the bitmap.
	 */
	private Path caminhoTraco;
	/**
	 * Wraps bitmap; it stays null until onSizeChanged runs.
	 */
	private Canvas canvasBitmap;
	private Bitmap bitmap;
	private Rect areaToque = new Rect (0, 0, 0, 0);
	private boolean foraDaArea, aceitaToque;

	/**
	 * paintAtual refers to one of the three pen objects, not a copy, so colour or width changes on
	 * that pen reach it.
	 */
	private Paint paintBitmap, paintCanetaFina, paintCanetaMedia, paintMarcador, paintAtual;

	private String identificador;
	
	/* **********************************************************************
	 *     FUNCOES AUXILIARES DE APOIO COMUNS
	 * **********************************************************************/
	private Paint getPaintFromEnum (EnumPaintPen corx)
		{
		Paint paint;
		
		
		// Unknown pen values fall back to the medium pen.
		paint = corx.equals (EnumPaintPen.PAINT_PEN_MARCADORx)?			paintMarcador:
				corx.equals (EnumPaintPen.PAINT_PEN_CANETA_MEDIAx)?		paintCanetaMedia:
				corx.equals (EnumPaintPen.PAINT_PEN_CANETA_FINAx)?		paintCanetaFina: paintCanetaMedia; 
				
		return paint;
		} //getPaintFromEnum
	//----------------------------------------------------------------------------------------

	
	/* **********************************************************************
	 *     SOBRECARGAS BASICAS DA VIEW
	 * **********************************************************************/
	public FreehandView (Context context)
		{
		super (context);
		contexto = context;
		inicializarPaints ();
		} // FreehandView
	//----------------------------------------------------------------------------------------

	public FreehandView (Context context, AttributeSet attrs)
		{
		super (context, attrs);
		contexto = context;
		inicializarPaints ();
		} // FreehandView
	//----------------------------------------------------------------------------------------
	
    private void iniciarTraco (float xIni, float yIni)
		{
		// Discards any stroke that was never committed.
		caminhoTraco.reset ();
		caminhoTraco.moveTo (xIni, yIni);
		toqueX = xIni;
		toqueY = yIni;
		} // iniciarTraco
	//----------------------------------------------------------------------------------------

    private void adicionarPonto (float xIni, float yIni)
		{
		float deltaX	= Math.abs(xIni - toqueX);
		float deltaY	= Math.abs(yIni - toqueY);
		float meioX, meioY;


		// Moves under 1 px on both axes are ignored: from (10,10), a move to (10.4,10.6) adds
		// nothing, while (14,10) adds a curve with control (10,10) and end (12,10).
		if (deltaX >= 1f || deltaY >= 1f)
			{
			temTraco = true;
			meioX = (toqueX + xIni)/2;
			meioY = (toqueY + yIni)/2;

			caminhoTraco.quadTo (toqueX, toqueY, meioX, meioY);
			toqueX = xIni;
			toqueY = yIni;
			}

		} // adicionarPonto
	//----------------------------------------------------------------------------------------

    private void inicializarPaints ()
		{
		identificador = "x-x";
		// The drawing cache lets getBitmap return what the view renders.
		setDrawingCacheEnabled (true);
		setDrawingCacheQuality (View.DRAWING_CACHE_QUALITY_LOW);

		caminhoTraco 	= new Path ();
		// A plain default Paint until definirEstilo or setPaintPen selects a pen.
		paintAtual 		= new Paint ();

		temTraco 		= false;// inicia sem traco
		limitarToque	= false;
		escala 			= 1f;


		// Widths are 1, 2 and 3.5 mm, converted to pixels by DisplayUtils using the x component;
		// setReducaoPercentual scales these base values.
		espessuraFina = DisplayUtils.millimetresToPixels(1f, contexto).x;
		paintCanetaFina = new Paint ();
		paintCanetaFina.setAntiAlias(true);
		paintCanetaFina.setDither(true);
		paintCanetaFina.setColor(contexto.getResources().getColor(R.color.paint_cor_dummy));
		paintCanetaFina.setStyle(Paint.Style.STROKE);
		paintCanetaFina.setStrokeJoin(Paint.Join.ROUND);
		paintCanetaFina.setStrokeCap(Paint.Cap.ROUND);
		paintCanetaFina.setStrokeWidth (espessuraFina);

		espessuraMedia = DisplayUtils.millimetresToPixels(2f, contexto).x;
		paintCanetaMedia = new Paint ();
		paintCanetaMedia.setAntiAlias(true);
		paintCanetaMedia.setDither(true);
		paintCanetaMedia.setColor(contexto.getResources().getColor(R.color.paint_cor_dummy));
		paintCanetaMedia.setStyle(Paint.Style.STROKE);
		paintCanetaMedia.setStrokeJoin(Paint.Join.ROUND);
		paintCanetaMedia.setStrokeCap(Paint.Cap.ROUND);
		paintCanetaMedia.setStrokeWidth (espessuraMedia);

		espessuraMarcador = DisplayUtils.millimetresToPixels(3.5f, contexto).x;
		paintMarcador = new Paint ();
		paintMarcador.setAntiAlias(true);
		paintMarcador.setDither(true);
		paintMarcador.setColor(contexto.getResources().getColor(R.color.paint_cor_dummy));
		paintMarcador.setStyle(Paint.Style.STROKE);
		// The marker has square caps and mitred joins, while both pens use round ones.
		paintMarcador.setStrokeJoin(Paint.Join.MITER);
		paintMarcador.setStrokeCap(Paint.Cap.SQUARE);
		paintMarcador.setStrokeWidth (espessuraMarcador);
		
		setBackgroundColor(Color.TRANSPARENT);
		// Starts hidden; the caller must make it visible before it can take touches.
		setVisibility (View.GONE);
		} // inicializarPaints
	//----------------------------------------------------------------------------------------

    private void finalizarTraco ()
		{
		// Closes the stroke at the last point and paints it into the bitmap, which requires
		// onSizeChanged to have run. The path is then reset so onDraw stops drawing it on top.
		caminhoTraco.lineTo (toqueX, toqueY);
		canvasBitmap.drawPath (caminhoTraco, paintAtual);
		caminhoTraco.reset();				
		} // finalizarTraco
	//----------------------------------------------------------------------------------------
	
    
    public void limpar ()
		{
		// Before onSizeChanged there is nothing to clear, so the call does nothing. CLEAR mode
		// sets every pixel to transparent, and dropping the drawing cache makes the next getBitmap
		// render again.
		if (canvasBitmap != null)
			{
			canvasBitmap.drawColor (Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

			this.destroyDrawingCache();
			
			temTraco = false;
			caminhoTraco.reset();				
			invalidate();
			}
		} // limpar
	//----------------------------------------------------------------------------------------
	
    
    public void definirEstilo (EnumPaintCor corx, EnumPaintPen gross)
		{
		setColorPaintPenFromEnumCor (corx);
		// The colour is applied to all three pens before one of them is chosen, so a later change
		// of pen keeps the colour.
		paintAtual = getPaintFromEnum(gross);
		} // definirEstilo
	//----------------------------------------------------------------------------------------

	
	public boolean temDesenho ()
		{
		// A tap with no movement of 1 px still leaves a dot on the up, yet this stays false.
		return temTraco;
		}
	//----------------------------------------------------------------------------------------

	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		
		int action = ev.getActionMasked () & MotionEvent.ACTION_MASK;

		// Returns true whatever the superclass reports, so the parent always sees the event as
		// handled.
		super.dispatchTouchEvent(ev);
		
		return true;
		} // dispatchTouchEvent
	//----------------------------------------------------------------------------------------

	
	public Bitmap getBitmap ()
		{
		Bitmap bmp;

		bmp = getDrawingCache ();

		return bmp;
		}
	//----------------------------------------------------------------------------------------

	
	public Rect getRectLimiteToque ()
		{
		return areaToque; 
		}
	//----------------------------------------------------------------------------------------

	
    @Override
    protected void onDraw (Canvas canvas)
		{
		// Until onSizeChanged creates the bitmap, nothing is drawn.
		if (bitmap != null)
			{
			// Area para desenho: branco sem alfa
			canvas.drawColor (0x00FFFFFF);
			// The unfinished path is drawn after the bitmap on every frame, so the stroke follows
			// the finger before it is committed.
			canvas.drawBitmap (bitmap, 0f, 0f, paintBitmap);

			// Caneta desenhando
			canvas.drawPath (caminhoTraco, paintAtual);
			}

		} // onDraw
	//----------------------------------------------------------------------------------------

    
    @Override
    protected void onSizeChanged (int w, int h, int oldw, int oldh)
		{
		// Each size change makes a new blank bitmap, so strokes drawn before are not carried over.
		super.onSizeChanged (w, h, oldw, oldh);
		
		// 1: Criar o canvas
		bitmap = Bitmap.createBitmap (w, h, Bitmap.Config.ARGB_8888);
		canvasBitmap = new Canvas (bitmap);
		
		} // onSizeChanged
	//----------------------------------------------------------------------------------------

  //-------------------------------------------------------------------------------------------------------------
  public void setReducaoPercentual (float reducao)
	  {
      // Scales from the base widths, not from the current ones: a 24 px medium pen with 0.5
      // becomes 12 px, and calling again with 0.5 still gives 12.
      paintCanetaFina.setStrokeWidth (espessuraFina * reducao);
      paintCanetaMedia.setStrokeWidth (espessuraMedia * reducao);
      paintMarcador.setStrokeWidth (espessuraMarcador * reducao);

	  } // setReducaoPercentual
  //-------------------------------------------------------------------------------------------------------------

	//----------------------------------------------------------------------------------------

  @Override
	public boolean onTouchEvent (MotionEvent event)
		{
		float eventoX = event.getX();
		float eventoY = event.getY();
		int action = event.getActionMasked () & MotionEvent.ACTION_MASK;

		// Teste de toque
		aceitaToque = true;
		// Coordinates are truncated to int, and Rect.contains includes the left and top edges but
		// not the right and bottom. Every event outside the area is dropped, whatever its kind.
		if (limitarToque)
			{
			foraDaArea = !areaToque.contains ((int)((eventoX)), (int)((eventoY)));
			if (foraDaArea) aceitaToque = false;
			} // if limitarToque

		// Intencao para escrever
		if (aceitaToque)
			switch (event.getAction())
				{
				// getAction is not masked here, so secondary-pointer actions fall into default and
				// are ignored. An up outside the limited area never reaches finalizarTraco.
				case MotionEvent.ACTION_DOWN:
					iniciarTraco (eventoX, eventoY);
					invalidate();
					break;

				case MotionEvent.ACTION_UP:
					finalizarTraco ();
					invalidate();
					break;

				case MotionEvent.ACTION_MOVE:
					adicionarPonto (eventoX, eventoY);
					invalidate();
					break;

				default:
					break;

				} // switch

		// O teste de area nao altera o retorno: sempre consome o toque
		if (!areaToque.contains ((int)((toqueX)), (int)(toqueY))) {}

		// Always consumes the event, whether or not it was inside the area.
		return true;
		}
	//-------------------------------------------------------------------------------------------------------------

  //-------------------------------------------------------------------------------------------------------------
  public void setRectLimiteToque (Rect area)
	  {
	  // Keeps the caller's Rect object itself, so later changes to it move the limit, and
	  // getRectLimiteToque returns that same object.
	  areaToque = area;

	  limitarToque = !RectUtils.isEmpty(areaToque);
	  } //setRectLimiteToque
  //-------------------------------------------------------------------------------------------------------------

  //-------------------------------------------------------------------------------------------------------------
  public void setColorPaintPenFromEnumCor (EnumPaintCor corx)
		{
		// Changes the colour of all three pens, including the one currently drawing a stroke. The
		// marker gets its own shade for yellow, green, red and blue, black and white are shared,
		// and any other value uses green.
		if (corx.equals (EnumPaintCor.PAINT_COR_AMARELO))
			{
			paintCanetaMedia.setColor(contexto.getResources().getColor(R.color.paint_amarelo_caneta));
			paintMarcador.setColor(contexto.getResources().getColor(R.color.paint_amarelo_marcador));
			paintCanetaFina.setColor(contexto.getResources().getColor(R.color.paint_amarelo_caneta));
			}
		else if (corx.equals (EnumPaintCor.PAINT_COR_VERDE))
			{
			paintCanetaMedia.setColor(contexto.getResources().getColor(R.color.paint_verde_caneta));
			paintMarcador.setColor(contexto.getResources().getColor(R.color.paint_verde_marcador));
			paintCanetaFina.setColor(contexto.getResources().getColor(R.color.paint_verde_caneta));
			}
		else if (corx.equals (EnumPaintCor.PAINT_COR_VERMELHO))
			{
			paintCanetaMedia.setColor(contexto.getResources().getColor(R.color.paint_vermelho_caneta));
			paintMarcador.setColor(contexto.getResources().getColor(R.color.paint_vermelho_marcador));
			paintCanetaFina.setColor(contexto.getResources().getColor(R.color.paint_vermelho_caneta));
			}
		else if (corx.equals (EnumPaintCor.PAINT_COR_AZUL))
			{
			paintCanetaMedia.setColor(contexto.getResources().getColor(R.color.paint_azul_caneta));
			paintMarcador.setColor(contexto.getResources().getColor(R.color.paint_azul_marcador));
			paintCanetaFina.setColor(contexto.getResources().getColor(R.color.paint_azul_caneta));
			}
		else if (corx.equals (EnumPaintCor.PAINT_COR_PRETO))
			{
			paintCanetaMedia.setColor(contexto.getResources().getColor(R.color.preto));
			paintMarcador.setColor(contexto.getResources().getColor(R.color.preto));
			paintCanetaFina.setColor(contexto.getResources().getColor(R.color.preto));
			}
		else if (corx.equals (EnumPaintCor.PAINT_COR_BRANCO))
			{
			paintCanetaMedia.setColor(contexto.getResources().getColor(R.color.branco));
			paintMarcador.setColor(contexto.getResources().getColor(R.color.branco));
			paintCanetaFina.setColor(contexto.getResources().getColor(R.color.branco));
			}
		else
			{
			paintCanetaMedia.setColor(contexto.getResources().getColor(R.color.paint_verde_caneta));
			paintMarcador.setColor(contexto.getResources().getColor(R.color.paint_verde_marcador));
			paintCanetaFina.setColor(contexto.getResources().getColor(R.color.paint_verde_caneta));
			}

		} //setColorPaintPenFromEnumCor
  //-------------------------------------------------------------------------------------------------------------

    public void setEspessuraCanetaFinax (int espessura)
		{
		// Sets an absolute width that replaces any scaling from setReducaoPercentual, then makes
		// the fine pen current.
		paintCanetaFina.setStrokeWidth (espessura);

		setPaintPen (EnumPaintPen.PAINT_PEN_CANETA_FINAx);
		}
    //-------------------------------------------------------------------------------------------------------------
    
    
    public void setEspessuraCanetaMediax (int espessura)
	{
	// Same as the fine pen, for the medium pen.
	paintCanetaMedia.setStrokeWidth (espessura);

	setPaintPen (EnumPaintPen.PAINT_PEN_CANETA_MEDIAx);
	}
    //-------------------------------------------------------------------------------------------------------------

    
	public void setPaintPen (EnumPaintPen cor)
		{
		// Values not listed keep the current pen.
		switch (cor)
			{
			case PAINT_PEN_CANETA_FINAx:
				paintAtual = paintCanetaFina;
				break;
				
			case PAINT_PEN_CANETA_MEDIAx:
				paintAtual = paintCanetaMedia;
				break;
				
			case PAINT_PEN_MARCADORx:
				paintAtual = paintMarcador;
				break;
				
			default:
				break;
			} // switch
		} //setPaintPen
	//-----------------------------------------------------------------------------------------------------------

	//---------------------------------------------------------------------------
	} // class
