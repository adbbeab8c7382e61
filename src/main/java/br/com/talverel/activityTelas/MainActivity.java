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
import br.com.talverel.appTotemBase.comm.SnsSettings;
import br.com.talverel.appTotemBase.comm.Telemetry;
import br.com.talverel.appTotemBase.bloqTela.LockScreenController;
import br.com.talverel.appTotemBase.bloqTela.LockScreenListener;
import br.com.talverel.appTotemBase.bloqTela.UnlockListener;
import br.com.talverel.appTotemBase.bloqTela.Vcm;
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
import br.com.talverel.roadbook.model.TouchState;
import br.com.talverel.bluetooth.BluetoothStateMonitor;
import br.com.talverel.dashboard.DashboardField;
import br.com.talverel.dashboard.FieldLayoutEditor;
import br.com.talverel.dashboard.FieldListener;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.dialog.EntradaListener;
import br.com.talverel.appTotemBase.popup.FunctionId;
import br.com.talverel.popup.CommandListener;
import br.com.talverel.popup.PopupCommand;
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
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.validation.ErrorCollector;
import br.com.talverel.layout.ScreenLayouts;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.SoundController;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;

/** The app's start: the main road-book screen. */
public class MainActivity extends Activity {

    public static MainActivity instance;
    // ---- Bluetooth box and race status (device): the black box and the odometer read these ----
    /** The black box: Bluetooth sensor box, GPS and simulator odometers (AferFactor, SensorConfigPopup). */
    public static BlackBoxController sensorBlue, appCore;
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
        @Override public void hideNavigation() { screen.txtSair.setVisibility(View.VISIBLE); }
        @Override public void showNavigation() { runOnUiThread(() -> screen.txtSair.setVisibility(View.GONE)); }
        @Override public void hideVoicePanel() { runOnUiThread(() -> screen.panelReference.setVisibility(View.GONE)); }
        @Override public void hidePanels() { }
        @Override public void showLabel(String text) { }
        @Override public void showPointerPanel() { }
        @Override public void onStateChanged(OperationMode newState) { }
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
    /** The configuration menu last opened; ValidityChecks asks it whether it is showing. */
    public PopupConfigMenu configMenu;
    /** Saves the settings when the menu closes, and loads or saves the example configs its pages ask for. */
    private final CommandListener configListener = new CommandListener() {
        @Override
        public void onDismiss() { AppConfig.saveConfig("Menu Configuracao"); }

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

    // ---- Bluetooth box, GPS, battery alarm, headset keys (device) ----
    /** Handler message ids of the black box: simulator tick, box frames, link state, retry count, GPS fix. */
    private static final int CTE_MSG_SIMULADOR = 301, CTE_MSG_BLUE_RAW = 302, CTE_MSG_BLUE_STATE = 303,
            CTE_MSG_BLUE_TIMEOUT = 304, CTE_MSG_GPS = 305;
    private final Handler deviceHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CTE_MSG_BLUE_RAW: sensorBlue.processPackets(sensorBlue.getController()); break;
                case CTE_MSG_BLUE_STATE: sensorBlue.onFlags((Flags) msg.obj); break;
                case CTE_MSG_SIMULADOR: sensorBlue.sendSimulatedKm(msg.arg1, ((Number) msg.obj).doubleValue()); break;
                case CTE_MSG_GPS: sensorBlue.recordGps(msg.arg1, ((Number) msg.obj).doubleValue()); break;
                default: break;
            }
        }
    };
    /** What the black box tells the screen: messages, and the box's +/- keys step the odometer. */
    private final ScreenCallback screenCallback = new ScreenCallback() {
        @Override public void setMessage(String s) { showDeviceText(s); }
        @Override public void showText(String s) { showDeviceText(s); }
        @Override public void setTitle(String s) { showDeviceText(s); }
        @Override public void showLayout(TouchState res) {
            if (res.getBotao() == BotType.CTE_BOT_INC || res.getBotao() == BotType.CTE_BOT_DEC) {
                ClickContext cp = new ClickContext();
                sensorBlue.fillHodometerState(cp.getNav());
                cp.setOrigin(res.getOrigin());
                sensorBlue.changeKm(res.getBotao() == BotType.CTE_BOT_INC, cp);
            }
        }
        @Override public void onDismiss() { }
        @Override public void onCancel() { }
        @Override public void onClose() { }
        @Override public void onTick() { }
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
    public Vcm lockView;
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
        }
        setContentView(R.layout.activity_main);
        showMainScreen(config);
        showReferences();
        agingButtonBackground = getResources().getDrawable(R.drawable.btn_slice_base_100_amarelo);
        captureButtonBackground = getResources().getDrawable(R.drawable.btn_slice_base_100_verde);
        startDevices();
        isReady = true;
    }

    /** The road book's references in the main list, over the lists RoadbookApi holds now. */
    private void showReferences() {
        screen.listLocked.setAdapter(new ReferenciaAdapter(this, RoadbookApi.getSegments(), ScreenLayouts.baseItem,
                icons, nav, null, null, null, referenceImages));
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
        // Field views start hidden; only the fields with a rect are shown
        for (DashboardField field : DashboardField.values()) {
            Rect bounds = fieldEditor.getFields().get(field.getIndex()).getBounds();
            if (!RectUtils.isEmpty(bounds)) {
                fieldEditor.applyRect(bounds, field);
                fieldEditor.showField(field.getIndex());
            }
        }
        fieldEditor.bringViewsToFront(true);
        fieldEditor.closeEditor();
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
        nav = new NavigationController(getRaceStatus(), navigationListener);
        // Swipes on the road-book list go to the navigation
        screen.listLocked.setListenerExterno(new SwipeListener() {
            @Override
            public void onSwipe(SwipeDirection direction) {
                if (direction != SwipeDirection.CTE_SWIPE_NADA)
                    nav.onGesture(GestureType.valueOf(direction.name().replace("CTE_SWIPE_", "")));
            }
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

    /** Bluetooth monitor, black box (nothing connects until a box is chosen), GPS, battery alarm and headset keys. */
    private void startDevices() {
        AutoTimeHelper.checkAutoTime(this);
        bluetoothMonitor = new BluetoothStateMonitor(this, bluetoothListener);
        sensorBlue = appCore = new BlackBoxController(this, deviceHandler, CTE_MSG_GPS, 30, 4, CTE_MSG_SIMULADOR,
                CTE_MSG_BLUE_RAW, CTE_MSG_BLUE_STATE, CTE_MSG_BLUE_TIMEOUT, bluetoothMonitor,
                kmLog, null, screenCallback);
        connectBlueBox();
        sensorBlue.setSimulatorMode(true);
        AutoTimeHelper.ensureAutoTimeState(sensorBlue);
        lockView = new Vcm(this);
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

    /** Connects the box saved in the settings; with no address saved it only arms the retry. */
    private void connectBlueBox() {
        ScreenSettings config = AppConfig.getCurrentConfig();
        sensorBlue.getController().connectOrRetry(false, false, null, sensorBlue.getQueue(),
                config.isBlueBoxEnabled(), config.getBlueBoxDeviceName(), config.getBlueBoxDeviceAddress());
    }

    /** Box chosen in the device list (LabelPair: second = name, first = address), or a restart asked. */
    public void onDeviceCommand(PopupCommand cmd, Object param) {
        if (cmd == PopupCommand.CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE) {
            LabelPair box = (LabelPair) param;
            sensorBlue.getController().connectOrRetry(false, false, null, sensorBlue.getQueue(),
                    AppConfig.getCurrentConfig().isBlueBoxEnabled(), box.getSecond(), box.getFirst());
        } else if (cmd == PopupCommand.CTE_CMD_RESTARTA_BLUE_DEVICES) {
            sensorBlue.getController().forceReset("restarta");
        }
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

    @Override
    protected void onDestroy() {
        unregisterReceiver(deviceReceiver);
        isReady = false;
        super.onDestroy();
    }
}
