/*
 * Sends battery-change broadcasts to a running MainActivity and checks the alarm toasts they
 * raise: none while on AC power, a below-30% message once a 20% reading arrives unplugged, and a
 * below-10% message at 5%.
 */
package br.com.talverel.appTotemBase.powermonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import br.com.talverel.activityTelas.MainActivity;

/** Battery readings, as the system broadcasts them to MainActivity, raise the level alarms. */
@RunWith(RobolectricTestRunner.class)
public class BatteryAlarmTest {

    /**
     * The scale is fixed at 100, so the level is a percentage. Idling the main looper lets the
     * receiver handle the broadcast before the caller asserts.
     */
    private static void battery(MainActivity activity, int level, int plugged) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
        intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
        intent.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        activity.sendBroadcast(intent);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lowBatteryRaisesAlarmOnSecondReadingUnlessCharging() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        battery(activity, 20, BatteryManager.BATTERY_PLUGGED_AC);
        battery(activity, 20, BatteryManager.BATTERY_PLUGGED_AC);
        assertNull(ShadowToast.getTextOfLatestToast()); // on charge: no alarm
        // A plugged value of 0 means the device is running on battery.
        battery(activity, 20, 0);
        assertEquals("Bateria abaixo de 30%", ShadowToast.getTextOfLatestToast());
        battery(activity, 5, 0);
        assertEquals("Bateria abaixo de 10%", ShadowToast.getTextOfLatestToast());
    }
}
