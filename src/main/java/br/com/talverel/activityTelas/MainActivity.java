package br.com.talverel.activityTelas;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import br.com.talverel.appTotemBase.layout.LayoutBuilder;
import br.com.talverel.appTotemBase.layout.MainScreenLayout;
import br.com.talverel.appTotemBase.layout.RectSet;
import br.com.talverel.appTotemBase.headset.HeadsetEvent;
import br.com.talverel.appTotemBase.headset.HeadsetKeyHandler;
import br.com.talverel.appTotemBase.headset.HeadsetListener;
import br.com.talverel.appTotemBase.n.BitmapCache;
import br.com.talverel.appTotemBase.powermonitor.AlarmEvent;
import br.com.talverel.appTotemBase.powermonitor.AlarmListener;
import br.com.talverel.appTotemBase.powermonitor.AlarmManager;
import br.com.talverel.appTotemBase.powermonitor.ChargeLevel;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.appTotemBase.tools.ClockStateListener;
import br.com.talverel.appTotemBase.tools.SoftMenuLayout;
import br.com.talverel.ax.audio.AudioRecorder;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.bluetooth.BluetoothStateListener;
import br.com.talverel.bluetooth.BluetoothStateMonitor;
import br.com.talverel.dashboard.DashboardField;
import br.com.talverel.dashboard.FieldLayoutEditor;
import br.com.talverel.dashboard.FieldListener;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.appTotemBase.loader.LoadListener;
import br.com.talverel.appTotemBase.loader.RoadBookLoader;
import br.com.talverel.ax.SettingsLoader;
import br.com.talverel.roadbook.FileGroup;
import br.com.talverel.layout.ScreenLayouts;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.SoundController;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;

/** The app's start: the main road-book screen. */
public class MainActivity extends Activity {

    public static MainActivity instance;
    public static boolean isReady = false;
    /** Records and plays the voice kept for each road-book reference. */
    public static AudioRecorder recordedVoicePlayer;

    // ---- road book (roadbook) ----
    /** Opens the road book at start; TrechoListPopup reads it. */
    public static RoadBookLoader M;
    private final LoadListener roadBookListener = new LoadListener() {
        @Override public void showLoading() { }
        @Override public void showError(String mensagem) { runOnUiThread(() -> Dialogs.showYellowMessage(MainActivity.this, mensagem, null)); }
        @Override public void showStatus(String status, boolean lightEscuro) { }
        @Override public void setNavigationEnabled(boolean habilitado) { }
        @Override public void onCancel() { }
        @Override public void resetProgress() { }
        @Override public void onLoadSuccess() { }
    };

    // ---- main screen (views) ----
    /** The icon set of the menus and road-book rows. */
    public static BitmapCache icons;
    public MainScreenLayout screen;
    /** The field rects; the layout editor's items hold these same Rect objects. */
    public final RectSet screenRects = new RectSet();
    public FieldLayoutEditor fieldEditor;
    public SoftMenuLayout softMenu;
    private final FieldListener fieldListener = new FieldListener() {
        @Override
        public void setFieldRect(DashboardField field, Rect pos) { }

        @Override
        public void refresh() { screen.panelTop.invalidate(); }
    };

    // ---- config menu and clock popup (popups) ----
    /** Backgrounds of the clock popup's aging and captured-time buttons; ClockAdjustPopup reads them. */
    public static Drawable agingButtonBackground, captureButtonBackground;

    // ---- Bluetooth, battery alarm, headset keys (device) ----
    private BluetoothStateMonitor bluetoothMonitor;
    private AlarmManager batteryAlarm;
    private HeadsetKeyHandler headsetKeys;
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
        @Override public void onEnabled() { }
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
        setContentView(R.layout.activity_main);
        showMainScreen(config);
        agingButtonBackground = getResources().getDrawable(R.drawable.btn_slice_base_100_amarelo);
        captureButtonBackground = getResources().getDrawable(R.drawable.btn_slice_base_100_verde);
        startDevices();
        isReady = true;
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
    }

    /** Bluetooth monitor, battery alarm and headset keys. */
    private void startDevices() {
        bluetoothMonitor = new BluetoothStateMonitor(this, bluetoothListener);
        batteryAlarm = new AlarmManager(alarmListener);
        headsetKeys = new HeadsetKeyHandler(headsetListener);
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(deviceReceiver, filter);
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
