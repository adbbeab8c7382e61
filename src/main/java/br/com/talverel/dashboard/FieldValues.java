package br.com.talverel.dashboard;

import android.graphics.Rect;

/** A field's saved rect and stacking order, as read from a layout file. */
public class FieldValues {
    private final Rect rect;
    private final int order;

    public FieldValues(Rect rect, int order) {
        this.rect = rect;
        this.order = order;
    }

    public Rect getRect() {
        return rect;
    }

    public int getOrder() {
        return order;
    }
}
