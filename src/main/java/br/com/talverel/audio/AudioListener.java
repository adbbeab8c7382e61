/*
 * Defines the callback HighLevelAudio uses to pass results, prefixed messages and recording-state
 * changes upward.
 */
package br.com.talverel.audio;

public
interface AudioListener {
    void  onResult(AudioResult msg);
    void  onMessage(String msg);
    void  onRecordingChanged(boolean isRecording);
}
