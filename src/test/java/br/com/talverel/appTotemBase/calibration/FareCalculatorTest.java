/*
 * Sets MainActivity up as a road-book navigator fed by the sensor box, with a two-line trechos
 * file, and checks what the computation leaves in its CalibrationState. One test connects to a
 * BoxStandIn device and sends a main packet through it, then polls the main looper with waitFor
 * until the result shows. The other calls fare.updateFromSensor directly with a box clock made by
 * boxClock. navigatorWithRoadBook has to run before any reading, because it loads the road book
 * the readings are measured against.
 */
package br.com.talverel.appTotemBase.calibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.appTotemBase.tools.RecalcOrigin;
import br.com.talverel.blackbox.TimeLimit;
import br.com.talverel.cteIniFile.EnumCfg_KernelEqto;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.device2.LabelPair;
import br.com.talverel.popup.PopupCommand;
import br.com.talverel.standin.BoxStandIn;
import br.com.talverel.roadbook.FileGroup;
import br.com.talverel.storage.StoragePaths;

/** The navigation computation MainActivity runs on each odometer reading of the black box. */
@RunWith(RobolectricTestRunner.class)
public class FareCalculatorTest {

    static final String MAC = "00:11:22:33:44:55";

    /**
     * Polls up to 800 times with 10 ms sleeps, about 8 s, running queued main-looper work on each
     * pass; the final assert fails the test if the condition never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * limit is in hundredths of a second: 1000 is 10 s of box time.
     */
    static TimeLimit boxClock(int centiseconds) {
        TimeLimit clock = new TimeLimit();
        clock.limit = centiseconds;
        return clock;
    }

    static MainActivity navigatorWithRoadBook() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenSettings config = AppConfig.getCurrentConfig();
        config.setKernelEqto(EnumCfg_KernelEqto.CTE_KERNEL_NAVEGADOR_ROADBOOK);
        config.setOrigemHodom(EnumOrigemHodom.opHodom_FROM_SENSOR_BLUE);
        config.setTipoProva(EnumTipoProva.CTE_PROVA_REGULARIDADEx);
        // 1.5 km at 60 km/h from 08:00:00, then a neutral trecho
        File txt = new File(StoragePaths.totemDir, "fare.txt");
        // Decimal commas: the first trecho runs from km 0,000 to 1,500 at 60,0 km/h from
        // 08:00:00,00; 1.5 km at 60 km/h takes 90 s, so the neutral trecho starts at 08:01:30,00.
        Files.write(txt.toPath(), ("1 V 0,000 1,500 60,0 08:00:00,00\n"
                + "2 N 1,500 1,500 00:00:00 08:01:30,00\n").getBytes());
        config.setRoadBookFile(txt.getPath());
        MainActivity.M.openGroup(FileGroup.CTE_GRUPO_ARQ_TRECHOSx, true);
        return activity;
    }

    /** A main packet of the box (600 m at 08:00:30 by its clock) puts the car against the road book. */
    @Test
    public void odometerReadingGivesPositionAndIdealTime() throws Exception {
        // Installed before the connection is chosen, so the name and address given below can be
        // found.
        BoxStandIn box = BoxStandIn.install("SNSB7", MAC);
        MainActivity activity = navigatorWithRoadBook();
        AppConfig.getCurrentConfig().setStartTime(0);
        AppConfig.getCurrentConfig().setBlueBoxEnabled(true);
        LabelPair chosen = new LabelPair();
        chosen.setSecond("SNSB7");
        chosen.setFirst(MAC);
        // The same command the device popup sends starts the connection, and waitFor holds until
        // it reports connected.
        activity.onDeviceCommand(PopupCommand.CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE, chosen);
        waitFor(MainActivity.sensorBlue.getController()::isConnectedOk);
        CalibrationState state = activity.getRaceStatus();

        // km 600 (0x000258), speed 60, clock 08:00:30,00 (seconds << 2, hours << 3, minutes << 1)
        box.send((byte) 0xB4, (byte) 0, (byte) 0, (byte) 0x02, (byte) 0x58, (byte) 60, (byte) 0, (byte) 0, (byte) 125,
                (byte) (30 << 2), (byte) (8 << 3), (byte) 0, (byte) 0, (byte) 0, (byte) 0);
        // The car's distance reaching 600 shows that the packet went through the computation.
        waitFor(() -> state.getResult().getSecond() == 600);

        assertEquals(0, state.getOutboundLeg().getFirst());   // ideal position: trecho 1 ...
        assertEquals(500, state.getOutboundLeg().getSecond()); // ... 500 m in after 30 s
        assertEquals(0, state.getResult().getFirst());         // the car: trecho 1, at 600 m
        assertEquals(600, state.getStartPoint().getSpeed());
        assertEquals(900, state.getDistanceToCurrent());      // 900 m to the next reference
        // 600 m is due at 08:00:36: 6 s early
        assertEquals(600, state.getLeftSide().getValue());
        assertFalse(state.getLeftSide().isPositive());
    }

    /** The race time counts from the start time across midnight, never over more than 18 h. */
    @Test
    public void raceTimeSpansMidnight() throws Exception {
        MainActivity activity = navigatorWithRoadBook();
        AppConfig.getCurrentConfig().setStartTime(8640000 - 1000); // start at 23:59:50
        CalibrationState state = activity.getRaceStatus();

        activity.fare.updateFromSensor(RecalcOrigin.CTE_ORIGEM_RECALC_DADOS_BLUE_BOX, state,
                boxClock(1000), 0.0, 0, Calendar.getInstance()); // 00:00:10

        // From 23:59:50 to 00:00:10 is 8640000 - 8639000 + 1000 = 2000 hundredths, counted forward
        // across midnight.
        assertEquals(2000, state.getTimer().getDiferenca());
        assertTrue(state.getTimer().isDiferencaPositiva());
    }
}
