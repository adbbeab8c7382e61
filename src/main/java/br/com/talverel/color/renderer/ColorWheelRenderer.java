package br.com.talverel.color.renderer;

import android.graphics.Canvas;

/** Draws the wheel's colour circles; each circle's colour comes from its place on the wheel. */
public interface ColorWheelRenderer {
    void draw(Canvas canvas, float cx, float cy, float radius, int density, float lightness);
}
