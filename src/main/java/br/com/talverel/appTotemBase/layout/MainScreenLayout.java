/*
 * Builds and places the views of the main screen. The constructor looks up the fixed views in the
 * content view already set on the activity. It then creates one view per dashboard field, putting
 * each beneath those fixed views through add, hidden. A few views also get second field names that
 * point at the same object. Each layoutXxx method turns a Rect chosen by the caller into layout
 * params for one fixed view and leaves its visibility alone. The spacing values and the accent
 * PaintStyle, set in the constructor, feed styleRoundProgress.
 */
package br.com.talverel.appTotemBase.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.talverel.Sdl.SelectionBoxView;
import br.com.talverel.VwCustom.FrameButton;
import br.com.talverel.VwCustom.BorderFrameView;
import br.com.talverel.VwCustom.FreehandView;
import br.com.talverel.VwCustom.ScrollDisabledListView;
import br.com.talverel.VwTotLib.DrawableStyles;
import br.com.talverel.VwTotLib.NavState;
import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.VwTotLib.SegmentedBarView;
import br.com.talverel.VwTotLib.DeviationGaugeView;
import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.util.DisplayUtils;

/**
 * The main screen: holds its views (the fixed ones from activity_main, one view per dashboard
 * field made here) and places each one on the Rect its layoutXxx method gets.
 */
public class MainScreenLayout
{
    // ---- views dos campos (DashboardField) ----
    public FitTextView viewHodometro, viewTnav, viewVelInst, viewMediaTrcAtual, viewMediaTrcProximo,
            viewKmRegrProxTrc, viewKmRegrProxRef, viewTmpRegrFinalTrc, viewTmpRegrProxRef,
            viewHodometroAcumulado, viewCronometro, viewRelogio, viewTipoNumTrecho, viewKmComparadoVeiculo,
            viewKmComparadoIdeal, viewKNav, viewKmFinalDoTrc, viewDaVezLinha1, viewDaVezLinha2,
            viewDaVezLinha3, viewLapConferencia, viewKmRegressivoProxPc, viewVelMediaMedida,
            viewErroKmConferencia, viewKmLevantamento, viewHodometroRefDaVez;
    /**
     * Containers for the field views. viewComboKmRegrProxRefMarcacao gets progressCombo as its
     * child in the constructor; the others get no children in this class.
     */
    public FrameLayout viewComboKmRegrProxRefMarcacao, viewIconDirecao, viewGrupoDashA, viewGrupoDashB,
            viewGrupoDashC, viewLibTulipas, viewCameraPreview, viewMenuPersonalizado, viewMenuNavegacao,
            viewMenuAuxiliar, viewMenuFlutuante;
    public ImageView viewBotaoLapComum, viewBotaoLapMkm, viewBotaoMais, viewBotaoMenos, viewBotaoZerarKmClick,
            viewBotaoZerarKmLong, viewBotao2ndf, viewVelosImagens, viewGpsSinal, viewTulipaGrande,
            viewBotaoPorcW, viewBotaoKmRegressivo, viewBotaoAutoW, viewBotaoAutoLap, viewBlueStatusBlackboxB,
            viewBlueStatusDroidpilotoA, viewBlueStatusDroidpilotoB, viewDaVezMuda, viewBotaoCapturaRef,
            viewBotaoCapturaPmm, viewBotaoCapturaPc, viewFiltroSentido, viewFiltroTipoTulipa, viewMicrofone,
            viewBotaoCamera;
    /**
     * A bar field view, placed by layoutComboGaugeAlt. It is separate from progressCombo, which
     * sits inside the combo frame.
     */
    public SegmentedBarView viewKmRegrProxRefBarra;
    public DeviationGaugeView viewTnavGrafico;
    public ScrollDisabledListView listLocked, viewRoadbookList;
    /**
     * Created when the field is initialised, so the constructor can fill its members. Only its
     * frameRoot goes into panelTop; the other four views are children of frameRoot.
     */
    public LayoutViews batteryViews = new LayoutViews();

    // ---- views fixas do layout ----
    public FrameLayout panelTop, panelToolsBottom, panelReference;
    /**
     * roadbookView and panelRoadbook hold the same view, as do listLocked and viewRoadbookList.
     * Reassigning one of a pair later does not change the other.
     */
    public SelectionBoxView roadbookView, panelRoadbook;
    public FreehandView pvvMeter;
    public BorderFrameView pbfBar;
    public FrameButton btnFirst, btnFifth;
    public TextView txtSair, txtSemSinal, txtEscRegr, txtVelocity;
    public ImageView imgSignal, imgIconAa, imgSoftMenu;

    // ---- nomes usados pelo DisplayUpdater ----
    public FitTextView txtTnav, txtHodom;
    public View panelFlashTop, comboGauge;
    public SegmentedBarView progressCombo;

    // ---- espacos das grades (px) ----
    public int gapWide, gapNarrowX, gapNarrowY, columnWidthMargin, horizontalSpacing, verticalSpacing;

    /**
     * One shared style. The constructor sets its stroke width and size from gapNarrowX,
     * styleRoundProgress reads both, and getAccentStyle returns this same instance, so changes
     * made through it reach later styling calls.
     */
    private final PaintStyle accentStyle = new PaintStyle();

    /** Call after setContentView(R.layout.activity_main). */
    public MainScreenLayout(Activity act)
    {
        Context ctx = act;
        // findViewById only finds these views once setContentView(R.layout.activity_main) has run.
        // If panelTop came back null, the first add call below would throw on panelTop.addView.
        panelTop = (FrameLayout) act.findViewById(R.id.main_root);
        listLocked = viewRoadbookList = (ScrollDisabledListView) act.findViewById(R.id.idNav_listLocked);
        panelToolsBottom = (FrameLayout) act.findViewById(R.id.idNav_panelToolsBottom);
        panelReference = (FrameLayout) act.findViewById(R.id.idNav_panelReference);
        roadbookView = panelRoadbook = (SelectionBoxView) act.findViewById(R.id.idNav_roadbookView);
        pvvMeter = (FreehandView) act.findViewById(R.id.idNav_pvvMeter);
        pbfBar = (BorderFrameView) act.findViewById(R.id.idNav_pbfBar);
        btnFirst = (FrameButton) act.findViewById(R.id.idNav_btn_paint_canetas);
        btnFifth = (FrameButton) act.findViewById(R.id.idNav_btn_paint_cores);
        imgIconAa = (ImageView) act.findViewById(R.id.idNav_imgIconAa);
        txtSair = (TextView) act.findViewById(R.id.idNav_txtSair);
        txtSemSinal = (TextView) act.findViewById(R.id.idNav_txtSemSinal);
        txtEscRegr = (TextView) act.findViewById(R.id.idNav_txtEscRegr);
        txtVelocity = (TextView) act.findViewById(R.id.idNav_txtVelocity);
        imgSignal = (ImageView) act.findViewById(R.id.idNav_imgSignal);
        imgSoftMenu = (ImageView) act.findViewById(R.id.idNav_imgSoftMenu);

        // Creation order sets drawing order. add inserts each view at index 0, so every later view
        // goes beneath the earlier ones. As a result viewHodometro is the topmost field view and
        // batteryViews.frameRoot is the lowest.
        viewHodometro = add(new FitTextView(ctx));
        viewTnav = add(new FitTextView(ctx));
        viewVelInst = add(new FitTextView(ctx));
        viewMediaTrcAtual = add(new FitTextView(ctx));
        viewMediaTrcProximo = add(new FitTextView(ctx));
        viewKmRegrProxTrc = add(new FitTextView(ctx));
        viewKmRegrProxRef = add(new FitTextView(ctx));
        viewTmpRegrFinalTrc = add(new FitTextView(ctx));
        viewTmpRegrProxRef = add(new FitTextView(ctx));
        viewHodometroAcumulado = add(new FitTextView(ctx));
        viewComboKmRegrProxRefMarcacao = add(new FrameLayout(ctx));
        viewBotaoLapComum = add(new ImageView(ctx));
        viewBotaoLapMkm = add(new ImageView(ctx));
        viewTnavGrafico = add(new DeviationGaugeView(ctx));
        viewBotaoMais = add(new ImageView(ctx));
        viewBotaoMenos = add(new ImageView(ctx));
        viewBotaoZerarKmClick = add(new ImageView(ctx));
        viewBotaoZerarKmLong = add(new ImageView(ctx));
        viewBotao2ndf = add(new ImageView(ctx));
        viewCronometro = add(new FitTextView(ctx));
        viewRelogio = add(new FitTextView(ctx));
        viewTipoNumTrecho = add(new FitTextView(ctx));
        viewVelosImagens = add(new ImageView(ctx));
        viewGpsSinal = add(new ImageView(ctx));
        viewTulipaGrande = add(new ImageView(ctx));
        viewIconDirecao = add(new FrameLayout(ctx));
        viewBotaoPorcW = add(new ImageView(ctx));
        viewBotaoKmRegressivo = add(new ImageView(ctx));
        viewBotaoAutoW = add(new ImageView(ctx));
        viewBotaoAutoLap = add(new ImageView(ctx));
        viewBlueStatusBlackboxB = add(new ImageView(ctx));
        viewBlueStatusDroidpilotoA = add(new ImageView(ctx));
        viewBlueStatusDroidpilotoB = add(new ImageView(ctx));
        viewKmComparadoVeiculo = add(new FitTextView(ctx));
        viewKmComparadoIdeal = add(new FitTextView(ctx));
        viewKNav = add(new FitTextView(ctx));
        viewKmFinalDoTrc = add(new FitTextView(ctx));
        viewGrupoDashA = add(new FrameLayout(ctx));
        viewGrupoDashB = add(new FrameLayout(ctx));
        viewGrupoDashC = add(new FrameLayout(ctx));
        viewDaVezLinha1 = add(new FitTextView(ctx));
        viewDaVezLinha2 = add(new FitTextView(ctx));
        viewDaVezLinha3 = add(new FitTextView(ctx));
        viewDaVezMuda = add(new ImageView(ctx));
        viewLibTulipas = add(new FrameLayout(ctx));
        viewBotaoCapturaRef = add(new ImageView(ctx));
        viewBotaoCapturaPmm = add(new ImageView(ctx));
        viewLapConferencia = add(new FitTextView(ctx));
        viewKmRegressivoProxPc = add(new FitTextView(ctx));
        viewVelMediaMedida = add(new FitTextView(ctx));
        viewErroKmConferencia = add(new FitTextView(ctx));
        viewKmLevantamento = add(new FitTextView(ctx));
        viewBotaoCapturaPc = add(new ImageView(ctx));
        viewFiltroSentido = add(new ImageView(ctx));
        viewFiltroTipoTulipa = add(new ImageView(ctx));
        viewMicrofone = add(new ImageView(ctx));
        viewBotaoCamera = add(new ImageView(ctx));
        viewCameraPreview = add(new FrameLayout(ctx));
        viewMenuPersonalizado = add(new FrameLayout(ctx));
        viewMenuNavegacao = add(new FrameLayout(ctx));
        viewMenuAuxiliar = add(new FrameLayout(ctx));
        viewMenuFlutuante = add(new FrameLayout(ctx));
        viewHodometroRefDaVez = add(new FitTextView(ctx));
        viewKmRegrProxRefBarra = add(new SegmentedBarView(ctx));
        // Only frameRoot goes through add. Its four children keep their default visibility and are
        // added in this order, so progressView draws over the three images. While frameRoot is
        // GONE, they are hidden with it.
        batteryViews.frameRoot = add(new FrameLayout(ctx));
        batteryViews.imageLeft = new ImageView(ctx);
        batteryViews.imageMid = new ImageView(ctx);
        batteryViews.imageRight = new ImageView(ctx);
        batteryViews.progressView = new SegmentedBarView(ctx);
        batteryViews.frameRoot.addView(batteryViews.imageLeft);
        batteryViews.frameRoot.addView(batteryViews.imageMid);
        batteryViews.frameRoot.addView(batteryViews.imageRight);
        batteryViews.frameRoot.addView(batteryViews.progressView);
        // progressCombo is not passed through add, so it is neither hidden nor put in panelTop. It
        // shows or hides with the combo frame it sits in.
        progressCombo = new SegmentedBarView(ctx);
        viewComboKmRegrProxRefMarcacao.addView(progressCombo);

        // Plain aliases: txtTnav, txtHodom, panelFlashTop and comboGauge are the same objects as
        // viewTnav, viewHodometro, viewIconDirecao and viewComboKmRegrProxRefMarcacao.
        txtTnav = viewTnav;
        txtHodom = viewHodometro;
        panelFlashTop = viewIconDirecao;
        comboGauge = viewComboKmRegrProxRefMarcacao;

        // gapWide and columnWidthMargin share the value converted from 8, and the four narrow
        // spacings share the one from 4. The (int) casts drop any fraction.
        gapWide = columnWidthMargin = (int) DisplayUtils.dpToPx(8, ctx);
        gapNarrowX = gapNarrowY = horizontalSpacing = verticalSpacing = (int) DisplayUtils.dpToPx(4, ctx);
        // Integer division halves the narrow gap. For example, if dpToPx returns 11.0 for 4,
        // gapNarrowX is 11, the stroke width is 11 / 2 = 5 and the accent size is 11.
        accentStyle.setStrokeWidth(gapNarrowX / 2);
        accentStyle.setSize(gapNarrowX);
    }

    // Field views start hidden, below the fixed views of the layout
    private <T extends View> T add(T v)
    {
        // Nothing in this class makes a field view visible again.
        v.setVisibility(View.GONE);
        // a value field's text fits its rect, refitted as its length changes (as the popups set theirs up)
        if (v instanceof FitTextView)
        {
            ((FitTextView) v).computeFitSize("", "", 0, 0, 0.35f, 0.1f, 1000);
            ((FitTextView) v).setAutoSize(true);
        }
        // Index 0 puts v behind every child already in panelTop, including the fixed views
        // inflated from the layout.
        panelTop.addView(v, 0);
        return v;
    }

    private static void place(View v, Rect r)
    {
        // Each call replaces the view's whole layout params with ones built from r. Visibility and
        // content are untouched, so a hidden field stays hidden after being placed.
        v.setLayoutParams(LayoutRectConverter.toLayoutParams(r));
    }

    /**
     * One method per slot, each bound to one view. Moving a field to another slot means changing
     * which view a method passes. Several method names differ from the view they place: for
     * example, layoutLap places viewBotaoLapComum and layoutTrip places viewMicrofone.
     */
    public void layoutComboPanel(Rect r) { place(viewComboKmRegrProxRefMarcacao, r); }
    public void layoutLap(Rect r) { place(viewBotaoLapComum, r); }
    public void layoutOverlayCenter(Rect r) { place(viewBotaoLapMkm, r); }
    public void layoutGauge(Rect r) { place(viewTnavGrafico, r); }
    public void layoutSideLeft(Rect r) { place(viewBotaoMais, r); }
    public void layoutSideRight(Rect r) { place(viewBotaoMenos, r); }
    public void layoutOverlayB(Rect r) { place(viewBotaoZerarKmClick, r); }
    public void layoutOverlayA(Rect r) { place(viewBotaoZerarKmLong, r); }
    public void layoutBarraGrafica(Rect r) { place(viewBotao2ndf, r); }
    public void layoutCrono(Rect r) { place(viewCronometro, r); }
    public void layoutRelogio(Rect r) { place(viewRelogio, r); }
    public void layoutTrc(Rect r) { place(viewTipoNumTrecho, r); }
    public void layoutVelocityZeroing(Rect r) { place(viewVelosImagens, r); }
    public void layoutGpsPanel(Rect r) { place(viewGpsSinal, r); }
    public void layoutMapBg(Rect r) { place(viewTulipaGrande, r); }
    public void layoutFlashTop(Rect r) { place(viewIconDirecao, r); }
    public void layoutWFino(Rect r) { place(viewBotaoPorcW, r); }
    public void layoutKmRegr(Rect r) { place(viewBotaoKmRegressivo, r); }
    public void layoutWMagico(Rect r) { place(viewBotaoAutoW, r); }
    public void layoutAutoLap(Rect r) { place(viewBotaoAutoLap, r); }
    public void layoutStatusB(Rect r) { place(viewBlueStatusBlackboxB, r); }
    public void layoutStatusA(Rect r) { place(viewBlueStatusDroidpilotoA, r); }
    public void layoutStatusC(Rect r) { place(viewBlueStatusDroidpilotoB, r); }
    public void layoutKmVeiculo(Rect r) { place(viewKmComparadoVeiculo, r); }
    public void layoutKmIdeal(Rect r) { place(viewKmComparadoIdeal, r); }
    public void layoutKnav(Rect r) { place(viewKNav, r); }
    public void layoutKmFinalTrc(Rect r) { place(viewKmFinalDoTrc, r); }
    public void layoutPanelBlueDark(Rect r) { place(viewGrupoDashA, r); }
    public void layoutPanelGray(Rect r) { place(viewGrupoDashB, r); }
    public void layoutPanelRed(Rect r) { place(viewGrupoDashC, r); }
    public void layoutLinha1(Rect r) { place(viewDaVezLinha1, r); }
    public void layoutLinha2(Rect r) { place(viewDaVezLinha2, r); }
    public void layoutLinha3(Rect r) { place(viewDaVezLinha3, r); }
    public void layoutTrocar(Rect r) { place(viewDaVezMuda, r); }
    public void layoutListTrip(Rect r) { place(viewLibTulipas, r); }
    public void layoutRefPlus(Rect r) { place(viewBotaoCapturaRef, r); }
    public void layoutPmmPlus(Rect r) { place(viewBotaoCapturaPmm, r); }
    public void layoutLapConf(Rect r) { place(viewLapConferencia, r); }
    public void layoutRegrProxPc(Rect r) { place(viewKmRegressivoProxPc, r); }
    public void layoutMediaMedida(Rect r) { place(viewVelMediaMedida, r); }
    public void layoutErroDelta(Rect r) { place(viewErroKmConferencia, r); }
    public void layoutHodomPlanilha(Rect r) { place(viewKmLevantamento, r); }
    public void layoutPcPlus(Rect r) { place(viewBotaoCapturaPc, r); }
    public void layoutBtnSlotRight(Rect r) { place(viewFiltroSentido, r); }
    public void layoutBtnSlotLeft(Rect r) { place(viewFiltroTipoTulipa, r); }
    public void layoutTrip(Rect r) { place(viewMicrofone, r); }
    public void layoutImgD(Rect r) { place(viewBotaoCamera, r); }
    public void layoutPanelC(Rect r) { place(viewCameraPreview, r); }
    public void layoutMenuPerson(Rect r) { place(viewMenuPersonalizado, r); }
    public void layoutMenuNav(Rect r) { place(viewMenuNavegacao, r); }
    public void layoutMenuAux(Rect r) { place(viewMenuAuxiliar, r); }
    public void layoutFlutua(Rect r) { place(viewMenuFlutuante, r); }
    public void layoutKmDaVez(Rect r) { place(viewHodometroRefDaVez, r); }
    public void layoutComboGaugeAlt(Rect r) { place(viewKmRegrProxRefBarra, r); }

    /**
     * listLocked comes from the inflated layout rather than from add, so this moves a fixed view.
     */
    public void layoutListLocked(Rect r) { place(listLocked, r); }

    /** The battery frame on r: power icons on its left third, the battery and its bar on the rest. */
    public void layoutBatteryPanel(Rect r, LayoutViews lv)
    {
        // Only the frame is placed at r. Its children get rects with origin 0,0, so only r's width
        // and height count for them, and r.width() / 3 truncates.
        place(lv.frameRoot, r);
        Rect left = new Rect(0, 0, r.width() / 3, r.height());
        Rect right = new Rect(left.right, 0, r.width(), r.height());
        place(lv.imageLeft, left);
        // imageLeft and imageMid share the same left third and overlap.
        place(lv.imageMid, left);
        place(lv.imageRight, right);
        // A copy, so the inset shrinks only the bar and leaves right as given to imageRight.
        Rect bar = new Rect(right);
        // Example: an r of 300 by 90 gives left (0,0,100,90) and right (100,0,300,90). An inset of
        // 90 / 6 = 15 on every side then gives bar (115,15,285,75). When r's height is under 6,
        // the inset is 0.
        bar.inset(r.height() / 6, r.height() / 6);
        place(lv.progressView, bar);
    }

    /**
     * Shared by both setTnav methods, so background and text take the same colour for a state. Any
     * state not listed falls to gray, and a null state throws NullPointerException at the switch.
     */
    private static int tnavColor(NavState state)
    {
        switch (state)
        {
            case CTE_TNAV_ADIANTADO: return Color.BLUE;
            case CTE_TNAV_ATRASADO: return Color.RED;
            case CTE_TNAV_ZERADO_CENTRAL: return Color.GREEN;
            default: return Color.GRAY;
        }
    }

    public void setTnavBackground(View v, NavState state)
    {
        v.setBackgroundColor(tnavColor(state));
    }

    /**
     * v must be a TextView, or the cast throws ClassCastException.
     */
    public void setTnavTextColor(View v, NavState state)
    {
        ((TextView) v).setTextColor(tnavColor(state));
    }

    /** Rounded background of the given colour; radius 0 takes the accent size. */
    public void styleRoundProgress(View v, int color, int radius)
    {
        // Any radius of 0 or below falls back to the accent size, not only 0: radius -2 also uses
        // accentStyle.getSize(). The accent stroke width and Color.BLACK are passed to
        // createGradient along with the colour.
        v.setBackgroundDrawable(DrawableStyles.createGradient(color, Color.BLACK, accentStyle.getStrokeWidth(),
                radius > 0 ? radius : accentStyle.getSize()));
    }

    public PaintStyle getAccentStyle()
    {
        // Returns the live instance, not a copy.
        return accentStyle;
    }
}
