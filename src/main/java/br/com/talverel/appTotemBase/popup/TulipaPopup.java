/*
 * Shows a full-screen popup for picking a tulipa image from a library grid that can be narrowed by
 * four filter groups: type, direction, style and modifier. The constructor inflates the layout
 * once, wires every click listener and binds the grid adapter to the main-images cursor. show()
 * must run before any selection, since it sets the listener, creates selectedTulipa and
 * popupState, lays out every control from computeLayout's rectangles and resets the filters. Each
 * filter tap updates one of four filter fields, and applyFilters rebuilds the query from all four
 * and swaps the adapter's cursor. Tapping a thumbnail stores its images, raises its usage counter,
 * reports it to the listener and dismisses the popup.
 */
package br.com.talverel.appTotemBase.popup;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import br.com.talverel.VwCustom.FrameButton;
import br.com.talverel.VwTotLib.VisibilityUtil;
import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.layout.MainScreenLayout;
import br.com.talverel.library.LibraryDatabase;
import br.com.talverel.library.LibraryGridAdapter;
import br.com.talverel.library.RoadbookDatabase;
import br.com.talverel.library.TileItem;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.display.NumericEditor;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.sound.SoundCue;
import br.com.talverel.ui2.LayoutUtils;
import br.com.talverel.tulipa.DirectionFilter;
import br.com.talverel.tulipa.ModifierFilter;
import br.com.talverel.tulipa.StyleFilter;
import br.com.talverel.tulipa.TulipaType;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.util.StringUtils;

public class TulipaPopup {

	/**
	 * Set by each show(). When true, the bottom strip is split between cancel and continue; when
	 * false, cancel takes the whole strip and rectContinue keeps its 0,0,0,0 size, so the continue
	 * button is hidden by the empty-area check in show().
	 */
	private boolean useSplitLayout;
	private Context context;
	private final MainScreenLayout layoutConfig;
	private LibraryDatabase tulipaDatabase;
	private final RoadbookDatabase tulipaRepository;
	private DisplayMetrics metrics;
	/**
	 * Replaced by a new object in every show(), with stamp taken from the seed row's _id;
	 * selectTulipa fills its thumbnail and vector blobs before it is passed to onCenterSelected.
	 */
	private TileItem selectedTulipa;
	private PopupWindow popupWindow;
	private View popupView;
	/**
	 * Assigned in show(). The dismiss listener checks it for null, but confirmSelection,
	 * continuePopup and cancelPopup call it directly, so those paths depend on show() having run.
	 */
	private ReadyListener listener;
	/**
	 * Created again in each show(). Its getIndex() decides what handleBack does, and onDismissed
	 * and hide step it forward with true or false.
	 */
	private ButtonCycler popupState;

	/**
	 * Popup-relative pixel rectangles rebuilt by every computeLayout call and turned into
	 * FrameLayout params in show().
	 */
	private Rect rectAll;
	private Rect rectContinue;
	private Rect rectCancel;
	private Rect rectModifier;
	private Rect rectType;
	private Rect rectDirection;
	private Rect rectStyle;
	private Rect rectGrid;

	private ModifierFilter modifierFilter = ModifierFilter.CTE_tipo_modificador_TODOS;
	private TulipaType typeFilter = TulipaType.CTE_tipo_tulipa_TODOS;
	private DirectionFilter directionFilter = DirectionFilter.CTE_tulipa_sentido_TODOS;
	private StyleFilter styleFilter = StyleFilter.CTE_tulipa_estilo_TODOS;

	private NumericEditor popupInfo = null;

	private View backgroundView;

	public FrameButton typeButton;
	public ImageView typeStraightImage;
	public ImageView typeTImage;
	public ImageView typeYImage;
	public ImageView typeSImage;
	public ImageView typeCurveImage;
	public ImageView typeExit90Image;
	public ImageView typeExitForwardImage;
	public ImageView typeExitBackImage;
	public ImageView typeCrossImage;

	public FrameButton directionButton;
	public ImageView directionRightImage;
	public ImageView directionLeftImage;
	public ImageView directionForwardImage;

	public FrameButton styleButton;
	public ImageView styleParallelImage;
	public ImageView styleSmoothImage;
	public ImageView styleDashedImage;

	private FrameButton modifierButton;
	private ImageView modifierImageA;
	private ImageView modifierImageB;
	private ImageView modifierImageC;
	private ImageView modifierImageD;
	private ImageView modifierImageE;
	private ImageView modifierImageF;
	private ImageView modifierImageG;
	private ImageView modifierImageH;
	private ImageView modifierImageI;
	private ImageView modifierImageJ;

	private FitTextView allButton;
	private FitTextView continueButton;
	private FitTextView cancelButton;

	private GridView tulipaGrid;
	private LibraryGridAdapter tulipaAdapter;

	public TulipaPopup(Context context, LibraryDatabase tulipaDatabase, RoadbookDatabase tulipaRepository, DisplayMetrics metrics, MainScreenLayout layoutConfig) {
		this.context = context;
		this.metrics = metrics;
		this.tulipaRepository = tulipaRepository;
		this.tulipaDatabase = tulipaDatabase;
		this.layoutConfig = layoutConfig;

		// The cast on the next line requires the context to be an Activity, because it looks up
		// the popup root view through findViewById.
		final LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		this.popupView = inflater.inflate(R.layout.popup_org_seleciona_tulipa, (ViewGroup) ((Activity) this.context).findViewById(R.id.idPopSelectTulipa_popup_root));

		// The window starts at the metrics given here and as focusable; show() later resizes it to
		// fresh metrics and makes it non-focusable before showing it.
		this.popupWindow = new PopupWindow(this.popupView, this.metrics.widthPixels, this.metrics.heightPixels, true);

		// Every dismissal ends with onOpened. The confirm, continue and cancel paths call their own
		// listener method before dismiss(), so onOpened always comes after onCenterSelected, onConfirmed
		// or onCancelled.
		this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				if (TulipaPopup.this.listener != null) {
					TulipaPopup.this.listener.onOpened();
				}
			}
		});

		this.backgroundView = this.popupView.findViewById(R.id.idPopSelectTulipa_viewFundo);

		this.typeButton = (FrameButton) this.popupView.findViewById(R.id.idPopSelectTulipa_grupo_filtro_tulipa_tipo);
		this.typeStraightImage = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tipo_tulipa_a_reto);
		this.typeTImage = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tipo_tulipa_b_te);
		this.typeYImage = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tipo_tulipa_c_y);
		this.typeSImage = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tipo_tulipa_d_esse);
		this.typeCurveImage = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tipo_tulipa_e_curva);
		this.typeExit90Image = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tipo_tulipa_f_saida_90_graus);
		this.typeExitForwardImage = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tipo_tulipa_g_saida_inclinada_frente);
		this.typeExitBackImage = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tipo_tulipa_h_saida_inclinada_tras);
		this.typeCrossImage = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tipo_tulipa_i_cruzamento);

		// All nine type images share one listener, which tells them apart only by view id, through
		// TulipaType.fromViewId.
		this.typeStraightImage.setOnClickListener(this.typeClickListener);
		this.typeTImage.setOnClickListener(this.typeClickListener);
		this.typeYImage.setOnClickListener(this.typeClickListener);
		this.typeSImage.setOnClickListener(this.typeClickListener);
		this.typeCurveImage.setOnClickListener(this.typeClickListener);
		this.typeExit90Image.setOnClickListener(this.typeClickListener);
		this.typeExitForwardImage.setOnClickListener(this.typeClickListener);
		this.typeExitBackImage.setOnClickListener(this.typeClickListener);
		this.typeCrossImage.setOnClickListener(this.typeClickListener);

		this.directionButton = (FrameButton) this.popupView.findViewById(R.id.idPopSelectTulipa_grupo_filtro_tulipa_sentido);
		this.directionRightImage = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tulipa_sentido_direita);
		this.directionLeftImage = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tulipa_sentido_esquerda);
		this.directionForwardImage = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tulipa_sentido_frente);

		this.directionRightImage.setOnClickListener(this.directionClickListener);
		this.directionLeftImage.setOnClickListener(this.directionClickListener);
		this.directionForwardImage.setOnClickListener(this.directionClickListener);

		this.styleButton = (FrameButton) this.popupView.findViewById(R.id.idPopSelectTulipa_grupo_filtro_tulipa_estilo);
		this.styleParallelImage = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tulipa_estilo_linhas_paralelas);
		this.styleSmoothImage = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tulipa_estilo_linhas_lisas);
		this.styleDashedImage = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tulipa_estilo_linhas_tremidas);

		this.styleParallelImage.setOnClickListener(this.styleClickListener);
		this.styleSmoothImage.setOnClickListener(this.styleClickListener);
		this.styleDashedImage.setOnClickListener(this.styleClickListener);

		// The modifier group works like the type group: ten images, one shared listener, with the
		// value chosen by view id.
		this.modifierButton = (FrameButton) this.popupView.findViewById(R.id.idPopSelectTulipa_grupo_filtro_modificador);
		this.modifierImageA = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tipo_modificador_a);
		this.modifierImageB = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tipo_modificador_b);
		this.modifierImageC = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tipo_modificador_c);
		this.modifierImageD = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tipo_modificador_d);
		this.modifierImageE = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tipo_modificador_e);
		this.modifierImageF = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tipo_modificador_f);
		this.modifierImageG = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tipo_modificador_g);
		this.modifierImageH = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tipo_modificador_h);
		this.modifierImageI = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tipo_modificador_i);
		this.modifierImageJ = (ImageView) this.popupView.findViewById(R.id.idPopSelectTulipa_img_tipo_modificador_j);

		this.modifierImageA.setOnClickListener(this.modifierClickListener);
		this.modifierImageB.setOnClickListener(this.modifierClickListener);
		this.modifierImageC.setOnClickListener(this.modifierClickListener);
		this.modifierImageD.setOnClickListener(this.modifierClickListener);
		this.modifierImageE.setOnClickListener(this.modifierClickListener);
		this.modifierImageF.setOnClickListener(this.modifierClickListener);
		this.modifierImageG.setOnClickListener(this.modifierClickListener);
		this.modifierImageH.setOnClickListener(this.modifierClickListener);
		this.modifierImageI.setOnClickListener(this.modifierClickListener);
		this.modifierImageJ.setOnClickListener(this.modifierClickListener);

		this.allButton = (FitTextView) this.popupView.findViewById(R.id.idPopSelectTulipa_Todos);
		this.continueButton = (FitTextView) this.popupView.findViewById(R.id.idPopSelectTulipa_Continua);
		this.cancelButton = (FitTextView) this.popupView.findViewById(R.id.idPopSelectTulipa_Botao_Cancelar);

		this.tulipaGrid = (GridView) this.popupView.findViewById(R.id.idPopSelectTulipa_grid_view_Tulipas);

		// Load the main thumbnails
		Cursor tulipaCursor = this.tulipaDatabase.queryMainImages();
		this.tulipaAdapter = new LibraryGridAdapter(this.context, tulipaCursor, 0, this.layoutConfig, imageClickListener, imageLongClickListener);
		this.tulipaGrid.setAdapter(this.tulipaAdapter);
		this.tulipaAdapter.notifyDataSetChanged();

		this.allButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opTeclaComum);
				clearFilters();
			}
		});

		this.continueButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opTeclaComum);
				continuePopup();
			}
		});

		// Cancel plays its own feedback event, unlike the common key sound used by the other
		// buttons.
		this.cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opTecCancelar);
				cancelPopup();
			}
		});
	}

	/**
	 * The view tag is read as the grid position of the tapped thumbnail. Any exception from
	 * selectTulipa or confirmSelection is shown as a yellow message with its text; if it is thrown
	 * before dismiss(), the popup stays open.
	 */
	private final View.OnClickListener imageClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			int position = (Integer) v.getTag();

			try {
				SoundController.play(SoundCue.ALARME_C_2MR);
				selectTulipa(position);
				confirmSelection();

			} catch (Exception e) {
				Dialogs.showYellowMessage(context, "Falha na inserção da imagem e=" + e.getMessage(), null);
			}
		}
	};

	@SuppressWarnings("unused")
	private final View.OnLongClickListener imageLongClickListener = new View.OnLongClickListener() {
		public boolean onLongClick(View v) {
			int roadBook_index = (Integer) v.getTag();

			try {
				Dialogs.showStaticMessage("Long click não tem função");

			} catch (Exception e) {
				Dialogs.showYellowMessage(TulipaPopup.this.context, "Falha na inserção da imagem", null);
			}
			return true;
		}
	};

	/**
	 * The grid item is cast to Cursor, so the adapter must return its cursor positioned on the row
	 * at that position. Both image blobs are copied into selectedTulipa, so show() must have
	 * created it. The stored usage counter is read and written back plus one, for example 4
	 * becomes 5, for the row id read by LibraryDatabase.readId.
	 */
	private void selectTulipa(int position) {
		Cursor cursor = (Cursor) this.tulipaGrid.getItemAtPosition(position);
		byte[] imgThumb = cursor.getBlob(cursor.getColumnIndex("LIB_TULIPA_IMG"));
		byte[] imgVector = cursor.getBlob(cursor.getColumnIndex("LIB_TULIPA_IMG_VETOR"));

		this.selectedTulipa.thumbData = imgThumb;
		this.selectedTulipa.imageData = imgVector;

		int newCount = cursor.getInt(cursor.getColumnIndex("LIB_CONTADOR_USO")) + 1;

		long id = LibraryDatabase.readId(cursor, "inc counter");
		this.tulipaDatabase.updateUsageCount(id, newCount);
	}

	/**
	 * Splits the cell into a bottom button strip, a filter band at the top and the grid between
	 * them. Here gap is 10 mm in pixels. For a 1000x800 cell with gap 100, the strip runs from y
	 * 680 to 800 (1.2 gaps), the filter band from 0 to 400 (40% of the width) and the grid from
	 * 400 to 680 before its margin. legendMargin is 20 and tightGap is 10.
	 */
	private void computeLayout(Rect cell) {
		Point iconSize = DisplayUtils.millimetresToPixels(10.0f, this.context);
		int gap = iconSize.x;

		Rect masterRect = new Rect(0, 0, 0, 0);

		Rect allRect = new Rect(0, 0, 0, 0);

		Rect rowAll = new Rect(0, 0, 0, 0);
		Rect rowCenter = new Rect(0, 0, 0, 0);
		Rect rowBottom = new Rect(0, 0, 0, 0);

		// Every rectangle is created anew, so nothing from an earlier layout carries over,
		// including rectContinue in the non-split case.
		this.rectGrid = new Rect(0, 0, 0, 0);

		this.rectAll = new Rect(0, 0, 0, 0);
		this.rectContinue = new Rect(0, 0, 0, 0);
		this.rectCancel = new Rect(0, 0, 0, 0);

		this.rectModifier = new Rect(0, 0, 0, 0);
		this.rectType = new Rect(0, 0, 0, 0);
		this.rectDirection = new Rect(0, 0, 0, 0);
		this.rectStyle = new Rect(0, 0, 0, 0);

		int legendMargin = (int) (gap * 0.2f);
		int tightGap = (int) (gap * 0.1f);

		masterRect.set(cell);
		masterRect.top = masterRect.bottom - (int) (gap * 1.2f);

		// In split mode, cancel and continue share the strip, and cancel loses legendMargin on its
		// right as a gap between them.
		if (this.useSplitLayout) {
			RectUtils.splitHorizontalPair(this.rectCancel, 0.45f, this.rectContinue, masterRect, 0.0f, true);
			RectUtils.shrinkRight(this.rectCancel, legendMargin);
		} else {
			this.rectCancel.set(masterRect);
		}

		allRect.set(cell);
		allRect.bottom = cell.top + (int) ((float) cell.width() * 0.40f);

		int gridTop = allRect.bottom;

		this.rectGrid.set(cell);
		this.rectGrid.top = gridTop;
		this.rectGrid.bottom = masterRect.top;

		RectUtils.shrinkAll(this.rectGrid, legendMargin);

		RectUtils.splitThreeRows(rowAll, rowCenter, 0.33333f, rowBottom, allRect, true);
		RectUtils.shrinkAll(rowAll, tightGap);
		RectUtils.shrinkAll(rowCenter, tightGap);
		RectUtils.shrinkAll(rowBottom, tightGap);

		// --- espalha as caixas nas linhas

		Rect tempRect = new Rect();
		RectUtils.splitHorizontalPair(this.rectAll, 0.35f, tempRect, rowAll, 0.0f, true);
		RectUtils.splitHorizontalPair(this.rectStyle, 0.5f, this.rectDirection, tempRect, 0.0f, true);

		RectUtils.shrinkRight(this.rectAll, tightGap);
		RectUtils.shrinkRight(this.rectStyle, tightGap);

		this.rectModifier.set(rowBottom);
		this.rectType.set(rowCenter);
	}

	private View.OnClickListener modifierClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			SoundController.playFeedback(FeedbackEvent.opTeclaComum);
			onModifierClicked(v);
		}
	};

	private View.OnClickListener typeClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			SoundController.playFeedback(FeedbackEvent.opTeclaComum);
			onTypeClicked(v);
		}
	};

	private View.OnClickListener directionClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			SoundController.playFeedback(FeedbackEvent.opTeclaComum);
			onDirectionClicked(v);
		}
	};

	private View.OnClickListener styleClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			SoundController.playFeedback(FeedbackEvent.opTeclaComum);
			onStyleClicked(v);
		}
	};

	/**
	 * Highlights the tapped image within its group, maps the view id to a type value and requeries
	 * with all four current filters. The other three handlers below follow the same steps for
	 * their own group.
	 */
	private void onTypeClicked(View v) {
		this.typeButton.selectView(v);
		int id = v.getId();

		this.typeFilter = TulipaType.fromViewId(id);
		this.applyFilters(this.typeFilter, this.directionFilter, this.modifierFilter, this.styleFilter);
	}

	private void onModifierClicked(View v) {
		this.modifierButton.selectView(v);
		int id = v.getId();

		this.modifierFilter = ModifierFilter.fromViewId(id);
		this.applyFilters(this.typeFilter, this.directionFilter, this.modifierFilter, this.styleFilter);
	}

	private void onDirectionClicked(View v) {
		this.directionButton.selectView(v);
		int id = v.getId();

		this.directionFilter = DirectionFilter.fromViewId(id);
		this.applyFilters(this.typeFilter, this.directionFilter, this.modifierFilter, this.styleFilter);
	}

	private void onStyleClicked(View v) {
		this.styleButton.selectView(v);
		int id = v.getId();

		this.styleFilter = StyleFilter.fromViewId(id);
		this.applyFilters(this.typeFilter, this.directionFilter, this.modifierFilter, this.styleFilter);
	}

	private void clearFilters() {
		this.modifierButton.selectView(null);
		this.directionButton.selectView(null);
		this.typeButton.selectView(null);
		this.styleButton.selectView(null);

		this.modifierFilter = ModifierFilter.CTE_tipo_modificador_TODOS;
		this.directionFilter = DirectionFilter.CTE_tulipa_sentido_TODOS;
		this.styleFilter = StyleFilter.CTE_tulipa_estilo_TODOS;
		this.typeFilter = TulipaType.CTE_tipo_tulipa_TODOS;

		this.applyFilters(this.typeFilter, this.directionFilter, this.modifierFilter, this.styleFilter);
	}

	/**
	 * The listener receives the popup's own TileItem object. A later show() assigns a new object
	 * instead of changing this one, so the receiver can keep it.
	 */
	private void confirmSelection() {
		this.listener.onCenterSelected(this.selectedTulipa);
		this.popupWindow.dismiss();
	}

	private void continuePopup() {
		this.listener.onConfirmed();
		this.popupWindow.dismiss();
	}

	private void cancelPopup() {
		this.listener.onCancelled();
		this.popupWindow.dismiss();
	}

	/**
	 * Steps popupState forward with true and reapplies its styles. It needs popupState, so it
	 * works only after show() has run.
	 */
	public void onDismissed() {
		this.popupState.step(true);
		this.popupState.applyAllStyles();
	}

	public void show(DisplayMetrics newMetrics, boolean useLayout, Cursor seedCursor, ReadyListener readyListener) {
		// The window is resized to the metrics passed to this call, so a screen-size change
		// between calls is picked up before layout.
		this.metrics = newMetrics;
		this.popupWindow.setWidth(this.metrics.widthPixels);
		this.popupWindow.setHeight(this.metrics.heightPixels);
		this.listener = readyListener;
		this.useSplitLayout = useLayout;

		// seedCursor must already be on a row with an _id column; only that id is copied, as
		// stamp.
		this.selectedTulipa = new TileItem();
		this.selectedTulipa.stamp = seedCursor.getInt(seedCursor.getColumnIndex("_id"));

		Drawable buttonGreen = this.context.getResources().getDrawable(R.drawable.btn_slice_base_100_verde);
		Drawable buttonSilver = this.context.getResources().getDrawable(R.drawable.btn_slice_base_100_branco);
		Drawable buttonRed = this.context.getResources().getDrawable(R.drawable.btn_slice_base_100_vermelho);
		Drawable buttonBlue = this.context.getResources().getDrawable(R.drawable.btn_slice_base_100_azul);

		// The layout works in popup coordinates from 0,0, which matches showAtLocation placing the
		// window at 0,0 with no gravity.
		Rect fullRect = new Rect(0, 0, this.metrics.widthPixels, this.metrics.heightPixels);
		Rect backgroundRect = new Rect(fullRect);

		// The rectangles read below are all set here, so this call has to come before any layout
		// params are built.
		this.computeLayout(fullRect);
		FrameLayout.LayoutParams bgLayout = LayoutRectConverter.toLayoutParams(backgroundRect);
		this.backgroundView.setLayoutParams(bgLayout);

		FrameLayout.LayoutParams layoutParams = LayoutRectConverter.toLayoutParams(this.rectAll);
		this.allButton.setLayoutParams(layoutParams);
		this.allButton.setBackgroundDrawable(buttonBlue);
		LayoutUtils.fitLapButton(this.allButton, "TODOS", this.rectAll, Color.BLACK);

		layoutParams = LayoutRectConverter.toLayoutParams(this.rectContinue);
		this.continueButton.setLayoutParams(layoutParams);
		this.continueButton.setBackgroundDrawable(buttonGreen);
		LayoutUtils.fitLapButton(this.continueButton, "CONTINUA", this.rectContinue, Color.BLACK);

		layoutParams = LayoutRectConverter.toLayoutParams(this.rectCancel);
		this.cancelButton.setLayoutParams(layoutParams);
		this.cancelButton.setBackgroundDrawable(buttonRed);
		LayoutUtils.fitLapButton(this.cancelButton, "ESC", this.rectCancel, Color.BLACK);

		// The column width is the grid width divided by the column count, minus gapWide. For a
		// grid 958 pixels wide and 4 columns, integer division gives 239, and gapWide is then
		// subtracted.
		int columns = AppConfig.getInstance().getTulipaGridColumns();
		layoutParams = LayoutRectConverter.toLayoutParams(this.rectGrid);
		this.tulipaGrid.setLayoutParams(layoutParams);

		layoutParams = LayoutRectConverter.toLayoutParams(this.rectGrid);
		this.tulipaGrid.setLayoutParams(layoutParams);
		this.tulipaGrid.setNumColumns(columns);
		this.tulipaGrid.setColumnWidth((this.rectGrid.width() / columns) - this.layoutConfig.gapWide);
		this.tulipaGrid.setVerticalSpacing(this.layoutConfig.gapNarrowY);
		this.tulipaGrid.setHorizontalSpacing(this.layoutConfig.gapNarrowX);

		// The adapter is given the same bounds and column count as the grid, which it uses to size
		// its cells.
		this.tulipaAdapter.setCellBounds(this.rectGrid);
		this.tulipaAdapter.setColumns(columns);

		// The backgrounds are loaded again before each group, so each FrameButton gets its own
		// Drawable objects. The style group uses a different border from the other three.
		Drawable modifierBackground = this.context.getResources().getDrawable(R.drawable.border_circle_laranja_escuro);
		Drawable imageBackground = this.context.getResources().getDrawable(R.drawable.border_circle_branco_gelo);

		layoutParams = LayoutRectConverter.toLayoutParams(this.rectModifier);
		this.modifierButton.setLayoutParams(layoutParams);
		this.modifierButton.setBackgrounds(modifierBackground, imageBackground);
		this.modifierButton.setLayout(this.rectModifier, true, 0.1f, 0.17f);

		modifierBackground = this.context.getResources().getDrawable(R.drawable.border_circle_laranja_escuro);
		imageBackground = this.context.getResources().getDrawable(R.drawable.border_circle_branco_gelo);

		layoutParams = LayoutRectConverter.toLayoutParams(this.rectDirection);
		this.directionButton.setLayoutParams(layoutParams);
		this.directionButton.setBackgrounds(modifierBackground, imageBackground);
		this.directionButton.setLayout(this.rectDirection, true, 0.1f, 0.17f);

		modifierBackground = this.context.getResources().getDrawable(R.drawable.border_circle_amarelo_linha);
		imageBackground = this.context.getResources().getDrawable(R.drawable.border_circle_branco_gelo);

		layoutParams = LayoutRectConverter.toLayoutParams(this.rectStyle);
		this.styleButton.setLayoutParams(layoutParams);
		this.styleButton.setBackgrounds(modifierBackground, imageBackground);
		this.styleButton.setLayout(this.rectStyle, true, 0.1f, 0.17f);

		modifierBackground = this.context.getResources().getDrawable(R.drawable.border_circle_laranja_escuro);
		imageBackground = this.context.getResources().getDrawable(R.drawable.border_circle_branco_gelo);

		layoutParams = LayoutRectConverter.toLayoutParams(this.rectType);
		this.typeButton.setLayoutParams(layoutParams);
		this.typeButton.setBackgrounds(modifierBackground, imageBackground);
		this.typeButton.setLayout(this.rectType, true, 0.1f, 0.17f);

		// botões com área vazia não são exibidos
		this.allButton.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(this.rectAll)));
		this.continueButton.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(this.rectContinue)));
		this.cancelButton.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(this.rectCancel)));

		// popupState is created after the layout and before the window is shown, so onDismissed,
		// hide and handleBack always see this call's instance.
		this.popupState = new ButtonCycler(this.context, buttonSilver, 0);

		// setFocusable(false) replaces the true given to the constructor. It is set before
		// showAtLocation because PopupWindow applies focusability when the window is shown.
		this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
		this.popupWindow.setFocusable(false);
		this.popupWindow.showAtLocation(this.popupView, Gravity.NO_GRAVITY, 0, 0);
		// Each show() starts with no filters, whatever was chosen in the previous session, and
		// moves the grid from the main-images cursor to the unfiltered query.
		this.clearFilters();
		this.modifierButton.selectView(null);
	}

	private void applyFilters(TulipaType text, DirectionFilter direction, ModifierFilter style, StyleFilter count) {
		String desc_tulipa = "";
		String str_query = "";

		if (!text.equals(TulipaType.CTE_tipo_tulipa_TODOS)) {
			desc_tulipa = "(LIB_TULIPA_TIPO=" + text.getCode() + ")";
		}

		str_query = desc_tulipa;

		if (!direction.equals(DirectionFilter.CTE_tulipa_sentido_TODOS)) {
			// The isNullOrEmpty check adds " and " only when a term already exists, so the string
			// never starts with a connector.
			if (!StringUtils.isNullOrEmpty(str_query))
				str_query = str_query + " and ";
			str_query = str_query + "(LIB_TULIPA_SENTIDO=" + direction.getCode() + ")";
		}

		if (!style.equals(ModifierFilter.CTE_tipo_modificador_TODOS)) {
			if (!StringUtils.isNullOrEmpty(str_query))
				str_query = str_query + " and ";
			str_query = str_query + "(LIB_GRUPO_MODIFICADOR=" + style.getCode() + ")";
		}

		if (!count.equals(StyleFilter.CTE_tulipa_estilo_TODOS)) {
			if (!StringUtils.isNullOrEmpty(str_query))
				str_query = str_query + " and ";
			str_query = str_query + "(LIB_TULIPA_ESTILO=" + count.getCode() + ")";
		}

		// The new cursor replaces the adapter's current one, and the grid scrolls back to its
		// first item so the new results show from the top.
		Cursor tulipaCursor = this.tulipaDatabase.queryImages(str_query);
		this.tulipaAdapter.changeCursor(tulipaCursor);

		this.tulipaGrid.setSelection(0);
		this.tulipaAdapter.notifyDataSetChanged();
		this.tulipaAdapter.notifyDataSetInvalidated();
	}

	/**
	 * Steps popupState with false, the counterpart of onDismissed, and reapplies its styles.
	 */
	public void hide() {
		this.popupState.step(false);
		this.popupState.applyAllStyles();
	}

	/**
	 * Index 0 acts like ESC and index 1 like CONTINUA. Any other index leaves the popup open and
	 * calls nothing.
	 */
	public void handleBack() {
		if (this.popupState.getIndex() == 0)
			this.cancelPopup();
		else if (this.popupState.getIndex() == 1)
			this.continuePopup();
	}

	/**
	 * Pausing and stopping both report onCancelled, so a pause followed by a stop reports it
	 * twice.
	 */
	public void onHostPaused() {
		this.cancelAndDismiss();
	}

	public void onHostStopped() {
		this.cancelAndDismiss();
	}

	/**
	 * Calls onCancelled even when the popup is not showing. In that case dismiss() does nothing, so
	 * onOpened is not called.
	 */
	public void cancelAndDismiss() {
		this.cancelPopup();
	}

	/**
	 * Reports false when the window is null or when asking it throws, so callers get an answer
	 * without handling exceptions.
	 */
	public boolean isShowing() {
		try {
			if (this.popupWindow != null)
				return this.popupWindow.isShowing();
		} catch (Exception e) {
		}
		return false;
	}
}
