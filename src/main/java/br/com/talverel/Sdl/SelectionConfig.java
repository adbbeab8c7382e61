package br.com.talverel.Sdl;

import android.graphics.Color;

/**
 * SelectionBoxView keeps the reference given to setRegCfg, so later setter calls apply on the next move or
 * draw. Border color and the paint's stroke width reach the paint only through setRegCfg.
 */
public class SelectionConfig {
	private int selectionInset = 120; 		// internamente a area de arrastar
	private int handleSize = 160; 			// tamanho yellow circle 
	private int borderColor = Color.RED; 	// borda do retangulo
	private int handleColor = Color.RED; 	// handle interno
	private int strokeWidth = 8; 			// tamanho do halo

	/**
	 * Divisor in snapToGrid.
	 */
	private int gridSize = 40; // quadriculas
	/**
	 * Enforced by keepInBounds, which grows the bottom and right edges.
	 */
	private int minHeight = 100; // tamanho minimo: minHeight x minWidth.
	private int minWidth = 200;

	public int getMinHeight() {
		return minHeight;
	}

	public void setMinHeight(int minHeight) {
		this.minHeight = minHeight;
	}

	public int getMinWidth() {
		return minWidth;
	}

	public void setMinWidth(int minWidth) {
		this.minWidth = minWidth;
	}

	public int getStrokeWidth() {
		return strokeWidth;
	}

	public void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	public int getGridSize() {
		return this.gridSize;
	}

	public void setGridSize(int gridSize) {
		this.gridSize = gridSize;
	}

	public int getHandleColor() {
		return this.handleColor;
	}

	public void setHandleColor(int handleColor) {
		this.handleColor = handleColor;
	}

	public int getBorderColor() {
		return this.borderColor;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public int getSelectionInset() {
		return selectionInset;
	}

	public void setSelectionInset(int selectionInset) {
		this.selectionInset = selectionInset;
	}

	public int getHandleSize() {
		return handleSize;
	}

	public void setHandleSize(int handleSize) {
		this.handleSize = handleSize;
	}

}
