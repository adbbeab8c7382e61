/*
 * Describes one sound: where it comes from, which cue plays for bundled sounds, and a text used as
 * the data source for other origins; a new instance is a bundled VOZ_SILENCIO_50 with empty text.
 */
package br.com.talverel.sound;

public class SoundSource {
    private SoundOrigin origin = SoundOrigin.CTE_SOM_ORIGEM_SOUNDS_CTE;
    private SoundCue cue = SoundCue.VOZ_SILENCIO_50;
    private String text = "";

    public SoundCue getCue() {
        return cue;
    }

    public void setOrigin(SoundOrigin origin) {
        this.origin = origin;
    }

    public void setCue(SoundCue cue) {
        this.cue = cue;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCueId() {
        return cue.getResourceIdBoxed();
    }

    public String getText() {
        return text;
    }

    public SoundOrigin getOrigin() {
        return origin;
    }

    public String getLabel() {
        // Any origin other than recorded voice is labelled with the cue's enum name, e.g.
        // voz_BEEP_MEME.
        return getOrigin().equals(SoundOrigin.CTE_SOM_ORIGEM_VOZ_GRAVADA) ? "voz GGravada" : "voz_" + cue;
    }
}
