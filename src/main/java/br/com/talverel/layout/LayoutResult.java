/*
 * Pairs a chosen layout type with its screen rectangle. bounds starts as an empty Rect, and
 * setBounds replaces it with the caller's Rect object.
 */
package br.com.talverel.layout;

import android.graphics.Rect;

import br.com.talverel.display.LayoutType;

/**
 * Resposta além do tipo encontrado, posição na tela
 */
public class LayoutResult {
    LayoutType layoutId;
    Rect bounds = new Rect();

    public LayoutType getLayoutId() {
        return layoutId;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public void setLayoutId(LayoutType layoutId) {
        this.layoutId = layoutId;
    }

    public Rect getBounds() {
        return bounds;
    }
}
