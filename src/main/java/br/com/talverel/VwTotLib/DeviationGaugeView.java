/*
 * Draws a vertical deviation gauge: a bar centred in the view with a band outlined around its
 * middle, a horizontal centre line, a pointer that moves up for negative values and down for
 * positive ones, and a fill whose width grows with the size of the deviation.
 * setPositionCentSigned stores the value, and setLimits and setAppearance store the scale and
 * colours; each of them requests a redraw. onDraw then clamps the value and recomputes every
 * rectangle from the current size through scaleToPixelsAt and scaleToPixels. It paints the fill
 * first, then the outlines, then the pointer.
 */
package br.com.talverel.VwTotLib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.util.DisplayUtils;

public class DeviationGaugeView extends View
	{
Paint paint = new Paint();
Paint auxPaint = new Paint();
Paint secondaryPaint = new Paint();

/**
 * Horizontal inset in pixels removed from both sides of the view before layout, set through
 * setAppearance.
 */
private int offset = 0;
private int strokeColor = Color.CYAN;
private int pointerColor = Color.MAGENTA;
private int lowerFillColor = Color.CYAN;
private int upperFillColor = Color.DKGRAY;
private int pointerColorAlt = Color.BLUE;

/**
 * Magnitudes that reach the ends of the bar: -maxNegative reaches the top end and maxPositive the
 * bottom end; onDraw clamps anything beyond them.
 */
private int maxNegative = 1000;
/**
 * Edges of the outlined band: lowLimit is measured upward on the negative scale and highLimit
 * downward on the positive scale.
 */
private int lowLimit = 600;
private int highLimit = 700;
private int maxPositive = 3000;

/**
 * Deviations whose magnitude is below this value get the alternate pointer colour and a filled
 * circle.
 */
private int threshold = 50;

private int pointerSize;

private Rect bounds;
private Rect pointerRect;
private Rect limitRect;

private Rect lowerFillRect;
private Rect upperFillRect;

private Rect barRect;

private Rect circleRect; 

private int strokeWidth;

private DashPathEffect dotEffect;
private DashPathEffect dashEffect;

private int positionCent;

public DeviationGaugeView(Context context)
	{
	super(context);

	initialize(context);
	}

public void setAppearance(int ipixelRecuoBarra, int iStrokeColor, int iPointerColor,
									int ilowerFillColor, int iupperFillColor, int iPointerColorAlt)
	{
	offset = ipixelRecuoBarra;
	strokeColor = iStrokeColor;
	pointerColor = iPointerColor;
	pointerColor = iPointerColor;
	lowerFillColor = ilowerFillColor;
	upperFillColor = iupperFillColor;

	pointerColorAlt = iPointerColorAlt;
	
	invalidate();
	}

public DeviationGaugeView(Context context, AttributeSet attrs)
	{
	

	super(context, attrs);

	initialize(context);
	}

private void initialize(Context context)
	{
	strokeColor = Color.BLUE;

	strokeWidth = (int) DisplayUtils.dpToPx(4.0f, context);
	pointerSize = (int) DisplayUtils.dpToPx(15.0f, context);

	barRect = new Rect();
	bounds = new Rect();
	pointerRect = new Rect();
	limitRect = new Rect();

	lowerFillRect = new Rect();
	upperFillRect = new Rect();

	circleRect = new Rect();

	dotEffect = new DashPathEffect(new float[] { 1, 20 }, 0);
	dashEffect = new DashPathEffect(new float[] { 2, 10 }, 0);
	}

/**
 * Converts a signed value to a width using its magnitude against maxNegative or maxPositive; for
 * example, width 200, stroke 8, value -500 and maxNegative 1000 give 192/1000*500 = 96.
 */
public int scaleToPixels(float value, Rect view)
	{
	int diff;

	if (value < 0)
		{
		diff = maxNegative;
		value = -1 * value;
		}
	else
		diff = maxPositive;

	float barWidth = view.width() - strokeWidth;

	float scale = barWidth / diff;
	int result = (int) (scale * value);

	return result;
	}

/**
 * Keeps the sign, so negative values become upward offsets from the bar centre. The usable
 * half-height leaves room for half the pointer and the stroke: height 400, pointer 30, stroke 8,
 * value 1500 and maxPositive 3000 give 177/3000*1500 = 88.
 */
public int scaleToPixelsAt(float value, Rect field, int pointerThickness)
	{
	int diff;

	if (value < 0)
		{
		diff = maxNegative;
		}
	else
		diff = maxPositive;

	float pixelsDepFront = (float) (field.height() / 2 - 1.0f * pointerThickness / 2) - strokeWidth;
	float scale = pixelsDepFront / diff;
	int result = (int) (scale * value);

	return result;
	}

public void setLimits(int ilowLimit, int imaxNegative, int ihighLimit, int imaxPositive, int ithreshold)
	{
	lowLimit = ilowLimit;
	maxNegative = imaxNegative;
	highLimit = ihighLimit;
	maxPositive = imaxPositive;
	threshold = ithreshold;
	invalidate();
	}

@Override
protected void onDraw(Canvas canvas)
	{
	super.onDraw(canvas);

	// bZero: no deviation; bForaLimite: value clamped to the end of the scale
	boolean bForaLimite = false;
	boolean bZero = false;
	boolean bNegativo = false;

	int gaugeWidth;
	int pointerThickness;

	int scaledValue;
	int value = positionCent;

	boolean bNaThreshold;

	int displayWidth = getWidth();
	int displayHeight = getHeight();

	// The threshold test uses the raw value, before any clamping.
	if (Math.abs(value) < threshold)
		bNaThreshold = true;
	else
		bNaThreshold = false;

	if (value == 0)
		{
		bZero = true;
		bNegativo = false;
		}
	else if (value < 0)
		{
		bNegativo = true;
		if (positionCent * -1 > maxNegative)
			{
			value = maxNegative * -1;
			bForaLimite = true;
			}
		}
	else
		{
		bNegativo = false;
		if (value > maxPositive)
			{
			value = maxPositive;
			bForaLimite = true;
			}
		}

	bounds.set(0, 0, displayWidth, displayHeight);
	bounds.left += offset;
	bounds.right -= offset;

	// The bar keeps the middle 60% of the inset width; the pointer still spans the full bounds, so
	// it sticks out on both sides.
	int gaugeOffset = (int) (0.2f * bounds.width());
	
	barRect.set(bounds);
	barRect.left += gaugeOffset;
	barRect.right -= gaugeOffset;
	// Insets by half the stroke plus one so the outline stays inside the view.
	barRect.top += strokeWidth/2 + 1;
	barRect.bottom -= strokeWidth/2 + 1;
	
	circleRect.set(barRect);
	RectUtils.makeSquare(circleRect);

	gaugeWidth = (int) (0.04f * barRect.height());
	// The pointer is 4% of the bar height but never thinner than 15 dp.
	pointerThickness = (gaugeWidth > pointerSize) ? gaugeWidth : pointerSize;

	scaledValue = scaleToPixelsAt(value, barRect, pointerThickness);

	pointerRect.set(bounds);
	pointerRect.top = bounds.centerY() + scaledValue;
	pointerRect.top -= pointerThickness / 2;
	pointerRect.bottom = bounds.centerY() + scaledValue;
	pointerRect.bottom += pointerThickness / 2;

	limitRect.set(barRect);
	// Each limit loses half a unit before scaling; the top edge uses the negative scale and the
	// bottom edge the positive one.
	limitRect.top = barRect.centerY() + scaleToPixelsAt(-1 * (lowLimit - 0.5f), barRect, pointerThickness);
	limitRect.bottom = barRect.centerY() + scaleToPixelsAt((highLimit - 0.5f), barRect, pointerThickness);

	if (bZero==false && bNegativo == true)
		{
		lowerFillRect.set(0, 0, 0, 0);

		upperFillRect.set(limitRect);
		upperFillRect.bottom = upperFillRect.top;
		upperFillRect.top = barRect.top;

		// Half the scaled magnitude goes to each side of the centre, so the fill above the band
		// widens as the deviation grows.
		int x = scaleToPixels(value, barRect) / 2;

		upperFillRect.left = barRect.centerX();
		upperFillRect.left -= x;

		upperFillRect.right = barRect.centerX();
		upperFillRect.right += x;
		}

	if (bZero==false && bNegativo == false)
		{
		upperFillRect.set(0, 0, 0, 0);

		lowerFillRect.set(limitRect);
		// Positive deviations fill from the band's lower edge down to the bar bottom.
		lowerFillRect.top = limitRect.bottom;
		lowerFillRect.bottom = barRect.bottom;

		int x = scaleToPixels(value, barRect) / 2;

		lowerFillRect.left = barRect.centerX();
		lowerFillRect.left -= x;

		lowerFillRect.right = barRect.centerX();
		lowerFillRect.right += x;
		}

	if (bZero == false)
		{
		if (bNegativo == true)
			{
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(upperFillColor);
			paint.setStrokeWidth(0);
			canvas.drawRect(upperFillRect, paint);
			}
		else
			{
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(lowerFillColor);
			paint.setStrokeWidth(0);
			canvas.drawRect(lowerFillRect, paint);
			}
		}

	paint.setStyle(Paint.Style.STROKE);
	paint.setColor(strokeColor);
	paint.setStrokeWidth(strokeWidth);

	canvas.drawRect(barRect, paint);

	paint.setColor(strokeColor);
	canvas.drawRect(limitRect, paint);

	paint.setStyle(Paint.Style.STROKE);
	paint.setColor(strokeColor);
	paint.setStrokeWidth(strokeWidth);

	canvas.drawLine(bounds.left, barRect.centerY(), bounds.right, barRect.centerY(), paint);

	// Clamped, out-of-range values draw no pointer at all; only the fill shows them.
	if (bForaLimite == false)
		{
		int intColor;

		if(bZero==false)
			intColor = pointerColor;
		else
			intColor = pointerColorAlt;
		
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(intColor);
		paint.setStrokeWidth(0);
		canvas.drawRect(pointerRect, paint);

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawRect(pointerRect, paint);
		
		// Repaints the pointer in the alternate colour and draws a circle in circleRect, which is
		// derived from barRect by RectUtils.makeSquare; a zero value lands here whenever threshold
		// is positive.
		if (bNaThreshold == true)
			{
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(pointerColorAlt);
			paint.setStrokeWidth(0);
			canvas.drawRect(pointerRect, paint);
			
			canvas.drawCircle( circleRect.exactCenterX(), circleRect.exactCenterY(), circleRect.width() / 2, paint);
			
			
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.BLACK);
			paint.setStrokeWidth(strokeWidth);
			canvas.drawCircle( circleRect.exactCenterX(), circleRect.exactCenterY(), circleRect.width() / 2, paint);
			}
		}
	}

/**
 * Accepts any value; clamping happens only while drawing.
 */
public void setPositionCentSigned(int value)
	{
	positionCent = value;
	invalidate();
	}
	}
