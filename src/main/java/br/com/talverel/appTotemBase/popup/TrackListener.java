/*
 * Clock popup callbacks. Several of them carry the ClockOperation being worked on (open, confirm,
 * fine adjust up or down, manual sync, dismissal). The others cover sound, an hour trigger with a
 * direction, capture actions and text messages for coarse or fine steps.
 */
package br.com.talverel.appTotemBase.popup;

import java.util.Calendar;

import br.com.talverel.appTotemBase.config.ClockOperation;

public interface TrackListener
{
	void onSoundToggled();
	void onTriggerHour(int dir);

	void onOpened(ClockOperation clockOperation);

	void onFineAdjustUp(ClockOperation clockOperation);

	void onConfirmClock(ClockOperation clockOperation, boolean bForce);
	void onCoarseStep(String textMessage);

	void onFineStep(String textMessage);
	/**
	 * Carries the same time id, group-update flag and forced start Calendar as
	 * TimeListener.onConfirm, plus the ClockOperation.
	 */
	void onManualSync(ClockOperation clockOperation, int timeID, boolean updateAllCtrlGrp, Calendar startTimeForced);
	void onCaptureClicked();
	void onAgingClicked();
	void onCapturedTimeClicked();

	void onCaptureDialogAction();
	void onGoToStart();
	void onDismissed(ClockOperation clockOperation, int timeID);

	void onFineAdjustDown(ClockOperation clockOperation);

}
