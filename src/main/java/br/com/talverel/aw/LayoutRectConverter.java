package br.com.talverel.aw;

import android.graphics.Rect;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

/**
 * Classe com metodos auxiliares para converção entre {@link Rect} e {@link FrameLayout.LayoutParams}
 */
public class LayoutRectConverter {
	
	
	/**
	 * converter um {@link LayoutParams} para {@link Rect}
	 */
	public static Rect toRect(LayoutParams lp) {
		// Margins give the top-left corner and width/height the size, so a negative size constant
		// such as MATCH_PARENT yields a wrong right or bottom edge.
		return new Rect(lp.leftMargin, lp.topMargin, lp.leftMargin+lp.width, lp.topMargin+lp.height);
	}
	
	
	/**
	 * converter um {@link Rect} para {@link LayoutParams}
	 */
	public static LayoutParams toLayoutParams(Rect r) {
		LayoutParams lp = new LayoutParams(1, 1);
		lp.leftMargin = r.left;
		lp.topMargin = r.top;
		lp.height = r.bottom-r.top;
		lp.width = r.right-r.left;
		// LEFT|TOP gravity makes the margins act as offsets from the parent's top-left corner.
		lp.gravity = Gravity.LEFT | Gravity.TOP;

		return lp;
		
	}

}
