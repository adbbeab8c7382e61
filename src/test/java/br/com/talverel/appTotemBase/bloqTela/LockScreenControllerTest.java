package br.com.talverel.appTotemBase.bloqTela;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import br.com.talverel.appTotemBase.calibration.CalibrationState;
import br.com.talverel.ax.navigation.NavigationController;
import br.com.talverel.ax.navigation.NavigationListener;

/** Screen lock: locking and unlocking by hand reach the listener as asked. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenControllerTest {

    @Test
    public void setLockedEngagesOrReleases() {
        List<String> calls = new ArrayList<>();
        LockScreenListener listener = (LockScreenListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {LockScreenListener.class}, (p, m, a) -> calls.add(m.getName()));
        NavigationListener nav = (NavigationListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {NavigationListener.class}, (p, m, a) -> null);
        LockScreenController lock = new LockScreenController(RuntimeEnvironment.getApplication(),
                new NavigationController(new CalibrationState(), nav), listener);
        calls.clear();
        lock.setLocked(true);
        assertEquals(List.of("onLockEngaged"), calls);
        calls.clear();
        lock.setLocked(false);
        assertEquals(List.of("onLockReleased"), calls);
    }
}
