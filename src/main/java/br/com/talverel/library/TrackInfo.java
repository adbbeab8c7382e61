/*
 * Plain data holder for a timed, labelled entry; the reset fields start at
 * CTE_ENUM_RESET_CPU_INDEFINIDO and CTE_RESET_MODULO_BLUE_INDEFINIDOx, and state and flag start at
 * -1.
 */
package br.com.talverel.library;

import br.com.talverel.bluetooth2.CpuResetCause;
import br.com.talverel.bluetooth2.ModuleResetCause;

public class TrackInfo {
	public long elapsed;
	public String label;
	public long timestamp;
	public int index;
	public String text;
	public CpuResetCause resetCpuMode = CpuResetCause.CTE_ENUM_RESET_CPU_INDEFINIDO;
	public ModuleResetCause resetBlueMode = ModuleResetCause.CTE_RESET_MODULO_BLUE_INDEFINIDOx;
	public int state = -1;
	public byte flag = -1;
}
