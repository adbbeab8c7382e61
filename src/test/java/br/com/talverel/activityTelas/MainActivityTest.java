/*
 * Builds the main activity through the full Robolectric lifecycle. It checks that the activity
 * publishes itself in the static instance and ready flag, inflates its root view, and paints that
 * root with the colour the test pins by number.
 */
package br.com.talverel.activityTelas;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.talverel.roadbookmaker.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsResumedWithItsContentView() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(activity, MainActivity.instance);
        assertTrue(MainActivity.isReady);
        View root = activity.findViewById(R.id.main_root);
        assertNotNull(root);
        // the pinned colour keeps its hard-coded number and resolves
        assertTrue(0x7f090060 == R.color.preto);
        // The root's background must be a ColorDrawable, or the cast throws before any colour is
        // compared.
        assertTrue(((ColorDrawable) root.getBackground()).getColor() == activity.getColor(0x7f090060));
    }
}
