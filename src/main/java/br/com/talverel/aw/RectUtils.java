/*
 * Static helpers that lay out and adjust android.graphics Rect and RectF objects in place, mostly
 * by writing into caller-supplied output rects. The split methods compute each part's size from
 * the source rect's width or height and a gap proportional to that width, then place the parts
 * with translateX or translateY. When `force` is true, the source is copied into every output
 * first, so the edges a split does not set (top and bottom for column splits) come from the
 * source. Rect shrink helpers end with clampRect. The list splitters append newly allocated rects.
 */
package br.com.talverel.aw;

import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;

public class RectUtils {

	
	/*
	 * Retorna descricao de rect.
	 */
	static public String describe(Rect r)
	{	String s = "L=" + r.left + " R=" + r.right + " T=" + r.top + " B=" + r.bottom + " (w=" + r.width() + " h=" + r.height() + ")";
		return s;
	}
	
	/**
	 * Dividir em duas colunas, a primeira com largura proporcional a propWidthFirst, separadas por um gap
	 * proporcional a propGap.
	 */
	static public void splitHorizontalPair(Rect rectA, float propWidthFirst, Rect rectB, Rect rectOri, float propGap)
	{
		splitHorizontalPair(rectA, propWidthFirst, rectB, rectOri, propGap, false);
	}
	
	/**
	 * Three gaps are reserved: left margin, separator and right margin. Example: width 200,
	 * propGap 0.05, propWidthFirst 0.3 gives gap 10, sobra 170, wA 51, wB 119. A spans ori.left+10
	 * to +61 and B spans +71 to +190, leaving a 10-pixel right margin.
	 */
	static public void splitHorizontalPair(Rect rectA, float propWidthFirst, Rect rectB, Rect rectOri, float propGap, boolean force)
	{	
		int iFrameGap = (int) (rectOri.width() * propGap);
		
		//Sobra que sera distribuida total.
		int sobra = rectOri.width() - (iFrameGap*3);
		
		int wA = (int) (sobra * propWidthFirst);
		int wB = sobra - wA;
				
		// Only this copy gives the outputs rectOri's top and bottom; otherwise they keep their own
		// vertical edges.
		if (force)
		{	rectA.set(rectOri);
			rectB.set(rectOri);
		}
		
		// Each width is laid out from x 0 and then shifted, so the outputs' previous left edges
		// never affect the result.
		rectA.left = 0;
		rectA.right = rectA.left + wA;
		translateX(rectA, rectOri.left + iFrameGap);
		
		rectB.left = 0;
		rectB.right = rectB.left + wB;
		translateX(rectB, (iFrameGap + rectOri.left + iFrameGap + wA));
	}
	
	
	static public void splitVerticalPair(Rect rectA, float propHeightFirst, Rect rectB, Rect rectOri, boolean force)
	{	
		// hA is measured from rectA.top, which equals rectOri.top only when force is true or the
		// caller has already set it.
		int hA = (int) (rectOri.height()*propHeightFirst);
		if (force)
		{	rectA.set(rectOri);
			rectB.set(rectOri);
		}
		
		rectA.bottom = rectA.top + hA;
		
		// rectB keeps its own bottom, which is rectOri's bottom after a forced copy, so B takes
		// the rest of the height.
		rectB.top = rectA.bottom;
	}
	
	
	// RectF forms of the shrink helpers, for the arcs of BlockMarkView
	static public void shrinkRight(RectF r, int val)
	{
		r.right -= val;
	}
	static public void shrinkLeft(RectF r, int val)
	{
		r.left += val;
	}
	static public void shrinkTop(RectF r, int val)
	{
		r.top += val;
	}
	static public void shrinkHorizontal(RectF r, int val)
	{
		r.right -= val;
		r.left += val;
	}

	static public void shrinkRight(Rect r, int val)
	{
		r.right -= val;
		clampRect(r);
	}
	
	static public void centerIn(Rect rectToCenter, Rect rect)
	{
		centerHorizontally(rectToCenter, rect);
		centerVertically(rectToCenter, rect);
	}
	
	
	/**
	 * Dividir verticalmente em quatro faixas de mesma altura.
	 */
	static public void splitQuadrants(Rect rect1, Rect rect2, Rect rect3, Rect rect4, Rect rect)
	{
		// The source is halved first, and each half is halved again, giving four equal bands
		// stacked top to bottom.
		Rect rVertical = new Rect();
		Rect rVertical2 = new Rect();
		splitVerticalPair(rVertical, 1/2f, rVertical2, rect, true);

		splitVerticalPair(rect1, 1/2f, rect2, rVertical, true);
		splitVerticalPair(rect3, 1/2f, rect4, rVertical2, true);
	}
	
	static public void splitFourColumns(Rect rect1, Rect rect2, Rect rect3, Rect rect4, Rect rect, float propGap, boolean force)
	{
		// Five gaps: two outer margins and three separators. Example: width 100, propGap 0.04
		// gives gap 4, sobra 80, column 20. Columns span +4..24, +28..48, +52..72 and +76..96.
		int iFrameGap = (int) (rect.width() * propGap);
		
		//Sobra que sera distribuida total.
		int sobra = rect.width() - (iFrameGap*5);
		// The integer division leaves up to 3 extra pixels beside the right margin.
		int wColuna = sobra / 4;
		
		if (force)
		{	rect1.set(rect);
			rect2.set(rect);
			rect3.set(rect);
			rect4.set(rect);
		}
		
		rect1.left = rect.left + iFrameGap;
		rect1.right = rect1.left+wColuna;

		rect2.set(rect1);
		translateX(rect2, iFrameGap+wColuna);

		rect3.set(rect2);
		translateX(rect3, iFrameGap+wColuna);

		rect4.set(rect3);
		translateX(rect4, iFrameGap+wColuna);
	}
	
	static public void splitThreeColumns(Rect rect1, Rect rect2, Rect rect3, Rect rect, float propGap)
	{
		splitThreeColumns(rect1, rect2, rect3, rect, propGap, false);
	}
	
	static public void splitThreeColumns(Rect rect1, Rect rect2, Rect rect3, Rect rect, float propGap, boolean force)
	{
		// Four gaps: two margins and two separators. Integer division by 3 can leave up to 2
		// unused pixels on the right.
		int iFrameGap = (int) (rect.width() * propGap);
		
		//Sobra que sera distribuida total.
		int sobra = rect.width() - (iFrameGap*4);
		int wColuna = sobra / 3;
		
		if (force)
		{	rect1.set(rect);
			rect2.set(rect);
			rect3.set(rect);
		}
		
		// rect -> rect1|rect2|rect3
		rect1.left = rect.left + iFrameGap;
		rect1.right = rect1.left+wColuna; 
		rect2.set(rect1);
		translateX(rect2, iFrameGap+wColuna);

		rect3.set(rect2);
		translateX(rect3, iFrameGap+wColuna);
	}

	
	static public void splitTwoColumns(Rect rect1, Rect rect2, Rect rect, float propGap)
	{
		splitTwoColumns(rect1, rect2, rect, propGap, false);
	}
	
	/**
	 * Break into two columns of equal width.
	 */
	static public void splitTwoColumns(Rect rect1, Rect rect2, Rect rect, float propGap, boolean force)
	{	
		int iFrameGap = (int) (rect.width() * propGap);
		
		//Sobra que sera distribuida total.
		int sobra = rect.width() - (iFrameGap*3);
		int wColuna = sobra / 2;

		if (force)
		{	rect1.set(rect);
			rect2.set(rect);
		}
		
		// rect -> rect1|rect2
		rect1.left = 0;
		rect1.right = rect1.left+wColuna; 
		translateX(rect1, rect.left + iFrameGap);
		rect2.left = 0;
		rect2.right = rect2.left + wColuna; 
		translateX(rect2, (iFrameGap + rect.left + iFrameGap + wColuna));
	}

	
	
	/**
	 * Dividir em tres linhas horizontais, com a central podendo ter altura maior que as outras duas.
	 */
	static public void splitThreeRows(Rect rectTop, Rect rectMid, float propMidHeightFrame, Rect rectBot, Rect rectOri, boolean force)
	{
		// No gaps here. Example: height 100, prop 0.5 gives a middle of 50 and outer rows of 25:
		// top 0..25, middle 25..75, bottom 75..100. When sobra is odd, one pixel at the bottom
		// stays uncovered.
		int hMF = (int) (rectOri.height()*propMidHeightFrame);
		
		//Sobra que sera distribuida total.
		int sobra = rectOri.height() - hMF;
		int hTopBott = (int) (1f * (sobra) / 2f);
		
		if (force)
		{	rectTop.set(rectOri);
			rectMid.set(rectOri);
			rectBot.set(rectOri);
		}
		
		rectTop.top = rectOri.top;
		rectTop.bottom = rectTop.top + hTopBott;
		
		rectMid.top = rectOri.top;
		rectMid.bottom = rectMid.top + hMF;

		translateY(rectMid, hTopBott);
		
		rectBot.top = rectOri.top;
		rectBot.bottom = rectBot.top + hTopBott;
		
		translateY(rectBot, (hMF + hTopBott));
	}
	
	
	/**
	 * Dividir em tres colunas, com a central podendo ter largura maior que as outras duas.
	 */
	static public void splitThreeColumns(Rect rectLeft, Rect rectMid, float propMidHeightFrame, Rect rectRight, Rect rectOri, float propGap, boolean force)
	{
		int iFrameGap = (int) (rectOri.width() * propGap);
		// The middle width is a share of the width left after four gaps. Example: width 200,
		// propGap 0.05 gives gap 10; 160 × 0.5 gives a middle of 80 and sides of 40. Left spans
		// +10..50, middle +60..140 and right +150..190.
		int wMF = (int) ((rectOri.width() - (iFrameGap*4))*propMidHeightFrame);
		
		//Sobra que sera distribuida total.
		int sobra = rectOri.width() - wMF - (iFrameGap*4);
		int wLeftRight = (int) (sobra / 2);
		
		if (force)
		{	rectLeft.set(rectOri);
			rectMid.set(rectOri);
			rectRight.set(rectOri);
		}
		
		rectLeft.left = rectOri.left + iFrameGap;
		rectLeft.right = rectLeft.left + wLeftRight;

		rectMid.set(rectLeft);
		rectMid.left = rectLeft.right + iFrameGap;
		rectMid.right = rectMid.left + wMF;
		
		rectRight.set(rectMid);
		rectRight.left = rectMid.right + iFrameGap;
		rectRight.right = rectRight.left + wLeftRight;
	}
	
	static public boolean isEmpty(Rect r)
	{
		// A zero-size rect at a nonzero position does not count as empty; only null or all four
		// edges at 0 does.
		return (r == null) || ((r.top == 0) && (r.bottom == 0) && (r.left == 0) && (r.right == 0));
	}
	
	//Se o right e left "inverteram" ajustar...
	static public void clampRect(Rect rect)
	{
		// An inverted horizontal pair collapses onto right, and an inverted vertical pair
		// collapses onto top, giving zero width or height.
		if (rect.right < rect.left)
			rect.left = rect.right;
		
		if (rect.bottom < rect.top)
			rect.bottom = rect.top;
	}
	
	static public void shrinkHorizontal(Rect r, int val)
	{
		r.right -= val;
		r.left += val;
		clampRect(r);
	}
	
	/**
	 * Centralizar horizontalmente, se couber.
	 */
	static public void centerHorizontally(Rect rectToCenter, Rect containerRect)
	{
		// The rect moves right by half the width slack from where it already is, so it ends up
		// centered only if its left edge starts at the container's left edge.
		if (rectToCenter.width() <= containerRect.width()) 
		{	translateX(rectToCenter, (containerRect.width() - rectToCenter.width())/2);
		}
	}
	
	static public void translateRectFYBack(RectF r, float val)
	{
		r.top -= val;
		r.bottom -= val;
	}
	
	
	static public void translateXBack(Rect r, int val)
	{
		r.left -= val;
		r.right -= val;
	}
	
	static public void translateYBack(Rect r, int val)
	{
		r.top -= val;
		r.bottom -= val;
	}
	
	static public void translateRectFX(RectF r, float val)
	{
		r.left += val;
		r.right += val;
	}
	
	static public void translateRectFXBack(RectF r, float val)
	{
		r.left -= val;
		r.right -= val;
	}
	
	
	/**
	 * Dividir em linhas.
	 */
	static public void splitIntoRows(ArrayList<Rect> pages, int numRows, Rect rect, boolean isSquare)
	{
		// Zero rows leaves the list untouched and avoids dividing by zero.
		if (numRows == 0)
			return;
		
		// The row height is kept as a double so offsets come from i × height rather than a sum of
		// truncated heights. Example: height 100 with 3 rows gives rows at offsets 0, 33 and 66,
		// each 33 pixels tall.
		double rowHeight = (1d * rect.height()) / numRows;
		
		Rect rRow = new Rect(rect);
		rRow.bottom = (int) (rRow.top + rowHeight);
		
		
		for (int i=0; i < numRows; i++)
		{	Rect rNew = new Rect(rRow);			//tem de ser new rect!!!!
			translateY(rNew, (int) (i * rowHeight));

			if (isSquare)
				makeSquare(rNew);
			
			pages.add(rNew);
		}
	}
	
	
	
	static public void splitIntoColumns(ArrayList<Rect> pages, int numColumns, Rect rect, boolean isSquare)
	{
		if (numColumns == 0)
			return;
		
		// Same scheme as splitIntoRows, applied to the width and translated along x.
		double columnWidth = (1d * rect.width()) / numColumns;
		
		Rect rRowPai = new Rect(rect);
		rRowPai.right = (int) (rRowPai.left + columnWidth);
		
		for (int i=0; i < numColumns; i++)
		{	Rect rNew = new Rect(rRowPai);			//tem de ser new rect!!!!
			translateX(rNew, (int) (i * columnWidth));
			
			if (isSquare)
				makeSquare(rNew);
			
			pages.add(rNew);
		}
	}
	
	
	static public void shrinkLeft(Rect r, int val)
	{
		r.left += val;
		clampRect(r);
	}
	
	/**
	 * Centralizar verticalmente, se couber.
	 */
	static public void centerVertically(Rect rectToCenter, Rect containerRect)
	{
		// Shifting by the centerY difference centers the rect wherever it starts. The strict
		// comparison leaves a rect of equal height where it is.
		if (rectToCenter.height() < containerRect.height()) 
		{	translateY(rectToCenter, containerRect.centerY()-rectToCenter.centerY());
		}
	}
	
	
	/*
	 * retangulo uniao.
	 */
	static public Rect unionRect(Rect rHorStd, Rect rHorHigh)
	{
		// The result is a new bounding box of both rects, taken edge by edge; neither input is
		// changed.
		Rect rUnion = new Rect();
		
		rUnion.left = Math.min(rHorStd.left, rHorHigh.left);
		rUnion.top = Math.min(rHorStd.top, rHorHigh.top);
		rUnion.right = Math.max(rHorStd.right, rHorHigh.right);
		rUnion.bottom = Math.max(rHorStd.bottom, rHorHigh.bottom);
		
		return rUnion;
	}
	
	static public void shrinkAll(Rect r, int val)
	{
		r.right -= val;
		r.left += val;
		r.top += val;
		r.bottom -= val;
		clampRect(r);
	}
	
	/*
	 * Forcar um retangulo a ficar quadrado, reduzindo a maior dimensao pelos dois lados, centralizando.
	 */
	static public void makeSquare(Rect r)
	{
		// The larger side loses dif/2 on each side. Example: 100×60 loses 20 on each side and
		// becomes 60×60. For 101×60, dif/2 is 20, so it ends as 61×60.
		if (r.width() == r.height()) 
			return;	//ja eh.
		
		// E' bigger na horizontal....
		if (r.width() > r.height())
		{	int dif = r.width()-r.height();
			shrinkHorizontal(r, dif/2);
		}
		else
		{	int dif = r.height()-r.width();
			shrinkVertical(r, dif/2);
		}
		
		clampRect(r);
	}
	
	
	static public void shrinkTop(Rect r, int val)
	{
		r.top += val;
		clampRect(r);
	}



	static public void translateRectFY(RectF r, float val)
	{
		r.top += val;
		r.bottom += val;
	}
	
	
	/**
	 * Translate such a way that the top+left become 0,0.
	 */
	static public void moveToOrigin(Rect rectPared)
	{
		// The argument is read before the translation runs, so x and y each move back by their
		// original offset.
		translateXBack(rectPared, rectPared.left);
		translateYBack(rectPared, rectPared.top);
	}
	
	
	static public void shrinkBottom(Rect r, int val)
	{
		r.bottom -= val;
		clampRect(r);
	}
	static public void shrinkVertical(Rect r, int val)
	{
		r.bottom -= val;
		r.top += val;
		clampRect(r);
	}



	static public void translateY(Rect r, int val)
	{
		r.top += val;
		r.bottom += val;
	}
	
	static public void translateX(Rect r, int val)
	{
		r.left += val;
		r.right += val;
	}

	/**
	 * Moves a rect sitting in a bottom-left corner val away from both edges: right and up.
	 */
	static public void offsetXY(Rect r, int val)
	{
		translateX(r, val);
		// Subtracting from y moves the rect up on screen, because Android y coordinates grow
		// downward.
		translateYBack(r, val);
	}

	/**
	 * Moves r, keeping its size, until it lies inside base (its top-left wins when r is larger).
	 */
	static public void moveInto(Rect r, Rect base)
	{
		// The right and bottom edges are pulled in first, so the left and top corrections run last
		// and decide the position when r is larger than base.
		if (r.right > base.right) translateXBack(r, r.right - base.right);
		if (r.bottom > base.bottom) translateYBack(r, r.bottom - base.bottom);
		if (r.left < base.left) translateX(r, base.left - r.left);
		if (r.top < base.top) translateY(r, base.top - r.top);
	}

}
