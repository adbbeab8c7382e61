/*
 * Callbacks from RepeatingTimer: onTick on each tick, onStop when its run loop ends.
 */
package br.com.talverel.timer;

public interface TickListener
{
	void onTick();

	void onStop();
}
