/*
 * Popup callbacks for opening, a distance value as a double, and confirm or cancel.
 */
package br.com.talverel.appTotemBase.popup;

public interface DistanceListener
{
	void onOpened();
	void onDistance(double d);
	void onConfirmed();
	void onCancelled();
}
