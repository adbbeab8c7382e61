/*
 * Popup callbacks for opening, selecting an entry or exit location as a TileItem, and confirm or
 * cancel.
 */
package br.com.talverel.appTotemBase.popup;

import br.com.talverel.library.TileItem;

public interface EnterExitListener
{
	void onOpened();
	void onEntryOrExitSelected(TileItem localDeEntradaOuSaida);
	void onConfirmed();
	void onCancelled();
}
