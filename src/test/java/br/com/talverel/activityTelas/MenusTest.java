package br.com.talverel.activityTelas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import br.com.talverel.appTotemBase.n.MenuId;
import br.com.talverel.appTotemBase.popup.FunctionId;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.widgets.ClickOrigin;

/** The function menus as the main screen opens them: soft-menu button, a chosen function, back. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    private View latestPopup(MainActivity activity) {
        return shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void softMenuButtonOpensTheNavigationMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.screen.imgSoftMenu.performClick();
        assertTrue(activity.menu.isShowing());
        assertEquals(MenuId.CTE_MENU_ID_NAVEGACAO.getId(), activity.menu.getMenuCode());
    }

    @Test
    public void chosenEntryRunsItsFunction() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.screen.imgSoftMenu.performClick();
        // button 8 of the default navigation menu: the configuration menu
        latestPopup(activity).findViewById(R.id.sub_btn_Image_H).performClick();
        assertFalse(activity.menu.isShowing());
        assertTrue(activity.configMenu.isPopupShowing());

        // a menu entry that opens another menu
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_MENU_AUXILIAR, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO);
        assertEquals(MenuId.CTE_MENU_ID_AUXILIAR.getId(), activity.menu.getMenuCode());
    }

    @Test
    public void backClosesTheOpenPopup() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_IR_PARA_REF, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO);
        assertTrue(activity.keypad.isShowing());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.keypad.isShowing());

        activity.screen.imgSoftMenu.performClick();
        activity.onBackPressed();
        assertFalse(activity.menu.isShowing());
    }
}
