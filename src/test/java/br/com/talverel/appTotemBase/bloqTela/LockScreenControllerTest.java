/*
 * Checks the lock controller two ways. Built directly with proxy listeners, its setLocked calls
 * must each reach the lock listener as the matching single call. Inside a started MainActivity,
 * the lock view must stay hidden by default, appear once the lock type is switched on and
 * reloaded, and hide again after a horizontal drag across it.
 */
package br.com.talverel.appTotemBase.bloqTela;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.calibration.CalibrationState;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.cteIniFile.EnumTipoBloqueioTela;
import br.com.talverel.ax.navigation.NavigationController;
import br.com.talverel.ax.navigation.NavigationListener;

/** Screen lock: locking and unlocking by hand reach the listener as asked; the slide view unlocks. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenControllerTest {

    @Test
    public void setLockedEngagesOrReleases() {
        List<String> calls = new ArrayList<>();
        // The proxy records the name of each listener method called, in call order, so the
        // assertions compare call sequences.
        LockScreenListener listener = (LockScreenListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {LockScreenListener.class}, (p, m, a) -> calls.add(m.getName()));
        // This listener ignores every call; it is only needed to build the NavigationController.
        NavigationListener nav = (NavigationListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {NavigationListener.class}, (p, m, a) -> null);
        LockScreenController lock = new LockScreenController(RuntimeEnvironment.getApplication(),
                new NavigationController(new CalibrationState(), nav), listener);
        // Clears anything reported while the controller was built, so only the setLocked calls are
        // compared.
        calls.clear();
        lock.setLocked(true);
        assertEquals(List.of("onLockEngaged"), calls);
        calls.clear();
        lock.setLocked(false);
        assertEquals(List.of("onLockReleased"), calls);
    }

    @Test
    public void lockShowsSlideViewThatUnlocks() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, activity.lockView.getVisibility()); // off in the settings by default
        AppConfig.getCurrentConfig().setTipoBloqueioTela(EnumTipoBloqueioTela.CTE_BLOQUEIO_ON_LIGADO);
        // The setting changed above has effect only after reloadSettings reads it.
        activity.lockScreen.reloadSettings();
        assertEquals(View.VISIBLE, activity.lockView.getVisibility());

        // The view is given a 480x120 size by hand so that the drag coordinates fall inside it.
        activity.lockView.layout(0, 0, 480, 120);
        activity.lockView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // One move from x 5 to x 470 crosses nearly the whole 480 px width, and that is enough to
        // unlock.
        activity.lockView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 470, 5, 0));
        assertEquals(View.GONE, activity.lockView.getVisibility());
    }
}
