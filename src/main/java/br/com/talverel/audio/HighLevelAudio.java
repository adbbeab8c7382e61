/*
 * Wraps an AudioRecorder for callers that use AudioListener. It forwards results and recording
 * changes unchanged and prefixes low-level messages with "Audio Baixo=". startRecording and
 * stopRecording catch every Throwable: a failed start is reported as a message plus
 * onRecordingChanged(false), and a failed stop returns null. The recorder field stays null if its
 * construction throws; isRecording then answers false.
 */
package br.com.talverel.audio;

import br.com.talverel.sound.SoundSource;

public
class HighLevelAudio {

    private AudioRecorder recorder;
    private AudioListener listener;

    public HighLevelAudio( AudioListener parentListener ) {
        listener = parentListener;
        if( listener != null) {
            listener.onMessage("Audio Alto Nivel Controller criado");
        }
        try {
            // The anonymous callback checks listener each time, so a null parent listener silently
            // drops every event.
            recorder = new AudioRecorder(new AudioCallback() {
                @Override
                public void onResult(AudioResult result) {
                    if (listener != null) {
                        listener.onResult(result);
                    }
                }

                @Override
                public void onMessage(String message) {
                    if (listener != null) {
                        listener.onMessage("Audio Baixo=" + message);
                    }
                }

                @Override
                public void onRecordingChanged(boolean isRecording) {
                    if (listener != null) {
                        listener.onRecordingChanged(isRecording);
                    }
                }
            });
        } catch ( final  Throwable t ) {
        }
    }

    public synchronized SoundSource saveVoice( byte[] audioBytes) {
        SoundSource sOrg = null;
        // Null bytes return null without touching the recorder.
        if( audioBytes != null ) {
            sOrg = recorder.saveVoice(audioBytes);
        }
        return (sOrg);
    }

    public synchronized void  startRecording(int maxMillis) {
        if (listener != null) {
            listener.onMessage("Start ALTO - GRAVANDO");
        }
        // Exceptions here include a recorder left null by the constructor and a thread without a
        // Looper for the Handler.
        try {
            recorder.startRecording(maxMillis);
        } catch ( final Throwable t ) {
            t.printStackTrace();
            if (listener != null) {
                listener.onMessage("Start ALTO - FALHA: " + t);
                listener.onRecordingChanged(false);
            }
        }
    }

    public boolean isRecording() {
        return (recorder == null ? false : recorder.isRecording());
    }

    /**
     * Runs AudioRecorder.finishRecording through getResult, so the beep or alarm plays here as
     * well. It returns null instead of a result if anything throws, including when the recorder is
     * null.
     */
    public AudioResult stopRecording() {
        AudioResult res = null;
        try {
            res = recorder.getResult();
            if (listener != null) {
                String msg = res.getStatus().getMessage();
                listener.onMessage("Audio Baixo=" + msg);
            }
        } catch ( final Throwable t ) {
            t.printStackTrace();
            res = null;
        }

        return (res);
    }
}
