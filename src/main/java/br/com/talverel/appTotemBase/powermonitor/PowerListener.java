/*
 * Callbacks that ChargeMonitor fires on signal start and stop, alarm changes, short-average
 * publications and long-average updates.
 */
package br.com.talverel.appTotemBase.powermonitor;

public interface PowerListener {
	public void onStarted();
	public void onStopped();
	public void onAlarmChanged(AlarmEvent status);
	public void onSampleReady(ChargeSample sample);
	public void onSampleUpdated(ChargeSample sample);
}
