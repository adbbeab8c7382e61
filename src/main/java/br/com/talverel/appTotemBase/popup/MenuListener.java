package br.com.talverel.appTotemBase.popup;

import br.com.talverel.popup.PopupCommand;
import br.com.talverel.roadbook.model.BotType;

/**
 * Callbacks for a menu popup. onEvent passes the chosen PopupCommand together with an untyped
 * extra object.
 */
public interface MenuListener
{
	void begin();
	void onOpen();
	void onDestroy();
	void hide();
	void onClose();
	void show();

	void onEvent(PopupCommand pc, Object uObj);
	void onStep(int totalParaSomar);
	void onClick(BotType bt);
}
