/*
 * Builds a full-screen settings popup for the organizer and binds each row directly to a shared
 * ScreenSettings object, so every change is written to config the moment the user makes it, with
 * no cancel step. The constructor inflates the layout, styles the header and fills one vertical
 * container with group titles, choice rows, checkbox rows, click-only rows that open a numeric
 * editor, and color pickers. Click-only rows hand their value to EditorDialogLauncher, whose
 * callback stores the number and rewrites the row summary through the matching update method.
 * refreshVisibility runs at the end of construction and after the auto-sequence toggle to show or
 * hide rows from the current flags and work-mode mask. show() must be called to put the window on
 * screen, and any dismissal is reported to the optional CommandListener.
 */
package br.com.talverel.popup;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talverel.VwTotLib.VisibilityUtil;
import br.com.talverel.appTotemBase.config.LayoutHolder;
import br.com.talverel.appTotemBase.config.ProximityLevel;
import br.com.talverel.appTotemBase.n.ConfigLevel;
import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.j.colordialog.ColorItem;
import br.com.talverel.cteIniFile.EnumCapturaMaozinhaClickOuLong;
import br.com.talverel.cteIniFile.EnumOrgFuncoesErroConfHodomCapt;
import br.com.talverel.cteIniFile.EnumOrgMediaAnteriorSugerida;
import br.com.talverel.cteIniFile.EnumOrgMenuConfiguravel;
import br.com.talverel.cteIniFile.EnumOrgPassoTela;
import br.com.talverel.cteIniFile.EnumOrgPmmMaisQualVel;
import br.com.talverel.cteIniFile.EnumTipoRefReceptiva;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.display.NumericEditor;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the popup window, the shared settings object and the rows whose views are reached again
 * after construction, such as summaries, step rows and the highlighted row.
 */
public class OrganizerConfigPopup {

    /**
     * Settings object that every row listener mutates in place; the popup stores only this
     * reference, so callers see each edit as soon as the listener runs.
     */
    private ScreenSettings config;
    private final android.content.Context context;
    /**
     * Passed unchanged to each EditorDialogLauncher opened from the numeric rows.
     */
    private final NumericEditor appSettings;
    /**
     * Created in the constructor with the full display width and height and focusable set to true,
     * so it covers the screen and takes key input.
     */
    private android.widget.PopupWindow popupWindow;
    /**
     * May be null; the dismiss callback checks for null before forwarding.
     */
    private final CommandListener dismissListener;
    private android.view.LayoutInflater inflater;
    private android.view.View rootView;

    /**
     * Kept as a field because its own listener calls refReceptivaItem.getLinearMain() to highlight
     * the row after a choice.
     */
    private ChoiceItem refReceptivaItem;
    /**
     * Kept as a field for the same reason: its click listener highlights the row through
     * getLinearMain before it opens the editor.
     */
    private ClickOnlyItem folgaFaixaItem = null;
    /**
     * Summary TextView of the folga row, captured in the constructor; updateFolgaSummary writes
     * through it, so it must be set before that method first runs.
     */
    private TextView folgaSummary;
    /**
     * These checkbox cells are assigned and added in the constructor, and their listeners write
     * booleans straight into config.
     */
    private CheckBoxCell beepItem;
    private CheckBoxCell showErrorCmItem;
    private CheckBoxCell showIdItem;
    private CheckBoxCell showLatLonItem;
    private CheckBoxCell showErrorsItem;
    /**
     * Summary views of the two column-count rows, rewritten by updateTulipSummary and
     * updateSiglaSummary after each edit.
     */
    private TextView tulipColumnsSummary;
    private TextView siglaColumnsSummary;
    /**
     * The five step rows are kept so updateStepVisibility can show or hide them together from
     * config.isPassoFlag().
     */
    private ChoiceItem passo01Item;
    private ChoiceItem passo02Item;
    private ChoiceItem passo03Item;
    private ChoiceItem passo04Item;
    private ChoiceItem passo05Item;

    /**
     * Color rows built in the CORES group; each listener stores the int the picker reports into
     * the matching color field of config.
     */
    private ColorPickerItem linhaReceptivaItem = null;
    private ColorPickerItem linhaConferidaItem = null;
    private ColorPickerItem pmmItem = null;
    private ColorPickerItem pcItem = null;

    /**
     * Provides the colors and styles shared by every row; it is created before any row, because
     * each row constructor receives it.
     */
    private ConfigCellStyler themeHelper;

    /**
     * Row currently highlighted with the separator color, or null until setBackgroundLayout is
     * first called; public, so outside code can read or replace it.
     */
    public LinearLayout backgroundLayout;

    /**
     * Holders scanned by refreshVisibility, which reads each one's top layout and action mask to
     * decide visibility.
     */
    private List<LayoutHolder> itemViews = new ArrayList<>();

    /**
     * Builds the entire window in one pass: header, four groups of rows in display order, then a
     * first refreshVisibility. titulo becomes the header text, figuraTitulo the optional center
     * icon, r the settings object every row edits, and listener the optional dismiss callback.
     */
    public OrganizerConfigPopup(
            android.content.Context ctx,
            String titulo,
            android.graphics.Bitmap figuraTitulo,
            NumericEditor appSettings,
            ScreenSettings r,
            CommandListener listener ) {

        // The context is stored first because later helpers and dialogs use this.context rather
        // than their own parameters.
        context = ctx;
        this.appSettings = appSettings;
// Cria referência para o 'inflater' apartir do contexto informado
        inflater = (android.view.LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // cria view
        rootView = inflateView(R.layout.popup_config_generico,
                R.id.popup_window_root);

        // Set listener
        dismissListener = listener;


        // Must exist before the header is styled and before any row is built, since both depend on
        // it.
        themeHelper = new ConfigCellStyler(ctx);


// Monta a janela popup com o root view e tamanho width/height
        // Obtém as dimensões da tela
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();

        // Cria o PopupWindow com o tamanho da tela
        this.popupWindow = new android.widget.PopupWindow(rootView,
                displayMetrics.widthPixels,
                displayMetrics.heightPixels,
                true);

// Seta o listener à chamar após janela ser fechada
        this.popupWindow.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {

            // Runs on every dismissal, whether from the header tap, the back key or any other
            // dismiss call on popupWindow.
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });

        // Guarde a referência para o objeto de configuração atual
        config = r;

        // 30% of the x value DisplayUtils returns for 23 mm, truncated to int. For example,
        // 4000 px gives 1200. The same value is passed to all four color rows.
        int altItens = (int) (0.3f * DisplayUtils.millimetresToPixels(23f, this.context).x);


// Configura o cabeçalho
        android.widget.ImageView imgFundo = (android.widget.ImageView) rootView.findViewById(R.id.popup_window_Imagem_Esq);

        android.widget.ImageView imgIcon = (android.widget.ImageView) rootView.findViewById(R.id.popup_window_Imagem_Centro);

        android.widget.TextView textView = (android.widget.TextView) rootView.findViewById(R.id.popup_window_Titulo);
        // The left header image is always replaced with the back-arrow drawable decoded from
        // resources, whatever the layout defined.
        imgFundo.setImageBitmap(android.graphics.BitmapFactory.decodeResource(ctx.getResources(),
                R.drawable.img_cfg_left_arrow_back_popup_branco ));

        // The title text is shown as given; a null title is passed to setText unchanged.
        textView.setText(titulo);

        // A null figuraTitulo leaves whatever image the layout already sets for the center icon.
        if (figuraTitulo != null) {
            imgIcon.setImageBitmap(figuraTitulo);
        }
        // --------- Define listener para o botão voltar/fundo
        android.widget.LinearLayout linFrameTopo = (android.widget.LinearLayout) rootView.findViewById(R.id.popup_window_linear_parte_texto);
        // The whole top strip acts as the back button: a tap plays the common key sound and
        // dismisses, which in turn fires dismissListener.
        linFrameTopo.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View v) {
                SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                popupWindow.dismiss();
            }
        });

        // Aplica o estilo na linha superior
        themeHelper.applyIconRowStyle(imgFundo, imgIcon, textView);
        // The top strip receives the section style, while its three child views received the
        // icon-row style above.
        themeHelper.applySectionStyle(linFrameTopo );

        // ---------- Container verticas onde vamos adicionar os items
        android.widget.LinearLayout container = (android.widget.LinearLayout) rootView.findViewById(R.id.popup_window_container);
        // Clears any children the inflated layout placed in the container, so only the rows added
        // below appear, in the order they are added.
        container.removeAllViews();
        // Group title for the conference settings; rows are added after it in display order until
        // the next GroupTitleItem.
        container.addView(new GroupTitleItem(context, this.themeHelper, "CONFERENCIA") );

        // ---------- ORIGEM DA REFERENCIA RECEPTIVA

        refReceptivaItem = new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Funcionamento Ref Receptiva",
                "Funcionamento Ref Receptiva",
                config.getTipoRefReceptiva().getIdx(),
                EnumTipoRefReceptiva.getItems(),
                EnumTipoRefReceptiva.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) {
                        // The selected index is mapped back to the enum with fromIdx and saved at
                        // once, then the row is highlighted; this row and the folga row are the
                        // only ones that call setBackgroundLayout.
                        config.setTipoRefReceptiva(EnumTipoRefReceptiva.fromIdx(index) );
                        setBackgroundLayout(refReceptivaItem.getLinearMain());
                    }

                    });

        container.addView(refReceptivaItem);

        // ---------- FOLGA NA FAIXA DE CONFERNCIA
        folgaFaixaItem = new ClickOnlyItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Folga na FAIXA de conferência (metros)",
                "xxx",
                null
        );

        // A click first highlights the row, then opens the numeric editor seeded from config; the
        // new value is stored only when the editor's callback fires.
        folgaFaixaItem.setListener(new IntListener() {
            @Override
            public void onIndexChanged(int index) {
                setBackgroundLayout(folgaFaixaItem.getLinearMain());
                openFolgaDialog(context, displayMetrics);
            }
        });

        // The summary view is captured before updateFolgaSummary runs, since that method writes
        // into folgaSummary and needs it assigned; the placeholder text passed above is then
        // replaced.
        folgaSummary = folgaFaixaItem.getSummaryText() ;
        updateFolgaSummary();

        container.addView(folgaFaixaItem);

        // ---------- BOTÃO CAPTURA MANUAL (MÃOZINHA)
        ChoiceItem capturaMaozinhaItem = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Botão Captura Manual (mãozinha)",
                "Botão Captura Manual (mãozinha)",
                config.getCapturaMaozinha().getIdx(),
                EnumCapturaMaozinhaClickOuLong.getItems(),
                EnumCapturaMaozinhaClickOuLong.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) {
                        // The choice index is converted back with fromIdx and stored; unlike the
                        // first row, this row does not change the highlighted background.
                        config.setCapturaMaozinha( EnumCapturaMaozinhaClickOuLong.fromIdx(index) ); }

                }));

        container.addView(capturaMaozinhaItem);

        // ---------- BEEP REF RECEPTIVA
        beepItem = new CheckBoxCell(
                ctx,
                themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_1,
                "Bipe quando ref ficar receptiva",
                "",
                "",
                config.isBipeRefReceptiva(),
                new ToggleListener() {
                    @Override
                    public void onToggle(boolean enabled) {
                        // Each checkbox row writes its boolean into config as soon as it is
                        // toggled; none of them trigger a visibility refresh.
                        config.setBipeRefReceptiva(enabled);
                    }
                    }
                );

        container.addView(beepItem);

        // ---------- MOSTRAR ERROS EM CENTIMETRO
        showErrorCmItem = new CheckBoxCell(
                ctx,
                themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Mostrar Erro em centímetro",
                "",
                "",
                config.isMostrarErroCentimetro(),
                new ToggleListener() {
                    @Override
                    public void onToggle(boolean enabled) { config.setMostrarErroCentimetro(enabled); }
                    }
                );

        container.addView(showErrorCmItem);

        // ---------- MOSTRA E EDITA ID
        showIdItem = new CheckBoxCell(
                ctx,
                themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Mostra e Edita ID (num. único)",
                "ID apresentado (somente conferência)",
                "",
                config.isMostraEditaId(),
                new ToggleListener() {
                    @Override
                    public void onToggle(boolean enabled) { config.setMostraEditaId(enabled); }
                }
            );

        container.addView(showIdItem);

        // ---------- MOSTRAR LATITUDE E LONGITUDE DA REF
        showLatLonItem = new CheckBoxCell(
                ctx,
                themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Mostra Lat,Lon na REF",
                "",
                "",
                config.isMostraLatLon(),
                new ToggleListener() {
                    @Override
                    public void onToggle(boolean enabled) { config.setMostraLatLon(enabled); }
                }
            );

        container.addView(showLatLonItem);

        // ---------- MOSTRAR ERROS NA CONFERÊNCIA
        showErrorsItem = new CheckBoxCell(
                ctx,
                themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Mostra Erros na conferência",
                "",
                "",
                config.isMostraErrosConferencia(),
                new ToggleListener() {
                    @Override
                    public void onToggle(boolean enabled) { config.setMostraErrosConferencia(enabled); }
                }
            );

        container.addView(showErrorsItem);

        // ---------- MEDIA ANTERIOR SUGERIDA
        ChoiceItem mediaSugeridaItem = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Sugestão na Média do Trc Anterior",
                "Sugestão na Média do Trc Anterior",
                config.getMediaAnteriorSugerida().getIdx(),
                EnumOrgMediaAnteriorSugerida.getItems(),
                EnumOrgMediaAnteriorSugerida.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) {
                        // This row converts the index with fromInt instead of fromIdx, unlike the
                        // other choice rows.
                        config.setMediaAnteriorSugerida( EnumOrgMediaAnteriorSugerida.fromInt(index) ); }

                }));

        container.addView(mediaSugeridaItem);

        // ---------- PMM+ QUAL VELOCIDADE
        ChoiceItem pmmPmmChoice = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "PMM+ usar qual velocidade",
                "PMM+ usar qual velocidade",
                config.getMaisQualVel().getIdx(),
                EnumOrgPmmMaisQualVel.getItems(),
                EnumOrgPmmMaisQualVel.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) { config.setPmmMaisQualVel( EnumOrgPmmMaisQualVel.fromIdx(index) ); }

                }));

        container.addView(pmmPmmChoice);

        // ---------- QTDES COLUNAS TULIPAS
        ClickOnlyItem tulipColumnsItem = new ClickOnlyItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Qtde de colunas no Seletor de Tulipa",
                "xxx",
                null
        );

        // Opens the tulip column-count editor; this row does not change the highlight.
        tulipColumnsItem.setListener(new IntListener() {
            @Override
            public void onIndexChanged(int index) {
                openTulipColumnsDialog(context, displayMetrics);
            }
        });

        // Captured before updateTulipSummary so the first summary text can be written, for example
        // "Grade do seletor de tulipas com 4 colunas" when config holds 4.
        tulipColumnsSummary = tulipColumnsItem.getSummaryText() ;
        updateTulipSummary();

        container.addView(tulipColumnsItem);

        // ---------- QTDES COLUNAS SIGLAS
        ClickOnlyItem siglaColumnstItem = new ClickOnlyItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Grupo_Cabec,
                "Qtde de colunas no Seletor de Sigla",
                "xxx",
                null
        );

        siglaColumnstItem.setListener(new IntListener() {
            @Override
            public void onIndexChanged(int index) {
                openSiglaColumnsDialog(context, displayMetrics);
            }
        });

        // Same order as the tulip row: capture the summary view, then fill it from
        // config.getQtdeColunasSigla().
        siglaColumnsSummary = siglaColumnstItem.getSummaryText() ;
        updateSiglaSummary();

        // Last row of the first group; it and the last row of each later group except CORES get
        // ProximityLevel.opProx_Grupo_Cabec instead of a Nivel value.
        container.addView(siglaColumnstItem);

///////////////////////////////////////////////////////////////////////////////////
        container.addView(new GroupTitleItem(context, this.themeHelper, "ATALHO PARA TELAS DE EDIÇÃO") );


        // ---------- MENU CONFIGURAÇÃO PRIMARIO (TULIPA CLICK)
        ChoiceItem tulipaClickItem = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Tulipa Click",
                "Tulipa Click",
                config.getMenuConfigThird().getIdx(),
                EnumOrgMenuConfiguravel.getItems(),
                EnumOrgMenuConfiguravel.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) {
                        // The displayed index comes from getMenuConfigThird().getIdx() and a new
                        // pick is stored with setMenuConfiguravel; every shortcut row in this
                        // group shares EnumOrgMenuConfiguravel's item and summary lists, so a
                        // given index names the same option in each row.
                        config.setMenuConfiguravel( EnumOrgMenuConfiguravel.fromIdx(index) ); }

                }));

        container.addView(tulipaClickItem);

        // ---------- MENU CONFIGURAÇÃO SECUNDARIO (TULIPA LONG APERTA)
        ChoiceItem tulipaLongItem =  (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Tulipa Aperta e Segura",
                "Tulipa Aperta e Segura",
                config.getMenuConfigFourth().getIdx(),
                EnumOrgMenuConfiguravel.getItems(),
                EnumOrgMenuConfiguravel.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) {
                        // Opens on getMenuConfigFourth() and stores through setMenuConfig.
                        config.setMenuConfig( EnumOrgMenuConfiguravel.fromIdx(index) ); }

                }));

        container.addView(tulipaLongItem);

        // ---------- MENU CONFIGURAÇÃO PRIMARIO (COLUNA ESQ ACIMA CLICK - CURECA)
        ChoiceItem curecaClickItem = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Coluna Esquerda Cima (Cureca) Click",
                "Coluna Esquerda Cima (Cureca) Click",
                config.getMenuConfigPrimary().getIdx(),
                EnumOrgMenuConfiguravel.getItems(),
                EnumOrgMenuConfiguravel.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) { config.setMenuConfigPrimary( EnumOrgMenuConfiguravel.fromIdx(index) ); }

                }));

        container.addView(curecaClickItem);

        // ---------- MENU CONF SECUNDARIO (COLUNA ESQ ACIMA APERTA E SEGURA - CURECA)
        ChoiceItem curecaLongItem = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Col. Esq. Cima (Cureca) Aperta e Segura",
                "Col. Esq. Cima (Cureca) Aperta e Segura",
                config.getMenuCurecaLong().getIdx(),
                EnumOrgMenuConfiguravel.getItems(),
                EnumOrgMenuConfiguravel.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) {
                        config.setMenuCurecaLong( EnumOrgMenuConfiguravel.fromIdx(index) ); }

                }));

        container.addView(curecaLongItem);

        // ---------- MENU CONFIGURAÇÃO PRIMARIO (COLUNA ESQ EMBAIXO CLICK)
        ChoiceItem mediaClickItem = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Coluna Esquerda Baixo (Media) Click",
                "Coluna Esquerda Baixo (Media) Click",
                config.getMenuConfigSecondary().getIdx(),
                EnumOrgMenuConfiguravel.getItems(),
                EnumOrgMenuConfiguravel.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) {
                        config.setMenuConfigSecondary( EnumOrgMenuConfiguravel.fromIdx(index) ); }

                }));

        container.addView(mediaClickItem);

        // ---------- MENU CONF SECUNDARIO (COL ESQ EMBAIXO APERTA E SEGURA)
        ChoiceItem mediaLongItem = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Col. Esq. Baixo (Media) Aperta e Segura",
                "Col. Esq. Baixo (Media) Aperta e Segura",
                config.getMenuConfiguravelAlt().getIdx(),
                EnumOrgMenuConfiguravel.getItems(),
                EnumOrgMenuConfiguravel.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) {
                        config.setMenuConfiguravelAlt( EnumOrgMenuConfiguravel.fromIdx(index) ); }

                }));

        container.addView(mediaLongItem);

        // ---------- MENU CONFIGURAÇÃO PRIMARIO (COLUNA DIR ACIMA CLICK - OBS)
        ChoiceItem obsClickItem = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Coluna Direita Cima (Obs) Click",
                "Coluna Direita Cima (Obs) Click",
                config.getMenuConfigFifth().getIdx(),
                EnumOrgMenuConfiguravel.getItems(),
                EnumOrgMenuConfiguravel.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) {
                        config.setMenuConfigFifth( EnumOrgMenuConfiguravel.fromIdx(index) ); }

                }));

        container.addView(obsClickItem);

        // ---------- MENU CONF SECUNDARIO (COLUNA DIR ACIMA APERTA E SEGURA - OBS)
        ChoiceItem obsLongItem = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Col. Dir. Cima (Obs) Aperta e Segura",
                "Col. Dir. Cima (Obs) Aperta e Segura",
                config.getMenuObsLong().getIdx(),
                EnumOrgMenuConfiguravel.getItems(),
                EnumOrgMenuConfiguravel.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) {
                        config.setMenuObsLong( EnumOrgMenuConfiguravel.fromIdx(index) ); }

                }));

        container.addView(obsLongItem);

        // ---------- MENU HODOMETRO CONFERÊNCIA CLICK
        ChoiceItem menuCaptAction = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_1,
                "Hodom Conferência Click",
                "Hodom Conferência Click",
                config.getHodomCaptErrorPrimary().getIdx(),
                EnumOrgFuncoesErroConfHodomCapt.getItems(),
                EnumOrgFuncoesErroConfHodomCapt.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) {  config.setHodomCaptErrorPrimary( EnumOrgFuncoesErroConfHodomCapt.fromIdx(index) ); }

                }));

        // The hodometer and conference-error rows below use the EnumOrgFuncoesErroConfHodomCapt
        // lists instead of the menu enum, and all four use ProximityLevel.opProx_Nivel_1.
        container.addView(menuCaptAction);

        // ---------- MENU HODOMETRO CONFERÊNCIA APERTA E SEGURA
        ChoiceItem menuCaptActionAltA = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_1,
                "Hodom Conferência Aperta e Segura",
                "Hodom Conferência Aperta e Segura",
                config.getHodomCaptErrorSecondary().getIdx(),
                EnumOrgFuncoesErroConfHodomCapt.getItems(),
                EnumOrgFuncoesErroConfHodomCapt.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) {  config.setHodomCaptErrorSecondary( EnumOrgFuncoesErroConfHodomCapt.fromIdx(index) ); }

                }));

        container.addView(menuCaptActionAltA);

        // ---------- MENU ERRO CONFERÊNCIA CLICK
        ChoiceItem menuConfigZ = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_1,
                "Erro Conferência Click",
                "Erro Conferência Click",
                config.getFuncoesErroConfHodomCapt().getIdx(),
                EnumOrgFuncoesErroConfHodomCapt.getItems(),
                EnumOrgFuncoesErroConfHodomCapt.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) {
                        // Opens on getFuncoesErroConfHodomCapt() and stores through
                        // setFuncoesErroConfHodomCapt.
                        config.setFuncoesErroConfHodomCapt( EnumOrgFuncoesErroConfHodomCapt.fromIdx(index) ); }

                }));

        container.addView(menuConfigZ);

        // ---------- MENU ERRO CONFERÊNCIA APERTA E SEGURA
        ChoiceItem menuConfigA = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_1,
                "Erro Conferência Aperta e Segura",
                "Erro Conferência Aperta e Segura",
                config.getErroConfHodomCapt().getIdx(),
                EnumOrgFuncoesErroConfHodomCapt.getItems(),
                EnumOrgFuncoesErroConfHodomCapt.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) {
                        config.setErroConfHodomCapt( EnumOrgFuncoesErroConfHodomCapt.fromIdx(index) ); }

                }));

        container.addView(menuConfigA);

        // ---------- BOTÃO MENU NA REF (QUADRADO VERMELHO)
        ChoiceItem menuConfigPrimary = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Grupo_Cabec,
                "Botão Menu na Ref (quadrado vermelho) Aperta e Segura",
                "Botão Menu na Ref (quadrado vermelho) Aperta e Segura",
                config.getMenuBotaoRef().getIdx(),
                EnumOrgMenuConfiguravel.getItems(),
                EnumOrgMenuConfiguravel.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) {
                        config.setMenuBotaoRef( EnumOrgMenuConfiguravel.fromIdx(index) ); }

                }));

        // Last row of the shortcut group, so it carries opProx_Grupo_Cabec before the next group
        // title.
        container.addView(menuConfigPrimary);

/////////////////////////////////////////////////////////
        container.addView(new GroupTitleItem(context, themeHelper, "SEQUÊNCIA AUTO DE TELAS") );

        ////////////// SEQUENCIA DE TELAS AUTOMATICA
        container.addView(new CheckBoxCell(
                ctx,
                themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_1,
                "Sequência automática de Telas",
                "Telas quando PMM+, REF+, PC+ ou LapCONF",
                "",
                config.isPassoFlag(),
                new ToggleListener() {
                    @Override
                    public void onToggle(boolean enabled) {
                        // The flag is saved, then refreshVisibility shows or hides the five step
                        // rows at once; refreshVisibility dereferences passo01Item to passo05Item,
                        // which are assigned below, and the constructor's final refreshVisibility
                        // runs only after all five exist.
                        config.setPrimaryFlag(enabled);
                        refreshVisibility();
                    }
                    }
                ));


        // ---------- PASSO 01
        passo01Item = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Tela Passo 01",
                "Tela Passo 01",
                config.getPassoTela().getIdx(),
                EnumOrgPassoTela.getItems(),
                EnumOrgPassoTela.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) {
                        // Each step row maps its index back with fromIdx and stores it; these rows
                        // stay in the container while hidden, and the stored values are kept when
                        // the flag is off.
                        config.setPassoTela( EnumOrgPassoTela.fromIdx(index) ); }

                }));

        container.addView(passo01Item);

        // ---------- PASSO 02
        passo02Item = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Tela Passo 02",
                "Tela Passo 02",
                config.getPassoTela2().getIdx(),
                EnumOrgPassoTela.getItems(),
                EnumOrgPassoTela.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) {
                        config.setPassoTela2( EnumOrgPassoTela.fromIdx(index) ); }

                }));

        container.addView(passo02Item);

        // ---------- PASSO 03
        passo03Item = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Tela Passo 03",
                "Tela Passo 03",
                config.getStepPrimary().getIdx(),
                EnumOrgPassoTela.getItems(),
                EnumOrgPassoTela.getItemsSummary(),
                null,
                new IndexListener() {
                        @Override
                        public void onIndex(int index) {
                            // Opens on getStepPrimary() and stores through setStepPrimary.
                            config.setStepPrimary( EnumOrgPassoTela.fromIdx(index) ); }

                }));

        container.addView(passo03Item);

        // ---------- PASSO 04
        passo04Item = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Tela Passo 04",
                "Tela Passo 04",
                config.getStepSecondary().getIdx(),
                EnumOrgPassoTela.getItems(),
                EnumOrgPassoTela.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) {
                        config.setStepSecondary( EnumOrgPassoTela.fromIdx(index) ); }

                }));

        container.addView(passo04Item);

        // ---------- PASSO 05
        passo05Item = (new ChoiceItem(
                ctx, themeHelper,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Grupo_Cabec,
                "Tela Passo 05",
                "Tela Passo 05",
                config.getPassoTelaOverride().getIdx(),
                EnumOrgPassoTela.getItems(),
                EnumOrgPassoTela.getItemsSummary(),
                null,
                new IndexListener() {
                    @Override
                    public void onIndex(int index) {
                        config.setPassoTelaOverride( EnumOrgPassoTela.fromIdx(index) ); }

                }));

        // Last step row, with opProx_Grupo_Cabec before the CORES group.
        container.addView(passo05Item);


////////////////////////////////////////////////
        container.addView(new GroupTitleItem(context, themeHelper, "CORES") );

        // ---------- CORES LINHA RECEPTIVA
        linhaReceptivaItem = new ColorPickerItem( true,
                ctx, themeHelper,
                displayMetrics ,
                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Linha Receptiva",
                "Linha que recebe Lap Conferência",
                altItens,
                config.getCorLinhaReceptiva(),
                ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, //  Paleta de Cores
                new IntListener() { @Override
                    public void onIndexChanged(int index){ config.setCorLinhaReceptiva(index); }
                }
                );

        // The first argument true, the display metrics and the size altItens are passed to every
        // color row alike; the initial value comes from getCorLinhaReceptiva and the reported int
        // is stored as is.
        container.addView( linhaReceptivaItem );

        // ---------- CORES LINHA JÁ CONFERIDA
        linhaConferidaItem = new ColorPickerItem( true,
                ctx, themeHelper,
                displayMetrics ,

                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "Linha já Conferida",
                "",
                altItens,
                config.getCorLinhaConferida(),
                ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, //  Paleta de Cores

                    new IntListener() { @Override
                        public void onIndexChanged(int index){ config.setCorLinhaConferida(index);

                        }
                    } );

        // Same setup as the row above, but bound to the already-conferred line color.
        container.addView( linhaConferidaItem );


        // ---------- CORES PMM
        pmmItem = new ColorPickerItem(true,
                ctx, themeHelper,
                displayMetrics ,

                ConfigLevel.opCfgNivel_0,
                ProximityLevel.opProx_Nivel_0,
                "PMM (pto mudança de média)",
                "",
                altItens,
                config.getCorPmm(),
                ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, //  Paleta de Cores
                    new IntListener() { @Override
                        public void onIndexChanged(int index){
                            // The int reported by the picker is written to the PMM color without
                            // conversion.
                            config.setCorPmm(index);
                        }
                    });

        container.addView( pmmItem );

        // ---------- CORES PC
            pcItem = new ColorPickerItem(true,
                    ctx, themeHelper,
                    displayMetrics ,

                    ConfigLevel.opCfgNivel_0,
                    ProximityLevel.opProx_Nivel_0,
                    "PC (posto de cronometragem)",
                    "",
                    altItens,
                    config.getCorPc(),
                    ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, //  Paleta de Cores
                    new IntListener() { @Override
                        public void onIndexChanged(int index){
                            // Written to the PC color the same way as the other color rows.
                            config.setCorPc(index);
                        }
                    });

        container.addView( pcItem );

        // Runs after every row exists so the step rows and masked rows start with the visibility
        // matching the stored settings.
        refreshVisibility();


    }

    /**
     * Inflates with no parent, so the root view's layout parameters are not resolved against a
     * container; the window size comes only from the PopupWindow constructor arguments.
     */
    private android.view.View inflateView(int layoutId, int topLevelId) {

        // Infla o layout sem pai
        return inflater.inflate(layoutId, null);
    }


    /**
     * Seeds the editor with the current tulip column count and passes the string "99" as it
     * stands; the callback stores the edited number and rewrites the summary. The Context
     * parameter shadows the field, so this.context is the one used.
     */
    private void openTulipColumnsDialog(Context context, DisplayMetrics dm) {
        int current = config.getQtdeColunasTulipa();

        new EditorDialogLauncher(this.context,
                dm,
                appSettings,
                "Qtde coluna Seletor Tulipa",
                current,
                "99",
                new IntListener() {
                    @Override
                    public void onIndexChanged(int index) {
                        // Stored before the summary is rebuilt, because updateTulipSummary reads
                        // the count back from config.
                        config.setQtdeColunasTulipa(index);
                        updateTulipSummary();
                    }
                }
        );


    }



    /**
     * Same flow as the tulip editor, for the sigla column count, also passing "99".
     */
    private void openSiglaColumnsDialog(Context context, DisplayMetrics dm) {
        int current = config.getQtdeColunasSigla();

        new EditorDialogLauncher(this.context,
                dm,
                appSettings,

                "Qtde coluna Seletor Sigla",
                current,
                "99",
                new IntListener() {
                    @Override
                    public void onIndexChanged(int index) {
                        config.setQtdeColunasSigla(index);
                        updateSiglaSummary();
                    }
                }
        );
    }

    /**
     * Seeds the editor from getCurrentRefLine, passes "999", and stores the edited number through
     * setFolgaFaixa; updateFolgaSummary then reads getCurrentRefLine to build its text.
     */
    private void openFolgaDialog(Context context, DisplayMetrics dm) {
        int current = config.getCurrentRefLine();

        new EditorDialogLauncher(this.context,
                dm,
                appSettings,

                "Folga Faixa Conferência (m)",
                current,
                "999",
                new IntListener() {
                    @Override
                    public void onIndexChanged(int index) {
                        config.setFolgaFaixa(index);
                        updateFolgaSummary();
                    }
                }
        );


    }


    /**
     * Applies one flag to all five step rows, converting config.isPassoFlag() with
     * VisibilityUtil.toVisibility for each, so they are always shown or hidden together.
     */
    private void updateStepVisibility() {
    this.  passo01Item.setVisibility( VisibilityUtil.toVisibility( config.isPassoFlag() ));
        passo02Item.setVisibility( VisibilityUtil.toVisibility( config.isPassoFlag() ));;
        passo03Item.setVisibility( VisibilityUtil.toVisibility( config.isPassoFlag() ));
        passo04Item.setVisibility( VisibilityUtil.toVisibility( config.isPassoFlag() ));;
        passo05Item.setVisibility( VisibilityUtil.toVisibility( config.isPassoFlag() ));;
    }


    /**
     * Mostra o popup ao usuário.
     */
    public void show() {


        // Cria popup e mostra
        this.popupWindow.setFocusable(true);
        // The content view must accept focus in touch mode for the key listener below to receive
        // the back key.
        this.popupWindow.getContentView().setFocusableInTouchMode(true);
        // Installed each time show() is called, replacing any earlier listener on the same content
        // view.
        this.popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
                                                                @Override
                                                                public boolean onKey(View v, int keyCode, KeyEvent event) {
                                                                    // Only the first ACTION_DOWN of the back key counts;
                                                                    // repeats while the key is held and the ACTION_UP
                                                                    // are ignored, so one press dismisses once.
                                                                    if(keyCode == KeyEvent.KEYCODE_BACK &&
                                                                                event.getRepeatCount() == 0 &&
                                                                                event.getAction() == KeyEvent.ACTION_DOWN) {
                                                                            // Plays the cancel sound, which differs from the
                                                                            // common-key sound used by the header tap.
                                                                            SoundController.playFeedback(FeedbackEvent.opTecCancelar);

                                                                            popupWindow.dismiss();

                                                                            // Consumes the event so the back press does not also
                                                                            // reach the activity beneath.
                                                                            return true;
                                                                        } else {
                                                                        // Every other key is left for normal handling.
                                                                        return false;
                                                                        }
                                                                    }
                                                                });
        // Shown at the top-left corner with no gravity; since the window has the full display
        // size, it covers the screen.
        this.popupWindow.showAtLocation(rootView, android.view.Gravity.NO_GRAVITY, 0, 0);
        }

    /**
     * Moves the highlight: the previously highlighted row gets its normal background back and bg
     * gets the separator color. On the first call backgroundLayout is null, so only bg is painted;
     * passing the same row twice ends with it highlighted.
     */
    public void setBackgroundLayout(LinearLayout bg){
        if (backgroundLayout != null) {
            backgroundLayout.setBackgroundColor( themeHelper.getBackgroundColor() );
        }

        bg.setBackgroundColor(themeHelper.getSeparatorColor());
        // Remembered so the next call can restore it; bg must not be null, as its background is
        // set before it is stored.
        backgroundLayout = bg;
    }

    /**
     * Builds the text from the current config value, for example 5 gives "Grade do seletor de
     * tulipas com 5 colunas"; tulipColumnsSummary must already be assigned.
     */
    public void updateTulipSummary() {
        String txt = "Grade do seletor de tulipas com " + config.getQtdeColunasTulipa() + " colunas";
        tulipColumnsSummary.setText(txt);
    }

    /**
     * Same as the tulip summary, using the sigla count, for example 3 gives "... com 3 colunas".
     */
    public void updateSiglaSummary() {
        String txt = "Grade do seletor de Siglas com " + config.getQtdeColunasSigla() + " colunas";
        siglaColumnsSummary.setText(txt);
    }

    /**
     * Works in three passes: make every holder visible, apply the step-row flag, then hide holders
     * whose mask does not match the work mode. The reset pass comes first so rows hidden by an
     * earlier mode reappear when the mode changes.
     */
    public void refreshVisibility(){

        for (LayoutHolder item : itemViews) {
            item.getTopLayout().setVisibility(View.VISIBLE);
        }


        // Runs between the reset and the mask pass, so step rows listed in itemViews could still
        // be hidden by the mask even when the flag shows them.
        this.updateStepVisibility();

        // Esconde os itens cuja máscara não coincide com a do modo de trabalho atual
        for (LayoutHolder item : itemViews) {
            // A row stays visible when its mask shares any bit with the work-mode bit; for example
            // mask 6 (binary 110) with bit 2 gives 2 and stays, while bit 8 gives 0 and the row is
            // set to GONE.
            boolean aux = (item.getAction().getMask() & config.getWorkModeCompat().getlMaskBit() ) > 0;
            if (!aux) {
                item.getTopLayout().setVisibility(View.GONE);
            }
        }

        // Called last, after all visibility changes are applied.
        onRefresh();

    }

    /**
     * Empty hook that ends every refreshVisibility; the class is not final, so a subclass can
     * override it to react after visibility changes.
     */
    public void onRefresh() {
// Chamado ao final de refreshVisibility; sem ação aqui
    }


    /**
     * Builds the folga summary from getCurrentRefLine, for example 15 gives "... à menos de 15 m";
     * folgaSummary must be assigned before the first call, as the constructor does.
     */
    public void updateFolgaSummary()
    {String FolgaFaixa= "Referência recebe hodômetro capturado se estiver à menos de " + config.getCurrentRefLine() + " m";
    this.folgaSummary.setText(FolgaFaixa);
    }
}
