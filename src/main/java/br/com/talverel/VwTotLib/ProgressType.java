/*
 * Two progress bar kinds; ProgressBarStyle starts with the undefined one.
 */
package br.com.talverel.VwTotLib;

public enum ProgressType
{
	CTE_PROGRESS_TIPO_INDEFINIDO,
	CTE_PROGRESS_TIPO_QUADRADINHOS
}
