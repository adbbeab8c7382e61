package br.com.talverel.Sdl;

/**
 * NONE means nothing was hit; the ESCALA values name the grabbed corner handle.
 */
public enum ClickType {

	CTE_CLICK_NONE, // saia fora
	CTE_CLICK_NO_OBJETO, // clicou no objeto
	CTE_CLICK_PARA_ESCALA_DIR_BAIXO, // escala direita embaixo
	CTE_CLICK_PARA_ESCALA_DIR_CIMA, // escala direita em cima
	CTE_CLICK_PARA_ESCALA_ESQ_BAIXO, // escala esquerda embaixo
	CTE_CLICK_PARA_ESCALA_ESQ_CIMA, // escala esquerda em cima
}
