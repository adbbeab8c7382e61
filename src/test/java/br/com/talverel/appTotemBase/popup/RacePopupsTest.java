/*
 * Opens the race popups the way the app does, each against a freshly built MainActivity, and
 * records every listener callback as a string in one list. A test clicks buttons found in the
 * latest PopupWindow, then compares the recorded strings in order and checks whether the window is
 * still showing. The clock test also reloads the stored settings to check that the adjustment was
 * saved. The trecho-list test checks the adapter's row count against RoadbookApi.
 */
package br.com.talverel.appTotemBase.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.DisplayMetrics;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.config.ClockOperation;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.timeformat.Duration;
import br.com.talverel.ui2.ButtonDrawables;

/** The race popups as their functions open them: time entry, manual start, scenario chooser, statistics. */
@RunWith(RobolectricTestRunner.class)
public class RacePopupsTest {

    private MainActivity activity;
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time and holds
     * only that test's callbacks in call order.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private PopupWindow latestPopup() {
        return shadowOf(activity.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void timeEntryHandsTheTypedTimeToItsListener() {
        CaptureDialog entry = new CaptureDialog(activity, activity.getResources().getDisplayMetrics(),
                new PaintStyle(), new ButtonDrawables(activity.getResources()));
        Duration start = new Duration();
        start.setHours(10);
        start.setMinutes(20);
        entry.show(activity, activity.getResources().getDisplayMetrics(), "Hora de Largada", start, false, null,
                false, false, true, "", false, "", "", new TimeListener() {
                    @Override public void onDismiss() { heard.add("dismiss"); }
                    @Override public void onValueChanged(int value) { }
                    @Override public void onConfirm(int value, boolean extra, boolean manual, Calendar at) {
                        heard.add("confirm " + value);
                    }
                    @Override public void onShow() { heard.add("show"); }
                    @Override public void onCancel() { heard.add("cancel"); }
                });
        assertTrue(entry.isShowing());

        // one step up on the hours, then OK: 11:20:00 in hundredths, and the window closes
        latestPopup().getContentView().findViewById(R.id.idHms_btn_Hor_Mais).performClick();
        latestPopup().getContentView().findViewById(R.id.idHms_btn_Confirma).performClick();
        // 11:20:00 is 40 800 s, so confirm is expected with 4 080 000. The absence of a cancel
        // entry means onCancel must not fire on OK, and dismiss must come after confirm.
        assertEquals(List.of("show", "confirm " + (11 * 3600 + 20 * 60) * 100, "dismiss"), heard);
        assertFalse(entry.isShowing());
    }

    @Test
    public void manualStartReportsStartAndCancel() {
        // One listener serves both openings, so its entries add up across them in order.
        ActionListener listener = new ActionListener() {
            @Override public void onConfirmed() { heard.add("largada"); }
            @Override public void onCancelled() { heard.add("cancelar"); }
        };
        LargadaManualPopup.show(activity, activity.getResources().getDisplayMetrics(), listener);
        PopupWindow popup = latestPopup();
        // Firing the start must close the popup; this is checked before the popup is opened again.
        popup.getContentView().findViewById(R.id.idLrgMan_btn_largmanual_disparalargada).performClick();
        assertFalse(popup.isShowing());

        // A second show is needed because the first popup is already closed; its cancel button
        // must call onCancelled.
        LargadaManualPopup.show(activity, activity.getResources().getDisplayMetrics(), listener);
        latestPopup().getContentView().findViewById(R.id.idLrgMan_btn_largmanual_sair_cancelar).performClick();
        assertEquals(List.of("largada", "cancelar"), heard);
    }

    @Test
    public void scenarioChooserAndStatisticsReportTheirButtons() {
        PenaSetupPopup.show(activity, activity.getResources().getDisplayMetrics(), new PenaListener() {
            @Override public void onMitsubishiPiloto() { heard.add("mit piloto"); }
            @Override public void onMitsubishiNavegador() { heard.add("mit navegador"); }
            @Override public void onRegularidadeMoto() { heard.add("moto"); }
            @Override public void onRegularidadeCarroNavegador() { heard.add("carro navegador"); }
            @Override public void onRegularidadeCarroPiloto() { heard.add("carro piloto"); }
            @Override public void onCancelar() { heard.add("cancelar"); }
        });
        // Only the moto button is clicked, so that callback alone may be recorded, and the popup
        // must close on it.
        PopupWindow pena = latestPopup();
        pena.getContentView().findViewById(R.id.idPena_btn_Regularidade_Moto).performClick();
        assertFalse(pena.isShowing());

        StatisticsPopup statistics = new StatisticsPopup(activity, activity.getResources().getDisplayMetrics());
        // The lambda is the exit action; clicking Sair must run it and close the window.
        statistics.show(activity.getResources().getDisplayMetrics(), new PaintStyle(), "1", () -> heard.add("sair"));
        assertTrue(statistics.isShowing());
        latestPopup().getContentView().findViewById(R.id.idPopEstat_Botao_Sair).performClick();
        assertFalse(statistics.isShowing());
        // Both popups write to the same list, so this also proves that no other scenario callback
        // fired.
        assertEquals(List.of("moto", "sair"), heard);
    }

    @Test
    public void clockFineStepMovesTheStoredAdjustmentAndSavesIt() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        ButtonDrawables buttons = new ButtonDrawables(activity.getResources());
        // The adjustment and the step are read from the current settings before the popup opens,
        // so the expected values hold whatever the defaults are.
        long before = AppConfig.getCurrentConfig().getClockAdjust();
        int step = AppConfig.getCurrentConfig().getPassoRelogio().getiCentPasso();
        ClockAdjustPopup clock = new ClockAdjustPopup(activity, dm);
        // The popup is opened for the sync operation with its own CaptureDialog; only onOpened,
        // onFineAdjustUp and onDismissed record anything.
        clock.open(dm, ClockOperation.OP_RELOGIO_SINCRONIZAR, new CaptureDialog(activity, dm, new PaintStyle(), buttons),
                false, null, activity.screen, buttons, null, new TrackListener() {
                    @Override public void onSoundToggled() { }
                    @Override public void onTriggerHour(int dir) { }
                    @Override public void onOpened(ClockOperation op) { heard.add("aberto"); }
                    @Override public void onFineAdjustUp(ClockOperation op) { heard.add("mais"); }
                    @Override public void onConfirmClock(ClockOperation op, boolean force) { }
                    @Override public void onCoarseStep(String text) { }
                    @Override public void onFineStep(String text) { }
                    @Override public void onManualSync(ClockOperation op, int time, boolean all, Calendar at) { }
                    @Override public void onCaptureClicked() { }
                    @Override public void onAgingClicked() { }
                    @Override public void onCapturedTimeClicked() { }
                    @Override public void onCaptureDialogAction() { }
                    @Override public void onGoToStart() { }
                    @Override public void onDismissed(ClockOperation op, int offset) { heard.add("fechado " + offset); }
                    @Override public void onFineAdjustDown(ClockOperation op) { }
                });
        assertTrue(clock.isShowing());
        latestPopup().getContentView().findViewById(R.id.idPopRelogio_btn_MiliSegundosMais).performClick();
        latestPopup().getContentView().findViewById(R.id.idPopRelogio_btn_clock_sair).performClick();

        // One fine step up followed by exit is expected to report an offset of exactly one step.
        assertEquals(List.of("aberto", "mais", "fechado " + step), heard);
        // Reloading from storage makes the next assert check the saved value and not only the one
        // held in memory.
        AppConfig.loadConfig(activity, "test");
        assertEquals(before + step, AppConfig.getCurrentConfig().getClockAdjust());
    }

    @Test
    public void trechoListShowsTheHeaderThenOneEntryPerTrecho() {
        new TrechoListPopup().showTrechoList(activity, new Marker() { });
        ListView list = latestPopup().getContentView().findViewById(R.id.idListaTrc_ListView);
        // The adapter holds three rows more than the road book has points, and position 2 is
        // expected to be the start line.
        assertEquals(3 + RoadbookApi.getPointCount(), list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(2).toString().startsWith("::: Largada = "));
    }
}
