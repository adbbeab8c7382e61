package br.com.talverel.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import br.com.talverel.activityTelas.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SliderDialogTest {

    @Test
    public void plusStepsWithinTheLimitsAndOkReportsTheValue() {
        final int[] ok = {-1};
        Dialog dialog = show(89, 10, 90, ok);
        dialog.findViewById(AppResources.Id.idLibSlider_imgBotMais).performClick();
        dialog.findViewById(AppResources.Id.idLibSlider_imgBotMais).performClick();
        dialog.findViewById(AppResources.Id.idLibSlider_btnOk).performClick();
        assertEquals(90, ok[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDragAfterAPlusThatKeepsThePercentIsNotLost() {
        final int[] ok = {-1};
        Dialog dialog = show(500, 0, 1000, ok);
        dialog.findViewById(AppResources.Id.idLibSlider_imgBotMais).performClick(); // 501, still 50 %
        ((android.widget.SeekBar) dialog.findViewById(AppResources.Id.idLibSlider_seekBarMain)).setProgress(70);
        dialog.findViewById(AppResources.Id.idLibSlider_btnOk).performClick();
        assertEquals(700, ok[0]);
    }

    /** The slider of MainActivity over value, min and max; OK's value goes to ok[0]. */
    private static Dialog show(int value, int min, int max, final int[] ok) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new SliderDialog(activity, "", "Escala", value, "" + value, min, max, new SliderListener() {
            public void onCancel() { }
            public void onOk(int value) { ok[0] = value; }
            public void onSeekStopped(int progress) { }
            public void onPlus(int progress) { }
            public void onMinus(int progress) { }
        });
        return ShadowDialog.getLatestDialog();
    }
}
