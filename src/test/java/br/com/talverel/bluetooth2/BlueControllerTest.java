package br.com.talverel.bluetooth2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import br.com.talverel.appTotemBase.printer.PrinterSequences;
import br.com.talverel.bluetooth.BluetoothStateListener;
import br.com.talverel.bluetooth.BluetoothStateMonitor;
import br.com.talverel.standin.BoxStandIn;

/** The RFCOMM link to the box, as BlackBoxController builds it (preset 3). */
@RunWith(RobolectricTestRunner.class)
public class BlueControllerTest {

    static final String MAC = "00:11:22:33:44:55";

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Bluetooth switched off and on again, through the states between: each change is told once. */
    @Test
    public void monitorTellsOffAndOn() {
        List<String> heard = new ArrayList<>();
        BluetoothStateMonitor monitor = new BluetoothStateMonitor(RuntimeEnvironment.getApplication(), new BluetoothStateListener() {
            @Override public void onEnabled() { heard.add("on"); }
            @Override public void onDisabled() { heard.add("off"); }
        });
        monitor.onStateChanged(BluetoothAdapter.STATE_ON);
        heard.clear();
        for (int state : new int[] {BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF,
                BluetoothAdapter.STATE_TURNING_ON, BluetoothAdapter.STATE_ON})
            monitor.onStateChanged(state);
        assertEquals(Arrays.asList("off", "on"), heard);
    }

    @Test
    public void linkCarriesFramesBothWays() throws Exception {
        BoxStandIn box = BoxStandIn.install("SNSB7", MAC);
        List<Integer> posted = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                posted.add(msg.what);
            }
        };
        BluetoothStateMonitor monitor = new BluetoothStateMonitor(RuntimeEnvironment.getApplication(), new BluetoothStateListener() {
            @Override public void onEnabled() {}
            @Override public void onDisabled() {}
        });
        BlueController bc = new BlueController(RuntimeEnvironment.getApplication(), handler, 1, 2, "x-x", 3,
                new DeviceSettings(3), "xyz", "abc", "Sns", "Totem", monitor, true, null);

        bc.requestDeviceList("escolheu", "SNSB7", MAC);
        waitFor(bc::isConnectedOk);

        byte[] main = {(byte) 0xB4, 0, 0, 3, (byte) 0xE8, 0, 0, 0, 100};
        box.send(main);
        waitFor(() -> posted.contains(1) && bc.isLinkOk());
        assertArrayEquals(main, bc.getProtocol().dequeue());

        assertTrue(BlueCommands.send(bc, new byte[] {115, 2}));
        waitFor(() -> box.received.stream().anyMatch(f -> f.length == 2 && f[0] == 115 && f[1] == 2));

        // a printer on the same link gets raw ESC/POS bytes, then the text
        PrinterSequences.printStandard(bc, "OK");
        waitFor(() -> new String(box.raw.toByteArray(), StandardCharsets.ISO_8859_1).contains("\u001b@\u001b\u0014\u001bE\u0000\u001b3\u0014OK"));
    }
}
