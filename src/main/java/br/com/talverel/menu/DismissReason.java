package br.com.talverel.menu;

/**
 * Enum com os motivos de fechamento (dismiss) possíveis
 */
public enum DismissReason {

	/**
	 * Motivo indefinido de fechamento
	 */
	CTE_MOTIVO_DISMISS_BOTAO_INDEFINIDO("CTE_MOTIVO_DISMISS_BOTAO_INDEFINIDO"),
	
	/**
	 * Fechado na marra, por um evento externo
	 */
	CTE_MOTIVO_DISMISS_FORCADO_EXTERNO("CTE_MOTIVO_DISMISS_FORCADO_EXTERNO"),
	
	/**
	 * Fechado devido a um timeout
	 */
	CTE_MOTIVO_DISMISS_TIMEOUT("CTE_MOTIVO_DISMISS_TIMEOUT"),

	/**
	 * Alguma tecla qualquer foi pressionada
	 */
	CTE_MOTIVO_DISMISS_TECLA_QUALQUER("CTE_MOTIVO_DISMISS_TECLA_QUALQUER"),
	
	/**
	 * Foi pressionada a tecla back
	 */
	CTE_MOTIVO_DISMISS_BACK_DO_DROID("CTE_MOTIVO_DISMISS_BACK_DO_DROID"),

	/**
	 * Teclas ENTER, ESC e VOLTAR do editor numerico
	 */
	CTE_MOTIVO_DISMISS_BOTAO_ENTER("CTE_MOTIVO_DISMISS_BOTAO_ENTER"),
	CTE_MOTIVO_DISMISS_BOTAO_ESC("CTE_MOTIVO_DISMISS_BOTAO_ESC"),
	CTE_MOTIVO_DISMISS_BOTAO_VOLTAR("CTE_MOTIVO_DISMISS_BOTAO_VOLTAR");
	
	
	private String label;
	
	/**
	 * Each constant passes its own name as its label, so the label always equals name().
	 */
	private DismissReason(String label) {
		this.label = label;
	}
}
