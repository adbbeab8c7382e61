package br.com.talverel.appTotemBase.popup;

import java.util.Calendar;

import br.com.talverel.appTotemBase.config.ClockOperation;

/**
 * Callbacks for a popup working on a ClockOperation. Each clock method receives the operation it
 * refers to, along with its extra arguments.
 */
public interface TrackListener
{
	void onOpened();
	void onDirection(int dir);

	void onClockSelected(ClockOperation clockOperation);

	void onClockConfirmed(ClockOperation clockOperation);

	void onClockForced(ClockOperation clockOperation, boolean bForce);
	void onStatusMessage(String textMessage);

	void onMessage(String textMessage);
	void onClockTimeStart(ClockOperation clockOperation, int timeID, boolean updateAllCtrlGrp, Calendar startTimeForced);
	void onConfirmed();
	void onCancelled();
	void onRefresh();

	void onNext();
	void onPrevious();
	void onClockTime(ClockOperation clockOperation, int timeID);

	void onClockUpdated(ClockOperation clockOperation);

}
