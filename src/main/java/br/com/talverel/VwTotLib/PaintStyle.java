/*
 * Holds drawing attributes (fill and stroke colour ints, stroke width and size) with defaults of
 * opaque black fill, grey stroke, width 5 and size 10.
 */
package br.com.talverel.VwTotLib;

public class PaintStyle
{
	private int fillColor, strokeColor, strokeWidth, size;

	public PaintStyle()
	{
		fillColor = 0xff000000;
		strokeColor = 0xff888888;
		strokeWidth = 5;
		size = 10;
	}

	/**
	 * Copies all four fields into a separate instance, so later setter calls on either object
	 * leave the other unchanged.
	 */
	public PaintStyle(PaintStyle other)
	{
		this.fillColor = other.getFillColor();
		this.strokeColor = other.strokeColor;
		this.strokeWidth = other.strokeWidth;
		this.size = other.size;
	}

	public int getFillColor() {
		return fillColor;
	}
	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
	}
	public int getStrokeColor() {
		return strokeColor;
	}
	public void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
	}
	public int getStrokeWidth() {
		return strokeWidth;
	}
	public void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
	}
	public int getSize() {
		return size;
	}
	public void setSize(int size) {
		this.size = size;
	}

}
