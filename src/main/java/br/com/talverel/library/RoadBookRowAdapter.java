/*
 * Binds each roadbook cursor row to an inflated row layout: it places every child view from
 * rectangles computed for that row, then fills the views from cursor columns and RoadbookApi
 * segment data. newView inflates the layout. bindView wraps bindRowViews, which tags clickable
 * views with the cursor position, calls layoutRows to recompute the shared Rect fields, turns them
 * into layout parameters, hides views whose rect is empty, and then sets texts, images and
 * background colours. The Rect fields and per-row value fields are scratch state overwritten on
 * every bind, so layoutRows must run before any rect is read. Selection, marked, highlight, alert
 * and range positions come from callers through the public setters and only affect rows bound
 * after they change.
 */
package br.com.talverel.library;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.talverel.VwTotLib.DrawableStyles;
import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.VwTotLib.VisibilityUtil;
import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.appTotemBase.calibration.AferFormatter;
import br.com.talverel.appTotemBase.calibration.AferMath;
import br.com.talverel.appTotemBase.calibration.DecimalPlaces;
import br.com.talverel.appTotemBase.n.BitmapCache;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.gps.GpsUtils;
import br.com.talverel.layout.ScreenLayouts;
import br.com.talverel.ax.OperationMode;
import br.com.talverel.ax.navigation.NavigationController;
import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.roadbook.RoadbookError;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.timeformat.KmFormatter;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.util.StringUtils;

import java.util.Calendar;

public class RoadBookRowAdapter extends CursorAdapter
{
    /**
     * Row extent in pixels, changed through setRowHeight. layoutRows subtracts mLinhaMargem and
     * uses the result as the right edge of the row rect. Through lBottom it also sets the row
     * height, so changing it resizes rows in both directions.
     */
    private int mLinhaAltura=300;

    /**
     * Fallback for the tulipa image when a row has no image of its own; when this is null as well,
     * the image view is hidden.
     */
    private Bitmap mDefaultImage;
    /**
     * Cursor position painted with mColorForePC across the whole row background. -1 never equals a
     * cursor position, so it means no selection.
     */
    private int mPosicaoSelecionada=-1;
    /**
     * Cursor position that gets the configured marked colour on its strip and click areas. It is
     * also passed to PercentCalc.partialLength when the conference gap is computed. -1 means none.
     */
    private int mPosicaoMarcada=-1;
    /**
     * Cursor position whose tulipa frame (PC rows) or central area (other rows) gets the
     * configured highlight colour, which takes precedence over the conference and range colours.
     */
    private int mPosicaoDestaque=-1;
    /**
     * Cursor position whose pending-reference alert icon is shown; for every other position the
     * icon is set to GONE.
     */
    private int mPosicaoRefAlerta=-1;

    /**
     * Only its OperationMode state is read. MOVE_MANUAL cancels the conference gap and, when no
     * range is set, tints the row background green.
     */
    private NavigationController mMoveController;

    /**
     * Inclusive bounds of the range; both start at -1. isInRange compares against them directly,
     * so callers pair it with hasRange to exclude the -1/-1 case.
     */
    private int mIndexInicial=-1; // Faixa para edição ou operação
    private int mIndexFinal  =-1;

    /**
     * Divider thickness in pixels, converted from 0.4 mm in the constructor and raised to at least
     * 2.
     */
    private int mEspessuraLinha =0;
    /**
     * Inset in pixels, converted from 0.7 mm, used to derive the bordered row rect mRectLinhaC2.
     */
    private int mEspessuraLinhaFina=0;
    /**
     * Margin in pixels, converted from 1.2 mm, subtracted from mLinhaAltura before any row
     * geometry is computed.
     */
    private int mLinhaMargem=0;
    /**
     * Spacing of 10 mm in pixels. Only fractions of it are used, /20 and /15, as insets around
     * buttons and the conference error box.
     */
    private int  mEspacamentoBotNoBloco=0;

    /**
     * Divider strips. layoutRows cuts each one from the edge of a column, and then shrinks that
     * column by the same thickness so the strip and the content do not overlap. An empty strip
     * hides its divider view.
     */
    private Rect mRectLinhaA =new Rect(0,0,0,0);
    private Rect mRectLinhaB =new Rect(0,0,0,0);
    private Rect mRectLinhaC =new Rect(0,0,0,0);
    private Rect mRectLinhaD =new Rect(0,0,0,0);
    private Rect mRectLinhaE =new Rect(0,0,0,0);
    private Rect mRectLinhaF =new Rect(0,0,0,0);

    /**
     * Row rect before the vertical shift. mRectLinha is this rect moved down by half the
     * conference gap, and it sizes the full-row background view.
     */
    private Rect mRectLinhaBase=new Rect(0,0,0,0);
    private Rect mRectLinha=new Rect(0,0,0,0);

    /**
     * mRectLinhaC2 is the row inset by mEspessuraLinhaFina and sizes the border view.
     * mRectLinhaEsqExt is that rect inset again by mEspessuraLinha; it is the content area and
     * sizes the strip view.
     */
    private Rect mRectLinhaC2=new Rect(0,0,0,0);
    private Rect mRectLinhaEsqExt=new Rect(0,0,0,0);

    /**
     * Touch areas that only PC rows get. The left column is split into upper and lower halves, and
     * the right area is the upper half of the right column. Non-PC rows zero them, so the views
     * are hidden.
     */
    private Rect mRectClickBloco_Esq_ParteCima=new Rect(0,0,0,0);
    private Rect mRectClickBloco_Esq_ParteBaixo=new Rect(0,0,0,0);
    private Rect mRectClickBloco_Dir=new Rect(0,0,0,0);

    /**
     * Target rects for text fields. Each one sizes its FitTextView and decides its visibility, and
     * resetRects zeroes them before every layout.
     */
    private Rect mRectTipo=new Rect(0,0,0,0);
    private Rect mRectWpt=new Rect(0,0,0,0);
    private Rect mRectHodometro=new Rect(0,0,0,0);

    /**
     * Filled for PC rows only when coordinates are enabled in the config, and always for non-PC
     * rows. mRectPrecisao is filled only for non-PC rows.
     */
    private Rect mRectLatitude=new Rect(0,0,0,0);
    private Rect mRectLongitude=new Rect(0,0,0,0);
    private Rect mRectPrecisao=new Rect(0,0,0,0);

    /**
     * Voice and photo icon areas, made square in layoutRows. Non-PC rows zero the photo rect.
     */
    private Rect mRectVoz=new Rect(0,0,0,0);
    private Rect mRectFoto=new Rect(0,0,0,0);

    private Rect mRectObs        =new Rect(0,0,0,0);
    private Rect mRectHorario    =new Rect(0,0,0,0);
    private Rect mRectVelocidade =new Rect(0,0,0,0);

    /**
     * Besides sizing the tulipa frame, it is the reference rect for the three modifier images and,
     * in conference mode, for the error icon of PC rows.
     */
    private Rect mRectPC     =new Rect(0,0,0,0); //Imagem Tulipa PC
    /**
     * In conference mode it shares a quarter of the conference strip with mRectHorario, so the
     * alert icon sits over the time text.
     */
    private Rect mRectAlerta_ref_pendente     =new Rect(0,0,0,0);
    private Rect mRectErro =new Rect(0,0,0,0);
    private Rect mRectNumero =new Rect(0,0,0,0);
    /**
     * Manual-capture button area. It covers three of the conference strip quarters, but it is
     * shown only when the row has no conference hodometer reading, and that is exactly when the
     * views sharing that space are hidden.
     */
    private Rect mRectCapture=new Rect(0,0,0,0);
    private Rect mRectLinha_Popup_Bloco =new Rect(0,0,0,0);
    private Rect mRectMenuPopup =new Rect(0,0,0,0);
    private Rect mRectRef   =new Rect(0,0,0,0);
    private Rect mRectViewFundoCentralPC=new Rect(0,0,0,0);

    private Rect mRectTRC_num        =new Rect(0,0,0,0);

    private Rect mRectCureca  =new Rect(0,0,0,0);
    private Rect mRectZeraOdometro  =new Rect(0,0,0,0);
    private Rect mRectPalavraRef     =new Rect(0,0,0,0);
    private Rect mRectAfer    =new Rect(0,0,0,0);
    private Rect mRectConf_Hodom=new Rect(0,0,0,0);
    private Rect mRectConf_Erro =new Rect(0,0,0,0);

    // =======================================
    // Areas intermediarias do calculo de layout
    // =======================================
    private Rect mRectConteudo=new Rect(0,0,0,0);
    /**
     * Upper content area and lower conference strip. Only conference mode splits the content;
     * otherwise the strip is zeroed and the upper part takes the whole content.
     */
    private Rect mRectParteSuperior=new Rect(0,0,0,0);
    private Rect mRectParteConferencia=new Rect(0,0,0,0);
    /**
     * Left, centre and right columns of the upper part, before the divider strips are cut off.
     */
    private Rect mRectLinhaEsq=new Rect(0,0,0,0);
    private Rect mRectLinhaCentro=new Rect(0,0,0,0);
    private Rect mRectLinhaDir=new Rect(0,0,0,0);
    /**
     * Scratch quadrants reused for each column in turn and again for the conference strip. Their
     * values are only valid right after the split that filled them.
     */
    private Rect mRectFatiaA=new Rect(0,0,0,0);
    private Rect mRectFatiaB=new Rect(0,0,0,0);
    private Rect mRectFatiaC=new Rect(0,0,0,0);
    private Rect mRectFatiaD=new Rect(0,0,0,0);

    /**
     * Rects for the bank-id and debug text views. Both views are set to GONE on every successful
     * bind, and the bank-id view is only revealed by bindView's failure path.
     */
    private Rect mRectStripA=new Rect(0,0,0,0);
    private Rect mRectStripB=new Rect(0,0,0,0);

    /**
     * PC-row scratch: halves of the right column's last quadrant, used for the menu popup, and the
     * icon area spanning its lower quadrants.
     */
    private Rect mRectMetadeEsq=new Rect(0,0,0,0);
    private Rect mRectMetadeDir=new Rect(0,0,0,0);
    private Rect mRectAreaIcones=new Rect(0,0,0,0);

    /**
     * Handlers supplied by the owner. bindRowViews attaches each one to a single child view and
     * tags that view with the cursor position, so a shared handler can tell which row was touched.
     */
    private final View.OnClickListener                 mListener_VozClick              ;
    private final View.OnLongClickListener             mListener_VozLongClick          ;
    private final View.OnClickListener                 mListener_areaTulipa            ;
    private final View.OnLongClickListener             mListener_areaTulipa_Long       ;
    private final View.OnClickListener                 mListener_areaCentralClick      ;
    private final View.OnLongClickListener             mListener_areaCentralLongClick  ;
    private View.OnClickListener                       mListener_areaFotoClick         ;
    private View.OnLongClickListener                   mListener_areaFotoLongClick     ;
    private final View.OnLongClickListener             mListener_confErroLongClick     ;
    private final View.OnClickListener                 mListener_StripClick            ;
    private final View.OnLongClickListener             mListener_StripLongClick        ;
    private final View.OnClickListener                 mListener_menuPopupClick        ;
    private final View.OnLongClickListener             mListener_menuPopupLongClick    ;
    private final View.OnClickListener                 mListener_erroRef               ;
    private final View.OnClickListener                 mListener_iconeBlocoClick       ;
    private final View.OnClickListener                 mListener_captureClick          ;
    private final View.OnLongClickListener             mListener_captureLongClick      ;
    private final View.OnClickListener                 mListener_referenciaIdClick     ;
    private final View.OnClickListener                 mListener_ModBotA               ;
    private final View.OnClickListener                 mListener_ModBotB               ;
    private final View.OnClickListener                 mListener_ConfHodomClick        ;
    private final View.OnLongClickListener             mListener_ConfHodomLongClick    ;
    private final View.OnClickListener                 mListener_ModBotC;
    private final View.OnClickListener                 mListener_ConfErro;
    private final View.OnLongClickListener             mListener_ModBotC_Long          ;
    private final View.OnLongClickListener             mListener_ModBotB_Long          ;
    private final View.OnLongClickListener             mListener_ModBotA_Long          ;


    /**
     * Background for the conference error text. It is rebuilt on each bind that has a conference
     * hodometer reading, with a colour chosen from the error's sign and size.
     */
    private Drawable    mBorderSelected_Drawable;

    /**
     * Range colour read from R.color.azul_claro. Rows inside the range use it both for the
     * whole-row background and for the strip and click areas.
     */
    private int mAzulTransparente;

    /**
     * Decoded once in the constructor and shared by all rows; RBE_CURECA_QTDE values 1, 2 and 3
     * pick the first, second or third bitmap.
     */
    private Bitmap mBitmapMsgCureca1;
    private Bitmap mBitmapMsgCureca2;
    private Bitmap mBitmapMsgCureca3;

    /**
     * Styles for gradient backgrounds: the menu popup, the capture button and the range block
     * icon. Each variant is a copy of the base style with its own fill and stroke colours.
     */
    private PaintStyle mStyleDrawable_Base;
    private PaintStyle mStyleDrawable_Selected;
    private PaintStyle mStyleDrawable_Button;
    private PaintStyle mStyleDrawable_Verde;

    /**
     * Supplies the menu bitmaps shown on the popup, capture and range block buttons.
     */
    private final BitmapCache mImageProvider;

    private LayoutInflater mInflater;

    /**
     * Keeps the cursor through CursorAdapter and stores the row listeners. listenerRow and
     * listenerRow_Long end up on the central area of the row. It also converts millimetre sizes to
     * pixels for this context, so the thicknesses follow the screen density.
     */
    public RoadBookRowAdapter(Context context, Cursor c, int flags, PaintStyle styleDrawable_Base, BitmapCache image_provider, Bitmap defaultImage, NavigationController move_controller,
                            final View.OnClickListener     listenerRow,
                            final View.OnLongClickListener listenerRow_Long,
                            final View.OnClickListener     listener_VozClick          ,
                            final View.OnLongClickListener listener_VozLongClick      ,
                            final View.OnClickListener     listener_areaTulipa        ,
                            final View.OnLongClickListener listener_areaTulipa_Long   ,
                            final View.OnClickListener     listener_areaFotoClick     ,
                            final View.OnLongClickListener listener_areaFotoLongClick ,
                            final View.OnLongClickListener listener_confErroLongClick ,
                            final View.OnClickListener     listener_StripClick        ,
                            final View.OnLongClickListener listener_StripLongClick    ,
                            final View.OnClickListener     listener_menuPopupClick    ,
                            final View.OnLongClickListener listener_menuPopupLongClick,
                            final View.OnClickListener     listener_erroRef           ,
                            final View.OnClickListener     listener_iconeBlocoClick   ,
                            final View.OnClickListener     listener_captureClick      ,
                            final View.OnLongClickListener listener_captureLongClick  ,
                            final View.OnClickListener     listener_referenciaIdClick ,
                            final View.OnClickListener     listener_ModBotA           ,
                            final View.OnClickListener     listener_ModBotB           ,
                            final View.OnClickListener     listener_ConfHodomClick    ,
                            final View.OnLongClickListener listener_ConfHodomLongClick,
                            final View.OnClickListener     listener_ModBotC           ,
                            final View.OnLongClickListener listener_ModBotC_Long      ,
                            final View.OnClickListener     listener_ConfErro          ,
                            final View.OnLongClickListener listener_ModBotB_Long      ,
                            final View.OnLongClickListener listener_ModBotA_Long
    )
    {
        // CursorAdapter's own handling of the cursor and flags; rows are then created through
        // newView and filled through bindView.
        super(context, c, flags);

        mDefaultImage = defaultImage;

        mMoveController= move_controller;

        mImageProvider = image_provider;

        mListener_VozClick          = listener_VozClick ;
        mListener_VozLongClick      = listener_VozLongClick;
        mListener_areaTulipa        = listener_areaTulipa;
        mListener_areaTulipa_Long   = listener_areaTulipa_Long;
        mListener_areaCentralClick  = listenerRow;
        mListener_areaCentralLongClick  = listenerRow_Long;
        mListener_areaFotoClick     = listener_areaFotoClick;
        mListener_areaFotoLongClick = listener_areaFotoLongClick;
        mListener_confErroLongClick = listener_confErroLongClick;
        mListener_StripClick     = listener_StripClick;
        mListener_StripLongClick = listener_StripLongClick;
        mListener_menuPopupClick     = listener_menuPopupClick;
        mListener_menuPopupLongClick = listener_menuPopupLongClick;
        mListener_erroRef = listener_erroRef;
        mListener_iconeBlocoClick= listener_iconeBlocoClick;
        mListener_captureClick = listener_captureClick;
        mListener_captureLongClick  = listener_captureLongClick;
        mListener_referenciaIdClick = listener_referenciaIdClick;
        mListener_ModBotA = listener_ModBotA;
        mListener_ModBotB = listener_ModBotB;
        mListener_ConfHodomClick     = listener_ConfHodomClick;
        mListener_ConfHodomLongClick = listener_ConfHodomLongClick;
        mListener_ModBotC         = listener_ModBotC;
        mListener_ConfErro = listener_ConfErro;
        mListener_ModBotC_Long    = listener_ModBotC_Long;
        mListener_ModBotB_Long    = listener_ModBotB_Long;
        mListener_ModBotA_Long    = listener_ModBotA_Long;

        // Resolved once here; the adapter reads it for every row that falls inside the range.
        mAzulTransparente= context.getResources().getColor(R.color.azul_claro);

        // Decoding here rather than per bind keeps the three cureca images out of the scroll path;
        // every row shows the same bitmap instances.
        mBitmapMsgCureca1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_1_cureca_100_35_4px);
        mBitmapMsgCureca2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_2_cureca_200_70_4px);
        mBitmapMsgCureca3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_3_cureca_200_70_4px);

        mStyleDrawable_Base = new PaintStyle(ScreenLayouts.baseItem);

        // Used only by newView to inflate each new row layout.
        mInflater= (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Takes the x component of the millimetre conversion, then enforces at least 2 px so
        // dividers stay visible on low-density screens; for example, a conversion giving 1 becomes
        // 2.
        mEspessuraLinha = DisplayUtils.millimetresToPixels(0.4f, context).x;
        mEspessuraLinha = Math.max(2, mEspessuraLinha);
        mEspessuraLinhaFina = DisplayUtils.millimetresToPixels(0.7f, context).x;
        mLinhaMargem = DisplayUtils.millimetresToPixels(1.2f, context).x;

        // At any density, /20 of this gives about 0.5 mm and /15 about 0.67 mm of inset.
        mEspacamentoBotNoBloco = DisplayUtils.millimetresToPixels(10.0f, context).x;

        // Built from the styleDrawable_Base argument and recoloured. Its stroke width also sets
        // the padding of the menu popup and capture buttons.
        mStyleDrawable_Selected = new PaintStyle(styleDrawable_Base);
        mStyleDrawable_Selected.setFillColor(context.getResources().getColor(R.color.vermelho_leve));
        mStyleDrawable_Selected.setStrokeColor(context.getResources().getColor(R.color.azul_bem_escuro));

        mStyleDrawable_Button = new PaintStyle(styleDrawable_Base);
        mStyleDrawable_Button.setFillColor(context.getResources().getColor(R.color.amarelo_claro_medio));
        mStyleDrawable_Button.setStrokeColor(context.getResources().getColor(R.color.preto));

        mStyleDrawable_Verde = new PaintStyle(styleDrawable_Base);
        mStyleDrawable_Verde.setFillColor(context.getResources().getColor(R.color.verde_claro_medio));
        mStyleDrawable_Verde.setStrokeColor(context.getResources().getColor(R.color.preto));
    }

    /**
     * Both flags are recomputed at the start of every bind and drive most of the branching below
     * and in layoutRows.
     */
    private boolean mIsConf;
    /**
     * True when RBE_TIPO_REGISTRO equals 1. Such rows get the tulipa frame, the click areas and
     * the PC column layout.
     */
    private boolean mBoolIsA_PC;

    // ########################
    // Bloco de atributos de navegação
    // ########################
    private int mColorBack;
    /**
     * Row background colours. mColorBack starts white for each bind, and mColorForePC replaces it
     * on the selected position.
     */
    private int mColorForePC;

    /**
     * Background of the TRC type cell in levantamento mode; 0 (transparent) for types without a
     * colour.
     */
    private int mColorLevantamento;
    /**
     * Colours for the strip and click areas. PC rows use mColorRange and other rows
     * mColorRangeRef.
     */
    private int mColorRange;
    private int mColorRangeRef;
    /**
     * -1 stands for no conference colour. Since -1 is also opaque white as an ARGB int, a
     * configured opaque-white TRC colour behaves as no colour.
     */
    private int mColorConferencia;

    /**
     * Scratch padding value reused for several views within one bind.
     */
    private int mPadding;

    // ########################
    // Bloco de atributos de conferencia
    // ########################
    private  int                mConf_TRC_Num;
    /**
     * Filled from the RoadbookApi segment in conference mode and from cursor columns otherwise. In
     * the second case the TRC number is fixed at -2, and it is shown only in conference mode.
     */
    private boolean             mConf_TiraMedicao;
    private int                 mConf_InicioTRC_Tipo;


    // ########################
    // Imagens de modificador
    // ########################
    private ImageRegion imageModifier_A;
    /**
     * Modifier images read from the cursor on each bind. A read failure is replaced by an empty
     * ImageRegion, so the later computeRect and getBitmap calls still have an object to work on.
     */
    private ImageRegion imageModifier_B;
    private ImageRegion imageModifier_C;

    /**
     * Does all the work for one row. It wires listeners, computes geometry, applies sizes and
     * visibility, fills texts and images from the cursor and RoadbookApi, and sets the background
     * colours last. Any exception that escapes goes up to bindView. The view is recycled, so every
     * view whose state depends on the row has each of its branches set explicitly.
     */
    private void bindRowViews(View view, Context context, Cursor cursor)
    {
        // Read from the global config on every bind, so a change of tipo de prova shows up as soon
        // as the list rebinds.
        mIsConf= AppConfig.getCurrentConfig().getTipoProva().equals(EnumTipoProva.CTE_PROVA_ORG_CONFERENCIA);
        // getColumnIndex returns -1 for a missing column, and getInt then throws; bindView catches
        // that and shows the failure text.
        mBoolIsA_PC = cursor.getInt(cursor.getColumnIndex("RBE_TIPO_REGISTRO"))==1;

        // Desativa ID Banco

        TextView viewBanco=(TextView)view.findViewById(R.id.idRBE_ID_Banco);

        // The bank-id and debug views start hidden. bindView's catch block only makes the bank id
        // visible when binding fails.
        viewBanco.setVisibility(View.GONE);

        TextView viewDebugRam=(TextView)view.findViewById(R.id.idRBE_Debug_Ram);

        viewDebugRam.setVisibility(View.GONE);

        View viewFundoTotal  =(View) view.findViewById(R.id.idNav_ViewFundoTotal);

        View viewBordaRefCompleta=(View)view.findViewById(R.id.idNav_ViewBordaRefCompleta);
        View viewFundoRefUtil   =(View)view.findViewById(R.id.idNav_ViewFundoRefUtil);

        View viewClickEsqParteCima =(View) view.findViewById(R.id.idNav_ViewParaClick_ColEsq_ParteCima);
        View viewClickEsqParteBaixo=(View) view.findViewById(R.id.idNav_ViewParaClick_ColEsq_ParteBaixo);
        View viewClickDir =(View      ) view.findViewById(R.id.idNav_ViewParaClick_ColDir_ParteCima);

        View viewLinhaDivisorA =(View) view.findViewById(R.id.idRBE_Linha_DivisorA);
        View viewLinhaDivisorB =(View) view.findViewById(R.id.idRBE_Linha_DivisorB);
        View viewLinhaDivisorC =(View) view.findViewById(R.id.idRBE_Linha_DivisorC);
        View viewLinhaDivisorD =(View) view.findViewById(R.id.idRBE_Linha_DivisorD);
        View viewLinhaDivisorE =(View) view.findViewById(R.id.idRBE_Linha_DivisorE);
        View viewLinhaDivisorF =(View) view.findViewById(R.id.idRBE_Linha_DivisorF);

        ImageView viewImgError =(ImageView)view.findViewById(R.id.idRBE_ImgErro);

        ImageView viewAlerta_ref_pendente=(ImageView)view.findViewById(R.id.idRBE_alerta_ref_pendente);

        ImageView viewImgFundo      =(ImageView)view.findViewById(R.id.idRBE_Img_GIF);
        ImageView viewMsgVoz        =(ImageView)view.findViewById(R.id.idRBE_Icone_MSG_VOZ);
        ImageView viewImageMsgCureca=(ImageView)view.findViewById(R.id.idRBE_Icone_FOTO);
        ImageView viewImgCureca=(ImageView)view.findViewById(R.id.idRBE_Img_Cureca);

        ImageView viewMaoLivre_BitmapFixo_Descarte=(ImageView)view.findViewById(R.id.idRBE_Img_MaoLivre_BitmapFixo_Descarte);
        ImageView viewMaoLivre_BitmapFixo_Valido  =(ImageView)view.findViewById(R.id.idRBE_Img_MaoLivre_BitmapFixo_Valido  );

        ImageView viewMenuPopup =(ImageView)view.findViewById(R.id.idRBE_ImgMenuPopup);
        ImageView viewCaptura   =(ImageView)view.findViewById(R.id.idRBE_ImgCapturaManual);

        ImageView viewImgBloco=(ImageView)view.findViewById(R.id.idRBE_ImgPopupBloco);

        ImageView viewImageModifier_A =(ImageView)view.findViewById(R.id.idRBE_Img_Modificador_A);
        ImageView viewImageModifier_B =(ImageView)view.findViewById(R.id.idRBE_Img_Modificador_B);
        ImageView viewImageModifier_C =(ImageView)view.findViewById(R.id.idRBE_Img_Modificador_C);

        FrameLayout  viewFundoTulipa=(FrameLayout)view.findViewById(R.id.idRBE_Frame_Container_Fundo_Tulipa);

        View viewFundoCentralPC=(View)view.findViewById(R.id.idRBE_viewFundoCentralPC);

        FitTextView viewTipo    =(FitTextView)view.findViewById(R.id.idRBE_TipoRegistro);
        FitTextView viewWpt     =(FitTextView)view.findViewById(R.id.idRBE_WPT_NUM_DIGITADO);
        FitTextView viewRef     =(FitTextView)view.findViewById(R.id.idReferencia_ID);
        FitTextView viewHodomO  =(FitTextView)view.findViewById(R.id.idRBE_HodomO);
        FitTextView viewLatitude =(FitTextView)view.findViewById(R.id.idRBE_WPT_LATITUDE);
        FitTextView viewLongitude=(FitTextView)view.findViewById(R.id.idRBE_WPT_LONGITUDE);
        FitTextView viewPrecisao =(FitTextView)view.findViewById(R.id.idRBE_WPT_PRECISAO);

        FitTextView viewObs      =(FitTextView)view.findViewById(R.id.idRBE_OBSERVACAO);
        FitTextView viewSegundos =(FitTextView)view.findViewById(R.id.idRBE_HP_CENT);
        FitTextView viewVel_Inst =(FitTextView)view.findViewById(R.id.idRBE_VELO_INST);
        FitTextView viewNumero   =(FitTextView)view.findViewById(R.id.idRBE_NumeroRegistro);
        FitTextView viewAfer     =(FitTextView)view.findViewById(R.id.idRBE_AFER);
        FitTextView viewZeraHodom=(FitTextView)view.findViewById(R.id.idRBE_ZERA);

        FitTextView viewTipoTRC   =(FitTextView)view.findViewById(R.id.idRBE_TIPO_TRC_VALOR);
        FitTextView viewTRC_num   =(FitTextView)view.findViewById(R.id.idRBE_TRC_NUM);

        FitTextView viewPalavraRef=(FitTextView)view.findViewById(R.id.idRBE_NOME_REF);

        FitTextView viewConfHodom=(FitTextView)view.findViewById(R.id.idRBE_CONF_HODOM_DECIMAL);
        FitTextView viewConfErro =(FitTextView)view.findViewById(R.id.idRBE_CONF_ERRO_HODOM_DECIMAL);

        // Define eventos de click

        viewMsgVoz.setOnClickListener(mListener_VozClick);
        viewMsgVoz.setOnLongClickListener(mListener_VozLongClick);
        // The tag is the cursor position as an Integer, and each clickable view below gets the
        // same tag. The handler uses it to look the row up again, and because views are recycled
        // the tag must be refreshed on every bind.
        viewMsgVoz.setTag(cursor.getPosition());

        viewFundoTulipa.setOnClickListener(mListener_areaTulipa);
        viewFundoTulipa.setOnLongClickListener(mListener_areaTulipa_Long);
        viewFundoTulipa.setTag(cursor.getPosition());

        // The central PC area receives the row-level click and long-click listeners passed to the
        // constructor.
        viewFundoCentralPC.setOnClickListener(mListener_areaCentralClick);
        viewFundoCentralPC.setOnLongClickListener(mListener_areaCentralLongClick);
        viewFundoCentralPC.setTag(cursor.getPosition());

        viewImageMsgCureca.setOnClickListener(mListener_areaFotoClick);
        viewImageMsgCureca.setOnLongClickListener(mListener_areaFotoLongClick);
        viewImageMsgCureca.setTag(cursor.getPosition());

        viewConfErro.setOnClickListener    (mListener_ConfErro);
        viewConfErro.setOnLongClickListener(mListener_confErroLongClick);
        viewConfErro.setTag(cursor.getPosition());

        viewFundoRefUtil.setOnClickListener(mListener_StripClick);
        viewFundoRefUtil.setOnLongClickListener(mListener_StripLongClick);
        viewFundoRefUtil.setTag(cursor.getPosition());

        viewMenuPopup.setOnClickListener(mListener_menuPopupClick);
        viewMenuPopup.setOnLongClickListener(mListener_menuPopupLongClick);
        viewMenuPopup.setTag(cursor.getPosition());

        viewCaptura.setOnClickListener(mListener_captureClick);
        viewCaptura.setOnLongClickListener(mListener_captureLongClick);
        viewCaptura.setTag(cursor.getPosition());

        viewRef    .setOnClickListener(mListener_referenciaIdClick);
        viewRef    .setTag(cursor.getPosition());

        viewImgError.setOnClickListener(mListener_erroRef);
        viewImgError.setTag(cursor.getPosition());

        viewImgBloco.setOnClickListener(mListener_iconeBlocoClick);
        viewImgBloco.setTag(cursor.getPosition());

        // In PC rows, the upper-left, lower-left and right areas each carry their own modifier
        // click and long-click handlers; their rects are empty in other rows, so they are hidden
        // there.
        viewClickEsqParteCima.setOnClickListener (mListener_ModBotA);
        viewClickEsqParteCima.setOnLongClickListener(mListener_ModBotA_Long);
        viewClickEsqParteCima.setTag(cursor.getPosition());

        viewClickEsqParteBaixo.setOnClickListener(mListener_ModBotB);
        viewClickEsqParteBaixo.setOnLongClickListener(mListener_ModBotB_Long);
        viewClickEsqParteBaixo.setTag(cursor.getPosition());

        viewClickDir   .setOnLongClickListener(mListener_ModBotC_Long);
        viewClickDir   .setOnClickListener    (mListener_ModBotC);
        viewClickDir   .setTag(cursor.getPosition());

        viewConfHodom.setOnClickListener    (mListener_ConfHodomClick);
        viewConfHodom.setOnLongClickListener(mListener_ConfHodomLongClick);
        viewConfHodom.setTag(cursor.getPosition());

        // Extra vertical space, derived from this row's distance to the marked position. It is
        // kept only in conference mode while the move controller is not in MOVE_MANUAL; every
        // other case resets it to 0 below.
        int lGapExtra=PercentCalc.partialLength((mLinhaAltura-mLinhaMargem), cursor.getPosition(), mPosicaoMarcada);

        if ( mIsConf )
        {
            if ( mMoveController.getState().equals(OperationMode.MOVE_MANUAL) )
            {
                lGapExtra=0;
            }
        }
        else
        {
            lGapExtra=0;
        }

        // Must run before any rect field is read below, because every rect is shared and still
        // holds the previous row's geometry until this call.
        layoutRows(lGapExtra);

        try {
            // Requested at 50 by 50. Catching Throwable rather than Exception also covers errors
            // such as running out of memory while decoding.
            imageModifier_A=RoadbookDatabase.readModifierA(cursor, 50, 50);
        } catch (Throwable throwable) {
            imageModifier_A=new ImageRegion();
        }

        try {
            imageModifier_B=RoadbookDatabase.readModifierB(cursor, 50, 50);
        } catch (Throwable throwable) {
            imageModifier_B=new ImageRegion();
        }

        try {
            imageModifier_C=RoadbookDatabase.readModifierC(cursor, 50, 50);
        } catch (Throwable throwable) {
            imageModifier_C=new ImageRegion();
        }

        // Modifier rects are placed relative to mRectPC, so they move and scale with the tulipa
        // frame of this row.
        Rect ModA=imageModifier_A.computeRect(mRectPC);
        Rect ModB=imageModifier_B.computeRect(mRectPC);
        Rect ModC=imageModifier_C.computeRect(mRectPC);

        // Each view's size and position comes straight from its computed rect; a zero rect gives
        // zero-sized parameters, and the visibility step further down hides such views.
        viewFundoTotal.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectLinha));

        viewBordaRefCompleta.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectLinhaC2));
        viewFundoRefUtil.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectLinhaEsqExt));

        viewClickEsqParteCima.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectClickBloco_Esq_ParteCima));
        viewClickEsqParteBaixo.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectClickBloco_Esq_ParteBaixo));
        viewClickDir.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectClickBloco_Dir));

        viewLinhaDivisorA.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectLinhaA));
        viewLinhaDivisorB.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectLinhaB));
        viewLinhaDivisorC.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectLinhaC));
        viewLinhaDivisorD.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectLinhaD));
        viewLinhaDivisorE.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectLinhaE));
        viewLinhaDivisorF.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectLinhaF));

        // The bank-id and debug views still get positions so the failure text has a place to
        // appear.
        viewBanco       .setLayoutParams(LayoutRectConverter.toLayoutParams(mRectStripA));
        viewDebugRam    .setLayoutParams(LayoutRectConverter.toLayoutParams(mRectStripB));

        // The tulipa frame holds the background image and both free-hand images, which is why
        // those three views take their visibility from mRectPC as well.
        viewFundoTulipa.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectPC));
        viewAlerta_ref_pendente.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectAlerta_ref_pendente));
        viewImgError.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectErro));

        viewFundoCentralPC.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectViewFundoCentralPC));

        viewImageModifier_A.setLayoutParams(LayoutRectConverter.toLayoutParams(ModA));
        viewImageModifier_B.setLayoutParams(LayoutRectConverter.toLayoutParams(ModB));
        viewImageModifier_C.setLayoutParams(LayoutRectConverter.toLayoutParams(ModC));

        viewCaptura.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectCapture));
        viewImgBloco.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectLinha_Popup_Bloco));

        viewMsgVoz.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectVoz));
        // Padding is an eighth of the icon width on each side, so a 48 px icon gets 6 px and the
        // image keeps 36 px.
        mPadding = mRectVoz.width()/8;
        viewMsgVoz.setPadding(mPadding,mPadding,mPadding,mPadding);

        viewImageMsgCureca.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectFoto));

        // The photo icon uses a sixth instead, so a 48 px icon gets 8 px padding on each side.
        mPadding = mRectFoto.width()/6;

        viewImageMsgCureca.setPadding(mPadding,mPadding,mPadding,mPadding);

        viewImgCureca.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectCureca));

        // Tipo registro ******************************************************************************
        viewTipo.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectTipo));
        // The text size is fitted once per bind to the sample string and the rect, and auto-size
        // is turned off so the fixed "PC" label keeps that size. The label is visible only where
        // mRectTipo is non-empty, which layoutRows allows only for non-PC rows.
        viewTipo.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                viewTipo.computeFitSize("xxxx","PC",mRectTipo.width(),mRectTipo.height(),0.3f,0.3f,1000));
        viewTipo.setText(""); viewTipo.setTextColor(Color.BLACK);
        viewTipo.setAutoSize(false);
        viewTipo.setText("PC");
        // Referencia id ******************************************************************************
        viewRef.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectRef));
        // Sized from a short sample with auto-size turned on, so longer ID texts set later can
        // shrink to fit.
        viewRef.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                viewRef.computeFitSize("xxxx","x-x",mRectRef.width(),mRectRef.height(),0.1f,0.1f,1000));
        viewRef.setText(""); viewRef.setTextColor(Color.BLACK);
        viewRef.setAutoSize(true);
        // WPT ID  ************************************************************************************
        viewWpt.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectWpt));
        viewWpt.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                viewWpt.computeFitSize("xxxx","WPT 0000",mRectWpt.width(),mRectWpt.height(),0.1f,0.2f,1000));
        viewWpt.setText(""); viewWpt.setTextColor(Color.BLACK);
        viewWpt.setAutoSize(false);
        // Hodometro **********************************************************************************
        viewHodomO.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectHodometro));
        // The sample "999.999" reserves room for the widest hodometer text, and auto-size handles
        // anything longer.
        viewHodomO.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                viewHodomO.computeFitSize("xxxx", "999.999", mRectHodometro.width(), mRectHodometro.height(), 0.1f, 0.2f, 1000)
        );
        viewHodomO.setText("");
        viewHodomO.setTextColor(Color.BLACK);
        viewHodomO.setAutoSize(true);

        // Latitude ***********************************************************************************
        viewLatitude.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectLatitude));
        // Latitude and longitude share the same sample, so both columns end up with the same
        // starting size.
        viewLatitude.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                viewLatitude.computeFitSize("xxxx", "-99.1234567", mRectLatitude.width(), mRectLatitude.height(), 0.1f, 0.3f, 1000)
        );
        viewLatitude.setText("");
        viewLatitude.setTextColor(Color.BLACK);
        viewLatitude.setAutoSize(true);
        // Longitude **********************************************************************************
        viewLongitude.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectLongitude));
        viewLongitude.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                viewLongitude.computeFitSize("xxxx", "-99.1234567", mRectLongitude.width(), mRectLongitude.height(), 0.1f, 0.3f, 1000)
        );
        viewLongitude.setText("");
        viewLongitude.setTextColor(Color.BLACK);
        viewLongitude.setAutoSize(true);
        // Erro Posicao *******************************************************************************
        viewPrecisao.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectPrecisao));
        viewPrecisao.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                viewPrecisao.computeFitSize("xxxx", "EPE=9999.9m", mRectPrecisao.width(), mRectPrecisao.height(), 0.1f, 0.3f, 1000));
        viewPrecisao.setText("");viewPrecisao.setTextColor(Color.BLACK);
        viewPrecisao.setAutoSize(false);
        // Velocidade instantânea *********************************************************************
        viewVel_Inst.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectVelocidade));
        // The sample "i199" matches the "i" prefix the speed text gets later in this method.
        viewVel_Inst.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                viewVel_Inst.computeFitSize("xxxx", "i199", mRectVelocidade.width(), mRectVelocidade.height(), 0.1f, 0.1f, 1000)
        );
        viewVel_Inst.setText(""); viewVel_Inst.setTextColor(Color.BLACK);
        viewVel_Inst.setAutoSize(false);
        // Afer ***************************************************************************************
        viewAfer.setLayoutParams    (LayoutRectConverter.toLayoutParams(mRectAfer));
        viewAfer.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                viewAfer.computeFitSize("xxxx",
                        "AFER",mRectAfer.width(),mRectAfer.height(),0.1f,0.3f,1000));
        viewAfer.setText(""); viewAfer.setTextColor(Color.YELLOW);
        viewAfer.setAutoSize(false);
        // Hodometro conf *****************************************************************************
        viewConfHodom.setLayoutParams  (LayoutRectConverter.toLayoutParams(mRectConf_Hodom));
        // The conference hodometer and error boxes use auto-size because their text length depends
        // on the classic or integer format chosen further down.
        viewConfHodom.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                viewConfHodom.computeFitSize("xxxx", "xxxxx", mRectConf_Hodom.width(), mRectConf_Hodom.height(), 0.1f, 0.2f, 1000)
        );
        viewConfHodom.setText(""); viewConfHodom.setTextColor(Color.BLACK);
        viewConfHodom.setAutoSize(true);
        // Erro conf **********************************************************************************
        viewConfErro.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectConf_Erro));
        viewConfErro.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                viewConfErro.computeFitSize("xxxx", "xxxxx", mRectConf_Erro.width(), mRectConf_Erro.height(), 0.2f, 0.3f, 1000)
        );
        viewConfErro.setText(""); viewConfErro.setTextColor(Color.BLACK);
        viewConfErro.setAutoSize(true);
        // Zera Hodometro *****************************************************************************
        viewZeraHodom.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectZeraOdometro));
        viewZeraHodom.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                viewZeraHodom.computeFitSize("xxxx", "0.00", mRectZeraOdometro.width(), mRectZeraOdometro.height(), 0.1f, 0.3f, 1000)
        );
        viewZeraHodom.setText(""); viewZeraHodom.setTextColor(Color.YELLOW);
        viewZeraHodom.setAutoSize(false);
        // Tipo TRC ***********************************************************************************
        viewTipoTRC.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectTRC_valor));
        viewTipoTRC.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                viewTipoTRC.computeFitSize("xxxx", "xxxxx", mRectTRC_valor.width(), mRectTRC_valor.height(), 0.3f, 0.3f, 1000));
        viewTipoTRC.setText(""); viewTipoTRC.setTextColor(Color.BLACK);
        viewTipoTRC.setAutoSize(true);
        // Numero TRC  ********************************************************************************
        viewTRC_num.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectTRC_num));
        viewTRC_num.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                viewTRC_num.computeFitSize("xxxx", "T999", mRectTRC_num.width(), mRectTRC_num.height(), 0.3f, 0.3f, 1000));
        viewTRC_num.setText("");
        viewTRC_num.setAutoSize(false);
        // Observacao**********************************************************************************
        viewObs.setLayoutParams    (LayoutRectConverter.toLayoutParams(mRectObs));
        viewObs.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                viewObs.computeFitSize("","xxx9",mRectObs.width(),mRectObs.height(),0.2f,0.1f,1000));
        viewObs.setText(""); viewObs.setTextColor(Color.BLACK);
        viewObs.setAutoSize(true);
        // Horario Registro ****************************************************************************
        viewSegundos.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectHorario));
        viewSegundos.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                viewSegundos.computeFitSize("", "00:00:00.99", mRectHorario.width(), mRectHorario.height(), 0.1f, 0.1f, 1000)
        );
        viewSegundos.setText(""); viewSegundos.setTextColor(Color.BLACK);
        viewSegundos.setAutoSize(false);
        // Nome da referencia **************************************************************************
        viewPalavraRef.setLayoutParams    (LayoutRectConverter.toLayoutParams(mRectPalavraRef));
        viewPalavraRef.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                viewPalavraRef.computeFitSize("xxxx","xxx9",mRectPalavraRef.width(),mRectPalavraRef.height(),0.3f,0.1f,1000));
        viewPalavraRef.setText(""); viewPalavraRef.setTextColor(Color.YELLOW);
        viewPalavraRef.setBackgroundColor(Color.BLACK);
        viewPalavraRef.setAutoSize(true);
        // Numero do registro **************************************************************************
        Rect rectDestino=new Rect(mRectNumero);
        viewNumero.setLayoutParams(LayoutRectConverter.toLayoutParams(rectDestino));
        viewNumero.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                viewNumero.computeFitSize("xxxx", "999", rectDestino.width(), rectDestino.height(), 0.1f, 0.2f, 1000)
        );
        viewNumero.setText("");
        viewNumero.setTextColor(Color.BLACK);
        viewNumero.setAutoSize(false);

        // Visibilidade conforme as areas calculadas
        viewFundoTulipa      .setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectPC)));
        // Most views get their visibility here from whether their rect is empty. Later flag checks
        // may override it for specific views: afer, zera, WPT, cureca, coordinates, capture,
        // modifiers, error, alert, voice and conference.
        viewFundoCentralPC   .setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectViewFundoCentralPC)));
        viewClickEsqParteCima.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectClickBloco_Esq_ParteCima)));
        viewClickEsqParteBaixo.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectClickBloco_Esq_ParteBaixo)));
        viewClickDir.setVisibility          (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectClickBloco_Dir          )));

        // The background image and both free-hand layers follow the tulipa frame.
        viewImgFundo.setVisibility        (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectPC)));
        viewMaoLivre_BitmapFixo_Valido.setVisibility  (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectPC)));
        viewMaoLivre_BitmapFixo_Descarte.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectPC)));

        // Modifier views are first shown when their computed rect is non-empty. The bitmap checks
        // further down then hide any modifier that has no image.
        viewImageModifier_A.setVisibility  (VisibilityUtil.toVisibility(!RectUtils.isEmpty(ModA)));
        viewImageModifier_B.setVisibility  (VisibilityUtil.toVisibility(!RectUtils.isEmpty(ModB)));
        viewImageModifier_C.setVisibility  (VisibilityUtil.toVisibility(!RectUtils.isEmpty(ModC)));

        viewAlerta_ref_pendente.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectAlerta_ref_pendente)));
        viewImgError.setVisibility     (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectErro)));
        viewImageMsgCureca.setVisibility  (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectFoto)));
        viewMsgVoz.setVisibility    (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectVoz)));
        viewTipo.setVisibility   (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectTipo)));
        viewWpt.setVisibility    (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectWpt)));
        viewHodomO.setVisibility (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectHodometro)));
        viewLatitude.setVisibility (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectLatitude)));
        viewLongitude.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectLongitude)));
        viewPrecisao.setVisibility (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectPrecisao)));
        viewObs.setVisibility      (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectObs)));
        viewSegundos.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectHorario)));
        viewVel_Inst.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectVelocidade)));

        viewBordaRefCompleta.setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectLinhaC2)));

        viewLinhaDivisorA.setVisibility    (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectLinhaA)));
        viewLinhaDivisorB.setVisibility    (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectLinhaB)));
        viewLinhaDivisorC.setVisibility    (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectLinhaC)));
        viewLinhaDivisorD.setVisibility    (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectLinhaD)));
        viewLinhaDivisorE.setVisibility    (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectLinhaE)));
        viewLinhaDivisorF.setVisibility    (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectLinhaF)));

        viewFundoRefUtil .setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectLinhaEsqExt)));

        // The row number view follows mRectNumero, which layoutRows fills for both PC and non-PC
        // rows.
        viewNumero       .setVisibility  (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectNumero)));

        viewImgCureca     .setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectCureca)));

        viewAfer         .setVisibility  (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectAfer)));

        viewAfer         .setVisibility  (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectAfer)));

        viewConfHodom   .setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectConf_Hodom)));
        viewConfErro    .setVisibility(VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectConf_Erro )));

        viewZeraHodom    .setVisibility  (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectZeraOdometro)));

        viewTipoTRC      .setVisibility  (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectTRC_valor)));
        viewTRC_num      .setVisibility  (VisibilityUtil.toVisibility(!RectUtils.isEmpty(mRectTRC_num)));

        // Stored as an int and formatted with three decimal places. The same value feeds the
        // conference offset calculation further down.
        mHodometroOdometro = cursor.getInt(cursor.getColumnIndex("RBE_HODOMETRO"));
        viewHodomO     .setText(KmFormatter.formatKm(mHodometroOdometro, EnumKmFormat.op3Casa_1m));

        // The observation text is shown as read, and its view auto-sizes to fit.
        mTexto_Mensagem_Registro = CursorReader.readString(cursor, "RBE_OBS");
        viewObs     .setText(mTexto_Mensagem_Registro);

        // Define a posicao da referencia *****************************************
        int lIndex;
        try
        {
            // The displayed number is the segment's counter index plus one, so index 0 shows "1".
            // Any failure to reach the segment shows "xx" instead.
            lIndex=RoadbookApi.getSegment(cursor.getPosition()).getCounterIndex();
            viewNumero.setText(""+(lIndex+1));
        }
        catch(Exception ex)
        {
            viewNumero.setText("xx");
        }

        // ---------------------------------
        // flag: aferição
        // ---------------------------------

        mAferTeve = RoadbookDatabase.isFlagSet(cursor, "RBE_EH_AFER");
        // The AFER label is shown only when RBE_EH_AFER is set. INVISIBLE rather than GONE keeps
        // the space in the layout.
        if (mAferTeve)
        {
            viewAfer.setVisibility(View.VISIBLE);
            viewAfer.setText("AFER");
        }
        else
        {
            viewAfer.setVisibility(View.INVISIBLE);
        }

        // ---------------------------------
        // flag: zera hodometro
        // ---------------------------------

        mZoerouHodometro = RoadbookDatabase.isFlagSet(cursor, "RBE_ZERA_HODOM");

        // The zeroing label is shown the same way, from RBE_ZERA_HODOM. The same flag is passed
        // into the conference offset calculation.
        if (mZoerouHodometro)
        {
            viewZeraHodom.setVisibility(View.VISIBLE);
            viewZeraHodom.setText("0.00");
        }
        else
        {
            viewZeraHodom.setVisibility(View.INVISIBLE);
        }

        // ---------------------------------
        // Imprime o WPT Digitado
        // ---------------------------------

        mWPT_Digitado=CursorReader.readInt(cursor, "RBE_PC_WPT_NUM_DIG");

        // Only positive numbers are shown, as "WPT 12" for 12; zero or negative values show "xx".
        if (mWPT_Digitado>0)
        {
            viewWpt.setText("WPT "+ mWPT_Digitado);
        }
        else
        {
            viewWpt.setText("xx");
        }

        // Verifica se tem cureca ***********************************************

        int lCurecaQtdeBestialmentePernostica=cursor.getInt(cursor.getColumnIndex("RBE_CURECA_QTDE"));

        // Counts 1 to 3 pick the matching bitmap. 0, negative values and counts above 3 hide the
        // view.
        switch(lCurecaQtdeBestialmentePernostica)
        {
            case 0:
                viewImgCureca.setVisibility(View.GONE);
                break;

            case 1:
                viewImgCureca.setVisibility(View.VISIBLE);
                viewImgCureca.setImageBitmap(mBitmapMsgCureca1);
                break;

            case 2:
                viewImgCureca.setVisibility(View.VISIBLE);
                viewImgCureca.setImageBitmap(mBitmapMsgCureca2);
                break;

            case 3:
                viewImgCureca.setVisibility(View.VISIBLE);
                viewImgCureca.setImageBitmap(mBitmapMsgCureca3);
                break;

            default:
                viewImgCureca.setVisibility(View.GONE);
        }

        // ----------------------------------------------------------------------------
        // Horario do registro
        // ----------------------------------------------------------------------------

        int lRegistroHP_Centesimos_2055=RoadbookApi.getSegment(cursor.getPosition()).getHpCent();

        // ----------------------------------------------------------------------------
        // Dados do TRC ATUAL
        // ----------------------------------------------------------------------------

        if ( mIsConf)
        {
            // In conference mode the TRC data comes from the RoadbookApi segment for this position
            // and not from the cursor. That includes the number, whether this row starts a TRC,
            // and the TRC type.
            mConf_TRC_Num   = RoadbookApi.getSegment(cursor.getPosition()).getSegmentNumber();
            mConf_TiraMedicao = RoadbookApi.getSegment(cursor.getPosition()).isSegmentStart();
            mConf_InicioTRC_Tipo= RoadbookApi.getSegment(cursor.getPosition()).getSegmentType();
        }
        else
        {
            // Outside conference mode the type and start flag come from cursor columns. The number
            // is set to -2 and is never displayed in that mode.
            mConf_InicioTRC_Tipo=CursorReader.readInt(cursor, "RBE_TRC_TIPO");
            mConf_TiraMedicao=RoadbookDatabase.isFlagSet(cursor, "RBE_EH_INICIO_TRC");
            mConf_TRC_Num= -2;
        }

        // These two columns feed TypeLabels.typeShortDetail along with the type, producing the
        // text of the TRC type cell.
        int lTRC_Tnt_In_Dot=cursor.getInt(cursor.getColumnIndex("RBE_TRC_TNT_TDL_CENT"));
        int lTRC_MeanSpeed =cursor.getInt(cursor.getColumnIndex("RBE_TRC_VEL_MEDIA_1_CASA"));

        mNomeTRC = TypeLabels.typeShortDetail(mConf_InicioTRC_Tipo, lTRC_MeanSpeed, lTRC_Tnt_In_Dot);

        viewTipoTRC.setText(mNomeTRC);

        // A RBE_REF_WIN_ID of -1 replaces the time with "INSERIDO" on a yellow background.
        // Otherwise the segment time is formatted, and the background is reset to 0 so a recycled
        // view loses the yellow.
        if ( CursorReader.readInt(cursor, "RBE_REF_WIN_ID")== -1)
        {
            viewSegundos.setText("INSERIDO");
            viewSegundos.setBackgroundColor(Color.YELLOW);
        }
        else
        {
            viewSegundos.setText(AferFormatter.formatHmsCentis((long) lRegistroHP_Centesimos_2055));
            viewSegundos.setBackgroundColor(0); // Transparente
        }

        mColorConferencia=-1;
        // Only conference rows that start a TRC of type 0, 1, 2 or 4 get the configured TRC
        // colour; every other case keeps -1.
        if ( mIsConf && mConf_TiraMedicao)
        {
            switch(mConf_InicioTRC_Tipo)
            {
                case 0:
                case 1:
                case 2:
                case 4:
                    mColorConferencia= AppConfig.getCurrentConfig().getColorConfTrc();
                    break;
                default:
                    break;
            }
        }

        if ( mIsConf)
        {
            // KmFormatter.padInt(3, ...) pads the number to a width of 3, giving labels such as
            // "T007" for TRC 7.
            viewTRC_num   .setText("T" + KmFormatter.padInt(3,mConf_TRC_Num));
            viewTRC_num   .setVisibility(View.VISIBLE);

            // The sentinel clears both backgrounds to transparent; without this a recycled view
            // would keep the colour of an earlier TRC start.
            if ( mColorConferencia== -1)
            {
                viewTRC_num.setBackgroundColor(0);
                viewTipoTRC.setBackgroundColor(0);
            }
            else
            {
                viewTRC_num   .setBackgroundColor(mColorConferencia);
                viewTipoTRC.setBackgroundColor(mColorConferencia);
            }
        }
        else
        {
            viewTRC_num   .setVisibility(View.GONE);
        }

        // ----------------------------------------------------------------------------
        // Linhas LEVANTAMENTO
        // ----------------------------------------------------------------------------

        mColorLevantamento=0;

        // In levantamento mode the TRC type cell is coloured by type: 0 yellow, 1 green, 2 pink, 4
        // red. Other types get 0, which is transparent. Conference mode is handled above, so only
        // one of the two blocks paints this cell.
        if ( AppConfig.getCurrentConfig().getTipoProva().equals(EnumTipoProva.CTE_PROVA_ORG_LEVANTAMENTO) )  // Caso levantamento, muda a cor da celula do tipo
        {
            switch(mConf_InicioTRC_Tipo)
            {
                case 0:   mColorLevantamento= context.getResources().getColor(R.color.amarelo        ); break;
                case 1:   mColorLevantamento= context.getResources().getColor(R.color.verde_dialog_2); break;
                case 2:   mColorLevantamento= context.getResources().getColor(R.color.rosa_claro     ); break;
                case 4:   mColorLevantamento= context.getResources().getColor(R.color.vermelho_dialog_1 ); break;
                default:  break;
            }

            viewTipoTRC.setBackgroundColor(mColorLevantamento);
        }

        int lVel_Inst=cursor.getInt(cursor.getColumnIndex("RBE_VELO_INST"));

        // When TripMath.isValidIndex accepts the speed it is shown as "i" plus the value, for
        // example "i87". Otherwise the text is cleared so a recycled view loses the old value.
        if ( TripMath.isValidIndex(lVel_Inst) )
        {
            viewVel_Inst.setText("i" + lVel_Inst);
        }
        else
        {
            viewVel_Inst.setText("");
        }

        // ****************************************************************************
        // ID da referencia
        // ****************************************************************************

        if ( AppConfig.getCurrentConfig().isShowReferenceId() && mIsConf)
        {
            // The reference ID shows only when the config enables it and the test is in conference
            // mode. It is read from RBE_ORDER_ID and shown as "ID 15" for 15.
            viewRef.setText("ID "+ CursorReader.readInt(cursor, "RBE_ORDER_ID"));
            viewRef.setVisibility(View.VISIBLE);
        }
        else
        {
            viewRef.setVisibility(View.GONE);
        }

        // The reference name view is hidden for a null or empty name. Otherwise it shows the name
        // in yellow on black.
        mNomeReferencia = CursorReader.readString(cursor, "RBE_NOME_REF");

        if(StringUtils.isNullOrEmpty(mNomeReferencia))
        {
            viewPalavraRef.setVisibility(View.GONE);
        }
        else
        {
            viewPalavraRef.setVisibility(View.VISIBLE);
            viewPalavraRef.setText(mNomeReferencia);
        }

        // The three doubles are kept in fields and checked together by TripMath.bothValid;
        // precision is not part of that check.
        mWpt_Latitude  = CursorReader.readDouble(cursor, "RBE_WPT_LATITUDE");
        mWpt_Longitude = CursorReader.readDouble(cursor, "RBE_WPT_LONGITUDE");
        mWpt_Precisao  = CursorReader.readDouble(cursor, "RBE_WPT_PRECISAO");

        if ( TripMath.bothValid(mWpt_Latitude, mWpt_Longitude) )
        {
            try
            {
                // The latitude, longitude and Epe texts are set together. If formatting throws,
                // only the latitude text is replaced with "pane", and the others keep whatever
                // they held before.
                viewLatitude .setText(GpsUtils.formatCoord(mWpt_Latitude));
                viewLongitude.setText(GpsUtils.formatCoord(mWpt_Longitude));
                viewPrecisao.setText("Epe=" + AferFormatter.formatFixed(mWpt_Precisao, DecimalPlaces.CTE_HUMA_CASA, false) + "m");
            }
            catch (Exception excecao)
            {
                viewLatitude.setText("pane");
            }
        }
        else
        {
            // With no valid coordinate pair, the latitude view is forced visible to show "wpt
            // vazio", even where its rect is empty, while longitude and precision are hidden.
            viewLatitude.setVisibility(View.VISIBLE);
            viewLatitude.setText("wpt vazio");

            viewLongitude.setVisibility(View.GONE);
            viewPrecisao.setVisibility(View.GONE);
        }

        // Verifica se está na faixa de seleção

        if ( hasRange() && isInRange(cursor.getPosition()) )
        {
            // Rows inside the active range show the block button with the main menu bitmap on the
            // green gradient. Rows outside it hide the button.
            viewImgBloco.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectLinha_Popup_Bloco));
            viewImgBloco.setBackgroundColor(Color.MAGENTA);
            viewImgBloco.setImageBitmap(mImageProvider.getMenuMain());
            viewImgBloco.setBackgroundDrawable(DrawableStyles.createGradientFromStyle(mStyleDrawable_Verde));
            viewImgBloco.setVisibility(View.VISIBLE);
        }
        else
        {
            viewImgBloco.setVisibility(View.GONE);
        }

        // *********************************************************************************************

        mHodConf_Tem=false;

        // The apparent hodometer is read only in conference mode. mHodConf_Tem is reset to false
        // just before, so it stays false outside conference mode and both conference views end up
        // hidden.
        if ( mIsConf )
        {
            mHodConf_Aparente=CursorReader.readDouble(cursor, "RBE_CONF_HODOM_APARENTE_DECIMAL");
            mHodConf_Tem = TripMath.isValidCoord(mHodConf_Aparente);

            // The offset is computed from the integer hodometer, the apparent reading and the
            // zeroing flag. It is displayed and coloured only when the apparent reading is valid.
            mHodConf_Erro = TripMath.computeOffsetDistance(mHodometroOdometro, mHodConf_Aparente, mZoerouHodometro);

            if ( mHodConf_Tem)
            {
                // Classic format shows both values as fixed decimals with one place. The other
                // format floors both to ints: the hodometer is shown with three decimal places
                // like the main hodometer, and the error as a signed integer.
                if ( AppConfig.getCurrentConfig().isClassicHodomFormat() )  // Formato classico - ponto flutuante
                {
                    viewConfHodom.setText(AferFormatter.formatFixed(mHodConf_Aparente, DecimalPlaces.CTE_HUMA_CASA, false));
                    viewConfErro .setText(AferFormatter.formatFixed(mHodConf_Erro, DecimalPlaces.CTE_HUMA_CASA, true));
                }
                else // Formato inteiro
                {
                    viewConfHodom.setText(KmFormatter.formatKm(AferMath.floorToInt(mHodConf_Aparente), EnumKmFormat.op3Casa_1m));
                    viewConfErro .setText(AferFormatter.formatSignedInt(AferMath.floorToInt(mHodConf_Erro)));
                }

                // The error background is chosen by thresholds: orange above +0.50, green below
                // -0.5, yellow otherwise. For example 0.8 gives orange, -1.2 gives green and 0.3
                // gives yellow.
                if ( AferMath.isGreater(mHodConf_Erro,0.50))
                {
                    PaintStyle estiloGradiente=new PaintStyle(mStyleDrawable_Base);
                    estiloGradiente.setFillColor(context.getResources().getColor(R.color.laranja_claro));
                    estiloGradiente.setStrokeColor(  Color.BLACK );
                    mBorderSelected_Drawable=DrawableStyles.createGradientFromStyle(estiloGradiente);
                }
                else
                if ( AferMath.isLess(mHodConf_Erro,-0.5) )
                {
                    PaintStyle estiloGradiente=new PaintStyle(mStyleDrawable_Base);
                    estiloGradiente.setFillColor(Color.GREEN);
                    estiloGradiente.setStrokeColor(  Color.BLACK );
                    mBorderSelected_Drawable=DrawableStyles.createGradientFromStyle(estiloGradiente);
                }
                else
                {
                    PaintStyle estiloGradiente=new PaintStyle(mStyleDrawable_Base);
                    estiloGradiente.setFillColor(Color.YELLOW);
                    estiloGradiente.setStrokeColor(Color.BLACK);
                    mBorderSelected_Drawable=DrawableStyles.createGradientFromStyle(estiloGradiente);
                }

                viewConfErro.setBackgroundDrawable(mBorderSelected_Drawable);

            }
        }

        // These two override the rect-based visibility, so the conference hodometer and error
        // appear only for rows that have a valid apparent reading.
        viewConfHodom.setVisibility(VisibilityUtil.toVisibility(mHodConf_Tem));
        viewConfErro .setVisibility(VisibilityUtil.toVisibility(mHodConf_Tem));


        // The manual-capture button appears only in conference mode, when the row has no apparent
        // reading and the config enables the button. It therefore never shows together with the
        // conference hodometer and error, which share its space.
        if ( mIsConf && !mHodConf_Tem && AppConfig.getCurrentConfig().getCapturaManualConfig().isShowBotao() )
        {
            viewCaptura.setVisibility(View.VISIBLE);
            viewCaptura.setBackgroundDrawable(DrawableStyles.createGradientFromStyle(mStyleDrawable_Button));
            viewCaptura.setImageBitmap(mImageProvider.getMenuManualStart());

            // The padding of twice the stroke width of mStyleDrawable_Selected matches the menu
            // popup button.
            mPadding = mStyleDrawable_Selected.getStrokeWidth()*2;
            viewCaptura.setPadding(mPadding,mPadding,mPadding,mPadding);
        }
        else
        {
            viewCaptura.setVisibility(View.GONE);
        }

        // A null bitmap hides the modifier. Any Throwable while fetching it is swallowed, and the
        // view keeps the visibility set earlier from its rect.
        try
        {
            Bitmap bitmapA=imageModifier_A.getBitmap();

            if ( bitmapA==null )
            {
                viewImageModifier_A.setVisibility(View.GONE);
            }
            else
            {
                viewImageModifier_A.setImageBitmap(bitmapA);
                viewImageModifier_A.setVisibility(View.VISIBLE);
            }

        }
        catch (Throwable throwable)
        {
            // Ignorado
        }

        try
        {
            Bitmap bitmapB=imageModifier_B.getBitmap();

            if ( bitmapB==null )
            {
                viewImageModifier_B.setVisibility(View.GONE);
            }
            else
            {
                viewImageModifier_B.setImageBitmap(bitmapB);
                viewImageModifier_B.setVisibility(View.VISIBLE);
            }

        }
        catch (Throwable throwable)
        {
            // Ignorado
        }

        try
        {
            Bitmap bitmapC=imageModifier_C.getBitmap();

            if ( bitmapC==null )
            {
                viewImageModifier_C.setVisibility(View.GONE);
            }
            else
            {
                viewImageModifier_C.setImageBitmap(bitmapC);
                viewImageModifier_C.setVisibility(View.VISIBLE);
            }

        }
        catch (Throwable throwable)
        {
            // Ignorado
        }

        // IMAGEM DE FUNDO *******************************************************
        try
        {
            // Requested at 100 by 100. When no image is stored, the default bitmap is used if
            // there is one, keeping the visibility set from mRectPC. Without a default, the view
            // is hidden.
            Bitmap rollAtual = RoadbookDatabase.getTulipaImage(cursor, 100, 100);

            if ( rollAtual==null )
            {
                if  (mDefaultImage == null)
                {
                    viewImgFundo.setVisibility(View.GONE);
                }
                else
                {
                    viewImgFundo.setImageBitmap(mDefaultImage);
                }
            }
            else
            {
                viewImgFundo.setImageBitmap(rollAtual);
                viewImgFundo.setVisibility(View.VISIBLE);
            }
        }
        catch (Throwable throwable)
        {
            // Ignorado
        }

        // FREE HAND DISCARD******************************************************
        try
        {
            // The discard and valid free-hand layers are each shown only when the cursor yields a
            // bitmap for them; on failure their earlier visibility stays.
            Bitmap rollAtual=RoadbookDatabase.getFreeHandDiscardImage(cursor, 100, 100);

            if ( rollAtual==null )
            {
                viewMaoLivre_BitmapFixo_Descarte.setVisibility(View.GONE);
            }
            else
            {
                viewMaoLivre_BitmapFixo_Descarte.setImageBitmap(rollAtual);
                viewMaoLivre_BitmapFixo_Descarte.setVisibility(View.VISIBLE);
            }
        }
        catch (Throwable throwable)
        {
            // Ignorado
        }

        // FREE HAND VALID******************************************************
        try
        {
            Bitmap rollAtual=RoadbookDatabase.getFreeHandValidImage(cursor, 100, 100);

            if ( rollAtual==null )
            {
                viewMaoLivre_BitmapFixo_Valido.setVisibility(View.GONE);
            }
            else
            {
                viewMaoLivre_BitmapFixo_Valido.setImageBitmap(rollAtual);
                viewMaoLivre_BitmapFixo_Valido.setVisibility(View.VISIBLE);
            }
        }
        catch (Throwable throwable)
        {
            // Ignorado
        }

        viewImageMsgCureca.setVisibility(View.GONE);

        // MENU POPUP **************************************************************

        viewMenuPopup.setLayoutParams(LayoutRectConverter.toLayoutParams(mRectMenuPopup));
        // The menu popup is forced visible on every row, whatever its rect, with the auxiliary
        // menu bitmap on the selected-style gradient.
        viewMenuPopup.setVisibility(View.VISIBLE);

        viewMenuPopup.setBackgroundDrawable(DrawableStyles.createGradientFromStyle(mStyleDrawable_Selected));
        viewMenuPopup.setImageBitmap(mImageProvider.getMenuAux());

        mPadding = mStyleDrawable_Selected.getStrokeWidth()*2;
        viewMenuPopup.setPadding(mPadding,mPadding,mPadding,mPadding);

        // Mensagem de voz *****************************************************************
        try
        {
            // The voice icon shows only for a stored blob longer than 10 bytes. A missing or short
            // blob hides it, and an exception here leaves the earlier rect-based visibility.
            byte[] byes = cursor.getBlob(cursor.getColumnIndex("RBE_MSG_VOZ"));

            if ( byes!=null && byes.length>10 )
            {
                viewMsgVoz.setVisibility(View.VISIBLE);
            }
            else
            {
                viewMsgVoz.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            // Ignorado
        }
        // Alerta de referencia pendente *************************************************************

        if ( cursor.getPosition()==mPosicaoRefAlerta )
            viewAlerta_ref_pendente.setVisibility(View.VISIBLE);
        else
            viewAlerta_ref_pendente.setVisibility(View.GONE);

        // Verifica se tem erro ********************************************************

        try
        {
            // The error icon is hidden when the segment status error equals
            // RoadbookError.CTE_RBERRO_NONE_OK and shown for any other value. It is also hidden
            // when the segment or status cannot be read.
            if ( RoadbookApi.getSegment(cursor.getPosition()).getStatus().getError().equals(RoadbookError.CTE_RBERRO_NONE_OK) )
                viewImgError.setVisibility(View.GONE);
            else
                viewImgError.setVisibility(View.VISIBLE);

        }
        catch (Exception ExcecaoIgnoravel)
        {
            viewImgError.setVisibility(View.GONE);
        }

        // Seleção ou transparente ----------------------------------------------------------

        mColorBack           = context.getResources().getColor(R.color.branco);
        // Row background starts white. It turns azul_claro inside the range and green_claro_medio
        // when there is no range and the controller is in MOVE_MANUAL; outside the range it stays
        // white.
        mColorForePC =context.getResources().getColor(R.color.vermelho_dialog_3);

        if ( hasRange() )
        {
            if ( isInRange(cursor.getPosition()) ) // Fundo de seleção principal
            {
                mColorBack = mAzulTransparente;
            }
            else   // Fundo de seleção secundaria
            {
                mColorBack = context.getResources().getColor(R.color.branco);
            }
        }
        else
        {
            if ( mMoveController.getState().equals(OperationMode.MOVE_MANUAL) )// Movimento manual
            {
                mColorBack =context.getResources().getColor(R.color.verde_claro_medio);
            }
        }

        // The selected position always wins, painting mColorForePC; every other row gets
        // mColorBack.
        if ( mBoolIsA_PC) // ----------------------------------------------------------------------------------------------
        {
            if ( cursor.getPosition()==mPosicaoSelecionada )
                viewFundoTotal.setBackgroundColor(mColorForePC);
            else
                viewFundoTotal.setBackgroundColor(mColorBack);
        }
        else  // ----------------------------------------------------------------------------------------------
        {
            if ( cursor.getPosition()==mPosicaoSelecionada )
                viewFundoTotal.setBackgroundColor(mColorForePC);
            else
                viewFundoTotal.setBackgroundColor(mColorBack);
        }

        // -1 is opaque white as an ARGB int, so a PC row that is neither marked nor in a range
        // gets a white strip. Non-PC rows start from the configured reference colour instead.
        mColorRange     = -1;
        mColorRangeRef  = AppConfig.getCurrentConfig().getColorRef();

        // The marked row takes the configured marked colour for both variants. The range check
        // below runs afterwards and overrides it, so a marked row inside a range 3..7 still shows
        // azul_claro.
        if ( cursor.getPosition()==mPosicaoMarcada )
        {
            mColorRange     = AppConfig.getCurrentConfig().getColorMarked();
            mColorRangeRef  = AppConfig.getCurrentConfig().getColorMarked();
        }
        else if ( mConf_TiraMedicao )
        {
            switch (mConf_InicioTRC_Tipo)
            {
                default:
                    break;
            }
        }

        // With a range active, rows outside it are reset to white even if they were marked, so the
        // range colouring replaces the marked colour on every row.
        if ( hasRange() )
        {
            if ( isInRange(cursor.getPosition()) ) // Fundo de seleção principal
            {
                mColorRange     = mAzulTransparente;
                mColorRangeRef  = mAzulTransparente;
            }
            else   // Fundo de seleção secundaria
            {
                mColorRange     = context.getResources().getColor(R.color.branco);
                mColorRangeRef  = context.getResources().getColor(R.color.branco);
            }
        }


        // PC rows use mColorRange on the strip and the three click areas, and other rows use
        // mColorRangeRef; only PC rows show the click areas.
        if ( mBoolIsA_PC )
        {
            viewFundoRefUtil.setBackgroundColor(mColorRange);
            viewClickEsqParteCima.setBackgroundColor(mColorRange);
            viewClickEsqParteBaixo.setBackgroundColor(mColorRange);
            viewClickDir.setBackgroundColor(mColorRange);
        }
        else
        {
            viewFundoRefUtil.setBackgroundColor(mColorRangeRef);
            viewClickEsqParteCima.setBackgroundColor(mColorRangeRef);
            viewClickEsqParteBaixo.setBackgroundColor(mColorRangeRef);
            viewClickDir.setBackgroundColor(mColorRangeRef);
        }

        // Priority for the tulipa frame (PC) or central area (other rows): highlight colour first,
        // then the conference hodometer colour when an apparent reading exists, otherwise the
        // range colour chosen above.
        if ( cursor.getPosition()==mPosicaoDestaque)
        {
            if ( mBoolIsA_PC )
            {
                viewFundoTulipa.setBackgroundColor(AppConfig.getCurrentConfig().getColorHighlight());
            }
            else
            {
                viewFundoCentralPC.setBackgroundColor(AppConfig.getCurrentConfig().getColorHighlight());
            }
        }
        else if ( mBoolIsA_PC )
        {
            if ( mHodConf_Tem )
            {
                viewFundoTulipa.setBackgroundColor(AppConfig.getCurrentConfig().getColorConfHodom() );
            }
            else
            {
                viewFundoTulipa.setBackgroundColor(mColorRange);
            }
        }
        else
        {
            if ( mHodConf_Tem )
            {
                viewFundoCentralPC.setBackgroundColor(AppConfig.getCurrentConfig().getColorConfHodom() );
            }
            else
            {
                viewFundoCentralPC.setBackgroundColor(mColorRangeRef);
            }
        }
    }

    /**
     * Zeroes the listed rects before each layout, so a rect that the current branch does not
     * assign cannot keep the geometry of the row bound before. An empty rect then hides its view.
     */
    private void resetRects()
    {
        mRectStripA           .set(0,0,0,0);
        mRectStripB           .set(0,0,0,0);
        mRectTRC_valor        .set(0,0,0,0);
        mRectTRC_num          .set(0,0,0,0);
        mRectCureca           .set(0,0,0,0);
        mRectZeraOdometro     .set(0,0,0,0);
        mRectAfer             .set(0,0,0,0);
        mRectConf_Hodom       .set(0,0,0,0);
        mRectConf_Erro        .set(0,0,0,0);
        mRectRef              .set(0,0,0,0);
        mRectTipo             .set(0,0,0,0);
        mRectWpt              .set(0,0,0,0);
        mRectHodometro        .set(0,0,0,0);
        mRectLatitude         .set(0,0,0,0);
        mRectLongitude        .set(0,0,0,0);
        mRectPrecisao         .set(0,0,0,0);
        mRectVoz              .set(0,0,0,0);
        mRectObs              .set(0,0,0,0);
        mRectHorario          .set(0,0,0,0);
        mRectPalavraRef       .set(0,0,0,0);
        mRectAlerta_ref_pendente   .set(0,0,0,0);
        mRectErro             .set(0,0,0,0);
        mRectVelocidade       .set(0,0,0,0);
        mRectPC               .set(0,0,0,0);
        mRectViewFundoCentralPC.set(0,0,0,0);
        mRectMenuPopup        .set(0,0,0,0);
        mRectCapture          .set(0,0,0,0);
        mRectLinha_Popup_Bloco         .set(0,0,0,0);
        mRectLinhaC2          .set(0,0,0,0);
        mRectLinhaA           .set(0,0,0,0);
        mRectLinhaB           .set(0,0,0,0);
        mRectLinhaC           .set(0,0,0,0);
        mRectLinhaD           .set(0,0,0,0);
        mRectLinhaE           .set(0,0,0,0);
        mRectLinhaF           .set(0,0,0,0);
        mRectLinhaEsqExt      .set(0,0,0,0);
        mRectNumero           .set(0,0,0,0);
    }

    /**
     * Read from RBE_HODOMETRO on every bind; it is both displayed and passed to the conference
     * offset calculation.
     */
    private int mHodometroOdometro; // Sem pontos flutuantes
    /**
     * Value of the RBE_ZERA_HODOM flag, which the offset calculation also uses.
     */
    private boolean mZoerouHodometro;

    private int mWPT_Digitado;

    private String mTexto_Mensagem_Registro;

    /**
     * Per-row values cached by bindRowViews. They are overwritten on each bind and are only
     * meaningful for the row being bound.
     */
    private boolean mAferTeve=false;

    private String mNomeReferencia;
    private String mNomeTRC;
    private double mWpt_Longitude;
    private double mWpt_Precisao;
    private double mWpt_Latitude;
    /**
     * Apparent hodometer and its computed offset, only read in conference mode. mHodConf_Tem
     * records whether the apparent value passed TripMath.isValidCoord.
     */
    private double mHodConf_Aparente;
    private double mHodConf_Erro;

    private boolean mHodConf_Tem;

    /**
     * TRC type cell. It is filled only in the PC column layout and zeroed by resetRects, so non-PC
     * rows hide the TRC type.
     */
    private Rect mRectTRC_valor=new Rect(0,0,0,0);

    /**
     * Computes all rects for one row from mLinhaAltura, the margins, the tipo de prova, the PC
     * flag and the gap. It writes only fields, which bindRowViews reads right afterwards, and it
     * expects mBoolIsA_PC to be set for the current row before it is called.
     */
    private void layoutRows(int lGapExtra)
    {
        // Clearing first matters because the PC and non-PC branches fill different sets of rects.
        resetRects();

        // Suppose mLinhaAltura is 300 and the margin 10 px: lBottom starts at 290 and shrinks by
        // the gap before the height split.
        int lBottom=mLinhaAltura-mLinhaMargem;
        boolean lMostraConferencia;

        // Only conference mode reserves the lower strip. Levantamento also drops any gap, and the
        // default label sits with the regularity and speed cases, so any other value falls through
        // to no conference strip.
        switch (AppConfig.getCurrentConfig().getTipoProva())
                {

            case CTE_PROVA_ORG_LEVANTAMENTO:
                lMostraConferencia=false;
                lGapExtra=0;
                break;

            case CTE_PROVA_ORG_CONFERENCIA:
                lMostraConferencia = true;
                break;

            default:
            case CTE_PROVA_REGULARIDADEx:
            case CTE_PROVA_VELO:
                lMostraConferencia = false;
        }

        // With a gap of 30 in conference mode, lBottom becomes 260, giving lAlturaDupla = 260*4/12
        // = 86 instead of 96.
        lBottom-=lGapExtra;

        // Integer division: a lBottom of 290 gives 96 with the conference strip and 128 without
        // (290*4/9).
        int lAlturaDupla=(lMostraConferencia) ? (lBottom*4/12): (lBottom*4/9);

        // PC rows use the full lAlturaDupla as height. Other rows are shorter: 0.75 of it with the
        // conference strip, 0.6 without, so 96 becomes 72 and 128 becomes 76 after the cast.
        if ( mBoolIsA_PC )
        {
            mRectLinhaBase.set(0, 0, mLinhaAltura - mLinhaMargem, lAlturaDupla);
        }
        else
        {
            if ( lMostraConferencia)
            {
                mRectLinhaBase.set(0, 0, mLinhaAltura - mLinhaMargem, (int) (0.75 * lAlturaDupla));
            }
            else
            {
                mRectLinhaBase.set(0, 0, mLinhaAltura - mLinhaMargem, (int) (0.6 * lAlturaDupla));
            }
        }

        // mRectLinha is the base rect moved down by half the gap, so a gap of 30 moves the row 15
        // px and the extra space splits between top and bottom.
        mRectLinha.set(mRectLinhaBase);
        RectUtils.translateY(mRectLinha, lGapExtra/2);

        // Two nested insets: the border view keeps the outer frame, and the content starts inside
        // the second inset.
        mRectLinhaC2.set(mRectLinha);
        RectUtils.shrinkAll(mRectLinhaC2, mEspessuraLinhaFina);
        mRectLinhaEsqExt.set(mRectLinhaC2);
        RectUtils.shrinkAll(mRectLinhaEsqExt, mEspessuraLinha);

        mRectConteudo.set(mRectLinhaEsqExt);

        // Parte inferior reservada para a conferencia
        if ( lMostraConferencia)
        {
            // The content is split with fraction 0.75 into the upper part and the conference
            // strip. The strip later holds the error, hodometer, time and capture rects.
            RectUtils.splitHorizontalPair(mRectParteSuperior, 0.75f, mRectParteConferencia, mRectConteudo, 0f, true);
        }
        else
        {
            mRectParteConferencia.set(0,0,0,0);
            mRectParteSuperior.set(mRectConteudo);
        }

        if ( mBoolIsA_PC )
        {
            // PC layout: the upper part is split into three columns, and the click areas are
            // carved from the left and right columns before the dividers are cut from them.
            RectUtils.splitThreeColumns(mRectLinhaEsq, mRectLinhaCentro, mRectLinhaDir, mRectParteSuperior, 0f, true);

            RectUtils.splitVerticalPair(mRectClickBloco_Esq_ParteCima, 0.5f, mRectClickBloco_Esq_ParteBaixo, mRectLinhaEsq, true);
            Rect rectDescarte = new Rect();
            // Only the upper half of the right column becomes a click area; the lower half goes
            // into a throwaway rect.
            RectUtils.splitVerticalPair(mRectClickBloco_Dir, 0.5f, rectDescarte, mRectLinhaDir, true);

            // Linhas divisorias das colunas
            mRectLinhaA.set(mRectLinhaEsq); mRectLinhaA.left =mRectLinhaA.right - mEspessuraLinha;
            // Divider A is the rightmost mEspessuraLinha pixels of the left column, and the column
            // then loses those pixels. A column spanning 0..96 with a thickness of 2 gives a line
            // at 94..96 and content at 0..94.
            RectUtils.shrinkRight(mRectLinhaEsq, mEspessuraLinha);

            // Divider B is taken from the left edge of the right column in the same way.
            mRectLinhaB.set(mRectLinhaDir); mRectLinhaB.right =mRectLinhaB.left + mEspessuraLinha;
            RectUtils.shrinkLeft(mRectLinhaDir, mEspessuraLinha);

            // Coluna esquerda
            RectUtils.splitQuadrants(mRectFatiaA, mRectFatiaB, mRectFatiaC, mRectFatiaD, mRectLinhaEsq);
            // Left column quadrants hold the hodometer, the cureca image, AFER and zeroing side by
            // side, and the TRC type.
            mRectHodometro.set(mRectFatiaA);
            mRectCureca.set(mRectFatiaB);
            // AFER and zeroing share one quadrant side by side; the row shows each one only when
            // its flag is set.
            RectUtils.splitTwoColumns(mRectAfer, mRectZeraOdometro, mRectFatiaC, 0f, true);
            mRectTRC_valor.set(mRectFatiaD);

            // Coluna central
            RectUtils.splitQuadrants(mRectFatiaA, mRectFatiaB, mRectFatiaC, mRectFatiaD, mRectLinhaCentro);
            // The tulipa frame starts as quadrant A and its bottom is extended to quadrant C's
            // bottom, so it covers two quadrants.
            mRectPC.set(mRectFatiaA);
            mRectPC.bottom = mRectFatiaC.bottom;

            // The row number takes the lower-right corner of the tulipa frame: 32% of the width
            // and 25% of the height, so an 80x60 frame gives a 25x15 corner after truncation.
            mRectNumero.set(mRectPC);
            mRectNumero.left = mRectNumero.right - (int) (0.32f * mRectPC.width());
            mRectNumero.top = mRectNumero.bottom - (int) (0.25f * mRectPC.height());

            // Divider C is the top strip of quadrant D, which is then pushed down by the same
            // thickness.
            mRectLinhaC.set(mRectFatiaD); mRectLinhaC.bottom =mRectLinhaC.top + mEspessuraLinha;
            RectUtils.shrinkTop(mRectFatiaD, mEspessuraLinha);

            // The rest of quadrant D is split with fraction 0.4 into instantaneous speed and the
            // TRC number.
            RectUtils.splitHorizontalPair(mRectVelocidade, 0.4f, mRectTRC_num, mRectFatiaD, 0f, true);

            // The bank-id and debug rects reuse quadrants D and A, since those views appear only
            // on a bind failure.
            mRectStripA.set(mRectFatiaD);
            mRectStripB.set(mRectFatiaA);

            // Divider D is cut from the right edge of the speed rect, separating it from the TRC
            // number.
            mRectLinhaD.set(mRectVelocidade); mRectLinhaD.left =mRectLinhaD.right - mEspessuraLinha;
            RectUtils.shrinkRight(mRectVelocidade, mEspessuraLinha);

            // Coluna direita
            RectUtils.splitQuadrants(mRectFatiaA, mRectFatiaB, mRectFatiaC, mRectFatiaD, mRectLinhaDir);
            // Right column: observation on top, reference name next, and an icon area from
            // quadrant C's top down to quadrant D's bottom.
            mRectObs.set(mRectFatiaA);
            mRectPalavraRef.set(mRectFatiaB);

            mRectAreaIcones.set(mRectFatiaC);
            mRectAreaIcones.bottom = mRectFatiaD.bottom;

            // The range block button uses the whole icon area, inset by spacing/20.
            mRectLinha_Popup_Bloco.set(mRectAreaIcones);
            RectUtils.shrinkAll(mRectLinha_Popup_Bloco, mEspacamentoBotNoBloco/20);

            // Photo and voice split the icon area into two columns, and each is made square.
            RectUtils.splitTwoColumns(mRectFoto, mRectVoz, mRectAreaIcones, 0f, true);
            RectUtils.makeSquare(mRectVoz);
            RectUtils.makeSquare(mRectFoto);

            // PC rows show coordinates only when the config enables them, placed in quadrants B
            // and C; otherwise the zeroed rects keep those views hidden.
            if ( AppConfig.getCurrentConfig().isShowPcCoordinates() )
            {
                mRectLatitude.set(mRectFatiaB);
                mRectLongitude.set(mRectFatiaC);
            }

            // The menu popup uses the left half of quadrant D, with its top raised to quadrant C's
            // top, and is inset by spacing/20.
            RectUtils.splitTwoColumns(mRectMetadeEsq, mRectMetadeDir, mRectFatiaD, 0f, true);
            mRectMenuPopup.set(mRectMetadeEsq);
            mRectMenuPopup.top = mRectFatiaC.top;
            RectUtils.shrinkAll(mRectMenuPopup, mEspacamentoBotNoBloco/20);

            // The reference ID is given the whole last quadrant, so it appears only when the
            // config enables it in conference mode.
            mRectRef.set(mRectFatiaD);
        }
        else
        {
            // Non-PC layout uses the same three columns but no click areas and no tulipa frame, so
            // mRectPC stays empty and views tied to it are hidden.
            RectUtils.splitThreeColumns(mRectLinhaEsq, mRectLinhaCentro, mRectLinhaDir, mRectParteSuperior, 0f, true);

            mRectClickBloco_Esq_ParteCima.set(0,0,0,0);
            mRectClickBloco_Esq_ParteBaixo.set(0,0,0,0);
            mRectClickBloco_Dir.set(0,0,0,0);

            // Linhas divisorias das colunas
            mRectLinhaA.set(mRectLinhaEsq); mRectLinhaA.left =mRectLinhaA.right - mEspessuraLinha;
            // Dividers A and B are cut exactly as in the PC layout.
            RectUtils.shrinkRight(mRectLinhaEsq, mEspessuraLinha);

            mRectLinhaB.set(mRectLinhaDir); mRectLinhaB.right =mRectLinhaB.left + mEspessuraLinha;
            RectUtils.shrinkLeft(mRectLinhaDir, mEspessuraLinha);

            // Coluna esquerda
            RectUtils.splitVerticalPair(mRectFatiaA, 0.33f, mRectFatiaD, mRectLinhaEsq, true);
            // The left column is split with fraction 0.33: the hodometer takes the first part, and
            // the rest is split again into latitude, longitude and precision.
            mRectHodometro.set(mRectFatiaA);

            RectUtils.splitThreeRows(mRectFatiaA, mRectFatiaB, 0.33f, mRectFatiaC, mRectFatiaD, true);
            mRectLatitude.set(mRectFatiaA);
            mRectLongitude.set(mRectFatiaB);
            mRectPrecisao.set(mRectFatiaC);

            // Coluna central
            RectUtils.splitVerticalPair(mRectFatiaA, 0.7f, mRectFatiaB, mRectLinhaCentro, true);
            // The whole centre column is the central clickable area. Its first 0.7 holds the fixed
            // "PC" label, and the remainder goes to WPT and row number.
            mRectViewFundoCentralPC.set(mRectLinhaCentro);
            mRectTipo.set(mRectFatiaA);

            // Divider D is the top strip of the remainder. The rest is then split with fraction
            // 0.6 into the WPT number and the row number.
            mRectLinhaD.set(mRectFatiaB); mRectLinhaD.bottom =mRectLinhaD.top + mEspessuraLinha;
            RectUtils.shrinkTop(mRectFatiaB, mEspessuraLinha);

            RectUtils.splitHorizontalPair(mRectWpt, 0.6f, mRectNumero, mRectFatiaB, 0f, true);

            // Divider E separates WPT from the row number by taking the right edge of the WPT
            // rect.
            mRectLinhaE.set(mRectWpt); mRectLinhaE.left =mRectLinhaE.right - mEspessuraLinha;
            RectUtils.shrinkRight(mRectWpt, mEspessuraLinha);

            // Coluna direita
            RectUtils.splitVerticalPair(mRectFatiaA, 0.3f, mRectFatiaB, mRectLinhaDir, true);
            // The right column's first 0.3 holds the observation.
            mRectObs.set(mRectFatiaA);

            Rect rectDescarte = new Rect();
            Rect rectBotoes = new Rect();
            // A separate split of the right column with fraction 0.55 leaves its second part for
            // the menu popup and block buttons side by side, each inset by spacing/20.
            RectUtils.splitVerticalPair(rectDescarte, 0.55f, rectBotoes, mRectLinhaDir, true);
            RectUtils.splitTwoColumns(mRectMenuPopup, mRectLinha_Popup_Bloco, rectBotoes, 0f, true);
            RectUtils.shrinkAll(mRectMenuPopup, mEspacamentoBotNoBloco/20);
            RectUtils.shrinkAll(mRectLinha_Popup_Bloco, mEspacamentoBotNoBloco/20);

            // Non-PC rows show only the voice icon; the photo rect is zeroed after the split so
            // that view stays hidden.
            RectUtils.splitTwoColumns(mRectFoto, mRectVoz, mRectFatiaB, 0f, true);
            RectUtils.makeSquare(mRectVoz);
            mRectFoto.set(0,0,0,0);

            // The reference ID takes the second half of the lower part of the right column.
            RectUtils.splitVerticalPair(rectDescarte, 0.5f, mRectRef, mRectFatiaB, true);
        }

        // Faixa da conferencia
        if ( lMostraConferencia)
        {
            // The conference strip is cut into four quadrants. A and B together form the error
            // box, C holds the apparent hodometer, and D holds the time and the pending alert.
            RectUtils.splitQuadrants(mRectFatiaA, mRectFatiaB, mRectFatiaC, mRectFatiaD, mRectParteConferencia);

            // The error box is the union of the first two quadrants, inset by spacing/15, slightly
            // more than the /20 used for buttons.
            mRectConf_Erro.set(RectUtils.unionRect(mRectFatiaA, mRectFatiaB));
            RectUtils.shrinkAll(mRectConf_Erro, mEspacamentoBotNoBloco/15);

            // In conference mode the error icon reuses the tulipa frame (PC) or the type label
            // (other rows), reduced by half its width through shrinkRight and half its height
            // through shrinkTop; an 80x60 frame becomes 40x30.
            if ( mBoolIsA_PC )
            {
                mRectErro.set(mRectPC);
                RectUtils.shrinkRight(mRectErro, mRectPC.width()/2);
                RectUtils.shrinkTop(mRectErro, mRectPC.height()/2);
            }
            else
            {
                mRectErro.set(mRectTipo);
                RectUtils.shrinkRight(mRectErro, mRectTipo.width()/2);
                RectUtils.shrinkTop(mRectErro, mRectTipo.height()/2);
            }

            // The time and the alert share quadrant D, so the alert icon draws over the time text
            // when it is shown.
            mRectConf_Hodom.set(mRectFatiaC);
            mRectHorario.set(mRectFatiaD);
            mRectAlerta_ref_pendente.set(mRectFatiaD);

            // The capture button covers quadrants A, B and C, inset by spacing/20. It overlaps the
            // error and hodometer boxes, which bindRowViews never shows together with it.
            mRectCapture.set(RectUtils.unionRect(mRectFatiaA, mRectFatiaB));
            mRectCapture.set(RectUtils.unionRect(mRectCapture, mRectFatiaC));
            RectUtils.shrinkAll(mRectCapture, mEspacamentoBotNoBloco/20);
        }
    }

    /**
     * Returns the stored selection, -1 when nothing is selected.
     */
    public int getSelectedPosition()
    {
        return mPosicaoSelecionada;
    }

    /**
     * Stores only lPos as the selected position; lViewFoco is not stored. The change appears on
     * rows bound afterwards.
     */
    public void setSelectedPosition(int lViewFoco, int lPos)
    {
        mPosicaoSelecionada =lPos;
    }

    /**
     * Inclusive on both ends without checking that a range exists: with start 3 and end 7,
     * positions 3 to 7 are in range. Callers pair it with hasRange.
     */
    public boolean isInRange(int lPos)
    {
        return lPos>= mIndexInicial && lPos<= mIndexFinal;
    }

    /**
     * Resets the selection to -1, which no cursor position matches.
     */
    public void clearSelectedPosition()
    {
        mPosicaoSelecionada =-1;
    }

    /**
     * Sets only the start. hasRange stays false until an end at or after this start is also set.
     */
    public void setRangeStart(int lInicio)
    {
        mIndexInicial=lInicio;
    }

    /**
     * Wraps the row bind so that any failure, including errors, leaves a visible marker instead of
     * propagating into the list. It takes wall-clock times before and after the bind.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor)
    {
        try
        {
            Calendar hoje = Calendar.getInstance();
            long lTime01 = hoje.getTimeInMillis();

            bindRowViews(view, context, cursor);

            hoje = Calendar.getInstance();
            long lTime02 = hoje.getTimeInMillis();
            long lTime0 = lTime02-lTime01;
        }
        catch(Throwable ex)
        {
            // On failure the normally hidden bank-id view is revealed with "Pane ind=" and the
            // cursor position, marking the row that failed to bind.
            TextView viewBanco    =(TextView)view.findViewById(R.id.idRBE_ID_Banco);

            viewBanco.setVisibility(View.VISIBLE) ;
            viewBanco.setText("Pane ind=" + cursor.getPosition());
        }
    }

    /**
     * Sets only the end; a value below the start leaves hasRange false.
     */
    public void setRangeEnd(int lFim)
    {
        mIndexFinal=lFim;
    }

    /**
     * A range exists only when both ends are set and the end is not before the start; start 5 with
     * end 2 counts as no range.
     */
    public boolean hasRange()
    {
        return (mIndexInicial!=-1 && mIndexFinal!=-1) && mIndexFinal>=mIndexInicial;
    }

    /**
     * Inclusive count: start 3 and end 7 give 5, and any invalid or unset range gives 0.
     */
    public int getRangeCount()
    {
        return (hasRange()) ? (mIndexFinal- mIndexInicial+1) : 0;
    }

    /**
     * Stores the position whose pending-reference alert icon is shown; -1 or any position outside
     * the cursor shows no alert.
     */
    public void setAlertPosition(int i)
    {
        mPosicaoRefAlerta =i;
    }

    public int getRangeStart()
    {
        return mIndexInicial;
    }

    /**
     * Stores the position whose tulipa frame or central area gets the highlight colour on its next
     * bind.
     */
    public void setHighlightPosition(int lPosicao)
    {
        mPosicaoDestaque = lPosicao;
    }

    public int getRangeEnd()
    {
        return mIndexFinal;
    }

    /**
     * Also affects the conference gap, which is computed from each row's distance to this
     * position.
     */
    public void setMarkedPosition(int lPosicao)
    {
        mPosicaoMarcada =lPosicao;
    }

    /**
     * Setting both ends to -1 makes hasRange false, so range colours and block buttons disappear
     * on the next bind.
     */
    public void clearRange()
    {
        setRangeStart(-1);
        setRangeEnd(-1);
    }

    /**
     * Changes the value every later layoutRows derives geometry from; rows already on screen keep
     * their old sizes until they are bound again.
     */
    public void setRowHeight(int lAltura)
    {
        mLinhaAltura =lAltura;

    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent)
    {
        // Inflates with attachToRoot false, as adapters must, so the parent's layout parameters
        // apply while the list attaches the row itself.
        return mInflater.inflate(R.layout.row_list_road_book_editavel, parent, false);
    }
}
