/*
 * Groups one sound source with the MediaPlayer built for it and its three gain levels.
 */
package br.com.talverel.sound;

import android.media.MediaPlayer;

public class PlaybackState {

    public SoundSource sound;
    public MediaPlayer player;
    float defaultVolume;
    float volume;
    float soundVolume;
    public boolean loaded = false;
    public int currentId = -1;
}
