/*
 * Draws a pill-shaped slide-to-unlock control: a round arrow knob resting at the left and a round
 * lock badge at the right, on a filled track with an outlined ring. A press that lands within the
 * arrow's width starts a drag, and move events then set dragX so the knob follows the finger.
 * Entering or leaving the zone near the lock is reported to the UnlockListener. On release a
 * background thread walks dragX back to 0 and posts each step to the UI thread; slideGeneration
 * tags each slide so that a newer press or slide silences older ones. The view starts hidden.
 */
package br.com.talverel.appTotemBase.bloqTela;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import br.com.talverel.aw.RectUtils;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.roadbookmaker.R;

public class SlideToUnlockView extends View {

    private int fillColor;
    private int frontColor;

    /**
     * touchCount rises on each ACTION_DOWN; lastTouchCount holds the touch that last fired
     * onUnlockZoneReached and starts at -1, so the first touch can fire.
     */
    private int touchCount;
    private int lastTouchCount;

    private Bitmap arrowBitmap;
    private int arrowHalfHeight;
    private Bitmap lockBitmap;
    private Rect arrowSrcRect;
    private Rect arrowRect;
    private Rect lockSrcRect;
    private Rect lockRect;

    private String label = "";

    private boolean dragging = false;
    /**
     * dragX is the knob's offset from its resting place; lastDragX is its value at the last move
     * outside the unlock zone.
     */
    private int dragX;
    private int lastDragX;
    /**
     * volatile because the slide thread reads it in its loop while the UI thread changes it.
     */
    private volatile int slideGeneration;

    private UnlockListener unlockListener;

    private Rect fullRect;
    private RectF backgroundRectF;

    private Rect knobRect;
    private RectF knobRectF;

    /**
     * Pixel sizes set by updateGeometry: a 1 mm stroke, a 2 mm inset and a slide-back step of
     * width/30.
     */
    int strokeWidth;
    int edgeWidth;
    int step;

    /**
     * Static, so all instances share them; for that reason onDraw sets style, colour and stroke
     * width before each shape.
     */
    private static final Paint shapePaint = new Paint();
    private static final Paint bitmapPaint = new Paint();

    private String debugX = "";
    private String debugY = "";
    private String touchState = "";

    private Context context;

    public SlideToUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initFields();
        initBitmaps();
    }

    public SlideToUnlockView(Context context) {
        super(context);
        this.context = context;
        initFields();
        initBitmaps();
    }

    public SlideToUnlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initFields();
        initBitmaps();
    }

    private void initBitmaps() {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // inScaled false keeps the icons at their decoded size; they are stretched into arrowRect
        // and lockRect when drawn.
        options.inScaled = false;
        options.inPurgeable = true;
        options.inDither = true;
        options.inJustDecodeBounds = false;

        // ALPHA_8 keeps only alpha, so the icons are drawn as masks in bitmapPaint's colour.
        options.inPreferredConfig = Bitmap.Config.ALPHA_8;

        arrowBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bloqueio_seta_1px, options);
        arrowHalfHeight = arrowBitmap.getHeight() / 2;
        arrowSrcRect = new Rect(0, 0, arrowBitmap.getWidth(), arrowBitmap.getHeight());
        dragX = 0;
        lastDragX = 0;

        lockBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bloqueio_cadeado_1px, options);
        lockSrcRect = new Rect(0, 0, lockBitmap.getWidth(), lockBitmap.getHeight());

        setBackgroundColor(Color.TRANSPARENT);
        // The view starts GONE, and the caller has to make it visible.
        setVisibility(View.GONE);
    }

    private void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void handleArrowTouch(MotionEvent event) {
        int x = (int) event.getX();
        // Only x is tested: a press between the left edge and the arrow's width plus one stroke
        // starts a drag, and that width comes from arrowRect as it was last drawn.
        if (x > 0 && x < arrowRect.width() + strokeWidth) {
            // Bumping the generation stops any slide-back still running and voids its queued
            // frames, so the knob stays under the finger.
            slideGeneration++;
            dragging = true;
            touchState = "arrowTouched";
        }
    }

    // ----------------------------------------------------

    private void initFields() {
        touchCount = 0;
        lastTouchCount = -1;

        arrowRect = new Rect(0, 0, 0, 0);
        lockRect = new Rect(0, 0, 0, 0);

        fullRect = new Rect(0, 0, 0, 0);
        backgroundRectF = new RectF(0f, 0f, 0f, 0f);

        knobRect = new Rect(0, 0, 0, 0);
        knobRectF = new RectF(0f, 0f, 0f, 0f);

        fillColor = Color.DKGRAY;
        frontColor = Color.LTGRAY;
    }

    // ----------------------------------------------------

    private void updateGeometry() {
        // At 600 px wide the step is 20 px, so sliding back from dragX 500 takes 25 frames of
        // about 10 ms each.
        step = getWidth() / 30;

        fullRect.set(0, 0, getWidth(), getHeight());
        backgroundRectF = new RectF(fullRect);

        strokeWidth = DisplayUtils.millimetresToPixels(1f, context).x;
        edgeWidth = DisplayUtils.millimetresToPixels(2f, context).x;

        // knobRect is the full rect passed through RectUtils.shrinkAll with edgeWidth; its height
        // sizes both circles.
        knobRect.set(fullRect);
        RectUtils.shrinkAll(knobRect, edgeWidth);
        knobRectF = new RectF(knobRect);

        // The badge is a square of knob height at the right edge, then moved with RectUtils by
        // edgeWidth.
        lockRect.set(getWidth() - knobRect.height(), 0, getWidth(), knobRect.height());
        RectUtils.translateXBack(lockRect, edgeWidth);
        RectUtils.translateY(lockRect, edgeWidth);
    }

    // ----------------------------------------------------

    private void startSlideAnimation() {
        // This runs off the UI thread and steps dragX down to 0. Each frame posts the new dragX
        // and its redraw to the UI thread through postDragX.
        final int generation = ++slideGeneration;
        final int startX = dragX;
        Runnable animateSlide = new Runnable() {
            @Override
            public void run() {
                int x = startX;
                while (x > 0 && generation == slideGeneration) {
                    postDragX(x, generation);
                    // Starting from dragX 50 with step 20, this posts 50, 30 and 10, and then the
                    // final 0 below.
                    x = x - step;
                    pause(10);
                }
                // The final post puts the knob exactly at 0 when the steps overshoot; a stale
                // generation skips it too.
                postDragX(0, generation);
            }
        };
        new Thread(animateSlide).start();
    }

    private void postDragX(final int x, final int generation) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (generation == slideGeneration) {
                    dragX = x;
                    invalidate();
                }
            }
        });
    }

    // ----------------------------------------------------

    private boolean isInUnlockZone() {
        // The zone starts one edge and one stroke left of the badge: with lockRect.left 500,
        // edgeWidth 12 and strokeWidth 6, any dragX above 482 and below the view width counts.
        return dragX > lockRect.left - edgeWidth - strokeWidth && dragX < getWidth();
    }

    // ----------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw background
        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setColor(fillColor);
        shapePaint.setStrokeWidth(0f);
        // The corner radius is centerY, which is half the height for a rect with top 0, and it
        // gives the track round ends.
        canvas.drawRoundRect(backgroundRectF, backgroundRectF.centerY(), backgroundRectF.centerY(), shapePaint);

        // Draw front ring
        shapePaint.setStyle(Paint.Style.STROKE);
        shapePaint.setColor(frontColor);
        shapePaint.setStrokeWidth(strokeWidth);
        canvas.drawRoundRect(knobRectF, knobRectF.centerY(), knobRectF.centerY(), shapePaint);

        // Draw drag arrow
        arrowRect.set(0 + dragX, 0, knobRect.height() + dragX, knobRect.height());
        RectUtils.translateX(arrowRect, edgeWidth);
        RectUtils.translateY(arrowRect, edgeWidth);

        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setColor(frontColor);
        shapePaint.setStrokeWidth(0f);
        // A filled disc and then a stroked ring in the same colour, so the circle reaches half a
        // stroke past the radius; the icon goes on top.
        canvas.drawCircle(arrowRect.exactCenterX(), arrowRect.exactCenterY(), arrowRect.height() / 2, shapePaint);

        shapePaint.setStyle(Paint.Style.STROKE);
        shapePaint.setColor(frontColor);
        shapePaint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(arrowRect.exactCenterX(), arrowRect.exactCenterY(), arrowRect.height() / 2, shapePaint);

        canvas.drawBitmap(arrowBitmap, arrowSrcRect, arrowRect, bitmapPaint);

        // Draw lock

        shapePaint.setStyle(Paint.Style.FILL);
        shapePaint.setColor(frontColor);
        shapePaint.setStrokeWidth(0f);
        canvas.drawCircle(lockRect.exactCenterX(), lockRect.exactCenterY(), lockRect.height() / 2, shapePaint);

        shapePaint.setStyle(Paint.Style.STROKE);
        shapePaint.setColor(frontColor);
        shapePaint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(lockRect.exactCenterX(), lockRect.exactCenterY(), lockRect.height() / 2, shapePaint);

        canvas.drawBitmap(lockBitmap, lockSrcRect, lockRect, bitmapPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // All geometry comes from getWidth and getHeight, so it is rebuilt after layout and after
        // any size change.
        updateGeometry();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateGeometry();
    }

    // ----------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        int x;
        int y;

        switch (event.getAction()) {
            //------------------------------

            case MotionEvent.ACTION_DOWN:
                touchState = "DOWN";
                handleArrowTouch(event);
                touchCount++;
                break;

            //------------------------------

            case MotionEvent.ACTION_MOVE: {
                x = (int) event.getX();
                y = (int) event.getY();

                debugX = "x: " + x;
                debugY = "y: " + y;

                if (dragging) {
                    // Subtracting half the arrow width keeps the finger at the knob's centre.
                    dragX = x - arrowRect.width() / 2;
                    if (isInUnlockZone()) {
                        if (unlockListener != null) {
                            // This fires once per touch: after it fires, lastTouchCount equals
                            // touchCount until the next ACTION_DOWN.
                            if (touchCount != lastTouchCount) {
                                unlockListener.onUnlockZoneReached();
                                lastTouchCount = touchCount;
                            }
                        }
                    } else {
                        // Fires when dragX is more than 10 px from the last out-of-zone value,
                        // such as a jump back out of the zone or a fast move; slower moves only
                        // update lastDragX.
                        if (Math.abs(dragX - lastDragX) > 10) {
                            if (unlockListener != null) unlockListener.onUnlockZoneLeft();
                        }
                        lastDragX = dragX;
                    }
                }
                invalidate();
            }
            break;
            //------------------------------

            case MotionEvent.ACTION_UP:
                touchState = "UP";
                dragging = false;
                // The knob always slides back on release, whether or not the zone was reached.
                startSlideAnimation();
                break;
            //------------------------------

        }

        // Returning true keeps MOVE and UP events coming after DOWN.
        return true;
    }

    // ----------------------------------------------------

    public void setColorFrenteCirculo(int color) {
        frontColor = color;
    }

    /**
     * Neither colour setter invalidates, so a new colour shows at the next draw.
     */
    public void setColorFundo(int color) {
        fillColor = color;
    }

    public void setUnlockListener(UnlockListener listener) {
        unlockListener = listener;
    }

}
// ------------------------------------------------------------------------------------
