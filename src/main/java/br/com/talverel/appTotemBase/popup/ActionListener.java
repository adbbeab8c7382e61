/*
 * Callback pair a popup uses to report that the user confirmed or cancelled.
 */
package br.com.talverel.appTotemBase.popup;

public interface ActionListener
{
	void onConfirmed();
	void onCancelled();
}
