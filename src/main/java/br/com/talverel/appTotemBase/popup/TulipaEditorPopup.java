/*
 * Implements a full-screen popup that edits one roadbook row, read from a Cursor, through a
 * working TileItem. The constructor inflates the layout, looks up every view, wires the listeners
 * and gives both library grids their first cursors. Each show() then lays out the rectangles,
 * copies the row's columns, images and modifier regions into mTulipaData, and opens one panel:
 * tulipa drawing, data, PC or the tulipa selector. Library clicks, freehand pens, the numeric and
 * text editors and the toggles all write into mTulipaData. OK stores the freehand bitmaps and
 * modifier positions and hands the item to the CursorListener, and every dismissal also calls its
 * onOpened().
 */
package br.com.talverel.appTotemBase.popup;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ToggleButton;

import br.com.talverel.VwCustom.FrameButton;
import br.com.talverel.VwCustom.ImageViewDobleTapMove;
import br.com.talverel.VwCustom.FreehandView;
import br.com.talverel.VwCustom.TriggerListener;
import br.com.talverel.VwCustom.ViewState;
import br.com.talverel.VwTotLib.DrawableStyles;
import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.VwTotLib.VisibilityUtil;
import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.layout.MainScreenLayout;
import br.com.talverel.appTotemBase.calibration.AferFormatter;
import br.com.talverel.appTotemBase.calibration.AferMath;
import br.com.talverel.cteIniFile.EnumPaintCor;
import br.com.talverel.cteIniFile.EnumPaintPen;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.dialog.EntradaListener;
import br.com.talverel.display.CloseAction;
import br.com.talverel.display.EdicaoListener;
import br.com.talverel.display.EditMode;
import br.com.talverel.display.EditorState;
import br.com.talverel.display.KeyAction;
import br.com.talverel.display.KeyLayout;
import br.com.talverel.display.NumericEditor;
import br.com.talverel.tulipa.ModifierFilter;
import br.com.talverel.tulipa.StyleFilter;
import br.com.talverel.tulipa.DirectionFilter;
import br.com.talverel.tulipa.TulipaType;
import br.com.talverel.bitmaps.BitmapUtils;
import br.com.talverel.widgets.ClickOrigin;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.library.LibraryDatabase;
import br.com.talverel.library.CursorReader;
import br.com.talverel.library.GifBitmapDecoder;
import br.com.talverel.library.ImageRegion;
import br.com.talverel.library.LibraryGridAdapter;
import br.com.talverel.library.RoadbookDatabase;
import br.com.talverel.library.TileItem;
import br.com.talverel.library.TripMath;
import br.com.talverel.library.TypeLabels;
import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.sound.SoundCue;
import br.com.talverel.layout.ScreenLayouts;
import br.com.talverel.timeformat.Duration;
import br.com.talverel.ui2.ButtonDrawables;
import br.com.talverel.ui2.LayoutUtils;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.util.StringUtils;
import br.com.talverel.util.TimeConvert;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One instance can be shown many times: the views, listeners and adapters come from the
 * constructor, while each show() rebuilds the layout rectangles and creates a new TileItem.
 */
public class TulipaEditorPopup {
	private DisplayMetrics mMetrics;
	private Context mContext;
	private PopupWindow mPopup;
	private View mPopupView;

	// Componentes de botoes toolbar
	private View mFundoView;

	private FitTextView mObsRefField;
	private View mTipoTrcView;

	private FitTextView mObsPcField;

	private FitTextView mPcNumField;
	private FitTextView mWptNumField;

	private FitTextView mNomeRefField;

	private FrameButton mTipoTrcGroup;
	private ImageView mTipoVelIcon;

	private ImageView mTipoDeslocIcon;
	private ImageView mTipoNeutroIcon;
	private ImageView mTipoADefinirIcon;
	private ImageView mTipoNaoEhInicioIcon;

	private FitTextView mDummyText;

	private FitTextView mVelField;

	private FitTextView mKmRefField;
	private FitTextView mKmPcField;

	private FitTextView mKmConfRefField;
	private FitTextView mKmConfPcField;

	private FrameButton mCurecaGroup;
	private ImageView mCurecaZeroIcon;
	private ImageView mCurecaHumIcon;
	private ImageView mCurecaDoisIcon;

	private ImageView mCurecaTresIcon;

	private ToggleButton mAferToggle;
	private ToggleButton mZerarToggle;

	private FrameButton mToolsGroup;
	private FrameButton mCorCanetaGroup;
	private ImageView mCanetaVermelhaIcon;

	private ImageView mCanetaPretaIcon;

	private FrameButton mQualGridGroup;
	private ImageView mGridTulipaIcon;
	private ImageView mGridModificadorIcon;

	private ImageView mFrameTulipaBtn;

	private ImageView mFrameDadosBtn;
	private ImageView mFramePcBtn;
	private ImageView mFotoBtn;
	private ImageView mAudioBtn;

	private ImageView mDeletarBtn;

	private FrameLayout mContainerTulipaGrafica;
	private FrameLayout mContainerDados;
	private FrameLayout mContainerPc;
	private FrameLayout mContainerSeletor;

	private FrameButton mTulipaVsDadoGroup;

	// Botoes FILTROS - Selecao de Tulipas
	public FrameButton mFiltroTipoGroup;

	public ImageView mTipoAIcon;
	public ImageView mTipoBIcon;
	public ImageView mTipoCIcon;
	public ImageView mTipoDIcon;
	public ImageView mTipoEIcon;

	public ImageView mTipoFIcon;
	public ImageView mTipoGIcon;
	public ImageView mTipoHIcon;
	public ImageView mTipoIIcon;

	public FrameButton mSentidoGroup;
	public ImageView mSentidoDireitaIcon;
	public ImageView mSentidoEsquerdaIcon;
	public ImageView mSentidoFrenteIcon;

	public FrameButton mEstiloGroup;
	public ImageView mEstiloParalelasIcon;
	public ImageView mEstiloLisasIcon;
	public ImageView mEstiloTremidasIcon;

	private FrameButton mModFilterSeletorGroup;

	private ImageView mModSeletorAIcon;
	private ImageView mModSeletorBIcon;
	private ImageView mModSeletorCIcon;
	private ImageView mModSeletorDIcon;
	private ImageView mModSeletorEIcon;
	private ImageView mModSeletorFIcon;
	private ImageView mModSeletorGIcon;
	private ImageView mModSeletorHIcon;
	private ImageView mModSeletorIIcon;
	private ImageView mModSeletorJIcon;

	// Botoes FILTROS - Selecao Modificadores
	private FrameButton mModFilterGroup;

	private ImageView mModFilterAIcon;
	private ImageView mModFilterBIcon;
	private ImageView mModFilterCIcon;
	private ImageView mModFilterDIcon;
	private ImageView mModFilterEIcon;
	private ImageView mModFilterFIcon;
	private ImageView mModFilterGIcon;

	private ImageView mModFilterHIcon;
	private ImageView mModFilterIIcon;
	private ImageView mModFilterJIcon;

	// Botoes popup
	private FitTextView mBtnOk;
	private FitTextView mBtnContinua;
	private FitTextView mBtnCancelar;
	private FitTextView mBtnTodos;

	private FitTextView mBtnCancelarSeletor;

	private View mFundoEditorView;

	private FrameLayout mTulipaEditorContainer;

	private GridView mModGrid;

	private LibraryGridAdapter mModAdapter;

	private GridView mTulipaGrid;

	private LibraryGridAdapter mTulipaAdapter;

	// Componentes imagens
	private ImageView mGifImage;

	private ImageView mMaoLivreDescarteImg;

	private ImageView mMaoLivreValidoImg;

	private FreehandView mFreehandValido;

	private FreehandView mFreehandDescarte;

	private ImageViewDobleTapMove mModificadorA;
	private ImageViewDobleTapMove mModificadorB;
	private ImageViewDobleTapMove mModificadorC;

	// ---------------- Dados

	private CursorListener mCallback;

	/**
	 * Working copy of the edited row, created anew in each show() and mutated by every handler.
	 * The column mapping set in show(): width is RBE_TRC_TIPO, height is RBE_TRC_VEL_MEDIA_1_CASA,
	 * offsetX is RBE_TRC_TNT_TDL_CENT, offsetY is RBE_CURECA_QTDE, selected is RBE_EH_AFER,
	 * enabled is RBE_ZERA_HODOM, level is RBE_HODOMETRO, scale is RBE_CONF_HODOM_APARENTE_DECIMAL,
	 * title is RBE_OBS, subtitle is RBE_NOME_REF, sourceX is RBE_PC_NUM_DIG and sourceY is
	 * RBE_PC_WPT_NUM_DIG.
	 */
	private TileItem mTulipaData;

	/**
	 * Row being edited, kept from show(); the photo and audio buttons hand this same cursor back
	 * to the callback.
	 */
	private Cursor mCursor;

	private final RoadbookDatabase mTulipaRepo;

	private Bitmap mDefaultBitmap;

	private final MainScreenLayout mResources;

	private CaptureDialog mSyncDialog;

	private ButtonCycler mSummaryPanel;

	private LibraryDatabase mLibrary;

	/**
	 * Copy of sourceY (the WPT number) taken in show(), so onOkClick can tell the callback whether
	 * the WPT number was changed during this edit.
	 */
	private int mIndexGen;

	/**
	 * Drives only the modifier grid through reloadModifierGrid; the four filters below combine
	 * into the tulipa grid query. Each *_TODOS value means "no constraint" and adds nothing to the
	 * WHERE clause.
	 */
	private ModifierFilter mModifierGroupFilter = ModifierFilter.CTE_tipo_modificador_TODOS;
	private TulipaType mTulipaTypeFilter = TulipaType.CTE_tipo_tulipa_TODOS;

	private DirectionFilter mSentidoFilter = DirectionFilter.CTE_tulipa_sentido_TODOS;
	private ModifierFilter mModifierFilter = ModifierFilter.CTE_tipo_modificador_TODOS;

	private StyleFilter mEstiloFilter = StyleFilter.CTE_tulipa_estilo_TODOS;

	/**
	 * Chooses the footer in layoutEditor: true gives ESC, CONTINUA and OK, false gives only ESC
	 * and OK, in which case mRectContinua stays empty and show() hides the CONTINUA button.
	 */
	private boolean mCompactLayout;

	/**
	 * Created on first use by any numeric editor or by startSync, then reused for every later
	 * edit.
	 */
	private NumericEditor numericEditor = null;

	/**
	 * Freehand images already saved in the row, loaded in show(); saveTulipaBitmaps draws the new
	 * strokes over them, and deleteTulipaModifiers sets both to null so only new strokes are kept.
	 */
	private Bitmap mFreeDescarteBitmap;

	private Bitmap mGifBitmap;

	// ------------------ Area de display da tulipa (area editor)
	private Rect mRectTulipa;
	// ------------------ Area do editor (tulipa+botoes)
	private Rect mRectEditor;

	/**
	 * All the mRect* fields are rebuilt on every show() by layoutEditor and layoutSeletor. A
	 * rectangle that stays empty (0,0,0,0) makes show() hide the view placed in it.
	 */
	private Rect mRectFilterModificador;
	private Rect mRectFilterTipo;
	private Rect mRectFilterSentido;
	private Rect mRectFilterEstilo;
	private Rect mRectZerar;

	private Rect mRectGridModificador;
	private Rect mRectGridTulipa;

	private Rect mRectObs;
	private Rect mRectObsPc;
	private Rect mRectNomeRef;

	private Rect mRectWpt;
	private Rect mRectPcNum;
	// -------------------------------
	private Rect mRectOk;
	private Rect mRectContinua;
	private Rect mRectEsc;

	private Rect mRectFilterSeletor;
	private Rect mRectCancelar;
	private Rect mRectTodos;

	// Toolbar que fica no canto superior do container
	private Rect mRectToolsTop;
	private Rect mRectCorCaneta;
	private Rect mRectQualGrid;
	private Rect mRectHeader;
	private Rect mRectDataContainer;
	private Rect mRectSelectorContainer;

	private Rect mRectRefField;
	private Rect mRectSentidoLabel;
	private Rect mRectTypeLegend;

	private Rect mRectHodometro;
	private Rect mRectHodomConferencia;

	private Rect mRectPcHodometro;
	private Rect mRectPcHodomConferencia;

	private Rect mRectCureca;
	private Rect mRectAfer;
	/**
	 * Adds the tapped library modifier to the tulipa; any exception, including a bad tag or
	 * cursor, ends in a red message.
	 */
	private OnClickListener mModifierClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				SoundController.play(SoundCue.ALARME_E_2F);
				// The listener expects the tapped view's tag to be an Integer grid position, which
				// it uses to fetch that row from the grid's current cursor.
				int pos = (Integer) v.getTag();
				Cursor cursor = (Cursor) mModGrid.getItemAtPosition(pos);

				addModifierFromCursor(cursor);
			} catch (Exception e) {
				Dialogs.showRedMessage(mContext, "Falha. Não foi possível copiar imagem!", null);
			}
		}
	};

	/**
	 * A short tap inserts a library tulipa only when the entry has no valid tulipa image yet
	 * (replace = false); on success the view changes to the drawing editor with the modifier grid.
	 */
	private final OnClickListener mTulipaClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			int pos = (Integer) v.getTag();
			try {
				if (insertTulipaFromLibrary(false, pos)) {
					showTulipaEditor();
				}
			} catch (Exception e) {
				Dialogs.showRedMessage(mContext, "Falha na inserção da imagem", null);
			}
		}
	};

	/**
	 * A long press calls the same insertion with replace = true, so it overwrites an existing
	 * tulipa image.
	 */
	private final OnLongClickListener mTulipaLongClick = new OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			int pos = (Integer) v.getTag();
			try {
				if (insertTulipaFromLibrary(true, pos)) {
					showTulipaEditor();
				}
			} catch (Exception e) {
				Dialogs.showRedMessage(mContext, "Falha na inserção da imagem", null);
			}

			// Returning true marks the long press as consumed, so Android does not also deliver
			// the normal click, which would refuse the insertion.
			return true;
		}

	};

	/**
	 * Modifier-group icons in the drawing editor: the view id picks the ModifierFilter, and the
	 * modifier grid is queried again with it.
	 */
	private OnClickListener mModifierFilterClick = new OnClickListener() {
		@Override
		public void onClick(View view) {
			SoundController.playFeedback(FeedbackEvent.opTeclaComum);

			mModFilterGroup.selectView(view);
			mModifierGroupFilter = ModifierFilter.fromViewId(view.getId());

			reloadModifierGrid(mModifierGroupFilter);
		}
	};

	/**
	 * The type, modifier-group, direction and style listeners below are shared by all icons of
	 * their group; each handler reads the tapped view's id to pick the filter value.
	 */
	private OnClickListener mTipoClick = new OnClickListener() {
		@Override
		public void onClick(View view) {
			SoundController.playFeedback(FeedbackEvent.opTeclaComum);

			onTipoTulipaSelected(view);
		}
	};

	private OnClickListener mModifierGroupClick = new OnClickListener() {
		@Override
		public void onClick(View view) {
			SoundController.playFeedback(FeedbackEvent.opTeclaComum);
			onModificadorFilterSelected(view);
		}
	};
	private OnClickListener mSentidoClick = new OnClickListener() {
		@Override
		public void onClick(View view) {
			SoundController.playFeedback(FeedbackEvent.opTeclaComum);
			onSentidoSelected(view);
		}
	};
	private OnClickListener mEstiloClick = new OnClickListener() {
		@Override
		public void onClick(View view) {
			SoundController.playFeedback(FeedbackEvent.opTeclaComum);
			onEstiloSelected(view);
		}
	};

	/**
	 * Opens the numeric editor for the average speed. height holds the value with one decimal, so
	 * the editor shows height / 10 and a confirmed value is multiplied back by 10: 453 is shown as
	 * 45, and confirming 45 stores 450.
	 */
	public void setupVelocityEditor() {
		if (numericEditor == null) {
			numericEditor = new NumericEditor(mContext, mMetrics, "Editor Main");
		}

		int hvalAEditar = mTulipaData.height / 10;

		EditorState lEditorScreenStyle = ScreenLayouts.buildNumberEditor(mContext, mMetrics, "VELOCIDADE MEDIA");

		lEditorScreenStyle.setEditMode(EditMode.CTE_EDIT_SIMPLES_COM_INCDEC);
		lEditorScreenStyle.setKeyLayout(KeyLayout.CTE_TEC_A_NUMGDE_B_SIMPLESREDUZIDO);

		EdicaoListener lDiaClickTeclado = new EdicaoListener() {
			@Override
			public void onShow() {
			}

			@Override
			public void onValueConfirmed(final int aValor, final ClickOrigin aClickedOriginEnum, final Object aParam) {
				mTulipaData.height = aValor * 10;

				refreshVelocidadeLabel();
			}

			@Override
			public void onKey(KeyAction teclaEnum) {
			}

			@Override
			public void onClose(CloseAction aClosecomEnum, ClickOrigin aClickedOriginEnum) {
			}
		};

		// The "999" mask limits input to three digits, and refreshVelocidadeLabel redraws the
		// speed label only after the value is confirmed.
		numericEditor.open(hvalAEditar, "999", lEditorScreenStyle, -1, lDiaClickTeclado);
	}

	/**
	 * The code is posted to the grid's message queue so it runs after the grid has taken the new
	 * cursor; it scrolls back to the first item and then tells the adapter its data changed.
	 */
	private void resetGridScroll() {
		mModGrid.post(new Runnable() {
			@Override
			public void run() {
				mModGrid.setSelection(0);

				mModAdapter.notifyDataSetChanged();
				mModAdapter.notifyDataSetInvalidated();
			}
		});
	}

	/**
	 * Reads both image blobs and a 100x100 bitmap from the library row, puts them into the first
	 * free modifier slot and bumps the row's usage counter. If all three slots are in use, nothing
	 * is written and the counter is not changed.
	 */
	private void addModifierFromCursor(Cursor cursor) {
		byte[] imageModifier = cursor.getBlob(cursor.getColumnIndex("LIB_TULIPA_IMG"));
		byte[] vectorModifier = cursor.getBlob(cursor.getColumnIndex("LIB_TULIPA_IMG_VETOR"));
		Bitmap bitmap = null;
		// A failed bitmap decode is ignored and leaves bitmap null, so the modifier's blobs are
		// still stored while its view shows no image.
		try {
			bitmap = LibraryDatabase.loadBitmap(cursor, 100, 100);
		} catch (Throwable th) {
		}

		ImageRegion regionToUse = findFreeModifierSlot();
		if (regionToUse == null) {
			Dialogs.showRedMessage(mContext, "Desculpe, o sistema suporte até 3 modificadores!", null);
			return;
		}

		// Every new modifier gets the same starting region, with both coordinates from 0.6 to
		// 0.98, and is placed in the lower-right part of the tulipa until it is dragged.
		regionToUse.setRegion(new RectF(0.6f, 0.6f, 0.98f, 0.98f));
		regionToUse.setPrimaryData(vectorModifier);
		regionToUse.setSecondaryData(imageModifier);
		regionToUse.setBitmap(bitmap);

		refreshModifierView(regionToUse);

		// The counter and row id are read from the tapped row before reloadModifierGrid swaps the
		// adapter's cursor, because that row may not be reachable afterwards.
		int usageCount = cursor.getInt(cursor.getColumnIndex("LIB_CONTADOR_USO"));
		++usageCount;

		long lrowid = LibraryDatabase.readId(cursor, "inc mod count");
		mLibrary.updateUsageCount(lrowid, usageCount);

		reloadModifierGrid(mModifierGroupFilter);
	}

	/**
	 * Splits the screen into footer buttons, a header with tabs, and a data area shared by the
	 * drawing, data and PC panels, and fills every mRect* field. Each rectangle is reset to empty
	 * first, so a region the branches below do not set hides its view.
	 */
	private void layoutEditor(Rect screenRect) {
		// Every size in this layout is a fraction of oneInchPx, taken as the x of
		// millimetresToPixels(10.0f). Footer and header are each 0.8 of it, and the tulipa inset is a
		// tenth of it.
		int oneInchPx = DisplayUtils.millimetresToPixels(10.0f, mContext).x;
		boolean retrato = screenRect.height() > screenRect.width() ? true : false;

		Rect footerRect = new Rect();
		Rect contentRect = new Rect();
		Rect upperRect = new Rect();
		Rect editorRect = new Rect();
		Rect filtersRect = new Rect();
		Rect seletorRect = new Rect();
		ArrayList<Rect> lstRect = null;

		// ------------------ Area de display da tulipa (area editor)
		mRectTulipa = new Rect(0, 0, 0, 0);
		// ------------------ Area do editor (tulipa+botoes)
		mRectEditor = new Rect(0, 0, 0, 0);

		mRectFilterModificador = new Rect(0, 0, 0, 0);
		mRectFilterTipo = new Rect(0, 0, 0, 0);

		mRectFilterSentido = new Rect(0, 0, 0, 0);
		mRectFilterEstilo = new Rect(0, 0, 0, 0);
		mRectCorCaneta = new Rect(0, 0, 0, 0);

		mRectGridModificador = new Rect(0, 0, 0, 0);
		mRectGridTulipa = new Rect(0, 0, 0, 0);

		mRectObs = new Rect(0, 0, 0, 0);
		mRectObsPc = new Rect(0, 0, 0, 0);
		mRectNomeRef = new Rect(0, 0, 0, 0);

		mRectWpt = new Rect(0, 0, 0, 0);

		mRectPcNum = new Rect(0, 0, 0, 0);

		// ------------------ Botoes OK / Continua / ESC
		mRectOk = new Rect(0, 0, 0, 0);

		mRectContinua = new Rect(0, 0, 0, 0);
		mRectEsc = new Rect(0, 0, 0, 0);

		mRectFilterSeletor = new Rect(0, 0, 0, 0);
		mRectCancelar = new Rect(0, 0, 0, 0);
		mRectTodos = new Rect(0, 0, 0, 0);

		mRectToolsTop = new Rect(0, 0, 0, 0);
		mRectQualGrid = new Rect(0, 0, 0, 0);
		mRectHeader = new Rect(0, 0, 0, 0);
		mRectDataContainer = new Rect(0, 0, 0, 0);
		mRectSelectorContainer = new Rect(0, 0, 0, 0);
		mRectRefField = new Rect(0, 0, 0, 0);
		mRectSentidoLabel = new Rect(0, 0, 0, 0);
		mRectTypeLegend = new Rect(0, 0, 0, 0);
		mRectHodometro = new Rect(0, 0, 0, 0);
		mRectHodomConferencia = new Rect(0, 0, 0, 0);
		mRectPcHodometro = new Rect(0, 0, 0, 0);
		mRectPcHodomConferencia = new Rect(0, 0, 0, 0);
		mRectCureca = new Rect(0, 0, 0, 0);
		mRectAfer = new Rect(0, 0, 0, 0);
		mRectZerar = new Rect(0, 0, 0, 0);

		// ---------------------------------------
		final int gapInPx = (int) DisplayUtils.dpToPx(3.0f, mContext);
		// ---------------------------------------
		// 1) Area de BOTOES INFERIOR
		// ---------------------------------------
		footerRect.set(screenRect);
		// Worked example with oneInchPx = 100 on a 1280-pixel-tall screen: the footer runs from
		// 1200 to 1280 and the header from 0 to 80 minus the gap.
		footerRect.top = footerRect.bottom - (int) (0.8f * oneInchPx);
		// Compact layout splits the footer into ESC, CONTINUA and OK, with CONTINUA given gaps on
		// both sides. The normal layout gives ESC 0.3 of the width and OK the rest.
		if (mCompactLayout) {
			RectUtils.splitThreeColumns(mRectEsc, mRectContinua, 0.55f, mRectOk, footerRect, 0.0f, true);
			RectUtils.shrinkHorizontal(mRectContinua, gapInPx);
		} else {
			RectUtils.splitHorizontalPair(mRectEsc, 0.3f, mRectOk, footerRect, 0.0f, true);
			RectUtils.shrinkLeft(mRectOk, gapInPx);
		}

		// ---------------------------------------
		// Header, tabs e botoes acima da tulipa
		// ---------------------------------------
		mRectHeader.set(screenRect);
		mRectHeader.bottom = mRectHeader.top + (int) (0.8f * oneInchPx);
		RectUtils.shrinkBottom(mRectHeader, gapInPx);

		// ---------------------------------------
		// Prepara area EDITOR
		// ---------------------------------------
		mRectDataContainer.set(screenRect);
		// The data container fills the height between the header and the footer, less one gap
		// above the footer.
		mRectDataContainer.top = mRectHeader.bottom;
		mRectDataContainer.bottom = footerRect.top - gapInPx;

		contentRect.set(mRectDataContainer);
		// contentRect is moved to (0,0) because the rectangles cut from it are used inside the
		// containers, which show() places at mRectDataContainer.
		RectUtils.moveToOrigin(contentRect);
		RectUtils.shrinkAll(contentRect, gapInPx);

		// The content is cut twice: at 0.55 of its height into an upper part and the modifier
		// selector area, then the upper part at 0.8 into the tulipa editor and a strip below it
		// for the tool groups.
		RectUtils.splitVerticalPair(upperRect, 0.55f, seletorRect, contentRect, true);

		RectUtils.splitVerticalPair(mRectEditor, 0.8f, editorRect, upperRect, true);
		RectUtils.shrinkTop(editorRect, gapInPx);

		// The editor is made square so the tulipa drawing keeps its proportions, and mRectTulipa
		// is that square inset by a tenth of oneInchPx (10 px when oneInchPx is 100).
		RectUtils.makeSquare(mRectEditor);

		mRectTulipa.set(mRectEditor);
		RectUtils.shrinkAll(mRectTulipa, oneInchPx / 10);

		RectUtils.splitHorizontalPair(mRectToolsTop, 0.42857143f, filtersRect, editorRect, 0.0f, true);

		RectUtils.splitHorizontalPair(mRectCorCaneta, 0.5f, mRectQualGrid, filtersRect, 0.0f, true);
		// The selector area below the tools gets 0.18 of its height for the modifier-group filter
		// icons and the rest for the modifier grid.
		RectUtils.splitVerticalPair(mRectFilterModificador, 0.18f, mRectGridModificador, seletorRect, true);

		RectUtils.shrinkRight(mRectCorCaneta, gapInPx);
		RectUtils.shrinkRight(mRectToolsTop, gapInPx);

		// ---------------------------------------
		// Editor de dados padrao, tambem eh o seletor
		// ---------------------------------------
		mRectSelectorContainer.set(screenRect);
		// The tulipa selector uses the whole screen instead of the data area. This relies on
		// screenRect starting at (0,0), since show() passes the same rectangle as the selector
		// container's layout params.
		layoutSeletor(mRectSelectorContainer);
		{
			final Rect RECT0 = new Rect();
			final Rect RECT1 = new Rect();
			final Rect RECT2 = new Rect();

			lstRect = new ArrayList<Rect>();
			// The data panel uses seven equal rows of contentRect: rows 0 and 1 hold the
			// type/speed block, row 2 the cureca icons, row 3 the AFER/ZERAR toggles, row 4 the
			// REF note, row 5 the two odometers and row 6 the reference name.
			RectUtils.splitIntoRows(lstRect, 7, contentRect, false);

			// The type block spans two rows. The first half holds the segment-type icons and the
			// second the speed/time legend, both inset by one gap.
			RECT0.set(lstRect.get(0));
			RECT1.set(lstRect.get(1));
			mRectRefField.set(RECT0);
			mRectRefField.bottom = RECT1.bottom;

			RECT2.set(mRectRefField);
			RectUtils.shrinkAll(RECT2, gapInPx);
			RectUtils.splitVerticalPair(mRectSentidoLabel, 0.5f, mRectTypeLegend, RECT2, true);
			RectUtils.shrinkBottom(mRectTypeLegend, gapInPx);

			mRectCureca.set(lstRect.get(2));
			RectUtils.shrinkBottom(mRectCureca, gapInPx);

			// Row 3 is shrunk in place in the list before being split, so both toggles get the
			// lower gap.
			RectUtils.shrinkBottom(lstRect.get(3), gapInPx);

			RectUtils.splitHorizontalPair(mRectAfer, 0.5f, mRectZerar, lstRect.get(3), 0.0f, true);
			RectUtils.shrinkRight(mRectAfer, gapInPx);

			{
				// Observação REF
				mRectObs.set(lstRect.get(4));

				final Rect RECTMID = new Rect(lstRect.get(5));
				RectUtils.shrinkBottom(RECTMID, gapInPx);
				RectUtils.splitTwoColumns(mRectHodometro, mRectHodomConferencia, RECTMID, 0.0f, true);
				RectUtils.shrinkLeft(mRectHodomConferencia, gapInPx);
			}

			mRectNomeRef.set(lstRect.get(6));
			RectUtils.shrinkBottom(mRectNomeRef, gapInPx);

			// The PC panel is a separate container shown at another time, so it divides the same
			// contentRect again, this time into four rows: PC note, WPT number and the two PC
			// odometers.
			lstRect = new ArrayList<Rect>();
			RectUtils.splitIntoRows(lstRect, 4, contentRect, false);

			mRectObsPc.set(lstRect.get(0));

			mRectWpt.set(lstRect.get(1));
			RectUtils.shrinkBottom(mRectWpt, gapInPx);

			RectUtils.splitTwoColumns(mRectPcHodometro, mRectPcHodomConferencia, lstRect.get(2), 0.0f, true);
			RectUtils.shrinkLeft(mRectPcHodomConferencia, gapInPx);
		}
	}

	/**
	 * Lays out the full-screen tulipa selector: filter icons at the top, the library grid in the
	 * middle and CANCELAR at the bottom. Spacing is based on oneInchPx, with gaps of a tenth of
	 * it.
	 */
	private void layoutSeletor(Rect selectorRect) {
		int oneInchPx = DisplayUtils.millimetresToPixels(10.0f, mContext).x;
		Rect topRect = new Rect(0, 0, 0, 0);
		mRectGridTulipa = new Rect(0, 0, 0, 0);
		Rect bottomRect = new Rect(0, 0, 0, 0);
		Rect leftRect = new Rect(0, 0, 0, 0);
		Rect middleRect = new Rect(0, 0, 0, 0);
		Rect rightRect = new Rect(0, 0, 0, 0);
		mRectFilterSeletor = new Rect(0, 0, 0, 0);
		mRectFilterTipo = new Rect(0, 0, 0, 0);
		mRectFilterSentido = new Rect(0, 0, 0, 0);
		mRectTodos = new Rect(0, 0, 0, 0);
		mRectCancelar = new Rect(0, 0, 0, 0);
		int gapInPx = (int) (0.1f * oneInchPx);

		bottomRect.set(selectorRect);
		// The CANCELAR strip is 1.2 times oneInchPx tall, at the bottom of the selector.
		bottomRect.top = bottomRect.bottom - (int) (oneInchPx * 1.2f);
		mRectCancelar.set(bottomRect);

		topRect.set(selectorRect);
		// The filter band's height follows the selector's width, not its height: on an
		// 800-pixel-wide screen it is 320 px tall in either orientation.
		topRect.bottom = selectorRect.top + (int) (0.4f * selectorRect.width());

		// grid de tulipas entre os filtros e o botao cancelar
		mRectGridTulipa.set(selectorRect);
		mRectGridTulipa.top = topRect.bottom;
		mRectGridTulipa.bottom = bottomRect.top;
		// The tulipa grid fills the space between the filter band and CANCELAR, inset by 0.2 of
		// oneInchPx on every side.
		RectUtils.shrinkAll(mRectGridTulipa, (int) (0.2f * oneInchPx));

		RectUtils.splitThreeRows(leftRect, middleRect, 0.33333f, rightRect, topRect, true);
		RectUtils.shrinkAll(leftRect, gapInPx);
		RectUtils.shrinkAll(middleRect, gapInPx);
		RectUtils.shrinkAll(rightRect, gapInPx);

		Rect lowerLeftRect = new Rect();
		RectUtils.splitHorizontalPair(mRectTodos, 0.35f, lowerLeftRect, leftRect, 0.0f, true);
		RectUtils.splitHorizontalPair(mRectFilterEstilo, 0.5f, mRectFilterSentido, lowerLeftRect, 0.0f, true);
		RectUtils.shrinkRight(mRectTodos, gapInPx);
		RectUtils.shrinkRight(mRectFilterEstilo, gapInPx);

		mRectFilterSeletor.set(rightRect);
		mRectFilterTipo.set(middleRect);
	}

	/**
	 * Writes the view's current layout params back into the region as bounds relative to
	 * mRectTulipa, the reverse of what refreshModifierView does with computeRect.
	 */
	private void positionModifierView(ImageView modifierView, ImageRegion region) {
		LayoutParams params = (LayoutParams) modifierView.getLayoutParams();

		region.setNormalizedBounds(LayoutRectConverter.toRect(params), mRectTulipa);
	}

	/**
	 * Each double tap multiplies the scale by 1.25 (1.0 becomes 1.25, then 1.5625), and the view's
	 * layout is recomputed at once. The code sets no upper limit.
	 */
	private void enlargeModifier(ImageRegion region) {
		region.setScale(region.getScale() * 1.25);
		refreshModifierView(region);
	}

	private void reloadModifierGrid(ModifierFilter group) {
		Cursor cursor;
		if (group.equals(ModifierFilter.CTE_tipo_modificador_TODOS)) {
			cursor = mLibrary.queryOrgImages();
		} else {
			String where = "(LIB_GRUPO_MODIFICADOR=" + group.getCode() + ")";
			String whereModifiers = where + " and (LIB_TIPO_IMAGEM=2)";
			cursor = mLibrary.queryTulips(whereModifiers);
		}
		mModAdapter.changeCursor(cursor);
		resetGridScroll();
	}

	private void applyTulipaFilters(TulipaType tipo, DirectionFilter sentido, ModifierFilter modificador, StyleFilter estilo) {
		String where = "";
		// The emptiness checks before each later clause put " and " only between clauses, never at
		// the start.
		if (!tipo.equals(TulipaType.CTE_tipo_tulipa_TODOS)) {
			where = "(LIB_TULIPA_TIPO=" + tipo.getCode() + ")";
		}
		if (!sentido.equals(DirectionFilter.CTE_tulipa_sentido_TODOS)) {
			if (!StringUtils.isNullOrEmpty(where)) {
				where = where + " and ";
			}
			where = where + "(LIB_TULIPA_SENTIDO=" + sentido.getCode() + ")";
		}
		if (!modificador.equals(ModifierFilter.CTE_tipo_modificador_TODOS)) {
			if (!StringUtils.isNullOrEmpty(where)) {
				where = where + " and ";
			}
			where = where + "(LIB_GRUPO_MODIFICADOR=" + modificador.getCode() + ")";
		}
		if (!estilo.equals(StyleFilter.CTE_tulipa_estilo_TODOS)) {
			if (!StringUtils.isNullOrEmpty(where)) {
				where = where + " and ";
			}
			where = where + "(LIB_TULIPA_ESTILO=" + estilo.getCode() + ")";
		}
		// The adapter gets the new cursor, the grid jumps to the first item, and both
		// notifications make the grid redraw its cells.
		Cursor cursor = mLibrary.queryImages(where);
		mTulipaAdapter.changeCursor(cursor);
		mTulipaGrid.setSelection(0);
		mTulipaAdapter.notifyDataSetChanged();
		mTulipaAdapter.notifyDataSetInvalidated();
	}

	/**
	 * Copies the tapped library tulipa into mTulipaData and returns true, or returns false with a
	 * message when the entry already has a tulipa and replace is false. A failure while checking
	 * the current image is ignored, and insertion then goes ahead.
	 */
	private boolean insertTulipaFromLibrary(boolean replace, int pos) {
		Cursor cursor = (Cursor) mTulipaGrid.getItemAtPosition(pos);
		byte[] image = cursor.getBlob(cursor.getColumnIndex("LIB_TULIPA_IMG"));
		byte[] vector = cursor.getBlob(cursor.getColumnIndex("LIB_TULIPA_IMG_VETOR"));
		try {
			// so troca uma tulipa existente com clique longo
			if (GifBitmapDecoder.isValidImage(mTulipaData.thumbData) && !replace) {
				SoundController.playFeedback(FeedbackEvent.opFalhaOperacao);
				Dialogs.showStaticMessage("Já existe Tulipa na referência #" + (pos + 1) + "\nPara trocar a tulipa APERTE E SEGURE na tulipa da biblioteca.");
				return false;
			}
		} catch (Throwable th) {
		}
		// thumbData receives the raster image and imageData the vector blob; refreshFields then
		// decodes thumbData into the preview.
		mTulipaData.thumbData = image;
		mTulipaData.imageData = vector;
		refreshFields();
		// The usage counter and row id are read from the tapped row before applyTulipaFilters
		// replaces the grid's cursor below.
		int usageCount = cursor.getInt(cursor.getColumnIndex("LIB_CONTADOR_USO")) + 1;
		long lrowid = LibraryDatabase.readId(cursor, "inc counter");
		mLibrary.updateUsageCount(lrowid, usageCount);
		// Running the query again with the current filters keeps the selection the user had and
		// refreshes the grid after the counter update.
		applyTulipaFilters(mTulipaTypeFilter, mSentidoFilter, mModifierFilter, mEstiloFilter);
		SoundController.play(SoundCue.ALARME_C_2MR);
		return true;
	}

	/**
	 * Highlights the tapped type icon, turns its view id into a TulipaType and queries again with
	 * the other three filters unchanged.
	 */
	private void onTipoTulipaSelected(View view) {
		mFiltroTipoGroup.selectView(view);

		int id = view.getId();
		mTulipaTypeFilter = TulipaType.fromViewId(id);

		applyTulipaFilters(mTulipaTypeFilter, mSentidoFilter, mModifierFilter, mEstiloFilter);
	}

	/**
	 * Same pattern for the modifier-group filter of the tulipa selector; this changes
	 * mModifierFilter, not mModifierGroupFilter, so the modifier grid keeps its own filter.
	 */
	private void onModificadorFilterSelected(View view) {
		mModFilterSeletorGroup.selectView(view);

		mModifierFilter = ModifierFilter.fromViewId(view.getId());

		applyTulipaFilters(mTulipaTypeFilter, mSentidoFilter, mModifierFilter, mEstiloFilter);
	}

	/**
	 * Pushes a region's bitmap and position into its view. The view is hidden when the region's
	 * rectangle inside mRectTulipa is empty, as for a new ImageRegion, so deleting a modifier
	 * hides its view.
	 */
	private void refreshModifierView(ImageRegion modifierRegion) {
		modifierRegion.getView().setImageBitmap(modifierRegion.getBitmap());

		LayoutParams params = LayoutRectConverter.toLayoutParams(modifierRegion.computeRect(mRectTulipa));
		modifierRegion.getView().setLayoutParams(params);
		modifierRegion.getView().setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(modifierRegion.computeRect(mRectTulipa))));
		modifierRegion.getView().invalidate();
	}

	private void onSentidoSelected(View view) {
		mSentidoGroup.selectView(view);

		int id = view.getId();
		mSentidoFilter = DirectionFilter.fromViewId(id);

		applyTulipaFilters(mTulipaTypeFilter, mSentidoFilter, mModifierFilter, mEstiloFilter);
	}

	private void clearFilters() {
		mModFilterSeletorGroup.selectView(null);
		mSentidoGroup.selectView(null);
		mFiltroTipoGroup.selectView(null);
		mEstiloGroup.selectView(null);

		mModifierFilter = ModifierFilter.CTE_tipo_modificador_TODOS;
		mSentidoFilter = DirectionFilter.CTE_tulipa_sentido_TODOS;
		mTulipaTypeFilter = TulipaType.CTE_tipo_tulipa_TODOS;
		mEstiloFilter = StyleFilter.CTE_tulipa_estilo_TODOS;
		applyTulipaFilters(mTulipaTypeFilter, mSentidoFilter, mModifierFilter, mEstiloFilter);
	}

	private void onEstiloSelected(View view) {
		mEstiloGroup.selectView(view);
		int id = view.getId();
		mEstiloFilter = StyleFilter.fromViewId(id);

		applyTulipaFilters(mTulipaTypeFilter, mSentidoFilter, mModifierFilter, mEstiloFilter);
	}

	/**
	 * showTulipaGraphic runs first so the tab highlight and the other containers are reset; then
	 * the drawing container is swapped for the selector and its grid and filter groups are made
	 * visible.
	 */
	private void showSeletorTulipa() {
		showTulipaGraphic();

		mContainerTulipaGrafica.setVisibility(View.GONE);
		mContainerSeletor.setVisibility(View.VISIBLE);

		mTulipaGrid.setVisibility(View.VISIBLE);
		mSentidoGroup.setVisibility(View.VISIBLE);

		mFiltroTipoGroup.setVisibility(View.VISIBLE);
		mEstiloGroup.setVisibility(View.VISIBLE);
		mModFilterSeletorGroup.setVisibility(View.VISIBLE);
	}

	/**
	 * Used after a library tulipa has been inserted, and by CANCELAR in the selector, to go back
	 * to the drawing with the modifier grid showing.
	 */
	private void showTulipaEditor() {
		showTulipaGraphic();
		showModificadorPanel();
	}

	/**
	 * showTulipaGraphic, showDadosPanel and showPcPanel each highlight their tab and show one
	 * container while hiding the other three, so only one panel is visible at a time.
	 */
	private void showTulipaGraphic() {
		mTulipaVsDadoGroup.selectView(mFrameTulipaBtn);

		mContainerDados.setVisibility(View.GONE);
		mContainerPc.setVisibility(View.GONE);
		mContainerTulipaGrafica.setVisibility(View.VISIBLE);
		mContainerSeletor.setVisibility(View.GONE);
	}

	private void showDadosPanel() {
		mTulipaVsDadoGroup.selectView(mFrameDadosBtn);

		mContainerDados.setVisibility(View.VISIBLE);
		mContainerPc.setVisibility(View.GONE);
		mContainerTulipaGrafica.setVisibility(View.GONE);
		mContainerSeletor.setVisibility(View.GONE);
	}

	private void showPcPanel() {
		mTulipaVsDadoGroup.selectView(mFramePcBtn);

		mContainerPc.setVisibility(View.VISIBLE);
		mContainerDados.setVisibility(View.GONE);
		mContainerTulipaGrafica.setVisibility(View.GONE);
		mContainerSeletor.setVisibility(View.GONE);
	}

	/**
	 * Highlights the modifier icon, shows the modifier grid and its filter group and hides the
	 * selector; the other containers are left as they are.
	 */
	private void showModificadorPanel() {
		mQualGridGroup.selectView(mGridModificadorIcon);

		mModGrid.setVisibility(View.VISIBLE);
		mModFilterGroup.setVisibility(View.VISIBLE);

		mContainerSeletor.setVisibility(View.GONE);
	}

	/**
	 * Clears both pens, discards the stored freehand images and replaces the three modifier
	 * regions with empty ones still bound to their views, so each refresh hides its view. The
	 * tulipa image blobs (thumbData, imageData) are left alone.
	 */
	private void deleteTulipaModifiers() {
		SoundController.play(SoundCue.ALARME_D_2G);

		mFreehandDescarte.limpar();
		mFreehandValido.limpar();

		mMaoLivreDescarteImg.setVisibility(View.GONE);
		mFreeDescarteBitmap = null;

		mMaoLivreValidoImg.setVisibility(View.GONE);
		mGifBitmap = null;

		mTulipaData.leftRegion = new ImageRegion();
		mTulipaData.leftRegion.setView(mModificadorA);
		refreshModifierView(mTulipaData.leftRegion);

		mTulipaData.rightRegion = new ImageRegion();
		mTulipaData.rightRegion.setView(mModificadorB);
		refreshModifierView(mTulipaData.rightRegion);

		mTulipaData.centerRegion = new ImageRegion();
		mTulipaData.centerRegion.setView(mModificadorC);
		refreshModifierView(mTulipaData.centerRegion);

		// dirty is set so the data handed back on OK is marked as changed.
		mTulipaData.dirty = true;
	}

	/**
	 * The label text comes from the segment type (width), speed (height) and time (offsetX); the
	 * field is shown only when TypeLabels.isSelectable accepts the type.
	 */
	private void refreshVelocidadeLabel() {
		mVelField.setText(TypeLabels.typeDetail(mTulipaData.width, mTulipaData.height, mTulipaData.offsetX));
		mVelField.setLegendaText(TypeLabels.typeName(mTulipaData.width));
		mVelField.setVisibility(VisibilityUtil.toVisibility(TypeLabels.isSelectable(mTulipaData.width)));
	}

	private void onTipoChanged() {
	}

	/**
	 * Chooses the editor by segment type: 0 opens the speed editor, 1 and 2 open the time capture
	 * with the type name as title, -1, 3 and 4 ask the user to pick a type first, and any other
	 * value is reported as an error.
	 */
	public void onVelocityClick() {
		String lMensagemErro;

		switch (mTulipaData.width) {
		case -1:
		case 3:
		case 4:
			SoundController.play(SoundCue.ALARME_D_2G);
			lMensagemErro = "Indique tipo de trecho ";
			Dialogs.showRedMessage(mContext, lMensagemErro, null);
			break;

		case 0:
			SoundController.playFeedback(FeedbackEvent.opBeepCurto);
			setupVelocityEditor();
			break;

		case 1:
			SoundController.playFeedback(FeedbackEvent.opBeepCurto);
			startSync(TypeLabels.typeName(mTulipaData.width));
			break;

		case 2:
			SoundController.playFeedback(FeedbackEvent.opBeepCurto);
			startSync(TypeLabels.typeName(mTulipaData.width));
			break;

		default:
			SoundController.play(SoundCue.EXPLOSAO);
			lMensagemErro = "Erro tipo de trecho";
			Dialogs.showRedMessage(mContext, lMensagemErro, null);
			break;
		}
	}

	/**
	 * Copies every mTulipaData field into its view. The REF and PC panels show the same title,
	 * level and scale, because both read the same fields.
	 */
	private void refreshFields() {
		mObsRefField.setText(mTulipaData.title);

		refreshVelocidadeLabel();

		mAferToggle.setChecked(mTulipaData.selected);
		mZerarToggle.setChecked(mTulipaData.enabled);

		mObsPcField.setText(mTulipaData.title);
		mPcNumField.setText("" + mTulipaData.sourceX);
		mWptNumField.setText("" + mTulipaData.sourceY);

		mNomeRefField.setText(mTulipaData.subtitle);

		// level is shown through AferFormatter at three decimals, while scale, a double, goes
		// through TripMath.formatKm.
		mKmRefField.setText(AferFormatter.formatKm(mTulipaData.level, EnumKmFormat.op3Casa_1m));
		mKmConfRefField.setText(TripMath.formatKm(mTulipaData.scale));

		mKmPcField.setText(AferFormatter.formatKm(mTulipaData.level, EnumKmFormat.op3Casa_1m));
		mKmConfPcField.setText(TripMath.formatKm(mTulipaData.scale));

		// A valid thumbData is decoded at its own size (-1, -1) into the preview; otherwise the
		// default bitmap passed to show() is used. Any decode failure ends in a static red notice.
		try {
			if (GifBitmapDecoder.isValidImage(mTulipaData.thumbData)) {
				Bitmap gifImage = GifBitmapDecoder.decodeBitmap(mTulipaData.thumbData, -1, -1, true, true);

				mGifImage.setImageBitmap(gifImage);
				mGifImage.setVisibility(View.VISIBLE);
			} else {
				mGifImage.setImageBitmap(mDefaultBitmap);
			}
		} catch (Throwable th) {
			Dialogs.showStaticRedNotice("Falha refresh imagem");
		}
	}

	// primeiro slot de modificador ainda livre, ou null se os 3 estao em uso
	private ImageRegion findFreeModifierSlot() {
		// A slot is free when its region reports not visible. The fixed order left, right, center
		// decides which of the A, B, C views a new modifier goes to.
		if (!mTulipaData.leftRegion.isVisible()) {
			return mTulipaData.leftRegion;
		}

		if (!mTulipaData.rightRegion.isVisible()) {
			return mTulipaData.rightRegion;
		}

		if (!mTulipaData.centerRegion.isVisible()) {
			return mTulipaData.centerRegion;
		}

		return null;
	}

	/**
	 * Confirms without calling saveTulipaBitmaps, positionModifierView or onItemAction; the
	 * dismiss listener then also calls onOpened().
	 */
	private void onContinuaClick() {
		mCallback.onConfirmed();

		mPopup.dismiss();
	}

	private void onOkClick() {
		SoundController.play(SoundCue.ALARME_C_2MR);

		saveTulipaBitmaps();

		// Each modifier view's current layout params are read back into its region as bounds
		// relative to mRectTulipa. This has to run before onItemAction, because until then a
		// dragged modifier's position exists only in the view.
		positionModifierView(mModificadorA, mTulipaData.leftRegion);
		positionModifierView(mModificadorB, mTulipaData.rightRegion);
		positionModifierView(mModificadorC, mTulipaData.centerRegion);

		// The second argument is true when the WPT number changed since show(): opened with 12 and
		// saved with 15 gives true, and saved still at 12 gives false.
		mCallback.onItemAction(mTulipaData, mIndexGen != mTulipaData.sourceY);
		mPopup.dismiss();
	}

	/**
	 * Each pen gives one bitmap: red (discard) goes to image and black (valid) to thumbnail. With
	 * no new strokes the field becomes null; otherwise it holds the new strokes, drawn over the
	 * stored freehand image when one was loaded.
	 */
	private void saveTulipaBitmaps() {
		Bitmap bmpFree = mFreehandDescarte.getBitmap();

		// temDesenho decides whether anything was drawn; getBitmap is called before the check and
		// used only when it returns true.
		if (!mFreehandDescarte.temDesenho()) {
			mTulipaData.image = null;
		} else {
			mTulipaData.image = bmpFree;

			if (mFreeDescarteBitmap != null) {
				mTulipaData.image = BitmapUtils.overlay(mFreeDescarteBitmap, bmpFree);
			}
		}

		bmpFree = mFreehandValido.getBitmap();

		if (!mFreehandValido.temDesenho()) {
			mTulipaData.thumbnail = null;
		} else {
			mTulipaData.thumbnail = bmpFree;

			if (mGifBitmap != null) {
				mTulipaData.thumbnail = BitmapUtils.overlay(mGifBitmap, bmpFree);
			}
		}
	}

	/**
	 * Opens a text dialog filled with the current note. A non-empty answer replaces the title and
	 * refreshes the views; cancelling leaves the title unchanged and shows a red message.
	 */
	private void editObservacaoRef() {
		Dialogs.showInputWithText(mContext, "Observação REF", mTulipaData.title, new EntradaListener() {

			@Override
			public void onInput(String valor) {
				if (StringUtils.isNullOrEmpty(valor)) {
					mTulipaData.title = "";
				} else {
					mTulipaData.title = valor;
					refreshFields();
				}
			}

			@Override
			public void onCancel() {
				Dialogs.showRedMessage(mContext, "Operação cancelada!", null);
			}
		});
	}

	/**
	 * The PC note writes the same title field as the REF note, but its dialog starts empty and
	 * ignores an empty answer.
	 */
	private void editObservacaoPc() {
		Dialogs.showInput(mContext, "Observação PC", new EntradaListener() {
			@Override
			public void onInput(String valor) {
				if (StringUtils.isNullOrEmpty(valor) == false) {
					mTulipaData.title = valor;
					refreshFields();
				}
			}

			@Override
			public void onCancel() {
				Dialogs.showRedMessage(mContext, "Operação cancelada!", null);
			}
		});
	}

	/**
	 * Edits the reference name (subtitle); a non-empty answer is stored and shown by
	 * refreshFields.
	 */
	private void editNomeRef() {
		Dialogs.showInput(mContext, "Nome Referência / Análise Balaio", new EntradaListener() {
			@Override
			public void onInput(String valor) {
				if (StringUtils.isNullOrEmpty(valor)) {
					mTulipaData.subtitle = "";
				} else {
					mTulipaData.subtitle = valor;
					refreshFields();
				}
			}

			@Override
			public void onCancel() {
				Dialogs.showRedMessage(mContext, "Operação cancelada!", null);
			}
		});
	}

	/**
	 * Edits the PC number (sourceX) with a three-digit mask, starting from its current value.
	 */
	private void editNumeroPc() {
		if (numericEditor == null) {
			numericEditor = new NumericEditor(mContext, mMetrics, "Editor Main");
		}

		final int hvalAEditar = mTulipaData.sourceX;

		EditorState lEditorScreenStyle = ScreenLayouts.buildNumberEditor(mContext, mMetrics, "NUMERO DO PC");

		lEditorScreenStyle.setEditMode(EditMode.CTE_EDIT_SIMPLES_COM_INCDEC);
		lEditorScreenStyle.setKeyLayout(KeyLayout.CTE_TEC_A_NUMGDE_B_SIMPLESREDUZIDO);

		EdicaoListener lDiaClickTeclado = new EdicaoListener() {
			@Override
			public void onShow() {
			}

			@Override
			public void onValueConfirmed(int valor, ClickOrigin origem, Object param) {
				mTulipaData.sourceX = valor;

				refreshFields();
			}

			@Override
			public void onKey(KeyAction teclaEnum) {
			}

			@Override
			public void onClose(CloseAction aClosecomEnum, ClickOrigin origem) {
			}
		};

		numericEditor.open(hvalAEditar, "999", lEditorScreenStyle, -1, lDiaClickTeclado);
	}

	/**
	 * Edits the WPT number (sourceY) with a four-digit mask. Changing it is what makes onOkClick
	 * report a changed WPT to the callback.
	 */
	private void editWptNumero() {
		if (numericEditor == null) {
			numericEditor = new NumericEditor(mContext, mMetrics, "Editor Main");
		}

		final int hvalAEditar = mTulipaData.sourceY;

		EditorState lEditorScreenStyle = ScreenLayouts.buildNumberEditor(mContext, mMetrics, "WPT DO PC");

		lEditorScreenStyle.setEditMode(EditMode.CTE_EDIT_SIMPLES_COM_INCDEC);
		lEditorScreenStyle.setKeyLayout(KeyLayout.CTE_TEC_A_NUMGDE_B_SIMPLESREDUZIDO);

		EdicaoListener lDiaClickTeclado = new EdicaoListener() {
			@Override
			public void onShow() {
			}

			@Override
			public void onValueConfirmed(final int aValor, final ClickOrigin aClickedOriginEnum, final Object aParam) {
				mTulipaData.sourceY = aValor;

				refreshFields();
			}

			@Override
			public void onKey(KeyAction teclaEnum) {
			}

			@Override
			public void onClose(CloseAction aClosecomEnum, ClickOrigin aClickedOriginEnum) {
			}
		};

		numericEditor.open(hvalAEditar, "9999", lEditorScreenStyle, -1, lDiaClickTeclado);
	}

	/**
	 * Edits the check odometer reading (scale). A valid stored value is rounded down to an int as
	 * the starting value; otherwise the survey odometer (level) is offered, with a gray notice
	 * explaining this.
	 */
	public void editHodomConferencia() {
		if (numericEditor == null) {
			numericEditor = new NumericEditor(mContext, mMetrics, "Editor Main");
		}

		final int hvalAEditar;

		if (TripMath.isValidCoord(mTulipaData.scale)) {
			hvalAEditar = AferMath.floorToInt(mTulipaData.scale);
		} else {
			Dialogs.showGrayMessage(mContext, "Não existia hodômetro de conferência e o valor sugerido é o hodômetro (do levantamento).", null);

			hvalAEditar = mTulipaData.level;
		}

		EditorState lEditorScreenStyle = ScreenLayouts.buildNumberEditor(mContext, mMetrics, "HODÔMETRO CONFERÊNCIA");

		lEditorScreenStyle.setEditMode(EditMode.CTE_EDIT_SIMPLES_COM_INCDEC);
		lEditorScreenStyle.setKeyLayout(KeyLayout.CTE_TEC_A_NUMGDE_B_SIMPLESREDUZIDO);

		EdicaoListener lDiaClickTeclado = new EdicaoListener() {
			@Override
			public void onShow() {
			}

			@Override
			public void onValueConfirmed(final int aValor, final ClickOrigin aClickedOriginEnum, final Object aParam) {
				// The confirmed int is stored into the double scale field, so any fractional part
				// of the old value is lost.
				mTulipaData.scale = aValor;

				refreshFields();
			}

			@Override
			public void onKey(KeyAction teclaEnum) {
			}

			@Override
			public void onClose(CloseAction aClosecomEnum, ClickOrigin aClickedOriginEnum) {
			}
		};

		numericEditor.open(hvalAEditar, "999.999", lEditorScreenStyle, -1, lDiaClickTeclado);

	}

	/**
	 * Edits the survey odometer (level). Both the REF and the PC odometer fields open this editor
	 * on a long press.
	 */
	private void editHodometro() {
		if (numericEditor == null) {
			numericEditor = new NumericEditor(mContext, mMetrics, "Editor Main");
		}

		final int hvalAEditar = mTulipaData.level;

		EditorState lEditorScreenStyle = ScreenLayouts.buildNumberEditor(mContext, mMetrics, "HODOMETRO");

		lEditorScreenStyle.setEditMode(EditMode.CTE_EDIT_SIMPLES_COM_INCDEC);
		lEditorScreenStyle.setKeyLayout(KeyLayout.CTE_TEC_A_NUMGDE_B_SIMPLESREDUZIDO);

		EdicaoListener lDiaClickTeclado = new EdicaoListener() {
			@Override
			public void onShow() {
			}

			@Override
			public void onValueConfirmed(final int aValor, final ClickOrigin aClickedOriginEnum, final Object aParam) {
				mTulipaData.level = aValor;

				refreshFields();
			}

			@Override
			public void onKey(KeyAction teclaEnum) {
			}

			@Override
			public void onClose(CloseAction aClosecomEnum, ClickOrigin aClickedOriginEnum) {
			}
		};

		numericEditor.open(hvalAEditar, "999.999", lEditorScreenStyle, -1, lDiaClickTeclado);
	}

	/**
	 * Same as dismiss(), so it also triggers the callback's onOpened().
	 */
	public void hide() {
		dismiss();
	}

	/**
	 * Prepares and opens the popup for one row: sizes it to metrics, loads the modifier regions,
	 * lays out and styles every view, copies the row's columns into a new TileItem, and opens the
	 * panel chosen by aPcDialog and action. The cursor must be positioned on the row before the
	 * call.
	 */
	public void show(DisplayMetrics metrics, PaintStyle style, Bitmap defaultBitmap, boolean aPcDialog, Cursor cursor, boolean isCompactScreen, TulipaEditorAction action, CursorListener callback) {
		this.mMetrics = metrics;
		mPopup.setWidth(mMetrics.widthPixels);
		mPopup.setHeight(mMetrics.heightPixels);
		mCallback = callback;
		mCursor = cursor;
		mDefaultBitmap = defaultBitmap;
		mCompactLayout = isCompactScreen;

		// A new TileItem per call, so nothing from a previous edit carries over; stamp keeps the
		// row's _id.
		mTulipaData = new TileItem();
		mTulipaData.stamp = mCursor.getInt(mCursor.getColumnIndex("_id"));

		Drawable backBtnGreen = mContext.getResources().getDrawable(R.drawable.btn_slice_base_100_verde);
		Drawable backBtnWhite = mContext.getResources().getDrawable(R.drawable.btn_slice_base_100_branco);
		Drawable backBtnRed = mContext.getResources().getDrawable(R.drawable.btn_slice_base_100_vermelho);
		Drawable backBtnBlue = mContext.getResources().getDrawable(R.drawable.btn_slice_base_100_azul);

		Rect rectTulipaEditor = new Rect(0, 0, mMetrics.widthPixels, mMetrics.heightPixels);
		Rect rectPopup = new Rect(rectTulipaEditor);

		{
			// Each modifier region is read from the row at 100x100; any failure falls back to an
			// empty region. Either way each of the three slots ends up with a region bound to its
			// view.
			try {
				mTulipaData.leftRegion = RoadbookDatabase.readModifierA(mCursor, 100, 100);
				mTulipaData.leftRegion.setView(mModificadorA);
			} catch (Throwable th) {
				mTulipaData.leftRegion = new ImageRegion();
				mTulipaData.leftRegion.setView(mModificadorA);
			}

			try {
				mTulipaData.rightRegion = RoadbookDatabase.readModifierB(mCursor, 100, 100);
				mTulipaData.rightRegion.setView(mModificadorB);
			} catch (Throwable th) {
				mTulipaData.rightRegion = new ImageRegion();
				mTulipaData.rightRegion.setView(mModificadorB);
			}

			try {
				mTulipaData.centerRegion = RoadbookDatabase.readModifierC(mCursor, 100, 100);
				mTulipaData.centerRegion.setView(mModificadorC);
			} catch (Throwable th) {
				mTulipaData.centerRegion = new ImageRegion();
				mTulipaData.centerRegion.setView(mModificadorC);
			}
		}

		// Must run before any setLayoutParams below, because they all read the mRect* fields it
		// fills.
		layoutEditor(rectTulipaEditor);

		LayoutParams params = LayoutRectConverter.toLayoutParams(rectPopup);
		mFundoView.setLayoutParams(params);
		{
			mBtnOk.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectOk));
			mBtnOk.setBackgroundDrawable(backBtnGreen);
			LayoutUtils.fitLapButton(mBtnOk, "OK", mRectOk, Color.BLACK);

			mBtnContinua.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectContinua));
			mBtnContinua.setBackgroundDrawable(backBtnBlue);
			LayoutUtils.fitLapButton(mBtnContinua, "CONTINUA", mRectContinua, Color.BLACK);

			mBtnCancelar.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectEsc));
			mBtnCancelar.setBackgroundDrawable(backBtnRed);
			LayoutUtils.fitLapButton(mBtnCancelar, "ESC", mRectEsc, Color.BLACK);

			mBtnTodos.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectTodos));
			mBtnTodos.setBackgroundDrawable(backBtnBlue);
			LayoutUtils.fitLapButton(mBtnTodos, "TODOS", mRectTodos, Color.BLACK);

			mBtnCancelarSeletor.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectCancelar));
			mBtnCancelarSeletor.setBackgroundDrawable(backBtnRed);
			LayoutUtils.fitLapButton(mBtnCancelarSeletor, "CANCELAR", mRectCancelar, Color.BLACK);
		}

		mFundoEditorView.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectEditor));

		mTulipaEditorContainer.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectTulipa));

		// The touch limit is mRectTulipa moved to (0,0) because the freehand and modifier views
		// sit inside mTulipaEditorContainer, which is placed at mRectTulipa.
		Rect rectTouchLimit = new Rect(mRectTulipa);
		RectUtils.moveToOrigin(rectTouchLimit);

		mFreehandValido.setRectLimiteToque(rectTouchLimit);

		int numColunas;

		mModGrid.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectGridModificador));

		// The modifier grid uses five columns, each the grid width divided by five less gapWide: a
		// 600 px grid with gapWide 8 gives 112 px columns.
		numColunas = 5;
		mModGrid.setNumColumns(numColunas);
		mModGrid.setColumnWidth((mRectGridModificador.width() / numColunas) - mResources.gapWide);
		mModGrid.setVerticalSpacing(mResources.gapNarrowY);
		mModGrid.setHorizontalSpacing(mResources.gapNarrowX);

		mModAdapter.setCellBounds(mRectGridModificador);
		mModAdapter.setColumns(numColunas);

		// The tulipa grid's column count comes from AppConfig, and its column width uses the same
		// formula as the modifier grid.
		numColunas = AppConfig.getInstance().getTulipaGridColumns();

		mTulipaGrid.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectGridTulipa));

		mTulipaGrid.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectGridTulipa));

		mTulipaGrid.setNumColumns(numColunas);
		mTulipaGrid.setColumnWidth((mRectGridTulipa.width() / numColunas) - mResources.gapWide);
		mTulipaGrid.setVerticalSpacing(mResources.gapNarrowY);
		mTulipaGrid.setHorizontalSpacing(mResources.gapNarrowX);

		mTulipaAdapter.setCellBounds(mRectGridTulipa);
		mTulipaAdapter.setColumns(numColunas);

		mContainerTulipaGrafica.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectDataContainer));

		mContainerDados.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectDataContainer));
		mContainerPc.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectDataContainer));
		// The selector container uses its own full-screen rectangle, while the three other
		// containers share mRectDataContainer.
		mContainerSeletor.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectSelectorContainer));
		{
			Drawable circleOrangeDark = mContext.getResources().getDrawable(R.drawable.border_circle_laranja_escuro);
			Drawable circleWhiteIce = mContext.getResources().getDrawable(R.drawable.border_circle_branco_gelo);

			mModFilterSeletorGroup.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectFilterSeletor));
			mModFilterSeletorGroup.setBackgrounds(circleOrangeDark, circleWhiteIce);
			mModFilterSeletorGroup.setLayout(mRectFilterSeletor, true, 0.10f, 0.17f);

			circleOrangeDark = mContext.getResources().getDrawable(R.drawable.border_circle_laranja_escuro);
			circleWhiteIce = mContext.getResources().getDrawable(R.drawable.border_circle_branco_gelo);
			mModFilterGroup.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectFilterModificador));
			mModFilterGroup.setBackgrounds(circleOrangeDark, circleWhiteIce);
			mModFilterGroup.setLayout(mRectFilterModificador, true, 0.10f, 0.17f);

			circleOrangeDark = mContext.getResources().getDrawable(R.drawable.border_circle_laranja_escuro);
			circleWhiteIce = mContext.getResources().getDrawable(R.drawable.border_circle_branco_gelo);
			mSentidoGroup.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectFilterSentido));
			mSentidoGroup.setBackgrounds(circleOrangeDark, circleWhiteIce);
			mSentidoGroup.setLayout(mRectFilterSentido, true, 0.10f, 0.17f);

			Drawable circleYellowRow = mContext.getResources().getDrawable(R.drawable.border_circle_amarelo_linha);
			circleWhiteIce = mContext.getResources().getDrawable(R.drawable.border_circle_branco_gelo);
			mEstiloGroup.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectFilterEstilo));
			mEstiloGroup.setBackgrounds(circleYellowRow, circleWhiteIce);
			mEstiloGroup.setLayout(mRectFilterEstilo, true, 0.10f, 0.17f);

			circleOrangeDark = mContext.getResources().getDrawable(R.drawable.border_circle_laranja_escuro);
			circleWhiteIce = mContext.getResources().getDrawable(R.drawable.border_circle_branco_gelo);
			mFiltroTipoGroup.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectFilterTipo));
			mFiltroTipoGroup.setBackgrounds(circleOrangeDark, circleWhiteIce);
			mFiltroTipoGroup.setLayout(mRectFilterTipo, true, 0.10f, 0.17f);

			circleOrangeDark = mContext.getResources().getDrawable(R.drawable.border_circle_laranja_escuro);
			circleWhiteIce = mContext.getResources().getDrawable(R.drawable.border_circle_branco_gelo);
			mToolsGroup.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectToolsTop));
			mToolsGroup.setBackgrounds(circleOrangeDark, circleWhiteIce);
			mToolsGroup.setLayout(mRectToolsTop, true, 0.1f, -1f);

			mQualGridGroup.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectQualGrid));
			mQualGridGroup.setBackgrounds(circleOrangeDark, circleWhiteIce);
			mQualGridGroup.setLayout(mRectQualGrid, true, 0.10f, 0.17f);

			Drawable circleMediumGray = mContext.getResources().getDrawable(R.drawable.border_circle_cinza_medio);
			circleWhiteIce = mContext.getResources().getDrawable(R.drawable.border_circle_branco_gelo);
			mCorCanetaGroup.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectCorCaneta));
			mCorCanetaGroup.setBackgrounds(circleMediumGray, circleWhiteIce);
			mCorCanetaGroup.setLayout(mRectCorCaneta, true, 0.10f, 0.17f);

			Drawable rectTopGray = mContext.getResources().getDrawable(R.drawable.border_rect_top_round_cinza_medio);
			Drawable rectTopWhite = mContext.getResources().getDrawable(R.drawable.border_rect_top_round_branco);
			mTulipaVsDadoGroup.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectHeader));
			mTulipaVsDadoGroup.setBackgrounds(rectTopGray, rectTopWhite);

			// The header tab group is configured through a ViewState holding the header bounds and
			// these values instead of setLayout.
			ViewState tulipaFrameParams = new ViewState();
			tulipaFrameParams.setBounds(mRectHeader);
			tulipaFrameParams.setVisible(false);
			tulipaFrameParams.setStartX(0.0f);
			tulipaFrameParams.setStartY(-1f);
			tulipaFrameParams.setEndX(0.20f);

			mTulipaVsDadoGroup.setParametros(tulipaFrameParams);

			mTipoTrcView.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectRefField));

			mVelField.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectTypeLegend));

			setupTextField(mVelField, mRectTypeLegend, "TMP DESLOC", "", Color.WHITE, style);

			circleOrangeDark = mContext.getResources().getDrawable(R.drawable.border_circle_laranja_escuro);
			circleWhiteIce = mContext.getResources().getDrawable(R.drawable.border_circle_branco_gelo);
			mTipoTrcGroup.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectSentidoLabel));
			mTipoTrcGroup.setBackgrounds(circleOrangeDark, circleWhiteIce);
			mTipoTrcGroup.setLayout(mRectSentidoLabel, true, 0.03f, -1f);

			Drawable rectOrangeDark = mContext.getResources().getDrawable(R.drawable.border_rect_round_laranja_escuro);
			Drawable rectWhite = mContext.getResources().getDrawable(R.drawable.border_rect_round_branco_gelo);
			mCurecaGroup.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectCureca));
			mCurecaGroup.setBackgrounds(rectOrangeDark, rectWhite);
			mCurecaGroup.setLayout(mRectCureca, false, 0.06f, 0.05f);

			mAferToggle.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectAfer));

			mZerarToggle.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectZerar));

			// The toggle font size is found by fitting "SIM AFER" into the top 30% of the AFER
			// rectangle on the hidden dummy field. Both toggles then get that size, so they match.
			Rect rectAux = new Rect(mRectAfer);
			rectAux.bottom = rectAux.top + (int) (0.3f * rectAux.height());
			setupTextField(mDummyText, rectAux, "SIM AFER", "SIM AFER", Color.WHITE, style);
			float aferFontSize = mDummyText.getTextSize();
			mAferToggle.setTextSize(TypedValue.COMPLEX_UNIT_PX, aferFontSize);
			mZerarToggle.setTextSize(TypedValue.COMPLEX_UNIT_PX, aferFontSize);

			mKmRefField.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectHodometro));
			setupTextField(mKmRefField, mRectHodometro, "HODOMETRO", "999.999", Color.WHITE, style);

			mKmConfRefField.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectHodomConferencia));
			setupTextField(mKmConfRefField, mRectHodomConferencia, "HODOM CONFERENCIA", "999.999", Color.YELLOW, style);

			mKmPcField.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectPcHodometro));
			setupTextField(mKmPcField, mRectPcHodometro, "PC HODOMETRO", "999.999", Color.WHITE, style);

			mKmConfPcField.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectPcHodomConferencia));
			setupTextField(mKmConfPcField, mRectPcHodomConferencia, "PC HODOM CONFERENCIA", "999.999", Color.YELLOW, style);

			mObsRefField.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectObs));
			setupTextField(mObsRefField, mRectObs, "Observação REF", "CUIDADO TRONCOS A DIREITA", Color.WHITE, style);

			mObsPcField.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectObsPc));
			setupTextField(mObsPcField, mRectObsPc, "OBSERVAÇÃO PC", "CUIDADO TRONCOS A DIREITA", Color.WHITE, style);

			mPcNumField.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectPcNum));
			setupTextField(mPcNumField, mRectPcNum, "NÚMERO PC", "999", Color.WHITE, style);

			mWptNumField.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectWpt));
			setupTextField(mWptNumField, mRectWpt, "NUMERO WPT", "9999", Color.WHITE, style);

			mNomeRefField.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectNomeRef));
			setupTextField(mNomeRefField, mRectNomeRef, "NOME DA REFERENCIA", "CUIDADO TRONCOS XXXA", Color.WHITE, style);

			mObsPcField = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_EditObsPC);
			mPcNumField = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_Edit_PC_Numero);
			mWptNumField = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_Edit_PC_Wpt_Num);
			mNomeRefField = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_EditNomeRef);

			{
				// Each modifier view is placed at its region's rectangle inside mRectTulipa and
				// limited to the tulipa area when dragged; a region with an empty rectangle leaves
				// its view hidden.
				mModificadorA.setLayoutParams(LayoutRectConverter.toLayoutParams(mTulipaData.leftRegion.computeRect(mRectTulipa)));
				mModificadorB.setLayoutParams(LayoutRectConverter.toLayoutParams(mTulipaData.rightRegion.computeRect(mRectTulipa)));
				mModificadorC.setLayoutParams(LayoutRectConverter.toLayoutParams(mTulipaData.centerRegion.computeRect(mRectTulipa)));

				mModificadorA.setRectLimiteToque(rectTouchLimit);
				mModificadorB.setRectLimiteToque(rectTouchLimit);
				mModificadorC.setRectLimiteToque(rectTouchLimit);

				mModificadorA.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mTulipaData.leftRegion.computeRect(mRectTulipa))));
				mModificadorB.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mTulipaData.rightRegion.computeRect(mRectTulipa))));
				mModificadorC.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mTulipaData.centerRegion.computeRect(mRectTulipa))));

				// Each field or button is visible only when layoutEditor gave it a non-empty
				// rectangle.
				mObsRefField.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectObs)));
				mObsPcField.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectObsPc)));
				mPcNumField.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectPcNum)));
				mWptNumField.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectWpt)));
				mNomeRefField.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectNomeRef)));

				mFundoEditorView.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectEditor)));
				mTulipaEditorContainer.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectTulipa)));

				mGifImage.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectTulipa)));
				mMaoLivreValidoImg.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectTulipa)));
				mMaoLivreDescarteImg.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectTulipa)));
				mFreehandDescarte.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectTulipa)));
				mFreehandValido.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectTulipa)));

				mBtnOk.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectOk)));
				mBtnContinua.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectContinua)));
				mBtnCancelar.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectEsc)));
				mBtnTodos.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectTodos)));
				mBtnCancelarSeletor.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectCancelar)));
			}

			mModificadorA.setImageBitmap(mTulipaData.leftRegion.getBitmap());
			mModificadorB.setImageBitmap(mTulipaData.rightRegion.getBitmap());
			mModificadorC.setImageBitmap(mTulipaData.centerRegion.getBitmap());

			// Pen widths follow the tulipa width: black is 3% with a minimum of 2 px, red 4% with
			// a minimum of 4 px. A 500 px tulipa gives 15 and 20; a 40 px one gives 2 and 4.
			final int espessuraCanetaValido = Math.max((int) (0.030f * mRectTulipa.width()), 2);

			mFreehandDescarte.setDrawingCacheEnabled(true);
			mFreehandDescarte.limpar();

			mFreehandValido.setColorPaintPenFromEnumCor(EnumPaintCor.PAINT_COR_PRETO);
			mFreehandValido.setPaintPen(EnumPaintPen.PAINT_PEN_CANETA_FINAx);
			mFreehandValido.setEspessuraCanetaFinax(espessuraCanetaValido);

			final int espessuraCanetaDescarte = Math.max((int) (0.040f * mRectTulipa.width()), 4);

			mFreehandValido.setDrawingCacheEnabled(true);
			mFreehandValido.limpar();

			mFreehandDescarte.setColorPaintPenFromEnumCor(EnumPaintCor.PAINT_COR_VERMELHO);
			mFreehandDescarte.setPaintPen(EnumPaintPen.PAINT_PEN_CANETA_MEDIAx);
			mFreehandDescarte.setEspessuraCanetaMediax(espessuraCanetaDescarte);

			// The row's tulipa blobs are copied here, so a short tap in the library refuses to
			// insert when this row already holds a valid image.
			mTulipaData.thumbData = CursorReader.readBlob(mCursor, "RBE_TULIPA_IMG");

			mTulipaData.imageData = CursorReader.readBlob(mCursor, "RBE_TULIPA_IMG_VETOR");

			// The stored black and red freehand images are shown as fixed images under the pens; a
			// missing or unreadable image hides its view and leaves the bitmap null.
			try {
				mGifBitmap = RoadbookDatabase.getFreeHandValidImage(mCursor, -1, -1);

				if (mGifBitmap == null) {
					mMaoLivreValidoImg.setVisibility(View.GONE);
				} else {
					mMaoLivreValidoImg.setImageBitmap(mGifBitmap);
					mMaoLivreValidoImg.setVisibility(View.VISIBLE);
				}
			} catch (Throwable th) {
				mGifBitmap = null;
			}

			try {
				mFreeDescarteBitmap = RoadbookDatabase.getFreeHandDiscardImage(mCursor, -1, -1);

				if (mFreeDescarteBitmap == null) {
					mMaoLivreDescarteImg.setVisibility(View.GONE);
				} else {
					mMaoLivreDescarteImg.setImageBitmap(mFreeDescarteBitmap);
					mMaoLivreDescarteImg.setVisibility(View.VISIBLE);
				}
			} catch (Throwable th) {
				mFreeDescarteBitmap = null;
			}

			// Columns are read by name with getColumnIndex, so every one of these names must exist
			// in the cursor's projection.
			mTulipaData.title = mCursor.getString(mCursor.getColumnIndex("RBE_OBS"));

			mTulipaData.width = mCursor.getInt(mCursor.getColumnIndex("RBE_TRC_TIPO"));
			mTulipaData.offsetX = mCursor.getInt(mCursor.getColumnIndex("RBE_TRC_TNT_TDL_CENT"));
			mTulipaData.height = mCursor.getInt(mCursor.getColumnIndex("RBE_TRC_VEL_MEDIA_1_CASA"));
			mTulipaData.offsetY = mCursor.getInt(mCursor.getColumnIndex("RBE_CURECA_QTDE"));
			mTulipaData.selected = RoadbookDatabase.isFlagSet(mCursor, "RBE_EH_AFER");
			mTulipaData.enabled = RoadbookDatabase.isFlagSet(mCursor, "RBE_ZERA_HODOM");

			mTulipaData.level = mCursor.getInt(mCursor.getColumnIndex("RBE_HODOMETRO"));
			mTulipaData.scale = CursorReader.readDouble(mCursor, "RBE_CONF_HODOM_APARENTE_DECIMAL");

			mTulipaData.subtitle = mCursor.getString(mCursor.getColumnIndex("RBE_NOME_REF"));
			mTulipaData.sourceX = mCursor.getInt(mCursor.getColumnIndex("RBE_PC_NUM_DIG"));
			mTulipaData.sourceY = mCursor.getInt(mCursor.getColumnIndex("RBE_PC_WPT_NUM_DIG"));

			// Taken after sourceY is loaded and before any editing, for the change check in
			// onOkClick.
			mIndexGen = mTulipaData.sourceY;

			refreshFields();

			// Highlights the cureca icon for counts 0 to 3; any other stored count clears the
			// highlight.
			switch (mTulipaData.offsetY) {
			case 0:
				mCurecaGroup.selectView(mCurecaZeroIcon);
				break;
			case 1:
				mCurecaGroup.selectView(mCurecaHumIcon);
				break;
			case 2:
				mCurecaGroup.selectView(mCurecaDoisIcon);
				break;
			case 3:
				mCurecaGroup.selectView(mCurecaTresIcon);
				break;
			default:
				mCurecaGroup.selectView(null);
				break;
			}

			// Highlights the segment-type icon for -1, 0, 1, 2 and 4; any other value leaves the
			// group's highlight as it was.
			switch (mTulipaData.width) {
			case -1:
				mTipoTrcGroup.selectView(mTipoNaoEhInicioIcon);
				break;

			case 0:
				mTipoTrcGroup.selectView(mTipoVelIcon);
				break;

			case 1:
				mTipoTrcGroup.selectView(mTipoDeslocIcon);
				break;

			case 2:
				mTipoTrcGroup.selectView(mTipoNeutroIcon);
				break;

			case 4:
				mTipoTrcGroup.selectView(mTipoADefinirIcon);
				break;

			default:
				break;
			}

		}

		// The photo and audio buttons appear only when the row has a photo or a voice note.
		mAudioBtn.setVisibility(VisibilityUtil.toVisibility(RoadbookDatabase.hasVoice(mCursor)));

		mFotoBtn.setVisibility(VisibilityUtil.toVisibility(RoadbookDatabase.hasPhoto(mCursor)));

		mSummaryPanel = new ButtonCycler(mContext, backBtnWhite, 0);
		mSummaryPanel.getButtons().clear();

		mPopup.setBackgroundDrawable(new BitmapDrawable());
		// The popup is created focusable in the constructor; here it is set to not focusable
		// before being shown at the top-left corner.
		mPopup.setFocusable(false);
		mPopup.showAtLocation(mPopupView, Gravity.NO_GRAVITY, 0, 0);

		mModFilterGroup.selectView(null);

		showModificadorPanel();

		// A PC dialog opens straight on the PC panel, with only the PC tab shown. Otherwise action
		// picks the first panel and the tulipa and data tabs are shown instead of PC.
		if (aPcDialog) {
			showPcPanel();
			mFrameTulipaBtn.setVisibility(View.GONE);
			mFrameDadosBtn.setVisibility(View.GONE);
			mFramePcBtn.setVisibility(View.VISIBLE);
		} else {
			switch (action) {
			case CTE_EDITOR_TULIPA_ABRE_DADOS:
				showDadosPanel();
				break;
			case CTE_EDITOR_TULIPA_ABRE_EDICAO_TULIPA:
				showTulipaGraphic();
				break;
			case CTE_EDITOR_TULIPA_ABRE_SELETOR_TULIPA:
				showSeletorTulipa();
				break;
			default:
				break;
			}

			mFrameTulipaBtn.setVisibility(View.VISIBLE);
			mFrameDadosBtn.setVisibility(View.VISIBLE);
			mFramePcBtn.setVisibility(View.GONE);
		}

		// Only highlights the black pen icon; the pen listeners are not run, so the stacking order
		// of the two freehand views stays as the last pen tap left it.
		mCorCanetaGroup.selectView(mCanetaPretaIcon);
	}

	/**
	 * Styles a FitTextView for its rectangle and does nothing when the rectangle is empty. The
	 * font size is the size at which sample fits the rectangle.
	 */
	public void setupTextField(FitTextView field, Rect rect, String legend, String sample, int textColor, PaintStyle style) {

		if (RectUtils.isEmpty(rect) == false) {
			// The legend is turned on only for a non-empty legend string and is always drawn in
			// white.
			field.setbTemLegenda(StringUtils.isNullOrEmpty(legend) == false);
			field.setLegendaColor(Color.WHITE);

			field.setLegendaText(legend);

			field.setLegendSpacing(8, 30);

			field.setTextColor(textColor);

			field.setTextScaleX(1.2f);

			field.setLayoutParams(LayoutRectConverter.toLayoutParams(rect));

			// computeFitSize is given the sample text and the rectangle's size; the result is
			// applied as a pixel size, so it matches the layout in pixels.
			final float theSize = field.computeFitSize("", sample, rect.width(), rect.height(), 0.3f, 0.1f, 1000);

			field.setTextSize(TypedValue.COMPLEX_UNIT_PX, theSize);

			// Auto-sizing is turned on only when no sample was given, so fields with a sample keep
			// the fixed size computed above.
			field.setAutoSize(StringUtils.isNullOrEmpty(sample));

			// The text is cleared here; refreshFields fills in the real values after setup.
			field.setText("");

			// With a PaintStyle the background is a gradient built from it; without one it is
			// solid magenta.
			if (style != null) {
				field.setBackgroundDrawable(DrawableStyles.createGradientFromStyle(style));
			} else {
				field.setBackgroundColor(Color.MAGENTA);
			}
		}
	}

	/**
	 * Opens the time-capture dialog for segment types 1 and 2, starting from offsetX converted to
	 * a Duration. Only onConfirm changes data: it stores the new time in offsetX and refreshes the
	 * speed/time label.
	 */
	public void startSync(String titulo) {
		ButtonDrawables btn = new ButtonDrawables(mContext.getResources());
		if (numericEditor == null) {
			numericEditor = new NumericEditor(mContext, mMetrics, "Editor Main");
		}

		Duration tempo = TimeConvert.toDuration(mTulipaData.offsetX, true);

		mSyncDialog = new CaptureDialog(mContext, mMetrics, null, btn);
		mSyncDialog.show(mContext, mMetrics, titulo, tempo, true, numericEditor, false, false, true, "SINCRONIZA JÁ", false, "", "", new TimeListener() {
			@Override
			public void onShow() {
			}

			@Override
			public void onValueChanged(int time) {
			}

			@Override
			public void onConfirm(int time, boolean isTimeSync, boolean fDismiss, Calendar calendar) {
				mTulipaData.offsetX = time;
				refreshVelocidadeLabel();
			}

			@Override
			public void onCancel() {
			}

			@Override
			public void onDismiss() {
			}
		});

	}

	public void dismiss() {
		mPopup.dismiss();
	}

	/**
	 * Returns false when the popup is null or when the isShowing call throws.
	 */
	public boolean isShowing() {
		boolean lResult = false;

		try {
			if (mPopup != null) {
				lResult = mPopup.isShowing();
			}
		} catch (Exception e) {
		}

		return lResult;
	}

	/**
	 * The context must be an Activity, since it is cast to look up the layout root. The popup
	 * window is sized from the metrics given here, and show() resizes it each time.
	 */
	public TulipaEditorPopup(Context context, LibraryDatabase library, RoadbookDatabase repo, DisplayMetrics metrics, MainScreenLayout screenResources) {
		mContext = context;
		this.mMetrics = metrics;

		mLibrary = library;
		mTulipaRepo = repo;
		mResources = screenResources;

		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated against the root view found in the Activity, and that view is
		// used as the popup's content.
		mPopupView = inflater.inflate(R.layout.popup_org_edita_tulipa, (ViewGroup) ((Activity) mContext).findViewById(R.id.idPopTulipa_popup_root));
		mPopup = new PopupWindow(mPopupView, this.mMetrics.widthPixels, this.mMetrics.heightPixels, true);

		// Every dismissal calls mCallback.onOpened(), whether it comes from OK, CONTINUA, ESC,
		// dismiss() or hide(). ESC therefore calls close() followed by open(). mCallback can be
		// null before the first show(), hence the check.
		mPopup.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				if (mCallback != null) {
					mCallback.onOpened();
				}
			}
		});

		mFundoView = mPopupView.findViewById(R.id.idPopTulipa_viewFundo);
		mObsRefField = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_EditObs);

		mTipoTrcView = mPopupView.findViewById(R.id.idPopTulipa_viewFundo_TipoTrc);

		mObsPcField = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_EditObsPC);

		mPcNumField = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_Edit_PC_Numero);
		mWptNumField = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_Edit_PC_Wpt_Num);

		mNomeRefField = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_EditNomeRef);

		mTipoTrcGroup = (FrameButton) mPopupView.findViewById(R.id.idPopTulipa_grupo_tipo_trc);
		mTipoVelIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_trc_tipo_vel);

		mTipoDeslocIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_trc_tipo_desloc);
		mTipoNeutroIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_trc_tipo_neutro);
		mTipoADefinirIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_trc_tipo_a_definir);

		mTipoNaoEhInicioIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_trc_tipo_nao_eh_inicio);

		// The five segment-type icons set width to 0, 1, 2, 4 and -1, the same codes
		// onVelocityClick and show() use, and refresh the label, which can show or hide the speed
		// field.
		mTipoVelIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				mTipoTrcGroup.selectView(v);
				mTulipaData.width = 0;
				refreshVelocidadeLabel();

				onTipoChanged();
			}
		});
		mTipoDeslocIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				mTipoTrcGroup.selectView(v);
				mTulipaData.width = 1;
				refreshVelocidadeLabel();

				onTipoChanged();
			}
		});

		mTipoNeutroIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				mTipoTrcGroup.selectView(v);
				mTulipaData.width = 2;
				refreshVelocidadeLabel();

				onTipoChanged();
			}
		});

		mTipoADefinirIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				mTipoTrcGroup.selectView(v);
				mTulipaData.width = 4;
				refreshVelocidadeLabel();

				onTipoChanged();
			}
		});

		mTipoNaoEhInicioIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				mTipoTrcGroup.selectView(v);
				mTulipaData.width = -1;
				refreshVelocidadeLabel();

				onTipoChanged();
			}
		});

		mDummyText = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_Text_DUMMY);

		mVelField = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_EditVel_TNT_TDL);
		mVelField.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onVelocityClick();
			}
		});

		mKmRefField = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_EditKm_REF);
		mKmRefField.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SoundController.play(SoundCue.ALARME_D_2G);

				Dialogs.showYellowMessage(mContext, "EDITAR HODOM É ARRISCADO!!\nPara editar use click longo.", null);
			}
		});
		// Odometer fields need a long press to edit: a short tap only plays an alarm and shows a
		// warning.
		mKmRefField.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				editHodometro();
				return true;
			}
		});

		mKmPcField = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_EditKm_PC);
		mKmPcField.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SoundController.play(SoundCue.ALARME_D_2G);

				Dialogs.showYellowMessage(mContext, "EDITAR HODOM É ARRISCADO!!\nPara editar use click longo.", null);
			}
		});
		mKmPcField.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				editHodometro();
				return true;
			}
		});

		mKmConfRefField = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_EditKmConferencia_REF);

		mKmConfRefField.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SoundController.play(SoundCue.ALARME_D_2G);

				Dialogs.showYellowMessage(mContext, "EDITAR HODOM DA CONFERENCIA É ARRISCADO!!\nPara editar use click longo.", null);
			}
		});
		// A long press on a check odometer shows the risk message and opens the editor straight
		// away, without waiting for the message to be closed.
		mKmConfRefField.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				Dialogs.showYellowMessage(mContext, "Alterar o Hodometro da conferência é arriscado!\nO waypoint marcada não estará casado com o hodômetro.\nUse com cautela. O ideal é voltar e refazer a medição.", null);
				editHodomConferencia();
				return true;
			}
		});

		mKmConfPcField = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_EditKmConferencia_PC);
		mKmConfPcField.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SoundController.play(SoundCue.ALARME_D_2G);

				Dialogs.showYellowMessage(mContext, "EDITAR HODOM DA CONFERENCIA É ARRISCADO!!\nPara editar use click longo.", null);
			}
		});
		mKmConfPcField.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				Dialogs.showYellowMessage(mContext, "Alterar o Hodometro da conferência é arriscado!\nO waypoint marcada não estará casado com o hodômetro.\nUse com cautela. O ideal é voltar e refazer a medição.", null);
				editHodomConferencia();
				return true;
			}
		});

		mCurecaGroup = (FrameButton) mPopupView.findViewById(R.id.idPopTulipa_grupo_cureca);

		mCurecaZeroIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_cureca_zero);
		mCurecaHumIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_cureca_hum);
		mCurecaDoisIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_cureca_dois);
		mCurecaTresIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_cureca_tres);

		// The cureca icons store counts 0 to 3 in offsetY, the values show() maps back to these
		// icons.
		mCurecaZeroIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opTecCancelar);

				mCurecaGroup.selectView(v);
				mTulipaData.offsetY = 0;
			}
		});

		mCurecaHumIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				mCurecaGroup.selectView(v);
				mTulipaData.offsetY = 1;
			}
		});

		mCurecaDoisIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				mCurecaGroup.selectView(v);
				mTulipaData.offsetY = 2;
			}
		});

		mCurecaTresIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);

				mCurecaGroup.selectView(v);
				mTulipaData.offsetY = 3;
			}
		});

		// Both toggles copy their new checked state into mTulipaData on each tap, with a different
		// sound for on and off.
		mAferToggle = (ToggleButton) mPopupView.findViewById(R.id.idPopTulipa_Afer);
		mAferToggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mAferToggle.isChecked()) {
					SoundController.play(SoundCue.BEEP);
				} else {
					SoundController.play(SoundCue.ALARME_D_2G);
				}

				mTulipaData.selected = mAferToggle.isChecked();
			}
		});

		mZerarToggle = (ToggleButton) mPopupView.findViewById(R.id.idPopTulipa_Zerar);
		mZerarToggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mZerarToggle.isChecked()) {
					SoundController.play(SoundCue.BEEP);
				} else {
					SoundController.play(SoundCue.ALARME_D_2G);
				}

				mTulipaData.enabled = mZerarToggle.isChecked();
			}
		});

		mObsRefField.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);
				editObservacaoRef();
			}
		});

		mObsPcField.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);
				editObservacaoPc();
			}
		});

		mPcNumField.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);
				editNumeroPc();
			}
		});

		mWptNumField.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);
				editWptNumero();
			}
		});

		mNomeRefField.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opBeepCurto);
				editNomeRef();
			}
		});

		mToolsGroup = (FrameButton) mPopupView.findViewById(R.id.idPopTulipa_grupo_tools_superior);
		mCorCanetaGroup = (FrameButton) mPopupView.findViewById(R.id.idPopTulipa_grupo_cor_caneta);
		mCanetaVermelhaIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_caneta_vermelha);
		mCanetaPretaIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_caneta_preta);

		mQualGridGroup = (FrameButton) mPopupView.findViewById(R.id.idPopTulipa_grupo_qual_grid);
		mGridTulipaIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_grid_tulipa);
		mGridModificadorIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_grid_modificador);

		// Exibicao Tulipa / Dados / PC
		mFrameTulipaBtn = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_botao_frame_tulipa);
		mFrameDadosBtn = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_botao_frame_dados);
		mFramePcBtn = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_botao_frame_pc);

		mFotoBtn = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_botao_foto);
		// The photo and audio buttons pass the current row cursor to the callback (onCursorChanged
		// and onCursorLoaded) and leave the popup open.
		mFotoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCallback.onCursorChanged(mCursor);
			}
		});

		mAudioBtn = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_botao_audio);
		mAudioBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCallback.onCursorLoaded(mCursor);
			}
		});

		mDeletarBtn = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_botao_deletar);
		mDeletarBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteTulipaModifiers();
			}
		});

		mGridTulipaIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.play(SoundCue.BEEP);

				showSeletorTulipa();
			}
		});

		mGridModificadorIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.play(SoundCue.BEEP);

				showModificadorPanel();
			}
		});

		// The pen is chosen by stacking order: the freehand view brought to the front last sits on
		// top and gets the touches. The red pen puts the discard layer above the valid one, and
		// the modifiers are then raised so they stay above both layers and can still be dragged.
		mCanetaVermelhaIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.play(SoundCue.BEEP);

				mCorCanetaGroup.selectView(v);
				mFreehandValido.bringToFront();
				mFreehandDescarte.bringToFront();

				mModificadorA.bringToFront();
				mModificadorB.bringToFront();
				mModificadorC.bringToFront();

				mTulipaEditorContainer.invalidate();
			}
		});

		// The black pen does the reverse, putting the valid layer on top, then raises the
		// modifiers again.
		mCanetaPretaIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.play(SoundCue.BEEP);

				mCorCanetaGroup.selectView(v);
				mFreehandDescarte.bringToFront();
				mFreehandValido.bringToFront();

				mModificadorA.bringToFront();
				mModificadorB.bringToFront();
				mModificadorC.bringToFront();

				mTulipaEditorContainer.invalidate();
			}
		});

		mContainerTulipaGrafica = (FrameLayout) mPopupView.findViewById(R.id.idPopTulipa_Frame_Container_Tulipa_Grafica);
		mContainerDados = (FrameLayout) mPopupView.findViewById(R.id.idPopTulipa_Frame_Container_Dados);
		mContainerPc = (FrameLayout) mPopupView.findViewById(R.id.idPopTulipa_Frame_Container_PC);
		mContainerSeletor = (FrameLayout) mPopupView.findViewById(R.id.idPopTulipa_Frame_Container_Seletor_Tulipa);
		mTulipaVsDadoGroup = (FrameButton) mPopupView.findViewById(R.id.idPopTulipa_grupo_tulipa_vs_dado);

		mFrameTulipaBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opTeclaComum);
				showTulipaGraphic();
			}
		});

		mFrameDadosBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opTeclaComum);
				showDadosPanel();
			}
		});
		mFramePcBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundController.playFeedback(FeedbackEvent.opTeclaComum);
				showPcPanel();
			}
		});

		mFiltroTipoGroup = (FrameButton) mPopupView.findViewById(R.id.idPopTulipa_grupo_filtro_tulipa_tipo);

		mTipoAIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_tulipa_a_reto);
		mTipoBIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_tulipa_b_te);
		mTipoCIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_tulipa_c_y);
		mTipoDIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_tulipa_d_esse);
		mTipoEIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_tulipa_e_curva);

		mTipoFIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_tulipa_f_saida_90_graus);
		mTipoGIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_tulipa_g_saida_inclinada_frente);
		mTipoHIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_tulipa_h_saida_inclinada_tras);
		mTipoIIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_tulipa_i_cruzamento);

		// All nine tulipa-type icons share mTipoClick, which tells them apart by view id.
		mTipoAIcon.setOnClickListener(mTipoClick);
		mTipoBIcon.setOnClickListener(mTipoClick);
		mTipoCIcon.setOnClickListener(mTipoClick);
		mTipoDIcon.setOnClickListener(mTipoClick);
		mTipoEIcon.setOnClickListener(mTipoClick);

		mTipoFIcon.setOnClickListener(mTipoClick);
		mTipoGIcon.setOnClickListener(mTipoClick);
		mTipoHIcon.setOnClickListener(mTipoClick);
		mTipoIIcon.setOnClickListener(mTipoClick);

		mSentidoGroup = (FrameButton) mPopupView.findViewById(R.id.idPopTulipa_grupo_filtro_tulipa_sentido);

		mSentidoDireitaIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tulipa_sentido_direita);
		mSentidoEsquerdaIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tulipa_sentido_esquerda);
		mSentidoFrenteIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tulipa_sentido_frente);

		mSentidoDireitaIcon.setOnClickListener(mSentidoClick);
		mSentidoEsquerdaIcon.setOnClickListener(mSentidoClick);
		mSentidoFrenteIcon.setOnClickListener(mSentidoClick);

		mEstiloGroup = (FrameButton) mPopupView.findViewById(R.id.idPopTulipa_grupo_filtro_tulipa_estilo);

		mEstiloParalelasIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tulipa_estilo_linhas_paralelas);
		mEstiloLisasIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tulipa_estilo_linhas_lisas);
		mEstiloTremidasIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tulipa_estilo_linhas_tremidas);

		mEstiloParalelasIcon.setOnClickListener(mEstiloClick);
		mEstiloLisasIcon.setOnClickListener(mEstiloClick);
		mEstiloTremidasIcon.setOnClickListener(mEstiloClick);

		mModFilterSeletorGroup = (FrameButton) mPopupView.findViewById(R.id.idPopTulipa_grupo_filtro_modificador_para_seletor_tulipa);

		mModSeletorAIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_a);
		mModSeletorBIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_b);
		mModSeletorCIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_c);
		mModSeletorDIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_d);

		mModSeletorEIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_e);
		mModSeletorFIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_f);
		mModSeletorGIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_g);

		mModSeletorHIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_h);
		mModSeletorIIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_i);
		mModSeletorJIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_j);

		mModSeletorAIcon.setOnClickListener(mModifierGroupClick);
		mModSeletorBIcon.setOnClickListener(mModifierGroupClick);
		mModSeletorCIcon.setOnClickListener(mModifierGroupClick);
		mModSeletorDIcon.setOnClickListener(mModifierGroupClick);

		mModSeletorEIcon.setOnClickListener(mModifierGroupClick);
		mModSeletorFIcon.setOnClickListener(mModifierGroupClick);
		mModSeletorGIcon.setOnClickListener(mModifierGroupClick);

		mModSeletorHIcon.setOnClickListener(mModifierGroupClick);
		mModSeletorIIcon.setOnClickListener(mModifierGroupClick);
		mModSeletorJIcon.setOnClickListener(mModifierGroupClick);

		mModFilterGroup = (FrameButton) mPopupView.findViewById(R.id.idPopTulipa_grupo_filtro_modificador);

		mModFilterAIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_a);
		mModFilterBIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_b);
		mModFilterCIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_c);
		mModFilterDIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_d);

		mModFilterEIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_e);
		mModFilterFIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_f);
		mModFilterGIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_g);

		mModFilterHIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_h);
		mModFilterIIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_i);
		mModFilterJIcon = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_j);

		mModFilterAIcon.setOnClickListener(mModifierFilterClick);
		mModFilterBIcon.setOnClickListener(mModifierFilterClick);
		mModFilterCIcon.setOnClickListener(mModifierFilterClick);
		mModFilterDIcon.setOnClickListener(mModifierFilterClick);

		mModFilterEIcon.setOnClickListener(mModifierFilterClick);
		mModFilterFIcon.setOnClickListener(mModifierFilterClick);
		mModFilterGIcon.setOnClickListener(mModifierFilterClick);

		mModFilterHIcon.setOnClickListener(mModifierFilterClick);
		mModFilterIIcon.setOnClickListener(mModifierFilterClick);
		mModFilterJIcon.setOnClickListener(mModifierFilterClick);

		mBtnOk = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_Botao_OK);

		mBtnContinua = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_Botao_Continua);
		mBtnCancelar = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_Botao_Cancelar);
		mBtnTodos = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_Botao_Todos);

		mBtnCancelarSeletor = (FitTextView) mPopupView.findViewById(R.id.idPopTulipa_Botao_Cancelar_Seletor_Tulipas);

		mFundoEditorView = mPopupView.findViewById(R.id.idPopTulipa_viewFundoTulipaEditor);
		mTulipaEditorContainer = (FrameLayout) mPopupView.findViewById(R.id.idPopTulipa_Frame_Container_TulipaEditor);

		mModGrid = (GridView) mPopupView.findViewById(R.id.idPopTulipa_grid_view_ModOrg);

		// The modifier grid starts with the unfiltered modifier query; reloadModifierGrid later
		// swaps its cursor.
		Cursor lCursor = library.queryOrgImages();

		mModAdapter = new LibraryGridAdapter(mContext, lCursor, 0, mResources, mModifierClick, null);

		mModGrid.setAdapter(mModAdapter);
		mModAdapter.notifyDataSetChanged();

		mTulipaGrid = (GridView) mPopupView.findViewById(R.id.idPopTulipa_grid_view_Tulipas);

		lCursor = library.queryMainImages();

		// The tulipa grid starts with queryMainImages and gets both listeners, so short and long
		// taps insert with different replace rules.
		mTulipaAdapter = new LibraryGridAdapter(mContext, lCursor, 0, mResources, mTulipaClick, mTulipaLongClick);

		mTulipaGrid.setAdapter(mTulipaAdapter);
		mTulipaAdapter.notifyDataSetChanged();

		mGifImage = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_Img_GIF);
		mMaoLivreDescarteImg = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_Img_MaoLivre_Fixo_Descarte);
		mMaoLivreValidoImg = (ImageView) mPopupView.findViewById(R.id.idPopTulipa_Img_MaoLivre_Fixo_Valido);
		mFreehandValido = (FreehandView) mPopupView.findViewById(R.id.idPopTulipa_Editor_Mao_Livre_VALIDO_PRETA);
		mFreehandDescarte = (FreehandView) mPopupView.findViewById(R.id.idPopTulipa_Editor_Mao_Livre_DESCARTE_VERMELHA);
		mModificadorA = (ImageViewDobleTapMove) mPopupView.findViewById(R.id.idPopTulipa_Img_Modificador_A);
		mModificadorB = (ImageViewDobleTapMove) mPopupView.findViewById(R.id.idPopTulipa_Img_Modificador_B);
		mModificadorC = (ImageViewDobleTapMove) mPopupView.findViewById(R.id.idPopTulipa_Img_Modificador_C);

		// A double tap on a modifier view enlarges the matching region by 25%.
		mModificadorA.setDoubleClickListener(new TriggerListener() {
			@Override
			public void onTriggered() {
				SoundController.play(SoundCue.ALARME_E_2F);
				enlargeModifier(mTulipaData.leftRegion);
			}
		});
		mModificadorB.setDoubleClickListener(new TriggerListener() {
			@Override
			public void onTriggered() {
				SoundController.play(SoundCue.ALARME_E_2F);
				enlargeModifier(mTulipaData.rightRegion);
			}
		});

		mModificadorC.setDoubleClickListener(new TriggerListener() {
			@Override
			public void onTriggered() {
				SoundController.play(SoundCue.ALARME_E_2F);
				enlargeModifier(mTulipaData.centerRegion);
			}
		});

		mBtnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onOkClick();
			}
		});

		mBtnContinua.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onContinuaClick();
			}
		});

		mBtnCancelar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// onCancelled() is called before dismiss, and the dismiss listener then also calls
				// onOpened().
				mCallback.onCancelled();
				mPopup.dismiss();
			}
		});

		mBtnTodos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SoundController.playFeedback(FeedbackEvent.opTeclaComum);
				clearFilters();
			}
		});

		// CANCELAR in the selector leaves mTulipaData unchanged and returns to the drawing editor
		// with the modifier grid.
		mBtnCancelarSeletor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SoundController.playFeedback(FeedbackEvent.opTecCancelar);
				showTulipaEditor();
			}
		});

	}
}
