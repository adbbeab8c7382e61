/*
 * Draws a signal-strength indicator over a background fill: four bars rising from left to right,
 * or an optional bitmap when the level is negative. onDraw recomputes the bar rectangles through
 * layoutBars from the current size and margin. It then fills each bar up to the level set by
 * setPosition and outlines the rest. setMarginAndColors and setBmpGPSSemSinal supply the
 * appearance through fields that onDraw reads.
 */
package br.com.talverel.VwTotLib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import br.com.talverel.aw.RectUtils;
import br.com.talverel.util.DisplayUtils;

public class SignalBarsView extends View
	{
	Paint paint = new Paint();

	private int barStroke;
	private int minStroke;

	private Rect paddedRect;

	private Bitmap noSignalBitmap = null;
	
	private int margin = 0;
	private int backgroundColor = Color.BLACK;;

	private int barColor = Color.WHITE;

	private Rect bounds;
	private Rect bitmapRect;
	
	private Rect bar1Rect;
	private Rect bar2Rect;
	private Rect bar3Rect;
	private Rect bar4Rect;

	public SignalBarsView(Context context)
		{
		super(context);

		initialize(context);
		}

	/**
	 * Starts negative, so the bitmap branch is taken until setPosition is called.
	 */
	private int level = -2;

	public SignalBarsView(Context context, AttributeSet attrs)
		{
		super(context, attrs);

		initialize(context);
		}

	private void initialize(Context context)
		{
		minStroke = (int) DisplayUtils.dpToPx(1, context);

		minStroke = Math.max(1, minStroke);
		// getWidth() is still 0 during construction, so barStroke ends up as the larger of 1 dp
		// and 2 px.
		barStroke = (int) (0.1f * this.getWidth());
		barStroke = Math.max(minStroke, barStroke);

		barStroke = Math.max(2, barStroke);

		bounds = new Rect();
		paddedRect = new Rect();
		bitmapRect = new Rect();

		bar1Rect = new Rect();
		bar2Rect = new Rect();
		bar3Rect = new Rect();
		bar4Rect = new Rect();
		}

	public void layoutBars()
		{
		paddedRect.set(0, 0, getWidth(), getHeight());
		paddedRect.left += margin;
		paddedRect.right -= margin;

		bounds.set(paddedRect);

		final float factor = 0.3f;
		final int qtdeBarras = 4;
		// Four bars with gaps of about 0.3 bar widths share the width: 98 px gives bars 20 wide
		// and offset = 20 + (98-80)/3 = 26, so the gaps are 6.
		int barWidth = (int) (bounds.width() / (factor * (qtdeBarras - 1) + qtdeBarras));
		int offset = barWidth + (bounds.width() - qtdeBarras * barWidth) / (qtdeBarras - 1);

		// The shortest bar is a quarter of the height, and the others climb in equal steps to full
		// height: 100 px gives 25, 50, 75 and 100.
		int bar1Height = (int) (0.25f * bounds.height());

		int bar2Height = bar1Height + (bounds.height() - bar1Height) / (qtdeBarras - 1);
		int bar3Height = bar2Height + (bounds.height() - bar1Height) / (qtdeBarras - 1);
		int bar4Height = bounds.height();

		bar1Rect.set(bounds);
		bar1Rect.right = bar1Rect.left + barWidth;
		bar1Rect.top = bar1Rect.bottom - bar1Height;

		bar2Rect.set(bar1Rect);
		RectUtils.translateX(bar2Rect, offset);
		bar2Rect.top = bar2Rect.bottom - bar2Height;

		bar3Rect.set(bar2Rect);
		RectUtils.translateX(bar3Rect, offset);
		bar3Rect.top = bar3Rect.bottom - bar3Height;

		bar4Rect.set(bar3Rect);
		RectUtils.translateX(bar4Rect, offset);
		bar4Rect.top = bar4Rect.bottom - bar4Height;

		// Insetting by half the stroke keeps each outline inside its slot.
		int shrink = barStroke / 2;

		RectUtils.shrinkAll(bar1Rect, shrink);
		RectUtils.shrinkAll(bar2Rect, shrink);
		RectUtils.shrinkAll(bar3Rect, shrink);
		RectUtils.shrinkAll(bar4Rect, shrink);
		}

	public void setMarginAndColors(int imargin, int ibackgroundColor, int ibarColor)
		{
		margin = imargin;
		backgroundColor = ibackgroundColor;
		barColor = ibarColor;

		invalidate();
		}

	@Override
	protected void onDraw(Canvas canvas)
		{
		super.onDraw(canvas);
		
		// Layout is recomputed on every draw, so size and margin changes need no separate call.
		layoutBars();
	
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(backgroundColor);
		paint.setStrokeWidth(0);
		canvas.drawRect(paddedRect, paint);
		
		if(this.level<0)
			{
			// utiliza um bitmap
    		if(noSignalBitmap!=null)
    			{
    			// drawBitmap applies the paint's alpha, so a background colour of 0 would hide the
    			// bitmap; an opaque colour is set instead.
    			if(backgroundColor==0)
    				{
    				paint.setStyle(Paint.Style.FILL); 
    				paint.setColor(Color.MAGENTA); 
    				}

    			bitmapRect.set(bounds);
    			RectUtils.makeSquare(bitmapRect);
    			canvas.drawBitmap(noSignalBitmap, null, bitmapRect, paint);
    			}
    		}
    	else
			{
			// Bar n is filled when level is at least n and only outlined otherwise; level 2 fills
			// the first two bars, and level 0 outlines all four.
			if (level >= 1)
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
			else
				// Just stroke, no fill
				paint.setStyle(Paint.Style.STROKE);

			paint.setColor(barColor);
			paint.setStrokeWidth(barStroke);

			canvas.drawRect(bar1Rect, paint);

			if (level >= 2)
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
			else
				// Just stroke, no fill
				paint.setStyle(Paint.Style.STROKE);

			paint.setColor(barColor);
			paint.setStrokeWidth(barStroke);

			canvas.drawRect(bar2Rect, paint);

			if (level >= 3)
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
			else
				// Just stroke, no fill
				paint.setStyle(Paint.Style.STROKE);

			paint.setColor(barColor);
			paint.setStrokeWidth(barStroke);

			canvas.drawRect(bar3Rect, paint);

			if (level >= 4)
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
			else
				// Just stroke, no fill
				paint.setStyle(Paint.Style.STROKE);

			paint.setColor(barColor);
			paint.setStrokeWidth(barStroke);

			canvas.drawRect(bar4Rect, paint);
    		}
		}

	public void setPosition(int iposition)
		{
		// Redraws only when the level changes; any negative level selects the bitmap.
		if(level!=iposition)
			{
			invalidate();
			level = iposition;
			}
		}

	public void setBmpGPSSemSinal(Bitmap ibmpGPSSemSinal)
		{
		// No redraw is requested, so the bitmap appears on the next draw.
		noSignalBitmap = ibmpGPSSemSinal;;
		}
	}
