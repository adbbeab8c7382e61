package br.com.talverel.activityTelas;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import br.com.talverel.VwCustom.SwipeDirection;
import br.com.talverel.VwCustom.SwipeListener;
import br.com.talverel.appTotemBase.n.GestureType;
import br.com.talverel.ax.OperationMode;
import br.com.talverel.ax.navigation.NavigationController;
import br.com.talverel.ax.navigation.NavigationListener;
import br.com.talverel.ax.paint.PaintCallback;
import br.com.talverel.ax.paint.PaintToolbar;
import br.com.talverel.appTotemBase.layout.LayoutBuilder;
import br.com.talverel.appTotemBase.layout.MainScreenLayout;
import br.com.talverel.appTotemBase.layout.RectSet;
import br.com.talverel.appTotemBase.layout.DisplayUpdater;
import br.com.talverel.timeformat.FormatOptions;
import br.com.talverel.timeformat.KmFormatter;
import br.com.talverel.appTotemBase.comm.SnsSettings;
import br.com.talverel.appTotemBase.comm.Telemetry;
import br.com.talverel.appTotemBase.bloqTela.LockScreenController;
import br.com.talverel.appTotemBase.bloqTela.LockScreenListener;
import br.com.talverel.appTotemBase.bloqTela.UnlockListener;
import br.com.talverel.appTotemBase.bloqTela.SlideToUnlockView;
import br.com.talverel.appTotemBase.headset.HeadsetEvent;
import br.com.talverel.appTotemBase.headset.HeadsetKeyHandler;
import br.com.talverel.appTotemBase.headset.HeadsetListener;
import br.com.talverel.appTotemBase.n.BitmapCache;
import br.com.talverel.appTotemBase.powermonitor.AlarmEvent;
import br.com.talverel.appTotemBase.powermonitor.AlarmListener;
import br.com.talverel.appTotemBase.powermonitor.AlarmManager;
import br.com.talverel.appTotemBase.powermonitor.ChargeLevel;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.calibration.CalibrationState;
import br.com.talverel.blackbox.BlackBoxController;
import br.com.talverel.appTotemBase.calibration.FareCalculator;
import br.com.talverel.appTotemBase.comm.PayloadType;
import br.com.talverel.appTotemBase.tools.RecalcOrigin;
import br.com.talverel.blackbox.TimeLimit;
import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.appTotemBase.tools.AutoTimeHelper;
import br.com.talverel.appTotemBase.tools.ClockStateListener;
import br.com.talverel.appTotemBase.tools.SoftMenuLayout;
import br.com.talverel.ax.audio.AudioRecorder;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.blackbox.BlackBoxStatus;
import br.com.talverel.blackbox.ScreenCallback;
import br.com.talverel.bluetooth.BluetoothStateListener;
import br.com.talverel.bluetooth2.CommandOrigin;
import br.com.talverel.bluetooth2.Flags;
import br.com.talverel.device2.LabelPair;
import br.com.talverel.gps.OdometerSource;
import br.com.talverel.log.LogKmListener;
import br.com.talverel.log.LogKmSession;
import br.com.talverel.popup.PopupCommand;
import br.com.talverel.retry.RetryResult;
import br.com.talverel.roadbook.model.BotType;
import br.com.talverel.roadbook.model.ClickContext;
import br.com.talverel.log.LogKmType;
import br.com.talverel.log.OdometerRecord;
import br.com.talverel.roadbook.model.TouchState;
import br.com.talverel.bluetooth.BluetoothStateMonitor;
import br.com.talverel.dashboard.DashboardField;
import br.com.talverel.dashboard.FieldLayoutEditor;
import br.com.talverel.dashboard.FieldListener;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.dialog.EntradaListener;
import br.com.talverel.appTotemBase.popup.FunctionId;
import br.com.talverel.popup.CommandListener;
import br.com.talverel.popup.PopupConfigMenu;
import br.com.talverel.appTotemBase.loader.LoadListener;
import br.com.talverel.appTotemBase.loader.RoadBookLoader;
import br.com.talverel.ax.SettingsLoader;
import br.com.talverel.roadbook.FileGroup;
import br.com.talverel.appTotemBase.tools.FileNames;
import br.com.talverel.appTotemBase.tools.RoleUtils;
import br.com.talverel.library.RoadbookDatabase;
import br.com.talverel.library.ImageCallback;
import br.com.talverel.library.ReferenciaAdapter;
import br.com.talverel.library.RoadBookRowAdapter;
import br.com.talverel.library.RouteFix;
import br.com.talverel.library.TripMath;
import br.com.talverel.library.OrgProtectionMessage;
import br.com.talverel.protecao.OrgCallback;
import br.com.talverel.protecao.OrgOriginMode;
import br.com.talverel.protecao.OrgProtection;
import br.com.talverel.ax.audio.AudioError;
import br.com.talverel.ax.sound.SoundRequest;
import br.com.talverel.cteIniFile.EnumCapturaMaozinhaClickOuLong;
import br.com.talverel.library.CursorReader;
import br.com.talverel.library.ItemCallback;
import br.com.talverel.library.LibraryDatabase;
import br.com.talverel.library.TileItem;
import br.com.talverel.library.TripEditor;
import br.com.talverel.appTotemBase.popup.CurecaSelectPopup;
import br.com.talverel.appTotemBase.popup.CursorListener;
import br.com.talverel.appTotemBase.popup.EnterExitListener;
import br.com.talverel.appTotemBase.popup.ReadyListener;
import br.com.talverel.appTotemBase.popup.ReferenceNamePopup;
import br.com.talverel.appTotemBase.popup.TulipaEditorAction;
import br.com.talverel.appTotemBase.popup.TulipaEditorPopup;
import br.com.talverel.appTotemBase.popup.TulipaPopup;
import br.com.talverel.bitmaps.BitmapUtils;
import android.database.Cursor;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.validation.ErrorCollector;
import br.com.talverel.layout.ScreenLayouts;
import br.com.talverel.libfonts.FontLoader;
import br.com.talverel.libfonts.ResourceFiles;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.SoundController;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;
import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.appTotemBase.config.ClockOperation;
import br.com.talverel.appTotemBase.config.MenuConfig;
import br.com.talverel.appTotemBase.n.EditorState;
import br.com.talverel.appTotemBase.n.MenuId;
import br.com.talverel.appTotemBase.popup.CaptureDialog;
import br.com.talverel.appTotemBase.popup.ClockAdjustPopup;
import br.com.talverel.appTotemBase.popup.StatisticsPopup;
import br.com.talverel.appTotemBase.popup.TrackListener;
import br.com.talverel.appTotemBase.view.ValidityChecks;
import br.com.talverel.cteIniFile.EnumMenuConfiguravelItem;
import br.com.talverel.cteIniFile.EnumMenuTamanho;
import br.com.talverel.display.EdicaoListener;
import br.com.talverel.display.NumericEditor;
import br.com.talverel.menu.DismissSource;
import br.com.talverel.menu.MenuItemStyle;
import br.com.talverel.menu.MenuListener;
import br.com.talverel.menu.SubMenuLayout;
import br.com.talverel.menu.SubMenuPopup;
import br.com.talverel.ui2.ButtonDrawables;
import br.com.talverel.ui2.ImageEntry;
import br.com.talverel.widgets.ClickOrigin;
import android.app.AlertDialog;
import br.com.talverel.Sdl.HitTester;
import br.com.talverel.Sdl.SelectionConfig;
import br.com.talverel.Sdl.SelectionListener;
import br.com.talverel.Sdl.SelectionState;
import br.com.talverel.appTotemBase.config.ConfigRestore;
import br.com.talverel.appTotemBase.filepicker.FileDialog;
import br.com.talverel.appTotemBase.filepicker.FileDialogOptions;
import br.com.talverel.appTotemBase.odometer.AferFactor;
import br.com.talverel.appTotemBase.odometer.AferKind;
import br.com.talverel.appTotemBase.odometer.DigitalSource;
import br.com.talverel.appTotemBase.popup.AutoWPopup;
import br.com.talverel.appTotemBase.popup.BlueBoxAutoTestePopup;
import br.com.talverel.appTotemBase.popup.DistanceListener;
import br.com.talverel.appTotemBase.calibration.AferMath;
import br.com.talverel.roadbook.adapter.AdapterItem;
import br.com.talverel.roadbook.model.SnsMode;
import br.com.talverel.appTotemBase.popup.Marker;
import br.com.talverel.appTotemBase.popup.TrechoListPopup;
import br.com.talverel.cteIniFile.EnumMenuOutrasFuncoes;
import br.com.talverel.log.KmLogEntry;
import br.com.talverel.log.LogExporter;
import br.com.talverel.log.ProgressListener;
import br.com.talverel.log.TnavLogEntry;
import br.com.talverel.wifi2.ViewCallbacks;
import br.com.talverel.wifi2.WifiPopup;

/** The app's start: the main road-book screen. */
public class MainActivity extends Activity {

    public static MainActivity instance;
    // ---- Bluetooth box and race status (device): the black box and the odometer read these ----
    /** The black box: Bluetooth sensor box, GPS and simulator odometers (AferFactor, SensorConfigPopup). */
    public static BlackBoxController sensorBlue, appCore;
    /** The printer chosen on the Bluetooth page, on its own link; the Blue Box self test prints its report there. */
    public br.com.talverel.bluetooth2.BlueController printer;
    private final CalibrationState raceStatus = new CalibrationState();
    public CalibrationState getRaceStatus() { return raceStatus; }
    public static boolean isReady = false;
    /** Records and plays the voice kept for each road-book reference. */
    public static AudioRecorder recordedVoicePlayer;

    // ---- road book (roadbook) ----
    /** Opens the road book at start; TrechoListPopup reads it. */
    public static RoadBookLoader M;
    /** The organizer's editable road book and the lines where its odometer goes back. */
    public static RoadbookDatabase tripDb;
    public final ErrorCollector roadBookErrors = new ErrorCollector(this);
    private final LoadListener roadBookListener = new LoadListener() {
        @Override public void showLoading() { }
        @Override public void showError(String mensagem) {
            // the password check calls this from its timer thread
            runOnUiThread(() -> Dialogs.showYellowMessage(MainActivity.this, mensagem, null));
        }
        @Override public void showStatus(String status, boolean lightEscuro) { }
        @Override public void setNavigationEnabled(boolean habilitado) { }
        @Override public void onCancel() { }
        @Override public void resetProgress() { }
        @Override public void onLoadSuccess() {
            // the km and TNav logs of the road book just opened start recording
            kmLog.open(FileNames.baseName);
            kmLog.setEnabled(false);
            // a load after start replaces the road book's lists
            if (screen != null)
                showReferences();
        }
    };
    private final ImageCallback referenceImages = new ImageCallback() {
        @Override public void onProgress(int percent) { }
        @Override public void onImageLoaded(int token, int imageId, Bitmap image) { }
    };
    /** Km log (.lk2) and TNav log (.lnv) of the open road book; the black box writes its samples here. */
    public final LogKmSession kmLog = new LogKmSession(new LogKmListener() {
        @Override public void onLog(String message) { }
        @Override public void onError(String errText) { }
    });

    // ---- main screen (views) ----
    /** The icon set of the menus and road-book rows. */
    public static BitmapCache icons;
    public MainScreenLayout screen;
    /** The field rects; the layout editor's items hold these same Rect objects. */
    public final RectSet screenRects = new RectSet();
    public FieldLayoutEditor fieldEditor;
    public SoftMenuLayout softMenu;
    /** Reference navigation modes (pointer, where am I, voice marking) and their exit countdown. */
    public NavigationController nav;
    private final NavigationListener navigationListener = new NavigationListener() {
        // The exit label ("Voltar 5s") shows while a mode other than navigation runs
        @Override public void showText(String text) { screen.txtSair.setText(text); }
        @Override public void showStatus(final String text) { runOnUiThread(() -> screen.txtSair.setText(text)); }
        // entering or moving the pointer, and back to navigation: the list follows
        @Override public void hideNavigation() { screen.txtSair.setVisibility(View.VISIBLE); followNavigation(); }
        @Override public void showNavigation() { runOnUiThread(() -> { screen.txtSair.setVisibility(View.GONE); followNavigation(); }); }
        // leaving a mode: the marking drawn on the last reference is saved
        @Override public void hideVoicePanel() { runOnUiThread(() -> PaintToolbar.closePaintPanel(nav.getVoiceIndex())); }
        @Override public void hidePanels() { }
        @Override public void showLabel(String text) { }
        @Override public void showPointerPanel() { }
        @Override public void onStateChanged(OperationMode newState) { runOnUiThread(() -> screen.listLocked.invalidateViews()); }
        @Override public void resetCounters() { }
        @Override public void refreshRef() { }
        @Override public void onExitTimeout() { }
    };
    private final FieldListener fieldListener = new FieldListener() {
        @Override
        public void setFieldRect(DashboardField field, Rect pos) { }

        @Override
        public void refresh() { screen.panelTop.invalidate(); }
    };

    // ---- config menu and clock popup (popups) ----
    /** Backgrounds of the clock popup's aging and captured-time buttons; ClockAdjustPopup reads them. */
    public static Drawable agingButtonBackground, captureButtonBackground;
    /** The configuration menu last opened. */
    public PopupConfigMenu configMenu;
    /** Saves the settings when the menu closes; loads or saves the example configs and hands Bluetooth commands on. */
    private final CommandListener configListener = new CommandListener() {
        @Override
        public void onDismiss() {
            AppConfig.saveConfig("Menu Configuracao");
            applyFonts(AppConfig.getCurrentConfig());
            setRequestedOrientation(AppConfig.getCurrentConfig().getTelaOrientacao().getiIntScreenOrientationValue());
            // the odometer origin, the simulator and the screen lock take effect now
            AutoTimeHelper.ensureAutoTimeState(sensorBlue);
            sensorBlue.setSimulatorMode(true);
            lockScreen.reloadSettings();
        }

        @Override
        public void onCommand(PopupCommand cmd, Object param) {
            switch (cmd) {
                case CTE_CMD_IMPORTAR_CONFIG_EXEMPLO:
                    AppConfig.loadConfigFrom(MainActivity.this, "Importar config exemplo", (String) param);
                    AppConfig.saveConfig("Importar config exemplo");
                    break;
                case CTE_CMD_SALVAR_CONFIG_COMO_EXEMPLO_FECHAR_TODAS_CONFIG:
                    Dialogs.showInput(MainActivity.this, "Nome da config. exemplo", new EntradaListener() {
                        @Override
                        public void onInput(String nome) {
                            AppConfig.saveConfigTo("Salvar config exemplo", StoragePaths.cfgExampleDir + "/" + nome + ".ini");
                        }

                        @Override
                        public void onCancel() { }
                    });
                    break;
                default:
                    // the Bluetooth page: a device chosen, or a restart asked
                    onDeviceCommand(cmd, param);
                    break;
            }
        }
    };

    /** Menu function CTE_FUNCAO_ID_CONFIGURACAO_NEW: opens the configuration menu. */
    public void openConfigMenu() {
        configMenu = new PopupConfigMenu(this, FunctionId.CTE_FUNCAO_ID_CONFIGURACAO_NEW.getLabel(), icons, null,
                AppConfig.getCurrentConfig(), configListener);
        configMenu.show();
    }

    // ---- function menus (menus): soft-menu button, box keys and back key ----
    /** The function menu and the keypad last opened; back closes them (ValidityChecks). */
    public SubMenuPopup menu;
    public NumericEditor keypad;
    public StatisticsPopup statistics;
    public ClockAdjustPopup clock;
    public CaptureDialog timeEntry;
    private ButtonDrawables menuButtons;
    private final MenuListener menuListener = new MenuListener() {
        @Override
        public void onItemSelected(int cell, int code, ClickOrigin origin, Object fatherMenu) {
            runFunction(FunctionId.fromCode(code), origin);
        }

        @Override
        public void onDismissed(DismissSource reason) { }
    };

    /** What each function (FunctionId) does; a function with no action in the app does nothing. */
    public void runFunction(FunctionId function, ClickOrigin origin) {
        ScreenSettings config = AppConfig.getCurrentConfig();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // the keypad the clock, start-time and self-test popups are handed
        if (keypad == null)
            keypad = new NumericEditor(this, dm, "Editor Main");
        switch (function) {
            case CTE_FUNCAO_ID_MENU_NAVEGACAO: showMenu(MenuId.CTE_MENU_ID_NAVEGACAO, function, config.getItemGroupC()); break;
            case CTE_FUNCAO_ID_MENU_AUXILIAR: showMenu(MenuId.CTE_MENU_ID_AUXILIAR, function, config.getItemGroupD()); break;
            case CTE_FUNCAO_ID_MENU_PERSONALIZADO: showMenu(MenuId.CTE_MENU_ID_PERSONALISADAO, function, config.getItemGroupA()); break;
            case CTE_FUNCAO_ID_MENU_FLUTUANTE: showMenu(MenuId.CTE_MENU_ID_FLUTUANTE, function, config.getItemGroupB()); break;
            // Direct menus: the box's + fires the first button, AUX the second, - the third
            case CTE_FUNCAO_ID_MENU_BOTOEIRA_COM_ESC:
                showMenu(MenuId.CTE_MENU_ID_ACIONAMENTO_DIRETO_COM_ESCx, function, SubMenuLayout.CTE_SUB_MENU_TRES_POSICOES_VERTICAL_ACIONAMENTO_DIRETO,
                        0.5f, -1, FunctionId.CTE_FUNCAO_ID_REF_ONDE_ESTOU_VIDRO, FunctionId.CTE_FUNCAO_ID_KM_REGRESSIVO, FunctionId.CTE_FUNCAO_ID_ESC);
                break;
            case CTE_FUNCAO_ID_AUTOLAP_INICIAR_ESPERA_ABRIR_MENU_FIXO_AUTO_LAP:
                showMenu(MenuId.CTE_MENU_ID_ACIONAMENTO_DIRETO_COM_AUTO_LAPx, function, SubMenuLayout.CTE_SUB_MENU_TRES_POSICOES_VERTICAL_ACIONAMENTO_DIRETO,
                        0.5f, -1, FunctionId.CTE_FUNCAO_ID_AUTOLAP_INICIAR_ESPERA_TIPO_EDI_WAIT_NORMAL,
                        FunctionId.CTE_FUNCAO_ID_REF_ONDE_ESTOU_VIDRO, FunctionId.CTE_FUNCAO_ID_KM_REGRESSIVO);
                break;
            case CTE_FUNCAO_ID_CONFIGURACAO_NEW: openConfigMenu(); break;
            case CTE_FUNCAO_ID_REF_ONDE_ESTOU_VIDRO: nav.startOnRef(); break;
            // the box's +/- move the pointer; the pointed row's button chooses or calibrates on it
            case CTE_FUNCAO_ID_REF_APONTA_BOTOEIRAx: nav.startPointerMode(null); break;
            case CTE_FUNCAO_ID_AFERE_VISUAL_VIDROx: nav.startSelection(kmLog.getUltimoPontoFisico()); break;
            case CTE_FUNCAO_ID_AFERE_VISUAL_APONTA_BOTOEIRAx: nav.selectPointerRef(kmLog.getUltimoPontoFisico()); break;
            case CTE_FUNCAO_ID_MENU_INC_REF_DA_VEZ:
            case CTE_FUNCAO_ID_MENU_DEC_REF_DA_VEZ:
                int ref = nav.getCurrentRef() + (function == FunctionId.CTE_FUNCAO_ID_MENU_INC_REF_DA_VEZ ? 1 : -1);
                if (RoadbookApi.isValidSegment(ref))
                    nav.trySetRef(ref);
                followNavigation();
                break;
            case CTE_FUNCAO_ID_INC_HODOM: stepOdometer(true, origin); break;
            case CTE_FUNCAO_ID_DEC_HODOM: stepOdometer(false, origin); break;
            case CTE_FUNCAO_ID_ZERAR_KM_CLICK:
            case CTE_FUNCAO_ID_ZERAR_KM_LONG:
                setOdometer(0, LogKmType.CTE_KM_LOG_ZERAR_KM, CommandOrigin.CTE_CMD_FROM_ZERAR_KM_FROM_MENU_VIDRO, origin);
                break;
            case CTE_FUNCAO_ID_MENU_W_MAGICO:
                kmLog.computeAverage(0, function.getLabel());
                autoW = new AutoWPopup(this, dm, new PaintStyle(), config.getOrigemHodom().getOpTipoAfericao(), kmLog);
                autoW.show(dm, new PaintStyle(), autoWListener);
                break;
            case CTE_FUNCAO_ID_MARCACAO: nav.startVoiceMark(); PaintToolbar.showPaintBar(); followNavigation(); break;
            case CTE_FUNCAO_ID_KM_REGRESSIVO:
                // a second press ends the countdown
                if (sensorBlue.isRegressivoActive())
                    sensorBlue.endKmRegressivo(origin);
                else
                    sensorBlue.startKmRegressivo(origin, br.com.talverel.bluetooth2.CommandOrigin.CTE_CMD_FROM_KM_REGRESSIVO_FROM_VIDRO);
                break;
            case CTE_FUNCAO_ID_IR_PARA_REF:
                keypad.open(nav.getCurrentRef(), "9999", ScreenLayouts.buildNumberEditor(this, dm, function.getLabel()),
                        EditorState.CTE_EDITOR_IR_REF.getId(), new EdicaoListener() {
                            @Override
                            public void onConfirm(int ref, ClickOrigin o, Object tag) {
                                if (RoadbookApi.isValidSegment(ref)) {
                                    setOdometer(RoadbookApi.getSegment(ref).getDistance(), LogKmType.CTE_KM_LOG_IR_REF, CommandOrigin.CTE_CMD_FROM_IrParaRef, origin);
                                    nav.trySetRef(ref);
                                    followNavigation();
                                }
                            }
                        });
                break;
            case CTE_FUNCAO_ID_RELOGIO:
            case CTE_FUNCAO_ID_CALIBRAR_DROID_CLOC:
                clock = new ClockAdjustPopup(this, dm);
                clock.open(dm, function == FunctionId.CTE_FUNCAO_ID_RELOGIO ? ClockOperation.OP_RELOGIO_SINCRONIZAR
                                : ClockOperation.OP_RELOGIO_CALIBRAR, new CaptureDialog(this, dm, new PaintStyle(), menuButtons),
                        false, null, screen, menuButtons, keypad, clockListener);
                break;
            case CTE_FUNCAO_ID_HORA_LARGADA:
                timeEntry = new CaptureDialog(this, dm, new PaintStyle(), menuButtons);
                timeEntry.show(this, dm, function.getLabel(), br.com.talverel.util.TimeConvert.toDuration(config.getStartTime(), false),
                        false, keypad, false, false, true, "OK", false, "", "", startTimeListener);
                break;
            case CTE_FUNCAO_ID_LARGADA_MANUAL:
                br.com.talverel.appTotemBase.popup.LargadaManualPopup.show(this, dm, new br.com.talverel.appTotemBase.popup.ActionListener() {
                    // the start is now
                    @Override public void onConfirmed() {
                        getRaceStatus().getTimer().setStartTime(br.com.talverel.util.TimeCodec.toTimeCode(java.util.Calendar.getInstance()));
                    }
                    @Override public void onCancelled() { }
                });
                break;
            case CTE_FUNCAO_ID_ESTATISTICA:
                statistics = new StatisticsPopup(this, dm);
                statistics.show(dm, new PaintStyle(), "", null);
                break;
            case CTE_FUNCAO_ID_FECHAR_APP: finish(); break;
            // The other-functions list: a click runs that entry's function
            case CTE_FUNCAO_ID_OUTRAS_FUNCOES:
                new AlertDialog.Builder(this).setTitle(function.getLabel()).setItems(EnumMenuOutrasFuncoes.getItems(),
                        (d, which) -> runFunction(EnumMenuOutrasFuncoes.values()[which].getOpFuncaoID(), origin)).show();
                break;
            case CTE_FUNCAO_ID_CRIAR_ALTERAR_LAYOUT: editScreenLayout(config); break;
            case CTE_FUNCAO_ID_ABRIR_ARQUIVO: chooseRoadBook(); break;
            case CTE_FUNCAO_ID_WIFITOTEM: new WifiPopup(this).show(dm, wifiCallbacks); break;
            case CTE_FUNCAO_ID_AUTO_TESTE:
                autoTest = new BlueBoxAutoTestePopup(this, dm, sensorBlue, keypad, printer, new PaintStyle());
                autoTest.mostrar(dm, new PaintStyle(), screen, autoTestListener);
                break;
            // Typed odometer factor: the box's W, else the GPS factor (the simulator's too)
            case CTE_FUNCAO_ID_AFERE:
                afer = new AferFactor(this, dm, sensorBlue.getAferBaseValue(), sensorBlue.getAferBaseValue(), 0.0,
                        config.getAferSettings(), DigitalSource.CTE_DIG_KM_GPS, null);
                afer.openEditor(!sensorBlue.isBlueSensorOrigin() ? AferKind.CTE_AFER_KM_GPS : config.isSensorBActive()
                        ? AferKind.CTE_AFER_KM_SENSORBLUE_B : AferKind.CTE_AFER_KM_SENSORBLUE_A, afer::applyValue);
                break;
            case CTE_FUNCAO_ID_EXPORTAR_LOG: exportLogs(); break;
            case CTE_FUNCAO_ID_LISTA_TRCS_CONFERENCIA: new TrechoListPopup().showTrechoList(this, new Marker() { }); break;
            case CTE_FUNCAO_ID_RESTAURAR_CONFIG_FABRICA: ConfigRestore.confirmRestoreFactory(this, () -> { }); break;
            default: if (function.getCode() >= 50000) runOrgFunction(function); break;
        }
    }

    /**
     * Menu function 456, the layout editor over the main screen: a field picked in the list is placed,
     * a touch picks a shown one and drags move or resize it (SelectionBoxView); back saves the .lyt and closes it.
     */
    private void editScreenLayout(ScreenSettings config) {
        fieldEditor.setLayoutName(config.getTextoAtivo());
        fieldEditor.loadLayout(ScreenLayouts.screenRect, config.getTextoAtivo());
        showLayoutFields();
        screen.roadbookView.setListener(layoutSelection);
        CharSequence[] labels = new CharSequence[DashboardField.values().length];
        for (DashboardField field : DashboardField.values())
            labels[field.ordinal()] = field.getLabel();
        new AlertDialog.Builder(this).setTitle(FunctionId.CTE_FUNCAO_ID_CRIAR_ALTERAR_LAYOUT.getLabel()).setItems(labels, (d, which) -> {
            // a field not yet on the screen starts at the middle of it
            Rect s = ScreenLayouts.screenRect, bounds = fieldEditor.getFields().get(which).getBounds();
            fieldEditor.placeField(!RectUtils.isEmpty(bounds) ? new Rect(bounds) : new Rect(s.centerX() - s.width() / 4,
                    s.centerY() - s.height() / 4, s.centerX() + s.width() / 4, s.centerY() + s.height() / 4), which);
        }).show();
    }

    /** The layout editor's touches: a press picks the field under it, a drag moves or resizes the picked one. */
    private final SelectionListener layoutSelection = new SelectionListener() {
        @Override
        public void onPress(int x, int y, SelectionConfig cfg, SelectionState selected) {
            SelectionState hit = HitTester.findClickTarget(fieldEditor.getFields(), fieldEditor.getFields(), x, y, cfg, selected.getFormField());
            if (hit.getFormField() != null) {
                fieldEditor.selectField(hit.getFormField().getIndex());
                screen.roadbookView.select(fieldEditor.getFields().get(hit.getFormField().getIndex()).getBounds(), hit);
            }
        }

        @Override
        public void onRectChanged(Rect selection, SelectionState selected) { fieldEditor.applyRect(selection, selected.getFormField()); }
    };

    /** Menu function 403: a road book picked (copied into the Totem folder when elsewhere) opens as at start. */
    private void chooseRoadBook() {
        FileDialogOptions options = new FileDialogOptions();
        options.startPath = StoragePaths.totemDir;
        options.mode = 1;
        options.enforceTotemFolder = true;
        options.selectDirectories = false;
        options.extensions = new String[] { ".bin", ".nbp", ".pmm", ".sit", ".tot", ".txt", ".vaz" };
        new FileDialog(this, options).show(this, (success, path) -> {
            if (!success) return;
            AppConfig.getCurrentConfig().setRoadBookFile(path);
            AppConfig.saveConfig("Abrir Arquivo");
            M.openGroup(FileGroup.fromFileName(path), true);
        });
    }

    /** Menu function 457: the km and TNav logs of the open road book as CSV files in LogsHistoricos. */
    private void exportLogs() {
        String dir = StoragePaths.historyLogsDir + "/";
        new LogExporter(kmLog, new java.io.File(dir + FileNames.kmExcelLog), new java.io.File(dir + FileNames.kmSheetLog),
                KmLogEntry.fieldTemplate(false, kmLog.getVersion()), new java.io.File(dir + FileNames.tnavExcelLog),
                new java.io.File(dir + FileNames.tnavSheetLog), TnavLogEntry.fieldTemplate(false), new ProgressListener() {
                    @Override public void onMessage(String message) { showDeviceText(message); }
                    @Override public void onDone() { }
                }).start();
    }

    /** The Wi-Fi download popup; its diagnostic button opens the system's Wi-Fi settings. */
    private final ViewCallbacks wifiCallbacks = new ViewCallbacks() {
        @Override public void onStart() { }
        @Override public void onMessage(String vNomeRoadb) { }
        @Override public void onStop() { }
        @Override public void onPause() { startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)); }
        @Override public void onResume() { }
        @Override public void onError() { }
    };

    /** The Blue Box self test: a box chosen there connects; its offer to close the app closes it. */
    public BlueBoxAutoTestePopup autoTest;
    private final br.com.talverel.appTotemBase.popup.MenuListener autoTestListener = new br.com.talverel.appTotemBase.popup.MenuListener() {
        @Override public void begin() { }
        @Override public void onOpen() { }
        @Override public void onDestroy() { }
        @Override public void hide() { }
        @Override public void onClose() { finish(); }
        @Override public void show() { }
        @Override public void onEvent(PopupCommand pc, Object extra) { onDeviceCommand(pc, extra); }
        @Override public void onStep(int total) { }
        @Override public void onClick(BotType bt) { }
    };

    /** The start time typed (hundredths of a second) is stored and saved. */
    private final br.com.talverel.appTotemBase.popup.TimeListener startTimeListener = new br.com.talverel.appTotemBase.popup.TimeListener() {
        @Override public void onConfirm(int time, boolean all, boolean zeroSeconds, java.util.Calendar at) {
            getRaceStatus().getTimer().setStartTime(time);
        }
        @Override public void onDismiss() { }
        @Override public void onValueChanged(int time) { }
        @Override public void onShow() { }
        @Override public void onCancel() { }
    };

    /** The clock popup: the typed time of day sets the clock's offset, IR LARGADA opens the start time, closing saves. */
    private final TrackListener clockListener = new TrackListener() {
        @Override public void onSoundToggled() { }
        @Override public void onTriggerHour(int dir) { }
        @Override public void onOpened(ClockOperation op) { }
        @Override public void onFineAdjustUp(ClockOperation op) { }
        @Override public void onConfirmClock(ClockOperation op, boolean force) {
            clock.startManualSync(FunctionId.CTE_FUNCAO_ID_RELOGIO.getLabel(), br.com.talverel.util.TimeConvert.toDuration(
                    br.com.talverel.util.TimeCodec.toTimeCode(java.util.Calendar.getInstance()), false), menuButtons, true);
        }
        @Override public void onCoarseStep(String text) { }
        @Override public void onFineStep(String text) { }
        @Override public void onManualSync(ClockOperation op, int time, boolean all, java.util.Calendar at) {
            // the offset is the typed time less the tablet's time when it was confirmed (at: only a captured confirm)
            getRaceStatus().getTimer().setBaseOffset(br.com.talverel.util.TimeCodec.toTimeCode(at != null ? at : java.util.Calendar.getInstance()));
            getRaceStatus().getTimer().applyOffset(time);
        }
        @Override public void onCaptureClicked() { }
        @Override public void onAgingClicked() { }
        @Override public void onCapturedTimeClicked() { }
        @Override public void onCaptureDialogAction() { }
        @Override public void onGoToStart() { runFunction(FunctionId.CTE_FUNCAO_ID_HORA_LARGADA, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO); }
        @Override public void onDismissed(ClockOperation op, int offset) { AppConfig.saveConfig("Relogio"); }
        @Override public void onFineAdjustDown(ClockOperation op) { }
    };

    /** The typed odometer factor (410); back closes its keypad. */
    public AferFactor afer;
    /** W Mágico (429): the average W of the km log's legs, applied when chosen. */
    public AutoWPopup autoW;
    private final DistanceListener autoWListener = new DistanceListener() {
        @Override public void onOpened() { }
        @Override public void onDistance(double w) {
            sensorBlue.applyAfericao(w, AppConfig.getCurrentConfig().isSensorBActive(), SnsMode.CTE_SNS_NAO_ATIVO_CALCULA_PROPORCIONAL);
        }
        @Override public void onConfirmed() { }
        @Override public void onCancelled() { }
    };

    /** The odometer one step up or down: the box's +/- keys and functions 430/431. */
    private void stepOdometer(boolean increase, ClickOrigin origin) {
        ClickContext cp = new ClickContext();
        sensorBlue.fillHodometerState(cp.getNav());
        cp.setOrigin(origin);
        sensorBlue.changeKm(increase, cp);
        if (!sensorBlue.isBlueSensorOrigin()) // the box's next reading brings its new odometer
            recalcNavigation(RecalcOrigin.CTE_ORIGEM_RECALC_DADOS_GPS_DADOS_SIMULADOR);
    }

    /**
     * Where am I (a row's "ESTOU AQUI"), go to reference (414) and zero (415/449): the odometer of the source in use
     * goes to km metres, an exact point of the km log. The box is sent its SetKm; GPS and the simulator take it at once.
     */
    private void setOdometer(int km, LogKmType type, CommandOrigin command, ClickOrigin origin) {
        ClickContext cp = new ClickContext();
        sensorBlue.fillHodometerState(cp.getNav());
        cp.setOrigin(origin);
        OdometerRecord point = new OdometerRecord(type);
        point.setKmValue(km);
        point.setCalibration(cp);
        if (sensorBlue.isBlueSensorOrigin()) {
            kmLog.applySample(point, false);
            kmLog.addSampleWithMessage(point, type.name());
            sensorBlue.sendSetKm(km, command);
        } else {
            sensorBlue.applyRecord(point, command, false);
            recalcNavigation(RecalcOrigin.CTE_ORIGEM_RECALC_DADOS_GPS_DADOS_SIMULADOR);
        }
    }

    /** The list shows from the row the navigation puts on top: the current reference on its line, the pointer, or the marked reference, framed. */
    private void followNavigation() {
        OperationMode mode = nav.getState();
        if (screen.listLocked.getAdapter() instanceof ReferenciaAdapter)
            ((ReferenciaAdapter) screen.listLocked.getAdapter()).setVoiceIndex(nav.getVoiceIndex());
        screen.listLocked.setSelection(mode == OperationMode.NAVEGACAO ? nav.getRefCount()
                : mode == OperationMode.MARCACAO_SELECAO_VOZ ? nav.getVoiceOffset() : nav.getPointerOffset());
        screen.listLocked.invalidateViews();
    }

    /** A menu the user sets up (MenuConfig); slot n is button n, as the config page numbers them. */
    private void showMenu(MenuId id, FunctionId title, MenuConfig cfg) {
        EnumMenuConfiguravelItem[] slots = { cfg.menuItemSlot1, cfg.menuItemSlot2, cfg.menuItemSlot3, cfg.menuItemSlot4,
                cfg.menuItemSlot5, cfg.menuItemSlot6, cfg.menuItemSlot7, cfg.menuItemSlot8, cfg.menuItemSlot9, cfg.menuItemSlot10 };
        FunctionId[] functions = new FunctionId[cfg.menuItemCount.getiQtdeOpcoes()];
        for (int i = 0; i < functions.length; i++)
            functions[i] = slots[i].getOpFuncaoID();
        // whole screen, half of it, or just the rows of buttons
        float height = cfg.menuSize == EnumMenuTamanho.CTE_MENU_TAMANHO_TELA_INTEIRA ? 1f
                : cfg.menuSize == EnumMenuTamanho.CTE_MENU_TAMANHO_TELA_METADE ? 0.5f : 0.2f * cfg.menuItemCount.getiQtdeLinhas();
        showMenu(id, title, cfg.menuItemCount.getOpTipoSubMenu(), height, cfg.exitAuto.getiTimeOutSec(), functions);
    }

    /** One button per function (its label, code and icon) at the screen's bottom; timeoutSec -1: no timeout. */
    private void showMenu(MenuId id, FunctionId title, SubMenuLayout layout, float height, int timeoutSec, FunctionId... functions) {
        MenuItemStyle style = new MenuItemStyle();
        style.setScaleX(height);
        style.setEnabled(AppConfig.getCurrentConfig().isMostraTituloMenus());
        style.setTitle(title.getLabel());
        style.setPosition(timeoutSec);
        ImageEntry[] e = new ImageEntry[12];
        for (int i = 0; i < functions.length; i++)
            e[i] = new ImageEntry(functions[i].getLabel(), menuIcon(functions[i]), functions[i].getCode(), null);
        if (menu == null)
            menu = new SubMenuPopup(this);
        menu.show(getResources().getDisplayMetrics(), this, style, id.getId(), menuButtons.getWhite(), layout, menuButtons.getYellow(),
                0, e[0], e[1], e[2], e[3], e[4], e[5], e[6], e[7], e[8], e[9], e[10], e[11], menuListener);
    }

    /** The icon of a function in the menus (BitmapCache); null: text only. */
    private static Bitmap menuIcon(FunctionId function) {
        switch (function) {
            case CTE_FUNCAO_ID_ESC: return icons.getMenuRedEsc();
            case CTE_FUNCAO_ID_KM_REGRESSIVO: return icons.getMenuCountdown();
            case CTE_FUNCAO_ID_RELOGIO: case CTE_FUNCAO_ID_CALIBRAR_DROID_CLOC: return icons.getMenuClock();
            case CTE_FUNCAO_ID_ABRIR_ARQUIVO: return icons.getMenuOpenFile();
            case CTE_FUNCAO_ID_HORA_LARGADA: return icons.getMenuAutoStart();
            case CTE_FUNCAO_ID_LARGADA_MANUAL: return icons.getMenuManualStart();
            case CTE_FUNCAO_ID_OUTRAS_FUNCOES: return icons.getMenuOtherFunctions();
            case CTE_FUNCAO_ID_WIFITOTEM: return icons.getMenuWifi();
            case CTE_FUNCAO_ID_AFERE: return icons.getMenuCalibrate();
            case CTE_FUNCAO_ID_AFERE_VISUAL_VIDROx: return icons.getCalibrateVisual();
            case CTE_FUNCAO_ID_MENU_NAVEGACAO: return icons.getMenuMain();
            case CTE_FUNCAO_ID_MENU_AUXILIAR: return icons.getMenuAux();
            case CTE_FUNCAO_ID_MENU_PERSONALIZADO: return icons.getMenuUser();
            case CTE_FUNCAO_ID_WFINO: return icons.getMenuWThin();
            case CTE_FUNCAO_ID_TRECHO: return icons.getMenuSection();
            case CTE_FUNCAO_ID_IR_PARA_REF: return icons.getMenuGoRef();
            case CTE_FUNCAO_ID_ZERAR_KM_CLICK: case CTE_FUNCAO_ID_ZERAR_KM_LONG: return icons.getMenuReset();
            case CTE_FUNCAO_ID_ESTATISTICA: return icons.getMenuInfo();
            case CTE_FUNCAO_ID_CONFIGURACAO_NEW: return icons.getMenuConfig();
            case CTE_FUNCAO_ID_LAP_COMUMx: return icons.getLap();
            case CTE_FUNCAO_ID_LAP_MKMx: return icons.getLapKm();
            case CTE_FUNCAO_ID_AUTOLAP_INICIAR_ESPERA_TIPO_EDI_WAIT_NORMAL: return icons.getMenuAutoLap();
            case CTE_FUNCAO_ID_INC_HODOM: return icons.getPlusSquare();
            case CTE_FUNCAO_ID_DEC_HODOM: return icons.getMinusSquare();
            default: return null;
        }
    }

    // ---- organizer (organizer): the editable rows on screen, the licence check, creating references ----
    /** The editable rows of the organizer's road book in the main list (survey and conference). */
    public RoadBookRowAdapter rows;
    /** The tulip and glossary library of the organizer's editors (BibliotecaTulipas.db), opened at start. */
    private LibraryDatabase library;
    /** The organizer licence: every organizer function (50000 and up) asks it first. */
    private OrgProtection orgProtection;
    private final OrgCallback orgCallback = new OrgCallback() {
        // refused for want of a token: why, then the token entry
        @Override public void showMessage(String message) { Dialogs.showRedMessage(MainActivity.this, message, () -> orgProtection.requestToken()); }
        // a token saved: the next organizer function passes the check
        @Override public void onSuccess() { }
    };

    /** The rows in the main list; a row tap selects it, each area runs the function the settings give it (OrganizerConfigPopup). */
    private void showRows() {
        rows = new RoadBookRowAdapter(this, tripDb.queryAllByOrder(), 0, ScreenLayouts.baseItem, icons, null, nav,
                v -> selectRow((Integer) v.getTag()), null,
                v -> playRowVoice((Integer) v.getTag()), null,
                rowArea(s -> s.getMenuConfigThird().getOpFuncaoID()), rowAreaLong(s -> s.getMenuConfigFourth().getOpFuncaoID()),
                null, null, // photo (50003): no code
                rowAreaLong(s -> s.getErroConfHodomCapt().getOpFuncaoID()),
                v -> selectRow((Integer) v.getTag()), null,
                rowArea(s -> FunctionId.CTE_FUNCAO_ID_ORG_ENTRA_MENU_ORG), rowAreaLong(s -> s.getMenuBotaoRef().getOpFuncaoID()),
                null, null,
                rowArea(s -> s.getCapturaManualConfig() == EnumCapturaMaozinhaClickOuLong.CTE_NO_CLICK_DIRETO
                        ? FunctionId.CTE_FUNCAO_ID_ORG_RECAPTURA_HODOM_CONFERENCIA_DIRETO : FunctionId.CTE_FUNCAO_ID_SEM_FUNCAO),
                rowAreaLong(s -> s.getCapturaManualConfig() == EnumCapturaMaozinhaClickOuLong.CTE_NO_LONG
                        ? FunctionId.CTE_FUNCAO_ID_ORG_RECAPTURA_HODOM_CONFERENCIA_DIRETO : FunctionId.CTE_FUNCAO_ID_SEM_FUNCAO),
                null,
                rowArea(s -> s.getMenuConfigPrimary().getOpFuncaoID()), rowArea(s -> s.getMenuConfigSecondary().getOpFuncaoID()),
                rowArea(s -> s.getHodomCaptErrorPrimary().getOpFuncaoID()), rowAreaLong(s -> s.getHodomCaptErrorSecondary().getOpFuncaoID()),
                rowArea(s -> s.getMenuConfigFifth().getOpFuncaoID()), rowAreaLong(s -> s.getMenuObsLong().getOpFuncaoID()),
                rowArea(s -> s.getFuncoesErroConfHodomCapt().getOpFuncaoID()),
                rowAreaLong(s -> s.getMenuConfiguravelAlt().getOpFuncaoID()), rowAreaLong(s -> s.getMenuCurecaLong().getOpFuncaoID()));
        screen.listLocked.setAdapter(rows);
        followNavigation();
        roadBookErrors.reportErrors(rows);
    }

    /** A row area: selects its row, then runs the function the settings give that area now. */
    private View.OnClickListener rowArea(java.util.function.Function<ScreenSettings, FunctionId> area) {
        return v -> {
            selectRow((Integer) v.getTag());
            runFunction(area.apply(AppConfig.getCurrentConfig()), ClickOrigin.CTE_ORIGEM_CLICK_VIDRO);
        };
    }

    private View.OnLongClickListener rowAreaLong(java.util.function.Function<ScreenSettings, FunctionId> area) {
        View.OnClickListener click = rowArea(area);
        return v -> { click.onClick(v); return true; };
    }

    private void selectRow(int position) {
        rows.setSelectedPosition(position, position);
        rows.notifyDataSetChanged();
    }

    /** The road book rebuilt from the rows after a change; the list shows them again and the errors are shown. */
    private void rebuildRows() {
        br.com.talverel.roadbook2.RoadBookLoader.buildRoadBook("MAIN", tripDb, tripDb.queryAllByOrder(), roadBookErrors, new java.util.ArrayList<>());
        rows.changeCursor(tripDb.queryAllByOrder());
        roadBookErrors.reportErrors(rows);
    }

    /** An organizer function goes on only when the licence check answers OK, full or demo (the rows so far count for the demo). */
    private void runOrgFunction(FunctionId function) {
        if (orgProtection == null)
            orgProtection = new OrgProtection(this, orgCallback);
        OrgProtectionMessage answer = orgProtection.checkProtection(AppConfig.getCurrentConfig().getBlueBoxDeviceAddress(),
                OrgOriginMode.CTE_MODO_ORG_ORIGEM_CLICK, true, RoadbookApi.getSegmentCount(), sensorBlue.getController(), sensorBlue.getGpsService());
        if (answer == OrgProtectionMessage.CTE_PROTECAO_ORG_MODO_FULL_OK || answer == OrgProtectionMessage.CTE_PROTECAO_ORG_MODO_DEMO_OK)
            orgFunction(function);
    }

    /** What an organizer function does once the licence check said OK; those with no code in the app do nothing. */
    public void orgFunction(FunctionId function) {
        ScreenSettings s = AppConfig.getCurrentConfig();
        switch (function) {
            case CTE_FUNCAO_ID_ORG_CRIA_REF: case CTE_FUNCAO_ID_ORG_CAPTURA_PC: case CTE_FUNCAO_ID_ORG_CAPTURA_PMM: createRow(function); break;
            case CTE_FUNCAO_ID_ORG_MICROFONE_ORG: recordRowVoice(); break;
            // the organizer menu: the functions of its slots in the settings
            case CTE_FUNCAO_ID_ORG_ENTRA_MENU_ORG:
                showMenu(MenuId.CTE_MENU_ID_ORGANIZADOR, function, SubMenuLayout.CTE_SUB_MENU_DEZ_POSICOES_AUTO, 1f, -1,
                        s.getMenuConfigThird().getOpFuncaoID(), s.getMenuConfigFourth().getOpFuncaoID(), s.getMenuConfigPrimary().getOpFuncaoID(),
                        s.getMenuCurecaLong().getOpFuncaoID(), s.getMenuConfigSecondary().getOpFuncaoID(), s.getMenuConfiguravelAlt().getOpFuncaoID(),
                        s.getMenuConfigFifth().getOpFuncaoID(), s.getMenuObsLong().getOpFuncaoID(), s.getMenuBotaoRef().getOpFuncaoID());
                break;
            default: if (rows.getSelectedPosition() >= 0) editSelectedRow(function); break;
        }
    }

    /** The row editors on the selected row; what each hands back is written into the row, then the road book is rebuilt. */
    private void editSelectedRow(FunctionId function) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int position = rows.getSelectedPosition();
        Cursor row = tripDb.getRecord(RoadbookApi.getSegment(position).getRowId());
        TripEditor trip = new TripEditor(this, rowsChanged);
        switch (function) {
            case CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NA_EDICAO_TULIPA: editRow(dm, position, TulipaEditorAction.CTE_EDITOR_TULIPA_ABRE_EDICAO_TULIPA); break;
            case CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NOS_DADOS: editRow(dm, position, TulipaEditorAction.CTE_EDITOR_TULIPA_ABRE_DADOS); break;
            case CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NO_SELETOR_TULIPA: editRow(dm, position, TulipaEditorAction.CTE_EDITOR_TULIPA_ABRE_SELETOR_TULIPA); break;
            // the trecho's speed (its time for types 1/2) through the editor's velocity click: on this row, or on the start of the trecho before it
            case CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_MEDIA_DO_TRC: editRow(dm, position, TulipaEditorAction.CTE_EDITOR_TULIPA_ABRE_DADOS).onVelocityClick(); break;
            case CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_MEDIA_DO_TRC_ANTERIOR:
                if (trip.findPreviousTrechoVel(position) >= 0)
                    editRow(dm, trip.findPreviousTrechoVel(position), TulipaEditorAction.CTE_EDITOR_TULIPA_ABRE_DADOS).onVelocityClick();
                break;
            case CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_HODOM_CONFERENCIA_CAPTURADO:
                editRow(dm, position, TulipaEditorAction.CTE_EDITOR_TULIPA_ABRE_DADOS).editHodomConferencia();
                break;
            case CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_CURECA:
                new CurecaSelectPopup(this, library, tripDb, dm, screen).show(dm, new PaintStyle(), false, row,
                        new br.com.talverel.appTotemBase.popup.SelectionListener() {
                            @Override public void onSelected(TileItem t) { RouteFix fix = new RouteFix(); fix.pingTimeout = t.offsetY; saveRow(t.stamp, fix); }
                            @Override public void onOpened() { }
                            @Override public void onConfirmed() { }
                            @Override public void onCancelled() { }
                        });
                break;
            case CTE_FUNCAO_ID_ORG_ABRIR_SELETOR_TULIPA:
                new TulipaPopup(this, library, tripDb, dm, screen).show(dm, false, row, new ReadyListener() {
                    @Override public void onCenterSelected(TileItem t) { RouteFix fix = new RouteFix(); fix.footer = t.thumbData; fix.request = t.imageData; saveRow(t.stamp, fix); }
                    @Override public void onOpened() { }
                    @Override public void onConfirmed() { }
                    @Override public void onCancelled() { }
                });
                break;
            // the reference's name (RBE_NOME_REF) and the sigla picked in the glossary (RBE_OBS); the rows' cursor on this row, for the earlier names
            case CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_OBS_SIGLA:
                Cursor all = tripDb.queryAllByOrder();
                all.moveToPosition(position);
                new ReferenceNamePopup(this, library, tripDb, dm, screen).show(dm, new PaintStyle(), false, all, new EnterExitListener() {
                    @Override public void onEntryOrExitSelected(TileItem t) {
                        RouteFix fix = new RouteFix(); fix.note = t.title; fix.name = t.caption;
                        if (fix.note != null || fix.name != null) saveRow(t.stamp, fix);
                    }
                    @Override public void onOpened() { }
                    @Override public void onConfirmed() { }
                    @Override public void onCancelled() { }
                });
                break;
            // the box's odometer as the row's conference odometer; with confirmation it asks before replacing one
            case CTE_FUNCAO_ID_ORG_RECAPTURA_HODOM_CONFERENCIA_DIRETO:
            case CTE_FUNCAO_ID_ORG_RECAPTURA_HODOM_CONFERENCIA_COM_CONFIRMACAO:
                trip.confirmCapture(this, function == FunctionId.CTE_FUNCAO_ID_ORG_RECAPTURA_HODOM_CONFERENCIA_COM_CONFIRMACAO, position,
                        sensorBlue.getKmValue(), getRaceStatus(), tripDb, sensorBlue);
                break;
            default: break;
        }
    }

    private void saveRow(long id, RouteFix fix) {
        tripDb.updateRecord(id, fix);
        rebuildRows();
    }

    /** TripEditor wrote the rows (saveAndRecord). */
    private final ItemCallback rowsChanged = new ItemCallback() {
        @Override public void onIndexChanged(int index) { }
        @Override public void onFinished() { rebuildRows(); }
        @Override public void onReset() { }
    };

    /** The row the full editor has open. */
    private int editedRow;

    /** The full editor on a row; its OK writes the row (rowEditorListener). */
    private TulipaEditorPopup editRow(DisplayMetrics dm, int position, TulipaEditorAction action) {
        editedRow = position;
        TulipaEditorPopup editor = new TulipaEditorPopup(this, library, tripDb, dm, screen);
        editor.show(dm, new PaintStyle(), null, false, tripDb.getRecord(RoadbookApi.getSegment(position).getRowId()), false, action, rowEditorListener);
        return editor;
    }

    /** The full editor's TileItem goes into the row's columns (RoadbookDatabase.fillValues); a new trecho type or speed goes on to the rest of the trecho. */
    private final CursorListener rowEditorListener = new CursorListener() {
        @Override
        public void onItemAction(TileItem t, boolean wptChanged) {
            Cursor old = tripDb.getRecord(t.stamp);
            RouteFix before = new RouteFix(), fix = new RouteFix();
            before.sendTimeout = CursorReader.readInt(old, "RBE_TRC_TIPO");
            before.readTimeout = CursorReader.readInt(old, "RBE_TRC_VEL_MEDIA_1_CASA");
            before.writeTimeout = CursorReader.readInt(old, "RBE_TRC_TNT_TDL_CENT");
            old.close();
            fix.footer = t.thumbData;
            fix.request = t.imageData;
            fix.response = BitmapUtils.toPngBytes(t.image, 100);
            fix.buffer = BitmapUtils.toPngBytes(t.thumbnail, 100);
            fix.primaryRegion = t.leftRegion;
            fix.secondaryRegion = t.rightRegion;
            fix.tertiaryRegion = t.centerRegion;
            fix.name = t.title;
            fix.note = t.subtitle;
            fix.mode = t.level;
            fix.distance = t.scale;
            fix.sendTimeout = t.width;
            fix.writeTimeout = t.offsetX;
            fix.readTimeout = t.height;
            fix.pingTimeout = t.offsetY;
            fix.resetTimeout = t.selected ? 1 : 0;
            fix.waitTimeout = t.enabled ? 1 : 0;
            fix.retryTimeout = t.sourceX;
            fix.connectTimeout = t.sourceY;
            tripDb.updateRecord(t.stamp, fix);
            new TripEditor(MainActivity.this, rowsChanged).propagateToEnd(tripDb, before, fix, editedRow);
            rebuildRows();
        }
        @Override public void onOpened() { }
        @Override public void onCursorLoaded(Cursor cursor) { }
        @Override public void onConfirmed() { }
        @Override public void onCursorChanged(Cursor cursor) { }
        @Override public void onCancelled() { }
    };

    /**
     * 50000/50001/50004: a new row at the end with the odometer (m, as the rows keep it) and the GPS fix; a PC or PMM
     * (type 1) starts a trecho: a PC's of type "a definir" (4), a PMM's of type speed (0), its speed to be set
     * (50015). The new row is selected and the "Tela Passo" function runs on it.
     */
    private void createRow(FunctionId function) {
        RouteFix fix = new RouteFix();
        fix.kind = function == FunctionId.CTE_FUNCAO_ID_ORG_CRIA_REF ? 0 : 1;
        if (fix.kind == 1)
            fix.sendTimeout = function == FunctionId.CTE_FUNCAO_ID_ORG_CAPTURA_PMM ? 0 : 4;
        fix.mode = sensorBlue.currentKmValue();
        TripMath.fillLocation(fix, sensorBlue);
        tripDb.insertRecord(fix, -1);
        rebuildRows();
        selectRow(RoadbookApi.getSegmentCount() - 1);
        if (AppConfig.getCurrentConfig().isPassoFlag())
            orgFunction(AppConfig.getCurrentConfig().getPassoTela().getOpFuncaoID());
    }

    /** 50002: starts recording the selected row's voice, or stops it and keeps the recording in that row (RBE_MSG_VOZ). */
    private void recordRowVoice() {
        if (!recordedVoicePlayer.getState().isRecording()) {
            recordedVoicePlayer.startLimited(rows.getSelectedPosition());
            return;
        }
        SoundRequest voice = recordedVoicePlayer.stopRecording();
        if (voice.getError() != AudioError.CTE_ERRO_AUDIO_NONE_OK)
            return;
        RouteFix fix = new RouteFix();
        fix.rawPacket = br.com.talverel.util.FileUtils.readBytes(new java.io.File(recordedVoicePlayer.getFilePath()));
        tripDb.updateRecord(RoadbookApi.getSegment(voice.getId()).getRowId(), fix);
        rebuildRows();
    }

    /** The row's voice area plays the voice recorded for it. */
    private void playRowVoice(int position) {
        Cursor row = (Cursor) rows.getItem(position);
        String path = recordedVoicePlayer.nextFilePath();
        try {
            br.com.talverel.util.FileUtils.writeBytes(new java.io.File(path), row.getBlob(row.getColumnIndex("RBE_MSG_VOZ")));
            recordedVoicePlayer.queueVoice("RBE_MSG_VOZ", path, null);
        } catch (RuntimeException e) { // not written: nothing to play
        }
    }

    // ---- Bluetooth box, GPS, battery alarm, headset keys (device) ----
    /** Handler message ids of the black box: simulator tick, box frames, link state, retry count, GPS fix. */
    private static final int CTE_MSG_SIMULADOR = 301, CTE_MSG_BLUE_RAW = 302, CTE_MSG_BLUE_STATE = 303,
            CTE_MSG_BLUE_TIMEOUT = 304, CTE_MSG_GPS = 305;
    private final Handler deviceHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (MainActivity.this != instance) return; // an older activity's links: the static controller isn't theirs
            switch (msg.what) {
                case CTE_MSG_BLUE_RAW:
                    if (sensorBlue.processPackets(sensorBlue.getController()) == PayloadType.CTE_RESULT_PAYLOAD_RX_PACOTE_DEDADOS_PRINCIPAL)
                        recalcNavigation(RecalcOrigin.CTE_ORIGEM_RECALC_DADOS_BLUE_BOX);
                    break;
                case CTE_MSG_BLUE_STATE: sensorBlue.onFlags((Flags) msg.obj); break;
                case CTE_MSG_SIMULADOR:
                    if (sensorBlue.sendSimulatedKm(msg.arg1, ((Number) msg.obj).doubleValue()))
                        recalcNavigation(RecalcOrigin.CTE_ORIGEM_RECALC_DADOS_GPS_DADOS_SIMULADOR);
                    break;
                case CTE_MSG_GPS:
                    if (sensorBlue.recordGps(msg.arg1, ((Number) msg.obj).doubleValue()))
                        recalcNavigation(RecalcOrigin.CTE_ORIGEM_RECALC_DADOS_GPS_DADOS_SIMULADOR);
                    break;
                default: break;
            }
        }
    };
    /** Navigation: position, ideal time and bands against the road book, in getRaceStatus(). */
    public final FareCalculator fare = new FareCalculator();
    /** Each odometer reading the black box takes; the box's own clock (not 24 h) stands for the tablet's. */
    void recalcNavigation(RecalcOrigin origin) {
        TimeLimit boxTime = null;
        if (sensorBlue.getTimeoutValue() != 8640000) {
            boxTime = new TimeLimit();
            boxTime.limit = sensorBlue.getTimeoutValue();
        }
        int ref = nav.getCurrentRef();
        fare.updateFromSensor(origin, getRaceStatus(), boxTime, sensorBlue.getKmValue(), sensorBlue.getCurrentKm(),
                java.util.Calendar.getInstance());
        if (nav.getCurrentRef() != ref) { // a new current reference: the list follows it
            nav.syncRef();
            followNavigation();
        }
        updateDisplay(false);
    }
    /** Writes the navigation values into the main screen's fields (UI thread); refresh repaints the TNav colours. */
    void updateDisplay(boolean refresh) {
        CalibrationState st = getRaceStatus();
        ScreenSettings config = AppConfig.getCurrentConfig();
        DisplayUpdater.setKmText(screen.viewHodometro, st.getElapsed(), config.getTotalKmFormat());
        DisplayUpdater.setSignedPosition(screen.viewTnav, screen.viewTnavGrafico, st.getRightSide());
        DisplayUpdater.updateBarColors(refresh, st, screen, screenRects, st.getRightSide().getValue(), st.getRightSide().isPositive());
        DisplayUpdater.setPositionText(screen.viewVelInst, sensorBlue.getCurrentKm());
        DisplayUpdater.setPositionText(screen.viewMediaTrcAtual, st.getStartPoint().getSpeed() / 10);
        DisplayUpdater.setKmText(screen.viewKmFinalDoTrc, st.getStartPoint().getEnd(), config.getTotalKmFormat());
        DisplayUpdater.setFormattedText(screen.viewKmRegrProxTrc, st.getDistanceToPointEnd(), config.getConstantsHolder());
        DisplayUpdater.setFormattedText(screen.viewKmRegrProxRef, st.getDistanceToCurrent(), config.getConstantsHolder());
        DisplayUpdater.setFormattedText(screen.viewKmRegressivoProxPc, st.getDistanceToNextType(), config.getConstantsHolder());
        screen.viewTmpRegrFinalTrc.setText(KmFormatter.format(st.getEstimatedTime(), FormatOptions.opHMS_REGRESSIVO_Arred));
        DisplayUpdater.setKmText(screen.viewKmComparadoIdeal, st.getOutboundLeg().getSecond(), config.getKmFormat());
        DisplayUpdater.setKmText(screen.viewKmComparadoVeiculo, st.getVehicleDistance(), config.getTripKmFormat());
        DisplayUpdater.setKmText(screen.viewHodometroRefDaVez, RoadbookApi.getSegment(st.getNavigation().getIndex()).getDistance(), config.getTotalKmFormat());
        screen.viewKNav.setText(st.getDeviationText());
        screen.viewRelogio.setText(KmFormatter.format(st.getTimer().getStartTarget(), FormatOptions.opHMS));
    }
    /** What the black box tells the screen: messages, and the box's +/- keys step the odometer. */
    private final ScreenCallback screenCallback = new ScreenCallback() {
        @Override public void setMessage(String s) { showDeviceText(s); }
        @Override public void showText(String s) { showDeviceText(s); }
        @Override public void setTitle(String s) { showDeviceText(s); }
        @Override public void showLayout(TouchState res) {
            // With a menu on screen the box's keys go to it: + next, - previous, AUX fires (menus)
            if (ValidityChecks.isAvailable("", menu) && res.isSeco()) {
                if (res.getBotao() == BotType.CTE_BOT_INC) menu.selectNext();
                else if (res.getBotao() == BotType.CTE_BOT_DEC) menu.selectPrevious();
                else menu.handleKeyEvent(res);
                return;
            }
            // The AUX keys run the functions the settings give their click and their hold (menus)
            ScreenSettings config = AppConfig.getCurrentConfig();
            if (res.getBotao() == BotType.CTE_BOT_AUX && (res.isSeco() || res.isPrimeiraRepetencia()))
                runFunction((res.isSeco() ? config.getBotAuxFuncaoL() : config.getBotAuxFuncaoK()).getOpFuncaoID(), res.getOrigin());
            if (res.getBotao() == BotType.CTE_BOT_AUX_DOIS && (res.isSeco() || res.isPrimeiraRepetencia()))
                runFunction((res.isSeco() ? config.getBotAuxFuncaoM() : config.getBotAuxFuncaoN()).getOpFuncaoID(), res.getOrigin());
            if (res.getBotao() == BotType.CTE_BOT_INC || res.getBotao() == BotType.CTE_BOT_DEC) {
                // in the pointer modes they move the pointer, in marking the marked reference
                OperationMode mode = nav.getState();
                if (mode == OperationMode.REF_PONTEIRO_BOTOEIRA || mode == OperationMode.AFERIR_PONTEIRO_BOTOEIRA)
                    nav.moveRef(res.getBotao() == BotType.CTE_BOT_INC, "botoeira");
                else if (mode == OperationMode.MARCACAO_SELECAO_VOZ)
                    nav.moveVoice(res.getBotao() == BotType.CTE_BOT_INC, "botoeira");
                else
                    stepOdometer(res.getBotao() == BotType.CTE_BOT_INC, res.getOrigin());
                followNavigation();
            }
        }
        @Override public void onDismiss() { }
        @Override public void onCancel() { }
        @Override public void onClose() { }
        // the box's link flags changed: the screen is refreshed
        @Override public void onTick() { updateDisplay(true); }
        @Override public void Lapp_act_dado(int value) { }
        @Override public void Lapp_act_dado(int min, int seg) { }
        @Override public void onStop() { }
        @Override public void onStart() { }
        @Override public void showTelemetry(Telemetry it) { }
        @Override public void showOdometer(OdometerSource it) { }
        @Override public void updateStatus(BlackBoxStatus x) { }
        @Override public void hideTelemetry(Telemetry telemetry) { }
        @Override public void hideLayout(TouchState res) { }
        @Override public void hideStatus(BlackBoxStatus x) { }
        @Override public void showStatus(BlackBoxStatus x) { }
        @Override public void showOrigin(CommandOrigin o) { }
        @Override public void showSettings(SnsSettings s) { }
        @Override public void showRetry(RetryResult retry) { }
    };
    private BluetoothStateMonitor bluetoothMonitor;
    private AlarmManager batteryAlarm;
    private HeadsetKeyHandler headsetKeys;
    /** Screen lock: the slide-to-unlock view over the screen, shown by the lock's timer. */
    public LockScreenController lockScreen;
    public SlideToUnlockView lockView;
    private final LockScreenListener lockListener = new LockScreenListener() {
        @Override public void showLockScreen(boolean log) { runOnUiThread(() -> lockView.setVisibility(View.VISIBLE)); }
        @Override public void hideLockScreen(boolean log) { runOnUiThread(() -> lockView.setVisibility(View.GONE)); }
        @Override public void onLockEngaged(boolean log) { }
        @Override public void onLockReleased(boolean log) { }
        @Override public void onNavigationBlocked() { }
    };
    /** Bluetooth on/off goes to the monitor; each battery reading to the alarm. */
    private final BroadcastReceiver deviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                bluetoothMonitor.onStateChanged(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR));
                return;
            }
            ChargeLevel level = batteryAlarm.getLevelReading();
            level.setLevel(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
            level.setCharging(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0);
            level.setFlag(true);
            batteryAlarm.evaluateLevel();
        }
    };
    private final BluetoothStateListener bluetoothListener = new BluetoothStateListener() {
        @Override public void onEnabled() { connectBlueBox(); }
        @Override public void onDisabled() { }
    };
    private final AlarmListener alarmListener = new AlarmListener() {
        @Override public void show(AlarmEvent status) { }
        @Override public void hide() { }
        @Override public void showMessage(String text) { Dialogs.showStaticToast(text); }
        @Override public void activate() { }
        @Override public void deactivate() { }
    };
    private final HeadsetListener headsetListener = new HeadsetListener() {
        @Override public void onHeadsetEvent(HeadsetEvent event) { }
    };

    /** The folders the app reads and writes under the Totem folder. */
    private static final String[] FOLDERS = {
            StoragePaths.iniDir, StoragePaths.cfgExampleDir, StoragePaths.audioTempDir,
            StoragePaths.debugDir, StoragePaths.configScreenDir, StoragePaths.historyLogsDir,
            StoragePaths.tulipasDir, StoragePaths.roadBookEditableDir, StoragePaths.tokenPasswordDir,
            StoragePaths.roadBookEmptyDir, StoragePaths.photosDir,
            StoragePaths.simulatorTmpDir, StoragePaths.exportsDir };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        Dialogs.setContext(this);
        // Loaded before the folders exist: a missing IniFile folder is how a first install is told.
        AppConfig.loadConfig(this, getClass().getSimpleName());
        for (String folder : FOLDERS)
            FileUtils.createDirectory(folder);

        ScreenSettings config = AppConfig.getCurrentConfig();
        setRequestedOrientation(config.getTelaOrientacao().getiIntScreenOrientationValue());
        if (config.isFirstInstall())
            copyExampleLayouts();
        // the LED fonts (raw resources, key 0: copied unchanged)
        ResourceFiles.setup(this, (byte) 0);
        FontLoader.loadTypefaceA();
        FontLoader.loadTypefaceB();
        SoundController.init(this, true, config.getDadosExtras());
        SoundController.setVolumes(config.getVoiceVolume(), config.getRecordedVoiceVolume(), config.getBeepVolume());
        recordedVoicePlayer = new AudioRecorder(this, null);
        M = new RoadBookLoader(this, new SettingsLoader(), roadBookListener);
        M.openGroup(FileGroup.fromFileName(config.getRoadBookFile()), true);
        // organizer: the editable road book (.rbl/.rbc) of the current test, checked for odometer errors
        if (RoleUtils.isOrganizer() && !config.getProvaText().isEmpty()) {
            tripDb = new RoadbookDatabase(this).open(config.getProvaText());
            while (tripDb.upgradeSchema()) { }
            br.com.talverel.roadbook2.RoadBookLoader.buildRoadBook("MAIN", tripDb, tripDb.queryAllByOrder(),
                    roadBookErrors, new java.util.ArrayList<>());
            library = new LibraryDatabase(this).open();
            library.ensureGlossaryTable();
        }
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE); // the fields are laid out on the whole display
        setContentView(R.layout.activity_main);
        showMainScreen(config);
        showReferences();
        agingButtonBackground = getResources().getDrawable(R.drawable.btn_slice_base_100_amarelo);
        captureButtonBackground = getResources().getDrawable(R.drawable.btn_slice_base_100_verde);
        startDevices();
        updateDisplay(true); // the fields show their values before the first reading
        isReady = true;
    }

    /** A row's "ESTOU AQUI" (where am I, pointer): its reference becomes the current one. */
    private final View.OnClickListener chooseReference = v -> {
        setOdometer(RoadbookApi.getSegment((Integer) v.getTag()).getDistance(), LogKmType.CTE_KM_LOG_ONDE_ESTOU,
                CommandOrigin.CTE_CMD_FROM_DisparaTrecho_Navegador_TRC_PLUS_KM_ESTOUAQUI_FROM_VIDRO, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO);
        nav.trySetRef((Integer) v.getTag());
        nav.finishNavigation();
    };

    /**
     * A row's "AFER AQUI" (visual calibration): the road book's distance from the calibration's start (the last exact
     * point of the km log, or 0) to that reference, over what the odometer ran, gives the new factor (W or GPS).
     */
    private final View.OnClickListener calibrateHere = v -> {
        AdapterItem start = nav.getSelectedReference();
        double from = start != null ? start.entry.getOdometer().getKmInt() : 0;
        sensorBlue.applyAfericao(AferMath.computeScaled(AppConfig.getCurrentConfig().getOrigemHodom().getOpTipoAfericao(),
                RoadbookApi.getSegment((Integer) v.getTag()).getDistance() - from, sensorBlue.getKmValue() - from, sensorBlue.getSnsFactor()),
                AppConfig.getCurrentConfig().isSensorBActive(), SnsMode.CTE_SNS_NAO_ATIVO_CALCULA_PROPORCIONAL);
        nav.finishNavigation();
    };

    /** On a first install the example screen layouts (res/raw) go where the settings name them, never over a file already there. */
    private void copyExampleLayouts() {
        int[] examples = { R.raw.tela_org_exemplo_levantamento, R.raw.tela_org_exemplo_conferencia, R.raw.tela_ex_moto_simples_com_regressivo };
        String[] paths = { ScreenSettings.ORG_LEVANTAMENTO_LAYOUT_PATH, ScreenSettings.ORG_CONFERENCIA_LAYOUT_PATH,
                ScreenSettings.MOTO_NAVEGADOR_LAYOUT_PATH };
        for (int i = 0; i < examples.length; i++) {
            java.io.File target = new java.io.File(paths[i]);
            if (target.exists())
                continue;
            try (java.io.InputStream in = getResources().openRawResource(examples[i]);
                 java.io.OutputStream out = new java.io.FileOutputStream(target)) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; )
                    out.write(buf, 0, n);
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** The odometers' fonts as the settings choose them (Android's bold, LED 7 segments or LED matrix). */
    private void applyFonts(ScreenSettings config) {
        screen.viewHodometro.setTypeface(FontLoader.getTypeface("Hodom", config.getDisplayFont()));
        screen.viewKmComparadoIdeal.setTypeface(FontLoader.getTypeface("Ideal", config.getDisplayFont2()));
        screen.viewKmComparadoVeiculo.setTypeface(FontLoader.getTypeface("Veiculo", config.getFonte()));
    }

    /** The road book's references in the main list, over the lists RoadbookApi holds now. */
    private void showReferences() {
        if (tripDb != null && AppConfig.getCurrentConfig().getTipoProva().isbOrganizador()) { showRows(); return; } // organizer: the editable rows
        screen.listLocked.setAdapter(new ReferenciaAdapter(this, RoadbookApi.getSegments(), ScreenLayouts.baseItem,
                icons, nav, chooseReference, v -> { chooseReference.onClick(v); return true; }, calibrateHere, referenceImages));
        followNavigation();
    }

    /** The main screen: metrics, icons, and each field where the user's layout file puts it. */
    private void showMainScreen(ScreenSettings config) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ScreenLayouts.initScreenMetrics(this, dm);
        icons = new BitmapCache(this, getResources());
        screen = new MainScreenLayout(this);
        LayoutBuilder.layoutAllScreens(this, dm, screen.gapNarrowX, config.getModoTrabalho(), ScreenLayouts.screenRect,
                dm.widthPixels > dm.heightPixels, screenRects);
        fieldEditor = new FieldLayoutEditor(screen, screenRects, fieldListener);
        fieldEditor.setLayoutName(config.getTextoAtivo());
        fieldEditor.loadLayout(ScreenLayouts.screenRect, config.getTextoAtivo());
        showLayoutFields();
        fieldEditor.closeEditor();
        applyFonts(config);
        softMenu = new SoftMenuLayout(this, new ClockStateListener() {
            // Each tick puts the soft-menu button where the settings say
            @Override
            public void onStart() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        softMenu.applyLayout(screen.imgSoftMenu, softMenu.computeMenuBounds(MainActivity.this, dm,
                                AppConfig.getCurrentConfig().getSoftMenuPosicao()));
                    }
                });
            }

            @Override
            public void onStop() { }
        });
        softMenu.forceRefresh();
        // The soft-menu button runs the function the settings give it (the navigation menu by default)
        menuButtons = new ButtonDrawables(getResources());
        screen.imgSoftMenu.setOnClickListener(v -> runFunction(
                AppConfig.getCurrentConfig().getClickMenuButtonFunc().getOpFuncaoID(), ClickOrigin.CTE_ORIGEM_CLICK_VIDRO));
        nav = new NavigationController(getRaceStatus(), navigationListener);
        // Swipes on the road-book list go to the navigation
        screen.listLocked.setListenerExterno(new SwipeListener() {
            @Override
            public void onSwipe(SwipeDirection direction) {
                if (direction != SwipeDirection.CTE_SWIPE_NADA)
                    nav.onGesture(GestureType.valueOf(direction.name().replace("CTE_SWIPE_", "")));
            }
        });
        // Marking (450): a tapped row gets the drawing panel (the last one's drawing is saved), a held row loses its marking
        screen.listLocked.setOnItemClickListener((parent, row, position, id) -> {
            if (nav.getState() == OperationMode.MARCACAO_SELECAO_VOZ) {
                if (RoadbookApi.getBounds() != null) // a road book with no drawings (.txt, .tot) has no panel
                    PaintToolbar.showPaintPanel(RoadbookApi.getBounds(), row, row.getTop(), nav.getVoiceIndex());
                nav.setVoiceIndex(position);
                followNavigation();
            }
        });
        screen.listLocked.setOnItemLongClickListener((parent, row, position, id) -> {
            PaintToolbar.onPaintCommit(PaintToolbar.hasSavedPaint(position), position);
            return nav.getState() == OperationMode.MARCACAO_SELECAO_VOZ;
        });
        // Road-book painting: pen and colour buttons of the paint bar
        PaintToolbar.init(nav, screen, new PaintCallback() {
            @Override
            public void onPaintChanged() { screen.listLocked.invalidateViews(); }
        });
        for (int i = 0; i < screen.btnFirst.getChildCount(); i++)
            screen.btnFirst.getChildAt(i).setOnClickListener(PaintToolbar::onPenClicked);
        for (int i = 0; i < screen.btnFifth.getChildCount(); i++)
            screen.btnFifth.getChildAt(i).setOnClickListener(PaintToolbar::onColorClicked);
    }

    /** Field views start hidden; only the fields with a rect are shown (at start and in the layout editor). */
    private void showLayoutFields() {
        for (DashboardField field : DashboardField.values()) {
            Rect bounds = fieldEditor.getFields().get(field.getIndex()).getBounds();
            if (!RectUtils.isEmpty(bounds)) {
                fieldEditor.applyRect(bounds, field);
                fieldEditor.showField(field.getIndex());
            }
        }
        fieldEditor.bringViewsToFront(true);
    }

    /** Bluetooth monitor, black box (nothing connects until a box is chosen), GPS, battery alarm and headset keys. */
    private void startDevices() {
        AutoTimeHelper.checkAutoTime(this);
        bluetoothMonitor = new BluetoothStateMonitor(this, bluetoothListener);
        sensorBlue = appCore = new BlackBoxController(this, deviceHandler, CTE_MSG_GPS, 30, 4, CTE_MSG_SIMULADOR,
                CTE_MSG_BLUE_RAW, CTE_MSG_BLUE_STATE, CTE_MSG_BLUE_TIMEOUT, bluetoothMonitor,
                kmLog, null, screenCallback);
        // the printer's link is built as the box's, off until the settings switch it on; it only receives, so it posts nothing
        printer = new br.com.talverel.bluetooth2.BlueController(this, null, 0, 0, "x-x", 0,
                new br.com.talverel.bluetooth2.DeviceSettings(3), "xyz", "abc", "Sns", "Totem", bluetoothMonitor, false, null);
        connectBlueBox();
        sensorBlue.setSimulatorMode(true);
        AutoTimeHelper.ensureAutoTimeState(sensorBlue);
        lockView = new SlideToUnlockView(this);
        lockView.setVisibility(View.GONE);
        addContentView(lockView, new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        lockScreen = new LockScreenController(this, nav, lockListener);
        lockView.setUnlockListener(new UnlockListener() {
            @Override public void onUnlockZoneReached() { lockScreen.resetLock(); }
            @Override public void onUnlockZoneLeft() { }
        });
        lockScreen.reloadSettings();
        batteryAlarm = new AlarmManager(alarmListener);
        headsetKeys = new HeadsetKeyHandler(headsetListener);
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(deviceReceiver, filter);
    }

    /** Connects the box and the printer saved in the settings; with no address saved it only arms the retry. */
    private void connectBlueBox() {
        ScreenSettings config = AppConfig.getCurrentConfig();
        sensorBlue.getController().connectOrRetry(false, false, null, sensorBlue.getQueue(),
                config.isBlueBoxEnabled(), config.getBlueBoxDeviceName(), config.getBlueBoxDeviceAddress());
        printer.connectOrRetry(false, false, null, printer.getConfig(),
                config.isPrinterEnabled(), config.getPrinterDeviceName(), config.getPrinterDeviceAddress());
    }

    /**
     * A device chosen in the Bluetooth page (LabelPair: second = name, first = address) goes into the settings
     * (strBlue_A/B/C/I_DeviceAdress/_DeviceName, saved when the config menu closes); a restart connects the box as
     * the settings say. The scenario and sound-destination commands have no action in the code.
     */
    public void onDeviceCommand(PopupCommand cmd, Object param) {
        ScreenSettings config = AppConfig.getCurrentConfig();
        LabelPair device = param instanceof LabelPair ? (LabelPair) param : null; // the scenario command sends its scenario
        switch (cmd) {
            case CTE_CMD_ESCOLHEU_BLUE_A_PILOTO_A_NO_MAIN: config.setTextDB(device.getFirst()); config.setLabelOverride(device.getSecond()); break;
            case CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE: config.setTextoDE(device.getFirst()); config.setFontLabel(device.getSecond()); break;
            case CTE_CMD_ESCOLHEU_BLUE_C_PILOTO_B_NO_MAIN: config.setStringDH(device.getFirst()); config.setTextDI(device.getSecond()); break;
            case CTE_CMD_FINALIZA_SELETOR_IMPRESSORA_BLUETOOTH_I:
                config.setTextoPainelSegundo(device.getFirst()); config.setTextoPainelTerceiro(device.getSecond()); break;
            case CTE_CMD_RESTARTA_BLUE_DEVICES: connectBlueBox(); return;
            default: return;
        }
        connectBlueBox();
        // the Bluetooth page, if open, shows the choice
        if (configMenu != null) configMenu.refreshBluetooth();
    }

    private void showDeviceText(final String text) {
        runOnUiThread(() -> Dialogs.showStaticToast(text));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return headsetKeys.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return headsetKeys.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    /** Back: closes the popup on screen, if any; else the navigation gets it (menus). */
    @Override
    public void onBackPressed() {
        // the layout editor (456): back saves the layout and closes it
        if (screen.panelRoadbook.getVisibility() == View.VISIBLE) {
            fieldEditor.saveLayout(ScreenLayouts.screenRect, fieldEditor.getLayoutName());
            fieldEditor.closeEditor();
            return;
        }
        if (!ValidityChecks.performIfAvailable("back", menu) && !ValidityChecks.performIfAvailable("back", keypad)
                && !ValidityChecks.performIfAvailable("back", statistics) && !ValidityChecks.performIfAvailable("back", clock)
                && !ValidityChecks.performIfAvailable("back", timeEntry) && !ValidityChecks.performIfAvailable("back", autoTest)
                && !ValidityChecks.performIfAvailable("back", afer != null ? afer.getEditor() : null)
                && !ValidityChecks.performIfAvailable("back", autoW))
            nav.onGesture(GestureType.CLIQUE_BOTAO_VOLTAR);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(deviceReceiver);
        // a new activity starts its own GPS and simulator
        sensorBlue.getGpsService().disconnect();
        sensorBlue.setSimulatorMode(false);
        // and its Bluetooth links: the box's and the printer's go off
        sensorBlue.getController().connectOrRetry(false, false, null, sensorBlue.getQueue(), false,
                AppConfig.getCurrentConfig().getBlueBoxDeviceName(), AppConfig.getCurrentConfig().getBlueBoxDeviceAddress());
        printer.connectOrRetry(false, false, null, printer.getConfig(), false,
                AppConfig.getCurrentConfig().getPrinterDeviceName(), AppConfig.getCurrentConfig().getPrinterDeviceAddress());
        // their retry and pack timer threads end with them
        sensorBlue.getController().release();
        printer.release();
        isReady = false;
        super.onDestroy();
    }
}
