/*
 * Extends TextView to choose a font size that fits a text inside a given rectangle and to draw the
 * text itself, centred, with an optional legend strip above it and a blinking cursor to its right.
 * computeFitSize stores the rectangle and margins, carves out the legend and text areas, bisects
 * the size with fitTextSize and sets the baselines through updateLayout. measureSize and
 * measureFit later repeat that fit from the stored geometry. Custom drawing starts only after the
 * first fit. A worker timer posts to blinkHandler, which toggles the cursor on the view's thread.
 */
package br.com.talverel.VwTotLib;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.timer.ReloadTimer;
import br.com.talverel.timer.TimerListener;
import br.com.talverel.util.DisplayUtils;
import br.com.talverel.widgets.DisplayStyle;

import java.util.Calendar;

public class FitTextView extends TextView {
    private Resources resources;
    private float heightFactor;
    private float widthFactor;
    private int padding;
    private DisplayStyle legendConfig;
    public float getMaxTextSize() {
        return maxTextSize;
    }
    public float getMinTextSize() {
        return minTextSize;
    }
    public float getPrecision() {
        return precision;
    }
    public DisplayStyle getRegCgfLegenda() {
        return legendConfig;
    }
    public void setMaxTextSize(int mlp) {
        maxTextSize = mlp;
    }
    public void setMinTextSize(int mlp) {
        minTextSize = mlp;
    }
    public void setPrecision(float addSize) {
        precision = addSize;
    }
    /**
     * The legend paint takes the configuration's padding as its text size, and the stored geometry
     * is refitted.
     */
    public void setRegCgfLegenda(DisplayStyle cfg) {
        legendConfig = cfg;
        legendPaint.setTextSize(cfg.getPadding());
        legendPaint.setColor(cfg.getColor());
        measureSize("SetFolga");
        invalidate();
    }
    public void setbConfereSizePx(boolean bit) {
        checkPixelSize = bit;
    }
    public void setbTemLegenda(boolean bit) {
        legendConfig.setEnabled(bit);
        measureSize("SetLegenda");
        invalidate();
    }
    // busca binária do tamanho de fonte que cabe em textWidth x textHeight
    private float fitTextSize(Resources resources, String text, float textWidth, float textHeight, float lo, float hi) {
        // Bisects [lo, hi] at the midpoint, measuring width with measureText and height through
        // getTextBounds into the textWidth and textHeight fields. It moves toward lo when either
        // dimension is too big and toward hi when both are smaller, returns the midpoint on an
        // exact match, and returns lo once the interval is narrower than precision. With lo 0, hi
        // 100 and precision 0.5, eight halvings leave about 0.39. The paint and boundsRect are
        // left at the last midpoint, which updateLayout reads later.
        float size, low;
        try {
            size = (lo + hi) / 2;
            low = (float) size;
            int unit = TypedValue.COMPLEX_UNIT_PX;
            this.getPaint().setTextSize(TypedValue.applyDimension(unit, size, resources.getDisplayMetrics()));
            this.getPaint().getTextBounds(text, 0, text.length(), boundsRect);
            this.textWidth = this.getPaint().measureText(text);
            this.textHeight = boundsRect.height();
            if ((hi - lo) < precision) {
                return lo;
            } else {
                if (this.textWidth > textWidth || this.textHeight > textHeight) {
                    return fitTextSize(resources, text, textWidth, textHeight, lo, low);
                } else if (this.textWidth < textWidth && this.textHeight < textHeight) {
                    return fitTextSize(resources, text, textWidth, textHeight, low, hi);
                } else {
                    return (float) low;
                }
            }
        } catch (Exception e) {
            // Any failure here yields 0, which computeFitSize then raises to minTextSize.
            return 0;
        }
    }
    public FitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // Reads autoSize without a namespace; if the attribute is absent or the read fails,
            // auto-sizing stays off, and initialize runs in every case.
            String attribute = attrs.getAttributeValue(null, "autoSize");
            if (attribute != null) {
                autoSizeEnabled = Boolean.parseBoolean(attribute);
            }
        } catch (Exception nao) {
        } finally {
            initialize(context);
        }
    }
    public FitTextView(Context context) {
        super(context);
        initialize(context);
    }
    private String currentText;
    private float textWidth;
    private float textHeight;
    private int verticalPadding;
    private float heightOffset;
    private float maxTextSize;
    private float minTextSize;
    private float precision;
    private float fitThreshold = -1;
    private Paint legendPaint = null;
    private boolean initialized = false;
    private boolean checkPixelSize = false;
    private Rect boundsRect = new Rect(0, 0, 0, 0);
    private Rect measureRect = new Rect(0, 0, 0, 0);

    private Rect paddedRect = new Rect(0, 0, 0, 0);
    private Rect legendRect = new Rect(0, 0, 0, 0);
    private Rect textArea = new Rect(0, 0, 0, 0);
    private Rect centeredRect = new Rect(0, 0, 0, 0);
    private boolean autoSizeEnabled;
    private int defaultTextColor;

    public void applyPaint() {
        try {
            // Centre alignment is needed because onDraw draws the text at half the view width.
            getPaint().setTextAlign(Paint.Align.CENTER);
            getPaint().setColor(defaultTextColor);
        } catch (Exception nao) {
        }
    }

    private void autoSizeOnTextChange(CharSequence s, int before, int count) {
        try {
            if (autoSizeEnabled) {

                if (count != before) {
                    // o comprimento do texto mudou
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, measureFit("autosize", s.toString()));

                } else {
                    // Same-length edits refit only when checkPixelSize is on, with a 5% tolerance
                    // against the last applied size. At fitThreshold 40, a new fit of 41 differs
                    // by 1, which is under 2, so 40 is kept and textY is restored because
                    // measureFit recomputed it. The initial -1 makes the first comparison always
                    // apply.
                    if (checkPixelSize) {
                        savedPos = textY;

                        fittedSize = measureFit("autosize", s.toString());

                        // modifica apenas se houver uma diferença maior que 5%
                        if (Math.abs(fittedSize - fitThreshold) > 0.05f * fitThreshold) {
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, fittedSize);

                            fitThreshold = fittedSize;
                        } else {
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, fitThreshold);
                            textY = savedPos;
                        }
                    }
                }
            }
        } catch (Exception nao) {
        }
    }

    private void applyTextSize(float textSize) {
        try {
            int unit = TypedValue.COMPLEX_UNIT_PX;

            // Applying a PX dimension returns the size unchanged; the bounds of the fitted text go
            // to boundsRect for updateLayout.
            getPaint().setTextSize(TypedValue.applyDimension(unit, textSize, resources.getDisplayMetrics()));
            getPaint().getTextBounds(textValue, 0, textValue.length(), boundsRect);
        } catch (Exception nao) {
        } finally {
        }
    }

    private void initialize(Context context) {
        try {
            resources = Resources.getSystem();

            legendConfig = new DisplayStyle();
            boundsRect = new Rect(0, 0, 0, 0);
            measureRect = new Rect(0, 0, 0, 0);

            paddedRect = new Rect(0, 0, 0, 0);
            legendRect = new Rect(0, 0, 0, 0);
            textArea = new Rect(0, 0, 0, 0);
            cursorRect = new Rect(0, 0, 0, 0);

            minTextSize = 8;
            maxTextSize = this.getTextSize();
            precision = 0.5f;

            defaultTextColor = this.getTextColors().getDefaultColor();

            applyPaint();

            legendPaint = new Paint();
            legendPaint.setTextAlign(Paint.Align.CENTER);
            legendPaint.setColor(Color.YELLOW);
            legendPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));

            checkPixelSize = false;

            // Cursor width and gap are 2 mm and 1 mm converted to pixels along x.
            cursorWidth = DisplayUtils.millimetresToPixels(2.0f, context).x;
            cursorOffset = DisplayUtils.millimetresToPixels(1.0f, context).x;

            initialized = true;
        } catch (Exception nao) {
            // After a failed setup, computeFitSize returns 0 and onDraw draws nothing.
            initialized = false;
        }
    }

    private void updateLayout(String text, int boundsHeight) {
        try {
            // Position text in the text area and the legend above it
            legendHeight = textArea.height();
            // Centres the text bounds vertically in textArea with the baseline at their bottom:
            // top 20, height 100 and bounds height 60 give padding 20 and textY 100.
            verticalPadding = (legendHeight - boundsHeight) / 2;
            textY = textArea.top + verticalPadding + boundsHeight;

            // The legend baseline reduces to the legend size minus the legend paint's ascent, so
            // the legend glyph tops start that far from the view top; textHeight is reused for
            // this.
            textHeight = legendPaint.descent() - legendPaint.ascent();
            heightOffset = textHeight / 2 - legendPaint.descent();
            legendY = (int) (textHeight / 2 + heightOffset + legendConfig.getSize());
        } catch (Exception nao) {
            initialized = false;
        }
    }

    private float measureSize(String tag) {
        try {
            // Repeats the last fit with the stored text, factors and padding; every caller uses it
            // only for the layout it recomputes and ignores the returned size.
            return RectUtils.isEmpty(measureRect) ? 0.0f : computeFitSize(tag, textValue, measureRect.width(), measureRect.height(),
                    heightFactor, widthFactor, padding);
        } catch (Exception nao) {
            return 0.0f;
        }
    }

    /**
     * Same as measureSize, but fits the given text instead of the last one, and returns the
     * current text size when no fit is available.
     */
    private float measureFit(String tag, String inputText) {
        try {
            float fit = RectUtils.isEmpty(measureRect) ? 0.0f : computeFitSize(tag, inputText, measureRect.width(), measureRect.height(),
                    heightFactor, widthFactor, padding);
            return fit > 0 ? fit : getTextSize();
        } catch (Exception nao) {
            return getTextSize();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the view, so timer
     * callbacks from the worker thread toggle the cursor and invalidate on that thread.
     */
    private final Handler blinkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            cursorVisible = !cursorVisible;
            invalidate();
        }
    };


    boolean ready = true;
    private ReloadTimer blinkTask = null;

    private void restartBlink() {
        // Stopping the old timer first keeps a single timer toggling the cursor.
        if (blinkTask != null) {
            blinkTask.stop();
            blinkTask = null;
        }

        Calendar c = Calendar.getInstance();
        String TARefr = "nome_" + c.get(Calendar.MINUTE) + "_" + c.get(Calendar.SECOND);

        blinkTask = new ReloadTimer(false, "timer cursor", 300, 300, true, new TimerListener() {
            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onFinish() {
                // Each timer finish posts one message, and each message flips the cursor
                // visibility once.
                blinkHandler.obtainMessage().sendToTarget();
            }
        });

        // inicia procedimento em modo thread...
        new Thread(blinkTask).start();
    }

    public float computeFitSize(String tag, String inputText, int width, int height, float heightFactor, float widthFactor, int padding) {
        // Nothing can be fitted until initialize has succeeded.
        if (!initialized) {
            return 0;
        }

        float fit;
        try {
            textValue = new String(inputText);

            measureRect.set(0, 0, width, height);

            // The geometry is stored so measureSize and measureFit can repeat this fit later.
            this.heightFactor = heightFactor;
            this.widthFactor = widthFactor;
            this.padding = padding;

            applyPaint();
            // From the first fit on, onDraw draws the text itself instead of delegating to
            // TextView.
            customDraw = true;

            hasLegend = false;
            if (width <= 0) {
                return 0.0f;
            } else {
                paddedRect.set(measureRect);
                RectUtils.shrinkTop(paddedRect, this.getPaddingTop());
                RectUtils.shrinkBottom(paddedRect, this.getPaddingBottom());
                RectUtils.shrinkLeft(paddedRect, this.getPaddingLeft());
                RectUtils.shrinkRight(paddedRect, this.getPaddingRight());

                hasLegend = false;
                // The legend is reserved only when it is enabled and the height exceeds 2.5 times
                // its offset plus its height; size 10 and padding 14 need more than 60 pixels.
                if ( legendConfig.isEnabled()
                        && height > 2.5 * (legendConfig.getSize() + legendConfig.getPadding())) hasLegend = true;

                if (hasLegend) {
                    legendRect.set(paddedRect);
                    // The legend strip runs from the legend size to size plus padding, and the
                    // text area starts below it.
                    legendRect.top = legendConfig.getSize();
                    legendRect.bottom = legendRect.top + legendConfig.getPadding();
                } else legendRect.set(0, 0, 0, 0);

                textArea.set(paddedRect);
                textArea.top = legendRect.bottom;

                // Each factor is the fraction of the text area given up as margin; half of the
                // resulting pixel count goes to each shrink call, so factor 0.2 on 100 px passes
                // 10.
                int offsetY = (int) (textArea.height() * heightFactor);
                int offsetX = (int) (textArea.width() * widthFactor);

                RectUtils.shrinkVertical(textArea, offsetY / 2);
                RectUtils.shrinkHorizontal(textArea, offsetX / 2);
            }

            // The padding argument is the upper bound of the size search.
            float newTextSize = fitTextSize(resources, textValue, (float) textArea.width(), (float) textArea.height(), 0, padding);

            // tamanho mínimo, para o texto não ficar invisível
            if (newTextSize < minTextSize) {
                newTextSize = minTextSize;
            }

            fit = newTextSize;

            // boundsRect still holds the bounds left by the search, and these set the baseline.
            updateLayout("calcRefitTextSize", boundsRect.height());
        } catch (Exception e) {
            return 0;
        }

        return fit;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (initialized) {
            try {
                // Draw legend if necessary
                if (hasLegend) {
                    canvas.drawText(legendConfig.getText(), getWidth() / 2, legendY, legendPaint);
                }

                if (customDraw) {
                    canvas.drawText(getText().toString(), getWidth() / 2, textY, getPaint());

                    if (cursorVisible) {
                        currentText = getText().toString();
                        centeredRect.set(textArea);

                        // Shrinking textArea horizontally by half the unused width gives a
                        // rectangle that follows the centred text. The cursor sits cursorOffset
                        // beyond its right edge, cursorWidth wide and as tall as the text area, in
                        // the text paint.
                        RectUtils.shrinkHorizontal(centeredRect, (int) ((textArea.width() - getPaint().measureText(currentText)) / 2));

                        // cursor à direita do texto centralizado
                        cursorRect.set(textArea);
                        cursorRect.left = centeredRect.right + cursorOffset;
                        cursorRect.right = cursorRect.left + cursorWidth;

                        canvas.drawRect(cursorRect, getPaint());
                    }
                } else {
                    // Without custom drawing, just do what TextView does
                    super.onDraw(canvas);
                }
            } catch (Exception nao) {
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        autoSizeOnTextChange(text, lengthBefore, lengthAfter);

        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    public void setAutoSize(boolean size) {
        autoSizeEnabled = size;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);

        // Only explicit pixel sizes give a usable rectangle, because MATCH_PARENT and WRAP_CONTENT
        // are negative constants.
        measureRect.set(0, 0, params.width, params.height);
    }

    public void setLegendaColor(int color) {
        legendPaint.setColor(color);
        invalidate();
    }

    public void setLegendaText(String text) {
        legendConfig.setText(text);
        measureSize("SetLegendaText");
        invalidate();
    }

    @Override
    public void setPaintFlags(int flags) {
        super.setPaintFlags(flags);
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);

        // defaultTextColor must stay in sync because applyPaint reapplies it on every fit.
        defaultTextColor = color;
        getPaint().setColor(defaultTextColor);
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);

        try {
            // Before the first fit, onDraw delegates to TextView, so there is no custom layout to
            // refresh.
            if (customDraw) {
                applyTextSize(size);

                updateLayout("setTextSize", boundsRect.height());
            }
        } catch (Exception nao) {
        } finally {
        }
    }

    private float typefaceTextSize;

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);

        // Refits only after initialize has succeeded; earlier calls pass straight through.
        if (isTypefaceReady()) {
            typefaceTextSize = measureFit("setTypeFace", getText().toString());
            setTextSize(TypedValue.COMPLEX_UNIT_PX, typefaceTextSize);
        }
    }

    public boolean isTypefaceReady() {
        try {
            return getPaint() != null && getPaint().getTypeface() != null && initialized;
        } catch (Exception nao) {
        }
        return false;
    }

    /**
     * Set by computeFitSize; while it is false, onDraw falls back to TextView's own drawing.
     */
    private boolean customDraw = false;

    private int savedPos = -1;
    private String textValue = "";
    private int legendHeight;

    private boolean cursorVisible = false;
    private int cursorWidth = 20;
    private int cursorOffset = 20;
    private Rect scratchRect = new Rect(0, 0, 0, 0);

    private Rect cursorRect = new Rect(0, 0, 0, 0);

    private int textY = -1;
    private int legendY = -1;

    public void startCursor() {
        restartBlink();
    }

    /**
     * size is the legend's offset from the top, and fs is both its strip height and the legend
     * font size.
     */
    public void setLegendSpacing(int size, int fs) {
        legendConfig.setSize(size);
        legendConfig.setPadding(fs);

        legendPaint.setTextSize(fs);

        measureSize("SetFolga");
        invalidate();
    }

    public void setFittedText(String inputText) {
        // The fitted size is applied before setText; with autoSize on, the resulting text change
        // may refit again.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, measureFit("setFittedText", inputText));
        setText(inputText);
    }

    public void pauseBlink() {
        try {
            if (blinkTask != null)
                blinkTask.stop();

            hideCursor();
        } catch (Exception nao) {
        }
    }

    public void resumeBlink() {
        try {
            if (blinkTask == null)
                restartBlink();

            blinkTask.rearm();
        } catch (Exception nao) {
        }
    }

    public void hideCursor() {
        try {
        // Forces the cursor hidden, wherever the blink cycle stands.
        if (blinkTask != null)
          blinkTask.resetCounter();
        
          cursorVisible = false;
          invalidate();
        } catch (Exception nao) {
        }
        }

    private float fittedSize;
    private boolean hasLegend = false;

}
