/*
 * Time popup callbacks: show, dismiss, cancel, a value change tagged with an int id, and a confirm
 * that carries flags and a forced start Calendar.
 */
package br.com.talverel.appTotemBase.popup;

import java.util.Calendar;

public interface TimeListener
{
	void onDismiss();
	void onValueChanged(int timeID);
	void onConfirm(int timeID, boolean updateAllCtrlGrp, boolean bComZeroSegundos, Calendar startTimeForced);
	void onShow();
	void onCancel();
}
