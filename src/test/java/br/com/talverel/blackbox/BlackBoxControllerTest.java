package br.com.talverel.blackbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.bluetooth2.CommandOrigin;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.device2.LabelPair;
import br.com.talverel.popup.PopupCommand;
import br.com.talverel.standin.BoxStandIn;

/** The black box as MainActivity wires it, talking to the box stand-in over Bluetooth. */
@RunWith(RobolectricTestRunner.class)
public class BlackBoxControllerTest {

    static final String MAC = "00:11:22:33:44:55";

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    static long sent(BoxStandIn box, int code) {
        return box.received.stream().filter(f -> f[0] == (byte) code).count();
    }

    @Test
    public void chosenBoxFeedsOdometerAndAcksCommands() throws Exception {
        BoxStandIn box = BoxStandIn.install("SNSB7", MAC);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppConfig.getCurrentConfig().setOrigemHodom(EnumOrigemHodom.opHodom_FROM_SENSOR_BLUE);
        BlackBoxController bbc = MainActivity.sensorBlue;
        assertTrue(!bbc.getController().isConnectedOk()); // nothing connects before a box is chosen

        AppConfig.getCurrentConfig().setBlueBoxEnabled(true); // switched on in the device page
        LabelPair chosen = new LabelPair();
        chosen.setSecond("SNSB7");
        chosen.setFirst(MAC);
        activity.onDeviceCommand(PopupCommand.CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE, chosen);
        waitFor(bbc.getController()::isConnectedOk);

        // main packet: state 0, sensor km 1000, current 5, voltage raw 125
        box.send((byte) 0xB4, (byte) 0, (byte) 0, (byte) 0x03, (byte) 0xE8, (byte) 5, (byte) 0, (byte) 0, (byte) 125);
        waitFor(() -> bbc.getBlueSensorKm() == 1000);
        assertEquals(5, bbc.getCurrentKm());

        // identity asked: firmware 4.03 passes the gate, so the voltage shows (125 -> 12.0 V)
        bbc.refresh();
        waitFor(() -> bbc.getVoltageText().equals("12.0 Volts"));

        // a retried command stops once the box acks it
        bbc.sendSetKm(500, CommandOrigin.CTE_CMD_FROM_CONFIGx);
        waitFor(() -> sent(box, 0xA3) == 1);
        for (int i = 0; i < 60; i++) { // the main looper runs meanwhile, as in the app
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, sent(box, 0xA3));

        // the box's + key reaches the screen, which steps the odometer: the counters go to the box
        box.send((byte) 0xA2, (byte) 0xF0, (byte) 1, (byte) 0x22, (byte) 0x33);
        waitFor(() -> sent(box, 0xF3) == 1);
    }
}
