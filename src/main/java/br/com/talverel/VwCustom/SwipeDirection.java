/*
 * Swipe results sent to SwipeListener; CTE_SWIPE_NADA means no new swipe.
 */
package br.com.talverel.VwCustom;

public enum SwipeDirection 
	{
	CTE_SWIPE_NADA,
	CTE_SWIPE_DESLIZAR_PARA_ESQUERDA,
	CTE_SWIPE_DESLIZAR_PARA_DIREITA,
	CTE_SWIPE_DESLIZAR_PARA_CIMA,
	CTE_SWIPE_DESLIZAR_PARA_BAIXO
    }
