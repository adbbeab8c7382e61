/*
 * Builds and shows a full-screen configuration menu in a PopupWindow. Some rows pick an enum value
 * and write it straight into the passed ScreenSettings; others open a sub-popup for one settings
 * area. The constructor inflates the layout, wires the header, adds each row it creates in display
 * order, and ends with refreshState, which shows or hides rows according to the current equipment,
 * test type and screen layout. Each choice row writes its value, highlights itself and calls
 * refreshState again, so dependent rows appear or vanish at once. Sub-popups edit the config from
 * AppConfig.getCurrentConfig and pass their commands up to the CommandListener given here, which
 * is also told when this menu closes.
 */
package br.com.talverel.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import br.com.talverel.appTotemBase.config.LayoutHolder;
import br.com.talverel.appTotemBase.filepicker.FileDialog;
import br.com.talverel.appTotemBase.filepicker.FileDialogOptions;
import br.com.talverel.appTotemBase.filepicker.ResultCallback;
import br.com.talverel.cteIniFile.EnumCfg_KernelEqto;
import br.com.talverel.cteIniFile.EnumCfg_OrigemDados;
import br.com.talverel.cteIniFile.EnumLayoutTela;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.storage.FileUtils;

import java.util.ArrayList;
import java.util.List;

import static br.com.talverel.appTotemBase.config.WorkModeMask.EnumExclusivo_TemRoadBook;
import static br.com.talverel.appTotemBase.config.ProximityLevel.opProx_Nivel_0;
import static br.com.talverel.appTotemBase.n.ConfigLevel.opCfgNivel_0;

public class PopupConfigMenu {
    private final Context context;
    /**
     * Supplies bitmaps: the header's centre image and several row and sub-popup icons come from
     * its getters.
     */
    private final br.com.talverel.appTotemBase.n.BitmapCache settingsStore;
    /**
     * Passed through unchanged to most sub-popups; this class calls nothing on it itself.
     */
    private final br.com.talverel.display.NumericEditor sessionInfo;
    private LayoutInflater inflater;
    private View rootView;
    /**
     * Settings that the choice rows write directly and that updateVisibility and updateSummary
     * read; the same instance is handed to rowBinder.
     */
    private br.com.talverel.appTotemBase.settings.ScreenSettings configData;
    private ConfigCellStyler popupStyle;
    private PopupWindow popupWindow;
    /**
     * Told through onDismiss when this window closes, and given every command that a sub-popup
     * opened from here forwards.
     */
    private final CommandListener dismissListener;
    /**
     * Rows are kept in fields so their listeners, updateVisibility and highlightLayout can reach
     * them after construction.
     */
    private ChoiceItem equipmentRow = null;
    private ChoiceItem odometerRow = null;
    private ChoiceItem spareRow = null;
    private ChoiceItem dataOriginRow = null;
    private ChoiceItem testTypeRow = null;
    private ClickOnlyItem screenLayoutRow = null;
    private OpenPageCell styleItem = null;
    private OpenPageCell organizerItem = null;
    private OpenPageCell gpsItem = null;
    private OpenPageCell volumeItem = null;
    private OpenPageCell alertItem = null;
    private OpenPageCell precisionItem = null;
    private OpenPageCell roadbookColorItem = null;
    private OpenPageCell roadbookItem = null;
    private OpenPageCell advancedItem = null;
    private OpenPageCell scenarioItem = null;
    private OpenPageCell bluetoothItem = null;
    private OpenPageCell hodometerCheckItem = null;
    /**
     * Holds only the most recently opened Bluetooth sub-popup, for refreshBluetooth; it stays null
     * until openBluetooth first runs.
     */
    private BlueDeviceConfigPopup bluetoothPopup = null;
    /**
     * Shared with rowBinder, which receives this list when it is created in the constructor.
     */
    private List<LayoutHolder> items = new ArrayList<>();
    /**
     * Each bitmap is decoded once in the constructor and reused as the header icon of the matching
     * sub-popup.
     */
    private Bitmap bluetoothIcon, coresIcon, botoeiraIcon, alarmIcon, rbColorIcon, gpsIcon, volumeIcon, scenarioIcon, advancedIcon;
    private VisibilityGroup rowBinder;
    /**
     * Row currently painted in the highlight colour; highlightLayout swaps it so at most one row
     * is highlighted at a time.
     */
    public LinearLayout currentLayout;

    /**
     * Builds the whole menu eagerly; the order of addView calls is the order of rows on screen.
     */
    public PopupConfigMenu(Context context, String title, br.com.talverel.appTotemBase.n.BitmapCache settingsInstance, br.com.talverel.display.NumericEditor sessionInfo, br.com.talverel.appTotemBase.settings.ScreenSettings configInstance, CommandListener dismissListener) {
        this.context = context;
        this.settingsStore = settingsInstance;
        this.sessionInfo = sessionInfo;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Must come after the inflater is assigned, because inflateView uses that field.
        this.rootView = inflateView(R.layout.popup_config_generico, R.id.popup_window_root);
        this.dismissListener = dismissListener;
        this.configData = configInstance;
        this.popupStyle = new ConfigCellStyler(context);
        this.rowBinder = new VisibilityGroup(items, configInstance);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Sized to the full display in pixels and created focusable, so it covers the screen and
        // takes input from the window behind it.
        this.popupWindow = new PopupWindow(this.rootView, metrics.widthPixels, metrics.heightPixels, true);
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener may be null; in that case closing the menu notifies nobody.
                if (PopupConfigMenu.this.dismissListener != null) {
                    PopupConfigMenu.this.dismissListener.onDismiss();
                }
            }
        });

        ImageView leftIcon = (ImageView) this.rootView.findViewById(R.id.popup_window_Imagem_Esq);
        ImageView centerIcon = (ImageView) this.rootView.findViewById(R.id.popup_window_Imagem_Centro);
        TextView titleView = (TextView) this.rootView.findViewById(R.id.popup_window_Titulo);
        leftIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.img_cfg_left_arrow_back_popup_branco));
        titleView.setText(title);
        // The centre header image comes from the bitmap store rather than from a drawable
        // resource.
        centerIcon.setImageBitmap(settingsInstance.getMenuConfig());

        LinearLayout textLayout = (LinearLayout) this.rootView.findViewById(R.id.popup_window_linear_parte_texto);
        // Tapping the header text plays the common key sound and closes the menu, which in turn
        // fires the dismiss listener set above.
        textLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                br.com.talverel.sound.SoundController.playFeedback(br.com.talverel.sound.FeedbackEvent.opTeclaComum);
                PopupConfigMenu.this.popupWindow.dismiss();
            }
        });

        this.popupStyle.applyIconRowStyle(leftIcon, centerIcon, titleView);
        this.popupStyle.applySectionStyle(textLayout);

        LinearLayout container = (LinearLayout) this.rootView.findViewById(R.id.popup_window_container);
        // Cleared first so that only the rows built below appear, whatever the layout file placed
        // in the container.
        container.removeAllViews();
        // Each choice row starts at the stored value's tag and lists the enum's items with their
        // tags; the listener receives the chosen tag. Changing the equipment recomputes the work
        // mode before refreshState, so rows that rowBinder manages under a work-mode mask are
        // judged against the new mode.
        this.equipmentRow = new ChoiceItem(context, this.popupStyle, opCfgNivel_0, opProx_Nivel_0, "Tipo de equipamento", "Tipo de equipamento", configInstance.getKernelEquipment().getiTag(), EnumCfg_KernelEqto.getItems(), EnumCfg_KernelEqto.getItems(), EnumCfg_KernelEqto.getTags(), new IndexListener() {
            @Override
            public void onIndex(int tag) {
                PopupConfigMenu.this.configData.setKernelEqto(EnumCfg_KernelEqto.fromTag(tag));
                PopupConfigMenu.this.configData.computeWorkMode();
                PopupConfigMenu.this.highlightLayout(PopupConfigMenu.this.equipmentRow.getLinearMain());
                PopupConfigMenu.this.refreshState();
            }
        });
        container.addView(this.equipmentRow);

        // Same pattern as the equipment row: store the odometer source, recompute the work mode,
        // highlight, then refresh visibility.
        this.odometerRow = new ChoiceItem(context, this.popupStyle, opCfgNivel_0, opProx_Nivel_0, "Origem Hod\u00f4metro", "Origem Hod\u00f4metro", configInstance.getHodomOrigin().getiTag(), EnumOrigemHodom.getItems(), EnumOrigemHodom.getItems(), EnumOrigemHodom.getTags(), new IndexListener() {
            @Override
            public void onIndex(int tag) {
                PopupConfigMenu.this.configData.setOrigemHodom(EnumOrigemHodom.fromTag(tag));
                PopupConfigMenu.this.configData.computeWorkMode();
                PopupConfigMenu.this.highlightLayout(PopupConfigMenu.this.odometerRow.getLinearMain());
                PopupConfigMenu.this.refreshState();
            }
        });
        container.addView(this.odometerRow);

        // The first text is the row label and the second a shorter form; the stored data source
        // also feeds computeWorkMode before the refresh.
        this.dataOriginRow = new ChoiceItem(context, this.popupStyle, opCfgNivel_0, opProx_Nivel_0, "Origem dos Dados ( Droid Piloto)", "Origem dos Dados", configInstance.getDataOrigin().getiTag(), EnumCfg_OrigemDados.getItems(), EnumCfg_OrigemDados.getItems(), EnumCfg_OrigemDados.getTags(), new IndexListener() {
            @Override
            public void onIndex(int tag) {
                PopupConfigMenu.this.configData.setOrigemDados(EnumCfg_OrigemDados.fromTag(tag));
                PopupConfigMenu.this.configData.computeWorkMode();
                PopupConfigMenu.this.highlightLayout(PopupConfigMenu.this.dataOriginRow.getLinearMain());
                PopupConfigMenu.this.refreshState();
            }
        });
        container.addView(this.dataOriginRow);
        // Items and tags come from the flavor-specific lists, and the tag is turned back into the
        // enum with fromIdx; unlike the three rows above, no computeWorkMode call follows.
        this.testTypeRow = new ChoiceItem(context, this.popupStyle, opCfgNivel_0, opProx_Nivel_0, "Tipo de Prova", "Tipo de Prova", configInstance.getTipoProva().getiTag(), EnumTipoProva.getItemsFromFlavor(), EnumTipoProva.getItemsFromFlavor(), EnumTipoProva.getTagsFromFlavor(), new IndexListener() {
            @Override
            public void onIndex(int tag) {
                PopupConfigMenu.this.configData.setTipoProva(EnumTipoProva.fromIdx(tag));
                PopupConfigMenu.this.highlightLayout(PopupConfigMenu.this.testTypeRow.getLinearMain());
                PopupConfigMenu.this.refreshState();
            }
        });
        container.addView(this.testTypeRow);

        // Starts with the bare base name and no listener; updateSummary then replaces the text
        // with the prefixed form.
        this.screenLayoutRow = new ClickOnlyItem(context, this.popupStyle, opCfgNivel_0, opProx_Nivel_0, "Arquivo de Defini\u00e7\u00e3o de Tela", FileUtils.baseName(configInstance.getTextoAtivo()), null);
        // A tap highlights the row and opens the .lyt file picker; the int argument is ignored.
        this.screenLayoutRow.setListener(new IntListener() {
            @Override
            public void onIndexChanged(int newValue) {
                PopupConfigMenu.this.highlightLayout(PopupConfigMenu.this.screenLayoutRow.getLinearMain());
                PopupConfigMenu.this.chooseLayoutFile();
            }
        });
        // Must run after screenLayoutRow is assigned, since updateSummary dereferences it; every
        // updateVisibility redraws the summary again.
        updateSummary();
        container.addView(this.screenLayoutRow);

        this.bluetoothIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_cfg_bluetooth_50_50_4px);
        this.bluetoothItem = new OpenPageCell(context, this.popupStyle, opCfgNivel_0, opProx_Nivel_0, "BLUETOOTH", this.bluetoothIcon, null, new IntListener() {
            @Override
            public void onIndexChanged(int newValue) {
                PopupConfigMenu.this.openBluetooth();
            }
        });
        container.addView(this.bluetoothItem);

        // The only page row given a rounded border drawable, while the others pass null;
        // updateVisibility shows it only when the test type flags the organizer.
        this.organizerItem = new OpenPageCell(context, this.popupStyle, opCfgNivel_0, opProx_Nivel_0, "ORGANIZADOR", settingsInstance.getNotepad(), context.getResources().getDrawable(R.drawable.border_rect_round_2dp_azul_claro), new IntListener() {
            @Override
            public void onIndexChanged(int newValue) {
                PopupConfigMenu.this.openOrganizer();
            }
        });
        container.addView(this.organizerItem);

        this.hodometerCheckItem = new OpenPageCell(context, this.popupStyle, opCfgNivel_0, opProx_Nivel_0, "AFERI\u00c7\u00c3O DO HOD\u00d4METRO", settingsInstance.getMenuTyre(), null, new IntListener() {
            @Override
            public void onIndexChanged(int newValue) {
                PopupConfigMenu.this.openOdometer();
            }
        });
        container.addView(this.hodometerCheckItem);
        this.coresIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_menu_100_preto_cor_fixa_b_1px);
        this.styleItem = new OpenPageCell(context, this.popupStyle, opCfgNivel_0, opProx_Nivel_0, "TELA, COR E FORMATO", this.coresIcon, null, new IntListener() {
            @Override
            public void onIndexChanged(int newValue) {
                PopupConfigMenu.this.openScreenColorSettings();
            }
        });
        container.addView(this.styleItem);
        this.precisionItem = new OpenPageCell(context, this.popupStyle, opCfgNivel_0, opProx_Nivel_0, "PRECIS\u00c3O E DIGITA\u00c7\u00c3O", settingsInstance.getMenuCalibrate(), null, new IntListener() {
            @Override
            public void onIndexChanged(int newValue) {
                PopupConfigMenu.this.openPrecision();
            }
        });
        container.addView(this.precisionItem);
        this.botoeiraIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_cfg_botoeira_50_50_4px);
        this.styleItem = new OpenPageCell(context, this.popupStyle, opCfgNivel_0, opProx_Nivel_0, "BOTOEIRA, MENU E ATALHOS", this.botoeiraIcon, null, new IntListener() {
            @Override
            public void onIndexChanged(int newValue) {
                PopupConfigMenu.this.openBotoeiraMenu();
            }
        });
        container.addView(this.styleItem);

        this.alarmIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_cfg_alarme_sonoro_50_50_4px);
        this.alertItem = new OpenPageCell(context, this.popupStyle, opCfgNivel_0, opProx_Nivel_0, "ALERTA SONORO E VOZ", this.alarmIcon, null, new IntListener() {
            @Override
            public void onIndexChanged(int newValue) {
                PopupConfigMenu.this.openAlert();
            }
        });
        container.addView(this.alertItem);

        this.roadbookItem = new OpenPageCell(context, this.popupStyle, opCfgNivel_0, opProx_Nivel_0, "ROAD BOOK - GERAL", settingsInstance.getMenuGoRef(), null, new IntListener() {
            @Override
            public void onIndexChanged(int newValue) {
                PopupConfigMenu.this.openRoadbook();
            }
        });
        // Registered with rowBinder under EnumExclusivo_TemRoadBook so the binder can hide it
        // during refreshState; only the two road book rows are registered this way.
        this.rowBinder.add(this.roadbookItem.getLinearMain(), "Celula_AbrePagina_RB_Geral", EnumExclusivo_TemRoadBook, null, "null");
        container.addView(this.roadbookItem);

        this.rbColorIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_menu_100_preto_cor_fixa_a_1px);
        this.roadbookColorItem = new OpenPageCell(context, this.popupStyle, opCfgNivel_0, opProx_Nivel_0, "RB - COR E MARCA\u00c7\u00c3O", this.rbColorIcon, null, new IntListener() {
            @Override
            public void onIndexChanged(int newValue) {
                PopupConfigMenu.this.openRbColor();
            }
        });
        // Same registration as the general road book row, under its own cell name.
        this.rowBinder.add(this.roadbookColorItem.getLinearMain(), "Celula_AbrePagina_RB_Cor_Marcacao", EnumExclusivo_TemRoadBook, null, "null");
        container.addView(this.roadbookColorItem);

        this.gpsIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_cfg_gps_50_50_4px);
        this.gpsItem = new OpenPageCell(context, this.popupStyle, opCfgNivel_0, opProx_Nivel_0, "GPS", this.gpsIcon, null, new IntListener() {
            @Override
            public void onIndexChanged(int newValue) {
                PopupConfigMenu.this.openGps();
            }
        });
        container.addView(this.gpsItem);

        this.volumeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ico_voz_som_gravado_1px);
        this.volumeItem = new OpenPageCell(context, this.popupStyle, opCfgNivel_0, opProx_Nivel_0, "SOM VOLUME", this.volumeIcon, null, new IntListener() {
            @Override
            public void onIndexChanged(int newValue) {
                PopupConfigMenu.this.openVolume();
            }
        });
        container.addView(this.volumeItem);

        this.scenarioIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_notepad_100_100_4px);
        this.scenarioItem = new OpenPageCell(context, this.popupStyle, opCfgNivel_0, opProx_Nivel_0, "CENARIO / CONFIG EXEMPLO", this.scenarioIcon, null, new IntListener() {
            @Override
            public void onIndexChanged(int newValue) {
                PopupConfigMenu.this.openScenario();
            }
        });
        container.addView(this.scenarioItem);

        this.advancedIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.bloqueio_cadeado_1px);
        this.advancedItem = new OpenPageCell(context, this.popupStyle, opCfgNivel_0, opProx_Nivel_0, "USO AVAN\u00c7ADO", this.advancedIcon, null, new IntListener() {
            @Override
            public void onIndexChanged(int newValue) {
                PopupConfigMenu.this.openAdvanced();
            }
        });
        container.addView(this.advancedItem);

        // Sets the initial visibility now that every row exists; updateVisibility dereferences the
        // rows, so calling it earlier would reach null fields.
        refreshState();
    }

    /**
     * Inflates with no parent view, so the PopupWindow, not a parent, decides the root's size.
     */
    private View inflateView(int layoutResId, int rootId) {
        return this.inflater.inflate(layoutResId, null);
    }

    /**
     * The sub-page openers share one pattern: build the popup with its header icon and
     * AppConfig.getCurrentConfig(), do nothing when it closes, and forward each command unchanged
     * to dismissListener. Closing a sub-page therefore does not refresh this menu.
     */
    private void openScreenColorSettings() {
        ColorsAndFormatsConfigPopup popup = new ColorsAndFormatsConfigPopup(this.context, "CORES E FORMATOS", this.coresIcon, this.sessionInfo, br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig(), new CommandListener() {
            @Override
            public void onDismiss() { }

            @Override
            public void onCommand(PopupCommand command, Object payload) { PopupConfigMenu.this.dismissListener.onCommand(command, payload); }
        });
        popup.show();
    }

    private void openBotoeiraMenu() {
        ButtonsAndMenuConfigPopup popup = new ButtonsAndMenuConfigPopup(this.context, "BOTOEIRA E MENU", this.botoeiraIcon, br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig(), new CommandListener() {
            @Override
            public void onDismiss() { }

            @Override
            public void onCommand(PopupCommand command, Object payload) { PopupConfigMenu.this.dismissListener.onCommand(command, payload); }
        });
        popup.show();
    }

    /**
     * Opens a file picker rooted at the screen configuration folder that lists only .lyt files and
     * does not select directories.
     */
    private void chooseLayoutFile() {
        FileDialogOptions options = new FileDialogOptions();
        options.startPath = br.com.talverel.storage.StoragePaths.configScreenDir;
        options.mode = 1;
        options.enforceTotemFolder = false;
        options.selectDirectories = false;
        options.extensions = new String[] { ".lyt" };

        FileDialog dialog = new FileDialog(this.context, options);
        dialog.show(this.context, new ResultCallback() {
            @Override
            public void onResult(boolean success, String layoutPath) {
                // On success the picked path is stored and the summary redrawn; a cancel or
                // failure leaves the settings and the row text as they were.
                if (success) {
                    PopupConfigMenu.this.configData.setTextoLevantamento(layoutPath);
                    PopupConfigMenu.this.updateSummary();
                }
            }
        });
    }

    private void openVolume() {
        CaptureDialog popup = new CaptureDialog(this.context, "Som", this.volumeIcon, br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig(), new CommandListener() {
            @Override
            public void onDismiss() { }

            @Override
            public void onCommand(PopupCommand command, Object payload) { PopupConfigMenu.this.dismissListener.onCommand(command, payload); }
        });
        popup.show();
    }

    private void openGps() {
        SpeedSettingsPopup popup = new SpeedSettingsPopup(this.context, "GPS", this.gpsIcon, this.sessionInfo, br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig(), new CommandListener() {
            @Override
            public void onDismiss() { }

            @Override
            public void onCommand(PopupCommand command, Object payload) { PopupConfigMenu.this.dismissListener.onCommand(command, payload); }
        });
        popup.show();
    }

    private void openRoadbook() {
        // Its header icon is fetched again from settingsStore instead of a bitmap cached in a
        // field.
        RoadBookConfigPopup popup = new RoadBookConfigPopup(this.context, "ROAD BOOK - GERAL", this.settingsStore.getMenuGoRef(), this.sessionInfo, br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig(), new CommandListener() {
            @Override
            public void onDismiss() { }

            @Override
            public void onCommand(PopupCommand command, Object payload) { PopupConfigMenu.this.dismissListener.onCommand(command, payload); }
        });
        popup.show();
    }

    private void openOrganizer() {
        OrganizerConfigPopup popup = new OrganizerConfigPopup(this.context, "Organizador", this.settingsStore.getNotepad(), this.sessionInfo, br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig(), new CommandListener() {
            @Override
            public void onDismiss() { }

            @Override
            public void onCommand(PopupCommand command, Object payload) { PopupConfigMenu.this.dismissListener.onCommand(command, payload); }
        });
        popup.show();
    }

    private void openBluetooth() {
        // Replaces any earlier Bluetooth popup in the field, so refreshBluetooth always targets
        // the latest one opened.
        this.bluetoothPopup = new BlueDeviceConfigPopup(this.context, "BLUETOOTH", this.bluetoothIcon, br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig(), new CommandListener() {
            @Override
            public void onDismiss() { }

            @Override
            public void onCommand(PopupCommand command, Object payload) { PopupConfigMenu.this.dismissListener.onCommand(command, payload); }
        });
        this.bluetoothPopup.show();
    }

    private void openOdometer() {
        SensorConfigPopup popup = new SensorConfigPopup(this.context, "AFERI\u00c7\u00c3O HOD\u00d4METRO", this.settingsStore.getMenuTyre(), br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig(), new CommandListener() {
            @Override
            public void onDismiss() { }

            @Override
            public void onCommand(PopupCommand command, Object payload) { PopupConfigMenu.this.dismissListener.onCommand(command, payload); }
        });
        popup.show();
    }

    private void openAdvanced() {
        SystemConfigPopup popup = new SystemConfigPopup(this.context, "USO AVAN\u00c7ADO", this.advancedIcon, this.sessionInfo, br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig(), new CommandListener() {
            @Override
            public void onDismiss() { }

            @Override
            public void onCommand(PopupCommand command, Object payload) {
                // Commands that report getClosesPopup close this menu first, so the owner handles
                // them after the menu has been asked to dismiss; other commands leave it open.
                if (command.getClosesPopup()) {
                    PopupConfigMenu.this.popupWindow.dismiss();
                }
                PopupConfigMenu.this.dismissListener.onCommand(command, payload);
            }
        });
        popup.show();
    }

    private void openScenario() {
        ScenarioConfigPopup popup = new ScenarioConfigPopup(this.context, "CENARIO / CONFIG. EXEMPLO", this.scenarioIcon, this.sessionInfo, br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig(), new CommandListener() {
            @Override
            public void onDismiss() { }

            @Override
            public void onCommand(PopupCommand command, Object payload) {
                // Same close-then-forward order as the advanced page.
                if (command.getClosesPopup()) {
                    PopupConfigMenu.this.popupWindow.dismiss();
                }
                PopupConfigMenu.this.dismissListener.onCommand(command, payload);
            }
        });
        popup.show();
    }

    private void openAlert() {
        ConfigPopup popup = new ConfigPopup(this.context, "ALERTA SONORO", this.alarmIcon, this.sessionInfo, br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig(), new CommandListener() {
            @Override
            public void onDismiss() { }

            @Override
            public void onCommand(PopupCommand command, Object payload) { PopupConfigMenu.this.dismissListener.onCommand(command, payload); }
        });
        popup.show();
    }

    private void openPrecision() {
        AdvancedConfigPopup popup = new AdvancedConfigPopup(this.context, "PRECIS\u00c3O E DIGITA\u00c7\u00c3O", this.settingsStore.getMenuCalibrate(), this.sessionInfo, br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig(), new CommandListener() {
            @Override
            public void onDismiss() { }

            @Override
            public void onCommand(PopupCommand command, Object payload) { PopupConfigMenu.this.dismissListener.onCommand(command, payload); }
        });
        popup.show();
    }

    private void openRbColor() {
        // The extra true flag goes straight to the road book marking popup's constructor.
        RoadBookMarkingConfigPopup popup = new RoadBookMarkingConfigPopup(this.context, "RB - COR E MARCA\u00c7\u00c3O", this.rbColorIcon, this.sessionInfo, true, br.com.talverel.appTotemBase.settings.AppConfig.getCurrentConfig(), new CommandListener() {
            @Override
            public void onDismiss() { }

            @Override
            public void onCommand(PopupCommand command, Object payload) { PopupConfigMenu.this.dismissListener.onCommand(command, payload); }
        });
        popup.show();
    }

    /**
     * Reads the active text from configData every time, so after a file is picked the row shows
     * the base name of whatever getTextoAtivo now returns, after the "Arquivo : " label.
     */
    private void updateSummary() {
        String prefix = "Arquivo : ";
        this.screenLayoutRow.getSummaryText().setText(prefix + FileUtils.baseName(this.configData.getTextoAtivo()));
    }

    /**
     * Sets each dependent row from configData; 0 is View.VISIBLE and 8 is View.GONE, so hidden
     * rows also give up their space.
     */
    private void updateVisibility() {
        updateSummary();
        // The organizer row follows the test type's organizer flag alone.
        if (!this.configData.getTipoProva().isbOrganizador()) {
            this.organizerItem.getLinearMain().setVisibility(8);
        } else {
            this.organizerItem.getLinearMain().setVisibility(0);
        }
        EnumCfg_KernelEqto tag = this.configData.getKernelEquipment();
        // The equipment decides which of the three choice rows show. For example,
        // CTE_KERNEL_HODOM_DIGITAL shows only the odometer row, while both navigator kinds show
        // the odometer and test type rows. A value not listed here leaves the three rows as the
        // previous refresh set them.
        switch (tag) {
            case CTE_KERNEL_DROID_NUMERO:
            case CTE_KERNEL_DROID_ROADBOOK:
                this.dataOriginRow.setVisibility(0);
                this.odometerRow.setVisibility(8);
                this.testTypeRow.setVisibility(8);
                break;
            case CTE_KERNEL_NAVEGADOR_NUMERO:
            case CTE_KERNEL_NAVEGADOR_ROADBOOK:
                this.dataOriginRow.setVisibility(8);
                this.odometerRow.setVisibility(0);
                this.testTypeRow.setVisibility(0);
                break;
            case CTE_KERNEL_HODOM_DIGITAL:
                this.dataOriginRow.setVisibility(8);
                this.odometerRow.setVisibility(0);
                this.testTypeRow.setVisibility(8);
                break;
            case CTE_KERNEL_COMPARADA_NUMERO:
            case CTE_KERNEL_COMPARADA_ROADBOOK:
                this.dataOriginRow.setVisibility(8);
                this.odometerRow.setVisibility(8);
                this.testTypeRow.setVisibility(8);
                break;
        }
        // The file row is hidden first and shown again only for the custom user layout, so every
        // other layout leaves it gone.
        this.screenLayoutRow.setVisibility(8);
        if (this.configData.getLayoutTela().equals(EnumLayoutTela.CTE_LYT_TELA_CUSTOM_USER)) {
            this.screenLayoutRow.setVisibility(0);
        }
    }

    /**
     * Called by row listeners with the row's main layout; it repaints only two rows instead of
     * walking all of them.
     */
    public void highlightLayout(LinearLayout newLayout) {
        if (this.currentLayout != null) {
            // Returns the previously highlighted row to the normal background; currentLayout is
            // null only before the first highlight.
            this.currentLayout.setBackgroundColor(this.popupStyle.getBackgroundColor());
        }
        newLayout.setBackgroundColor(this.popupStyle.getSeparatorColor());
        this.currentLayout = newLayout;
    }

    /**
     * Returns false when the window is null or isShowing throws; the exception is dropped.
     */
    public boolean isPopupShowing() {
        boolean showing = false;
        try {
            if (this.popupWindow != null) {
                showing = this.popupWindow.isShowing();
            }
        } catch (Exception e) {
        }
        return showing;
    }

    /**
     * Does nothing until openBluetooth has run. After that it reapplies settings on the last
     * Bluetooth popup even if that popup is already closed, since the field is never cleared, and
     * shows a gray message if that throws.
     */
    public void refreshBluetooth() {
        try {
            if (this.bluetoothPopup != null) {
                this.bluetoothPopup.applyAll();
            }
        } catch (Exception e) {
            br.com.talverel.dialog.Dialogs.showGrayMessage(this.context, " RefreshPopupBluetooth Falha!", null);
        }
    }

    /**
     * The order matters. showAll first undoes earlier hiding by the binder, updateVisibility then
     * applies the equipment, test type and layout rules, and hideUnavailable runs after it, so the
     * binder's choice wins for the rows it manages. onRefresh comes last.
     */
    public void refreshState() {
        this.rowBinder.showAll();
        updateVisibility();
        this.rowBinder.hideUnavailable();
        this.rowBinder.onRefresh();
    }

    public void show() {
        // Focus, plus touch-mode focus on the content view, lets that view receive the back key
        // through the listener below.
        this.popupWindow.setFocusable(true);
        this.popupWindow.getContentView().setFocusableInTouchMode(true);
        this.popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // back key, first press only
                if (keyCode == 4 && event.getRepeatCount() == 0 && event.getAction() == 0) {
                    // keyCode 4 is KEYCODE_BACK and action 0 is ACTION_DOWN. The key-up and
                    // repeats fall through and return false, while the handled press returns true
                    // so nothing else acts on it.
                    br.com.talverel.sound.SoundController.playFeedback(br.com.talverel.sound.FeedbackEvent.opTecCancelar);
                    PopupConfigMenu.this.popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        // Gravity 0 with zero offsets places the full-screen window at the top-left of the
        // display.
        this.popupWindow.showAtLocation(this.rootView, 0, 0, 0);
    }
}
