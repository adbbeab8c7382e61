/*
 * Holds one leg's outcome: a LegStatus, a calibration value and a length, starting as an undefined
 * status with zeros. status and value are public fields and also have accessors, so both routes
 * reach the same state.
 */
package br.com.talverel.appTotemBase.calibration;

import br.com.talverel.log.LegStatus;

public class PernaResult
{
    public LegStatus status;
    public double   value;
    private double  length;

    public PernaResult ( )
    {
        this.status = LegStatus.CTE_PERNA_NONE_INDEFINIDO;
        this.value  = 0;
        this.setLength(0);
    }

    public double getValue() { return this.value; }

    public void setValue(double afer)
    {
        this.value = afer;
    }

    public void setStatus(LegStatus status) {
        this.status = status;
    }

    public LegStatus getStatus() {
        return status;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getLength() {
        return length;
    }
}
