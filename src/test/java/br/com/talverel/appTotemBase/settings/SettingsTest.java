/*
 * Checks how settings travel through the app. It covers the defaults MainActivity creates on a
 * fresh install and saving to a main file plus a .bck copy. It also covers reloading on the next
 * start, skipping a write when nothing changed, falling back to the backup when the main file is
 * damaged, and a factory reset behind a confirm dialog. Each test first deletes the storage
 * directory and builds an activity, then works on the static current config that AppConfig hands
 * out. The last test checks how the work mode and kit flags follow the kernel, the odometer origin
 * and the data origin.
 */
package br.com.talverel.appTotemBase.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.config.ConfigRestore;
import br.com.talverel.cteIniFile.EnumCfg_KernelEqto;
import br.com.talverel.cteIniFile.EnumCfg_OrigemDados;
import br.com.talverel.cteIniFile.EnumModoTrabalhoCompatibilidade;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;

/** Settings as MainActivity loads them, and as the app saves, restores and reads them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private MainActivity activity;

    @Before
    public void freshInstall() {
        // Deleting the directory before setup makes each test see a first start, with no saved or
        // backup file.
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static ScreenSettings config() {
        return AppConfig.getCurrentConfig();
    }

    private static File mainFile() {
        return new File(AppConfig.getConfigPath());
    }

    /**
     * Returns null when no dialog has been shown, otherwise the warning text of the latest dialog.
     */
    private static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null
                : ((TextView) dialog.findViewById(R.id.dlgfndcor_mText_Aviso)).getText().toString();
    }

    @Test
    public void firstStartGivesDefaultsWithoutComplaint() {
        assertNotNull(config());
        assertEquals(1.0, config().getScaleFactor(), 0.0);
        assertEquals(EnumCfg_KernelEqto.CTE_KERNEL_NAVEGADOR_ROADBOOK, config().getKernelEquipment());
        assertNull(latestDialogText());
        assertTrue(new File(StoragePaths.iniDir).isDirectory());
    }

    @Test
    public void savedSettingsComeBackOnTheNextStart() throws Exception {
        // Several values are set and read under different names: setTimestampMs is read back with
        // getValorFj, setLabel with getSupportedFileName, and setCorMarkAutoDL with getValueCR.
        config().setScaleFactor(1.2345);
        config().setTimestampMs(5_000_000_000L);
        config().setVoiceKm100Enabled(false);
        config().setLabel("rota.tot");
        config().setCorMarkAutoDL(0xFF123456);
        config().setKernelEqto(EnumCfg_KernelEqto.CTE_KERNEL_HODOM_DIGITAL);
        config().getIniFileMain().fimAtrasado = 77;
        // The JSON is captured before saving, so the last assert compares the reloaded config with
        // exactly what was written.
        String saved = config().toJsonObject().toString();
        assertTrue(AppConfig.saveConfig("test"));
        assertTrue(mainFile().exists());
        assertTrue(new File(FileUtils.withSuffix(mainFile().getPath(), ".bck")).exists());

        // Building a second activity reloads the config from disk into the current config that the
        // config() helper reads.
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals(1.2345, config().getScaleFactor(), 0.0);
        assertEquals(5_000_000_000L, config().getValorFj());
        assertFalse(config().isVoiceKm100Enabled());
        assertEquals("rota.tot", config().getSupportedFileName());
        assertEquals(0xFF123456, config().getValueCR());
        assertEquals(EnumCfg_KernelEqto.CTE_KERNEL_HODOM_DIGITAL, config().getKernelEquipment());
        assertEquals(77, config().getIniFileMain().fimAtrasado);
        // every saved key is read back under the same key
        assertEquals(saved, config().toJsonObject().toString());
    }

    @Test
    public void unchangedSettingsAreNotWrittenAgain() {
        assertTrue(AppConfig.saveConfig("first"));
        // The timestamp is pinned to a fixed value, so a save of identical content must leave it
        // untouched while a real write changes it.
        assertTrue(mainFile().setLastModified(1_000_000L));
        assertTrue(AppConfig.saveConfig("same"));
        assertEquals(1_000_000L, mainFile().lastModified());

        config().setScaleFactor(2.5);
        assertTrue(AppConfig.saveConfig("changed"));
        assertTrue(mainFile().lastModified() != 1_000_000L);
    }

    @Test
    public void damagedMainFileFallsBackToTheBackup() throws IOException {
        config().setScaleFactor(1.5);
        // After two saves the main file holds 1.7. The test expects the backup to hold the earlier
        // 1.5, so the .bck copy lags one save behind.
        AppConfig.saveConfig("old");
        config().setScaleFactor(1.7);
        AppConfig.saveConfig("new");
        try (FileWriter w = new FileWriter(mainFile())) {
            w.write("{ damaged");
        }

        // Loading the damaged main file must restore the backup's values and show a warning
        // containing corrompido.
        AppConfig.loadConfig(activity, "test");

        assertEquals(1.5, config().getScaleFactor(), 0.0);
        assertTrue(latestDialogText().contains("corrompido"));
    }

    @Test
    public void factoryResetKeepsCalibrationAndResetsTheRest() {
        config().setScaleFactor(1.25);
        config().getSensorDivisors().setLimitA(12345);
        config().setVoiceKm010Enabled(false);
        // A one-element array lets the lambda record that the completion action ran.
        final boolean[] done = {false};

        ConfigRestore.confirmRestoreFactory(activity, () -> done[0] = true);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlgfndcor_btnOk).performClick();
        // Idling the main looper runs anything OK posted before the asserts.
        ShadowLooper.idleMainLooper();

        assertTrue(done[0]);
        // The scale factor and the sensor divisor limit survive the reset, with the limit read
        // back through getSensorBlueAW. The voice setting goes back to enabled, and the file is
        // written.
        assertEquals(1.25, config().getScaleFactor(), 0.0);
        assertEquals(12345, config().getSensorBlueAW());
        assertTrue(config().isVoiceKm010Enabled());
        assertTrue(mainFile().exists());
    }

    @Test
    public void factoryResetKeepsEquipmentAndDataOrigin() {
        config().setKernelEqto(EnumCfg_KernelEqto.CTE_KERNEL_NAVEGADOR_NUMERO);
        config().setOrigemDados(EnumCfg_OrigemDados.CTE_CFG_ORIGEM_DADOS_COLOSSO_EVO);
        ConfigRestore.confirmRestoreFactory(activity, () -> { });
        ShadowDialog.getLatestDialog().findViewById(R.id.dlgfndcor_btnOk).performClick();
        assertEquals(EnumCfg_KernelEqto.CTE_KERNEL_NAVEGADOR_NUMERO, config().getKernelEquipment());
        assertEquals(EnumCfg_OrigemDados.CTE_CFG_ORIGEM_DADOS_COLOSSO_EVO, config().getDataOrigin());
    }

    @Test
    public void cancelledFactoryResetChangesNothing() {
        config().setVoiceKm100Enabled(false);
        // The completion action throws if it runs, so cancel must not call it. With nothing saved,
        // the main file is still absent.
        ConfigRestore.confirmRestoreFactory(activity, () -> { throw new AssertionError(); });
        ShadowDialog.getLatestDialog().findViewById(R.id.dlgfndcor_btnCancel).performClick();
        assertFalse(config().isVoiceKm100Enabled());
        assertFalse(mainFile().exists());
    }

    @Test
    public void workModeFollowsKernelAndOrigins() {
        // Each block sets the kernel and an origin, then reads the derived mode and flags, showing
        // they are computed from the current values.
        ScreenSettings c = config();
        c.setKernelEqto(EnumCfg_KernelEqto.CTE_KERNEL_NAVEGADOR_NUMERO);
        c.setOrigemHodom(EnumOrigemHodom.opHodom_FROM_SIMULADOR);
        assertEquals(EnumModoTrabalhoCompatibilidade.opHodomNavegadorSensorx, c.getModoTrabalhoCompatibilidade());
        assertTrue(c.isSimulatorActive());
        assertTrue(c.isSimulatorHodom());

        c.setKernelEqto(EnumCfg_KernelEqto.CTE_KERNEL_NAVEGADOR_ROADBOOK);
        c.setOrigemHodom(EnumOrigemHodom.opHodom_FROM_ANTENA_GPS);
        EnumModoTrabalhoCompatibilidade mode = c.getWorkModeCompat();
        assertEquals(EnumModoTrabalhoCompatibilidade.opHodomNavegadorGpsComRoadBook, mode);
        assertFalse(c.isSimulatorActive());
        assertTrue(mode.isbTemRoadBook() && mode.isbUsaGPS() && !mode.isbTemSensorBlue());

        c.setKernelEqto(EnumCfg_KernelEqto.CTE_KERNEL_DROID_ROADBOOK);
        c.setOrigemDados(EnumCfg_OrigemDados.CTE_CFG_ORIGEM_DADOS_COLOSSO_EVO);
        // One data origin marks the pilot kit; another gives the droid roadbook mode with the
        // blue-slave flag on.
        assertTrue(c.getKitConfig().isbEhKitPilotoColossoEvo());
        c.setOrigemDados(EnumCfg_OrigemDados.CTE_CFG_ORIGEM_DADOS_OUTRO_DROIDx);
        assertEquals(EnumModoTrabalhoCompatibilidade.opDroidPilotoRoadBook, c.getModoTrabalhoCompatibilidade());
        assertTrue(c.getKitConfig().isbEhBlueSlave());
    }
}
