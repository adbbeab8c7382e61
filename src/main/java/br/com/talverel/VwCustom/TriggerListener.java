/*
 * A single callback with no arguments, onTriggered.
 */
package br.com.talverel.VwCustom;

public interface TriggerListener 
	{
	public void onTriggered();
	}
