/*
 * Maps touches on the view to colours: colorAt turns a point into a hue from its angle around the
 * centre and a saturation from its distance, snapped to one of density rings, while value and
 * alpha come from whatever the attached sliders last reported. onDraw hands the renderer the same
 * centre, radius, density and lightness, so the drawn circles and the touched colour share one
 * geometry. Each touch on the wheel also writes the colour as hex into the optional text field
 * before the listener hears of it.
 */
package br.com.talverel.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import br.com.talverel.color.renderer.ColorWheelRenderer;
import br.com.talverel.color.slider.AlphaSlider;
import br.com.talverel.color.slider.LightnessSlider;

/**
 * Colour wheel: hue by angle, saturation by distance from the centre in density rings, value from
 * the lightness slider. A touch reports its colour; lifting the finger reports it as a choice.
 */
public class ColorWheel extends View {

    public enum RenderMode { FLOWER, CIRCLE }

    private ColorWheelRenderer renderer;
    private int density = 10;
    private float lightness = 1f;
    private int alpha = 255;
    private EditText colorEdit;
    private OnColorSelectedListener listener;

    public ColorWheel(Context context) {
        super(context);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        // Kept at 2 or more because colorAt divides by density - 1; with 10 rings the saturation
        // steps are ninths.
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setLightnessSlider(LightnessSlider slider) {
        slider.setListener(new LightnessSlider.Listener() {
            public void onLightness(float value) {
                lightness = value;
                invalidate();
            }
        });
    }

    public void setAlphaSlider(AlphaSlider slider) {
        slider.setListener(new AlphaSlider.Listener() {
            public void onAlpha(int value) {
                alpha = value;
            }
        });
    }

    public void setColorEdit(EditText colorEdit) {
        this.colorEdit = colorEdit;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    /** The colour of the ring and angle under (x, y), or null outside the wheel. */
    public Integer colorAt(float x, float y) {
        float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f;
        float r = radius();
        double dist = Math.sqrt(dx * dx + dy * dy);
        // A zero-size view (radius 0) or a point past the edge gives null, which onTouchEvent
        // ignores.
        if (r <= 0 || dist > r)
            return null;
        // Snaps the distance to the nearest ring: with density 10 and dist/r = 0.5, 0.5 * 9 = 4.5
        // rounds to 5, giving saturation 5/9, about 0.556.
        float ring = Math.round((float) (dist / r) * (density - 1)) / (float) (density - 1);
        // atan2 gives -180..180 degrees with y growing downwards; adding 360 and taking the
        // remainder maps it into 0..360, so a point straight below the centre gets hue 90.
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        return Color.HSVToColor(alpha, new float[] {hue, ring, lightness});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (renderer != null)
            renderer.draw(canvas, getWidth() / 2f, getHeight() / 2f, radius(), density, lightness);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Integer color = colorAt(event.getX(), event.getY());
        if (color != null && listener != null) {
            if (colorEdit != null)
                colorEdit.setText("#" + Integer.toHexString(color).toUpperCase());
            // Only the lift reports with the flag set; down and move events use the one-argument
            // form.
            if (event.getAction() == MotionEvent.ACTION_UP)
                listener.onColorSelected(color, true);
            else
                listener.onColorSelected(color);
        }
        // Returns true for every touch, even outside the wheel, so the view keeps receiving the
        // move and up events of the gesture.
        return true;
    }
}
