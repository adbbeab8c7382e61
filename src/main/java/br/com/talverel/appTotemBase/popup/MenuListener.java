package br.com.talverel.appTotemBase.popup;

import br.com.talverel.popup.PopupCommand;
import br.com.talverel.roadbook.model.BotType;

/**
 * Callbacks for a menu popup. onCommand passes the chosen PopupCommand together with an untyped
 * extra object.
 */
public interface MenuListener
{
	void onOpened();
	void onConfirmed();
	void onCancelled();
	void onRefresh();
	void onNext();
	void onPrevious();

	void onCommand(PopupCommand pc, Object uObj);
	void onAddTotal(int totalParaSomar);
	void onBotType(BotType bt);
}
