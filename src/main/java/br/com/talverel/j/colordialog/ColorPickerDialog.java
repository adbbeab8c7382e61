/*
 * Builds an Android color picker dialog that combines a color wheel with sliders, a 4x4 grid of
 * preset palette colors and a dashboard of two buttons showing the starting color and the newly
 * picked one. The private constructor, reached through create, inflates the layout, sizes each
 * region from the display metrics and wires the click handlers. buildDialog then appends the
 * optional sliders and hex field, and show or buildDialog turn the AlertDialog.Builder into a
 * dialog. The wheel, the palette buttons and the sliders feed the shared currentColor field
 * through updateNewColor. A tap on the new-color button, or any pick when autoConfirm is set,
 * passes currentColor to the ColorSelectionHandler and dismisses; the original-color button only
 * dismisses.
 */
package br.com.talverel.j.colordialog;

import static br.com.talverel.VwTotLib.DrawableStyles.createGradient;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.color.ColorListener;
import br.com.talverel.color.ColorSelectionHandler;
import br.com.talverel.color.ColorWheel;
import br.com.talverel.color.OnColorSelectedListener;
import br.com.talverel.color.ResourceIds;
import br.com.talverel.color.renderer.ColorWheelRenderer;
import br.com.talverel.color.slider.AlphaSlider;
import br.com.talverel.color.slider.LightnessSlider;

import java.util.ArrayList;

/**
 * Not a View itself: it holds the views of one inflated layout plus an AlertDialog.Builder, and
 * its configuration setters return this so calls can be chained after create.
 */
public class ColorPickerDialog {

	private ColorListener colorListener;

	/**
	 * Created in setupColorWheel during construction, so setDensity, setRenderer and buildDialog
	 * can use it as soon as create returns.
	 */
	private ColorWheel colorWheel;
	private LightnessSlider lightnessSlider;
	private AlphaSlider alphaSlider;
	private EditText colorEdit;
	/**
	 * Both slider flags are read only by buildDialog, so the matching setters must be called
	 * before buildDialog to have any effect.
	 */
	private boolean lightnessEnabled = true;
	private boolean alphaEnabled = true;
	private boolean editEnabled = false;
	private boolean editShown = false;
	private int density = 1;
	/**
	 * Filled from a dimension resource in setupColorWheel and used by buildDialog as the left and
	 * right margin of both sliders, so construction must have run before buildDialog.
	 */
	private int sliderMargin = 0;
	/**
	 * Five slots, of which the constructor fills only slot 0 with the starting color; resolveColor
	 * picks a slot from it to seed the sliders and the hex field.
	 */
	private Integer[] colorHistory = new Integer[] {null, null, null, null, null};
	/**
	 * Sixteen preset colors in row order: the button in row r and column c, both counted from 1,
	 * uses index 4*(r-1)+(c-1), so L3C2 reads index 9. The click handlers read the array at click
	 * time, not when they are created.
	 */
	int[] paletteColors = new int[16];

	private final Context context;
	private AlertDialog.Builder dialogBuilder;
	private final FrameLayout paletteContainer;
	private final LinearLayout flowerContainer;
	final TextView switchLayoutButton;
	final View originalColorButton;
	final ImageView centerArrow;
	final View newColorButton;

	private AlertDialog dialog;
	/**
	 * When true, each pick from the wheel or the palette confirms and closes at once through
	 * onColorChange; when false the user has to tap the new-color button.
	 */
	final boolean autoConfirm;
	private final ColorSelectionHandler selectionHandler;
	/**
	 * Decides in refreshLayout whether the wheel, the palette or both are shown.
	 */
	final DialogLayout layoutMode;
	/**
	 * The value confirmSelection hands to the selection handler; after the constructor's first
	 * assignment it changes only through updateNewColor.
	 */
	int currentColor; // a cor agora é o cara do mix

	private final DisplayMetrics displayMetrics;
	/**
	 * Flipped by the layout switch button; refreshLayout reads it only in the one-or-the-other
	 * layout mode.
	 */
	private boolean showPalette;

	/**
	 * Sizes a label to fit its bounds and returns the chosen text size in pixels. Color and a 1.3
	 * horizontal text scale are set first, then computeFitSize is asked for a size from the
	 * bounds' width and height with hCeil 0.35, hFloor 0.2 and the count 1000. The result is
	 * applied as a pixel size before the text is set. Returning the size lets layoutDashBoard give
	 * two labels one common size.
	 */
	public static float fitText(FitTextView lText, String text, Rect mBounds, int color) {
		lText.setTextColor(color);
		lText.setTextScaleX(1.3f);

		float hFloor = 0.2f;
		float hCeil = 0.35f;
		int fiLEADER_SENTINEL = 1000;
		float fontSize = lText.computeFitSize("picker", text, mBounds.width(), mBounds.height(), hCeil, hFloor, fiLEADER_SENTINEL);

		lText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		lText.setText(text);
		lText.setAutoSize(true);

		return fontSize;
	}

	/**
	 * Converts a dimension resource to whole pixels, rounding to the nearest value by adding 0.5
	 * before the int cast: 12.6 px becomes 13 and 12.4 becomes 12. This rounding holds only for
	 * non-negative sizes, because the cast truncates toward zero.
	 */
	private static int getDimension2(Context mContext, int dimenId) {
		return (int) (mContext.getResources().getDimension(dimenId) + 0.5f);
	}

	/**
	 * The constructor is private, so this factory is the only way to build the dialog; caNovaCor
	 * becomes the starting color shown on both dashboard buttons.
	 */
	public static ColorPickerDialog create(Context mContext, DisplayMetrics displayMetrics, boolean autoConfirm, DialogLayout layout, boolean showPalette,
			ColorItem paletteChoice, int caNovaCor, ColorSelectionHandler cc) {
		return new ColorPickerDialog(mContext, displayMetrics, autoConfirm, layout, showPalette, paletteChoice, caNovaCor, cc);
	}

	/**
	 * Work runs in a fixed order: fields and the current color first, then view lookups,
	 * backgrounds and listeners, then the screen is carved into dashboard, wheel and palette rects
	 * and each region is laid out. The finished view is handed to the builder last, so later
	 * setters act on the same view tree the dialog will display.
	 */
	private ColorPickerDialog(Context mContext, DisplayMetrics displayMetrics, boolean autoConfirm, DialogLayout newlayout, boolean iniciaUsandoPaleta,
			ColorItem cteColorChoice, int corOriginal, ColorSelectionHandler cc) {
		this.showPalette = iniciaUsandoPaleta;
		this.context = mContext;
		this.displayMetrics = displayMetrics;
		this.autoConfirm = autoConfirm; // ao tocar na roda versus ter q clicar ok.
		this.layoutMode = newlayout;
		this.selectionHandler = cc;

		// A fully transparent starting color is replaced by white and announced with a toast, so
		// both currentColor and the first history slot start from white in that case.
		if (corOriginal == Color.TRANSPARENT) {
			corOriginal = Color.WHITE;
			Toast.makeText(mContext, "cor inicial forçada para branco", Toast.LENGTH_LONG).show();
		}
		this.currentColor = corOriginal; // começo usando a que já está na tela
		// Only slot 0 of the history is set here, which makes resolveColor return this starting
		// color when buildDialog seeds the sliders.
		this.colorHistory[0] = corOriginal;

		dialogBuilder = new AlertDialog.Builder(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; every container below is looked up inside this tree, and the
		// tree becomes the dialog's content at the end of the constructor.
		View v = inflater.inflate(ResourceIds.LayoutIds.dialog_cor_mixed, null);

		paletteContainer = (FrameLayout) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_container_paleta);
		switchLayoutButton = (TextView) v.findViewById(ResourceIds.ViewIds.dialog_mixed_btn_muda_layout);

		originalColorButton = v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_btn_CorOriginal);
		originalColorText = (FitTextView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_text_CorOriginal);
		originalColorDot = (ImageView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_bolinha_cor_original);

		newColorButton = v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_btn_CorFinal_Nova);
		newColorText = (FitTextView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_text_Cor_nova);
		newColorDot = (ImageView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_bolinha_cor_nova);

		centerArrow = (ImageView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_imgSetaCentral);
		flowerContainer = (LinearLayout) v.findViewById(ResourceIds.ViewIds.dialog_mixed_cor_container_flower);

		mainLayout = (LinearLayout) v.findViewById(ResourceIds.ViewIds.dialog_mixed_cor_mLinearLayoutPrincipal);
		dashBoardContainer = (FrameLayout) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_container_dash_board);

		// Both buttons start with the same color: the original button is painted from
		// currentColor, already set to the starting color, and updateNewColor paints the new
		// button with that same value.
		originalColorButton.setBackgroundDrawable(createGradient(currentColor, 0xff000000, 2, 10));
		updateNewColor(corOriginal);// atualiza botao baixo

		final int preto = 0xff000000;
		final int branco = 0xffffffff;
		int corDeFundoAtual = preto; // geral

		// The first two choices put the wheel, palette and main layout on black and the other four
		// on white; the dashboard is light grey for the first four choices and white for the last
		// two.
		switch (cteColorChoice) {
		case CTE_PALETA_SOLIDA_CORES_CLARAS:
			corDeFundoAtual = preto;
			dashBoardContainer.setBackgroundColor(mContext.getResources().getColor(ResourceIds.ColorIds.cinza_claro));
			break;
		case CTE_PALETA_SOLIDA_CORES_FUNDO_REF:
			corDeFundoAtual = preto;
			dashBoardContainer.setBackgroundColor(mContext.getResources().getColor(ResourceIds.ColorIds.cinza_claro));
			break;
		case CTE_PALETA_SOLIDA_CORES_ESCURAS:
			corDeFundoAtual = branco;
			dashBoardContainer.setBackgroundColor(mContext.getResources().getColor(ResourceIds.ColorIds.cinza_claro));
			break;
		case CTE_PALETA_MISTA_CORES_TODAS:
			corDeFundoAtual = branco;
			dashBoardContainer.setBackgroundColor(mContext.getResources().getColor(ResourceIds.ColorIds.cinza_claro));
			break;
		case CTE_PALETA_MISTA_CORES_CLARAS:
			corDeFundoAtual = branco;
			dashBoardContainer.setBackgroundColor(branco);
			break;
		case CTE_PALETA_TRANSPARENTE_COM_TRANSPRENTE:
			corDeFundoAtual = branco;
			dashBoardContainer.setBackgroundColor(branco);
			break;
		}
		// The three containers share one background so the wheel and palette regions blend with
		// the main layout behind them.
		paletteContainer.setBackgroundColor(corDeFundoAtual);
		flowerContainer.setBackgroundColor(corDeFundoAtual);
		mainLayout.setBackgroundColor(corDeFundoAtual);

		if (autoConfirm) {
		}

		// The switch button is hidden only when the wheel and palette are shown together; in the
		// single-view modes it stays visible, although refreshLayout ignores showPalette there.
		switch (newlayout) {
		case CTE_DIALOG_SOH_FLOWER:
		case CTE_DIALOG_SOH_PALETA:
		case CTE_DIALOG_MIXED_DOIS_UM_OU_OUTRO:
			switchLayoutButton.setVisibility(View.VISIBLE);
			break;
		case CTE_DIALOG_MIXED_DOIS_AO_MESMO_TEMPO:
			switchLayoutButton.setVisibility(View.GONE);
			break;
		}

		// Labelled "NOVA OK" by layoutDashBoard: tapping the new color confirms it through the
		// selection handler.
		newColorButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				confirmSelection();
			}
		});
		// Labelled "ATUAL ESC": tapping the original color closes the dialog without calling
		// selectionHandler.
		originalColorButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		// Flips showPalette and reapplies visibility at once; only the one-or-the-other layout
		// mode reacts to the flag.
		switchLayoutButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { // entra e sai da paleta.
				showPalette = !showPalette;
				Toast.makeText(context, "btnMuda Foi para =" + showPalette, Toast.LENGTH_LONG).show();
				refreshLayout();
			}
		});

		Rect rectTelaIntteira = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);

		Rect rectTelaMenores = new Rect(rectTelaIntteira);
		// The usable area starts from the full display size in pixels and is shrunk by 10% of its
		// height and 11% of its width through RectUtils. For a 1080x1920 display, hAdd is
		// 1920*0.10 = 192 and wAdd is (int)(1080*0.11) = 118.
		int hAdd = (int) (rectTelaIntteira.height() * 0.10f);
		int wAdd = (int) (rectTelaIntteira.width() * 0.11f);

		RectUtils.shrinkVertical(rectTelaMenores, hAdd);
		RectUtils.shrinkHorizontal(rectTelaMenores, wAdd);

		RectUtils.moveToOrigin(rectTelaMenores);

		Rect dash = new Rect(rectTelaMenores);
		Rect flow = new Rect(rectTelaMenores);
		Rect plt = new Rect(rectTelaMenores);

		// Portrait and landscape build the same dashboard strip, 10% of the shrunk rect's height
		// measured from its top, so a rect 1500 px tall gives a 150 px strip. The rest below the
		// strip goes to splitVerticalPair in portrait and splitHorizontalPair in landscape, with
		// the 0.60 proportion passed alongside flow and plt taking the other part.
		if (displayMetrics.widthPixels < displayMetrics.heightPixels) {
			float dashMarginPerc = 0.10f;
			float dashMarginPX = dashMarginPerc * rectTelaMenores.height();

			dash.bottom = dash.top + (int) dashMarginPX;

			Rect leftOver = new Rect(rectTelaMenores);
			leftOver.top = dash.bottom;

			float proporcaoFlower = 0.60f;

			RectUtils.splitVerticalPair(flow, proporcaoFlower, plt, leftOver, true);

		} else {
			float dashMarginPerc = 0.10f;
			float dashMarginPX = dashMarginPerc * rectTelaMenores.height();
			dash.bottom = dash.top + (int) dashMarginPX;

			Rect leftOver = new Rect(rectTelaMenores);
			leftOver.top = dash.bottom;

			float proporcaoFlower = 0.60f;

			float margemEntreAmbos = 0.0f;
			RectUtils.splitHorizontalPair(flow, proporcaoFlower, plt, leftOver, margemEntreAmbos, true);
		}

		// The dashboard is laid out first; its container's height is then forced to the strip
		// height so that the buttons, whose rects were computed inside that strip, fit.
		layoutDashBoard(mContext, displayMetrics, v, cteColorChoice, dash);

		// The cast requires the dashboard container's parent in the inflated layout to be a
		// LinearLayout, otherwise it throws ClassCastException.
		LinearLayout.LayoutParams dashContainer_Layoutparam = (LinearLayout.LayoutParams) dashBoardContainer.getLayoutParams();
		dashContainer_Layoutparam.height = dash.height();
		dashBoardContainer.setLayoutParams(dashContainer_Layoutparam);

		// setupColorWheel also sets sliderMargin, which buildDialog reads later.
		setupPaletteButtons(mContext, v, cteColorChoice, plt);

		setupColorWheel(mContext, displayMetrics, newlayout, v, cteColorChoice, flow);

		// Both containers start visible here; the final visibility comes from refreshLayout, which
		// setupColorWheel posts on the wheel so it runs after this constructor returns.
		flowerContainer.setVisibility(View.VISIBLE);
		paletteContainer.setVisibility(View.VISIBLE);

		dialogBuilder.setView(v);

	}

	/**
	 * Cuts the dashboard strip into 11 columns: the first five become the original-color button,
	 * the sixth the center arrow and the last five the new-color button. Each button's label gets
	 * the whole button rect, or a 0.70 share of it when a dot is shown. Both labels end with the
	 * smaller of their two fitted sizes so they look alike.
	 */
	private void layoutDashBoard(Context mContext, DisplayMetrics displayMetrics, View v, ColorItem cteColorChoice, Rect dash1) {
		// halfMillimetre is the pixel count of 0.5 mm along x. The container padding and the shrink of
		// interno both use 2 * halfMillimetre, so child rects line up with the padded content area after
		// moveToOrigin.
		int halfMillimetre = DisplayUtils.millimetresToPixels(0.5f, mContext).x;
		dashBoardContainer.setPadding(halfMillimetre * 2, halfMillimetre * 2, halfMillimetre * 2, halfMillimetre * 2);
		Rect interno = new Rect(dash1);
		RectUtils.shrinkAll(interno, halfMillimetre * 2);
		RectUtils.moveToOrigin(interno);

		ArrayList<Rect> fracoes = new ArrayList<Rect>();
		RectUtils.splitIntoColumns(fracoes, 11, interno, false);

		Rect brAtual = new Rect(RectUtils.unionRect(fracoes.get(0), fracoes.get(4)));
		// The union of column 5 with itself is just a copy of that column. The original button is
		// then trimmed on its right and the new one horizontally by half a millimetre each,
		// leaving gaps around the arrow.
		Rect seta = new Rect(RectUtils.unionRect(fracoes.get(5), fracoes.get(5)));
		Rect brNova = new Rect(RectUtils.unionRect(fracoes.get(6), fracoes.get(10)));

		RectUtils.shrinkRight(brAtual, halfMillimetre);
		RectUtils.shrinkHorizontal(brNova, halfMillimetre);

		// Label rects start as copies of the button rects, so without the palette layout each
		// label covers its whole button.
		Rect rTAtual = new Rect(brAtual);
		Rect rTNova = new Rect(brNova);

		// dots
		Rect rBolinhaAtual = new Rect(0, 0, 0, 0);
		Rect rBolinhaNova = new Rect(0, 0, 0, 0);
		Rect rBolinhaNovaOriginal = new Rect(brNova);
		Rect rBolinhaAtualOriginal = new Rect(brAtual);

		// Labels and dots share a button only when cteColorChoice.showsPalette() is true. The
		// label takes the 0.70 share and the dot the rest, shrunk by 3 * halfMillimetre. Otherwise both
		// dot rects stay 0x0.
		boolean textoMaior = cteColorChoice.showsPalette();

		if (textoMaior) {
			RectUtils.splitHorizontalPair(rTAtual, 0.70f, rBolinhaAtual, rBolinhaAtualOriginal, 0f, true);
			RectUtils.splitHorizontalPair(rTNova, 0.70f, rBolinhaNova, rBolinhaNovaOriginal, 0f, true);
			RectUtils.shrinkAll(rBolinhaAtual, halfMillimetre * 3);
			RectUtils.shrinkAll(rBolinhaNova, halfMillimetre * 3);
		}

		originalColorButton.setLayoutParams(LayoutRectConverter.toLayoutParams(brAtual));
		centerArrow.setLayoutParams(LayoutRectConverter.toLayoutParams(seta));
		newColorButton.setLayoutParams(LayoutRectConverter.toLayoutParams(brNova));

		// Holds the fitted pixel size of the first label until the second label has been fitted.
		float corAgora = 0;
		originalColorDot.setLayoutParams(LayoutRectConverter.toLayoutParams(rBolinhaAtual));
		originalColorText.setLayoutParams(LayoutRectConverter.toLayoutParams(rTAtual));

		corAgora = ColorPickerDialog.fitText(originalColorText, "ATUAL ESC", rTAtual, Color.BLACK);

		newColorDot.setLayoutParams(LayoutRectConverter.toLayoutParams(rBolinhaNova));

		newColorText.setLayoutParams(LayoutRectConverter.toLayoutParams(rTNova));

		// both labels share the smaller of the two fitted sizes
		float minimo = Math.min(corAgora, ColorPickerDialog.fitText(newColorText, "NOVA OK", rTNova, Color.BLACK));

		// fitText left each label at its own fitted size, so both are set again to the shared
		// minimum.
		newColorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, minimo);
		originalColorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, minimo);
	}

	/**
	 * Puts the wheel in flowerContainer with 30 px raw padding on each side. The wheel is square
	 * with a side of 90% of the shorter side of flow: a 600x400 flow gives a 360x360 wheel.
	 */
	private void setupColorWheel(Context mContext, DisplayMetrics displayMetrics, DialogLayout newLayout, View v, ColorItem cteColorChoice, Rect flow) {
		flowerContainer.setOrientation(LinearLayout.VERTICAL);
		flowerContainer.setGravity(Gravity.CENTER_HORIZONTAL);
		flowerContainer.setPadding(30, 30, 30, 30);

		// sliders
		sliderMargin = getDimension2(mContext, ResourceIds.DimenIds.default_slider_margin);

		// colorwheel
		colorWheel = new ColorWheel(mContext);

		int prop = (int) (Math.min(flow.height(), flow.width()) * 0.90f);

		LinearLayout.LayoutParams ll2 = new LinearLayout.LayoutParams(prop, prop);
		colorWheel.setLayoutParams(ll2);
		// The two-argument callback updates the color and may auto-confirm through onColorChange;
		// the one-argument callback only updates the color and never confirms.
		colorWheel.setOnColorSelectedListener(new OnColorSelectedListener() {
			public void onColorSelected(int color, boolean fromUser) {
				Toast.makeText(context, "onColorSelected=" + color, Toast.LENGTH_LONG).show();
				updateNewColor(color);
				onColorChange();
			}

			public void onColorSelected(int color) {
				updateNewColor(color);
			}
		});

		// Deferred with post so the visibility set by layoutMode and showPalette is applied after
		// construction, replacing the VISIBLE state the constructor sets at its end.
		colorWheel.post(new Runnable() {
			public void run() {
				refreshLayout();
			}
		});

		flowerContainer.addView(colorWheel);
	}

	/**
	 * Fills the 16 preset colors for the chosen palette, paints and wires the 16 buttons, then
	 * places them inside plt. Row L1 goes into the four columns of mitEsqSuperior, L2 into
	 * mitDirSuperior, L3 into mitEsqInferior and L4 into mitDirInferior. Each button is inset by
	 * half a millimetre and each image by 20% of the first cell's shorter side.
	 */
	private void setupPaletteButtons(Context mContext, View v, ColorItem cteColorChoice, Rect plt) {
		Button bL1C1 = (Button) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_btn_L1C1);
		Button bL1C2 = (Button) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_btn_L1C2);
		Button bL1C3 = (Button) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_btn_L1C3);
		Button bL1C4 = (Button) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_btn_L1C4);

		Button bL2C1 = (Button) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_btn_L2C1);
		Button bL2C2 = (Button) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_btn_L2C2);
		Button bL2C3 = (Button) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_btn_L2C3);
		Button bL2C4 = (Button) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_btn_L2C4);

		Button bL3C1 = (Button) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_btn_L3C1);
		Button bL3C2 = (Button) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_btn_L3C2);
		Button bL3C3 = (Button) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_btn_L3C3);
		Button bL3C4 = (Button) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_btn_L3C4);

		Button bL4C1 = (Button) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_btn_L4C1);
		Button bL4C2 = (Button) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_btn_L4C2);
		Button bL4C3 = (Button) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_btn_L4C3);
		Button bL4C4 = (Button) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_btn_L4C4);

		ImageView iL1C1 = (ImageView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_img_L1C1);
		ImageView iL1C2 = (ImageView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_img_L1C2);
		ImageView iL1C3 = (ImageView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_img_L1C3);
		ImageView iL1C4 = (ImageView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_img_L1C4);

		ImageView iL2C1 = (ImageView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_img_L2C1);
		ImageView iL2C2 = (ImageView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_img_L2C2);
		ImageView iL2C3 = (ImageView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_img_L2C3);
		ImageView iL2C4 = (ImageView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_img_L2C4);

		ImageView iL3C1 = (ImageView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_img_L3C1);
		ImageView iL3C2 = (ImageView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_img_L3C2);
		ImageView iL3C3 = (ImageView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_img_L3C3);
		ImageView iL3C4 = (ImageView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_img_L3C4);

		ImageView iL4C1 = (ImageView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_img_L4C1);
		ImageView iL4C2 = (ImageView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_img_L4C2);
		ImageView iL4C3 = (ImageView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_img_L4C3);
		ImageView iL4C4 = (ImageView) v.findViewById(ResourceIds.ViewIds.dialog_cor_mixed_img_L4C4);

		final int preto = 0xff000000;

		// Only the arm matching cteColorChoice writes paletteColors; entries it leaves unwritten
		// keep 0. In the dark palette six entries are preto, so six buttons look and act the same.
		switch (cteColorChoice) {
		case CTE_PALETA_SOLIDA_CORES_CLARAS:
			paletteColors[0] = mContext.getResources().getColor(ResourceIds.ColorIds.branco);
			paletteColors[1] = mContext.getResources().getColor(ResourceIds.ColorIds.vermelho_dialog_1);
			paletteColors[2] = mContext.getResources().getColor(ResourceIds.ColorIds.vermelho_dialog_2);
			paletteColors[3] = mContext.getResources().getColor(ResourceIds.ColorIds.vermelho_dialog_3);

			paletteColors[4] = mContext.getResources().getColor(ResourceIds.ColorIds.azul_dialog1);
			paletteColors[5] = mContext.getResources().getColor(ResourceIds.ColorIds.verde_dialog_1);
			paletteColors[6] = mContext.getResources().getColor(ResourceIds.ColorIds.verde_dialog_2);
			paletteColors[7] = mContext.getResources().getColor(ResourceIds.ColorIds.verde_dialog_3);

			paletteColors[8] = mContext.getResources().getColor(ResourceIds.ColorIds.azul_dialog2);
			paletteColors[9] = mContext.getResources().getColor(ResourceIds.ColorIds.amarelo_dialog1);
			paletteColors[10] = mContext.getResources().getColor(ResourceIds.ColorIds.amarelo_dialog2);
			paletteColors[11] = mContext.getResources().getColor(ResourceIds.ColorIds.amarelo_dialog3);

			paletteColors[12] = mContext.getResources().getColor(ResourceIds.ColorIds.laranja_dialog1);
			paletteColors[13] = mContext.getResources().getColor(ResourceIds.ColorIds.laranja_dialog2);
			paletteColors[14] = mContext.getResources().getColor(ResourceIds.ColorIds.rosa_dialog1);
			paletteColors[15] = mContext.getResources().getColor(ResourceIds.ColorIds.rosa_dialog2);

			break;
		case CTE_PALETA_SOLIDA_CORES_FUNDO_REF:
			paletteColors[0] = mContext.getResources().getColor(ResourceIds.ColorIds.branco);
			paletteColors[1] = mContext.getResources().getColor(ResourceIds.ColorIds.vermelho_dialog_1);
			paletteColors[2] = mContext.getResources().getColor(ResourceIds.ColorIds.vermelho_dialog_2);
			paletteColors[3] = mContext.getResources().getColor(ResourceIds.ColorIds.vermelho_dialog_3);

			paletteColors[4] = mContext.getResources().getColor(ResourceIds.ColorIds.cinza_pastel);
			paletteColors[5] = mContext.getResources().getColor(ResourceIds.ColorIds.verde_dialog_1);
			paletteColors[6] = mContext.getResources().getColor(ResourceIds.ColorIds.verde_dialog_2);
			paletteColors[7] = mContext.getResources().getColor(ResourceIds.ColorIds.verde_dialog_3);

			paletteColors[8] = mContext.getResources().getColor(ResourceIds.ColorIds.cinza_claro);
			paletteColors[9] = mContext.getResources().getColor(ResourceIds.ColorIds.amarelo_dialog1);
			paletteColors[10] = mContext.getResources().getColor(ResourceIds.ColorIds.amarelo_dialog2);
			paletteColors[11] = mContext.getResources().getColor(ResourceIds.ColorIds.amarelo_dialog3);

			paletteColors[12] = mContext.getResources().getColor(ResourceIds.ColorIds.laranja_dialog1);
			paletteColors[13] = mContext.getResources().getColor(ResourceIds.ColorIds.laranja_dialog2);
			paletteColors[14] = mContext.getResources().getColor(ResourceIds.ColorIds.rosa_dialog1);
			paletteColors[15] = mContext.getResources().getColor(ResourceIds.ColorIds.branco_gelo);

			break;
		case CTE_PALETA_SOLIDA_CORES_ESCURAS:
			paletteColors[0] = mContext.getResources().getColor(ResourceIds.ColorIds.preto);
			paletteColors[1] = mContext.getResources().getColor(ResourceIds.ColorIds.cinza_escuro);
			paletteColors[2] = mContext.getResources().getColor(ResourceIds.ColorIds.cinza_medio);
			paletteColors[3] = mContext.getResources().getColor(ResourceIds.ColorIds.vermelho_escuro);

			paletteColors[4] = mContext.getResources().getColor(ResourceIds.ColorIds.azul_super_escuro);
			paletteColors[5] = mContext.getResources().getColor(ResourceIds.ColorIds.verde_super_escuro);
			paletteColors[6] = mContext.getResources().getColor(ResourceIds.ColorIds.verde_escuro);
			paletteColors[7] = mContext.getResources().getColor(ResourceIds.ColorIds.rosa_escuro);

			paletteColors[8] = mContext.getResources().getColor(ResourceIds.ColorIds.azul_escuro);
			paletteColors[9] = mContext.getResources().getColor(ResourceIds.ColorIds.marrom_escuro);
			paletteColors[10] = mContext.getResources().getColor(ResourceIds.ColorIds.violeta_escuro);
			paletteColors[11] = mContext.getResources().getColor(ResourceIds.ColorIds.preto);

			paletteColors[12] = mContext.getResources().getColor(ResourceIds.ColorIds.preto);
			paletteColors[13] = mContext.getResources().getColor(ResourceIds.ColorIds.preto);
			paletteColors[14] = mContext.getResources().getColor(ResourceIds.ColorIds.preto);
			paletteColors[15] = mContext.getResources().getColor(ResourceIds.ColorIds.preto);

			break;
		case CTE_PALETA_MISTA_CORES_TODAS:
			paletteColors[0] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_BX_vermelho_dialog_3);
			paletteColors[1] = mContext.getResources().getColor(ResourceIds.ColorIds.vermelho_dialog_1);
			paletteColors[2] = mContext.getResources().getColor(ResourceIds.ColorIds.vermelho_dialog_2);
			paletteColors[3] = mContext.getResources().getColor(ResourceIds.ColorIds.vermelho_dialog_3);

			paletteColors[4] = mContext.getResources().getColor(ResourceIds.ColorIds.azul_dialog1);
			paletteColors[5] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_BX_verde_dialog_3);
			paletteColors[6] = mContext.getResources().getColor(ResourceIds.ColorIds.verde_dialog_2);
			paletteColors[7] = mContext.getResources().getColor(ResourceIds.ColorIds.verde_dialog_3);

			paletteColors[8] = mContext.getResources().getColor(ResourceIds.ColorIds.azul_dialog2);
			paletteColors[9] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_BX_amarelo_dialog3);
			paletteColors[10] = mContext.getResources().getColor(ResourceIds.ColorIds.amarelo_dialog2);
			paletteColors[11] = mContext.getResources().getColor(ResourceIds.ColorIds.amarelo_dialog3);

			paletteColors[12] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_BX_laranja_dialog2);
			paletteColors[13] = mContext.getResources().getColor(ResourceIds.ColorIds.laranja_dialog2);
			paletteColors[14] = mContext.getResources().getColor(ResourceIds.ColorIds.rosa_dialog1);
			paletteColors[15] = mContext.getResources().getColor(ResourceIds.ColorIds.rosa_dialog2);

			break;
		case CTE_PALETA_MISTA_CORES_CLARAS:
			paletteColors[0] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_AL_cinza_1);
			paletteColors[1] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_MD_vermelho_dialog_1);
			paletteColors[2] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_MD_vermelho_dialog_2);
			paletteColors[3] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_BX_vermelho_dialog_3);

			paletteColors[4] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_MD_azul_dialog1);
			paletteColors[5] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_MD_verde_dialog_1);
			paletteColors[6] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_MD_verde_dialog_2);
			paletteColors[7] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_BX_verde_dialog_3);

			paletteColors[8] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_BX_azul_dialog2);
			paletteColors[9] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_MD_amarelo_dialog1);
			paletteColors[10] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_MD_amarelo_dialog2);
			paletteColors[11] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_BX_amarelo_dialog3);

			paletteColors[12] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_MD_laranja_dialog1);
			paletteColors[13] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_BX_laranja_dialog2);
			paletteColors[14] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_MD_rosa_dialog1);
			paletteColors[15] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_BX_rosa_dialog2);

			break;
		case CTE_PALETA_TRANSPARENTE_COM_TRANSPRENTE:
			// A PALETA bem transparente, 1a cor "sem cor".
			paletteColors[0] = 0;
			paletteColors[1] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_MD_vermelho_dialog_1);
			paletteColors[2] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_AL_vermelho_dialog_2);
			paletteColors[3] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_AL_vermelho_dialog_3);

			paletteColors[4] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_AL_azul_dialog1);
			paletteColors[5] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_MD_verde_dialog_1);
			paletteColors[6] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_AL_verde_dialog_2);
			paletteColors[7] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_AL_verde_dialog_3);

			paletteColors[8] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_MD_azul_dialog2);
			paletteColors[9] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_MD_amarelo_dialog1);
			paletteColors[10] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_AL_amarelo_dialog2);
			paletteColors[11] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_AL_amarelo_dialog3);

			paletteColors[12] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_MD_laranja_dialog1);
			paletteColors[13] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_AL_laranja_dialog2);
			paletteColors[14] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_MD_rosa_dialog1);
			paletteColors[15] = mContext.getResources().getColor(ResourceIds.ColorIds.trans_AL_rosa_dialog2);
			break;
		}

		// Each button gets a gradient from its preset color to black, with the same arguments 2
		// and 10 as the dashboard buttons; a button paints paletteColors[i] and its listener below
		// reads the same index i.
		bL1C1.setBackgroundDrawable(createGradient(paletteColors[0], preto, 2, 10));
		bL1C2.setBackgroundDrawable(createGradient(paletteColors[1], preto, 2, 10));
		bL1C3.setBackgroundDrawable(createGradient(paletteColors[2], preto, 2, 10));
		bL1C4.setBackgroundDrawable(createGradient(paletteColors[3], preto, 2, 10));

		bL2C1.setBackgroundDrawable(createGradient(paletteColors[4], preto, 2, 10));
		bL2C2.setBackgroundDrawable(createGradient(paletteColors[5], preto, 2, 10));
		bL2C3.setBackgroundDrawable(createGradient(paletteColors[6], preto, 2, 10));
		bL2C4.setBackgroundDrawable(createGradient(paletteColors[7], preto, 2, 10));

		bL3C1.setBackgroundDrawable(createGradient(paletteColors[8], preto, 2, 10));
		bL3C2.setBackgroundDrawable(createGradient(paletteColors[9], preto, 2, 10));
		bL3C3.setBackgroundDrawable(createGradient(paletteColors[10], preto, 2, 10));
		bL3C4.setBackgroundDrawable(createGradient(paletteColors[11], preto, 2, 10));

		bL4C1.setBackgroundDrawable(createGradient(paletteColors[12], preto, 2, 10));
		bL4C2.setBackgroundDrawable(createGradient(paletteColors[13], preto, 2, 10));
		bL4C3.setBackgroundDrawable(createGradient(paletteColors[14], preto, 2, 10));
		bL4C4.setBackgroundDrawable(createGradient(paletteColors[15], preto, 2, 10));

		// Every palette button runs the same two steps: updateNewColor sets currentColor and
		// repaints the new-color button, then onColorChange confirms at once when autoConfirm is
		// set.
		bL1C1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				updateNewColor(paletteColors[0]);
				onColorChange();
			}
		});
		bL1C2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				updateNewColor(paletteColors[1]);
				onColorChange();
			}
		});
		bL1C3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				updateNewColor(paletteColors[2]);
				onColorChange();
			}
		});
		bL1C4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				updateNewColor(paletteColors[3]);
				onColorChange();
			}
		});

		bL2C1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				updateNewColor(paletteColors[4]);
				onColorChange();
			}
		});
		bL2C2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				updateNewColor(paletteColors[5]);
				onColorChange();
			}
		});
		bL2C3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				updateNewColor(paletteColors[6]);
				onColorChange();
			}
		});
		bL2C4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				updateNewColor(paletteColors[7]);
				onColorChange();
			}
		});

		bL3C1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				updateNewColor(paletteColors[8]);
				onColorChange();
			}
		});
		bL3C2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				updateNewColor(paletteColors[9]);
				onColorChange();
			}
		});
		bL3C3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				updateNewColor(paletteColors[10]);
				onColorChange();
			}
		});
		bL3C4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				updateNewColor(paletteColors[11]);
				onColorChange();
			}
		});

		bL4C1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				updateNewColor(paletteColors[12]);
				onColorChange();
			}
		});
		bL4C2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				updateNewColor(paletteColors[13]);
				onColorChange();
			}
		});
		bL4C3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				updateNewColor(paletteColors[14]);
				onColorChange();
			}
		});
		bL4C4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				updateNewColor(paletteColors[15]);
				onColorChange();
			}
		});

		// halfMmAsPixels holds 0.5 mm in pixels, and paddingPx is
		// three times that. The padding and the shrink of rect1 use the same paddingPx so the cell
		// rects match the padded area.
		int halfMmAsPixels = DisplayUtils.millimetresToPixels(0.5f, mContext).x;

		// On a screen where 0.5 mm is 6 px, the palette padding is 18 px, and the button inset
		// espBotao is 6 px.
		int paddingPx = halfMmAsPixels * 3;

		paletteContainer.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

		Rect rect1 = new Rect(plt);
		RectUtils.shrinkAll(rect1, paddingPx);
		RectUtils.moveToOrigin(rect1);

		// divide em 4 retangulos.
		Rect mitEsqSuperior = new Rect(rect1);
		Rect mitDirSuperior = new Rect(rect1);
		Rect mitDirInferior = new Rect(rect1);
		Rect mitEsqInferior = new Rect(rect1);

		RectUtils.splitQuadrants(mitEsqSuperior, mitDirSuperior, mitEsqInferior, mitDirInferior, rect1);

		// Each quadrant is split into qtosPorLinha = 4 columns, one per button of a row; list
		// index j holds the cell for column j+1.
		ArrayList<Rect> L1_4colunas = new ArrayList<Rect>();
		int qtosPorLinha = 4;
		RectUtils.splitIntoColumns(L1_4colunas, qtosPorLinha, mitEsqSuperior, false);
		ArrayList<Rect> L2_4colunas = new ArrayList<Rect>();
		RectUtils.splitIntoColumns(L2_4colunas, qtosPorLinha, mitDirSuperior, false);
		ArrayList<Rect> L3_4colunas = new ArrayList<Rect>();
		RectUtils.splitIntoColumns(L3_4colunas, qtosPorLinha, mitEsqInferior, false);
		ArrayList<Rect> L4_4colunas = new ArrayList<Rect>();
		RectUtils.splitIntoColumns(L4_4colunas, qtosPorLinha, mitDirInferior, false);

		// Buttons are inset by 0.5 mm on each side of their cell.
		final int espBotao = halfMmAsPixels; // espaco em volta
		apl(bL1C1, espBotao, L1_4colunas.get(0));
		apl(bL1C2, espBotao, L1_4colunas.get(1));
		apl(bL1C3, espBotao, L1_4colunas.get(2));
		apl(bL1C4, espBotao, L1_4colunas.get(3));

		apl(bL2C1, espBotao, L2_4colunas.get(0));
		apl(bL2C2, espBotao, L2_4colunas.get(1));
		apl(bL2C3, espBotao, L2_4colunas.get(2));
		apl(bL2C4, espBotao, L2_4colunas.get(3));

		apl(bL3C1, espBotao, L3_4colunas.get(0));
		apl(bL3C2, espBotao, L3_4colunas.get(1));
		apl(bL3C3, espBotao, L3_4colunas.get(2));
		apl(bL3C4, espBotao, L3_4colunas.get(3));

		apl(bL4C1, espBotao, L4_4colunas.get(0));
		apl(bL4C2, espBotao, L4_4colunas.get(1));
		apl(bL4C3, espBotao, L4_4colunas.get(2));
		apl(bL4C4, espBotao, L4_4colunas.get(3));

		// The image inset comes from the first cell only and is reused for all cells: a 100x80
		// cell gives (int)(80*0.2) = 16 px. Images share their cells with the buttons but sit
		// further inside.
		final int l1 = (int) (Math.min(L1_4colunas.get(0).height(), L1_4colunas.get(0).width()) * 0.2f);

		apl(iL1C1, l1, L1_4colunas.get(0));
		apl(iL1C2, l1, L1_4colunas.get(1));
		apl(iL1C3, l1, L1_4colunas.get(2));
		apl(iL1C4, l1, L1_4colunas.get(3));

		apl(iL2C1, l1, L2_4colunas.get(0));
		apl(iL2C2, l1, L2_4colunas.get(1));
		apl(iL2C3, l1, L2_4colunas.get(2));
		apl(iL2C4, l1, L2_4colunas.get(3));

		apl(iL3C1, l1, L3_4colunas.get(0));
		apl(iL3C2, l1, L3_4colunas.get(1));
		apl(iL3C3, l1, L3_4colunas.get(2));
		apl(iL3C4, l1, L3_4colunas.get(3));

		apl(iL4C1, l1, L4_4colunas.get(0));
		apl(iL4C2, l1, L4_4colunas.get(1));
		apl(iL4C3, l1, L4_4colunas.get(2));
		apl(iL4C4, l1, L4_4colunas.get(3));
	}

	/**
	 * Copies the cell before shrinking, so the same cell rect can be passed once for a button and
	 * again for its image without being changed.
	 */
	void apl(View mView, int borda, Rect mBounds) {
		Rect novoBounds = new Rect(mBounds);
		RectUtils.shrinkAll(novoBounds, borda);

		mView.setLayoutParams(LayoutRectConverter.toLayoutParams(novoBounds));
	}

	/**
	 * Scans from the front until the first null and returns (i+1)/2 in integer division for the
	 * last non-null index i. With only slot 0 set it returns 0, with slots 0 to 2 set it returns
	 * 1, with all five set it returns 2, and an array starting with null yields 0.
	 */
	private Integer findFilledIndex(Integer[] array) {
		Integer indice = 0;
		for (int i = 0; i < array.length; i++) {

			if (array[i] != null)
				indice = (1 + i) / 2;
			else
				break;
		}
		return indice;
	}

	public ColorPickerDialog setTitle(String mTitle) {
		dialogBuilder.setTitle(mTitle);
		return this;
	}

	/**
	 * Returns the history entry at the index from findFilledIndex; with the history as the
	 * constructor leaves it, that entry is the starting color.
	 */
	private int resolveColor(Integer[] c) {
		Integer indice = findFilledIndex(c);
		return (indice == null ? Color.WHITE : c[indice]);
	}

	/**
	 * Takes a color resource id, not a color value, and resolves it through the resources; it
	 * overrides the background chosen in the constructor.
	 */
	public ColorPickerDialog setFlowerBackground(int color) {
		flowerContainer.setBackgroundColor(context.getResources().getColor(color));
		return this;
	}

	public ColorPickerDialog setScale(float scale) {
		return this;
	}

	/**
	 * Forwarded to the wheel only; the density field is left as it is.
	 */
	public ColorPickerDialog setDensity(int density) {
		colorWheel.setDensity(density);
		return this;
	}

	/**
	 * Builds the renderer for the chosen mode and installs it on the wheel created during
	 * construction.
	 */
	public ColorPickerDialog setRenderer(ColorWheel.RenderMode renderMode) {
		ColorWheelRenderer renderer = RendererFactory.createRenderer(renderMode);
		colorWheel.setRenderer(renderer);
		return this;
	}

	public ColorPickerDialog setContrast(float contrast) {
		return this;
	}

	public ColorPickerDialog setColorListener(ColorListener cteColorListner) {
		this.colorListener = cteColorListner;
		return this;
	}

	/**
	 * Enables or disables the lightness slider.<br/>
	 * Enabled by default.
	 * 
	 * @param showSlider
	 *            <p>
	 *            <b>false</b>: Disable lightness slider
	 *            </p>
	 *            <p>
	 *            <b>true</b>: Enable lightness slider
	 *            </p>
	 * @return this dialog, to allow method chaining
	 */

	public ColorPickerDialog setLightnessSliderEnabled(boolean showSlider) {
		// Only recorded here; the slider itself is created in buildDialog, so this must be called
		// before buildDialog.
		this.lightnessEnabled = showSlider;
		return this;
	}

	/**
	 * Enables or disables the alpha slider.<br />
	 * Enabled by default.
	 * 
	 * @param showSlider
	 *            <p>
	 *            <b>false</b>: Disable alpha slider
	 *            </p>
	 *            <p>
	 *            <b>true</b>: Enable alpha slider
	 *            </p>
	 * @return this dialog, to allow method chaining
	 */

	public ColorPickerDialog setAlphaSliderEnabled(boolean showSlider) {
		// Only recorded here; the alpha slider is created in buildDialog, so this must be called
		// before buildDialog.
		this.alphaEnabled = showSlider;
		return this;
	}

	/**
	 * Sets the edit-shown flag; turning it off resets the density to 1.
	 * 
	 * @param showEditMenu
	 *            <p>
	 *            <b>false</b>: Hide
	 *            </p>
	 *            <p>
	 *            <b>true</b>: Show
	 *            </p>
	 * @return this dialog, to allow method chaining
	 */
	public ColorPickerDialog setEditShown(boolean showEditMenu) {
		editShown = showEditMenu;
		if (!showEditMenu)
			density = 1;
		return this;
	}

	public ColorPickerDialog setPositiveButton(CharSequence charSequence, final ButtonListener cc) {
		return this;
	}

	public ColorPickerDialog setNegativeButton(CharSequence charSequence, final ButtonListener cc) {
		return this;
	}

	/**
	 * Hides the dialog.
	 */
	public void dismiss() {
		// dialog is assigned only by show(), so before show() this call does nothing.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public void show() {
		// AlertDialog.Builder.show creates and shows the dialog in one step; the result is kept so
		// that dismiss can close it.
		dialog = dialogBuilder.show();
	}

	/**
	 * Assigned in the constructor although it is declared here; layoutDashBoard sets its padding
	 * and the constructor forces its height to the dashboard strip.
	 */
	private final FrameLayout dashBoardContainer;

	/**
	 * Shows the flower and/or the palette according to the layout mode.
	 */
	public void refreshLayout() {
		// Reads layoutMode and, only in the one-or-the-other mode, showPalette; the show-both mode
		// displays both regions whatever the flag says.
		switch (layoutMode) {
		case CTE_DIALOG_SOH_FLOWER:
			setFlowerVisible(true);
			setPaletteVisible(false);
			break;
		case CTE_DIALOG_SOH_PALETA:
			setFlowerVisible(false);
			setPaletteVisible(true);
			break;
		case CTE_DIALOG_MIXED_DOIS_UM_OU_OUTRO:
			setFlowerVisible(!showPalette);
			setPaletteVisible(showPalette);
			break;
		case CTE_DIALOG_MIXED_DOIS_AO_MESMO_TEMPO:
			setFlowerVisible(true);
			setPaletteVisible(true);
			break;
		}
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden palette takes no room in the layout.
	 */
	private void setPaletteVisible(boolean isVisible) {
		if (isVisible) {
			paletteContainer.setVisibility(View.VISIBLE);
		} else {
			paletteContainer.setVisibility(View.GONE);
		}
	}

	private void setFlowerVisible(boolean isVisible) {

		// The wheel's container stays VISIBLE in both branches; only its size changes, between
		// filling its parent and 1x1 px.
		flowerContainer.setVisibility(View.VISIBLE);
		if (isVisible) {
			flowerContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		} else { // hidden by shrinking to 1x1
			flowerContainer.setLayoutParams(new LinearLayout.LayoutParams(1, 1));
		}
	}

	/**
	 * Called by the wheel and palette handlers after each pick; without autoConfirm it does
	 * nothing and leaves confirmation to the new-color button.
	 */
	public void onColorChange() {
		if (autoConfirm) { // troca direto que clicou.
			confirmSelection();
		}
	}

	/**
	 * The handler runs before dismiss, so it receives currentColor while the dialog is still up; a
	 * null selectionHandler makes this call throw NullPointerException.
	 */
	private void confirmSelection() { // pega a cor nova, manda pro selectionHandler e fecha.
		selectionHandler.onColorPicked(getCurrentColor());
		dismiss();
	}

	private int getCurrentColor() {
		return currentColor;
	}

	/**
	 * After construction every change of currentColor comes through here, and the new button is
	 * repainted with the gradient to black, so the dashboard shows the color that confirmSelection
	 * would send.
	 */
	private void updateNewColor(int color) {
		currentColor = color;
		if (newColorButton != null)
			newColorButton.setBackgroundDrawable(createGradient(color, 0xff000000, 2, 10));
	}

	/**
	 * Labels and dots of the two dashboard buttons, sized in layoutDashBoard; the dots stay 0x0
	 * unless the palette choice reports showsPalette.
	 */
	final FitTextView originalColorText;
	final ImageView originalColorDot;

	final FitTextView newColorText;
	final ImageView newColorDot;

	private final LinearLayout mainLayout;

	/**
	 * Appends the optional controls below the wheel in flowerContainer, in the order lightness
	 * slider, alpha slider, hex field, then creates the dialog without showing it. Each slider is
	 * linked to the wheel and seeded from resolveColor(colorHistory). Each call creates and adds
	 * new views.
	 */
	public AlertDialog buildDialog() {
		final Context mContext = this.context;

		if (lightnessEnabled) {
			// Full width, with the height taken from the slider-height dimension rounded to pixels
			// and sliderMargin on both sides.
			LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getDimension2(mContext,
					ResourceIds.DimenIds.default_slider_height));
			ll.setMargins(sliderMargin, 0, sliderMargin, 0);
			lightnessSlider = new LightnessSlider(mContext);
			lightnessSlider.setLayoutParams(ll);
			flowerContainer.addView(lightnessSlider);
			colorWheel.setLightnessSlider(lightnessSlider);
			lightnessSlider.setColor(resolveColor(colorHistory));
		}

		if (alphaEnabled) {
			LinearLayout.LayoutParams ll2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getDimension2(mContext,
					ResourceIds.DimenIds.default_slider_height));
			ll2.setMargins(sliderMargin, 0, sliderMargin, 0);
			alphaSlider = new AlphaSlider(mContext);
			alphaSlider.setLayoutParams(ll2);
			flowerContainer.addView(alphaSlider);
			colorWheel.setAlphaSlider(alphaSlider);
			alphaSlider.setColor(resolveColor(colorHistory));
		}

		if (editEnabled) {
			LinearLayout.LayoutParams ll3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ll3.rightMargin = ll3.leftMargin = getDimension2(mContext, ResourceIds.DimenIds.default_padding_side);
			// The field starts hidden and is linked to the wheel. Nine characters fit "#" plus
			// eight hex digits. The text is the seed color in uppercase hex without zero padding,
			// so 0xFFFF0000 shows "#FFFF0000" and 0x00FF0000 shows "#FF0000".
			colorEdit = (EditText) View.inflate(mContext, ResourceIds.LayoutIds.picker_edit, null);
			colorEdit.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
			colorEdit.setSingleLine();
			colorEdit.setVisibility(View.GONE);
			colorEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(9) });
			flowerContainer.addView(colorEdit, ll3);
			colorEdit.setText("#" + Integer.toHexString(resolveColor(colorHistory)).toUpperCase());
			colorWheel.setColorEdit(colorEdit);
		}

		if (editShown) {
		}

		// Only creates the dialog; show() is a separate path in which the builder creates another
		// dialog and shows it.
		return dialogBuilder.create();
	}

}
