/*
 * SoundIndex marks each entry fixed or user recorded; a new SoundEntry starts undefined.
 */
package br.com.talverel.ax.sound;

public enum SoundType {
	CTE_TIPO_SOM_INDEFINIDO,
	CTE_TIPO_SOM_FIXO,
	CTE_TIPO_SOM_GRAVADO_USER
}
