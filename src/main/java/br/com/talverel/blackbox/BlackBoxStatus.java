/*
 * Mutable status record that callers read and write directly through public fields. reset restores
 * the defaults, and describe renders a one-line summary using KmFormatter and the clock status
 * label.
 */
package br.com.talverel.blackbox;

import br.com.talverel.timeformat.FormatOptions;
import br.com.talverel.timeformat.KmFormatter;

public class BlackBoxStatus {
    public boolean cpt;
    public boolean sync;
    public boolean cancelSync;

    public ClockInitStatus clockInitStatus;

    public int cptSeconds;
    public int clkErrors;
    public byte auxA;
    public byte auxB;
    public byte stateCode;
    public byte ori;
    public int counter;

    public boolean dirty = false;

    public BlackBoxStatus() {
        reset();
    }

    /**
     * reset leaves dirty unchanged. Only its field initializer sets it here, so a reused object
     * keeps its previous dirty value.
     */
    public void reset() {
        counter = 0;
        sync = cpt = cancelSync = false;
        clockInitStatus = ClockInitStatus.CTE_BLACKBOX_INICLK_INDEFINIDO;
        cptSeconds = 0;
        clkErrors = 0;
        auxA = auxB = stateCode = 0;
        // ori starts at -1, while every other numeric field starts at zero.
        ori = -1;
    }

    /**
     * Calls getLabel on clockInitStatus, so it throws if a caller has set that field to null;
     * reset always assigns the undefined constant.
     */
    public String describe() {
        return
                "Cpt="+KmFormatter.yesNo(cpt)+
                " Sync="+KmFormatter.yesNo(sync)+
                " CancelSync="+KmFormatter.yesNo(cancelSync)+
                " ori="+ori+
                " Cpt="+KmFormatter.format(cptSeconds, FormatOptions.opHMSC)+
                "/"+clkErrors+
                " opBlackBoxClkError="+clockInitStatus.getLabel();
    }



}
