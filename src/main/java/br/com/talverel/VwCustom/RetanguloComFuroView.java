/*
 * Paints a thick frame around the view's edges, with rounded inner corners that leave an opening
 * in the middle. The frame colour is magenta by default. desenharFuro insets the view bounds by
 * espessura and strokes both a rounded rectangle and a plain rectangle at twice that width. With
 * 20, each stroke reaches from the view edge to 40 px inward. configurar replaces the radius, the
 * colour and the thickness.
 */
package br.com.talverel.VwCustom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RetanguloComFuroView extends View
	{
	//
	public  final Paint paintBorda = new Paint();

	private int espessura, raioCanto, corFuro;

	// Evitar criar e destruir

	private final Path caminho	= new Path();

	private RectF	area;


	public RetanguloComFuroView(Context context)
		{
		super(context);
		inicializar(context);
		}
	//------------------------------------------------------------------------------

	public RetanguloComFuroView(Context context, AttributeSet attrs)
		{
		super(context, attrs);
		inicializar(context);
		}
	//------------------------------------------------------------------------------

	//---------------------------------------------------------------------------
	private void inicializar (Context context)
		{
		// Valores padrao
		espessura = 20;
		raioCanto = 50;
		corFuro = Color.MAGENTA;

		// Ajusta os paints
		paintBorda.setAntiAlias(true);
		paintBorda.setDither(true);
		paintBorda.setColor(corFuro);
		paintBorda.setStyle(Paint.Style.STROKE);
		paintBorda.setStrokeWidth(espessura * 2);


		area	= new RectF();

		setBackgroundColor (Color.TRANSPARENT);

		} //construtor
	//---------------------------------------------------------------------------

	//---------------------------------------------------------------------------

	protected void onDraw(Canvas canvas)
		{
		super.onDraw(canvas);

		// Any exception in desenharFuro is dropped, and that frame shows no frame.
		try	{
			desenharFuro (canvas);
			} //

		catch (Exception e) {}
		} //onDraw
	//---------------------------------------------------------------------------

    //---------------------------------------------------------------------------
	// Irmao do onDraw

	private void desenharFuro (Canvas canvas)
	    {
		// Inicializar

		area.set (0, 0, getWidth(), getHeight());

		caminho.reset();

		if (true)
			{
			// For a 300x200 view with espessura 20, the path runs along (20,20)-(280,180), so the
			// opening inside is 220x120.
			area.top 	+= espessura;
			area.left 	+= espessura;
			area.right 	-= espessura;
			area.bottom -= espessura;

			// The plain rectangle fills the outer corners; the rounded one adds the inner curves
			// that round the opening's corners.
			caminho.addRoundRect(area, raioCanto, raioCanto, Path.Direction.CW);
			caminho.addRect (area, Path.Direction.CW);
			canvas.drawPath (caminho, paintBorda);
			}

	    } // desenharFuro
    //---------------------------------------------------------------------------

	//---------------------------------------------------------------------------
	public void configurar (int raioCant, int corFur, int espess)
		{
		this.raioCanto = raioCant;
		this.corFuro = corFur;
		// Half of the requested thickness is kept and the stroke is twice that, so an odd 15 gives
		// espessura 7 and a 14 px stroke.
		espessura = (espess / 2);

		paintBorda.setColor(corFuro);
		paintBorda.setStrokeWidth(espessura * 2);

		} //configurar
	//---------------------------------------------------------------------------

	//---------------------------------------------------------------------------
	} // class
