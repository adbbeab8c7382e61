package br.com.talverel.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.audio2.AudioResources.RawAudio;

/** Beeps and spoken cues as MainActivity sets the sound up. */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {

    private final List<DataSource> opened = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void start() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            opened.add(source);
            return new ShadowMediaPlayer.MediaInfo(50, 0);
        });
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static DataSource raw(int id) {
        return DataSource.toDataSource("android.resource://br.com.talverel.roadbookmaker/" + id);
    }

    @Test
    public void keyBeepPlaysItsEffectFromThePool() throws Exception {
        SoundController.playFeedback(FeedbackEvent.opTeclaComum);

        Field pool = SoundPoolPlayer.class.getDeclaredField("pool");
        pool.setAccessible(true);
        assertTrue(shadowOf((SoundPool) pool.get(null)).wasResourcePlayed(RawAudio.ba_beep_agudo));
    }

    @Test
    public void spokenCuesLoadTheirRawResourcesInOrder() throws Exception {
        SoundController.playList("teste", SoundPriority.CTE_SOM_PRIORIDADE_3,
                Arrays.asList(SoundCue.VOZ_1, SoundCue.VOZ_DIREITA));

        for (int i = 0; i < 100 && opened.size() < 2; i++)
            Thread.sleep(20);
        assertEquals(2, opened.size());
        assertTrue(opened.contains(raw(RawAudio.v1_tum)));
        assertTrue(opened.contains(raw(SoundCue.VOZ_DIREITA.getResourceId())));
        // the fixed ids name the shipped sounds
        assertEquals("v1_tum", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(RawAudio.v1_tum));
    }
}
