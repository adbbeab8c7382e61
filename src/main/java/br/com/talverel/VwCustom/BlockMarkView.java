/*
 * Draws a block marker as a set of outlines sized from rectangles that the caller passes to
 * configurar, which must run before the view draws anything useful. configurar sets the shape
 * flags from the mark-box enum and shifts the total and limit rectangles by the base rectangle's
 * left and top. It also derives one stroke thickness and a corner radius from the block width and
 * the requested thickness. On each onDraw, desenharMarca clears four reused paths and rebuilds
 * them for the group position: start, middle or end. The four paths are border, fill, fold details
 * and baseline. It paints them with one static Paint that every instance shares, and it drops any
 * exception thrown part way.
 */
package br.com.talverel.VwCustom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import br.com.talverel.aw.RectUtils;
import br.com.talverel.cteIniFile.EnumMarkRefCurta;
import br.com.talverel.roadbook.GroupPosition;

public class BlockMarkView extends View
	{
	//
	public  static final Paint paintBase = new Paint();			// Use para todos!

	//
	private GroupPosition 	grupoMarca;
	private String			rotulo;

	/**
	 * Takes effect only together with temLinhaBase: the baseline path is stroked only when both
	 * are true.
	 */
	private boolean	temSublinhado;
	/**
	 * Set together from the enum in configurar; temFundo adds the fill path, and the other three
	 * choose which geometry is built.
	 */
	private boolean temBordaTulipa, temRefExterna, temFundo, temLinhaBase;

	private int corBorda, corFundo, corDetalhe;
	private int raioCanto, espessuraTraco;
	private int raioInferior;
	/**
	 * margemInterna and margemExterna hold the base width minus the given margins; the hinge stubs
	 * subtract them from the reference width.
	 */
	private int margemInterna, margemExterna, raioSuperior;
	/**
	 * Half the stroke width; lines are placed this far inside a rectangle edge so that a stroke
	 * centred on the line stays within the rectangle.
	 */
	private int meiaEspessura;
	private int 	tipoMarca;
	/**
	 * Both set to zero in inicializar and not read anywhere in this class.
	 */
	private int deslocamento, deslocamento2;

	// Evitar criar e destruir
	private final Path caminhoBorda			= new Path();
	private final Path caminhoPreenchimento	= new Path();
	private final Path caminhoDetalhe		= new Path();
	private final Path caminhoBase			= new Path();


	/**
	 * areaBase is a working rectangle whose edges the switch cases move; areaLimite is copied from
	 * recLimite on each draw.
	 */
	private RectF	areaBase, areaLimite;
	private Rect 	recMarca, recRef, recTotal, recAuxiliar, recAuxiliar2
	    			, recLimite, recTulipa, recCanvas, recLinhaBase, recReserva, recReserva2;

	private RectF arcoFimInferior 	= new RectF();
	private RectF arcoFimSuperior 	= new RectF();
	private RectF arcoInicioEsquerdo = new RectF();
	private RectF arcoInicioDireito = new RectF();
	private RectF arcoReserva 		= new RectF();


	public BlockMarkView(Context context)
		{
		super(context);
		inicializar(context);
		}
	//------------------------------------------------------------------------------

	public BlockMarkView(Context context, AttributeSet attrs)
		{
		super(context, attrs);
		inicializar(context);
		}
	//------------------------------------------------------------------------------

	//---------------------------------------------------------------------------
	private void inicializar (Context context)
		{
		// Allocates the working rectangles; until configurar runs, all sizes and colours stay at
		// zero, so nothing visible is drawn.
		areaBase	= new RectF();
		areaLimite	= new RectF();

		// Dimensao do bloco

		recMarca		= new Rect (0, 0, 0, 0);
		recRef			= new Rect (0, 0, 0, 0);
		recAuxiliar		= new Rect (0, 0, 0, 0);
		recAuxiliar2	= new Rect (0, 0, 0, 0);
		//
		recLimite		= new Rect (0, 0, 0, 0);
		recTotal		= new Rect (0, 0, 0, 0);
		//
		deslocamento	= 0;
		deslocamento2	= 0;

		recCanvas		= new Rect ();

		arcoReserva 		= new RectF();
		arcoFimInferior 	= new RectF();
		arcoFimSuperior 	= new RectF();
		arcoInicioEsquerdo 	= new RectF();
		arcoInicioDireito 	= new RectF();

		recTulipa		= new Rect ();
		recLinhaBase	= new Rect ();
		recReserva		= new Rect ();
		recReserva2		= new Rect ();

		espessuraTraco	= 0;
		raioCanto		= 0;
		// Cores
		corBorda	= 0;
		corFundo	= 0;
		corDetalhe	= 0;

		// Keeps the background transparent so that only the marker strokes appear over whatever
		// lies below.
		setBackgroundColor (Color.TRANSPARENT);

		//
		} //construtor
	//---------------------------------------------------------------------------

	//---------------------------------------------------------------------------

	protected void onDraw(Canvas canvas)
		{
		super.onDraw(canvas);
		// All drawing work is done in desenharMarca.
		desenharMarca (canvas);// irmao do onDraw()
		} //onDraw
	//---------------------------------------------------------------------------

    //---------------------------------------------------------------------------
	// Irmao do onDraw

	private void desenharMarca (Canvas canvas)
	    {
		// Any exception thrown while building or painting is caught below, which leaves the
		// remaining paths unpainted for that frame.
		try	{

			// Inicializar

			recCanvas.set(0, 0, getWidth(), getHeight());

			// areaBase is reloaded from its source rectangle before each block, because the cases
			// below move its edges.
			areaBase.set (recTulipa);
			areaLimite.set (recLimite);

			caminhoBorda			.reset();
			caminhoPreenchimento	.reset();
			caminhoDetalhe			.reset();
			caminhoBase				.reset();

			//
			// Criar o limite, com ou sem "feet" e o preenchimento

			if (temBordaTulipa)
				{
				areaBase.set (recTulipa);

				// Recalcular o limite do fundo e da borda

				switch (grupoMarca)
					{
					case CTE_GRP_INICIO:

						// Arco esquerdo
						arcoInicioEsquerdo.set (areaBase);
						arcoInicioEsquerdo.bottom 	= arcoInicioEsquerdo.top	+ (2 * raioCanto);
						arcoInicioEsquerdo.right	= arcoInicioEsquerdo.left	+ (2 * raioCanto);
						RectUtils.shrinkRight (arcoInicioEsquerdo, meiaEspessura);
						RectUtils.shrinkTop   (arcoInicioEsquerdo, meiaEspessura);

						// Arco direito
						arcoInicioDireito.set (areaBase);
						arcoInicioDireito.bottom 	= areaBase.top	+ (2 * raioCanto);
						arcoInicioDireito.left  	= areaBase.right - (2 * raioCanto);
						RectUtils.shrinkLeft(arcoInicioDireito, meiaEspessura);
						RectUtils.shrinkTop (arcoInicioDireito, meiaEspessura);

						// Borda
						caminhoBorda.moveTo(areaBase.left + meiaEspessura, areaBase.bottom);
						caminhoBorda.lineTo(areaBase.left + meiaEspessura, areaBase.top + raioCanto + meiaEspessura);
						caminhoBorda.arcTo (arcoInicioEsquerdo, 180, 90);
						caminhoBorda.lineTo(areaBase.right - meiaEspessura - raioCanto, areaBase.top + meiaEspessura);
						caminhoBorda.arcTo (arcoInicioDireito , 270, 90);
						caminhoBorda.lineTo(areaBase.right - meiaEspessura, areaBase.bottom);

						// The fill reuses the open border; filling closes the contour with a
						// straight edge along the bottom.
						caminhoPreenchimento.addPath (caminhoBorda);
						break;

					case CTE_GRP_MEIO:
                        // Middle block: insetting by meiaEspessura keeps each side stroke inside
                        // the block; only the two verticals are stroked, so stacked blocks join
                        // without a line across them.
                        areaBase.left  += meiaEspessura;
                        areaBase.right -= meiaEspessura;
						caminhoPreenchimento.addRect (areaBase, Path.Direction.CW);
						caminhoBorda.moveTo (areaBase.left , areaBase.top);
						caminhoBorda.lineTo (areaBase.left , areaBase.bottom);
						caminhoBorda.moveTo (areaBase.right, areaBase.top);
						caminhoBorda.lineTo (areaBase.right, areaBase.bottom);
						break;

					// End block mirrors the start block: down the right side, round the
					// bottom-right arc from 0 to 90 degrees, along the bottom, round the
					// bottom-left arc from 90 to 180, and up the left side, leaving the top open.
					case CTE_GRP_FIM:

						// Arco inferior
						arcoFimInferior.set (areaBase);
						arcoFimInferior.top = arcoFimInferior.bottom - (2 * raioCanto);
						arcoFimInferior.left = arcoFimInferior.right - (2 * raioCanto);
						RectUtils.shrinkLeft (arcoFimInferior, meiaEspessura);
						RectUtils.shrinkHorizontal(arcoFimInferior, meiaEspessura);

						// Arco superior
						arcoFimSuperior.set (areaBase);
						arcoFimSuperior.top = arcoFimSuperior.bottom - (2 * raioCanto);
						arcoFimSuperior.right = arcoFimSuperior.left + (2 * raioCanto);
						RectUtils.shrinkRight (arcoFimSuperior, meiaEspessura);
						RectUtils.shrinkHorizontal (arcoFimSuperior, meiaEspessura);

						// Contorno
						caminhoBorda.moveTo (areaBase.right - meiaEspessura, areaBase.top);
						caminhoBorda.lineTo (areaBase.right - meiaEspessura, areaBase.bottom - raioCanto - meiaEspessura);
						caminhoBorda.arcTo	(arcoFimInferior, 0, 90);
						caminhoBorda.lineTo (areaBase.left + meiaEspessura + raioCanto, areaBase.bottom - meiaEspessura);
						caminhoBorda.arcTo	(arcoFimSuperior, 90, 90);
						caminhoBorda.lineTo (areaBase.left + meiaEspessura, areaBase.top);

						caminhoPreenchimento.addPath(caminhoBorda);
						break;

					default:
						break;
					} // switch grupoMarca
				}

			if (temRefExterna)
				{
				// Reference mode uses recRef as the caller gave it, unlike recTotal and recLimite,
				// which configurar offsets.
				areaBase.set (recRef);

				// Recalcular o limite do fundo e da borda

				switch (grupoMarca)
					{
					case CTE_GRP_INICIO:

						// Arco esquerdo
						arcoInicioEsquerdo.set (areaBase);
						arcoInicioEsquerdo.bottom 	= arcoInicioEsquerdo.top	+ (2 * raioCanto);
						arcoInicioEsquerdo.right	= arcoInicioEsquerdo.left	+ (2 * raioCanto);
						RectUtils.shrinkRight (arcoInicioEsquerdo, meiaEspessura);
						RectUtils.shrinkTop   (arcoInicioEsquerdo, meiaEspessura);

						// Arco direito
						arcoInicioDireito.set (areaBase);
						arcoInicioDireito.bottom 	= areaBase.top	+ (2 * raioCanto);
						arcoInicioDireito.left  	= areaBase.right - (2 * raioCanto);
						RectUtils.shrinkLeft(arcoInicioDireito, meiaEspessura);
						RectUtils.shrinkTop (arcoInicioDireito, meiaEspessura);

						// Borda
						caminhoBorda.moveTo(areaBase.left + meiaEspessura, areaBase.bottom);
						caminhoBorda.lineTo(areaBase.left + meiaEspessura, areaBase.top + raioCanto + meiaEspessura);
						caminhoBorda.arcTo (arcoInicioEsquerdo, 180, 90);
						caminhoBorda.lineTo(areaBase.right - meiaEspessura - raioCanto, areaBase.top + meiaEspessura);
						caminhoBorda.arcTo (arcoInicioDireito , 270, 90);
						caminhoBorda.lineTo(areaBase.right - meiaEspessura, areaBase.bottom);

						// Dobras: Origem sempre no top = 0
						if (true)
							{
							// Fold triangles sit at the top corners, anchored at y = 0 rather than
							// at areaBase.top. tDobra truncates 1.3*raioCanto: with raioCanto 15
							// it is 19.
							int tDobra = (int)(1.3 * raioCanto);
							caminhoDetalhe.moveTo (areaBase.right, 0);
							caminhoDetalhe.lineTo (areaBase.right, 0 + tDobra);
							caminhoDetalhe.lineTo (areaBase.right - tDobra, 0);
							caminhoDetalhe.lineTo (areaBase.right, 0);

							caminhoDetalhe.moveTo (areaBase.left, 0);
							caminhoDetalhe.lineTo (areaBase.left + tDobra, 0);
							caminhoDetalhe.lineTo (areaBase.left, 0 + tDobra);
							caminhoDetalhe.lineTo (areaBase.left, 0);
							}

						// Dobradica: a altura e o OffSet do topo
						raioInferior = (int)((areaBase.width () - margemExterna)/2);

						// Stubs are drawn only when the computed radius exceeds 10; a narrower
						// block gets none.
						if (raioInferior > 10)
							{
							areaBase.bottom = areaBase.bottom - meiaEspessura;

							caminhoBorda.moveTo (areaBase.left	, areaBase.bottom);
							caminhoBorda.lineTo (areaBase.left + raioInferior + (2 * meiaEspessura), areaBase.bottom);

							caminhoBorda.moveTo (areaBase.right		, areaBase.bottom);
							caminhoBorda.lineTo (areaBase.right - (raioInferior + (2 * meiaEspessura)), areaBase.bottom);
							}

						caminhoPreenchimento.addPath (caminhoBorda);
						break;

					case CTE_GRP_MEIO:
                        // Middle reference block: side lines as in the tulip case, with stubs at
                        // top and bottom and no fill path.
                        areaBase.left  += meiaEspessura;
                        areaBase.right -= meiaEspessura;
						caminhoBorda.moveTo (areaBase.left , areaBase.top);
						caminhoBorda.lineTo (areaBase.left , areaBase.bottom);
						caminhoBorda.moveTo (areaBase.right, areaBase.top);
						caminhoBorda.lineTo (areaBase.right, areaBase.bottom);

						// Dobradicas: no top
						raioSuperior = (int)((areaBase.width () - margemInterna)/2);

						if (raioSuperior > 10)
							{
							areaBase.top = areaBase.top + meiaEspessura;

							caminhoBorda.moveTo (areaBase.left	, areaBase.top);
							caminhoBorda.lineTo (areaBase.left + raioSuperior + (2 * meiaEspessura), areaBase.top);

							caminhoBorda.moveTo (areaBase.right		, areaBase.top);
							caminhoBorda.lineTo (areaBase.right - (raioSuperior + (2 * meiaEspessura)), areaBase.top);
							}


						// Dobradicas a altura e o OffSet do topo
						raioInferior = (int)((areaBase.width () - margemExterna)/2);

						if (raioInferior > 10)
							{
							areaBase.bottom = areaBase.bottom - meiaEspessura;

							caminhoBorda.moveTo (areaBase.left	, areaBase.bottom);
							caminhoBorda.lineTo (areaBase.left + raioInferior + (2 * meiaEspessura), areaBase.bottom);

							caminhoBorda.moveTo (areaBase.right		, areaBase.bottom);
							caminhoBorda.lineTo (areaBase.right - (raioInferior + (2 * meiaEspessura)), areaBase.bottom);
							}

						break;

					case CTE_GRP_FIM:

						// Arco inferior
						arcoFimInferior.set (areaBase);
						arcoFimInferior.top = arcoFimInferior.bottom - (2 * raioCanto);
						arcoFimInferior.left = arcoFimInferior.right - (2 * raioCanto);
						RectUtils.shrinkLeft (arcoFimInferior, meiaEspessura);
						RectUtils.shrinkHorizontal(arcoFimInferior, meiaEspessura);

						// Arco superior
						arcoFimSuperior.set (areaBase);
						arcoFimSuperior.top = arcoFimSuperior.bottom - (2 * raioCanto);
						arcoFimSuperior.right = arcoFimSuperior.left + (2 * raioCanto);
						RectUtils.shrinkRight (arcoFimSuperior, meiaEspessura);
						RectUtils.shrinkHorizontal (arcoFimSuperior, meiaEspessura);

						// Contorno
						caminhoBorda.moveTo (areaBase.right - meiaEspessura, areaBase.top);
						caminhoBorda.lineTo (areaBase.right - meiaEspessura, areaBase.bottom - raioCanto - meiaEspessura);
						caminhoBorda.arcTo	(arcoFimInferior, 0, 90);
						caminhoBorda.lineTo (areaBase.left + meiaEspessura + raioCanto, areaBase.bottom - meiaEspessura);
						caminhoBorda.arcTo	(arcoFimSuperior, 90, 90);
						caminhoBorda.lineTo (areaBase.left + meiaEspessura, areaBase.top);

						// Dobra: altura com inicio em baixo
						if (true)
							{
							// On the end block the folds hang from areaBase.bottom instead of y =
							// 0, so they sit in the bottom corners.
							int tDobra = (int)(1.3 * raioCanto);

							caminhoDetalhe.moveTo (areaBase.right, areaBase.bottom - tDobra);
							caminhoDetalhe.lineTo (areaBase.right, areaBase.bottom);
							caminhoDetalhe.lineTo (areaBase.right - tDobra, areaBase.bottom);
							caminhoDetalhe.lineTo (areaBase.right, areaBase.bottom - tDobra);

							caminhoDetalhe.moveTo (areaBase.left, 		areaBase.bottom - tDobra);
							caminhoDetalhe.lineTo (areaBase.left, 		areaBase.bottom);
							caminhoDetalhe.lineTo (areaBase.left + tDobra, 	areaBase.bottom);
							caminhoDetalhe.lineTo (areaBase.left, 		areaBase.bottom - tDobra);
							}

						caminhoPreenchimento.addPath (caminhoBorda);

						break;

					default:
						break;
					} // switch
				} // if (temRefExterna)

			//
			// Linha de base
			if (temLinhaBase)
				{
				// Baseline runs from recTotal.right to the view's right edge, along the bottom of
				// the canvas rectangle after RectUtils.translateYBack by the stroke width.
				recLinhaBase.set (recCanvas);

				recLinhaBase.left = recTotal.right;
				RectUtils.translateYBack (recLinhaBase, espessuraTraco);

				caminhoBase.moveTo (recLinhaBase.left, recLinhaBase.bottom);
				caminhoBase.lineTo (recLinhaBase.right, recLinhaBase.bottom);
				} // fim if (temLinhaBase)

			// Desenhar!
			paintBase.setStrokeWidth (espessuraTraco);
			paintBase.setColor (corDetalhe);
			paintBase.setStyle (Paint.Style.FILL);
			canvas.drawPath (caminhoDetalhe, paintBase);

			if (temFundo)
				{
				paintBase.setStrokeWidth (espessuraTraco);
				paintBase.setColor (corFundo);
				paintBase.setStyle (Paint.Style.FILL);
				canvas.drawPath (caminhoPreenchimento, paintBase);
				}

			paintBase.setStrokeWidth (espessuraTraco);
			paintBase.setColor (corBorda);
			paintBase.setStyle (Paint.Style.STROKE);
			canvas.drawPath (caminhoBorda, paintBase);

			// The underline is stroked at twice the normal thickness.
			if (temSublinhado)
				{
				if (temLinhaBase)
					{
					paintBase.setColor (corBorda);
					paintBase.setStyle (Paint.Style.STROKE);
					paintBase.setStrokeWidth (espessuraTraco * 2);
					canvas.drawPath (caminhoBase, paintBase);
					}
				}


			} // fim do try
		catch (Exception e) {}
	    } // desenharMarca
    //---------------------------------------------------------------------------

	//---------------------------------------------------------------------------
	public void configurar 	(String nomeArq, int tipoMarca, EnumMarkRefCurta markBoxa, Rect mrkBase, Rect mrkRef
			, Rect mrkAuxiliar, Rect mrkAuxiliar2

			, Rect mrkTotal, Rect mrkLimite, int margemInt, int margemExterna, GroupPosition grupo
			, int corBordax, int corFundox, int corDetaihex, int espessura
			, boolean temSublinhado)
		{
		// Stores the caller's rectangles, sets the shape flags, derives the view-local tulip area
		// and the stroke sizes, and loads the colours; desenharMarca reads all of these.
		int d1, d2, dTmp;


		this.rotulo = nomeArq;

		this.temSublinhado = temSublinhado;

		this.tipoMarca	= tipoMarca;

		if (this.tipoMarca == 29)
			this.recTotal	= mrkBase;

		// These fields keep references to the caller's Rect objects; no copies are made.
		recMarca 		= mrkBase;
		recRef 			= mrkRef;
		recAuxiliar 	= mrkAuxiliar;
		recAuxiliar2 	= mrkAuxiliar2;

		recLimite 		= mrkLimite;
		recTotal 		= mrkTotal;

		//
		// Margens para as dobradicas
		margemInterna = mrkBase.width() - margemInt;
		this.margemExterna = mrkBase.width() - margemExterna;

		// Enum values not listed here leave all four flags as an earlier call set them.
		switch (markBoxa)
			{
			case CTE_MARCAR_BORDA_TULIPA_E_FUNDO:
				temBordaTulipa  = true;
				temRefExterna = false;
				temFundo = true;
				temLinhaBase = false;
				break;

			case CTE_MARCAR_BORDA_TULIPA:
				temBordaTulipa  = true;
				temRefExterna = false;
				temFundo = false;
				temLinhaBase = false;
				break;

			case CTE_MARCAR_BORDA_REF_EXTERNA:
				temBordaTulipa  = false;
				temRefExterna = true;
				temFundo = false;
				temLinhaBase = false;
				break;

			case CTE_MARCAR_OFF_NONE:
				temBordaTulipa = temRefExterna = temFundo = temLinhaBase = false;
				break;

			default:
				break;
			} //switch (boxa)

		//
		// Offsets para o limite EXTERNO
		int offTopLeft = 0, offBottomRight = 0;

		// The base rectangle's top-left corner is the offset used for the total and limit
		// rectangles.
		offTopLeft = mrkBase.left;
		offBottomRight = mrkBase.top;

		// recTotal is now the caller's mrkTotal object, so set copies it onto itself and the
		// RectUtils calls act on the caller's object; the same holds for recLimite and mrkLimite.
		recTotal.set (mrkTotal);
		RectUtils.translateXBack(recTotal, offTopLeft);
		RectUtils.translateYBack (recTotal, offBottomRight);

		recLimite.set (mrkLimite);
		RectUtils.translateXBack(recLimite, offTopLeft);
		RectUtils.translateYBack (recLimite, offBottomRight);

		// The tulip takes its horizontal span from recTotal.
		recTulipa.set (recTotal);
		recTulipa.top = 0;								// inicia no top da marca
		// The tulip spans from y = 0 to the height of mrkBase, in view-local coordinates.
		recTulipa.bottom = mrkBase.height();				// termina na base da marca

		// Espessura dos tracos
		d1 = (int)(recTotal.width() * 0.05f);
		d2 = espessura;
		dTmp = d1 >= d2? d1: d2;			// prioridade com o maior
		meiaEspessura = (int)(dTmp/2);
		espessuraTraco = (2 * meiaEspessura);

		// Raio do canto
		raioCanto = (int)(1.5 * dTmp);

		//
		this.grupoMarca = grupo;

		// Definir as cores
		this.corBorda = corBordax;
		this.corFundo = corFundox;
		this.corDetalhe = corDetaihex;

		// These settings go into the static paint and so affect every BlockMarkView.
		paintBase.setAntiAlias(true);
		paintBase.setDither(true);
		// This colour and style are overwritten in desenharMarca before each path is painted.
		paintBase.setColor(corBordax);
		paintBase.setStyle(Paint.Style.STROKE);
	    } // configurar
	//---------------------------------------------------------------------------

	//---------------------------------------------------------------------------
	} // class
