/*
 * Declares two bar orientation constants, one horizontal and one vertical.
 */
package br.com.talverel.VwTotLib;

public	enum BarOrientation {CTE_PB_HORIZONTAL_ESQ_PARA_DIREITA, CTE_PB_VERTICAL_BAIXO_PARA_CIMA};
