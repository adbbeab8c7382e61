/*
 * Opens MainActivity's windows one touch path at a time on a 360x740 dp phone and checks that
 * every visible clickable control in each window has a size, lies inside the window and receives a
 * touch at its centre. walk builds a fresh activity, taps the soft-menu image and then follows
 * (id, index) pairs. For each pair, collect finds the visible views with that id in the topmost
 * window, and the chosen view is scrolled into view and tapped. A new top window must appear after
 * each tap. checkControls uses touched to work out which view a touch at a point would reach.
 */
package br.com.talverel.activityTelas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.ScrollView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import br.com.talverel.roadbookmaker.R;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;

/** The screens a user reaches by touch from the start, on a 360x740 dp phone: every control shows and takes its touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreensTest {

    /**
     * Ids tapped once each straight after the soft menu opens, each in its own walk.
     */
    private static final int[] NAV_BUTTONS = { R.id.sub_btn_Image_B, R.id.sub_btn_Image_C, R.id.sub_btn_Image_D,
            R.id.sub_btn_Image_F, R.id.sub_btn_Image_H, R.id.sub_btn_Image_I, R.id.sub_btn_Image_J };
    /**
     * Ids tapped in the window that sub_btn_Image_E opens, so each of these walks is three touches
     * deep.
     */
    private static final int[] AUX_BUTTONS = { R.id.sub_btn_Image_B, R.id.sub_btn_Image_C, R.id.sub_btn_Image_D,
            R.id.sub_btn_Image_E, R.id.sub_btn_Image_G, R.id.sub_btn_Image_H, R.id.sub_btn_Image_I };

    /**
     * The last registered root view is taken as the topmost window, so after a tap opens a popup
     * or dialog this returns that new window.
     */
    private static View topWindow() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        return windows.getRootView(names[names.length - 1]);
    }

    /** The view a touch at (x, y) of the window goes to: the topmost clickable one there. */
    private static View touched(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // A hidden view, or one whose window rectangle excludes (x, y), can take the touch for
        // neither itself nor its children.
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight())
            return null;
        // Children are tried from last to first because later children draw on top, so the first
        // hit found is the topmost one.
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View child = touched(((ViewGroup) v).getChildAt(i), x, y);
                if (child != null) return child;
            }
        // If no child under the point is clickable, the group takes the touch only when it is
        // clickable itself; null lets the caller try the sibling below.
        return v.isClickable() ? v : null;
    }

    /** Each shown control has a size, lies on the window (or in its scrolling list) and gets the touch at its centre. */
    private static void checkControls(View root, View v, boolean scrolled) {
        if (v.getVisibility() != View.VISIBLE) return;
        ViewGroup.LayoutParams params = v.getLayoutParams();
        boolean sizedByCode = params != null && (params.width == 0 || params.height == 0); // a place the code left empty
        // Controls under a ScrollView or list may sit outside the window until scrolled, so only
        // their subtree is walked, without assertions.
        if (v.isClickable() && !scrolled && !sizedByCode) {
            // A clickable control with no resource id makes this lookup throw, so each checked
            // control needs one.
            String name = v.getResources().getResourceEntryName(v.getId());
            assertTrue(name + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                    && at[0] + v.getWidth() <= root.getWidth() && at[1] + v.getHeight() <= root.getHeight());
            // The centre in window coordinates: a 100x40 view at (20, 300) is hit at (70, 320).
            View hit = touched(root, at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
            // Climbing from the hit view must reach v, so the touch went to v or a descendant;
            // reaching null, or a null hit, fails.
            for (View p = hit; p != v; p = p.getParent() instanceof View ? (View) p.getParent() : null)
                assertTrue(name + " is covered by " + hit, p != null);
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                checkControls(root, ((ViewGroup) v).getChildAt(i), scrolled || v instanceof ScrollView || v instanceof AbsListView);
    }

    /**
     * A down and then an up 50 ms later at the centre form one tap; idling the main looper lets
     * any window the click opens be added before the caller looks.
     */
    private static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first with the parent before its children, so the index given to walk counts in this
     * order; hidden subtrees are left out.
     */
    private static void collect(View v, int id, java.util.List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
    }

    /** From a new start, the soft-menu button, then the n-th shown view of each id in turn; each opens a window whose controls all work. */
    private static int walk(int... path) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        checkControls(screen, screen, false);
        touch(activity.screen.imgSoftMenu);
        int shown = 0;
        // path holds (id, index) pairs, so its length must be even.
        for (int i = 0; i < path.length; i += 2) {
            View window = topWindow();
            checkControls(window, window, false);
            java.util.List<View> found = new java.util.ArrayList<>();
            collect(window, path[i], found);
            shown = found.size();
            View target = found.get(path[i + 1]);
            // Asks the parents to bring the whole target into view at once, so the tap lands on it
            // even inside a scrolling list.
            target.requestRectangleOnScreen(new android.graphics.Rect(0, 0, target.getWidth(), target.getHeight()), true);
            ShadowLooper.idleMainLooper();
            touch(target);
            assertNotSame("nothing opened", window, topWindow());
        }
        checkControls(topWindow(), topWindow(), false);
        // The count for the last pair's id, or 0 when path is empty.
        return shown;
    }

    @Test
    public void everyScreenWithinThreeTouchesShowsItsControls() {
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir));
        for (int button : NAV_BUTTONS)
            walk(button, 0);
        for (int button : AUX_BUTTONS)
            walk(R.id.sub_btn_Image_E, 0, button, 0);
        // pages starts at 1 so the loop runs once; each walk returns how many configuration
        // entries are shown and raises the bound, so 13 entries give walks for indices 0 to 12.
        int pages = 1;
        for (int page = 0; page < pages; page++)
            pages = walk(R.id.sub_btn_Image_H, 0, R.id.idCfg_Pag_linear_root, page);
        assertEquals(13, pages);
    }
}
