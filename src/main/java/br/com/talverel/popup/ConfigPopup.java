/*
 * Builds a full-screen settings popup whose rows read their starting values from a ScreenSettings
 * store and write each change straight back to it. The constructor inflates the shell, wires the
 * header and the dismiss callback, then appends every row in display order. It registers most rows
 * with a VisibilityGroup, keyed by work mode and, for dependent rows, by a parent row. Choice rows
 * highlight themselves and call refreshItems after each write, which reruns the visibility rules;
 * checkbox and triple-check rows only write. Click-only rows open numeric editors through
 * EditorDialogLauncher and update their summary text when a value is confirmed. Nothing appears
 * until show() is called, and dismissal by header tap or back key is forwarded to the optional
 * CommandListener.
 */
package br.com.talverel.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import br.com.talverel.appTotemBase.n.ConfigLevel;
import br.com.talverel.appTotemBase.config.LayoutHolder;
import br.com.talverel.appTotemBase.config.ProximityLevel;
import br.com.talverel.appTotemBase.config.WorkModeMask;
import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.cteIniFile.EnumAvisoAntecipado;
import br.com.talverel.cteIniFile.EnumAvisoCompact;
import br.com.talverel.cteIniFile.EnumAvisoPMM;
import br.com.talverel.cteIniFile.EnumContaRegQualTrc;
import br.com.talverel.cteIniFile.EnumFimTrcContagem;
import br.com.talverel.cteIniFile.EnumRegFimTrcTipoAviso;
import br.com.talverel.cteIniFile.EnumRegressivoLargada;
import br.com.talverel.cteIniFile.EnumSomPulaRef;
import br.com.talverel.cteIniFile.EnumTipoAlertaAdianAtras;
import br.com.talverel.cteIniFile.EnumVozKmRegrQuaisRefs;
import br.com.talverel.cteIniFile.EnumVozKmRegrTipo;
import br.com.talverel.timeformat.KmFormatter;
import br.com.talverel.display.NumericEditor;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns one PopupWindow and every row widget inside it. All rows are created eagerly in the
 * constructor, and the fields below keep the rows that later methods read or change.
 */
public class ConfigPopup {


    /**
     * Context from the constructor. The editor launches use this field, while the anonymous
     * listeners capture the same object as the local inContext.
     */
    private final Context context;
    /**
     * Created once per instance at full display size. The header click handler, the back-key
     * handler set in show(), and show() itself all act on this one window.
     */
    private PopupWindow popupWindow;

    /**
     * Supplies row styles and colors. setHighlightedLayout uses its background color to unpaint
     * the previous cell and its separator color to paint the new one.
     */
    private ConfigCellStyler cellStyler;
    /**
     * updateItemVisibility shows this row only while the voice rule type is
     * CTE_KM_REGRE_POR_DISTANCIA. It is never passed to cellExclusivity.add.
     */
    private CheckBoxCell falarMetrosItem = null;

    /**
     * Toggling writes only the battery alarm flag. Nothing in this class links the two battery
     * level rows to this flag.
     */
    private CheckBoxCell alarmeSonoroItem = null;
    /**
     * The eight distance rows (10m to 500m) each carry three flags. updateItemVisibility makes
     * them visible together, and only when the eight time rows below are hidden.
     */
    private TripleCheckItem vozKm010Item = null;
    private TripleCheckItem vozKm020Item = null;
    private TripleCheckItem vozKm030Item = null;
    private TripleCheckItem vozKm050Item = null;
    private TripleCheckItem vozKm100Item = null;
    private TripleCheckItem vozKm200Item = null;
    private TripleCheckItem vozKm300Item = null;
    private TripleCheckItem vozKm500Item = null;
    /**
     * The time rows are labelled 2 seg to 20 seg, while their accessor suffixes run from 010 to
     * 500. A row is therefore matched to its stored flags by its position in this series, not by
     * the number in its label.
     */
    private TripleCheckItem vozTempo010Item = null;
    private TripleCheckItem vozTempo020Item = null;
    private TripleCheckItem vozTempo030Item = null;
    private TripleCheckItem vozTempo050Item = null;
    private TripleCheckItem vozTempo100Item = null;
    private TripleCheckItem vozTempo200Item = null;
    private TripleCheckItem vozTempo300Item = null;
    private TripleCheckItem vozTempo500Item = null;

    /**
     * The cell currently painted with the separator color. It is null until setHighlightedLayout
     * is first called.
     */
    public LinearLayout highlightedLayout;

    private View rootView;
    /**
     * Taken from the context in the constructor and used only by inflateView.
     */
    private LayoutInflater inflater;
    /**
     * Source and sink for every setting shown here. Each row reads its initial value from it in
     * the constructor, and listeners write back immediately; there is no separate save step in
     * this class.
     */
    private ScreenSettings configStore;

    /**
     * May be null. In that case dismissing only closes the window.
     */
    private final CommandListener dismissListener;

    /**
     * Holds the NumericEditor frame passed to the constructor. It is handed to every
     * EditorDialogLauncher for battery and beep-limit input.
     */
    private final NumericEditor screenSettings;


    // Seletores
    private ChoiceItem regressivoLargadaItem = null;
    private ChoiceItem bipeRefItem = null;
    private ChoiceItem regFimTrcItem = null;
    private ChoiceItem contagemFimTrcItem = null;
    private ChoiceItem quaisTrcsItem = null;
    private ChoiceItem avisoAntecipadoItem = null;
    private ChoiceItem tipoAvisoAntecipadoItem = null;
    private ChoiceItem avisoPmmItem = null;
    private ChoiceItem tipoAvisoPmmItem = null;
    private ChoiceItem vozKmTipoItem = null;
    private ChoiceItem vozKmQuaisRefsItem = null;
    // ===== Células de ação (click-only)
    private ClickOnlyItem limitesBipeItem = null;
    /**
     * A tap on these rows opens a numeric editor instead of changing state in place. Each row's
     * summary TextView is kept in the fields below.
     */
    private ClickOnlyItem alarmeBateriaMedioItem = null;
    private ClickOnlyItem alarmeBateriaMinimoItem = null;

    // ===== Resumos (TextView)
    private TextView summaryBipe;
    /**
     * Taken from the click-only rows with getSummaryText. The update*Summary methods write into
     * these views, so each one must be assigned before its first update call.
     */
    private TextView summaryBatMedio;
    private TextView summaryBatMinimo;
    /**
     * Parent of limitesBipeItem. updateItemVisibility reports its key
     * "Celula_TipoAlertaAdianAtras" as on unless the stored type is opBeep_NaoAvisar.
     */
    private ChoiceItem alertaAdiantadoItem = null;

    /**
     * Starts empty and is handed to VisibilityGroup. This class never reads it or adds to it
     * directly.
     */
    private List<LayoutHolder> menuItems = new ArrayList<LayoutHolder>();
    /**
     * Receives every registered cell with its key, work-mode mask and optional parent.
     * refreshItems drives it, and updateItemVisibility feeds it the on/off state of four parent
     * choices.
     */
    private VisibilityGroup cellExclusivity;

    /**
     * title goes to the header text and Imagem to the center icon when non-null.
     * NumericEditorFrame backs every numeric editor, config is read and written by all rows, and
     * OnDismisListener receives dismissals. Each row reads config once here, so values changed
     * elsewhere after construction are not reflected until a new instance is built.
     */
    public ConfigPopup(Context context,
                       String title, Bitmap Imagem,
                       NumericEditor NumericEditorFrame,
                       ScreenSettings config,
                       CommandListener OnDismisListener) {
    super();

        // These locals are final so the anonymous listeners below can capture them. displayMetrics
        // sizes the popup and is passed on to each editor launch.
        final Context inContext;
        final DisplayMetrics displayMetrics;

        this.context = context;
        inContext = context;
        displayMetrics = inContext.getResources().getDisplayMetrics();

        this.screenSettings = NumericEditorFrame;

        // The inflater must exist before inflateView runs on the next statement, because
        // inflateView reads this field.
        inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The popup content root; show() later attaches the back-key handler to this same view
        // through getContentView.
        rootView = inflateView(R.layout.popup_config_generico, R.id.popup_window_root);
        dismissListener = OnDismisListener;

        configStore = config;

        // Created before any row, since every row constructor receives it. The VisibilityGroup on
        // the next line is also ready before the first registration.
        cellStyler = new ConfigCellStyler(inContext);
        // Regras de visibilidade das células por modo de trabalho
        cellExclusivity = new VisibilityGroup(menuItems, configStore);


        // Width and height equal the display's pixel size, so the window covers the screen. The
        // final true makes it focusable, which lets it take key input such as back.
        popupWindow = new PopupWindow(rootView, displayMetrics.widthPixels, displayMetrics.heightPixels, true);

        // Forwards every dismissal, whether from a header tap, the back key or any other cause, to
        // the caller's listener when one was given.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });

        // These ids must exist in popup_config_generico. Otherwise findViewById returns null and
        // the calls below throw.
        ImageView imagemEsq = (ImageView) rootView.findViewById(R.id.popup_window_Imagem_Esq );
        ImageView imagemCentro = (ImageView) rootView.findViewById(R.id.popup_window_Imagem_Centro );
        TextView textoTitulo = (TextView) rootView.findViewById(R.id.popup_window_Titulo );

        // The left icon is always the back-arrow drawable, whatever image the caller passes. The
        // caller's bitmap goes only to the center icon.
        imagemEsq.setImageBitmap(BitmapFactory.decodeResource(inContext.getResources(), R.drawable.img_cfg_left_arrow_back_popup_branco));

        textoTitulo.setText(title);

        // With a null image, the center view keeps whatever the layout defines.
        if (Imagem != null)
            imagemCentro.setImageBitmap(Imagem);

        // The whole header text area works as the close control. It plays the common-key sound,
        // unlike the back key in show(), which plays the cancel sound.
        LinearLayout linHeader = (LinearLayout) rootView.findViewById(R.id.popup_window_linear_parte_texto );
        linHeader.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                popupWindow.dismiss();
            }
        });

        // The header widgets go through the same styler as the rows, so header and rows share one
        // style source.
        cellStyler.applyIconRowStyle(imagemEsq, imagemCentro, textoTitulo);

        cellStyler.applySectionStyle(linHeader);

        // Receives every row in the order added below, and that order is the on-screen order. The
        // container is emptied first so only rows built here appear.
        LinearLayout linearMain = (LinearLayout) rootView.findViewById(R.id.popup_window_container );


        // Limpa a tela

        linearMain.removeAllViews();


        // Never passed to cellExclusivity.add, so no work-mode rule is attached to it. The stored
        // enum is shown by its index and turned back into an enum with fromIdx when the user
        // picks.
        regressivoLargadaItem =new ChoiceItem(
                inContext,
                cellStyler,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Grupo_Cabec,
                "Regressivo para Largada",
                "Regressivo para Largada",
                configStore.getRegressivoLargada().getIdx(),
                EnumRegressivoLargada.getItems(),
                EnumRegressivoLargada.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int value) {
                        configStore.setRegressivoLargada(EnumRegressivoLargada.fromIdx(value));
                        setHighlightedLayout(regressivoLargadaItem.getLinearMain());
                        // Every choice listener ends this way. The stored choice may be the parent
                        // condition of other rows, so refreshItems reruns all visibility rules
                        // right after the write.
                        refreshItems();
                    }
                }
        );
        linearMain.addView(regressivoLargadaItem);

        ////////////////////////////////////////////////////////////////////////
        GroupTitleItem tituloAlarmeBateria = new GroupTitleItem(inContext,cellStyler, "ALARME BATERIA");
        // Like the three battery rows after it, this title is not registered with cellExclusivity.
        linearMain.addView(tituloAlarmeBateria);

        // The toggle writes the flag only. It neither highlights the row nor calls refreshItems.
        alarmeSonoroItem = new CheckBoxCell(
            inContext,
            cellStyler,
            ConfigLevel.opCfgNivel_0,
            ProximityLevel.opProx_Nivel_0,
            "Alarme sonoro e visual", "",
            "",
            configStore.isBatteryAlarmEnabled(),
            new ToggleListener() {
                @Override
                public void onToggle(boolean checked) {
                    configStore.setBatteryAlarmEnabled(checked);
                }
            }
        );
        linearMain.addView(alarmeSonoroItem);


        // "xxx" is a placeholder summary. updateBatMedioSummary replaces it as soon as the summary
        // view has been fetched.
        alarmeBateriaMedioItem = new ClickOnlyItem(
            inContext,
            cellStyler,
            ConfigLevel.opCfgNivel_1,
            ProximityLevel.opProx_Nivel_0,
            "Alarme Bateria Nível Médio","xxx",
            null
        );
        // The callback's int argument is ignored. A tap highlights the row and opens the editor
        // with medio set to true.
        alarmeBateriaMedioItem.setListener(new IntListener() {
            @Override
            public void onIndexChanged(int value) {
                setHighlightedLayout(alarmeBateriaMedioItem.getLinearMain());
                showBatteryLevelEditor(true,inContext, displayMetrics);
            }
        });
        summaryBatMedio = alarmeBateriaMedioItem.getSummaryText();
        // Must follow the assignment above, because updateBatMedioSummary writes to
        // summaryBatMedio and would throw on a null field.
        updateBatMedioSummary();
        linearMain.addView(alarmeBateriaMedioItem);
        //
        alarmeBateriaMinimoItem = new ClickOnlyItem(
            inContext,
            cellStyler,
            ConfigLevel.opCfgNivel_1,
            ProximityLevel.opProx_Grupo_Cabec,
            "Alarme Bateria Nível Mínimo","xxx",
            null
        );
        // Same flow as the medium row, but with medio false, so the editor reads and writes the
        // minimum level.
        alarmeBateriaMinimoItem.setListener(new IntListener() {
            @Override
            public void onIndexChanged(int value) {
                setHighlightedLayout(alarmeBateriaMinimoItem.getLinearMain());
                showBatteryLevelEditor(false,inContext, displayMetrics);
            }
        });
        summaryBatMinimo = alarmeBateriaMinimoItem.getSummaryText();
        updateBatMinimoSummary();
        linearMain.addView(alarmeBateriaMinimoItem);

////////////////////////////////////////////////////////////////////////
        GroupTitleItem tituloAvisoAntecipadoPMM = new GroupTitleItem(inContext,cellStyler, "ALERTA ANTECIPADO PMM");
        // Registration takes the layout, a key, a work-mode mask, then a parent layout and parent
        // key. Top-level cells such as this title pass a null layout together with the literal
        // text "null" as parent key.
        cellExclusivity.add(tituloAvisoAntecipadoPMM.getLinearMain(), "Celula_Grupo_COMP_PMM", WorkModeMask.EnumExclusivoComparado_ComOuSemRB,null,"null");
        linearMain.addView(tituloAvisoAntecipadoPMM);

        regFimTrcItem = new ChoiceItem(
            inContext,
            cellStyler,
            ConfigLevel.opCfgNivel_0,
            ProximityLevel.opProx_Nivel_0,
            "(COMP) Regressivo para Fim de Trecho",
            "Regressivo Fim de Trecho",
            configStore.getRegFimTrcTipoAviso().getIdx(),
            EnumRegFimTrcTipoAviso.getItems(),
            EnumRegFimTrcTipoAviso.getItemsSummary(),
            null,
            new IndexListener() {
                @Override
                public void onIndex(int value) {
                    configStore.setRegFimTrcTipoAviso(EnumRegFimTrcTipoAviso.fromIdx(value));
                    setHighlightedLayout(regFimTrcItem.getLinearMain());
                    refreshItems();
                }
            }
        );
        // Parent of the next two rows. Its own key is "Celula_RegFimTrcTipoAviso", but both
        // children and updateItemVisibility name it "Celula_RegFimTrcTipoAvisoComparado". Renaming
        // one of those two strings without the others breaks the link.
        cellExclusivity.add(regFimTrcItem.getLinearMain(), "Celula_RegFimTrcTipoAviso", WorkModeMask.EnumExclusivoComparado_ComOuSemRB, null,"null");
        linearMain.addView(regFimTrcItem);

        contagemFimTrcItem = new ChoiceItem(
            inContext,
            cellStyler,
            ConfigLevel.opCfgNivel_1,
            ProximityLevel.opProx_Nivel_1,
            "(COMP) Contagem Regressiva Fim Trc",
            "Contagem Regressiva",
            configStore.getFimTrcContagem().getIdx(),
            EnumFimTrcContagem.getItems(),
            EnumFimTrcContagem.getItemsSummary(),
            null,
            new IndexListener() {
                @Override
                public void onIndex(int value) {
                    configStore.setFimTrcContagem(EnumFimTrcContagem.fromIdx(value));
                    setHighlightedLayout(contagemFimTrcItem.getLinearMain());
                    refreshItems();
                }
            }
        );
        // Depends on regFimTrcItem. The parent layout and parent key passed here match what
        // updateItemVisibility sends through setVisibilityFor for that row.
        cellExclusivity.add(contagemFimTrcItem.getLinearMain(), "Celula_RegFimTrcContagem",
            WorkModeMask.EnumExclusivoComparado_ComOuSemRB, regFimTrcItem.getLinearMain(), "Celula_RegFimTrcTipoAvisoComparado"
         );
        linearMain.addView(contagemFimTrcItem);

        quaisTrcsItem = new ChoiceItem(
            inContext,
            cellStyler,
            ConfigLevel.opCfgNivel_1,
            ProximityLevel.opProx_Grupo_Cabec,
            "(COMP) Regressivo em Quais Trcs",
            "Quais Trcs",
            configStore.getCountdownMode().getIdx(),
            EnumContaRegQualTrc.getItems(),
            EnumContaRegQualTrc.getItemsSummary(),
            null,
            new IndexListener() {
                @Override
                public void onIndex(int value) {
                    configStore.setCountdownMode(EnumContaRegQualTrc.fromIdx(value));
                    setHighlightedLayout(quaisTrcsItem.getLinearMain());
                    refreshItems();
                }
            }
        );
        linearMain.addView(quaisTrcsItem);
        // Registered with the same parent layout and key as contagemFimTrcItem, so both rows
        // follow the same parent condition.
        cellExclusivity.add(quaisTrcsItem.getLinearMain(), "Celula_ContaRegQualTrc",
            WorkModeMask.EnumExclusivoComparado_ComOuSemRB, regFimTrcItem.getLinearMain(), "Celula_RegFimTrcTipoAvisoComparado"
        );

        ////////////////////////////////////////////////////////////////////////
        GroupTitleItem tituloAvisoAntecipado = new GroupTitleItem(inContext,cellStyler, "ALERTA ANTECIPADO PMM");
        linearMain.addView(tituloAvisoAntecipado);
        // This group and the two groups after it use mask EnumExclusivo_EXCETO_Hodometro for every
        // registered cell.
        cellExclusivity.add(tituloAvisoAntecipado.getLinearMain(), "Celula_Grupo_Antecipado", WorkModeMask.EnumExclusivo_EXCETO_Hodometro,null,"null");

        avisoAntecipadoItem = new ChoiceItem(
            inContext,
            cellStyler,
            ConfigLevel.opCfgNivel_0,
            ProximityLevel.opProx_Nivel_1,
            "Aviso ANTECIPADO Mudança de Média","Aviso ANTECIPADO Mudança de Média",
            configStore.getAvisoAntecipado().getIdx(),
            EnumAvisoAntecipado.getItems(),
            EnumAvisoAntecipado.getItemsSummary(),
            null,
            new IndexListener() {
                @Override
                public void onIndex(int value) {
                    configStore.setAvisoAntecipado(EnumAvisoAntecipado.fromIdx(value));
                    setHighlightedLayout(avisoAntecipadoItem.getLinearMain());
                    refreshItems();
                }
            }
        );
        // Parent of tipoAvisoAntecipadoItem. updateItemVisibility marks its key on only while the
        // stored value is not Aviso_NaoAvisar.
        cellExclusivity.add(avisoAntecipadoItem.getLinearMain(), "Celula_AvisoAntecipado", WorkModeMask.EnumExclusivo_EXCETO_Hodometro, null,"null");
        linearMain.addView(avisoAntecipadoItem);

        // Uses the EnumAvisoCompact option list, the same list as tipoAvisoPmmItem. Its starting
        // index, however, comes from getAvisoCompactAntecipado, a different getter.
        tipoAvisoAntecipadoItem = new ChoiceItem(
            inContext,
            cellStyler,
            ConfigLevel.opCfgNivel_1,
            ProximityLevel.opProx_Grupo_Cabec,
            "Tipo Aviso Antecipado",
            "Tipo Aviso Antecipado",
            configStore.getAvisoCompactAntecipado().getIdx(),
            EnumAvisoCompact.getItems(),
            EnumAvisoCompact.getItemsSummary(),
            null,
            new IndexListener() {
                @Override
                public void onIndex(int value) {
                    configStore.setAvisoCompactAntecipado(EnumAvisoCompact.fromIdx(value));
                    setHighlightedLayout(tipoAvisoAntecipadoItem.getLinearMain());
                    refreshItems();
                }
            }
        );
        // Child of avisoAntecipadoItem, linked by its layout and key "Celula_AvisoAntecipado", the
        // key updateItemVisibility passes for that parent.
        cellExclusivity.add(tipoAvisoAntecipadoItem.getLinearMain(), "Celula_AvisoCompactAntecipado",
            WorkModeMask.EnumExclusivo_EXCETO_Hodometro, avisoAntecipadoItem.getLinearMain(), "Celula_AvisoAntecipado"
        );
        linearMain.addView(tipoAvisoAntecipadoItem);
        ////////////////////////////////////////////////////////////////////////
        // ALERTA NO PMM
        //////////////////////////////////////
        GroupTitleItem tituloAvisoPMM = new GroupTitleItem(inContext,cellStyler, "ALERTA NO PMM");
        cellExclusivity.add(tituloAvisoPMM.getLinearMain(), "Celula_Grupo_PMM", WorkModeMask.EnumExclusivo_EXCETO_Hodometro,null,"null");

        linearMain.addView(tituloAvisoPMM);

        avisoPmmItem = new ChoiceItem(
            inContext,
            cellStyler,
            ConfigLevel.opCfgNivel_0,
            ProximityLevel.opProx_Nivel_1,
            "Aviso na Mudança de Média","Aviso na Mudança de Média",
            configStore.getAvisoPmm().getIdx(),
            EnumAvisoPMM.getItems(),
            EnumAvisoPMM.getItemsSummary(),
            null,
            new IndexListener() {
                @Override
                public void onIndex(int value) {
                    configStore.setAvisoPmm(EnumAvisoPMM.fromIdx(value));
                    setHighlightedLayout(avisoPmmItem.getLinearMain());
                    refreshItems();
                }
            }
        );
        // Parent of tipoAvisoPmmItem. Its key is marked on while the stored value differs from
        // Aviso_NaoAvisar.
        cellExclusivity.add(avisoPmmItem.getLinearMain(), "Celula_AvisoPMM", WorkModeMask.EnumExclusivo_EXCETO_Hodometro, null,"null");
        linearMain.addView(avisoPmmItem);

        tipoAvisoPmmItem = new ChoiceItem(
            inContext,
            cellStyler,
            ConfigLevel.opCfgNivel_1,
            ProximityLevel.opProx_Grupo_Cabec,
            "Tipo aviso no PMM",
            "Tipo aviso no PMM",
            configStore.getAvisoCompactPmm().getIdx(),
            EnumAvisoCompact.getItems(),
            EnumAvisoCompact.getItemsSummary(),
            null,
            new IndexListener() {
                @Override
                public void onIndex(int value) {
                    configStore.setAvisoCompact2(EnumAvisoCompact.fromIdx(value));
                    setHighlightedLayout(tipoAvisoPmmItem.getLinearMain());
                    refreshItems();
                }
            }
        );
        // Child of avisoPmmItem, linked by key "Celula_AvisoPMM", which is also the key
        // updateItemVisibility passes for the parent.
        cellExclusivity.add(tipoAvisoPmmItem.getLinearMain(), "Celula_AvisoCompactNoPMM",
            WorkModeMask.EnumExclusivo_EXCETO_Hodometro, avisoPmmItem.getLinearMain(), "Celula_AvisoPMM"
        );
        linearMain.addView(tipoAvisoPmmItem);

        ////////////////////////////////////////////////////////////////////////
        GroupTitleItem tituloAvisoTNAV = new GroupTitleItem(inContext,cellStyler, "BIPE ADIANTADO/ATRASADO");
        cellExclusivity.add(tituloAvisoTNAV.getLinearMain(), "Celula_Grupo_TNav", WorkModeMask.EnumExclusivo_EXCETO_Hodometro, null,"null");
        linearMain.addView(tituloAvisoTNAV);


        alertaAdiantadoItem = new ChoiceItem(
            inContext,
            cellStyler,
            ConfigLevel.opCfgNivel_0,
            ProximityLevel.opProx_Nivel_1,
            "Alerta Adiantado/Atrasado","Alerta Adiantado/Atrasado",
            configStore.getAdvanceAlertType().getIdx(),
            EnumTipoAlertaAdianAtras.getItems(),
            EnumTipoAlertaAdianAtras.getItemsSummary(),
            null,
            new IndexListener() {
                @Override
                public void onIndex(int value) {
                    configStore.setAdvanceAlertType(EnumTipoAlertaAdianAtras.fromIdx(value));
                    setHighlightedLayout(alertaAdiantadoItem.getLinearMain());
                    refreshItems();
                }
            }
        );
        // Parent of limitesBipeItem. The condition reported for it is that the alert type is not
        // opBeep_NaoAvisar.
        cellExclusivity.add(alertaAdiantadoItem.getLinearMain(), "Celula_TipoAlertaAdianAtras", WorkModeMask.EnumExclusivo_EXCETO_Hodometro, null,"null");
        linearMain.addView(alertaAdiantadoItem);

        // A single tap starts a chain of four editors: early start, early end, late start and late
        // end. It does not open just one edit.
        limitesBipeItem = new ClickOnlyItem(
            inContext,
            cellStyler,
            ConfigLevel.opCfgNivel_1,
            ProximityLevel.opProx_Grupo_Cabec,
            "Limites Bipe Adian/Atras","xxx",
            null
        );
        // Child of alertaAdiantadoItem, registered under the key that updateItemVisibility passes
        // for that parent.
        cellExclusivity.add(limitesBipeItem.getLinearMain(), "Celula_LimitesAdianAtrasBipe",
            WorkModeMask.EnumExclusivo_EXCETO_Hodometro, alertaAdiantadoItem.getLinearMain(), "Celula_TipoAlertaAdianAtras"
        );
        limitesBipeItem.setListener(new IntListener() {
            @Override
            public void onIndexChanged(int value) {
                setHighlightedLayout(limitesBipeItem.getLinearMain());
                // Always starts at opIniAdian. showBipeLimitEditor then moves through the other
                // three limits on its own.
                showBipeLimitEditor(ShiftOperation.opIniAdian,inContext, displayMetrics);
            }
        });
        summaryBipe = limitesBipeItem.getSummaryText();
        // summaryBipe was assigned on the line above, which must come first because this call
        // writes to it.
        updateBipeSummary();
        linearMain.addView(limitesBipeItem);

        ////////////////////////////////////////////////////////////////////////
        GroupTitleItem tituloCantadaRef = new GroupTitleItem(inContext,cellStyler, "CANTADA PROX REFERENCIA");
        // From here on, the reference and voice rows use mask EnumExclusivo_TemRoadBook. The
        // exceptions are bipeRefItem and falarMetrosItem, which are not registered.
        cellExclusivity.add(tituloCantadaRef.getLinearMain(), "View_Celula_Titulo_Grupo", WorkModeMask.EnumExclusivo_TemRoadBook, null,"null");

        linearMain.addView(tituloCantadaRef);
        // Not passed to cellExclusivity.add, even though it sits under this group title.
        bipeRefItem = new ChoiceItem(
            inContext,
            cellStyler,
            ConfigLevel.opCfgNivel_0,
            ProximityLevel.opProx_Nivel_0,
            "Bipe na mudança de Ref","Bipe na mudança de Ref",
            configStore.getSomPulaRef().getIdx(),
            EnumSomPulaRef.getItems(),
            EnumSomPulaRef.getItemsSummary(),
            null,
            new IndexListener() {
                @Override
                public void onIndex(int value) {
                    configStore.setSomPulaRef(EnumSomPulaRef.fromIdx(value));
                    setHighlightedLayout(bipeRefItem.getLinearMain());
                    refreshItems();
                }
            }
        );
        linearMain.addView(bipeRefItem);


        // Its stored value splits the voice rows. updateItemVisibility shows falarMetrosItem and
        // the distance rows only for CTE_KM_REGRE_POR_DISTANCIA, and the time rows for any other
        // value. Its refreshItems call is what swaps the two sets on screen.
        vozKmTipoItem = new ChoiceItem(
            inContext,
            cellStyler,
            ConfigLevel.opCfgNivel_0,
            ProximityLevel.opProx_Nivel_0,
            "Voz Regressivo Próxima Ref",
            "Voz Regressivo Próxima Ref",
            configStore.getVoiceKmRuleType().getIdx(),
            EnumVozKmRegrTipo.getItems(),
            EnumVozKmRegrTipo.getItemsSummary(),
            null,
            new IndexListener() {
                @Override
                public void onIndex(int value) {
                    configStore.setVoiceKmRuleType(EnumVozKmRegrTipo.fromIdx(value));
                    setHighlightedLayout(vozKmTipoItem.getLinearMain());
                    refreshItems();
                }
            }
        );
        cellExclusivity.add(vozKmTipoItem.getLinearMain(), "Celula_VozKmRegrTipo", WorkModeMask.EnumExclusivo_TemRoadBook, null,"null");
        linearMain.addView(vozKmTipoItem);

        vozKmQuaisRefsItem = new ChoiceItem(
            inContext,
            cellStyler,
            ConfigLevel.opCfgNivel_0,
            ProximityLevel.opProx_Nivel_0,
            "Alerta Voz em quais referências",
            "Alerta Voz em quais referências",
            configStore.getVoiceKmRuleRefs().getIdx(),
            EnumVozKmRegrQuaisRefs.getItems(),
            EnumVozKmRegrQuaisRefs.getItemsSummary(),
            null,
            new IndexListener() {
                @Override
                public void onIndex(int value) {
                    configStore.setVoiceKmRuleRefs(EnumVozKmRegrQuaisRefs.fromIdx(value));
                    setHighlightedLayout(vozKmQuaisRefsItem.getLinearMain());
                    refreshItems();
                }
            }
        );
        cellExclusivity.add(vozKmQuaisRefsItem.getLinearMain(), "Celula_VozKmRegrQuaisRefs", WorkModeMask.EnumExclusivo_TemRoadBook, null,"null");
        linearMain.addView(vozKmQuaisRefsItem);

        // Toggling only writes the flag. Visibility is set by updateItemVisibility alone.
        falarMetrosItem = new CheckBoxCell(
            inContext,
            cellStyler,
            ConfigLevel.opCfgNivel_0,
            ProximityLevel.opProx_Nivel_0,
            "Falar metros após a distância","",
            "",
            configStore.isVoiceKmEnabled(),
            new ToggleListener() {

                @Override
                public void onToggle(boolean checked) {
                        configStore.setVoiceKmEnabled(checked);
                }
            }
        );
        linearMain.addView(falarMetrosItem);

        // Labels and initial flags come in pairs: "Dist" with Enabled, "Afer" with Afer,
        // "Marcação" with Marcacao. The listener writes onEnabled to Enabled, onDisabled to Afer
        // and onChanged to Marcacao, with no refresh or highlight.
        vozKm010Item = new TripleCheckItem(inContext, cellStyler, ConfigLevel.opCfgNivel_1, ProximityLevel.opProx_Nivel_1,
            "10m","Dist",
            configStore.isVoiceKm010Enabled(),
        "Afer",
            configStore.isVoiceKm010Afer(),
        "Marcação",
            configStore.isVoiceKm010Marcacao(),
            new TriStateListener() {
                @Override
                public void onEnabled(boolean checked) {
                    configStore.setVoiceKm010Enabled(checked);
                }

                @Override
                public void onDisabled(boolean checked) {
                    configStore.setVoiceKm010Afer(checked);
                }

                @Override
                public void onChanged(boolean checked) {
                    configStore.setVoiceKm010Marcacao(checked);
                }

            }
        );
        // Registered without a parent. updateItemVisibility also sets this row's visibility
        // directly on every refresh.
        cellExclusivity.add(vozKm010Item.getLinearMain(), "Celula_VozKm010", WorkModeMask.EnumExclusivo_TemRoadBook, null,"null");
        linearMain.addView(vozKm010Item);

        // Same pattern as the 10m row; only the label and the accessor suffix change.
        vozKm020Item = new TripleCheckItem(inContext, cellStyler, ConfigLevel.opCfgNivel_1, ProximityLevel.opProx_Nivel_1,
            "20m","Dist",
            configStore.isVoiceKm020Enabled(),
            "Afer",
            configStore.isVoiceKm020Afer(),
            "Marcação",
            configStore.isVoiceKm020Marcacao(),
            new TriStateListener() {
                @Override
                public void onEnabled(boolean checked) {
                    configStore.setVoiceKm020Enabled(checked);
                }

                @Override
                public void onDisabled(boolean checked) {
                    configStore.setVoiceKm020Afer(checked);
                }

                @Override
                public void onChanged(boolean checked) {
                    configStore.setVoiceKm020Marcacao(checked);
                }

            }
        );
        cellExclusivity.add(vozKm020Item.getLinearMain(), "Celula_VozKm020", WorkModeMask.EnumExclusivo_TemRoadBook, null,"null");
        linearMain.addView(vozKm020Item);


        vozKm030Item = new TripleCheckItem(inContext, cellStyler, ConfigLevel.opCfgNivel_1, ProximityLevel.opProx_Nivel_1,
            "30m","Dist",
            configStore.isVoiceKm030Enabled(),
            "Afer",
            configStore.isVoiceKm030Afer(),
            "Marcação",
            configStore.isVoiceKm030Marcacao(),
            new TriStateListener() {
                @Override
                public void onEnabled(boolean checked) {
                    configStore.setVoiceKm030Enabled(checked);
                }

                @Override
                public void onDisabled(boolean checked) {
                    configStore.setVoiceKm030Afer(checked);
                }

                @Override
                public void onChanged(boolean checked) {
                    configStore.setVoiceKm030Marcacao(checked);
                }

            }
        );
        cellExclusivity.add(vozKm030Item.getLinearMain(), "Celula_VozKm030", WorkModeMask.EnumExclusivo_TemRoadBook, null,"null");
        linearMain.addView(vozKm030Item);

        vozKm050Item = new TripleCheckItem(inContext, cellStyler, ConfigLevel.opCfgNivel_1, ProximityLevel.opProx_Nivel_1,
            "50m","Dist",
            configStore.isVoiceKm050Enabled(),
            "Afer",
            configStore.isVoiceKm050Afer(),
            "Marcação",
            configStore.isVoiceKm050Marcacao(),
            new TriStateListener() {
                @Override
                public void onEnabled(boolean checked) {
                    configStore.setVoiceKm050Enabled(checked);
                }

                @Override
                public void onDisabled(boolean checked) {
                    configStore.setVoiceKm050Afer(checked);
                }

                @Override
                public void onChanged(boolean checked) {
                    configStore.setVoiceKm050Marcacao(checked);
                }

            }
        );
        // Each distance row writes its three flags independently. Checking one box has no effect
        // on the others in this class.
        cellExclusivity.add(vozKm050Item.getLinearMain(), "Celula_VozKm050", WorkModeMask.EnumExclusivo_TemRoadBook, null,"null");
        linearMain.addView(vozKm050Item);

        vozKm100Item = new TripleCheckItem(inContext, cellStyler, ConfigLevel.opCfgNivel_1, ProximityLevel.opProx_Nivel_1,
            "100m","Dist",
            configStore.isVoiceKm100Enabled(),
            "Afer",
            configStore.isVoiceKm100Afer(),
            "Marcação",
            configStore.isVoiceKm100Marcacao(),
            new TriStateListener() {
                @Override
                public void onEnabled(boolean checked) {
                    configStore.setVoiceKm100Enabled(checked);
                }

                @Override
                public void onDisabled(boolean checked) {
                    configStore.setVoiceKm100Afer(checked);
                }

                @Override
                public void onChanged(boolean checked) {
                    configStore.setVoiceKm100Marcacao(checked);
                }

            }
        );
        cellExclusivity.add(vozKm100Item.getLinearMain(), "Celula_VozKm100", WorkModeMask.EnumExclusivo_TemRoadBook, null,"null");
        linearMain.addView(vozKm100Item);

        vozKm200Item = new TripleCheckItem(inContext, cellStyler, ConfigLevel.opCfgNivel_1, ProximityLevel.opProx_Nivel_1,
            "200m","Dist",
            configStore.isVoiceKm200Enabled(),
            "Afer",
            configStore.isVoiceKm200Afer(),
            "Marcação",
            configStore.isVoiceKm200Marcacao(),
            new TriStateListener() {
                @Override
                public void onEnabled(boolean checked) {
                    configStore.setVoiceKm200Enabled(checked);
                }

                @Override
                public void onDisabled(boolean checked) {
                    configStore.setVoiceKm200Afer(checked);
                }

                @Override
                public void onChanged(boolean checked) {
                    configStore.setVoiceKm200Marcacao(checked);
                }

            }
        );
        cellExclusivity.add(vozKm200Item.getLinearMain(), "Celula_VozKm200", WorkModeMask.EnumExclusivo_TemRoadBook, null,"null");
        linearMain.addView(vozKm200Item);

        vozKm300Item = new TripleCheckItem(inContext, cellStyler, ConfigLevel.opCfgNivel_1, ProximityLevel.opProx_Nivel_1,
            "300m","Dist",
            configStore.isVoiceKm300Enabled(),
            "Afer",
            configStore.isVoiceKm300Afer(),
            "Marcação",
            configStore.isVoiceKm300Marcacao(),
            new TriStateListener() {
                @Override
                public void onEnabled(boolean checked) {
                    configStore.setVoiceKm300Enabled(checked);
                }

                @Override
                public void onDisabled(boolean checked) {
                    configStore.setVoiceKm300Afer(checked);
                }

                @Override
                public void onChanged(boolean checked) {
                    configStore.setVoiceKm300Marcacao(checked);
                }

            }
        );
        cellExclusivity.add(vozKm300Item.getLinearMain(), "Celula_VozKm300", WorkModeMask.EnumExclusivo_TemRoadBook, null,"null");
        linearMain.addView(vozKm300Item);

        vozKm500Item = new TripleCheckItem(inContext, cellStyler, ConfigLevel.opCfgNivel_1, ProximityLevel.opProx_Nivel_1,
            "500m","Dist",
            configStore.isVoiceKm500Enabled(),
            "Afer",
            configStore.isVoiceKm500Afer(),
            "Marcação",
            configStore.isVoiceKm500Marcacao(),
            new TriStateListener() {
                @Override
                public void onEnabled(boolean checked) {
                    configStore.setVoiceKm500Enabled(checked);
                }

                @Override
                public void onDisabled(boolean checked) {
                    configStore.setVoiceKm500Afer(checked);
                }

                @Override
                public void onChanged(boolean checked) {
                    configStore.setVoiceKm500Marcacao(checked);
                }

            }
        );
        cellExclusivity.add(vozKm500Item.getLinearMain(), "Celula_VozKm500", WorkModeMask.EnumExclusivo_TemRoadBook, null,"null");
        linearMain.addView(vozKm500Item);

        //////////////////////////////////////

        vozTempo010Item = new TripleCheckItem(inContext, cellStyler, ConfigLevel.opCfgNivel_1, ProximityLevel.opProx_Nivel_1,
            "2 seg","Tempo",
            configStore.isVoiceTempo010Enabled(),
            "Afer",
            configStore.isVoiceTempo010Afer(),
            "Marcação",
            configStore.isVoiceTempo010Marcacao(),
            new TriStateListener() {
                @Override
                public void onEnabled(boolean checked) {
                    configStore.setVoiceTempo010Enabled(checked);
                }

                @Override
                public void onDisabled(boolean checked) {
                    configStore.setVoiceTempo010Afer(checked);
                }

                @Override
                public void onChanged(boolean checked) {
                    configStore.setVoiceTempo010Marcacao(checked);
                }

            }
        );
        // First time row. The label "2 seg" pairs with accessors carrying suffix 010.
        cellExclusivity.add(vozTempo010Item.getLinearMain(), "Celula_VozTempo010", WorkModeMask.EnumExclusivo_TemRoadBook, null,"null");
        linearMain.addView(vozTempo010Item);


        vozTempo020Item = new TripleCheckItem(inContext, cellStyler, ConfigLevel.opCfgNivel_1, ProximityLevel.opProx_Nivel_1,
            "3 seg","Tempo",
            configStore.isVoiceTempo020Enabled(),
            "Afer",
            configStore.isVoiceTempo020Afer(),
            "Marcação",
            configStore.isVoiceTempo020Marcacao(),
            new TriStateListener() {
                @Override
                public void onEnabled(boolean checked) {
                    configStore.setVoiceTempo020Enabled(checked);
                }

                @Override
                public void onDisabled(boolean checked) {
                    configStore.setVoiceTempo020Afer(checked);
                }

                @Override
                public void onChanged(boolean checked) {
                    configStore.setVoiceTempo020Marcacao(checked);
                }

            }
        );
        cellExclusivity.add(vozTempo020Item.getLinearMain(), "Celula_VozTempo020", WorkModeMask.EnumExclusivo_TemRoadBook, null,"null");
        linearMain.addView(vozTempo020Item);


        vozTempo030Item = new TripleCheckItem(inContext, cellStyler, ConfigLevel.opCfgNivel_1, ProximityLevel.opProx_Nivel_1,
            "4 seg","Tempo",
            configStore.isVoiceTempo030Enabled(),
            "Afer",
            configStore.isVoiceTempo030Afer(),
            "Marcação",
            configStore.isVoiceTempo030Marcacao(),
            new TriStateListener() {
                @Override
                public void onEnabled(boolean checked) {
                    configStore.setVoiceTempo030Enabled(checked);
                }

                @Override
                public void onDisabled(boolean checked) {
                    configStore.setVoiceTempo030Afer(checked);
                }

                @Override
                public void onChanged(boolean checked) {
                    configStore.setVoiceTempo030Marcacao(checked);
                }

            }
        );
        cellExclusivity.add(vozTempo030Item.getLinearMain(), "Celula_VozTempo030", WorkModeMask.EnumExclusivo_TemRoadBook, null,"null");
        linearMain.addView(vozTempo030Item);


        vozTempo050Item = new TripleCheckItem(inContext, cellStyler, ConfigLevel.opCfgNivel_1, ProximityLevel.opProx_Nivel_1,
            "5 seg","Tempo",
            configStore.isVoiceTempo050Enabled(),
            "Afer",
            configStore.isVoiceTempo050Afer(),
            "Marcação",
            configStore.isVoiceTempo050Marcacao(),
            new TriStateListener() {
                @Override
                public void onEnabled(boolean checked) {
                    configStore.setVoiceTempo050Enabled(checked);
                }

                @Override
                public void onDisabled(boolean checked) {
                    configStore.setVoiceTempo050Afer(checked);
                }

                @Override
                public void onChanged(boolean checked) {
                    configStore.setVoiceTempo050Marcacao(checked);
                }

            }
        );
        cellExclusivity.add(vozTempo050Item.getLinearMain(), "Celula_VozTempo050", WorkModeMask.EnumExclusivo_TemRoadBook, null,"null");
        linearMain.addView(vozTempo050Item);


        vozTempo100Item = new TripleCheckItem(inContext, cellStyler, ConfigLevel.opCfgNivel_1, ProximityLevel.opProx_Nivel_1,
            "8 seg","Tempo",
            configStore.isVoiceTempo100Enabled(),
            "Afer",
            configStore.isVoiceTempo100Afer(),
            "Marcação",
            configStore.isVoiceTempo100Marcacao(),
            new TriStateListener() {
                @Override
                public void onEnabled(boolean checked) {
                    configStore.setVoiceTempo100Enabled(checked);
                }

                @Override
                public void onDisabled(boolean checked) {
                    configStore.setVoiceTempo100Afer(checked);
                }

                @Override
                public void onChanged(boolean checked) {
                    configStore.setVoiceTempo100Marcacao(checked);
                }

            }
        );
        cellExclusivity.add(vozTempo100Item.getLinearMain(), "Celula_VozTempo100", WorkModeMask.EnumExclusivo_TemRoadBook, null,"null");
        linearMain.addView(vozTempo100Item);


        vozTempo200Item = new TripleCheckItem(inContext, cellStyler, ConfigLevel.opCfgNivel_1, ProximityLevel.opProx_Nivel_1,
            "10 seg","Tempo",
            configStore.isVoiceTempo200Enabled(),
            "Afer",
            configStore.isVoiceTempo200Afer(),
            "Marcação",
            configStore.isVoiceTempo200Marcacao(),
            new TriStateListener() {
                @Override
                public void onEnabled(boolean checked) {
                    configStore.setVoiceTempo200Enabled(checked);
                }

                @Override
                public void onDisabled(boolean checked) {
                    configStore.setVoiceTempo200Afer(checked);
                }

                @Override
                public void onChanged(boolean checked) {
                    configStore.setVoiceTempo200Marcacao(checked);
                }

            }
        );
        cellExclusivity.add(vozTempo200Item.getLinearMain(), "Celula_VozTempo200", WorkModeMask.EnumExclusivo_TemRoadBook, null,"null");
        linearMain.addView(vozTempo200Item);


        vozTempo300Item = new TripleCheckItem(inContext, cellStyler, ConfigLevel.opCfgNivel_1, ProximityLevel.opProx_Nivel_1,
            "15 seg","Tempo",
            configStore.isVoiceTempo300Enabled(),
            "Afer",
            configStore.isVoiceTempo300Afer(),
            "Marcação",
            configStore.isVoiceTempo300Marcacao(),
            new TriStateListener() {
                @Override
                public void onEnabled(boolean checked) {
                    configStore.setVoiceTempo300Enabled(checked);
                }

                @Override
                public void onDisabled(boolean checked) {
                    configStore.setVoiceTempo300Afer(checked);
                }

                @Override
                public void onChanged(boolean checked) {
                    configStore.setVoiceTempo300Marcacao(checked);
                }

            }
        );
        cellExclusivity.add(vozTempo300Item.getLinearMain(), "Celula_VozTempo300", WorkModeMask.EnumExclusivo_TemRoadBook, null,"null");
        linearMain.addView(vozTempo300Item);


        // The last time row pairs the label "20 seg" with suffix 500.
        vozTempo500Item = new TripleCheckItem(inContext, cellStyler, ConfigLevel.opCfgNivel_1, ProximityLevel.opProx_Nivel_1,
            "20 seg","Tempo",
            configStore.isVoiceTempo500Enabled(),
            "Afer",
            configStore.isVoiceTempo500Afer(),
            "Marcação",
            configStore.isVoiceTempo500Marcacao(),
            new TriStateListener() {
                @Override
                public void onEnabled(boolean checked) {
                    configStore.setVoiceTempo500Enabled(checked);
                }

                @Override
                public void onDisabled(boolean checked) {
                    configStore.setVoiceTempo500Afer(checked);
                }

                @Override
                public void onChanged(boolean checked) {
                    configStore.setVoiceTempo500Marcacao(checked);
                }

            }
        );
        cellExclusivity.add(vozTempo500Item.getLinearMain(), "Celula_VozTempo500", WorkModeMask.EnumExclusivo_TemRoadBook, null,"null");
        // Last row added. The refreshItems call that follows reads every voice row field through
        // updateItemVisibility, so it can only run once this row exists.
        linearMain.addView(vozTempo500Item);


        //////////////////////////////////////
        refreshItems();

    }

    /**
     * Inflates with a null root, so the returned view has no parent. The PopupWindow constructor
     * then gives it the display size explicitly.
     */
    private View inflateView(int layoutId, int parent) {
        return inflater.inflate(layoutId,
            null);
    }

    /**
     * Opens a numeric editor for one beep limit, starting from the value in the ini object.
     * Confirming stores the value into that same field and refreshes the summary. For example, one
     * tap on the limits row runs Ini Adiantado, then Fim Adiantado, then Inicio Atrasado, then Fim
     * Atrasado, four confirmations in all.
     */
    private void showBipeLimitEditor(final ShiftOperation Operation,final Context context,DisplayMetrics displayMetrics) {
        // These defaults remain for any ShiftOperation constant the switch does not handle: the
        // title "x-x" and a start value of 0.
        String titulo = "x-x";
        int valorAtual = 0;

        // Switching on an enum throws NullPointerException when Operation is null.
        switch (Operation) {
            case opIniAdian:
                titulo = "Ini Adiantado (seg)";
                valorAtual = configStore.getIniFileMain().iniAdiantado;
            break;
            case opFimAdian:
                titulo = "Fim Adiantado (seg)";
                valorAtual = configStore.getIniFileMain().fimAdiantado;
            break;
            case opIniAtras:
                titulo = "Inicio Atrasado (seg)";
                valorAtual = configStore.getIniFileMain().iniAtrasado;
            break;
            case opFimAtras:
                titulo = "Fim Atrasado (seg)";
                valorAtual = configStore.getIniFileMain().fimAtrasado;
            break;
        }

        // Cada valor confirmado abre o editor do limite seguinte
        new EditorDialogLauncher(
                this.context,
                displayMetrics,
                screenSettings,
                titulo,
                valorAtual,
                "99.9",
                new IntListener() {
                    @Override
                    public void onIndexChanged(int newIndex) {
                         // The captured Operation is the one this editor was opened for, so the
                         // callback knows which field to write and which limit comes next. Values
                         // go in as plain field assignments on the object returned by
                         // getIniFileMain.
                         switch (Operation) {
                                case opIniAdian:
                                    configStore.getIniFileMain().iniAdiantado = newIndex;
                                    updateBipeSummary();
                                    // Each following editor is opened only from the previous
                                    // confirmation callback, never in a loop. If a callback does
                                    // not fire, no later editor opens.
                                    showBipeLimitEditor(ShiftOperation.opFimAdian,context, displayMetrics);
                                    break;
                                case opFimAdian:
                                    configStore.getIniFileMain().fimAdiantado = newIndex;
                                    updateBipeSummary();
                                    showBipeLimitEditor(ShiftOperation.opIniAtras,context, displayMetrics);
                                    break;
                                case opIniAtras:
                                    configStore.getIniFileMain().iniAtrasado = newIndex;
                                    updateBipeSummary();
                                    showBipeLimitEditor(ShiftOperation.opFimAtras,context, displayMetrics);
                                    break;
                                case opFimAtras:
                                    configStore.getIniFileMain().fimAtrasado = newIndex;
                                    // Last limit in the chain, so no further editor is opened.
                                    updateBipeSummary();
                                    break;
                        }
                    }
                }
        );
    }



    /**
     * medio selects the medium level (true) or the minimum level (false). The editor mask is "99"
     * here, against "99.9" for the beep limits, and a stored 0 is shown as "desabilitado" by the
     * summary methods.
     */
    private void showBatteryLevelEditor(final boolean medio,final Context context,DisplayMetrics displayMetrics) {
        int valorAtual = 0;
        String titulo = " ";

        if (medio) {
            titulo = "Nível Médio Percentual (zero desabilita)";
            valorAtual = configStore.getBatteryMediumLevel();
        } else {
            titulo = "Nível Minimo Percentual (zero desabilita)";
            valorAtual = configStore.getBatteryMinimumLevel();
        }

        new EditorDialogLauncher(
                this.context,
                displayMetrics,
                screenSettings,
                titulo,
                valorAtual,
                "99",
                new IntListener() {
                    @Override
                    public void onIndexChanged(int newIndex) {

                        // medio is captured as final, so the row that was tapped decides which
                        // setter and which summary update run on confirm.
                        if (medio) {
                            configStore.setBatteryMediumLevel(newIndex);
                            updateBatMedioSummary();
                        } else {
                            configStore.setBatteryMinimumLevel(newIndex);
                            updateBatMinimoSummary();
                        }
                    }
                }
        );
    }

    /**
     * Sets falarMetrosItem and all sixteen voice rows to GONE, then makes one set VISIBLE
     * according to the rule type. It then sends cellExclusivity the on/off state of four parent
     * choices, each on when not set to its NaoAvisar value. Example: with
     * CTE_KM_REGRE_POR_DISTANCIA, falarMetrosItem and the eight distance rows show and the time
     * rows stay GONE; with any other value only the eight time rows show.
     */
    private void updateItemVisibility() {
        // Hiding everything first makes each call start from the same state. Switching rule type
        // therefore never leaves the previous set shown.
        falarMetrosItem.setVisibility(View.GONE);

        vozKm010Item.setVisibility(View.GONE);
        vozKm020Item.setVisibility(View.GONE);
        vozKm030Item.setVisibility(View.GONE);
        vozKm050Item.setVisibility(View.GONE);
        vozKm100Item.setVisibility(View.GONE);
        vozKm200Item.setVisibility(View.GONE);
        vozKm300Item.setVisibility(View.GONE);
        vozKm500Item.setVisibility(View.GONE);

        vozTempo010Item.setVisibility(View.GONE);
        vozTempo020Item.setVisibility(View.GONE);
        vozTempo030Item.setVisibility(View.GONE);
        vozTempo050Item.setVisibility(View.GONE);
        vozTempo100Item.setVisibility(View.GONE);
        vozTempo200Item.setVisibility(View.GONE);
        vozTempo300Item.setVisibility(View.GONE);
        vozTempo500Item.setVisibility(View.GONE);

        // Enum constants are singletons, so equals here gives the same result as ==.
        if (configStore.getVoiceKmRuleType().equals(EnumVozKmRegrTipo.CTE_KM_REGRE_POR_DISTANCIA)) {
            // =============== Célula VozKmRegrTipo
            falarMetrosItem.setVisibility(View.VISIBLE);
            vozKm010Item.setVisibility(View.VISIBLE);
            vozKm020Item.setVisibility(View.VISIBLE);
            vozKm030Item.setVisibility(View.VISIBLE);
            vozKm050Item.setVisibility(View.VISIBLE);
            vozKm100Item.setVisibility(View.VISIBLE);
            vozKm200Item.setVisibility(View.VISIBLE);
            vozKm300Item.setVisibility(View.VISIBLE);
            vozKm500Item.setVisibility(View.VISIBLE);
        } else {
            vozTempo010Item.setVisibility(View.VISIBLE);
            vozTempo020Item.setVisibility(View.VISIBLE);
            vozTempo030Item.setVisibility(View.VISIBLE);
            vozTempo050Item.setVisibility(View.VISIBLE);
            vozTempo100Item.setVisibility(View.VISIBLE);
            vozTempo200Item.setVisibility(View.VISIBLE);
            vozTempo300Item.setVisibility(View.VISIBLE);
            vozTempo500Item.setVisibility(View.VISIBLE);
        }

        // =============== Célula AvisoPMM
        cellExclusivity.setVisibilityFor(
            avisoPmmItem.getLinearMain(),
            "Celula_AvisoPMM",
            configStore.getAvisoPmm() != EnumAvisoPMM.Aviso_NaoAvisar
        );

        // =============== Célula AvisoAntecipado
        cellExclusivity.setVisibilityFor(
            avisoAntecipadoItem.getLinearMain(),
            "Celula_AvisoAntecipado",
            configStore.getAvisoAntecipado() != EnumAvisoAntecipado.Aviso_NaoAvisar
        );

        // =============== Célula RegFimTrcTipoAviso
        cellExclusivity.setVisibilityFor(
            regFimTrcItem.getLinearMain(),
            "Celula_RegFimTrcTipoAvisoComparado",
            configStore.getRegFimTrcTipoAviso() != EnumRegFimTrcTipoAviso.opRegFimTrc_NaoAvisar
        );

        // =============== Célula TipoAlertaAdianAtras
        cellExclusivity.setVisibilityFor(
            alertaAdiantadoItem.getLinearMain(),
            "Celula_TipoAlertaAdianAtras",
            configStore.getAdvanceAlertType() != EnumTipoAlertaAdianAtras.opBeep_NaoAvisar
        );
    }

    /**
     * Sets focus and the back-key handler on every call, replacing any earlier handler because a
     * View holds one OnKeyListener. It then shows the window at the screen's top-left corner.
     */
    public void show() {


        popupWindow.setFocusable(true);
        // The content view must be focusable in touch mode to receive key events such as back
        // while the popup is up.
        popupWindow.getContentView().setFocusableInTouchMode(true);
        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the first ACTION_DOWN of a press closes the popup. A repeat count of zero
                // filters auto-repeat, and the matching ACTION_UP falls through to the false
                // return.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Botão de "Voltar" foi pressionado
                    SoundController.playFeedback(FeedbackEvent.opTecCancelar);
                    popupWindow.dismiss(); // Fecha o popup
                    return true; // Consome o evento para que ele não seja propagado
                }
                return false; // Evento não consumido, continua sendo passado para a Activity
            }
        });


        // With NO_GRAVITY and offset 0,0, the full-screen window sits at the origin.
        popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);

    }

    /**
     * Repaints the previous cell with the normal background, paints the given cell with the
     * separator color, and remembers it. Passing the same layout twice resets it and paints it
     * again, so it stays highlighted; a null argument throws on the repaint.
     */
    public void setHighlightedLayout(LinearLayout parSelecionado) {
        if (highlightedLayout != null)
            highlightedLayout.setBackgroundColor(cellStyler.getBackgroundColor());

        parSelecionado.setBackgroundColor(cellStyler.getSeparatorColor());
        highlightedLayout = parSelecionado;
    }

    /**
     * A stored 0 means disabled. Any other value N, negative included, gives "Alarme para Bat
     * menor que N%"; for example, 20 gives "Alarme para Bat menor que 20%".
     */
    public void updateBatMedioSummary() {
        if (configStore.getBatteryMediumLevel() == 0)
            summaryBatMedio.setText("desabilitado");
        else
            summaryBatMedio.setText("Alarme para Bat menor que "+configStore.getBatteryMediumLevel()+"%");
    }

    /**
     * Same rule as the medium summary, applied to the minimum level and summaryBatMinimo.
     */
    public void updateBatMinimoSummary() {

            if (configStore.getBatteryMinimumLevel() == 0)
                summaryBatMinimo.setText("desabilitado");
            else
                summaryBatMinimo.setText("Alarme para Bat menor que "+configStore.getBatteryMinimumLevel()+"%");
    }

    /**
     * Builds two lines, early then late, each reading "de start a end seg", with every int
     * formatted by KmFormatter.toTenthsString. It runs at construction and after each confirmed
     * beep-limit edit.
     */
    public void updateBipeSummary() {
        String Linha1 = "Bipe Adiantado de "+ KmFormatter.toTenthsString(configStore.getIniFileMain().iniAdiantado)+" a "+KmFormatter.toTenthsString(configStore.getIniFileMain().fimAdiantado) + " seg";
        String Linha2 = "Bipe Atrasado de "+ KmFormatter.toTenthsString(configStore.getIniFileMain().iniAtrasado)+" a "+KmFormatter.toTenthsString(configStore.getIniFileMain().fimAtrasado) + " seg";

        String Linha = Linha1 + "\n" + Linha2;
        summaryBipe.setText(Linha);
    }


    /**
     * Runs at the end of the constructor and after every choice selection. Wherever two steps set
     * visibility on the same view, the later step wins. So showAll only sets a baseline,
     * updateItemVisibility sets the voice rows and parent states, and hideUnavailable, running
     * last, has the final say.
     */
    public void refreshItems() {
        cellExclusivity.showAll();
        updateItemVisibility();
        // Called after updateItemVisibility so it sees the parent states just passed through
        // setVisibilityFor.
        cellExclusivity.onRefresh();
        cellExclusivity.hideUnavailable();
    }

}
