package br.com.talverel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.color.ColorWheel;
import br.com.talverel.j.colordialog.ColorItem;

@RunWith(RobolectricTestRunner.class)
public class PaletteDialogTest {

    private final int[] picked = {0};
    private final SelectionListener listener = new SelectionListener() {
        @Override
        public void onSelect(int color) { picked[0] = color; }
    };

    private AlertDialog open(MainActivity activity) {
        new PaletteDialog(activity, activity.getResources().getDisplayMetrics(), Color.RED,
                ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS, listener);
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void paletteButtonPicksItsColour() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = open(activity);
        assertTrue(dialog.isShowing());
        dialog.findViewById(0x7f0d006a).performClick(); // dialog_cor_mixed_btn_L1C2
        assertEquals(activity.getColor(0x7f090097), picked[0]); // vermelho_dialog_1
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wheelTouchPicksTheColourUnderIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = open(activity);
        ViewGroup flower = (ViewGroup) dialog.findViewById(0x7f0d0062); // dialog_mixed_cor_container_flower
        ColorWheel wheel = (ColorWheel) flower.getChildAt(0);
        wheel.layout(0, 0, 200, 200);
        long t = SystemClock.uptimeMillis();
        // right edge of the wheel: hue 0, full saturation
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 199, 100, 0));
        assertEquals(Color.RED, picked[0]);
        assertFalse(dialog.isShowing());
    }
}
