/*
 * Bundles two LinearLayouts, a title, a subtitle and a WorkModeMask, all set once in the
 * constructor with no setters, so each instance keeps its values for its whole life.
 */
package br.com.talverel.appTotemBase.config;

import android.widget.LinearLayout;

public class LayoutHolder
{
    private LinearLayout topLayout;
    private String subtitle;
    private String title;
    private WorkModeMask action;
    private LinearLayout bottomLayout;

    /**
     * The title is the last parameter and is not next to subtitle, so callers must mind the
     * argument order.
     */
    public LayoutHolder(LinearLayout topLayout, String subtitle, WorkModeMask action, LinearLayout bottomLayout, String title)
    {
        this.topLayout = topLayout;
        this.subtitle = subtitle;
        this.action = action;
        this.bottomLayout = bottomLayout;
        this.title = title;
    }

    public LinearLayout getTopLayout()
    {
        return topLayout;
    }

    public WorkModeMask getAction()
    {
        return action;
    }

    public LinearLayout getBottomLayout()
    {
        return bottomLayout;
    }
}
