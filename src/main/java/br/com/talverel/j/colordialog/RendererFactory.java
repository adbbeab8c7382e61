/*
 * Draws the colour wheel as rings of dots whose hue follows the angle and whose saturation grows
 * outward, at the caller's lightness.
 */
package br.com.talverel.j.colordialog;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import br.com.talverel.color.ColorWheel;
import br.com.talverel.color.renderer.ColorWheelRenderer;

/** The wheel's drawing for each render mode: touching dots (FLOWER) or small spaced ones (CIRCLE). */
public class RendererFactory {

    public static ColorWheelRenderer createRenderer(ColorWheel.RenderMode mode) {
        // FLOWER dots take a radius equal to the ring spacing; any other mode gets half that.
        return new DotRenderer(mode == ColorWheel.RenderMode.FLOWER ? 1f : 0.5f);
    }

    private static class DotRenderer implements ColorWheelRenderer {
        private final float dotScale;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DotRenderer(float dotScale) {
            this.dotScale = dotScale;
        }

        public void draw(Canvas canvas, float cx, float cy, float radius, int density, float lightness) {
            float step = radius / density;
            for (int ring = 0; ring < density; ring++) {
                // This reduces to ring * step; with radius 120 and density 12, step is 10, so ring
                // 11 sits at 110 with saturation 1.
                float r = ring * radius / (density - 1) * (density - 1) / density;
                // One dot per two steps of circumference, at least one: ring 0 gets 1, ring 1 gets
                // 3, ring 11 gets 34.
                int count = Math.max(1, (int) (2 * Math.PI * r / (2 * step)));
                for (int i = 0; i < count; i++) {
                    double a = 2 * Math.PI * i / count;
                    paint.setColor(Color.HSVToColor(new float[] {(float) Math.toDegrees(a), ring / (float) (density - 1), lightness}));
                    canvas.drawCircle(cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), step * dotScale, paint);
                }
            }
        }
    }
}
