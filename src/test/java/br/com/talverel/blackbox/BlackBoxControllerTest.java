package br.com.talverel.blackbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.function.BooleanSupplier;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.popup.FunctionId;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.bluetooth2.CommandOrigin;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.device2.LabelPair;
import br.com.talverel.popup.CheckBoxCell;
import br.com.talverel.popup.PopupCommand;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.standin.BoxStandIn;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;
import br.com.talverel.widgets.ClickOrigin;

/** The black box as MainActivity wires it, talking to the box stand-in over Bluetooth. */
@RunWith(RobolectricTestRunner.class)
public class BlackBoxControllerTest {

    static final String MAC = "00:11:22:33:44:55";

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    public static long sent(BoxStandIn box, int code) {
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

        // the link asks the box for its identity: firmware 4.03 passes the gate, so the voltage shows (125 -> 12.0 V)
        waitFor(() -> sent(box, 0xF2) > 0 && bbc.getVoltageText().equals("12.0 Volts"));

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

    /** The view showing this text, or null. */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    /** The configuration menu's BLUETOOTH page, opened by a tap on its row. */
    private static PopupWindow openBluetoothPage(MainActivity activity, View menu) {
        View row = find(menu, "BLUETOOTH");
        while (!row.hasOnClickListeners())
            row = (View) row.getParent();
        row.performClick();
        return shadowOf(activity.getApplication()).getLatestPopupWindow();
    }

    /** Ticks "Conectar com BLUE BOX" with no box saved: the device list it opens. */
    private static ListView switchBoxOn(MainActivity activity, PopupWindow page) {
        View cell = find(page.getContentView(), "Conectar com BLUE BOX");
        while (!(cell instanceof CheckBoxCell))
            cell = (View) cell.getParent();
        cell.findViewById(R.id.idCfg_Check_CheckBox).performClick();
        return shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.bluedl_paired_devices);
    }

    @Test
    public void boxChosenInConfigPageIsSavedAndConnectsAtNextStart() throws Exception {
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir)); // no settings saved by other tests
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BoxStandIn.install("SNSB7", MAC);
        activity.openConfigMenu();
        View menu = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        PopupWindow page = openBluetoothPage(activity, menu);
        // switching the box on with none saved opens the device list
        ListView list = switchBoxOn(activity, page);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(MAC, AppConfig.getCurrentConfig().getBlueBoxDeviceAddress());
        assertTrue(find(page.getContentView(), "SNSB7") != null); // the page shows the box chosen

        // the page, then the menu close: the menu saves the settings
        page.getContentView().findViewById(R.id.popup_window_linear_parte_texto).performClick();
        menu.findViewById(R.id.popup_window_linear_parte_texto).performClick();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(MainActivity.sensorBlue.getController()::isConnectedOk);
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir)); // the saved box stays out of later tests
    }

    /** The printer chosen on the Bluetooth page gets its own link; the self test's Imp button prints the report there. */
    @Test
    public void selfTestReportPrintsOnTheChosenPrinter() throws Exception {
        BoxStandIn printer = BoxStandIn.install("PRINTER", "66:77:88:99:AA:BB");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppConfig.getCurrentConfig().setPrinterEnabled(true);
        LabelPair chosen = new LabelPair();
        chosen.setSecond("PRINTER");
        chosen.setFirst("66:77:88:99:AA:BB");
        activity.onDeviceCommand(PopupCommand.CTE_CMD_FINALIZA_SELETOR_IMPRESSORA_BLUETOOTH_I, chosen);
        waitFor(activity.printer::isConnectedOk);

        activity.runFunction(FunctionId.CTE_FUNCAO_ID_AUTO_TESTE, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO);
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.idPopAutoTeste_btn_a).performClick();
        waitFor(() -> printer.raw.toString().contains("Blue Box"));
    }
    /** The simulator stopped for a second and moving again reports no jump: 100 ms at 36 km/h is 1 m, the stop would add 10. */
    @Test
    public void aStoppedSimulatorResumesWithoutAJump() throws Exception {
        java.util.List<Double> moving = new java.util.ArrayList<>();
        SimulatorTimer sim = new SimulatorTimer(new android.os.Handler(Looper.getMainLooper(), m -> {
            if (m.arg1 > 0) moving.add((Double) m.obj);
            return true;
        }), 1);
        sim.start();
        sim.setSpeed(36);
        waitFor(() -> moving.size() >= 2);
        sim.setSpeed(0);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        moving.clear();
        sim.setSpeed(36);
        waitFor(() -> moving.size() >= 1);
        sim.stop();
        assertTrue(moving.get(0) < 5);
    }

    @Test
    public void messageRowOfTheDeviceListIsNoDevice() throws Exception {
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        activity.openConfigMenu();
        View menu = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        PopupWindow page = openBluetoothPage(activity, menu);
        ListView list = switchBoxOn(activity, page);
        assertEquals("Bluetooth desligado", list.getAdapter().getItem(0));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(android.text.TextUtils.isEmpty(AppConfig.getCurrentConfig().getBlueBoxDeviceAddress())); // no fragment saved as a box
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir));
    }
}
