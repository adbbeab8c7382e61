package br.com.talverel.widgets;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Pairs one view with one drawable. Both references are final, and neither is checked for null.
 */
public class ViewDrawable {

	/*! An Android View. */
	private final View view;

	/*! The drawable to display in the view */
	private final Drawable drawable;

	/*! Class constructor */
	public ViewDrawable(final View view, final Drawable drawable) {
		this.view = view;
		this.drawable = drawable;
	}

	/**
	 * @return the view
	 */
	public View getView() {
		return view;
	}

	/**
	 * @return the drawable
	 */
	public Drawable getDrawable() {
		return drawable;
	}

}
