/*
 * Shows a twelve-cell sub menu on a live main activity and checks the choice that reaches its
 * listener, both by touching a cell and by stepping with keys. Entry i carries 400 + i, which the
 * listener gets back as the index beside the cell number. The menu itself is shown with code 411.
 */
package br.com.talverel.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.ui2.ImageEntry;
import br.com.talverel.widgets.ClickOrigin;

@RunWith(RobolectricTestRunner.class)
public class SubMenuPopupTest {

    /**
     * Cell and index the listener received last; -1 until a choice is made.
     */
    private final int[] selected = {-1, -1};

    private final MenuListener listener = new MenuListener() {
        @Override
        public void onItemSelected(int cell, int index, ClickOrigin origin, Object fatherMenu) {
            selected[0] = cell;
            selected[1] = index;
        }

        @Override
        public void onDismissed(DismissSource reason) { }
    };

    private SubMenuPopup showTwelve(MainActivity activity) {
        ImageEntry[] e = new ImageEntry[12];
        for (int i = 0; i < 12; i++) {
            e[i] = new ImageEntry("F" + i, MainActivity.icons.getMenuMain(), 400 + i, null);
            e[i].setReady(true);
        }
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        SubMenuPopup menu = new SubMenuPopup(activity);
        // 411 is the menu code that getMenuCode reads back; the twelve entries fill the
        // twelve-position layout in order.
        menu.show(dm, activity, new MenuItemStyle(), 411, null, SubMenuLayout.CTE_SUB_MENU_DOZE_POSICOES, null, 0,
                e[0], e[1], e[2], e[3], e[4], e[5], e[6], e[7], e[8], e[9], e[10], e[11], listener);
        return menu;
    }

    @Test
    public void touchedFunctionReachesTheListener() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SubMenuPopup menu = showTwelve(activity);
        assertTrue(menu.isShowing());
        assertEquals(411, menu.getMenuCode());
        org.robolectric.Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.sub_btn_Image_C).performClick();
        assertEquals(2, selected[0]);
        assertEquals(402, selected[1]);
        assertFalse(menu.isShowing());
    }

    @Test
    public void keysReachTheTwelfthCell() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SubMenuPopup menu = showTwelve(activity);
        // Eleven steps move the selection from cell 0 to cell 11, and handleKeyEvent with null
        // then chooses it, reported as cell 11 with entry value 411.
        for (int i = 0; i < 11; i++)
            menu.selectNext();
        menu.handleKeyEvent(null);
        assertEquals(11, selected[0]);
        assertEquals(411, selected[1]);
    }
}
