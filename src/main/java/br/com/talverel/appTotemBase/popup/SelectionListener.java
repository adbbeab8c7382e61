/*
 * Popup callbacks for opening, selecting one TileItem, and confirm or cancel.
 */
package br.com.talverel.appTotemBase.popup;

import br.com.talverel.library.TileItem;

public interface SelectionListener
{
	void onOpened();
	void onSelected(TileItem localSelecionado);
	void onConfirmed();
	void onCancelled();
}
