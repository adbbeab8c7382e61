/*
 * Feeds simulated locations to a GpsService and to the main activity's GPS odometer and checks the
 * distance they add up. fix builds a location at a fixed longitude moving 10 m/s, and steps of
 * 0.001° in latitude are about 111 m apart. drive sends a run of them 2 s apart and then idles the
 * main looper so posted messages arrive. The first test reads the posted messages and the tracker.
 * The second switches the odometer source from the box to GPS and checks the reading after an
 * activity rotation.
 */
package br.com.talverel.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;

/** The GPS odometer: accepted fixes sum their distance and are handed on; poor fixes are not. */
@RunWith(RobolectricTestRunner.class)
public class GpsServiceTest {

    private static Location fix(double lat, float accuracy) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(-46.0);
        l.setAccuracy(accuracy);
        // 10 m/s is 36 km/h, the speed the first test expects in arg1.
        l.setSpeed(10f);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    @Test
    public void fixesSumDistance() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        List<Message> posted = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The message is copied because Looper recycles it once handleMessage returns,
                // which would clear the fields read later.
                posted.add(Message.obtain(msg));
            }
        };
        // 7 comes back as the what of each message this service posts.
        GpsService gps = new GpsService(app, handler, 7, 30, 4, false);
        gps.setThresholds(0, 30, 0);
        // connect must succeed before any location is simulated; until one arrives the level reads
        // as no signal.
        assertTrue(gps.connect());
        assertEquals(GpsSignal.CTE_GPS_NIVEL_SEMSINAL, gps.getSignalLevel());

        shadowOf(lm).simulateLocation(fix(-23.0, 5));
        shadowOf(lm).simulateLocation(fix(-23.001, 5));    // about 111 m north
        shadowOf(lm).simulateLocation(fix(-23.002, 100));  // too imprecise: not counted
        shadowOf(Looper.getMainLooper()).idle();

        // One message for each accepted location: the first two. The 100 m accuracy location posts
        // nothing.
        assertEquals(2, posted.size());
        assertEquals(7, posted.get(1).what);
        assertEquals(36, posted.get(1).arg1);                               // speed, km/h
        // The second location is 0.001° of latitude from the first, about 111.2 m, so both the
        // step and the running total land within 1 m of 111.
        assertEquals(111.0, ((Double) posted.get(1).obj).doubleValue(), 1.0); // step, m
        assertEquals(111.0, gps.getTracker().getDistance(), 1.0);
        assertEquals(GpsSignal.CTE_GPS_NIVEL_RUIM, gps.getSignalLevel());
    }

    /** GPS chosen in the config menu counts from the menu's close; after a rotation each fix still counts once. */
    @Test
    public void gpsChosenInConfigMenuCountsEachFixOnce() {
        // Removing the app folder drops any settings file saved by an earlier test, so the config
        // saved below is the one the recreated activity reads.
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        // The box source is saved under "test", so the recreated activity starts without GPS.
        AppConfig.getCurrentConfig().setOrigemHodom(EnumOrigemHodom.opHodom_FROM_SENSOR_BLUE);
        AppConfig.saveConfig("test");
        start.recreate(); // starts with the box: no GPS

        // GPS is set in memory only; the click on the menu's text part below closes the menu, and
        // counting starts from that close.
        AppConfig.getCurrentConfig().setOrigemHodom(EnumOrigemHodom.opHodom_FROM_ANTENA_GPS);
        start.get().openConfigMenu();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popup_window_linear_parte_texto).performClick();
        // Locations 0 and 1 make one step of about 111 m, which the configured GPS factor scales
        // into the km value.
        drive(lm, 0, 2);
        double step = MainActivity.sensorBlue.getKmValue();
        assertEquals(111.0 * AppConfig.getCurrentConfig().getGpsFactor(), step, 1.0);

        start.recreate(); // a rotation: the new activity's GPS alone counts
        // Locations 2 and 3 reach the new activity; the reading must equal the first step again,
        // within 1.0.
        drive(lm, 2, 4);
        assertEquals(step, MainActivity.sensorBlue.getKmValue(), 1.0);
    }

    /** Fixes from..to-1, about 111 m apart going north, 2 s apart (the app asks for one a second at most). */
    private static void drive(LocationManager lm, int from, int to) {
        for (int i = from; i < to; i++) {
            Location f = fix(-23.0 - i * 0.001, 5);
            // i seconds times 2 as nanoseconds: location 0 at 0 s, location 3 at 6 s. The long
            // literal makes the product long, so it cannot overflow int.
            f.setElapsedRealtimeNanos(i * 2_000_000_000L);
            shadowOf(lm).simulateLocation(f);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
