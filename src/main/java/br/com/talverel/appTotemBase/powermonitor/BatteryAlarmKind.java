/*
 * Alarm kinds that AlarmManager raises; DUMMY is the starting value before any raise.
 */
package br.com.talverel.appTotemBase.powermonitor;

public enum BatteryAlarmKind {
	CTE_BATALARME_INDEFINIDO_DUMMY,
	CTE_BATALARME_NENHUM,
	CTE_BATALARME_FALHA_12V,
	CTE_BATALARME_FALHA_NIVEL_MEDIO_BATERIA,
	CTE_BATALARME_FALHA_NIVEL_MINIMO_BATERIA;
}
