/*
 * Runs MainActivity under Robolectric, drives two odometer popups through their public calls, then
 * reads the resulting window from the shadow application. The bench popup is shown, fed one
 * ChargeSample and checked by the text of three of its views. The W chooser is shown with a
 * recording listener, one button is clicked and the order of callbacks is compared. Both tests
 * rely on the popup being the latest PopupWindow the application has recorded.
 */
package br.com.talverel.appTotemBase.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.calibration.AferType;
import br.com.talverel.appTotemBase.powermonitor.ChargeSample;
import br.com.talverel.popup.PopupCommand;
import br.com.talverel.roadbook.model.BotType;
import br.com.talverel.roadbookmaker.R;

/** The odometer popups on what MainActivity drives: the Blue Box bench test and the W chooser. */
@RunWith(RobolectricTestRunner.class)
public class OdometerPopupsTest {

    @Test
    public void powerReadingShowsMeanPeakAndLowVoltage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The bench is built on the static MainActivity.sensorBlue and that sensor's own
        // controller rather than on fresh objects.
        BlueBoxAutoTestePopup bench = new BlueBoxAutoTestePopup(activity, dm, MainActivity.sensorBlue, null,
                MainActivity.sensorBlue.getController(), new PaintStyle());
        // Every listener method is left empty because this test checks only what the popup writes
        // into its views, so no callback result is needed.
        bench.mostrar(dm, new PaintStyle(), activity.screen, new MenuListener() {
            @Override public void begin() { }
            @Override public void onOpen() { }
            @Override public void onDestroy() { }
            @Override public void hide() { }
            @Override public void onClose() { }
            @Override public void show() { }
            @Override public void onEvent(PopupCommand pc, Object extra) { }
            @Override public void onStep(int total) { }
            @Override public void onClick(BotType bt) { }
        });
        assertTrue(bench.estaExibindo());

        // As the asserts below read them, the values are in tenths of a volt: 118 is expected as
        // 11.8 V in the mean field and 131 as 13.1 V in the peak field.
        ChargeSample sample = new ChargeSample();
        sample.lowThreshold = 118;
        sample.lastValue = 131;
        sample.stable = false;
        bench.atualizarEnergia(sample);
        // The content comes from the latest PopupWindow the shadow application recorded, which is
        // the one mostrar opened.
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("11.8 V", text(popup, R.id.idPopAutoTeste_text_blue_volts_media));
        assertEquals("13.1 V", text(popup, R.id.idPopAutoTeste_text_blue_volts_pico));
        // With these values the footer is expected to show the low-voltage text.
        assertEquals("VOLTAGEM BAIXA !", text(popup, R.id.idPopAutoTeste_text_blue_volts_rodape_status));
    }

    private static String text(View popup, int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }

    @Test
    public void wChooserKeepsTheCurrentW() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        List<String> heard = new ArrayList<>();
        AutoWPopup chooser = new AutoWPopup(activity, dm, new PaintStyle(), AferType.CTE_AFER_W_SENSORBLUE, activity.kmLog);
        chooser.show(dm, new PaintStyle(), new DistanceListener() {
            @Override public void onOpened() { heard.add("fechou"); }
            @Override public void onDistance(double w) { heard.add("auto " + w); }
            @Override public void onConfirmed() { heard.add("manter"); }
            @Override public void onCancelled() { heard.add("zerar"); }
        });
        assertTrue(chooser.isShowing());
        // Clicking the keep-current button is expected to call onConfirmed and then onOpened, with
        // no onDistance or onCancelled call in the list.
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.idPopAutoW_WAtual_BotaoUsarEste).performClick();
        assertEquals(List.of("manter", "fechou"), heard);
    }
}
