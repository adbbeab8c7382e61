/*
 * Callbacks from ReloadTimer: onMessage reports bad settings, onFinish fires when an armed
 * countdown reaches zero.
 */
package br.com.talverel.timer;

public interface TimerListener
{
	void onMessage(String str);

	void onFinish();
}
