/*
 * Lists the calibration targets and ties each to a digital odometer source, a label used in
 * AferFactor's failure message, and the range type that AferFactor.isValid checks. Vehicle and GPS
 * are checked as double factors; both Sensor Blue entries and CTE_AFER_NONE are checked as integer
 * W values.
 */
package br.com.talverel.appTotemBase.odometer;

import br.com.talverel.appTotemBase.n.AferRangeType;

public enum AferKind {

    /**
     * AferFactor's switches do not handle this kind, so it reads as 0 and opens with the
     * placeholder title.
     */
    CTE_AFER_NONE             (DigitalSource.CTE_DIG_KM_SENSORBLUE, "xxxxx"    , AferRangeType.CTE_AFER_RANGE_W_INTEGER),
    CTE_AFER_KM_VEICULO       (DigitalSource.CTE_DIG_KM_VEICULO   , "VEICULO"  , AferRangeType.CTE_AFER_RANGE_FATOR_DOUBLE),
    CTE_AFER_KM_SENSORBLUE_A  (DigitalSource.CTE_DIG_KM_SENSORBLUE, "SENSORBLUE A", AferRangeType.CTE_AFER_RANGE_W_INTEGER),
    CTE_AFER_KM_SENSORBLUE_B  (DigitalSource.CTE_DIG_KM_SENSORBLUE, "SENSORBLUE B", AferRangeType.CTE_AFER_RANGE_W_INTEGER),
    CTE_AFER_KM_GPS           (DigitalSource.CTE_DIG_KM_GPS, "GPS" , AferRangeType.CTE_AFER_RANGE_FATOR_DOUBLE);

    private DigitalSource digitalSource;
    private String    label;
    private AferRangeType range;

    AferKind(DigitalSource digitalSource,  String label, AferRangeType range) {
        this.digitalSource = digitalSource;
        this.label    = label;
        this.range    = range;
    }

    public String getLabel()         { return label;    }
    public AferRangeType getRange()            { return range;    }
}
