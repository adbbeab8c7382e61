/*
 * Signal states, each flagged active or not; OFF and OK are the only inactive ones.
 */
package br.com.talverel.VwTotLib;

public enum SignalState
{
	CTE_ESTADO_OFF(false),
	CTE_ESTADO_PANE(true),
	CTE_ESTADO_MELHOR_QUE_PANE(true),
	CTE_ESTADO_PESQUISANDO(true),
	CTE_ESTADO_OK(false);

	private final boolean active;
	SignalState(final boolean active) { this.active = active; }
	public boolean getActive() { return active; }
}
