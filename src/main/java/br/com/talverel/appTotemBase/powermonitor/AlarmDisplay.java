/*
 * Surface on which SignalStatusPresenter shows a connection icon and no-signal text, or clears
 * that text.
 */
package br.com.talverel.appTotemBase.powermonitor;

import android.graphics.drawable.Drawable;

public interface AlarmDisplay {

	public void showIcon(Drawable icon);
	public void showText(String str);
	public void clearText();
}
