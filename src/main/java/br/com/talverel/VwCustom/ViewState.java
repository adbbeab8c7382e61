/*
 * Mutable holder for a bounds Rect, a visibility flag, start X and Y, an end X and a count, each
 * with a getter and a setter. Defaults are an empty Rect, visible, and zeros.
 */
package br.com.talverel.VwCustom;

import android.graphics.Rect;

public class ViewState
	{
	private Rect    bounds    = new Rect(0,0,0,0);
	private boolean visible   = true;
	private float   startX    = 0f;
	private float   startY    = 0f;
	private float   endX      = 0f;
	private int     count     = 0;
	
	public ViewState()
		{                            
		}
	
	public Rect getBounds() 
		{
		return bounds;
		}
	
	public void setStartX(float startX) 
		{
		this.startX = startX;
		}
	
	public void setCount(int count) 
		{		
		this.count = count;
		}
	
	/**
	 * Keeps the passed Rect itself rather than a copy, so later changes to that Rect show through
	 * getBounds.
	 */
	public void setBounds(Rect bounds) 
		{
		this.bounds = bounds;
		}
	
	public void setVisible(boolean visible) 
		{
		this.visible = visible;
		}
	
	public void setStartY(float startY) 
		{
		this.startY = startY;
		}
	
	public boolean isVisible() 
		{
		return visible;
		}
	
	public float getStartX() 
		{
		return startX;
		}
	
	public void setEndX(float endX) 
		{
		this.endX = endX;
		}
	
	public float getStartY() 
		{
		return startY;
		}
    
	public float getEndX() 
		{
		return endX;
		}
	
	public int getCount() 
		{
		return count;
		}
	}
