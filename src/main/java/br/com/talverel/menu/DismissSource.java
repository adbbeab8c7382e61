package br.com.talverel.menu;

/**
 * Enum com as origens de eventos de fechamento (dismiss) possíveis
 */
public enum DismissSource {

	/**
	 * Foi pressionada a tecla "back" da máquina
	 */
	CTE_ESC_FROM_DROID_BACK_BUTTON,

	/**
	 * Foi executado algum evento de fechamento na marra
	 */
	CTE_ESC_FROM_FORCADO_EXTERNO
}
