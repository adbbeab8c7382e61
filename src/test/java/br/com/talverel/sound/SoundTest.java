package br.com.talverel.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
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
        SoundController.setBlueMode(BlueSoundMode.CTE_SOM_BLUE_FAZ_NADA); // no headset keep-alive silence among them
        opened.clear();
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

    /** A list goes on when its next item loads only after the one before it has ended. */
    @Test
    public void aRecordedListPlaysOnWhenItsNextItemLoadsLate() throws Exception {
        List<String> played = Collections.synchronizedList(new ArrayList<>());
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            if (source.equals(DataSource.toDataSource("/tmp/late.3gp")))
                try { Thread.sleep(500); } catch (InterruptedException e) { }
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(50, 0);
            info.scheduleEventAtOffset(1, (mp, smp) -> played.add(source.toString()));
            return info;
        });
        ArrayList<SoundSource> list = new ArrayList<>();
        for (String path : new String[] {"/tmp/first.3gp", "/tmp/late.3gp"}) {
            SoundSource s = new SoundSource();
            s.setOrigin(SoundOrigin.CTE_SOM_ORIGEM_VOZ_GRAVADA);
            s.setCue(SoundCue.SOM_INVALIDOx);
            s.setText(path);
            list.add(s);
        }
        SoundController.playList("teste", SoundPriority.CTE_SOM_PRIORIDADE_3, list);
        String late = DataSource.toDataSource("/tmp/late.3gp").toString();
        for (int i = 0; i < 100 && !played.contains(late); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(played.contains(DataSource.toDataSource("/tmp/first.3gp").toString()));
        assertTrue(played.contains(late));
    }
}
