/*
 * Stores the start time and requested maximum of the current take. The instance initializer runs
 * reset, so a new timer and a reset one both hold -1 and a null start.
 */
package br.com.talverel.audio;

import java.util.Calendar;

public
class RecordingTimer {
    private int maxDuration;
    private Calendar startTime;

    {
        reset();
    }

    public void reset() {
        maxDuration = -1;
        startTime = null;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public Calendar getStartTime() {
        return startTime;
    }
}
