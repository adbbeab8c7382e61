/*
 * Checks MainActivity's main-screen layout across restarts and settings changes. On a first
 * install the example layout shows, and a user's saved field rectangles survive a later first
 * install. The odometer takes the LED font once the config menu's text part is clicked, the
 * soft-menu button moves to the configured corner, and a field written before it is placed keeps a
 * positive text size. Each test builds a fresh activity; state passes between activities only
 * through files under StoragePaths and AppConfig's current config, so the tests delete or reset
 * them when done.
 */
package br.com.talverel.appTotemBase.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.Typeface;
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
import br.com.talverel.libfonts.EnumFont;
import br.com.talverel.libfonts.FontLoader;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainScreenLayoutTest {

    /** A first install shows the example layout; the user's own layout file is kept at a later first install. */
    @Test
    public void firstInstallShowsTheExampleLayoutAndKeepsTheUsersFile() {
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir)); // a first install
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the organizer's survey example: road-book list, odometer, TNav and clock
        assertEquals(View.VISIBLE, first.screen.listLocked.getVisibility());
        assertEquals(View.VISIBLE, first.screen.viewHodometro.getVisibility());
        assertEquals(View.VISIBLE, first.screen.viewTnav.getVisibility());
        assertEquals(View.VISIBLE, first.screen.viewRelogio.getVisibility());
        assertEquals(View.GONE, first.screen.viewCronometro.getVisibility());
        assertEquals("0.000", first.screen.viewHodometro.getText().toString());
        // The rectangle places the odometer at left 10, top 20, 100 wide and 40 high.
        first.fieldEditor.applyRect(new Rect(10, 20, 110, 60), DashboardField.CTE_CAMPO_HODOMETRO);
        // This rectangle is 200 by 80, the height checked after the restart.
        first.fieldEditor.applyRect(new Rect(0, 100, 200, 180), DashboardField.CTE_CAMPO_CRONOMETRO);
        // Writes the placed rectangles to the layout file for the active text, for the next start
        // to read.
        first.fieldEditor.saveLayout(ScreenLayouts.screenRect, AppConfig.getCurrentConfig().getTextoAtivo());

        // Only iniDir is removed, so the settings count as a first install while the saved layout
        // file stays.
        FileUtils.deleteRecursively(new File(StoragePaths.iniDir)); // installed again, the layout file kept
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppConfig.getCurrentConfig().isFirstInstall());
        MainScreenLayout screen = second.screen;
        // The saved rectangle comes back as margins and width: 10, 20 and 100 from Rect(10, 20,
        // 110, 60).
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) screen.viewHodometro.getLayoutParams();
        assertEquals(10, lp.leftMargin);
        assertEquals(20, lp.topMargin);
        assertEquals(100, lp.width);
        assertEquals(View.VISIBLE, screen.viewHodometro.getVisibility());
        // The chronometer, hidden in the example layout, now shows at its saved height of 180 -
        // 100 = 80.
        assertEquals(80, screen.viewCronometro.getLayoutParams().height);
        assertEquals(View.VISIBLE, screen.viewCronometro.getVisibility());
        // the editor overlay is closed again
        assertEquals(View.GONE, screen.panelRoadbook.getVisibility());
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir)); // the next tests start with the example layout
    }

    /** "Font Hodom Principal" set to LED 7 segments: the odometer takes the LED font when the menu closes. */
    @Test
    public void ledFontReachesTheOdometer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Before the change, the odometer uses the bold default face.
        assertSame(Typeface.DEFAULT_BOLD, activity.screen.viewHodometro.getTypeface());
        activity.openConfigMenu();
        // The font is changed while the menu is open; the view takes it only when the popup's text
        // part is clicked.
        AppConfig.getCurrentConfig().setLabelFont(EnumFont.opFontLed7Seg);
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_window_linear_parte_texto).performClick();
        assertNotSame(Typeface.DEFAULT_BOLD, activity.screen.viewHodometro.getTypeface());
        assertSame(FontLoader.led7SegTypeface, activity.screen.viewHodometro.getTypeface());
        // The default font is restored and saved so that later tests start with the bold default
        // face.
        AppConfig.getCurrentConfig().setLabelFont(EnumFont.opFontPadraoAndroid);
        AppConfig.saveConfig("test");
    }

    @Test
    public void softMenuButtonFollowsTheConfiguredCorner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppConfig.getCurrentConfig().setSoftMenuPosicao(EnumSoftMenuPosicao.CTE_SOFT_MENU_BAIXO_DIRx);
        // forceRefresh applies the new corner, and idling the looper runs any work it queued.
        activity.softMenu.forceRefresh();
        ShadowLooper.idleMainLooper();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) activity.screen.imgSoftMenu.getLayoutParams();
        // Bottom-right means the right edge equals the display width and the bottom edge the
        // display height: on a 480 px screen, a 64 px button gets left margin 416.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, lp.leftMargin + lp.width);
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, lp.topMargin + lp.height);
    }
    /** A field whose value was written before it was placed still shows its text once placed. */
    @Test
    public void aFieldWrittenBeforeItIsPlacedKeepsAVisibleTextSize() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The text is written while the field has no rectangle yet.
        activity.screen.viewCronometro.setText("12:34:56");
        activity.fieldEditor.applyRect(new Rect(0, 100, 200, 180), DashboardField.CTE_CAMPO_CRONOMETRO);
        // A text size of 0 would leave the placed field blank.
        assertTrue(activity.screen.viewCronometro.getTextSize() > 0);
    }
}
