/*
 * Callback interface for receiving a field's new rectangle and a refresh request.
 */
package br.com.talverel.dashboard;

import android.graphics.Rect;

public interface FieldListener {
    public void    setFieldRect(DashboardField dashboardField, Rect pos);
    public void    refresh();
}
