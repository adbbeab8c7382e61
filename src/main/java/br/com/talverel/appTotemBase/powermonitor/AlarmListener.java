/*
 * Receives AlarmManager's alarm events, messages, hide calls and charging start and stop notices.
 */
package br.com.talverel.appTotemBase.powermonitor;

public interface AlarmListener {
	public void show(AlarmEvent status);
	public void hide();
	public void showMessage(String text);
	public void activate();
	public void deactivate();
}
