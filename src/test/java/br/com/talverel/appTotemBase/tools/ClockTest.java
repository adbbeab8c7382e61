package br.com.talverel.appTotemBase.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.settings.ScreenSettings;

/** Start time, clock offset and the clock drift correction kept in the settings. */
@RunWith(RobolectricTestRunner.class)
public class ClockTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Calendar at(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    @Test
    public void driftIsCorrectedInProportionToTheTimeSinceTheClockWasSet() {
        ScreenSettings config = AppConfig.getCurrentConfig();
        config.setTimestampMs(1_000_000L);
        config.setCountFi(500);                      // drift of the clock, in ms per hour

        ClockSync.applyTime(at(1_000_000L + 3_600_000L));
        assertEquals(3_600_000L, ClockSync.getOffsetMillis());
        assertEquals(50, ClockSync.getDriftCorrection());

        ClockSync.applyTime(at(999_999L));           // a reference in the future is ignored
        assertEquals(0L, ClockSync.getOffsetMillis());
        assertEquals(0, ClockSync.getDriftCorrection());
    }

    @Test
    public void startTimeAndClockOffsetAreSavedWithTheClockStamp() {
        StartState start = new StartState();
        start.setBaseOffset(1200);
        long before = System.currentTimeMillis();

        start.setStartTime(36_000);
        start.applyOffset(5000);
        assertTrue(AppConfig.getCurrentConfig().getReferenceMillis() >= before);

        AppConfig.loadConfig(activity, "test");
        assertEquals(36_000, AppConfig.getCurrentConfig().getStartTime());
        assertEquals(3800, AppConfig.getCurrentConfig().getElapsedMillis());
        assertTrue(AppConfig.getCurrentConfig().getReferenceMillis() >= before);

        // the stamp asks for a new sync: the next one applies even a moment later
        ClockSync.syncWith(at(System.currentTimeMillis()));
        assertTrue(ClockSync.isSynced());
    }

    @Test
    public void theFirstSyncAppliesWhateverTheTimeOfDay() {
        ClockSync.syncWith(at(ClockSync.lastSyncMillis));         // no request left pending
        ClockSync.lastSyncMillis = 0;                             // as at start
        ClockSync.setSynced(false);
        ClockSync.syncWith(at(400L * 4_294_967_296L + 30_000L)); // June 2024, its low 32 bits 30 s
        assertTrue(ClockSync.isSynced());
    }
}
