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
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final int[] ok = {-1};
        new SliderDialog(activity, "", "Escala", 89, "89", 10, 90, new SliderListener() {
            public void onCancel() { }
            public void onOk(int value) { ok[0] = value; }
            public void onSeekStopped(int progress) { }
            public void onPlus(int progress) { }
            public void onMinus(int progress) { }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(AppResources.Id.idLibSlider_imgBotMais).performClick();
        dialog.findViewById(AppResources.Id.idLibSlider_imgBotMais).performClick();
        dialog.findViewById(AppResources.Id.idLibSlider_btnOk).performClick();
        assertEquals(90, ok[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDragAfterAPlusThatKeepsThePercentIsNotLost() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final int[] ok = {-1};
        new SliderDialog(activity, "", "Escala", 500, "500", 0, 1000, new SliderListener() {
            public void onCancel() { }
            public void onOk(int value) { ok[0] = value; }
            public void onSeekStopped(int progress) { }
            public void onPlus(int progress) { }
            public void onMinus(int progress) { }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(AppResources.Id.idLibSlider_imgBotMais).performClick(); // 501, still 50 %
        ((android.widget.SeekBar) dialog.findViewById(AppResources.Id.idLibSlider_seekBarMain)).setProgress(70);
        dialog.findViewById(AppResources.Id.idLibSlider_btnOk).performClick();
        assertEquals(700, ok[0]);
    }
}
