package br.com.talverel.appTotemBase.headset;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Headset keys: a short hook press is a single click, a held one a long click only. */
@RunWith(RobolectricTestRunner.class)
public class HeadsetKeyHandlerTest {

    @Test
    public void hookPressGivesSingleOrLongClick() throws Exception {
        List<HeadsetEvent> events = new CopyOnWriteArrayList<>();
        HeadsetKeyHandler keys = new HeadsetKeyHandler(events::add);
        keys.onKeyDown(KeyEvent.KEYCODE_HEADSETHOOK, null);
        keys.onKeyUp(KeyEvent.KEYCODE_HEADSETHOOK, null);
        assertEquals(List.of(HeadsetEvent.BOT_FONE_HEADSETHOOK_SINGLE_CLICK_EVENT), events);

        Thread.sleep(1100); // the short press's long-press check runs out first
        events.clear();
        keys.onKeyDown(KeyEvent.KEYCODE_HEADSETHOOK, null);
        keys.onKeyDown(KeyEvent.KEYCODE_HEADSETHOOK, null); // auto-repeat while held
        Thread.sleep(1300);
        keys.onKeyUp(KeyEvent.KEYCODE_HEADSETHOOK, null);
        assertEquals(List.of(HeadsetEvent.BOT_FONE_HEADSETHOOK_LONG_CLICK_EVENTx), events);
    }
}
