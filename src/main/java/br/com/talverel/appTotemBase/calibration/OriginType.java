/*
 * Lists the origin kinds as plain constants, with an undefined kind first.
 */
package br.com.talverel.appTotemBase.calibration;

public enum OriginType
{
	CTE_ORIGEM_INDEFINIDA,
	CTE_ORIGEM_SENSOR_BLUE,
	CTE_ORIGEM_GPS,
	CTE_ORIGEM_SIMULADOR,
	CTE_ORIGEM_TEMPO_COMPARADO,
	CTE_ORIGEM_EVO_VIA_EVO_LINK,
	CTE_ORIGEM_EVO_VIA_SENSOR_BLUE,
	CTE_ORIGEM_OUTRO_ANDROID
}
