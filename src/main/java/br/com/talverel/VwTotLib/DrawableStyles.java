/*
 * Builds or restyles a GradientDrawable with a solid fill, rounded corners and an outline, either
 * from explicit values or from a PaintStyle whose size serves as the corner radius.
 */
package br.com.talverel.VwTotLib;

import android.graphics.drawable.GradientDrawable;

public class DrawableStyles {

    public static GradientDrawable createGradient(int fillColor, int strokeColor, int strokeWidth, int cornerRadius) {
        GradientDrawable gradient = new GradientDrawable();

        gradient.setColor(fillColor);
        gradient.setCornerRadius(cornerRadius);
        gradient.setStroke(strokeWidth, strokeColor);

        return gradient;
    }

    public static GradientDrawable createGradientFromStyle(PaintStyle style) {
        return createGradient(style.getFillColor(), style.getStrokeColor(), style.getStrokeWidth(), style.getSize());
    }

    /**
     * Changes the given drawable in place rather than allocating one, using the same mapping as
     * createGradientFromStyle.
     */
    public static void applyGradientStyle(GradientDrawable gradient, PaintStyle style) {
        gradient.setColor(style.getFillColor());
        gradient.setCornerRadius(style.getSize());
        gradient.setStroke(style.getStrokeWidth(), style.getStrokeColor());
    }
}
