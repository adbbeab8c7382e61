/*
 * Navigation states, each carrying a flag that is true only for the centred zeroed state.
 */
package br.com.talverel.VwTotLib;

public enum NavState
{
	CTE_TNAV_INDEFINIDO(false),
	CTE_TNAV_ZERADO_CENTRAL(true),
	CTE_TNAV_ADIANTADO(false),
	CTE_TNAV_ATRASADO(false);
	
	private final boolean zeroed;
	private NavState(final boolean zeroed) { this.zeroed = zeroed; }
}
