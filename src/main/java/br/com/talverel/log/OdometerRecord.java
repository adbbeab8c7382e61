/*
 * Bundles one km log sample: its type, the trip gauge, the click context with its nav state, a km
 * value and a name. KmLogFile writes the type id and km value, and KmLogEntry reads the gauge and
 * context when formatting.
 */
package br.com.talverel.log;

import br.com.talverel.roadbook.model.ClickContext;
import br.com.talverel.roadbook.model.TripState;

/**
 * Odometer sample of a km log record.
 */
public class OdometerRecord
{
    private LogKmType origem;
    private TripState gauge;
    private ClickContext calibration;
    private double kmValue;                  //8 bytes
    private String name;

    public OdometerRecord(LogKmType o) {
        origem = o;
        gauge = new TripState();

        calibration = new ClickContext();
        // -1 marks the km value as unset until a setter or a read record fills it.
        kmValue = -1;
        name = "sem nome";
    }

    public TripState getGauge() {
        return gauge;
    }

    public void setKmValue(double kmValue) {
        this.kmValue = kmValue;
    }

    public void setKmValueInt(int kmValue) {
        this.kmValue = kmValue;
    }

    public void setOrigem(LogKmType origem) {
        this.origem = origem;
    }

    public void setCalibration(ClickContext calibration) {
        this.calibration = calibration;
    }

    public void setName(String nome) {
        this.name = nome;
    }

    public LogKmType getOrigem() {
        return origem;
    }

    /**
     * Math.floor rounds down, so 3.9 gives 3 and the unset -1 stays -1.
     */
    public int getKmInt() {
        return (int) Math.floor(kmValue);
    }

    public double getKmValue() {
        return kmValue;
    }

    public ClickContext getCalibration() {
        return calibration;
    }
}
