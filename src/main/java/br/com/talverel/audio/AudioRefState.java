/*
 * Lists three constant states for an audio reference, without any data.
 */
package br.com.talverel.audio;

public
enum AudioRefState {
    CTE_AUDIO_REF_TEM_VOZ_GRAVADA,
    CTE_AUDIO_REF_GRAVANDO,
    CTE_AUDIO_REF_NAO_TEM_VOZ_GRAVADA
}
