/*
 * Drives the recorder that MainActivity sets up. A recording is started, its file is filled with
 * known bytes, then it is stopped, saved under reference 3, played back and removed. A stop made
 * too soon after the start is rejected, and a stop after the maximum-duration event still
 * succeeds. MediaPlayer is shadowed so the test can see which sources playback opened.
 */
package br.com.talverel.ax.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.tools.FileNames;
import br.com.talverel.ax.sound.SoundIndex;
import br.com.talverel.ax.sound.SoundRequest;
import br.com.talverel.sound.SoundSource;
import br.com.talverel.storage.StoragePaths;

/** The voice recorded for a road-book reference: recorded, kept in the voice file, played back, deleted. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecordingTest {

    @Test
    public void recordKeepPlayBackAndDelete() throws Exception {
        // The list is synchronized because the test thread reads it while polling below.
        List<DataSource> opened = Collections.synchronizedList(new ArrayList<>());
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            opened.add(source);
            // Each source is reported as 50 ms long with no preparation delay, so any source
            // opens.
            return new ShadowMediaPlayer.MediaInfo(50, 0);
        });
        Robolectric.buildActivity(MainActivity.class).setup();
        AudioRecorder recorder = MainActivity.recordedVoicePlayer;
        // the voice file belongs to the road book that is open, as the loader names it
        FileNames.buildFileNames(StoragePaths.roadBookEditableDir + "/Rally.nbp", ".nbp", false);
        // Removing the marker file at that path means nothing kept by an earlier run is found.
        new File(FileNames.folder + FileNames.markerFile).delete();
        SoundIndex.openDefault(100);

        recorder.startLimited(3);
        // Waiting over a second keeps the stop from counting as too short, unlike the immediate
        // stop in tooShortRecordingIsRejected.
        Thread.sleep(1100);
        byte[] voice = {1, 2, 3, 4, 5, 6, 7, 8};
        Files.write(new File(recorder.getFilePath()).toPath(), voice); // what the microphone gave
        SoundRequest recorded = recorder.stopRecording();
        assertEquals(AudioError.CTE_ERRO_AUDIO_NONE_OK, recorded.getError());

        recorder.saveToStorage(3, recorder.getFilePath());
        // The sound built for reference 3 has a file path as its text, and the bytes read back
        // from it must be the ones written above.
        SoundSource played = recorder.recordAndBuild(3, true);

        assertArrayEquals(voice, Files.readAllBytes(new File(played.getText()).toPath()));
        // This waits up to 100 x 20 ms = 2 s for playback to open a source.
        for (int i = 0; i < 100 && opened.isEmpty(); i++)
            Thread.sleep(20);
        assertTrue(opened.contains(DataSource.toDataSource(played.getText())));

        // Removal is checked through the index itself: loading the same reference afterwards gives
        // null.
        SoundIndex.removeSound(3);
        assertNull(SoundIndex.loadSound(3));
    }

    @Test
    public void tooShortRecordingIsRejected() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AudioRecorder recorder = MainActivity.recordedVoicePlayer;
        recorder.startLimited(1);
        // Stopping right after the start gives the too-short error, and the second stop finds no
        // recording left, so it reports the null-recorder error.
        assertEquals(AudioError.CTE_ERRO_AUDIO_RECORDER_GRAVACAO_TEMPO_CURTO, recorder.stopRecording().getError());
        assertEquals(AudioError.CTE_ERRO_AUDIO_RECORDER_NULL, recorder.stopRecording().getError());
    }

    /** A recording that the 10 s limit ended is still stored by the next stop. */
    @Test
    public void recordingStoppedAtTheTimeLimitIsKept() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AudioRecorder recorder = MainActivity.recordedVoicePlayer;
        recorder.startLimited(2);
        // The private recorder field is read by reflection to reach the MediaRecorder shadow,
        // which holds the bit rate and the info listener the recorder registered.
        java.lang.reflect.Field field = AudioRecorder.class.getDeclaredField("recorder");
        field.setAccessible(true);
        android.media.MediaRecorder mr = (android.media.MediaRecorder) field.get(recorder);
        assertTrue("bit rate in bits per second", org.robolectric.Shadows.shadowOf(mr).getAudioEncodingBitRate() >= 8000);
        Thread.sleep(1100);
        org.robolectric.Shadows.shadowOf(mr).getInfoListener()
                .onInfo(mr, android.media.MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0); // 10 s reached
        // Idling the main looper lets any work the listener posted finish before stopRecording is
        // called.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(AudioError.CTE_ERRO_AUDIO_NONE_OK, recorder.stopRecording().getError());
    }
}
