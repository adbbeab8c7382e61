/*
 * Places the visible children of a frame in equal cells along its longer side and gives one chosen
 * child a highlight background. setLayout and setLayoutWithInset pack their arguments into a
 * ViewState for setParametros. setParametros computes one Rect per visible child into cellRects,
 * then optionally squares and shrinks each cell, pads the children, assigns the rects as layout
 * params in child order, and clears the selection. Background choice reads an IconPair from each
 * child's tag and falls back to the drawables given to setBackgrounds. selectView, selectById and
 * resetBackgrounds all go through applyBackgrounds.
 */
package br.com.talverel.VwCustom;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;

/**
 * Lays out its visible children as equal cells along the longer side of a
 * rectangle and highlights a selected child with an alternate background.
 */
public class FrameButton extends FrameLayout {
	
	private Drawable childBackground;
	private Drawable selectedBackground;

	/**
	 * cellRects is rebuilt by each setParametros call with one entry per visible child, in child
	 * order; vertical records the orientation of the last layout.
	 */
	private ArrayList<Rect> cellRects;
	private boolean vertical;
	
	public FrameButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initCells();
	}

	public FrameButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initCells();
	}

	public FrameButton(Context context) {
		super(context);
		this.initCells();
	}

	private void initCells() {
		this.cellRects = new ArrayList<Rect>();
	}

	/**
	 * Only GONE removes a child from the layout; INVISIBLE children still take a cell.
	 */
	private boolean isVisibleChild(View child) {
		if (child.getVisibility() == FrameLayout.GONE)
			return false;

		return true;
	}

	public void resetBackgrounds() {
		this.selectView(null);
	}

	/**
	 * Selects the first child with a matching id; if none matches, backgrounds are left as they
	 * are.
	 */
	public void selectById(int viewId) {
		for (int i = 0, n = this.getChildCount(); i < n; i++) {
			View child = this.getChildAt(i);

			if (child.getId() == viewId) {
				this.selectView(child);
				break;
			}
		}
	}

	/**
	 * setParametros reads these fields as follows: visible squares each cell, startX is the inset
	 * fraction, startY the padding fraction, and count the outer shrink in pixels.
	 */
	public void setLayoutWithInset(Rect layout, boolean square, float inset, float overlap, int outerInset) {
		ViewState vp = new ViewState();
		vp.setBounds(layout);
		vp.setVisible(square);
		vp.setStartX(inset);
		vp.setStartY(overlap);
		vp.setCount(outerInset);

		this.setParametros(vp);
	}

	public void setLayout(Rect layout, boolean square, float inset, float overlap) {
		// An outer inset of 0 skips the outer shrink, so the cells span the whole frame.
		this.setLayoutWithInset(layout, square, inset, overlap, 0);
	}

	public void setBackgrounds(Drawable normal, Drawable selected) {
		this.childBackground = normal;
		this.selectedBackground = selected;
	}

	public void selectView(View candidate) {
		applyBackgrounds(candidate, -1);
	}

	@SuppressWarnings("deprecation")
	public void applyBackgrounds(View candidate, int prgrIndex) {
		
		for (int i = 0, n = this.getChildCount(); i < n; i++) {
			View child = this.getChildAt(i);

			try {

				IconPair pair = (child.getTag() != null) ? (IconPair) child.getTag() : null;
				int playerID = (pair != null) ? pair.index : -1;

				if ( (prgrIndex == -1) || (playerID == prgrIndex) ) {
					if ( (pair != null) && (pair.normalDrawable != null) ) {
						child.setBackgroundDrawable(pair.normalDrawable);
					}
					else if (this.childBackground != null) {
						child.setBackgroundDrawable(this.childBackground);
					}
				}
			}
			catch (Exception exp) {
				;
			}
		}

		// The candidate is styled after the reset loop, so its alternate background replaces the
		// normal one it may just have received.
		try {

			if (candidate != null) {
				IconPair pair = (candidate.getTag() != null) ? (IconPair) candidate.getTag() : null;

				if ( (pair != null) && (pair.alternateDrawable != null) ) {
					candidate.setBackgroundDrawable(pair.alternateDrawable);
				}
				else if (this.selectedBackground != null) {
					candidate.setBackgroundDrawable(this.selectedBackground);
				}
			}

		}
		catch (Exception exp) {
			;
		}
	}
	
	public void setParametros(ViewState parms)
	{
		Rect childLayout = new Rect(0,0,0,0);
		Rect frameLayout = new Rect(parms.getBounds());

		RectUtils.moveToOrigin(frameLayout);
		Rect elementLayout = new Rect(frameLayout);

		if (parms.getCount() > 0)
			RectUtils.shrinkAll(elementLayout, parms.getCount());

		this.cellRects.clear();
		double advance = 0;
		// A square frame counts as horizontal.
		this.vertical = (frameLayout.height() > frameLayout.width());
		int cells = 0;
		// With no children the method returns before any layout, leaving cellRects empty and the
		// current backgrounds in place.
		int count = this.getChildCount();
		
		// NO CHILDREN
		
		if (count == 0)
			return; // early exit
		
		// LAYOUT
		
		for (int i = 0; i < count; i++) {
			if (this.isVisibleChild(this.getChildAt(i)))
				cells++;
		}

		if (this.vertical) {
			// Advance is a double and each offset is truncated on its own. Height 100 over 3 cells
			// gives 33.33, so the offsets are 0, 33 and 66 and each cell is 33 tall.
			advance = (elementLayout.height() * 1.0) / cells;
			childLayout.set(elementLayout);
			childLayout.bottom = (int) (childLayout.top + advance);

			for (int i = 0; i < cells; i++) {
				Rect rect = new Rect(childLayout);
				RectUtils.translateY(rect, (int) (i * advance));

				if (parms.isVisible())
					RectUtils.makeSquare(rect);

				// The shrink scales with the cell's shorter side: a startX of 0.1 on a 40x33 cell
				// trims 3 px from every edge.
				RectUtils.shrinkAll(rect, (int) (parms.getStartX() * Math.min(rect.width(), rect.height())));

				// The last cell skips this trailing shrink, so gaps appear only between cells.
				if (i < cells - 1)
					RectUtils.shrinkBottom(rect, (int) (parms.getEndX() * Math.min(rect.width(), rect.height())));

				this.cellRects.add(rect);
			}
		}
		else {
			advance = (elementLayout.width() * 1.0) / cells;
			childLayout.set(elementLayout);
			childLayout.right = (int) (childLayout.left + advance);

			for (int i = 0; i < cells; i++) {
				Rect rect = new Rect(childLayout);
				RectUtils.translateX(rect, (int) (i * advance));

				if (parms.isVisible())
					RectUtils.makeSquare(rect);

				RectUtils.shrinkAll(rect, (int) (parms.getStartX() * Math.min(rect.width(), rect.height())));

				if (i < cells - 1)
					RectUtils.shrinkRight(rect, (int) (parms.getEndX() * Math.min(rect.width(), rect.height())));

				this.cellRects.add(rect);
			}
		}
		
		// PADDING
		
		if (!(parms.getStartY() < -0.9999)) {
		
			float workY = parms.getStartY();
			// Padding comes from the unsquared, unshrunk first cell: 0.1 on a 100x33 cell gives 3
			// px.
			int padding = (int) ( workY * Math.min(childLayout.width(), childLayout.height()));
	
			// Every child is padded, GONE ones included.
			for (int i = 0; i < count; i++) {
				this.getChildAt(i).setPadding(padding, padding, padding, padding);
			}
		}
		
		// APPLY CELLS
		
		int index = 0;

		for (int i = 0; i < count; i++) {
			final View child = this.getChildAt(i);

			if (!isVisibleChild(child)) {
				continue;
			}

			// index advances only for visible children, which keeps it aligned with the order in
			// which cellRects was filled.
			final Rect layout = this.cellRects.get(index++);
			LayoutParams params = LayoutRectConverter.toLayoutParams(layout);
			child.setLayoutParams(params);
		}

		// Every relayout ends with no child selected.
		this.selectView(null);
	}

}
