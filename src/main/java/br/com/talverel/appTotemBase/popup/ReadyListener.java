/*
 * Popup callbacks for opening, selecting a center TileItem, and confirm or cancel.
 */
package br.com.talverel.appTotemBase.popup;

import br.com.talverel.library.TileItem;

public interface ReadyListener
{
	void onOpened();
	void onCenterSelected(TileItem centro);
	void onConfirmed();
	void onCancelled();
}
