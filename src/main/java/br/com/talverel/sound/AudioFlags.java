/*
 * Holds one position counter and four independent on/off flags for playback, GPS, alarm and pause;
 * each field is a plain read and write with no checks or links between them, so callers must keep
 * them consistent.
 */
package br.com.talverel.sound;

/**
 * Cotém flags úteis ao processo de tocar sons
 */
public class AudioFlags {

    /**
     * Starts at zero and is never bounded here; any int that is set is returned as is.
     */
    private int position = 0;
    private boolean playing  = false;
    private boolean gpsOk = false;
    private boolean alarmOn = false;
    private boolean paused = false;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setGpsOk(boolean gpsOk) {
        this.gpsOk = gpsOk;
    }

    public boolean isPlaying() {
        return this.playing;
    }

    public void setAlarmOn(boolean alarm) {
        this.alarmOn = alarm;
    }

    public boolean isGpsOk() {
        return gpsOk;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isAlarmOn() {
        return alarmOn;
    }

    public boolean isPaused() {
        return paused;
    }

}
