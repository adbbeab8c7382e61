/*
 * Mutable holder for two limits and a divisor setting, with getters and setters only and no
 * validation. Both limits start at 65000 and the divisor at CTE_DIVISOR_OFF_1, so a new instance
 * has usable values before any setter runs.
 */
package br.com.talverel.appTotemBase.odometer;

import br.com.talverel.cteIniFile.EnumSnsADivisor;

public class SensorDivisorConfig
{
    private int                 limitA;
    private int                 limitB;
    private EnumSnsADivisor divisor;

    public SensorDivisorConfig() {
        this.limitA   = 65000;
        this.limitB   = 65000;
        this.divisor = EnumSnsADivisor.CTE_DIVISOR_OFF_1;
    }

    public int getLimitA() {
        return limitA;
    }

    public void setLimitA(int limitA) {
        this.limitA = limitA;
    }

    public void setDivisor(EnumSnsADivisor vi) {
        this.divisor = vi;
    }

    public int getLimitB() {
        return limitB;
    }

    public void setLimitB(int limitB) {
        this.limitB = limitB;
    }

    public EnumSnsADivisor getDivisor() {
        return divisor;
    }
}
