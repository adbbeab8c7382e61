/*
 * Horizontal bar drawn from black at the left to the opaque colour at the right; a touch maps its
 * x position to a lightness between 0 and 1 and reports it, and setColor starts the stored
 * lightness at the colour's HSV value.
 */
package br.com.talverel.color.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/** Bar from black to the colour to white; touching it sets the wheel's lightness. */
public class LightnessSlider extends View {
    public interface Listener {
        void onLightness(float lightness);
    }

    private final Paint paint = new Paint();
    private int color = Color.WHITE;
    private float lightness = 1f;
    private Listener listener;

    public LightnessSlider(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // hsv[2] is the HSV value in 0..1, so a mid grey such as 0xFF808080 gives 128 / 255, about
        // 0.5.
        lightness = hsv[2];
        invalidate();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, Color.BLACK, color | 0xff000000, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero width would divide by zero, so touches before layout are ignored.
        if (getWidth() > 0) {
            // At x = 150 on a 300 px bar lightness is 0.5; positions outside the bar clamp to 0 or
            // 1.
            lightness = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
            if (listener != null)
                listener.onLightness(lightness);
        }
        return true;
    }
}
