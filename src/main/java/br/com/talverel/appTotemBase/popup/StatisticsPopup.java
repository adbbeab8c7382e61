/*
 * Builds a full-screen PopupWindow from an inflated layout and, on each show, recomputes every
 * cell's rectangle from the current display size, styles each text cell with a legend and a
 * size-sample string, hides cells whose rectangle came out empty, and opens the window at the
 * top-left. The constructor only inflates the layout and looks up views. The Rect fields are
 * filled by layoutRects and read by show, so they exist only after the first show. Dismissal,
 * whether from the exit button or any other cause, is forwarded to the DismissListener passed to
 * show.
 */
package br.com.talverel.appTotemBase.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import br.com.talverel.VwTotLib.DrawableStyles;
import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.VwTotLib.ProgressBarStyle;
import br.com.talverel.VwTotLib.VisibilityUtil;
import br.com.talverel.VwTotLib.SegmentedBarView;
import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.ui2.LayoutUtils;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.util.StringUtils;
import br.com.talverel.widgets.ButtonType;

/**
 * Full-screen popup of trip statistics. show lays out every cell from the display size. Callers
 * then write values into the public FitTextView fields and the progress bar.
 */
public class StatisticsPopup
{
	/**
	 * Set on each show; while it is null, dismissal notifies nobody.
	 */
	private DismissListener dismissListener;

	private Context context;
	/**
	 * Replaced by each show, so the window size follows the metrics most recently passed in.
	 */
	private DisplayMetrics metrics;

	private PopupWindow popupWindow;
	private View popupView;

	private View backgroundView;
	private FitTextView titleText;

	/**
	 * Public so callers can write values after show; each cell is positioned, labelled and cleared
	 * only by show.
	 */
	public FitTextView accumulatedKmText; // KmAcumulado;
	public FitTextView toEndKmText; // KmFalta;

	public FitTextView totalKmText;
	public FitTextView totalAvgText;
	public FitTextView totalTimeText;

	public FitTextView naveKmText;
	public FitTextView naveAvgText;
	public FitTextView naveTimeText;

	public FitTextView deslocKmText;
	public FitTextView deslocAvgText;
	public FitTextView deslocTimeText;

	public FitTextView qtTrcText;
	public FitTextView neutroTotalText;

	public FitTextView proxNeutroTimeText;
	public FitTextView proxNeutroDistText;
	public FitTextView proxNeutroFromText;

	public FitTextView principalTimeText;
	public FitTextView principalDistText;
	public FitTextView principalFromText;

	public FitTextView tripNameText;
	/**
	 * Styled in show with 25 segments and placed in progressRect.
	 */
	public SegmentedBarView progressBar;

	/**
	 * Closes the popup when tapped; placed in exitRect, the first column of the bottom-right row.
	 */
	private FitTextView exitButton;

	/**
	 * Layout results in pixels; layoutRects recreates all of them on every show, and an empty one
	 * hides its view.
	 */
	private Rect headerRect;
	private Rect accumulatedRect;
	private Rect toEndRect;

	private Rect totalKmRect;
	private Rect totalAvgRect;
	private Rect totalTimeRect;

	private Rect naveKmRect;
	private Rect naveAvgRect;
	private Rect naveTimeRect;

	private Rect deslocKmRect;
	private Rect deslocAvgRect;
	private Rect deslocTimeRect;

	private Rect qtTrcRect;
	private Rect neutroTotalRect;

	private Rect proxNeutroTimeRect;
	private Rect proxDistRect;
	private Rect proxFromRect;

	private Rect principalRect;
	private Rect principalDistRect;
	private Rect principalFromRect;

	private Rect tripNameRect;

	private Rect progressRect;
	private Rect exitRect;
	
	/**
	 * Created anew on each show and null before the first show.
	 */
	private ButtonCycler buttonGroup;

	/**
	 * The context must be an Activity, because it is cast to look up the popup root. The window is
	 * first sized from the metrics given here.
	 */
	public StatisticsPopup(Context _context, DisplayMetrics _metrics)
	{
		context = _context;
		metrics = _metrics;

		// Uses the literal service name, which is the value of Context.LAYOUT_INFLATER_SERVICE.
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
		popupView = layoutInflater.inflate(R.layout.popup_estatistica, (ViewGroup) ((Activity) context).findViewById(R.id.idPopEstat_popup_root));

		// The true flag makes the window focusable at creation; show turns focus off before
		// displaying.
		popupWindow = new PopupWindow(popupView, metrics.widthPixels, metrics.heightPixels, true);

		// Registered once here, and it reads dismissListener at dismiss time, so it reaches
		// whichever listener the latest show stored.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
		{
			public void onDismiss()
			{
				if (dismissListener != null)
				{
					dismissListener.onDismiss();
				}
			}
		});
		backgroundView = popupView.findViewById(R.id.idPopEstat_viewFundo);
		titleText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_title));
		accumulatedKmText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_Km_Acumulado));
		toEndKmText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_Km_Falta));

		totalKmText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_Total_Km));
		totalAvgText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_Total_Media));
		totalTimeText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_Total_Tempo));

		naveKmText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_Naveg_Km));
		naveAvgText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_Naveg_Media));
		naveTimeText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_Naveg_Tempo));

		deslocKmText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_Desloc_Km));
		deslocAvgText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_Desloc_Media));
		deslocTimeText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_Desloc_Tempo));

		qtTrcText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_Qtde_Trc));
		neutroTotalText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_Neutro_Tempo));

		proxNeutroTimeText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_Prox_Neutro_Tempo));
		proxNeutroDistText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_Prox_Neutro_Daqui_Dist));
		proxNeutroFromText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_Prox_Neutro_Daqui_Tempo));

		principalTimeText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_Neutro_Principal_Tempo));
		principalDistText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_Neutro_Principal_Daqui_Dist));
		principalFromText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_Neutro_Principal_Daqui_Tempo));

		tripNameText = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Text_NomeDaProva));

		progressBar = ((SegmentedBarView) popupView.findViewById(R.id.idNav_ProgressBar_ProvaPorc));

		exitButton = ((FitTextView) popupView.findViewById(R.id.idPopEstat_Botao_Sair));
		
		// Exit only dismisses; the dismiss listener then runs through the window's dismiss
		// handler.
		exitButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				StatisticsPopup.this.dismiss();
			}
		});
	}

	/**
	 * Splits the given area into a header strip, then left and right regions, each divided into
	 * rows and cells, and writes the results into the Rect fields; the local Rects are only
	 * intermediate regions.
	 */
	private void layoutRects(Rect areaTotalRect)
	{
		// spacing is the x component of 10 mm converted to pixels, so it follows the screen's
		// horizontal density.
		int spacing = DisplayUtils.millimetresToPixels(10.0F, context).x;

		Rect rightAreaRect = new Rect();
		Rect leftAreaRect = new Rect();
		Rect rightTopRect = new Rect();
		Rect rightBottomRect = new Rect();
		Rect leftBottomRect = new Rect();

		Rect kmRowRect = new Rect(0, 0, 0, 0);
		Rect progressAreaRect = new Rect(0, 0, 0, 0);
		Rect leftTopRect = new Rect(0, 0, 0, 0);
		Rect totalRowRect = new Rect(0, 0, 0, 0);
		Rect naveRowRect = new Rect(0, 0, 0, 0);
		Rect deslocRowRect = new Rect(0, 0, 0, 0);
		Rect trcRowRect = new Rect(0, 0, 0, 0);
		Rect proxNeutroRowRect = new Rect(0, 0, 0, 0);
		Rect principalRowRect = new Rect(0, 0, 0, 0);
		Rect tripNameAreaRect = new Rect(0, 0, 0, 0);

		// Every field Rect is replaced with a new zero Rect, so a cell the splits below leave
		// unset stays empty and show hides its view.
		headerRect = new Rect(0, 0, 0, 0);
		accumulatedRect = new Rect(0, 0, 0, 0);
		toEndRect = new Rect(0, 0, 0, 0);

		totalKmRect = new Rect(0, 0, 0, 0);
		totalAvgRect = new Rect(0, 0, 0, 0);
		totalTimeRect = new Rect(0, 0, 0, 0);

		naveKmRect = new Rect(0, 0, 0, 0);
		naveAvgRect = new Rect(0, 0, 0, 0);
		naveTimeRect = new Rect(0, 0, 0, 0);

		deslocKmRect = new Rect(0, 0, 0, 0);
		deslocAvgRect = new Rect(0, 0, 0, 0);
		deslocTimeRect = new Rect(0, 0, 0, 0);

		qtTrcRect = new Rect(0, 0, 0, 0);
		neutroTotalRect = new Rect(0, 0, 0, 0);

		proxNeutroTimeRect = new Rect(0, 0, 0, 0);
		proxDistRect = new Rect(0, 0, 0, 0);
		proxFromRect = new Rect(0, 0, 0, 0);

		principalRect = new Rect(0, 0, 0, 0);
		principalDistRect = new Rect(0, 0, 0, 0);
		principalFromRect = new Rect(0, 0, 0, 0);

		tripNameRect = new Rect(0, 0, 0, 0);

		exitRect = new Rect(0, 0, 0, 0);
		progressRect = new Rect(0, 0, 0, 0);

		// inset is 6 dp in pixels and is the gap trimmed between neighbouring cells.
		int inset = (int) DisplayUtils.dpToPx(6.0F, context);
		headerRect.set(areaTotalRect);

		// The header is half of spacing tall, i.e. 5 mm; with spacing 200 px, (int)(0.5 * 200)
		// gives a 100 px header.
		headerRect.bottom = (int) (0.5D * spacing) + headerRect.top;

		// Everything under the header, less one inset at the top, is split into left and right
		// regions.
		Rect remainingRect = new Rect(areaTotalRect);
		remainingRect.top = headerRect.bottom;
		RectUtils.shrinkTop(remainingRect, inset);
		// Portrait only when the area is taller than wide, so a square area takes the landscape
		// branch.
		boolean isPortrait = areaTotalRect.height() > areaTotalRect.width();
		if (isPortrait)
		{
			float leftRatio = 0.55F;
			// Portrait divides the area with the same vertical-pair split used below for top and
			// bottom halves, giving 0.55 to the left region; unlike landscape, no inset is trimmed
			// between the two.
			RectUtils.splitVerticalPair(leftAreaRect, leftRatio, rightAreaRect, remainingRect, true);
		}
		else
		{
			// Landscape calls splitTwoColumns with ratio 0, then trims an inset from the facing
			// edge of each column.
			float leftRatio = 0.0F;
			RectUtils.splitTwoColumns(leftAreaRect, rightAreaRect, remainingRect, leftRatio, true);
			RectUtils.shrinkLeft(rightAreaRect, inset);
			RectUtils.shrinkRight(leftAreaRect, inset);
		}

		// The right region is halved: the top half holds the trip name and proxNeutro rows, the
		// bottom half the principal and trc rows.
		RectUtils.splitVerticalPair(rightTopRect, 0.5F, rightBottomRect, rightAreaRect, true);

		// Left region: 0.28 goes to the km row plus progress bar, and the rest to the total, nave
		// and desloc rows.
		RectUtils.splitVerticalPair(leftTopRect, 0.28F, leftBottomRect, leftAreaRect, true);
		RectUtils.shrinkBottom(leftTopRect, inset);
		RectUtils.shrinkBottom(leftBottomRect, inset);

		// 0.38 is the middle-row ratio; the nave row then loses an inset at top and bottom to
		// separate it from both neighbours.
		RectUtils.splitThreeRows(totalRowRect, naveRowRect, 0.38F, deslocRowRect, leftBottomRect, true);
		RectUtils.shrinkVertical(naveRowRect, inset);

		RectUtils.splitVerticalPair(tripNameAreaRect, 0.5F, proxNeutroRowRect, rightTopRect, true);
		RectUtils.shrinkBottom(proxNeutroRowRect, inset);

		RectUtils.splitVerticalPair(principalRowRect, 0.5F, trcRowRect, rightBottomRect, true);
		RectUtils.shrinkBottom(trcRowRect, inset);
		RectUtils.shrinkBottom(principalRowRect, inset);
		RectUtils.shrinkBottom(tripNameAreaRect, inset);

		// 0.8 of the left-top block goes to the km row and the remainder to the progress bar area.
		RectUtils.splitVerticalPair(kmRowRect, 0.8F, progressAreaRect, leftTopRect, true);
		RectUtils.shrinkBottom(kmRowRect, inset);

		// Accumulated and to-end cells share the km row at 0.5; only the left cell is trimmed on
		// its right, leaving one gap between them.
		RectUtils.splitHorizontalPair(accumulatedRect, 0.5F, toEndRect, kmRowRect, 0.0F, true);
		RectUtils.shrinkRight(accumulatedRect, inset);

		// The bar keeps its area's height but is narrowed by three insets, e.g. 3 × 6 dp = 18 dp.
		progressRect.set(progressAreaRect);
		RectUtils.shrinkHorizontal(progressRect, inset * 3);

		// Each left row holds km, average (ratio 0.25) and time cells; trimming only the middle
		// cell puts a gap at both of its boundaries.
		RectUtils.splitThreeColumns(totalKmRect, totalAvgRect, 0.25F, totalTimeRect, totalRowRect, 0.0F, true);
		RectUtils.shrinkHorizontal(totalAvgRect, inset);

		RectUtils.splitThreeColumns(naveKmRect, naveAvgRect, 0.25F, naveTimeRect, naveRowRect, 0.0F, true);
		RectUtils.shrinkHorizontal(naveAvgRect, inset);

		RectUtils.splitThreeColumns(deslocKmRect, deslocAvgRect, 0.25F, deslocTimeRect, deslocRowRect, 0.0F, true);
		RectUtils.shrinkHorizontal(deslocAvgRect, inset);

		// The trip name takes its whole area unsplit.
		tripNameRect.set(tripNameAreaRect);
		// exitRect is the first of three columns in the bottom-right row, so the exit button sits
		// beside the qtTrc and total NT cells.
		RectUtils.splitThreeColumns(exitRect, qtTrcRect, 0.33F, neutroTotalRect, trcRowRect, 0.0F, true);
		RectUtils.shrinkHorizontal(qtTrcRect, inset);

		// The proxNeutro and principal rows use the same 0.33 three-column scheme.
		RectUtils.splitThreeColumns(proxNeutroTimeRect, proxDistRect, 0.33F, proxFromRect, proxNeutroRowRect, 0.0F, true);
		RectUtils.shrinkHorizontal(proxDistRect, inset);

		RectUtils.splitThreeColumns(principalRect, principalDistRect, 0.33F, principalFromRect, principalRowRect, 0.0F, true);
		RectUtils.shrinkHorizontal(principalDistRect, inset);
	}

	/**
	 * Styles one cell only when its bounds are non-empty; empty bounds leave the view untouched,
	 * and show hides it anyway. The font size is fitted so txtSizer, a sample of the widest
	 * expected value such as 999.999, fits the bounds.
	 */
	public void styleText(FitTextView textLabel, Rect bounds, String label, String txtSizer, int textColor, PaintStyle paintStyle)
	{
		if (!RectUtils.isEmpty(bounds))
		{
			// The legend is shown only when label is non-empty; the title and trip name pass empty
			// labels and get none.
			textLabel.setbTemLegenda(!StringUtils.isNullOrEmpty(label));
			textLabel.setLegendaColor(-1);
			textLabel.setLegendaText(label);
			textLabel.setLegendSpacing(8, 30);
			textLabel.setTextColor(textColor);
			textLabel.setTextScaleX(1.2F);
			textLabel.setLayoutParams(LayoutRectConverter.toLayoutParams(bounds));
			textLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textLabel.computeFitSize("", txtSizer, bounds.width(), bounds.height(), 0.35F, 0.1F, 1000));

			// With no sample string, the view sizes itself automatically instead of keeping the
			// size just computed.
			textLabel.setAutoSize(StringUtils.isNullOrEmpty(txtSizer));

			// Text is cleared here, so callers fill values after show, and show sets the title
			// text after this call.
			textLabel.setText("");
			if (paintStyle != null)
			{
				textLabel.setBackgroundDrawable(DrawableStyles.createGradientFromStyle(paintStyle));
			}
			else
			{
				// Fallback background when paintStyle is null; the title passes null and show then
				// overrides its background.
				textLabel.setBackgroundColor(-65281);
			}
		}
	}

	/**
	 * Valid only after show, which creates buttonGroup; show itself calls this once the exit item
	 * is added.
	 */
	public void applyButtonStyles()
	{
		buttonGroup.applyAllStyles();
	}

	/**
	 * Resizes the window to the new metrics, recomputes the layout, restyles every cell and the
	 * progress bar, rebuilds the button group and displays the popup; cell text is cleared, so
	 * callers fill the public fields after each show.
	 */
	public void show(DisplayMetrics newMetrics, PaintStyle baseStyle, String statNum, DismissListener daoDismiss)
	{
		metrics = newMetrics;
		popupWindow.setWidth(metrics.widthPixels);
		popupWindow.setHeight(metrics.heightPixels);
		// Stored before display so the window's dismiss handler reaches this listener.
		dismissListener = daoDismiss;

		Drawable greenButtonDrawable = context.getResources().getDrawable(R.drawable.btn_slice_base_100_verde);
		Drawable whiteButtonDrawable = context.getResources().getDrawable(R.drawable.btn_slice_base_100_branco);
		Drawable yellowButtonDrawable = context.getResources().getDrawable(R.drawable.btn_slice_base_100_amarelo);

		// The whole display is the layout area; centerRect is a copy, so the background covers the
		// same full area.
		Rect displayRect = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
		Rect centerRect = new Rect(displayRect);
		layoutRects(displayRect);

		FrameLayout.LayoutParams bgParams = LayoutRectConverter.toLayoutParams(centerRect);

		backgroundView.setLayoutParams(bgParams);
		backgroundView.setBackgroundColor(context.getResources().getColor(R.color.azul_bem_escuro));

		// The title has no legend and no sample, so it auto-sizes; its background and text are set
		// right after because styleText overwrites them.
		styleText(titleText, headerRect, "", "", -16777216, null);

		titleText.setBackgroundColor(context.getResources().getColor(R.color.laranja_medio));
		// statNum is appended with no separator, e.g. "2" gives "ESTATISTICA2".
		titleText.setText("ESTATISTICA" + statNum);

		exitButton.setLayoutParams(LayoutRectConverter.toLayoutParams(exitRect));
		exitButton.setBackgroundDrawable(yellowButtonDrawable);

		LayoutUtils.fitLapButton(exitButton, "SAIR", exitRect, -16777216);
		
		// A copy of baseStyle, shared by every cell below.
		PaintStyle cellStyle = new PaintStyle(baseStyle);

		// Each sample string sets the fitted font size: km cells use 999.999, averages 999.9,
		// times 00:00:00, the "Daqui" times 0h:00, and the count 999.
		styleText(accumulatedKmText, accumulatedRect, "Acumulado", "999.999", -1, cellStyle);
		styleText(toEndKmText, toEndRect, "Para Fim", "999.999", -1, cellStyle);

		styleText(totalKmText, totalKmRect, "Total Km", "999.999", -1, cellStyle);
		styleText(totalAvgText, totalAvgRect, "Média", "999.9", -1, cellStyle);
		styleText(totalTimeText, totalTimeRect, "Total Tempo", "00:00:00", -1, cellStyle);

		styleText(naveKmText, naveKmRect, "Naveg Km", "999.999", -1, cellStyle);
		styleText(naveAvgText, naveAvgRect, "Média", "999.9", -1, cellStyle);
		styleText(naveTimeText, naveTimeRect, "Naveg Tempo", "00:00:00", -1, cellStyle);

		styleText(deslocKmText, deslocKmRect, "Desloc Km", "999.999", -1, cellStyle);
		styleText(deslocAvgText, deslocAvgRect, "Média", "999.9", -1, cellStyle);
		styleText(deslocTimeText, deslocTimeRect, "Desloc Tempo", "00:00:00", -1, cellStyle);

		styleText(proxNeutroTimeText, proxNeutroTimeRect, "Prox. Neutro", "00:00:00", -1, cellStyle);
		styleText(proxNeutroDistText, proxDistRect, "Daqui (Km)", "999.999", -1, cellStyle);
		styleText(proxNeutroFromText, proxFromRect, "Daqui", "0h:00", -1, cellStyle);

		styleText(principalTimeText, principalRect, "NT PRINCIPAL", "00:00:00", -1, cellStyle);
		styleText(principalDistText, principalDistRect, "Daqui (Km)", "999.999", -1, cellStyle);
		styleText(principalFromText, principalFromRect, "Daqui", "0h:00", -1, cellStyle);

		styleText(qtTrcText, qtTrcRect, "Qt Trcs", "999", -1, cellStyle);
		styleText(neutroTotalText, neutroTotalRect, "Total NT", "00:00:00", -1, cellStyle);
		// The trip name has no legend and no sample, so it auto-sizes like the title.
		styleText(tripNameText, tripNameRect, "", "", -1, cellStyle);

		// Bar colours come from resources except the fill, given as a raw int; border and margin
		// are 1 dp each and padding is zero.
		ProgressBarStyle progressStyle = new ProgressBarStyle();
		progressStyle.setBackColor(context.getResources().getColor(R.color.preto));
		progressStyle.setTextColor(context.getResources().getColor(R.color.preto));
		progressStyle.setGridColor(context.getResources().getColor(R.color.cinza_bem_escuro));
		progressStyle.setBorderColor(context.getResources().getColor(R.color.cinza_medio));
		progressStyle.setFillColor(-256);
		progressStyle.setWarnColor(context.getResources().getColor(R.color.cinza_medio));
		progressStyle.setBorderWidth((int) DisplayUtils.dpToPx(1.0F, context));
		progressStyle.setPadding(0);
		progressStyle.setMarginWidth((int) DisplayUtils.dpToPx(1.0F, context));
		progressStyle.setSegments(25);

		progressBar.setParametersX(progressStyle);

		progressBar.setLayoutParams(LayoutRectConverter.toLayoutParams(progressRect));

		// Each view is shown only when its rectangle is non-empty, so a layout that leaves a cell
		// empty hides that view instead of drawing it at zero size.
		exitButton.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(exitRect)));
		accumulatedKmText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(accumulatedRect)));
		toEndKmText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(toEndRect)));

		totalKmText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(totalKmRect)));
		totalAvgText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(totalAvgRect)));
		totalTimeText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(totalTimeRect)));

		naveKmText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(naveKmRect)));
		naveAvgText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(naveAvgRect)));
		naveTimeText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(naveTimeRect)));

		deslocKmText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(deslocKmRect)));
		deslocAvgText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(deslocAvgRect)));
		deslocTimeText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(deslocTimeRect)));

		qtTrcText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(qtTrcRect)));
		neutroTotalText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(neutroTotalRect)));

		proxNeutroTimeText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(proxNeutroTimeRect)));
		proxNeutroDistText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(proxDistRect)));
		proxNeutroFromText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(proxFromRect)));

		principalTimeText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(principalRect)));
		principalDistText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(principalDistRect)));
		principalFromText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(principalFromRect)));

		tripNameText.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(tripNameRect)));
		progressBar.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(progressRect)));

		// A new cycler on each show with the white drawable; its list is cleared so it holds only
		// the exit item.
		buttonGroup = new ButtonCycler(context, whiteButtonDrawable, 0);

		buttonGroup.getButtons().clear();

		// Wraps the same exitButton view and exitRect as a text-only button labelled SAIR, with
		// the green drawable.
		ButtonItem exitListItem = new ButtonItem(exitButton, null, greenButtonDrawable, ButtonType.CTE_BOTAO_SOMENTE_TEXTO, -16777216, "SAIR", exitRect);

		buttonGroup.getButtons().add(exitListItem);
		buttonGroup.selectVisible();

		applyButtonStyles();

		// Empty hooks called before the window is shown; the class and methods are not final, so a
		// subclass can override them.
		onShowing();
		onShown();

		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Turns off the focus requested in the constructor before the window is shown.
		popupWindow.setFocusable(false);
		// Gravity 0 with offset 0,0 places the full-screen window at the top-left.
		popupWindow.showAtLocation(popupView, 0, 0, 0);
	}

	public void onShowing()
	{
	}

	public void onShown()
	{
	}

	/**
	 * Same as dismiss.
	 */
	public void close()
	{
		dismiss();
	}

	public void dismiss()
	{
		popupWindow.dismiss();
	}

	/**
	 * Returns false when the window is null or when isShowing throws, since any exception is
	 * swallowed.
	 */
	public boolean isShowing()
	{
		boolean isVisible = false;
		try
		{
			if (popupWindow != null)
			{
				isVisible = popupWindow.isShowing();
			}
		}
		catch (Exception localException)
		{
		}
		return isVisible;
	}
}
