package br.com.talverel.appTotemBase.popup;

import java.util.Calendar;

/**
 * Callbacks for a popup that picks a time by timeID and reports it when set.
 */
public interface TimeListener
{
	void onOpened();
	void onTimeSelected(int timeID);
	void onTimeSet(int timeID, boolean updateAllCtrlGrp, boolean bComZeroSegundos, Calendar startTimeForced);
	void onConfirmed();
	void onCancelled();
}
