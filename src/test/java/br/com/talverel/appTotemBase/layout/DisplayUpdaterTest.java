/*
 * Checks how readings reach the main-screen fields. The first test starts from a fresh install
 * with the example layout and configures a road-book navigator fed by the sensor box. It loads a
 * two-line trechos file, connects to an installed box and sends one packet, then polls the main
 * looper until the odometer field shows it. The second test calls DisplayUpdater.updateBarColors
 * and setKmText directly. It checks the signed difference the first returns, that colours change
 * when the ahead or late state changes, and how the second formats metres.
 */
package br.com.talverel.appTotemBase.layout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.calibration.CalibrationState;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.cteIniFile.EnumCfg_KernelEqto;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.cteIniFile.EnumTNavCorVariavel;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.device2.LabelPair;
import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.popup.PopupCommand;
import br.com.talverel.roadbook.FileGroup;
import br.com.talverel.standin.BoxStandIn;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class DisplayUpdaterTest {

    /** A box reading on a road book: the example layout's list, odometer and TNav fields show it after the recalculation. */
    @Test
    public void odometerReadingIsShownInTheFields() throws Exception {
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir)); // a first install: the example layout
        BoxStandIn box = BoxStandIn.install("SNSB7", "00:11:22:33:44:55");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenSettings config = AppConfig.getCurrentConfig();
        config.setKernelEqto(EnumCfg_KernelEqto.CTE_KERNEL_NAVEGADOR_ROADBOOK);
        config.setOrigemHodom(EnumOrigemHodom.opHodom_FROM_SENSOR_BLUE);
        config.setTipoProva(EnumTipoProva.CTE_PROVA_REGULARIDADEx);
        // op3Casa_1m shows metres as kilometres with three decimals, so 600 m reads 0.600.
        config.setTotalKmFormat(EnumKmFormat.op3Casa_1m);
        config.setStartTime(0);
        config.setBlueBoxEnabled(true);
        File txt = new File(StoragePaths.totemDir, "fare.txt"); // 1.5 km at 60 km/h from 08:00:00
        Files.write(txt.toPath(), ("1 V 0,000 1,500 60,0 08:00:00,00\n2 N 1,500 1,500 00:00:00 08:01:30,00\n").getBytes());
        config.setRoadBookFile(txt.getPath());
        MainActivity.M.openGroup(FileGroup.CTE_GRUPO_ARQ_TRECHOSx, true);
        // The example layout shows the road-book list, and the two-line file gives it two rows.
        assertEquals(View.VISIBLE, activity.screen.listLocked.getVisibility());
        assertEquals(2, activity.screen.listLocked.getAdapter().getCount());
        LabelPair chosen = new LabelPair();
        chosen.setSecond("SNSB7");
        chosen.setFirst("00:11:22:33:44:55");
        activity.onDeviceCommand(PopupCommand.CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE, chosen);
        // Lets the connection finish before the packet is sent; this loop does not assert, so a
        // failed connection shows up in the field checks below.
        for (int i = 0; i < 800 && !MainActivity.sensorBlue.getController().isConnectedOk(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // km 600, speed 60, box clock 08:00:30: 600 m is due at 08:00:36, 6 s early
        box.send((byte) 0xB4, (byte) 0, (byte) 0, (byte) 0x02, (byte) 0x58, (byte) 60, (byte) 0, (byte) 0, (byte) 125,
                (byte) (30 << 2), (byte) (8 << 3), (byte) 0, (byte) 0, (byte) 0, (byte) 0);
        // Waits on the odometer text only; TNav and its colour are then read from the same update.
        for (int i = 0; i < 800 && !activity.screen.viewHodometro.getText().toString().equals("0.600"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("0.600", activity.screen.viewHodometro.getText().toString());
        assertEquals("-6", activity.screen.viewTnav.getText().toString()); // 6 s early
        assertEquals(Color.BLUE, activity.screen.viewTnav.getCurrentTextColor()); // ahead
    }

    @Test
    public void tnavColoursChangeOnlyWithTheState() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainScreenLayout screen = activity.screen;
        // In this mode both the TNav and odometer texts take the state colour, as the red checks
        // on both show.
        AppConfig.getCurrentConfig().setTNavCorVariavel(EnumTNavCorVariavel.CTE_COR_VARIAVEL_NUMERO_TNAV_HODOM);
        CalibrationState state = activity.getRaceStatus();
        state.colorBar.setLimits(10, 20);
        // A non-empty TNav rectangle is set before the colour calls, which take screenRects.
        activity.screenRects.rectTnav.set(0, 0, 10, 10);

        // 30 behind: late
        assertEquals(30, DisplayUpdater.updateBarColors(false, state, screen, activity.screenRects, 30, true));
        assertEquals(Color.RED, screen.txtTnav.getCurrentTextColor());
        assertEquals(Color.RED, screen.txtHodom.getCurrentTextColor());
        // still late: nothing repainted unless forced
        screen.txtTnav.setTextColor(Color.WHITE);
        // 25 is still late, the same state as before, so the white stays.
        DisplayUpdater.updateBarColors(false, state, screen, activity.screenRects, 25, true);
        assertEquals(Color.WHITE, screen.txtTnav.getCurrentTextColor());
        // 15 ahead: ahead
        assertEquals(-15, DisplayUpdater.updateBarColors(false, state, screen, activity.screenRects, 15, false));
        assertEquals(Color.BLUE, screen.txtTnav.getCurrentTextColor());

        // 12345 m gives 12.345: whole kilometres before the point and the metres as three
        // decimals.
        DisplayUpdater.setKmText(screen.viewHodometro, 12345, EnumKmFormat.op3Casa_1m);
        assertEquals("12.345", screen.viewHodometro.getText().toString());
        // 16777215 gives an empty text rather than digits.
        DisplayUpdater.setKmText(screen.viewHodometro, 16777215, EnumKmFormat.op3Casa_1m);
        assertEquals("", screen.viewHodometro.getText().toString());
    }
}
