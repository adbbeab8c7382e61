/*
 * Horizontal bar whose gradient runs from the colour fully transparent at the left edge to fully
 * opaque at the right; a touch reports an alpha proportional to its x position across the width.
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

/** Bar from transparent to the colour; touching it sets the wheel's alpha. */
public class AlphaSlider extends View {
    public interface Listener {
        void onAlpha(int alpha);
    }

    private final Paint paint = new Paint();
    private int color = Color.WHITE;
    private Listener listener;

    public AlphaSlider(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Masking with 0x00ffffff clears the alpha byte and ORing 0xff000000 sets it, so the
        // colour's own alpha never changes the bar.
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, color & 0x00ffffff, color | 0xff000000, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero width would divide by zero, so touches before layout are dropped.
        if (getWidth() > 0 && listener != null)
            listener.onAlpha(Math.max(0, Math.min(255, (int) (255 * event.getX() / getWidth()))));
        return true;
    }
}
