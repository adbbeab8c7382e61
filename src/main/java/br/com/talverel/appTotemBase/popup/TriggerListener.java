/*
 * Single no-argument callback a caller invokes to signal a trigger.
 */
package br.com.talverel.appTotemBase.popup;

public interface TriggerListener
{
	void onTrigger();
}
