/*
 * Carries which dashboard field is selected and which part of it was touched; a null field with
 * CTE_CLICK_NONE, the defaults, means nothing is selected.
 */
package br.com.talverel.Sdl;

import br.com.talverel.dashboard.DashboardField;

public class SelectionState {

	private DashboardField formField = null;
	private ClickType clickType = ClickType.CTE_CLICK_NONE;

	public ClickType getClickType() {
		return clickType;
	}

	public void setClickType(ClickType clickType) {
		this.clickType = clickType;
	}

	public void setFormField(DashboardField formField) {
		this.formField = formField;
	}

	public DashboardField getFormField() {
		return this.formField;
	}
}
