/*
 * Mutable pair of alarm kind and visibility flag that AlarmManager and ChargeMonitor fill in again
 * before each listener call.
 */
package br.com.talverel.appTotemBase.powermonitor;

public class AlarmEvent {
	public boolean valid = true;
	public BatteryAlarmKind kind = BatteryAlarmKind.CTE_BATALARME_INDEFINIDO_DUMMY;
}
