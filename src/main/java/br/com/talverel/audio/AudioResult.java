/*
 * Holds the outcome of one recording stop. Status defaults to NONE_OK, so it reads as success
 * until AudioRecorder sets it. maxDuration stays at -1 when no limit was recorded. message carries
 * the output file path, and audioData is filled only after a successful read.
 */
package br.com.talverel.audio;

public
class AudioResult {
    private String message;
    private int maxDuration = -1;
    private int elapsedMillis = 0;
    AudioError status = AudioError.CTE_ERRO_AUDIO_NONE_OK;
    private byte[] audioData = null;

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setStatus(AudioError status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAudioData(byte[] audioData) {
        this.audioData = audioData;
    }

    public byte[] getAudioData() {
        return audioData;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setElapsedMillis(int elapsedMillis) {
        this.elapsedMillis = elapsedMillis;
    }

    public AudioError getStatus() {
        return status;
    }
}
