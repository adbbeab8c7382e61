/*
 * Lists the headset and volume key events passed to HeadsetListener.
 */
package br.com.talverel.appTotemBase.headset;

public enum HeadsetEvent
{
	BOT_FONE_HEADSETHOOK_SINGLE_CLICK_EVENT,
	KEYCODE_VOLUME_DOWN,
	KEYCODE_VOLUME_UP,
	BOT_FONE_HEADSETHOOK_LONG_CLICK_EVENTx
}
