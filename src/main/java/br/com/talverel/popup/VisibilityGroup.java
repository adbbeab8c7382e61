/*
 * Applies visibility to a caller-owned list of LayoutHolder rows. showAll resets every row to
 * visible, setVisibilityFor then shows or hides rows tied to one trigger layout, and
 * hideUnavailable hides rows outside the current work mode; callers run them in that order.
 */
package br.com.talverel.popup;

import android.view.View;
import android.widget.LinearLayout;

import br.com.talverel.appTotemBase.config.LayoutHolder;
import br.com.talverel.appTotemBase.config.WorkModeMask;
import br.com.talverel.appTotemBase.settings.ScreenSettings;

import java.util.List;

public class VisibilityGroup
{
    private final List<LayoutHolder> items;
    private final ScreenSettings settings;

    public VisibilityGroup(List<LayoutHolder> items, ScreenSettings settings)
    {
        // Keeps the caller's list itself, so add appends to it and the caller sees the new rows.
        this.items = items;
        this.settings = settings;
    }

    public void showAll()
    {
        for (LayoutHolder h : items)
        {
            h.getTopLayout().setVisibility(View.VISIBLE);
        }
    }

    public void onRefresh()
    {
        // Gancho vazio, chamado ao fim de cada atualização de visibilidade
    }

    public void add(LinearLayout linearMain, String legacyName,WorkModeMask action,LinearLayout triggerContainer, String triggerLegacyName)
    {
        LayoutHolder holder = new LayoutHolder(linearMain, legacyName, action, triggerContainer, triggerLegacyName);
        items.add(holder);
    }

    /**
     * Matches rows by calling equals on each row's bottom layout against target; targetName is not
     * used, and rows with a null bottom layout are skipped.
     */
    public void setVisibilityFor(LinearLayout target, String targetName, boolean condition)
    {
        int visibility = condition ? View.VISIBLE : View.GONE;
        for (LayoutHolder h : items)
        {

            if (!(h.getBottomLayout() == null) && h.getBottomLayout().equals(target))
                h.getTopLayout().setVisibility(visibility);
        }
    }

    /**
     * A row stays only when its action mask and the current work-mode bit share at least one set
     * bit; otherwise it becomes GONE.
     */
    public void hideUnavailable()
    {
        for (LayoutHolder h : items)
        {
            boolean available = (h.getAction().getMask() & settings.getWorkModeCompat().getlMaskBit()) > 0;

            if (!available)
                h.getTopLayout().setVisibility(View.GONE);
        }
    }




}
