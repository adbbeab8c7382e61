/*
 * Lists three license result constants, with an undefined one first.
 */
package br.com.talverel.appTotemBase.comm;

public enum LicenseResult
{
	CTE_RB_LICENCA_FROM_BLACKBOX_NONE_INDEFINIDA,
	CTE_RB_LICENCA_FROM_BLACKBOX_NEGADA,
	
	CTE_RB_LICENCA_FROM_BLACKBOX_OK_LIBERADO
}
