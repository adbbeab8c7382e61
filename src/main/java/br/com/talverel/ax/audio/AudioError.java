/*
 * Lists the outcomes stopRecording can report, each paired with a short text:
 * CTE_ERRO_AUDIO_NONE_OK for a good take, and the others for a missing recorder, a take that is
 * too short, or a caught exception.
 */
package br.com.talverel.ax.audio;

public enum AudioError
{
    CTE_ERRO_AUDIO_NONE_OK("Audio Ok"),
    CTE_ERRO_AUDIO_RECORDER_NULL("Recorder Nulo"),
    CTE_ERRO_AUDIO_RECORDER_GRAVACAO_TEMPO_CURTO("Tempo curto demais") ,
    CTE_ERRO_AUDIO_RECORDER_EXCECAO("CTE_ERRO_AUDIO_RECORDER_EXCECAO"),
    ;

    // -----------------------------------------------------------------------------------------------
    private final String message ;

    // -----------------------------------------------------------------------------------------------
    private AudioError(String msg)
    {
        message = msg ;
    }

}
