/*
 * Keeps four rectangles: a full one plus head, middle and tail. Each getter creates an empty
 * Rect(0,0,0,0) the first time its field is null, including after a setter stored null, so the
 * getters do not return null. A getter returns the stored instance itself, so a caller that
 * changes that Rect changes the group's rectangle too.
 */
package br.com.talverel.roadbook;

import android.graphics.Rect;

public class RectGroup 
{
    private Rect fullRect;
    private Rect headRect;
    private Rect midRect;
    private Rect tailRect;

    public Rect getFullRect()
    {
        if( fullRect==null )
        	fullRect = new Rect(0,0,0,0);
        
            return fullRect;
    }

    public void setFullRect( Rect pFullRect )
    {
    	fullRect = pFullRect;
    }
    
    public Rect getHeadRect()
    {
    	if( headRect==null )
        	headRect = new Rect(0,0,0,0);
        
            return headRect;
    }

    public void setHeadRect( Rect pHeadRect )
    {
    	headRect = pHeadRect;
    }
    
    public Rect getMidRect()
    {
    	if( midRect==null )
        	midRect = new Rect(0,0,0,0);
        
            return midRect;
    }

    public void setMidRect( Rect pMidRect )
    {
    	midRect = pMidRect;
    }
    
    public Rect getTailRect()
    {
    	if( tailRect==null )
        	tailRect = new Rect(0,0,0,0);
        
            return tailRect;
    }

    public void setTailRect( Rect pTailRect )
    {
    	tailRect = pTailRect;
    }
    
}
