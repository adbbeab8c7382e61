/*
 * Builds a full-screen popup where the user turns on Bluetooth links for Droid Piloto A, Droid
 * Piloto B, a Blue Box and, for the producer role only, a printer. Each device has a checkbox
 * toggle followed by a clickable selector row. A toggle writes its flag into ScreenSettings,
 * reruns refreshVisibility and that device's summary, then either starts selection through
 * openSelector or sends CTE_CMD_RESTARTA_BLUE_DEVICES. Selector rows are registered in a
 * VisibilityGroup over the shared rows list. A chosen device reaches the CommandListener as a
 * LabelPair together with that device's command.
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

import br.com.talverel.appTotemBase.config.LayoutHolder;
import br.com.talverel.appTotemBase.config.ProximityLevel;
import br.com.talverel.appTotemBase.config.WorkModeMask;
import br.com.talverel.appTotemBase.n.ConfigLevel;
import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.appTotemBase.tools.RoleUtils;
import br.com.talverel.bluetooth2.CallbackBridge;
import br.com.talverel.bluetooth2.StatusCallback;
import br.com.talverel.device2.LabelPair;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup de configuração de dispositivos Bluetooth
 */
public class BlueDeviceConfigPopup {
    private final Context context;
    private LayoutInflater inflater;
    private View rootView;
    private PopupWindow popupWindow;
    private final CommandListener closeListener;
    private ScreenSettings settings;
    private ConfigCellStyler styler;
    /**
     * Shared with visibilityGroup, whose add appends the selector rows to this same list.
     */
    private List<LayoutHolder> rows = new ArrayList<>();
    /**
     * Wraps the same rows list and settings as this popup; every visibility pass here goes through
     * it.
     */
    private VisibilityGroup visibilityGroup;
    /**
     * The toggle and selector fields are assigned once in the constructor; printerToggle and
     * printerSelector stay null unless RoleUtils.isProducer() was true at that point, which is why
     * refreshCelulas and applyAll guard the printer.
     */
    private CheckBoxCell pilotAToggle = null;
    private CheckBoxCell pilotBToggle = null;
    private CheckBoxCell blueBoxToggle = null;
    private CheckBoxCell printerToggle = null;

    private ClickOnlyItem pilotASelector = null;
    private ClickOnlyItem pilotBSelector = null;
    private ClickOnlyItem blueBoxSelector = null;
    private ClickOnlyItem printerSelector = null;
    /**
     * Everything is built eagerly: the window, the header, then each toggle and selector pair in
     * display order. The final refreshVisibility runs only after every selector is registered, so
     * the first pass sees all rows.
     */
    public BlueDeviceConfigPopup(Context context, String idPopup, Bitmap icon, ScreenSettings settings, CommandListener closeListener) {
        this.context = context;
        // The inflater must be set before inflateLayout runs on the next line, because that helper
        // reads this field.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflateLayout(R.layout.popup_config_generico, R.id.popup_window_root);
        this.closeListener = closeListener;
        this.settings = settings;
        this.styler = new ConfigCellStyler(context);
        // Created before any add call; it holds a reference to rows, so each later add lands in
        // the list this popup also owns.
        this.visibilityGroup = new VisibilityGroup(rows, settings);

        // Configurar PopupWindow
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;   // tamanho pixels horizontal da configuração da tablet em uso
        int screenHeight = displayMetrics.heightPixels; // tamanho pixels vertical da configuração da tablet em uso

        // The window spans the whole display, with width and height taken from DisplayMetrics, and
        // is created focusable so it can take the back key once show installs its handler.
        popupWindow = new PopupWindow(rootView, screenWidth, screenHeight, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {// Listener de fechamento
            @Override
            public void onDismiss() {
                // Both the header tap and the back key end up here through dismiss; a null
                // listener only skips the notification.
                if (BlueDeviceConfigPopup.this.closeListener != null)
                    BlueDeviceConfigPopup.this.closeListener.onDismiss();
            }
        });

        int titleHeight = (int) (DisplayUtils.millimetresToPixels(23f, this.context).x * 0.3f);

        // Configurar cabeçalho
        ImageView iconLeft = (ImageView) rootView.findViewById(R.id.popup_window_Imagem_Esq);
        ImageView iconCenter = (ImageView) rootView.findViewById(R.id.popup_window_Imagem_Centro);
        TextView titleView = (TextView) rootView.findViewById(R.id.popup_window_Titulo);

        iconLeft.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_cfg_left_arrow_back_popup_branco));
        titleView.setText(idPopup);

        if (icon != null) {
            iconCenter.setImageBitmap(icon);
        }

        // Configurar área de texto
        LinearLayout textArea = (LinearLayout) rootView.findViewById(R.id.popup_window_linear_parte_texto);
        // Tapping the header text area acts as a back button: it plays the common-key sound and
        // dismisses, which then fires the dismiss listener above.
        textArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundController.playFeedback(FeedbackEvent.opTeclaComum);
                popupWindow.dismiss();
            }
        });

        // Aplicar estilos
        styler.applyIconRowStyle(iconLeft, iconCenter, titleView);
        styler.applySectionStyle(textArea);

        // Container de conteúdo
        LinearLayout container = (LinearLayout) rootView.findViewById(R.id.popup_window_container);
        // Clears whatever the generic layout holds in its container, so only the rows built below
        // appear.
        container.removeAllViews();

        // Coluna  ENVIAR PARA DROID PILOTO A
        // Criar e validar toggle dos dados enviados
        container.addView(new GroupTitleItem(this.context, styler, "ENVIAR PARA DROID PILOTO A"));

        // Initial checked state comes from settings.isPilotAEnabled(). The listener reaches
        // pilotASelector through refreshVisibility and updatePilotASummary, so it relies on not
        // firing before that selector is created below.
        pilotAToggle = new CheckBoxCell(this.context, styler, ConfigLevel.opCfgNivel_0, ProximityLevel.opProx_Nivel_1,
                "Envia dados para Droid Piloto A",
                "",
                "",
                settings.isPilotAEnabled(),
                new ToggleListener() {
                    @Override
                    public void onToggle(boolean newValue) {
                        // Settings are written first so that refreshVisibility and the summary
                        // read the new flag.
                        BlueDeviceConfigPopup.this.settings.setPilotAEnabled(newValue);
                        refreshVisibility();

                        updatePilotASummary();

                        // isPilotAConfigured is true when the stored name or address is null or
                        // empty. Switching on with no complete device therefore opens the
                        // selector; switching off, or switching on with both values stored, sends
                        // the restart command with a null parameter.
                        if ((BlueDeviceConfigPopup.this.isPilotAConfigured()) && (newValue == true)) {
                            openSelector(PopupCommand.CTE_CMD_ESCOLHEU_BLUE_A_PILOTO_A_NO_MAIN);
                        } else
                            BlueDeviceConfigPopup.this.closeListener.onCommand(PopupCommand.CTE_CMD_RESTARTA_BLUE_DEVICES, null);
                    }
                }
        );
        container.addView(pilotAToggle);       // Adicionar ao layout

        // Its summary text is overwritten by updatePilotASummary before the row is added to the
        // container.
        pilotASelector = new ClickOnlyItem(context,styler, ConfigLevel.opCfgNivel_1,ProximityLevel.opProx_Grupo_Cabec,"Droid Piloto destino:","xxx",null);
        pilotASelector.setListener(new IntListener() {
            @Override
            public void onIndexChanged(int newIndex) {
                // The index argument is ignored; a tap highlights this row and starts device
                // selection with the Piloto A command.
                setSelectedLayout(pilotASelector.getLinearMain());
                openSelector(PopupCommand.CTE_CMD_ESCOLHEU_BLUE_A_PILOTO_A_NO_MAIN);
            }
        });

        // Registers the selector with EnumExclusivo_EXCETO_Comparado as its action mask and the
        // toggle's layout as trigger; refreshCelulas later matches that toggle layout to show or
        // hide this row.
        visibilityGroup.add(pilotASelector.getLinearMain(),"Celula_BlueDeviceDroidPiloto_A",
                WorkModeMask.EnumExclusivo_EXCETO_Comparado,
                pilotAToggle.getLinearMain(),"Celula_DroidPiloto_A_Enable");
        updatePilotASummary();
        container.addView(pilotASelector);

        // Coluna  ENVIAR PARA DROID PILOTO B
        // Criar e validar toggle dos dados enviados
        container.addView(new GroupTitleItem(this.context, styler, "ENVIAR PARA DROID PILOTO B"));

        // Same sequence as Piloto A, reading isPilotBEnabled and selecting with
        // CTE_CMD_ESCOLHEU_BLUE_C_PILOTO_B_NO_MAIN.
        this.pilotBToggle = new CheckBoxCell(context, styler, ConfigLevel.opCfgNivel_0, ProximityLevel.opProx_Nivel_1,
                "Envia dados para Droid Piloto B",
                "",
                "",
                settings.isPilotBEnabled(),
                new ToggleListener() {
                    @Override
                    public void onToggle(boolean newValue) {
                        settings.setPilotBEnabled(newValue);
                        refreshVisibility();

                        updatePilotBSummary();
                        if ((isPilotBConfigured()) && (newValue == true))
                            openSelector(PopupCommand.CTE_CMD_ESCOLHEU_BLUE_C_PILOTO_B_NO_MAIN);
                        else
                            closeListener.onCommand(PopupCommand.CTE_CMD_RESTARTA_BLUE_DEVICES, null);
                    }
                }
        );
        container.addView(pilotBToggle);       // Adicionar ao layout

        pilotBSelector = new ClickOnlyItem(context,styler, ConfigLevel.opCfgNivel_1,ProximityLevel.opProx_Grupo_Cabec,"Droid Piloto destino:","xxx",null);
        pilotBSelector.setListener(new IntListener() {
            @Override
            public void onIndexChanged(int newIndex) {
                setSelectedLayout(pilotBSelector.getLinearMain());
                openSelector(PopupCommand.CTE_CMD_ESCOLHEU_BLUE_C_PILOTO_B_NO_MAIN);
            }
        });

        visibilityGroup.add(pilotBSelector.getLinearMain(),"Celula_BlueDeviceDroidPiloto_B",
                WorkModeMask.EnumExclusivo_EXCETO_Comparado,
                pilotBToggle.getLinearMain(),"Celula_DroidPiloto_B_Enable");
        updatePilotBSummary();
        container.addView(pilotBSelector);

        // Coluna do SENSOR BLUE
        container.addView(new GroupTitleItem(this.context, styler, "SENSOR BLUE / BLUE BOX"));

        // The Blue Box toggle follows the same write, refresh, summary, then select-or-restart
        // order, using CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE for selection.
        blueBoxToggle = new CheckBoxCell(this.context, styler, ConfigLevel.opCfgNivel_0, ProximityLevel.opProx_Nivel_1,
                "Conectar com BLUE BOX",
                "",
                "",
                settings.isBlueBoxEnabled(),

                new ToggleListener() {
                    @Override
                    public void onToggle(boolean newValue) {
                        settings.setBlueBoxEnabled(newValue);
                        refreshVisibility();

                        updateBlueBoxSummary();

                        if ((isBlueBoxConfigured()) && (newValue == true))
                            openSelector(  PopupCommand.CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE);
                        else
                            closeListener.onCommand(PopupCommand.CTE_CMD_RESTARTA_BLUE_DEVICES, null);
                    }
                }
        );

        container.addView(blueBoxToggle);

        // 2. Adicionar o ClickableItem  blueBoxSelector e força a atualização do resumo
        blueBoxSelector =  new ClickOnlyItem(context, styler,
                   ConfigLevel.opCfgNivel_1,
                   ProximityLevel.opProx_Grupo_Cabec,
                    "Código do Blue Box:",
                    "xxx",
                    null    //  null porque o rótulo será "forçado" no updateBlueBoxSummary()
            );

        // A tap highlights the Blue Box row and requests the same command the toggle sends when it
        // is enabled with no device stored.
        blueBoxSelector.setListener(new IntListener() {
              @Override
             public void onIndexChanged(int newIndex) {
                setSelectedLayout(blueBoxSelector.getLinearMain());
                openSelector(  PopupCommand.CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE);
            }
        });

        visibilityGroup.add(blueBoxSelector.getLinearMain(),"Celula_BlueDeviceSensorBlue",
                            WorkModeMask.EnumExclusivo_EXCETO_Comparado,
                            blueBoxToggle.getLinearMain(),"Celula_SensorBlueEnable");

        // Must run after blueBoxSelector is assigned, because the summary writes into that row's
        // summary text view.
        updateBlueBoxSummary();
        container.addView(blueBoxSelector);

        // The printer group exists only for the producer role. The role is read once here, and
        // applyAll reads it again before it touches printerSelector.
        if (RoleUtils.isProducer())
        {
            container.addView(new GroupTitleItem(this.context, styler, "BLUE C - IMPRESSORA"));

            this.printerToggle = new CheckBoxCell(context, styler, ConfigLevel.opCfgNivel_0, ProximityLevel.opProx_Nivel_1,
                    "BLUE I Impressora",
                    "",
                    "",
                    settings.isPrinterEnabled(),
                    new ToggleListener() {
                        @Override
                        public void onToggle(boolean newValue) {
                            settings.setPrinterEnabled(newValue);
                            refreshVisibility();

                            updatePrinterSummary();

                            // The printer uses CTE_CMD_FINALIZA_SELETOR_IMPRESSORA_BLUETOOTH_I
                            // both here and on a selector row tap.
                            if ((isPrinterConfigured()) && (newValue == true))
                                openSelector(  PopupCommand.CTE_CMD_FINALIZA_SELETOR_IMPRESSORA_BLUETOOTH_I);
                            else
                                closeListener.onCommand(PopupCommand.CTE_CMD_RESTARTA_BLUE_DEVICES, null);
                        }
                    }
            );
            container.addView(printerToggle);


            // 2. Adicionar o seletor printerSelector e força a atualização do resumo
            printerSelector =  new ClickOnlyItem(context, styler,
                    ConfigLevel.opCfgNivel_1,
                    ProximityLevel.opProx_Grupo_Cabec,
                    "BlueTooth Impressora I:",
                    "xxx",
                    null    //  null porque o rótulo será "forçado" no updatePrinterSummary()
            );
            printerSelector.setListener(new IntListener() {
                @Override
                public void onIndexChanged(int newIndex) {
                    setSelectedLayout(printerSelector.getLinearMain());
                    openSelector(  PopupCommand.CTE_CMD_FINALIZA_SELETOR_IMPRESSORA_BLUETOOTH_I);
                }
            });

            visibilityGroup.add(printerSelector.getLinearMain(),"Celula_BlueDeviceImpressora_I",
                    WorkModeMask.EnumExclusivo_EXCETO_Comparado,
                    printerToggle.getLinearMain(),"Celula_Impressora_I_Enable");

            updatePrinterSummary();
            container.addView(printerSelector);
        }
        // Aplicar visibilidade inicial
        refreshVisibility();

    }

    // Método auxiliar para inflar layout
    private View inflateLayout(int layoutId, int parentId) {
        // Inflates without a parent so the returned view can be handed to PopupWindow as its
        // content.
        return inflater.inflate(layoutId, null);
    }

    // Métodos auxiliares de negócio
    private boolean isPilotAConfigured() {
        // True when either the stored Piloto A name or address is null or empty. Example: name set
        // and address empty gives true, so the summary shows the select prompt.
        return StringUtils.isNullOrEmpty(settings.getPilotADeviceName()) || StringUtils.isNullOrEmpty(settings.getPilotADeviceAddress());
    }
    private boolean isBlueBoxConfigured() {
         // Same null-or-empty test, applied to the Blue Box name and address.
         return StringUtils.isNullOrEmpty(settings.getBlueBoxDeviceName()) || StringUtils.isNullOrEmpty(settings.getBlueBoxDeviceAddress());
    }
    private boolean isPilotBConfigured() {
        return StringUtils.isNullOrEmpty(settings.getPilotBDeviceName()) || StringUtils.isNullOrEmpty(settings.getPilotBDeviceAddress());
    }
    private boolean isPrinterConfigured() {
        return StringUtils.isNullOrEmpty(settings.getPrinterDeviceName()) || StringUtils.isNullOrEmpty(settings.getPrinterDeviceAddress());
    }

    /**
     * Shows each toggle's selector row only while that toggle's setting is on. Rows are matched by
     * the toggle layout object, and setVisibilityFor does not compare the name argument, so A and
     * B passing the same name has no effect.
     */
    private void refreshCelulas() {
            visibilityGroup.setVisibilityFor(pilotAToggle.getLinearMain(), "Celula_DroidPilotoEnable", settings.isPilotAEnabled());
            visibilityGroup.setVisibilityFor(blueBoxToggle.getLinearMain(), "Celula_SensorBlueEnable", settings.isBlueBoxEnabled());
            visibilityGroup.setVisibilityFor(pilotBToggle.getLinearMain(), "Celula_DroidPilotoEnable", settings.isPilotBEnabled());
            // printerToggle is null outside the producer role, and the printer row is skipped
            // then.
            if (printerToggle != null)
                visibilityGroup.setVisibilityFor(printerToggle.getLinearMain(), "Celula_Impressora_I_Enable", settings.isPrinterEnabled());
    }

    /**
     * Rederives every summary from the current settings, then asks the listener to restart the
     * Bluetooth devices with a null parameter.
     */
    public void applyAll() {
		updatePilotASummary();
		updatePilotBSummary();
        updateBlueBoxSummary();
        if (RoleUtils.isProducer())
            updatePrinterSummary();

        this.closeListener.onCommand(PopupCommand.CTE_CMD_RESTARTA_BLUE_DEVICES, null);
    }

    /**
     * Row currently highlighted by setSelectedLayout; null until the first selector tap.
     */
    public LinearLayout selectedLayout;

    /**
     * Keeps a single highlight: the previous row goes back to the styler background color before
     * the new row takes the separator color. Example: tapping A and then B leaves only B
     * highlighted.
     */
    public void setSelectedLayout(LinearLayout linear) {
       if (this.selectedLayout != null)
            this.selectedLayout.setBackgroundColor(this.styler.getBackgroundColor());
        linear.setBackgroundColor(this.styler.getSeparatorColor());
        this.selectedLayout = linear;
    }

    /**
     * Starts a CallbackBridge and forwards each onResult to the listener under finalCommand. The
     * caller fixes the command, so this one method serves every device.
     */
    public void openSelector(final PopupCommand finalCommand)        {
        new CallbackBridge().start(context, new StatusCallback() {
            @Override
			public void onResult(String id, String text) {
                LabelPair selected =
						new LabelPair();

                // id goes in the pair's second slot and text in the first; listeners must read the
                // pair in that order.
                selected.setSecond(id);
                selected.setFirst(text);
                closeListener.onCommand(finalCommand, selected);

            }

            // Completion without a result sends nothing to the listener.
            @Override public void onDone() {};
        });

    }

    /**
     * Three outcomes: disabled shows Desabilitado; enabled with the name or address missing shows
     * the select prompt; enabled with both stored shows the stored name.
     */
    public void updatePilotBSummary() // atualização do resumo para o seletor de destino do Piloto B
    {
        String summary;
        if (settings.isPilotBEnabled())
            summary = (isPilotBConfigured()) ? "Clique Aqui\nPara selecionar" : settings.getPilotBDeviceName();
        else summary = "Desabilitado";

        pilotBSelector.getSummaryText().setText(summary);
    }

    public void updatePilotASummary() // atualização do resumo para o seletor de destino do Piloto A
    {
        String summary;
        if (settings.isPilotAEnabled())
            summary = (isPilotAConfigured()) ? "Clique Aqui\nPara selecionar" : settings.getPilotADeviceName();
        else summary = "Desabilitado";

        pilotASelector.getSummaryText().setText(summary);
    }

    public void updateBlueBoxSummary() // atualização do resumo para o seletor de blueBox
    {
        String summary;
        if (settings.isBlueBoxEnabled())
            summary = (isBlueBoxConfigured()) ? "Clique Aqui\nPara selecionar" : settings.getBlueBoxDeviceName();
        else summary = "Desabilitado";

        blueBoxSelector.getSummaryText().setText(summary);
    }

    /**
     * Requires printerSelector, which exists only when the producer role held during construction.
     */
    public void updatePrinterSummary() {
        String summary;
        if (settings.isPrinterEnabled())
            summary = (isPrinterConfigured()) ? "Clique Aqui\nPara selecionar" : settings.getPrinterDeviceName();
        else summary = "Desabilitado";

        printerSelector.getSummaryText().setText(summary);
    }

    /**
     * Installs the back-key handler each time it is called, then shows the window at offset 0,0
     * using rootView for placement.
     */
    public void show() {
        popupWindow.setFocusable(true);
        // The content view must be focusable in touch mode to receive the key events handled
        // below.
        popupWindow.getContentView().setFocusableInTouchMode(true);
        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() { // Listener de tecla para voltar
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                // Only the first ACTION_DOWN of BACK is handled and consumed; repeats and other
                // keys return false and pass on.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    SoundController.playFeedback(FeedbackEvent.opTecCancelar); // toca um som de cancelar
                    popupWindow.dismiss();
                    result = true;
                }
                return result;
            }
        });
        popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Order matters. showAll first undoes earlier hiding, refreshCelulas then hides the rows of
     * disabled toggles, and hideUnavailable runs last, so a row outside the current work mode
     * stays hidden even when its toggle is on.
     */
    public void refreshVisibility()
    {
        visibilityGroup.showAll();    // LOOP 1: RESET E LIMPEZA (RESET ALL MANDATORY STATE)

        refreshCelulas();             // Estados Organizacionais que AFETAM OS CHILDS
        // LOOP 2: MANDATORY (Hides items that are NOT part of the current WorkMode/Profile)
        visibilityGroup.hideUnavailable();
        // Ends with the group's refresh hook, whose body is empty.
        visibilityGroup.onRefresh();

      }


}
