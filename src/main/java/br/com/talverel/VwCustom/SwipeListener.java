/*
 * Callback that ScrollDisabledListView calls on every move with the detected direction.
 */
package br.com.talverel.VwCustom;

public interface SwipeListener 
	{
	public void onSwipe(SwipeDirection direction);    
	}
