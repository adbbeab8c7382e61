/*
 * Odometer sources; AferKind links each calibration kind to one of these.
 */
package br.com.talverel.appTotemBase.odometer;

public enum DigitalSource
{
    CTE_DIG_NONE,
    CTE_DIG_KM_VEICULO,
    CTE_DIG_KM_GPS,
    CTE_DIG_KM_SENSORBLUE,
    CTE_DIG_KM_PLANILHA
}
