/*
 * Holds what AudioRecorder needs between starting and stopping a take: whether a take is active,
 * its file index and its start time. reset returns it to idle (false, index -1, no start time),
 * and the constructor calls reset so every new instance starts idle.
 */
package br.com.talverel.ax.audio;

import java.util.Calendar;

public class RecordingState {
    private boolean recording;
    private int fileIndex;
    /**
     * Null means no take has started. stopRecording relies on this to choose between measuring the
     * elapsed time and reporting no recorder.
     */
    private Calendar startTime;

    // ==========================================================================================================================================
    public RecordingState() {
        reset();
    }

    // ==========================================================================================================================================
    public void reset() {
        recording = false;
        fileIndex = -1;
        startTime = null;
    }

    // ==========================================================================================================================================
    public void setFileIndex(int fileIndexIn) {
        fileIndex = fileIndexIn;
    }

    public void setStartTime(Calendar startTimeIn) {
        startTime = startTimeIn;
    }

    public void setRecording(boolean recordingIn) {
        recording = recordingIn;
    }

    // ==========================================================================================================================================
    public boolean isRecording() {
        return recording;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public Calendar getStartTime() {
        return startTime;
    }
}
