/*
 * Holds the six rectangles derived from one selection rect: an inner drag area, a stroke outline
 * and four corner handles. HitTester.computeHandles fills them in place, and the getters return
 * the live Rect objects, so callers see each recompute without fetching them again.
 */
package br.com.talverel.Sdl;

import android.graphics.Rect;

public class Handles {

	private Rect innerRect = new Rect(0, 0, 0, 0); // area interna do quadrado
	private Rect bottomRightHandle = new Rect(0, 0, 0, 0); // alça
	private Rect bottomLeftHandle = new Rect(0, 0, 0, 0); // alça
	private Rect topLeftHandle = new Rect(0, 0, 0, 0); // alça
	private Rect topRightHandle = new Rect(0, 0, 0, 0); // alça
	private Rect strokeRect = new Rect(0, 0, 0, 0); // borda

	public Rect getStrokeRect() {
		return this.strokeRect;
	}

	public Rect getInnerRect() {
		return this.innerRect;
	}

	public Rect getBottomRightHandle() {
		return this.bottomRightHandle;
	}

	public Rect getTopLeftHandle() {
		return this.topLeftHandle;
	}

	public Rect getTopRightHandle() {
		return this.topRightHandle;
	}

	public Rect getBottomLeftHandle() {
		return this.bottomLeftHandle;
	}

}
