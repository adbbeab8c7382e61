package br.com.talverel.menu;

/**
 * Submenu button layouts. positions is the number of slots, and directActivation marks the layouts
 * that act on a direct press. CTE_SUB_MENU_QUATRO_POSICOES_QUALQUER and
 * CTE_SUB_MENU_QUATRO_POSICOES_HORIZONTALx carry identical values (4, false), so code that must
 * tell them apart has to compare the constants themselves.
 */
public enum SubMenuLayout {
	/*
	 * Não sei o layout 
	 */
	CTE_SUB_MENU_INDEFINIDO				(0, false),						// Não sei o layout

	/*
	 *  Uma linha com duas colunas
	 */
	CTE_SUB_MENU_HUMA_LINHA_DUAS_COLUNAS 	(2, false),						// Duas posições
	
	
	/*
	 * Layout com três posições na vertical
	 */
	CTE_SUB_MENU_TRES_POSICOES_VERTICALx		(3, false),						// Três posições na vertical
	
	/*
	 * Três botões na vertical com acionamento direto
	 */
	CTE_SUB_MENU_TRES_POSICOES_VERTICAL_ACIONAMENTO_DIRETO	(3, true),						// Três posições, na vertical, com acionamento direto
	
	/*
	 *  Layout com quatro botões, tipo qualquer
	 */
	CTE_SUB_MENU_QUATRO_POSICOES_QUALQUER		(4, false),						// Quatro posições, tipo qualquer
	
	/*
	 * Layout com quatro botões na horizontal
	 */
	CTE_SUB_MENU_QUATRO_POSICOES_HORIZONTALx	(4, false),						// Quatro posições na horizontal
		
	/*
	 * Quatro botões na horizontal com acionamento direto
	 */
	CTE_SUB_MENU_QUATRO_POSICOES_HORIZONTAL_ACIONAMENTO_DIRETO	(4, true),	// Quatro posições na horizontal, com acionamento direto

	/*
	 * Seis botões (ou posições)
	 */
	CTE_SUB_MENU_SEIS_POSICOES			(6, false),						// Seis posições
	
	/*
	 * Seis botões (ou posições) na horizontal
	 */
	CTE_SUB_MENU_SEIS_POSICOES_HORIZONTAL	(6, false),						// Seis posições na horizontal

	/*
	 *  Oito botões
	 */
	CTE_SUB_MENU_OITO_POSICOESx			(8, false),						// Oito posições
	
	/*
	 *  Oito botões na horizontal
	 */
	CTE_SUB_MENU_OITO_POSICOES_HORIZONTAL	(8, false),						// Oito posições na horizontal
	
	/*
	 * Layout com dez botões (ou posições), escolhendo automaticamente o layout
	 */
	CTE_SUB_MENU_DEZ_POSICOES_AUTO 		(10, false),						// Dez posições, layout automático

	/*
	 * Doze botões (ou posições)
	 */
	CTE_SUB_MENU_DOZE_POSICOES			(12, false);						// Doze posições

	/**
	 * Número de posições
	 */
	private final int positions;
	
	/**
	 * Se TRUE, o layout é de acionamento direto
	 */
	private final boolean directActivation;
	
	private SubMenuLayout(int positions, boolean directActivation) {
		this.positions = positions;
		this.directActivation = directActivation;
		
	}
	
	/**
	 * Returns 0 for CTE_SUB_MENU_INDEFINIDO, so loops or arrays sized by this value get no slots
	 * for it.
	 */
	public int getPositions() {
		return this.positions;
	}
	
	/**
	 * True only for CTE_SUB_MENU_TRES_POSICOES_VERTICAL_ACIONAMENTO_DIRETO and
	 * CTE_SUB_MENU_QUATRO_POSICOES_HORIZONTAL_ACIONAMENTO_DIRETO.
	 */
	public boolean isDirectActivation() {
		return this.directActivation;
	}

}
