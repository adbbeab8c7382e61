/*
 * Five gesture constants: four swipes, one per direction, and a back-button click.
 */
package br.com.talverel.appTotemBase.n;

public enum GestureType {
	DESLIZAR_PARA_ESQUERDA,
	DESLIZAR_PARA_DIREITA,
	DESLIZAR_PARA_CIMA,
	DESLIZAR_PARA_BAIXO,
	CLIQUE_BOTAO_VOLTAR
}
