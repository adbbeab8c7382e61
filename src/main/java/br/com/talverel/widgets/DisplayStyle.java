/*
 * Mutable holder of a size, padding, enabled flag, text and color, with plain getters and setters
 * that do no validation.
 */
package br.com.talverel.widgets;

import android.graphics.Color;

public class DisplayStyle {

	/**
	 * Defaults when no setter is called: size 10, padding 30, disabled, empty text, black.
	 */
	private int size = 10;
	private int padding = 30;
	private boolean enabled = false;
	private String text="";
	private int color=Color.BLACK;

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getPadding() {
		return padding;
	}

	public void setPadding(int padding) {
		this.padding = padding;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getText() {
		return text;
	}

	public int getColor() {
		return color;
	}

}
