/*
 * Holds the CPU and module reset causes together with an id and a count, and describe joins all
 * four into a slash-separated line.
 */
package br.com.talverel.blackbox;

import br.com.talverel.bluetooth2.CpuResetCause;
import br.com.talverel.bluetooth2.ModuleResetCause;

public class ResetInfo {
    public CpuResetCause cpuReset;
    public ModuleResetCause blueReset;

    public int id;
    public int count;

    public ResetInfo() {
        reset();
    }

    /**
     * Sets both causes to undefined and id to -1 but leaves count untouched, so count keeps its
     * previous value, which is zero on a new object.
     */
    public void reset() {
        cpuReset = CpuResetCause.CTE_ENUM_RESET_CPU_INDEFINIDO;
        blueReset = ModuleResetCause.CTE_RESET_MODULO_BLUE_INDEFINIDOx;
        id = -1;
    }

    public String describe() {

        String sResult = "ID=" + id;

        sResult = sResult + " / #=" + count;

        sResult = sResult +
                " / " + "RstBlue" + "(" + blueReset.getLabel() + ")";

        sResult = sResult +
                " / " + "RstCpu" + "(" + cpuReset.getLabel() + ")";

        return sResult;

    }


}
