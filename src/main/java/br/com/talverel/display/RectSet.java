/*
 * Groups named screen rectangles, one public Rect per region, for layout code to fill in. The
 * constructor allocates each Rect once, and resetAll zeroes them in place. A caller can therefore
 * clear every region between layout passes without new allocations, and references already taken
 * to these Rects stay valid.
 */
package br.com.talverel.display;

import android.graphics.Rect;

public class RectSet {
    public Rect header;
    public Rect footer;
    public Rect sidebar;
    public Rect toolbar;
    public Rect keypad;
    public Rect display;
    public Rect cursor;

    public Rect border;
    public Rect margin;
    public Rect padding;
    public Rect overlay;
    public Rect popup;
    public Rect tooltip;
    public Rect banner;
    public Rect thumbnail;
    public Rect caption;
    public Rect badge;
    public Rect frame;
    public Rect scrollbar;
    public Rect handle;
    public Rect marker;

    /**
     * Calls resetAll after allocation; a new Rect already has zero bounds, so the call states the
     * empty starting point rather than changing it.
     */
    public RectSet() {
        header    = new Rect();
        footer    = new Rect();
        sidebar   = new Rect();
        toolbar   = new Rect();
        keypad    = new Rect();
        display   = new Rect();
        cursor    = new Rect();

        border    = new Rect();
        margin    = new Rect();
        padding   = new Rect();
        overlay   = new Rect();
        popup     = new Rect();
        tooltip   = new Rect();
        banner    = new Rect();
        thumbnail = new Rect();
        caption   = new Rect();
        badge     = new Rect();
        frame     = new Rect();
        scrollbar = new Rect();
        handle    = new Rect();
        marker    = new Rect();

        resetAll();
    }

    /**
     * Works on whatever Rect objects the public fields hold at call time, editing them in place to
     * the empty bounds (0, 0, 0, 0).
     */
    public void resetAll() {
        header.set  (0, 0, 0, 0);
        footer.set  (0, 0, 0, 0);
        sidebar.set (0, 0, 0, 0);
        toolbar.set (0, 0, 0, 0);
        keypad.set  (0, 0, 0, 0);
        display.set (0, 0, 0, 0);
        cursor.set  (0, 0, 0, 0);

        border.set(0, 0, 0, 0);
        margin.set(0, 0, 0, 0);
        padding.set(0, 0, 0, 0);
        overlay.set(0, 0, 0, 0);
        popup.set(0, 0, 0, 0);
        tooltip.set(0, 0, 0, 0);
        banner.set(0, 0, 0, 0);
        thumbnail.set(0, 0, 0, 0);
        caption.set(0, 0, 0, 0);
        badge.set(0, 0, 0, 0);
        frame.set(0, 0, 0, 0);
        scrollbar.set(0, 0, 0, 0);
        handle.set(0, 0, 0, 0);
        marker.set(0, 0, 0, 0);
    }
}
