package br.com.talverel.appTotemBase.layout;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.cteIniFile.EnumSoftMenuPosicao;
import br.com.talverel.dashboard.DashboardField;
import br.com.talverel.layout.ScreenLayouts;

@RunWith(RobolectricTestRunner.class)
public class MainScreenLayoutTest {

    @Test
    public void mainScreenPlacesTheFieldsOfTheLayoutFile() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // no layout file yet: every field stays hidden
        assertEquals(View.GONE, first.screen.viewHodometro.getVisibility());
        first.fieldEditor.applyRect(new Rect(10, 20, 110, 60), DashboardField.CTE_CAMPO_HODOMETRO);
        first.fieldEditor.applyRect(new Rect(0, 100, 200, 180), DashboardField.CTE_CAMPO_CRONOMETRO);
        first.fieldEditor.saveLayout(ScreenLayouts.screenRect, AppConfig.getCurrentConfig().getTextoAtivo());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainScreenLayout screen = second.screen;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) screen.viewHodometro.getLayoutParams();
        assertEquals(10, lp.leftMargin);
        assertEquals(20, lp.topMargin);
        assertEquals(100, lp.width);
        assertEquals(View.VISIBLE, screen.viewHodometro.getVisibility());
        assertEquals(80, screen.viewCronometro.getLayoutParams().height);
        assertEquals(View.VISIBLE, screen.viewCronometro.getVisibility());
        assertEquals(View.GONE, screen.viewTnav.getVisibility());
        // the editor overlay is closed again
        assertEquals(View.GONE, screen.panelRoadbook.getVisibility());
    }

    @Test
    public void softMenuButtonFollowsTheConfiguredCorner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppConfig.getCurrentConfig().setSoftMenuPosicao(EnumSoftMenuPosicao.CTE_SOFT_MENU_BAIXO_DIRx);
        activity.softMenu.forceRefresh();
        ShadowLooper.idleMainLooper();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) activity.screen.imgSoftMenu.getLayoutParams();
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, lp.leftMargin + lp.width);
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, lp.topMargin + lp.height);
    }
}
