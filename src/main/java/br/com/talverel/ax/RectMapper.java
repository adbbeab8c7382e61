/*
 * Maps rect coordinates from one rect's scale onto another.
 */
package br.com.talverel.ax;

import android.graphics.Rect;

import br.com.talverel.aw.RectUtils;

/**
 * Converter coordenadas e area de rect
 *
 */

public class RectMapper {
	
	
	public static int scaleInt(int scaleMaior, int val, int scaleResult) {
		
		// The division is done in float and the result truncated toward zero. Example:
		// scaleInt(200, 50, 80) gives 0.25 × 80 = 20.
		return (int) (((float) val/scaleMaior)*scaleResult);
	}
	
	/**
	 * mapear vRect, dado nas coordenadas de searchRect, para subRect
	 * 
	 */
	public static Rect mapRect(Rect searchRect, Rect subRect, Rect vRect) {
		Rect rect = new Rect(0, 0, 0, 0);
		
		// A null or all-zero searchRect returns an all-zero rect, which avoids dividing by a zero
		// size.
		if (RectUtils.isEmpty(searchRect))
			return rect;
		
		//coordenadas
		float percM = (float)  subRect.width()/searchRect.width();
		// vRect is read relative to searchRect's origin. Example: searchRect width 200, subRect
		// width 100 at left 50, vRect left 40 and width 20 give left 70 and right 80.
		rect.left = subRect.left + ((int) (vRect.left*percM));
		rect.right = rect.left+ ((int) (vRect.width()*percM));

		percM = (float) subRect.height()/searchRect.height();
		rect.top = subRect.top + ((int) (vRect.top*percM));
		rect.bottom = rect.top + ((int) (vRect.height()*percM));

		return rect;
	}
}
