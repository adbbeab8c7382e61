/*
 * Builds a full-screen popup of advanced screen settings and writes each choice straight into the
 * shared ScreenSettings object. The constructor inflates the generic config layout, makes a tap on
 * the header close the window, then fills the container with group titles, choice rows and
 * tap-only rows in display order. Choice rows save the picked index, highlight themselves through
 * setCurrentRow and call refreshAll. Tap-only rows open numeric dialogs through
 * EditorDialogLauncher and then rewrite their summary text. refreshAll drives VisibilityGroup so
 * the auto-lap distance row follows the chosen disarm type, and show must be called to display the
 * window and hook the BACK key.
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

import br.com.talverel.cteIniFile.EnumBotoeiraIncDec;
import br.com.talverel.cteIniFile.EnumDigitarKmCasas;
import br.com.talverel.cteIniFile.EnumTNavFormatacao;
import br.com.talverel.cteIniFile.EnumTNavUnidade;
import br.com.talverel.cteIniFile.EnumTipoAutoLapAutoCancel;
import br.com.talverel.cteIniFile.EnumTipoConfirmarAfericao;
import br.com.talverel.cteIniFile.EnumTipoConfirmarCorrecao;
import br.com.talverel.cteIniFile.EnumWFinoPrecisao;
import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;

import java.util.ArrayList;
import java.util.List;

/**
 * All working state lives in fields so the anonymous listeners created in the constructor can
 * still reach the rows, the config and the window when the user taps, long after construction has
 * returned.
 */
public class AdvancedConfigPopup {

    /**
     * Created in the constructor at the display's full pixel size. A header tap or the BACK key
     * dismisses it, and either way the OnDismissListener set below runs.
     */
    private PopupWindow popupWindow;
    private View rootView;
    private LayoutInflater inflater;
    /**
     * Styler shared by every row built here. setCurrentRow also reads its background and separator
     * colours to move the highlight.
     */
    private ConfigCellStyler theme;
    /**
     * Optional callback. When it is null, closing the popup notifies nobody.
     */
    private final CommandListener dismissListener;
    /**
     * Shared settings object. Every row reads its initial value here and every listener writes
     * back here. This popup keeps no copy of its own.
     */
    private br.com.talverel.appTotemBase.settings.ScreenSettings config;
    /**
     * Captured by the listeners of the tap-only rows, which pass it to EditorDialogLauncher when a
     * distance dialog is opened.
     */
    private final Context context;

    // editor numerico repassado aos dialogos numericos
    private final br.com.talverel.display.NumericEditor host;

    /**
     * Row currently drawn with the separator colour. It is null until the first tap, then it is
     * always the last row given to setCurrentRow.
     */
    public LinearLayout currentRow;

    /**
     * Each row is kept in a field rather than a local because its own listener reads it back
     * through getLinearMain when a tap arrives.
     */
    private ChoiceItem mainOdometerItem          = null;    // Hodômetro principal
    private ChoiceItem idealOdometerItem         = null;    // Hodom Ideal ( comparado )
    private ChoiceItem vehicleOdometerItem       = null;    // Hodom Veiculo ( comparado )
    private ChoiceItem tnavUnitItem              = null;    // Unidade TNav
    private ChoiceItem tnavFormatItem            = null;    // TNav - Formatação
    private ChoiceItem countdownOdometerItem     = null;    // Hodomêtro Regressivo
    private ChoiceItem wFinoPrecisionItem        = null;    // Precisão W Fino
    private ChoiceItem lapDigitItem              = null;    // Digitar Hodom (Lap)
    /**
     * Tap-only row whose summary is built from the two calibration steps by updateSuggestionText.
     */
    private ClickOnlyItem autoSuggestRow      = null;    // Sugestão Automática (Lap com MKM)
    private ChoiceItem confirmCorrectionItem     = null;    // Confirma Correção Hodom
    private ChoiceItem confirmAfericaoItem       = null;    // Confirmação de AFERIÇÃO
    private ChoiceItem autoDisarmItem            = null;    // Desarme automático
    /**
     * Tap-only row for the auto-lap disarm distance. It is registered with itemManager using the
     * disarm-type cell as its dependency.
     */
    private ClickOnlyItem disarmDistanceRow   = null;
    private ChoiceItem botoeiraIncDecItem        = null;    // Incremento/Decremento (Inc/Dec)

    // table de varios itens para poder ligar / desligar a exibição
    private List<br.com.talverel.appTotemBase.config.LayoutHolder> itemList = new ArrayList<br.com.talverel.appTotemBase.config.LayoutHolder>();

    /**
     * Summary view of autoSuggestRow. It must be assigned before the first call to
     * updateSuggestionText, which writes to it without a null check.
     */
    private TextView suggestionTextView;
    /**
     * Summary view of disarmDistanceRow. It is assigned before updateCancelText first runs, for
     * the same reason.
     */
    private TextView cancelTextView;

    /**
     * Built over itemList and config. In this class only autoDisarmItem and disarmDistanceRow are
     * added to it, so refreshAll can change the visibility of just those rows.
     */
    private VisibilityGroup itemManager;

    /**
     * The order of steps matters here. The inflater must exist before inflateLayout, and config
     * and theme before any row is built. Every row must be built before the closing refreshAll,
     * because updateAutoLapRow dereferences autoDisarmItem.
     */
    public AdvancedConfigPopup( Context ctx
                              , String  informacao_cabecalho_1       // titulo
                              , Bitmap  imagem_bitmap                // Image for title or null
                              , br.com.talverel.display.NumericEditor _host
                              , br.com.talverel.appTotemBase.settings.ScreenSettings _config
                              , CommandListener _dismissListener
                              )
    {
        // ===================================================================================================
        // BASIC ARM -- INICIO
        // ===================================================================================================
        context = ctx;

        // Display size in pixels. It sizes the popup and is captured by the tap-only row
        // listeners, which forward it to the numeric dialogs.
        DisplayMetrics                   metrics = ctx.getResources().getDisplayMetrics();

        host = _host;

        // Create LAYOUT INFLATER CONTEXT
        inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);

        // Get the layout
        rootView = inflateLayout( R.layout.popup_config_generico, R.id.popup_window_root);

        // Listener
        dismissListener = _dismissListener;
        // Assigned before any row is built, since every ChoiceItem below reads its starting index
        // from config.
        config = _config;
        // The theme must exist before the header styling and before any row, because each row
        // receives it in its constructor.
        theme = new ConfigCellStyler(context);
        // itemList starts empty. Rows are registered later through itemManager.add, after each row
        // is created.
        itemManager = new VisibilityGroup(itemList, config);

        // Create the pop-up window, full screen
        popupWindow = new PopupWindow( rootView
                                     , metrics.widthPixels
                                     , metrics.heightPixels
                                     , true    // Focusable
                                     );

        // Every way of closing the popup passes through here, so the caller's listener runs once
        // per dismissal, whatever the trigger.
        popupWindow.setOnDismissListener( new PopupWindow.OnDismissListener()
        {
            public void onDismiss()
            {
                if (dismissListener != null) dismissListener.onDismiss();
            }
        });

        ImageView  iv_Esquerda = (ImageView)  rootView.findViewById(R.id.popup_window_Imagem_Esq);
        ImageView  iv_Centro   = (ImageView)  rootView.findViewById(R.id.popup_window_Imagem_Centro);
        TextView   tv_Titulo   = (TextView)   rootView.findViewById(R.id.popup_window_Titulo);

        // The left header image is always the back-arrow drawable. Only the centre image depends
        // on the caller.
        iv_Esquerda.setImageBitmap( BitmapFactory.decodeResource(ctx.getResources(), R.drawable.img_cfg_left_arrow_back_popup_branco));

        tv_Titulo.setText( informacao_cabecalho_1);

        // == == == == == == == == == == == == == == == == == == == == == == == == ==
        // Image == null ? -- usa a default para o titulo
        // == == == == == == == == == == == == == == == == == == == == == == == == ==
        if ( imagem_bitmap != null)
            iv_Centro.setImageBitmap( imagem_bitmap);

        // The whole header text area acts as a close button.
        LinearLayout linear_popup0 = (LinearLayout) rootView.findViewById( R.id.popup_window_linear_parte_texto);

        linear_popup0.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                // Dismissing here triggers the OnDismissListener above, so the caller is told the
                // popup closed.
                popupWindow.dismiss();
            }
        });

        // Header views are styled only after their image and text are set.
        theme.applyIconRowStyle(iv_Esquerda,iv_Centro,tv_Titulo);
        theme.applySectionStyle(linear_popup0);
        // ===================================================================================================
        // BASIC ARM -- FIM
        // ===================================================================================================

        // ===================================================================================================
        // LINHAS DE OPCOES -- INICIO
        // ===================================================================================================
        LinearLayout container = ((LinearLayout) rootView.findViewById(R.id.popup_window_container)); container.removeAllViews();

        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        // Hodômetro principal
        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        mainOdometerItem = new ChoiceItem( context, theme
                                     , br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0
                                     , br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Nivel_0
                                     , "Hodômetro Principal", "Hodômetro Principal"
                                     , config.getTotalKmFormat().getIdx()
                                     , EnumKmFormat.getItems()
                                     , EnumKmFormat.getItems()
                                     , null, new IndexListener()
                                           {
                                               @Override
                                               public void onIndex(int index) {
                                                   // The index chosen by the user is turned back into
                                                   // an enum value with fromInt before it is stored in
                                                   // config.
                                                   config.setTotalKmFormat(EnumKmFormat.fromInt(index));
                                                   // mainOdometerItem is read as a field at tap time,
                                                   // so it is already assigned even though this
                                                   // listener is created inside its own constructor
                                                   // call.
                                                   setCurrentRow( mainOdometerItem.getLinearMain());
                                                   // Each option listener ends with refreshAll.
                                                   // refreshAll runs showAll, then records the
                                                   // auto-disarm state, then hideUnavailable and
                                                   // onRefresh, so visibility follows the value just
                                                   // written.
                                                   refreshAll();
                                               }
                                           });
        // Rows show up in the same order they are added to the container. Moving an addView call
        // moves the row on screen.
        container.addView( mainOdometerItem);

        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        // Hod Ideal ( comparado )
        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        idealOdometerItem = new ChoiceItem( context, theme, br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0, br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Nivel_0
                                     , "Hodom Ideal (comparado)", "Hodom Ideal (comparado)"
                                     , config.getKmFormat().getIdx()
                                     , EnumKmFormat.getItems()
                                     , EnumKmFormat.getItems(), null, new IndexListener()
                                {
                                    @Override
                                    public void onIndex(int index)
                                    {
                                        // Stores the format chosen on the ideal odometer row.
                                        config.setKmFormat(EnumKmFormat.fromInt(index));

                                        setCurrentRow( idealOdometerItem.getLinearMain());

                                        refreshAll();
                                    }
                                });

        container.addView( idealOdometerItem);

        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        // Hod Veiculo ( comparado )
        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        vehicleOdometerItem = new ChoiceItem( context, theme, br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0, br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Nivel_0
                                     , "Hodom Veiculo (comparado)", "Hodom Veiculo (comparado)"
                                     , config.getTripKmFormat().getIdx()
                                     , EnumKmFormat.getItems()
                                     , EnumKmFormat.getItems(), null, new IndexListener()
                                {
                                    @Override
                                    public void onIndex(int index)
                                    {
                                        // Stores the format chosen on the vehicle odometer row.
                                        config.setKmFormat2(EnumKmFormat.fromInt(index));

                                        setCurrentRow( vehicleOdometerItem.getLinearMain());

                                        refreshAll();
                                    }
                                });

        container.addView( vehicleOdometerItem);

        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        // Hodômetro Regressivo
        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        countdownOdometerItem = new ChoiceItem( context, theme, br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0, br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Grupo_Cabec
                                     , "Hodômetro Regressivo" , "Hodômetro Regressivo"
                                     , config.getConstantsHolder().getIdx()
                                     , br.com.talverel.packConst.EnumKmFormatExtended.getItems()
                                     , br.com.talverel.packConst.EnumKmFormatExtended.getItems(), null, new IndexListener()
                                         {
                                             @Override
                                             public void onIndex(int index)
                                             {
                                                 // This row offers the EnumKmFormatExtended list, not
                                                 // the EnumKmFormat list used by the three rows
                                                 // above.
                                                 config.setPackConstHolder(br.com.talverel.packConst.EnumKmFormatExtended.fromInt(index));

                                                 setCurrentRow( countdownOdometerItem.getLinearMain());

                                                 refreshAll();
                                             }
                                         });

        container.addView( countdownOdometerItem);

        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        // BOTOEIRA
        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        container.addView( new GroupTitleItem( context, theme, "BOTOEIRA" ));

        // Incremento/Decremento (Inc/Dec)
        botoeiraIncDecItem = new ChoiceItem( context, theme, br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0, br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Grupo_Cabec
                                     , "Incremento/Decremento (Inc/Dec)" , "(Inc/Dec)"
                                     , config.getBotoeiraIncDec().getIdx()
                                     , EnumBotoeiraIncDec.getItems()
                                     , EnumBotoeiraIncDec.getItems(), null, new IndexListener()
                                           {
                                               @Override
                                               public void onIndex(int index)
                                               {
                                                   // Stores the increment/decrement setting of the
                                                   // button panel.
                                                   config.setBotoeiraIncDec(EnumBotoeiraIncDec.fromInt(index));

                                                   setCurrentRow( botoeiraIncDecItem.getLinearMain());

                                                   refreshAll();
                                               }
                                           });

        container.addView( botoeiraIncDecItem);

        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        // DIGITAÇÃO HODOM (LAP)
        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        container.addView( new GroupTitleItem( context, theme, "DIGITAÇÃO HODOM (LAP)" ));

        // Digitar Hodom (Lap)
        lapDigitItem = new ChoiceItem( context, theme, br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0, br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Nivel_0
                                     , "Digitar Hodom ( Lap )" , "Digitar Hodom ( Lap )"
                                     , config.getDigitarKmCasas().getIdx()
                                     , EnumDigitarKmCasas.getItems()
                                     , EnumDigitarKmCasas.getItems(), null, new IndexListener()
                                         {
                                             @Override
                                             public void onIndex(int index)
                                             {
                                                 // Stores the number of digits used when typing the
                                                 // lap odometer.
                                                 config.setDigitarKmCasas(EnumDigitarKmCasas.fromInt(index));

                                                 setCurrentRow( lapDigitItem.getLinearMain());

                                                 refreshAll();
                                             }
                                         });

        container.addView( lapDigitItem);

        // ---- Sugestão Automática (Lap com MKM)
        autoSuggestRow = new ClickOnlyItem( context, theme, br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0, br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Grupo_Cabec
                                               , "Sugestão Automática ( LAP com MKM )" , "x-sera-setado-abaixo-x"
                                               , null);

        // Set next action on tap
        autoSuggestRow.setListener( new IntListener() {
            // A tap on this row does not change a value directly. It starts the two-step distance
            // dialog chain.
            @Override
            public void onIndexChanged(int index) {
                // The row is highlighted before the dialog opens, so it stays marked while the
                // user edits the value.
                setCurrentRow( autoSuggestRow.getLinearMain());
                // Only the first dialog is opened here. The second one is opened from inside the
                // first dialog's listener.
                showDistanceBeforeDialog( context, metrics);
            }
        });

        // Guarda ponteiro para o display de texto
        suggestionTextView = autoSuggestRow.getSummaryText();

        // Atualiza seu conteudo !
        updateSuggestionText();

        // Added only after its summary text has been set, so it never shows its placeholder
        // summary.
        container.addView( autoSuggestRow);

        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        // Confirmação
        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        container.addView( new GroupTitleItem( context, theme, "CONFIRMAÇÃO" ));

        // Initial value comes from getConfirmarCorrecao. The listener writes back through
        // setTipoConfirmarCorrecao.
        confirmCorrectionItem = new ChoiceItem( context, theme, br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0, br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Nivel_0
                                                 , "Confirma Correção Hodom" , "Confirma Correção Hodom"
                                                 , config.getConfirmarCorrecao().getIdx()
                                                 , EnumTipoConfirmarCorrecao.getItems()
                                                 , EnumTipoConfirmarCorrecao.getItems(), null, new IndexListener()
                {
                    @Override
                    public void onIndex(int index)
                    {
                        config.setTipoConfirmarCorrecao(EnumTipoConfirmarCorrecao.fromInt(index));

                        setCurrentRow( confirmCorrectionItem.getLinearMain());

                        refreshAll();
                    }
                });

        // This row belongs to the CONFIRMAÇÃO group title added just above it.
        container.addView( confirmCorrectionItem);

        confirmAfericaoItem = new ChoiceItem( context, theme, br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0, br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Grupo_Cabec
                                       , "Confirmação de AFERIÇÃO" , "Confirmação de AFERIÇÃO"
                                       , config.getConfirmCalibrationType().getIdx()
                                       , EnumTipoConfirmarAfericao.getItems()
                                       , EnumTipoConfirmarAfericao.getItems(), null, new IndexListener()
                {
                    @Override
                    public void onIndex(int index)
                    {
                        // Stores the confirmation type for calibration.
                        config.setTipoConfirmarAfericao(EnumTipoConfirmarAfericao.fromInt(index));

                        setCurrentRow( confirmAfericaoItem.getLinearMain());

                        refreshAll();
                    }
                });

        // Last row of the CONFIRMAÇÃO group.
        container.addView( confirmAfericaoItem);

        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        // TNAV (tempo de navegação)
        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        container.addView( new GroupTitleItem( context, theme, "TNAV (tempo de navegação)" ));
        tnavUnitItem = new ChoiceItem( context, theme, br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0, br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Nivel_0
                                                 , "Unidade TNav" , "Unidade TNav"
                                                 , config.getTNavUnidade().getIdx()
                                                 , EnumTNavUnidade.getItems()
                                                 , EnumTNavUnidade.getItems(), null, new IndexListener()
        {
            @Override
            public void onIndex(int index)
            {
                // Stores the TNav unit chosen on this row.
                config.setTNavUnidade(EnumTNavUnidade.fromInt(index));

                setCurrentRow( tnavUnitItem.getLinearMain());

                refreshAll();
            }
        });

        container.addView( tnavUnitItem);

        tnavFormatItem = new ChoiceItem( context, theme, br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0, br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Grupo_Cabec
                                                 , "TNav - Formatação" , "TNav - Formatação"
                                                 , config.getTNavFormatacao().getIdx()
                                                 , EnumTNavFormatacao.getItems()
                                                 , EnumTNavFormatacao.getItems(), null, new IndexListener()
        {
            @Override
            public void onIndex(int index)
            {
                // This listener converts the index with fromIdx, not fromInt.
                config.setTNavFormatacao(EnumTNavFormatacao.fromIdx(index));

                setCurrentRow( tnavFormatItem.getLinearMain());

                refreshAll();
            }
        });

        container.addView( tnavFormatItem);

        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        // W FINO
        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        container.addView( new GroupTitleItem( context, theme, "W FINO" ));

        wFinoPrecisionItem = new ChoiceItem( context, theme, br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0, br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Grupo_Cabec
                                                 , "Precisão W Fino" , "Precisão W Fino"
                                                 , config.getWFinePrecision().getIdx()
                                                 , EnumWFinoPrecisao.getItems()
                                                 , EnumWFinoPrecisao.getItems(), null, new IndexListener()
        {
            @Override
            public void onIndex(int index)
            {
                // Stores the W Fino precision chosen on this row.
                config.setWFinoPrecisao(EnumWFinoPrecisao.fromInt(index));

                setCurrentRow( wFinoPrecisionItem.getLinearMain());

                refreshAll();
            }
        });

        container.addView( wFinoPrecisionItem);

        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        // AUTO LAP (CKM do EVO )
        // == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == ==
        container.addView( new GroupTitleItem( context, theme, "AUTO LAP (CKM do EVO )" ));
        // The value picked here is what updateAutoLapRow compares against
        // CTE_AUTOLAP_AUTO_CANCEL_OFF_DESABILITADO.
        autoDisarmItem = new ChoiceItem( context, theme, br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0, br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Nivel_0
                                                 , "Desarme automático" , "Desarme automático"
                                                 , config.getTipoAutoLap().getIdx()
                                                 , EnumTipoAutoLapAutoCancel.getItems()
                                                 , EnumTipoAutoLapAutoCancel.getItems(), null, new IndexListener()
        {
            @Override
            public void onIndex(int index)
            {
                // Writing the type and then calling refreshAll shows or hides the distance row
                // right after the user picks.
                config.setTipoAutoLapAutoCancel(EnumTipoAutoLapAutoCancel.fromIdx(index));

                setCurrentRow( autoDisarmItem.getLinearMain());

                refreshAll();
            }
        });

        // Gerencia base de mostra / oculta
        itemManager.add( autoDisarmItem.getLinearMain(), "Celula_TipoAutoLapAutoCancel"
            , br.com.talverel.appTotemBase.config.WorkModeMask.EnumExclusivo_Navegador_Com_RoadBook, null, "null");

        // Registered with itemManager before it is added to the container, under the key that the
        // distance row names as its dependency.
        container.addView( autoDisarmItem);

        // Item de linha para informar a distancia de desarme
        disarmDistanceRow = new ClickOnlyItem( context, theme, br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_1, br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Nivel_0
                                               , "Distância de desarme" , "x-sera-setado-abaixo-x"
                                               , null);
        // Set next action on tap
        disarmDistanceRow.setListener( new IntListener() {
            // A tap here opens one numeric dialog for the disarm distance.
            @Override
            public void onIndexChanged(int index) {
                setCurrentRow( disarmDistanceRow.getLinearMain());
                // metrics is the constructor's local, captured by this anonymous listener.
                showAutoLapCancelDialog( context, metrics);
            }
        });

        // Gerencia base de mostra / oculta
        itemManager.add(disarmDistanceRow.getLinearMain(), "Celula_KmCancelAutoLap"
                                        , br.com.talverel.appTotemBase.config.WorkModeMask.EnumExclusivo_Navegador_Com_RoadBook
                                        , autoDisarmItem.getLinearMain()
                                           , "Celula_TipoAutoLapAutoCancel");

        // Guarda ponteiro para o display de texto
        cancelTextView = disarmDistanceRow.getSummaryText();

        // Atualiza seu conteudo !
        updateCancelText();

        // Last row. The closing refreshAll below applies the initial visibility for the stored
        // disarm type.
        container.addView( disarmDistanceRow);
        // ===================================================================================================
        // LINHAS DE OPCOES -- FIM
        // ===================================================================================================

        refreshAll();
    }

    /**
     * Inflates with no parent view, so the root view has no container until the PopupWindow takes
     * it.
     */
    private View inflateLayout(int layoutId, int rootViewId) {
        return inflater.inflate(layoutId, null);
    }

    // Pede a distancia ANTES e em seguida a distancia DEPOIS
    private void showDistanceBeforeDialog(Context ctx, DisplayMetrics metrics)
    {
        // The dialog starts from the stored value of step A and is offered a maximum given as the
        // string "999".
        final int initialValue = config.getCalibrationStepA();
        String maxStr = "999";

        // The listener passed in runs only when the dialog hands back a new value, and receives
        // that value as newValue.
        new EditorDialogLauncher(context, metrics, host, "Distância ANTES (metros) (zero desabilita)",initialValue,maxStr, new IntListener() {
            @Override
            public void onIndexChanged(int newValue) {
                config.setPreviewIndex(newValue);
                // Opening the second dialog from inside this listener makes the after-distance
                // prompt follow only an accepted before-distance.
                showDistanceAfterDialog( ctx, metrics);
            }
        });
    }

    /**
     * Second step of the chain. It starts from the stored value of step B.
     */
    private void showDistanceAfterDialog(Context ctx, DisplayMetrics metrics)
    {
        final int initialValue = config.getCalibrationStepB();
        String maxStr = "999";

        new EditorDialogLauncher(context, metrics, host, "Distância DEPOIS (metros) (zero desabilita)",initialValue,maxStr, new IntListener() {
            @Override
            public void onIndexChanged(int newValue) {
                config.setSelectionIndex(newValue);
                // The summary is rebuilt only after this second dialog returns. Accepting the
                // first dialog alone leaves the old text on screen.
                updateSuggestionText();
            }
        });
    }

    /**
     * A single dialog for the distance at which auto lap is disarmed. It starts from
     * getAutoLapCancelDistance, with "999" as its maximum.
     */
    private void showAutoLapCancelDialog(Context ctx, DisplayMetrics metrics)
    {
        final int initialValue = config.getAutoLapCancelDistance();
        String maxStr = "999";

        new EditorDialogLauncher(context, metrics, host, "Desarmar Auto Lap (metros)",initialValue,maxStr, new IntListener() {
            @Override
            public void onIndexChanged(int newValue) {
                config.setBrightness(newValue);
                // Rebuilds the distance row's summary once a value is accepted.
                updateCancelText();
            }
        });
    }

    /**
     * Passes true to setVisibilityFor for every disarm type except
     * CTE_AUTOLAP_AUTO_CANCEL_OFF_DESABILITADO. With that one value it passes false.
     */
    private void updateAutoLapRow()
    {
        // Esconde / mostra     ítem desta linha
        itemManager.setVisibilityFor(  autoDisarmItem.getLinearMain(), "Celula_TipoAutoLapAutoCancel"
                      , config.getTipoAutoLap() != EnumTipoAutoLapAutoCancel.CTE_AUTOLAP_AUTO_CANCEL_OFF_DESABILITADO);
    }

    /**
     * Must be called after construction. The constructor builds the window but never displays it.
     */
    public void show()
    {
        // Focus in touch mode lets the content view receive key events, which the key listener
        // below depends on.
        popupWindow.setFocusable( true);
        popupWindow.getContentView().setFocusableInTouchMode( true);
        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                boolean return_consumed = false;

                // A repeat count of 0 limits this to the first event of a press, so holding BACK
                // does not act again.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
                {
                    int key_code = event.getAction();
                    if (key_code == KeyEvent.ACTION_DOWN)
                    {
                        // tecla BACK pressionada
                        SoundController.playFeedback(br.com.talverel.sound.FeedbackEvent.opTecCancelar);
                        popupWindow.dismiss();
                        // Only BACK on key-down is consumed. Its key-up and every other key return
                        // false and pass on.
                        return_consumed = true;
                    }
                }
                return return_consumed;
            }
        });

        // Shown at 0,0 with no gravity. Combined with the full display size, this covers the whole
        // screen.
        popupWindow.showAtLocation( rootView, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * The argument must not be null, since its background is set without a check. The previous row
     * is restored to the theme background before the new one takes the separator colour.
     */
    public void setCurrentRow( LinearLayout current_row)
    {
        // This is skipped on the first tap, when no row has been highlighted yet.
        if (currentRow != null)
            currentRow.setBackgroundColor(theme.getBackgroundColor() );

        // If the same row is passed twice, it is first reset and then highlighted again, so it
        // stays marked.
        current_row.setBackgroundColor(theme.getSeparatorColor());

        currentRow = current_row;
    }

    public void updateSuggestionText()
    {
        String new_text;

        // The text reads as disabled only when both steps are zero. With A=10 and B=0 the sentence
        // form is still used and reads "até 10m antes ou 0m depois".
        if (config.getCalibrationStepA() == 0 && config.getCalibrationStepB() == 0)
        {
            new_text = "Desabilitado (valores zerados)";
        }
        else
        {
            // Both numbers are read again from config, so the text always matches what the dialogs
            // last stored.
            new_text = "Sugere hodometro da referência que estiver até " + config.getCalibrationStepA() + "m antes ou "+config.getCalibrationStepB() +"m depois do ponto do Lap.";
        }

        // suggestionTextView must already be assigned here. The constructor assigns it before its
        // first call.
        suggestionTextView.setText(new_text);
    }

    /**
     * Called once in the constructor and again after each accepted disarm-distance dialog.
     */
    public void updateCancelText()
    {
        // For a stored distance of 50 this gives "Desarmar AutoLap após se distanciar 50 m ou mais
        // da referência."
        String new_text = "Desarmar AutoLap após se distanciar "+config.getAutoLapCancelDistance()+" m ou mais da referência.";

        cancelTextView.setText(new_text);
    }

    // ----------------------------------------------------------------------------------------------
    // REFRESH overall state of screen items according to current config state
    // ----------------------------------------------------------------------------------------------
    public void refreshAll()
    {
        // pedir para esconder os elementos desligados TUDO DE UMA VEZ
        itemManager.showAll();

        // ---- Opcao AUTO LAP depende do tipo de desarme configurado
        updateAutoLapRow();

        // pedir para mostrar os elementos ligados
        itemManager.hideUnavailable();

        // Atualizar os que estao visiveis
        itemManager.onRefresh();
    }
}
