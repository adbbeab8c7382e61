package br.com.talverel.activityTelas;

import static br.com.talverel.blackbox.BlackBoxControllerTest.sent;
import static br.com.talverel.blackbox.BlackBoxControllerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import br.com.talverel.VwCustom.RetanguloComFuroView;
import br.com.talverel.appTotemBase.popup.FunctionId;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.tools.RecalcOrigin;
import br.com.talverel.ax.OperationMode;
import br.com.talverel.bluetooth2.BlueController;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.cteIniFile.EnumTelaOrientacao;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.device2.LabelPair;
import br.com.talverel.log.LogKmType;
import br.com.talverel.popup.PopupCommand;
import br.com.talverel.roadbook.FileGroup;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.standin.BoxStandIn;
import br.com.talverel.storage.StoragePaths;
import br.com.talverel.widgets.ClickOrigin;

/** The menu functions that act on the odometer and the road book's references, as runFunction and the box's keys reach them. */
@RunWith(RobolectricTestRunner.class)
public class FunctionsTest {

    private static final ClickOrigin CLICK = ClickOrigin.CTE_ORIGEM_CLICK_VIDRO;

    /** A started MainActivity with an eight-reference road book (0 to 7 km) open. */
    private static MainActivity startWithRoadBook() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppConfig.getCurrentConfig().setTipoProva(EnumTipoProva.CTE_PROVA_REGULARIDADEx);
        File txt = new File(StoragePaths.totemDir, "oito" + System.nanoTime() + ".txt"); // a km log of its own
        StringBuilder refs = new StringBuilder();
        for (int i = 0; i < 8; i++)
            refs.append(i + 1).append(" V ").append(i).append(",000 ").append(i + 1).append(",000 60,0 08:0").append(i).append(":00,00\n");
        Files.write(txt.toPath(), refs.toString().getBytes());
        AppConfig.getCurrentConfig().setRoadBookFile(txt.getPath());
        MainActivity.M.openGroup(FileGroup.CTE_GRUPO_ARQ_TRECHOSx, true);
        return activity;
    }

    /** The box chosen and connected, the odometer read from it. */
    static BoxStandIn connectBox(MainActivity activity) throws Exception {
        BoxStandIn box = BoxStandIn.install("SNSB7", "00:11:22:33:44:55");
        AppConfig.getCurrentConfig().setOrigemHodom(EnumOrigemHodom.opHodom_FROM_SENSOR_BLUE);
        AppConfig.getCurrentConfig().setBlueBoxEnabled(true);
        LabelPair chosen = new LabelPair();
        chosen.setSecond("SNSB7");
        chosen.setFirst("00:11:22:33:44:55");
        activity.onDeviceCommand(PopupCommand.CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE, chosen);
        waitFor(MainActivity.sensorBlue.getController()::isLinkOk); // connected, and the link taken as live: commands go out
        return box;
    }

    /** The box's odometer at km metres. */
    static void boxKm(BoxStandIn box, int km) throws Exception {
        box.send((byte) 0xB4, (byte) 0, (byte) 0, (byte) (km >> 8), (byte) km, (byte) 0, (byte) 0, (byte) 0, (byte) 125);
        waitFor(() -> MainActivity.sensorBlue.getKmValue() == km);
    }

    /** One of the box's keys (F0 +, F1 -); each press carries a new marker. */
    private static byte marker = 40;
    private static void boxKey(BoxStandIn box, int key) {
        box.send((byte) 0xA2, (byte) key, ++marker, (byte) 0x22, (byte) 0x33);
    }

    /** 430/431 step the odometer, 401 starts and a second press ends the countdown, 415 sends the box a zero. */
    @Test
    public void odometerStepsCountdownAndZero() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppConfig.getCurrentConfig().setOrigemHodom(EnumOrigemHodom.opHodom_FROM_ANTENA_GPS);
        double before = MainActivity.sensorBlue.getKmValue();
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_INC_HODOM, CLICK);
        assertTrue(MainActivity.sensorBlue.getKmValue() > before);
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_DEC_HODOM, CLICK);
        assertEquals(before, MainActivity.sensorBlue.getKmValue(), 1e-9);

        activity.runFunction(FunctionId.CTE_FUNCAO_ID_KM_REGRESSIVO, CLICK);
        assertTrue(MainActivity.sensorBlue.isRegressivoActive());
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_KM_REGRESSIVO, CLICK);
        assertFalse(MainActivity.sensorBlue.isRegressivoActive());

        BoxStandIn box = connectBox(activity);
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_ZERAR_KM_CLICK, CLICK);
        waitFor(() -> box.received.stream().anyMatch(f -> f[0] == (byte) 0xA3));
    }

    /** 417: the box's + moves the pointer (not the odometer), the pointed row's "ESTOU AQUI" makes it the current reference. */
    @Test
    public void pointerMovedByTheBoxChoosesTheReference() throws Exception {
        MainActivity activity = startWithRoadBook();
        BoxStandIn box = connectBox(activity);
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_REF_APONTA_BOTOEIRAx, CLICK);
        assertEquals(OperationMode.REF_PONTEIRO_BOTOEIRA, activity.nav.getState());
        int pointer = activity.nav.getPointerIndex();
        boxKey(box, 0xF0);
        waitFor(() -> activity.nav.getPointerIndex() == pointer + 1);
        assertEquals(0, sent(box, 0xF3)); // no odometer step went to the box

        ListView list = activity.screen.listLocked;
        list.getAdapter().getView(pointer + 1, null, list).findViewById(R.id.idRef_mText_btn_seletor_ref).performClick();
        assertEquals(pointer + 1, activity.nav.getCurrentRef());
        assertEquals(OperationMode.NAVEGACAO, activity.nav.getState());

        // 446 "Ref da vez +" moves on; 414 takes only a reference the road book has
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_MENU_INC_REF_DA_VEZ, CLICK);
        assertEquals(pointer + 2, activity.nav.getCurrentRef());
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_IR_PARA_REF, CLICK);
        View keys = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        for (int key : new int[] { R.id.idEditorNum_btn_Nove, R.id.idEditorNum_btn_Nove, R.id.idEditorNum_btn_Enter_Ok })
            keys.findViewById(key).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(pointer + 2, activity.nav.getCurrentRef());
    }

    /**
     * Readings that change the current reference move the list with it; with GPS as the source a row's "ESTOU AQUI"
     * sets the odometer to that reference's distance, an ONDE ESTOU point that the next fix keeps, and zero shows 0.000.
     */
    @Test
    public void listFollowsAndWhereAmISetsTheOdometer() throws Exception {
        MainActivity activity = startWithRoadBook();
        BoxStandIn box = connectBox(activity);
        ListView list = activity.screen.listLocked;
        boxKm(box, 5200);
        ShadowLooper.idleMainLooper();
        assertEquals(6, activity.nav.getCurrentRef()); // the next reference ahead
        assertEquals(5, list.getFirstVisiblePosition()); // on line 2

        AppConfig.getCurrentConfig().setOrigemHodom(EnumOrigemHodom.opHodom_FROM_ANTENA_GPS);
        list.getAdapter().getView(1, null, list).findViewById(R.id.idRef_mText_btn_seletor_ref).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1000, MainActivity.sensorBlue.getKmValue(), 0.01);
        assertEquals(LogKmType.CTE_KM_LOG_ONDE_ESTOU, activity.kmLog.getUltimoPontoFisico().entry.getOdometer().getOrigem());
        assertEquals(0, list.getFirstVisiblePosition());
        assertTrue(MainActivity.sensorBlue.recordGps(36, 10)); // the next fix, 10 m on
        activity.recalcNavigation(RecalcOrigin.CTE_ORIGEM_RECALC_DADOS_GPS_DADOS_SIMULADOR);
        assertEquals(1, activity.nav.getCurrentRef());

        activity.runFunction(FunctionId.CTE_FUNCAO_ID_ZERAR_KM_CLICK, CLICK);
        assertEquals("0.000", activity.screen.viewHodometro.getText().toString());
    }

    /** 450 on a road book with no drawings: a tapped row becomes the marked reference, framed, and no panel opens. */
    @Test
    public void markingATappedRowFramesIt() throws Exception {
        MainActivity activity = startWithRoadBook();
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_MARCACAO, CLICK);
        ListView list = activity.screen.listLocked;
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals(2, activity.nav.getVoiceIndex());
        RetanguloComFuroView frame = list.getAdapter().getView(2, null, list).findViewById(R.id.idRef_list_mao_livre_sombra_editor2d);
        assertEquals(View.VISIBLE, frame.getVisibility());
        list.getAdapter().getView(3, null, list); // a row built later leaves the frame's black alone
        assertEquals(Color.BLACK, frame.paintBorda.getColor());
    }

    /** "Orientação da Tela" applies at start; the activity a turn destroys leaves no box link behind. */
    @Test
    public void orientationAtStartAndDestroyStopsTheBoxLink() throws Exception {
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        connectBox(start.get());
        BlueController link = MainActivity.sensorBlue.getController();
        AppConfig.getCurrentConfig().setTelaOrientacao(EnumTelaOrientacao.opOriLandscape);
        AppConfig.saveConfig("test");
        start.recreate();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, start.get().getRequestedOrientation());
        waitFor(() -> !link.isConnectedOk());
        AppConfig.getCurrentConfig().setTelaOrientacao(EnumTelaOrientacao.opOriOrientacaoUser);
        AppConfig.saveConfig("test");
    }

    private static int calibratedW() {
        return AppConfig.getCurrentConfig().isSensorBActive() ? AppConfig.getInstance().getSensorDivisors().getLimitB()
                : AppConfig.getInstance().getSensorDivisors().getLimitA();
    }

    /** 453: "AFER AQUI" on the 1 km reference with the box at 1.030 km makes W 3% larger. */
    @Test
    public void visualCalibrationOnAReferenceSetsW() throws Exception {
        MainActivity activity = startWithRoadBook();
        BoxStandIn box = connectBox(activity);
        boxKm(box, 1030);
        int w = AppConfig.getInstance().getAferSensorBlue();
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_AFERE_VISUAL_VIDROx, CLICK);
        assertEquals(OperationMode.AFERIR_BOTOES_TODAS_REFS, activity.nav.getState());
        ListView list = activity.screen.listLocked;
        list.getAdapter().getView(1, null, list).findViewById(R.id.idRef_mText_btn_afere_aqui).performClick();
        waitFor(() -> sent(box, 0xDE) == 1);
        assertEquals(Math.round(w * 1.03), calibratedW());
        assertEquals(OperationMode.NAVEGACAO, activity.nav.getState());
    }

    /** 429 W Mágico: two corrections of the box's odometer (+ at 1.000, - at 2.030) give a W that "usar este" applies. */
    @Test
    public void magicWAppliesTheAverageOfTheKmLog() throws Exception {
        MainActivity activity = startWithRoadBook();
        BoxStandIn box = connectBox(activity);
        int w = AppConfig.getInstance().getAferSensorBlue();
        boxKm(box, 1000);
        boxKey(box, 0xF0);
        waitFor(() -> sent(box, 0xF3) == 1);
        boxKm(box, 2030);
        boxKey(box, 0xF1);
        waitFor(() -> sent(box, 0xF3) == 2);
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_MENU_W_MAGICO, CLICK);
        assertTrue(activity.autoW.isShowing());
        assertNotEquals(0.0, activity.kmLog.getAverageWeight(), 0);
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.idPopAutoW_WAutomatico_BotaoUsarEste).performClick();
        assertFalse(activity.autoW.isShowing());
        waitFor(() -> sent(box, 0xDE) == 1);
        assertTrue(calibratedW() > w); // the box ran more than the corrections say

    }

    private static View popup(MainActivity activity) {
        return shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** 402: "DIGITAR HORA" takes the time of day and stores the clock's offset; "IR LARGADA" opens the start time, typed on the keypad. */
    @Test
    public void clockTypedTimeAndStartTime() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_RELOGIO, CLICK);
        View clock = popup(activity);
        clock.findViewById(R.id.idPopRelogio_btn_clock_ajuste_relogio_oficial).performClick();
        boolean pm = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) >= 12; // an hour off, within the day
        popup(activity).findViewById(pm ? R.id.idHms_btn_Hor_Menos : R.id.idHms_btn_Hor_Mais).performClick();
        popup(activity).findViewById(R.id.idHms_btn_Confirma).performClick();
        AppConfig.loadConfig(activity, "test");
        assertEquals(pm ? -360000 : 360000, AppConfig.getCurrentConfig().getClockAdjust(), 200);

        clock.findViewById(R.id.idPopRelogio_btn_ir_hora_largada).performClick();
        assertFalse(activity.clock.isShowing());
        assertTrue(activity.timeEntry.isShowing());
        View entry = popup(activity);
        entry.findViewById(R.id.idHms_btn_Hor_Valor).performClick(); // the hours on the keypad
        for (int key : new int[] { R.id.idEditorNum_btn_Nove, R.id.idEditorNum_btn_Enter_Ok })
            popup(activity).findViewById(key).performClick();
        ShadowLooper.idleMainLooper();
        entry.findViewById(R.id.idHms_btn_Confirma).performClick();
        assertEquals(9, AppConfig.getCurrentConfig().getStartTime() / 360000);
        AppConfig.getCurrentConfig().setClockAdjust(0);
        AppConfig.saveConfig("test");
    }

    /** 460: the droid-clock factor set in the popup is saved when it closes. */
    @Test
    public void droidClockFactorIsSavedOnClose() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int before = AppConfig.getCurrentConfig().getCalibrationFactor();
        AppConfig.getCurrentConfig().setTimestampMs(System.currentTimeMillis() - 36_000_000L); // synced 10 h ago
        br.com.talverel.appTotemBase.tools.ClockSync.applyTime(java.util.Calendar.getInstance());
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_CALIBRAR_DROID_CLOC, CLICK);
        popup(activity).findViewById(R.id.idPopRelogio_btn_MiliSegundosMais).performClick();
        int factor = AppConfig.getCurrentConfig().getCalibrationFactor();
        assertNotEquals(before, factor);
        popup(activity).findViewById(R.id.idPopRelogio_btn_clock_sair).performClick();
        AppConfig.loadConfig(activity, "test");
        assertEquals(factor, AppConfig.getCurrentConfig().getCalibrationFactor());
    }

    /** 460 with no time since the clock was set: a step leaves the factor as it was. */
    @Test
    public void droidClockFactorNeedsTimeSinceTheClockWasSet() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppConfig.getCurrentConfig().setTimestampMs(0); // never set
        br.com.talverel.appTotemBase.tools.ClockSync.applyTime(java.util.Calendar.getInstance());
        int before = AppConfig.getCurrentConfig().getCalibrationFactor();
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_CALIBRAR_DROID_CLOC, CLICK);
        popup(activity).findViewById(R.id.idPopRelogio_btn_MiliSegundosMais).performClick();
        assertEquals(before, AppConfig.getCurrentConfig().getCalibrationFactor());
    }

    /** Back closes the typed-factor keypad (410). */
    @Test
    public void backClosesTheFactorKeypad() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_AFERE, CLICK);
        assertTrue(activity.afer.getEditor().isShowing());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.afer.getEditor().isShowing());
    }
}
