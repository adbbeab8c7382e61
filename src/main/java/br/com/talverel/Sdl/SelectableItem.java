/*
 * Pairs a dashboard field with its view, its bounds rect and an index; HitTester reads the bounds
 * and the field when it searches for the touched item.
 */
package br.com.talverel.Sdl;

import android.graphics.Rect;
import android.view.View;

import br.com.talverel.dashboard.DashboardField;

public class SelectableItem {

	private View view;
	private Rect bounds;
	private int index;

	private DashboardField formField = null;

	/**
	 * Copies references, so the copy shares the same View and the same bounds Rect with the
	 * source.
	 */
	public SelectableItem(SelectableItem anotherItem) {
		view = anotherItem.getView();
		formField = anotherItem.formField;
		bounds = anotherItem.bounds;
		index = anotherItem.index;
	}

	public SelectableItem(DashboardField formField, View view, Rect bounds, int index) {
		this.view = view;
		this.formField = formField;
		this.bounds = bounds;
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public View getView() {
		return this.view;
	}

	public DashboardField getFormField() {
		return formField;
	}

	public Rect getBounds() {
		return this.bounds;
	}

}
