/*
 * Creates the MediaPlayer for the sound in a shared PlaybackState, sets its gain, stores it in
 * state.player, and reports the outcome to the callback under the id given at construction. Any
 * exception, such as a null sound or a failed prepare, leads to onError instead of onFinished.
 */
package br.com.talverel.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class SoundLoader implements Runnable {

    private final SoundCallback callback;
    private final String path;
    private final PlaybackState state;
    private final int id;
    private final Context context;

    public SoundLoader(Context context, int id, PlaybackState state, String path, SoundCallback listener) {
        this.callback = listener;
        this.path = path;
        this.state = state;
        this.id = id;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // Bundled cues go through MediaPlayer.create with the cue's resource id; every other
            // origin uses the source's text as the data source.
            if (state.sound.getOrigin().equals(SoundOrigin.CTE_SOM_ORIGEM_SOUNDS_CTE) ) {
                state.player = MediaPlayer.create(this.context, state.sound.getCueId());
                state.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                float gain = state.sound.getCue().isAlarm() ? state.soundVolume : state.defaultVolume;
                state.player.setVolume(gain, gain);
                if( callback != null) callback.onFinished(id);
            }
            else {
                state.player = new MediaPlayer();
                state.player.setDataSource(state.sound.getText());
                state.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Blocks until the source is ready; if it throws, the catch reports onError and
                // state.player keeps the unprepared player.
                state.player.prepare();
                state.player.setVolume(state.volume, state.volume);
                if(callback != null) callback.onFinished(id);
            }
        } catch (Exception ioe) {
            if(callback != null) callback.onError(id);
        }
    }
}
