package br.com.talverel.activityTelas;

import android.app.Activity;
import android.os.Bundle;

import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.ax.audio.AudioRecorder;
import br.com.talverel.dialog.Dialogs;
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
        setContentView(R.layout.activity_main);
        isReady = true;
    }

    @Override
    protected void onDestroy() {
        isReady = false;
        super.onDestroy();
    }
}
