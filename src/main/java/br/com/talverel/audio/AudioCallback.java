/*
 * Defines the callback AudioRecorder uses to report results, messages and recording changes.
 */
package br.com.talverel.audio;

public interface AudioCallback {

    void onResult(AudioResult result);
    void onMessage(String message);

    void onRecordingChanged(boolean isRecording);
}
