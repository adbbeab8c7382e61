/*
 * Names two calculation kinds as plain constants with no extra data.
 */
package br.com.talverel.appTotemBase.calibration;

public enum CalcType
{
	CTE_CALC_TIPO_SENSOR_BLUE,
	CTE_CALC_TIPO_DROID_PILOTO_RX_HODOM_VEL_HORACENT_LARGADA_OU_DALLAS_DO_SB
}
