/*
 * Status codes carried in AudioResult, each with fixed user-facing text. AudioRecorder sets them
 * while stopping and reading a recording, and HighLevelAudio.stopRecording reports that text
 * through getMessage.
 */
package br.com.talverel.audio;

public enum AudioError {
    CTE_ERRO_AUDIO_NONE_OK("Audio Ok"),
    CTE_ERRO_AUDIO_INDEFINIDO("Indefinido"),
    CTE_ERRO_AUDIO_RECORDER_NULL("Recorder Nulo"),
    CTE_ERRO_AUDIO_INDICE_ERRADO("Erro Indice trocado! Reinicie a gravação."),
    CTE_ERRO_AUDIO_BYTE_ARRAY("Erro conversao bytes! Reinicie a gravação."),
    CTE_ERRO_AUDIO_RECORDER_GRAVACAO_TEMPO_CURTO( "Tempo curto demais"),
    CTE_ERRO_AUDIO_RECORDER_EXCECAO("CTE_ERRO_AUDIO_RECORDER_EXCECAO");

    private final String message;

    AudioError(String msg) { message = msg;  }

    public String getMessage() { return message; }

}
