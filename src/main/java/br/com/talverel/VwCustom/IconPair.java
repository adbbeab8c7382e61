/*
 * Holds an index and two drawables, a normal and an alternate; the index starts at -1.
 */
package br.com.talverel.VwCustom;

import android.graphics.drawable.Drawable;

public class IconPair 
	{
	public int         index           = -1;
	public Drawable    normalDrawable  = null;
	public Drawable    alternateDrawable = null;
	
	public IconPair () 
		{
		}
	}
