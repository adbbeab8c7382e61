/*
 * Four constants naming the kinds of button content, with no fields or behaviour beyond their
 * order.
 */
package br.com.talverel.widgets;

public enum ButtonType {
	CTE_BOTAO_NAO_EXISTE,
	CTE_BOTAO_SOMENTE_TEXTO,
	CTE_BOTAO_SOMENTE_IMAGEM,
	CTE_BOTAO_TEXTO_COM_IMAGEM;
}
