/*
 * Mutable set of appearance settings for a progress bar: its type, orientation, value range,
 * colours, border and spacing sizes, and segment count. The constructor sets fixed default colours
 * and sizes, the undefined progress type and left-to-right horizontal orientation. It has no logic
 * of its own; every other member is a plain getter or setter.
 */
package br.com.talverel.VwTotLib;

public class ProgressBarStyle
{
	private ProgressType progressType;
	private BarOrientation barDirection;
	/**
	 * The constructor leaves both at 0, so the range is empty until both setters have been called.
	 */
	private int minValue, maxValue;
	private int backColor, textColor, fillColor, warnColor, gridColor, borderColor, borderWidth, marginWidth, padding, highlightColor, shadowColor, segments;

	public ProgressBarStyle()
	{
		progressType = ProgressType.CTE_PROGRESS_TIPO_INDEFINIDO;
		barDirection = BarOrientation.CTE_PB_HORIZONTAL_ESQ_PARA_DIREITA;

		backColor = 0xff00ffff;
		textColor = 0xffffffff;
		fillColor = 0xff00ff00;
		warnColor = 0xffff00ff;
		gridColor = 0xffcccccc;
		borderColor = 0xff0000ff;

		borderWidth = 2;
		marginWidth = 2;
		padding = 4;

		// Highlight and shadow both default to the same white as the text colour.
		highlightColor = 0xffffffff;
		shadowColor = 0xffffffff;

		// Four segments by default; the value is stored as given, with no range check.
		segments = 4;
	}

	public int getSegments()
	{
		return segments;
	}
	public void setSegments(int segments)
	{
		this.segments = segments;
	}
	public int getBackColor()
	{
		return backColor;
	}
	public void setBackColor(int backColor)
	{
		this.backColor = backColor;
	}
	public int getTextColor()
	{
		return textColor;
	}
	public void setTextColor(int textColor)
	{
		this.textColor = textColor;
	}
	public int getBorderWidth()
	{
		return borderWidth;
	}
	/**
	 * The parameter is named strokeWidth, but the value is stored as the border width.
	 */
	public void setBorderWidth(int strokeWidth)
	{
		this.borderWidth = strokeWidth;
	}
	public int getMarginWidth()
	{
		return marginWidth;
	}
	public void setMarginWidth(int marginWidth)
	{
		this.marginWidth = marginWidth;
	}
	public int getPadding() {
		return padding;
	}
	public void setPadding(int padding) {
		this.padding = padding;
	}
	public int getFillColor() {
		return fillColor;
	}
	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
	}
	public int getWarnColor() {
		return warnColor;
	}
	public void setWarnColor(int warnColor) {
		this.warnColor = warnColor;
	}
	public int getGridColor() {
		return gridColor;
	}
	public void setGridColor(int gridColor) {
		this.gridColor = gridColor;
	}
	public int getBorderColor() {
		return borderColor;
	}
	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}
	public int getHighlightColor() {
		return highlightColor;
	}
	public void setHighlightColor(int highlightColor) {
		this.highlightColor = highlightColor;
	}
	public int getShadowColor() {
		return shadowColor;
	}
	public void setShadowColor(int shadowColor) {
		this.shadowColor = shadowColor;
	}
	
	public int getMinValue() {
		return minValue;
	}
	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}
	public int getMaxValue() {
		return maxValue;
	}
	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}
}
