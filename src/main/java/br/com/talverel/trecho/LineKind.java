/*
 * Kind of a parsed TPL line: unset, numeric-length reference, or text label.
 */
package br.com.talverel.trecho;

public enum LineKind {
	CTE_LINHA_INDEFINIDO, CTE_LINHA_REF_COMUM, CTE_LINHA_REF_DESENHO_EXTRA
}
