/*
 * Single callback for a popup's dismissal; StatisticsPopup calls it from its PopupWindow dismiss
 * handler.
 */
package br.com.talverel.appTotemBase.popup;

public interface DismissListener
{
	void onDismiss();
}
