/*
 * Immutable holder that ties a name to a SoundCue and a SoundPriority, all set once in the
 * constructor; only the voice cue has a getter.
 */
package br.com.talverel.appTotemBase.voice;

import br.com.talverel.sound.SoundCue;
import br.com.talverel.sound.SoundPriority;

public class DeviceConfig {
    private final br.com.talverel.sound.SoundPriority config;
    private final String name;

    private final SoundCue voice;



    public SoundCue getVoice() {
        return voice;
    }

    public DeviceConfig(String name, SoundCue nomenIdioma, SoundPriority config) {
        this.voice = nomenIdioma;
        this.config = config;
        this.name = name;
    }
}
