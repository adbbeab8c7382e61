/*
 * Where a SoundSource's audio comes from.
 */
package br.com.talverel.sound;

public enum SoundOrigin
{
	CTE_SOM_ORIGEM_SOUNDS_CTE,
	CTE_SOM_ORIGEM_VOZ_GRAVADA
	;
}
