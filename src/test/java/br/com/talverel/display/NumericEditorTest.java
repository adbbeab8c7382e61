/*
 * Opens the numeric keypad editor on a live main activity, presses its keys through the popup
 * window Robolectric recorded last, and checks what reaches the listener. The first test types 4
 * then 2 over the preset "999" and confirms, expecting 42, a closed editor and no cancel. The
 * second types 3 and then presses Esc, expecting the Esc close action, no confirmed value and a
 * closed editor.
 */
package br.com.talverel.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.layout.ScreenLayouts;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.widgets.ClickOrigin;

@RunWith(RobolectricTestRunner.class)
public class NumericEditorTest {

    @Test
    public void keypadEntryReachesTheListener() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        NumericEditor editor = new NumericEditor(activity, dm, "Editor Afer");
        // One-element arrays let the anonymous listener store results that the test reads
        // afterwards; -1 means no value arrived.
        final int[] confirmed = {-1};
        final boolean[] cancelled = {false};
        EdicaoListener listener = new EdicaoListener() {
            @Override
            public void onConfirm(int value, ClickOrigin origin, Object tag) { confirmed[0] = value; }

            @Override
            public void onCancel() { cancelled[0] = true; }
        };
        // open returns true once the editor is showing; the last argument is the listener that
        // receives the result.
        assertTrue(editor.open(5, "999", ScreenLayouts.buildNumberEditor(activity, dm, "Km"), 7, listener));
        assertTrue(editor.isShowing());
        // The keypad is the most recent popup window, so it has to be fetched right after open and
        // before anything else opens a popup.
        View keys = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        // the first digit replaces the preset value, the next ones are appended
        keys.findViewById(R.id.idEditorNum_btn_Quatro).performClick();
        keys.findViewById(R.id.idEditorNum_btn_Dois).performClick();
        keys.findViewById(R.id.idEditorNum_btn_Enter_Ok).performClick();
        // Idling the main looper lets anything the key presses posted run before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(42, confirmed[0]);
        assertFalse(editor.isShowing());
        assertFalse(cancelled[0]);
    }

    @Test
    public void escapeClosesWithoutAValue() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        NumericEditor editor = new NumericEditor(activity, dm, "Editor Afer");
        final CloseAction[] closed = {null};
        final int[] confirmed = {-1};
        editor.open(5, "999", ScreenLayouts.buildNumberEditor(activity, dm, "Km"), 7, new EdicaoListener() {
            @Override
            public void onValueConfirmed(int value, ClickOrigin origin, Object tag) { confirmed[0] = value; }

            @Override
            public void onClose(CloseAction action) { closed[0] = action; }
        });
        View keys = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        // A digit is typed before Esc so that dropping a pending value is checked: confirmed must
        // stay at -1.
        keys.findViewById(R.id.idEditorNum_btn_Tres).performClick();
        keys.findViewById(R.id.idEditorNum_btn_Esc_Cancela).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(CloseAction.CTE_ESC_FROM_TECLA_ESC_VIDRO, closed[0]);
        assertEquals(-1, confirmed[0]);
        assertFalse(editor.isShowing());
    }
}
