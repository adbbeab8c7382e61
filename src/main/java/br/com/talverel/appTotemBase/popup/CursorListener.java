/*
 * Popup callbacks for opening, a loaded or changed Cursor, an action on one TileItem with a flag,
 * and confirm or cancel.
 */
package br.com.talverel.appTotemBase.popup;

import android.database.Cursor;

import br.com.talverel.library.TileItem;

public interface CursorListener
{
	void onOpened();
	void onCursorLoaded(Cursor cursor);
	void onItemAction(TileItem ti, boolean bAcao);
	void onConfirmed();
	void onCursorChanged(Cursor cursor);
	void onCancelled();
}
