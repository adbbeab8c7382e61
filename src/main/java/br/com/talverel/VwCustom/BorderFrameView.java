/*
 * Draws a rounded-rectangle border inside the view, made of up to two stroked outlines that follow
 * the same path. configure must run before the first draw. It stores both LineStyle values, takes
 * the inset from the primary stroke width, and either prepares each Paint (color, width, optional
 * dash effect) or disables it when its line type is CTE_NAO_EXISTE. On each draw, onDraw rebuilds
 * the path from the current size and strokes the enabled paints. The primary goes first, so the
 * secondary is painted over it.
 */
package br.com.talverel.VwCustom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BorderFrameView  extends View {
	
	/**
	 * Path and rect are reused on every draw and reset there, so onDraw allocates nothing new.
	 */
	private final Path path = new Path();
	private RectF bounds = new RectF();

	private final Paint primaryPaint = new Paint();
	private final Paint secondaryPaint = new Paint();
	private String label;
	/**
	 * Half the primary stroke width, by integer division (width 5 gives 2). A stroke is centered
	 * on its path, so pulling the rectangle in by this much keeps the primary line inside the
	 * view.
	 */
	private int inset;
	private LineStyle primaryBorder;
	private LineStyle secondaryBorder;
	private boolean primaryEnabled;
	private boolean secondaryEnabled;

	public BorderFrameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BorderFrameView(Context context) {
		super(context);
		init(context);		
	}

	private DashPathEffect createDashEffect(LineStyle ls) {
		// Intervals are on/off lengths scaled by stroke width. This default of 2x on and 3x off
		// covers any dashStyle not matched below; width 4 gives 8 on, 12 off, and CTE_TRACEJADO_C
		// with width 4 gives 6 on, 6 off.
		DashPathEffect de = new DashPathEffect(new float[] { ls.strokeWidth * 2, ls.strokeWidth * 3 }, 0);

		switch (ls.dashStyle) {
			case CTE_TRACEJADO_A:
				de = new DashPathEffect(new float[] { ls.strokeWidth * 0.5f, ls.strokeWidth * 0.5f }, 0);
				break;
			case CTE_TRACEJADO_B:
				de = new DashPathEffect(new float[] { ls.strokeWidth * 1, ls.strokeWidth * 1 }, 0);
				break;
			case CTE_TRACEJADO_C:
				de = new DashPathEffect(new float[] { ls.strokeWidth * 1.5f, ls.strokeWidth * 1.5f }, 0);
				break;
			case CTE_TRACEJADO_D_MEDIO:
				de = new DashPathEffect(new float[] { ls.strokeWidth * 2, ls.strokeWidth * 3 }, 0);
				break;
			case CTE_TRACEJADO_E:
				de = new DashPathEffect(new float[] { ls.strokeWidth * 3, ls.strokeWidth * 3 }, 0);
				break;
		}

		return de;
	}

	private void init(Context context) {
	}

	/**
	 * Both styles are dereferenced, so neither may be null. Only the primary style sets the inset
	 * and corner radius; the secondary just restrokes the same path.
	 */
	public void configure(String label, LineStyle borderStyle, LineStyle topHighlightStyle)	{

		this.label = label;
		this.primaryBorder = borderStyle;
		this.secondaryBorder = topHighlightStyle;
		this.inset = this.primaryBorder.strokeWidth / 2;
		this.primaryEnabled = false;
		
		// PRIMARY
		
		if (this.primaryPaint != null) {
			if (this.primaryBorder.lineType.equals(LineStyle.LineType.CTE_NAO_EXISTE))
				this.primaryEnabled = false;
			else {
				this.primaryEnabled = true;
				this.primaryPaint.setAntiAlias(true);
				this.primaryPaint.setDither(true);
				this.primaryPaint.setColor(this.primaryBorder.color);
				this.primaryPaint.setStyle(Paint.Style.STROKE);
				this.primaryPaint.setStrokeWidth(this.primaryBorder.strokeWidth);

				// The path effect is cleared for non-dashed types because the same Paint objects
				// are reused across configure calls and would otherwise keep an earlier dash.
				if (this.primaryBorder.lineType.equals(LineStyle.LineType.CTE_LINHA_TRACEJADA))
					this.primaryPaint.setPathEffect(this.createDashEffect(this.primaryBorder));
				else
					this.primaryPaint.setPathEffect(null);
			}
		}
		else
			this.primaryEnabled = false;
		
		// SECONDARY

		this.secondaryEnabled = false;
		
		if (this.secondaryPaint != null) {
			if (this.secondaryBorder.lineType.equals(LineStyle.LineType.CTE_NAO_EXISTE))
				this.secondaryEnabled = false;
			else {
				this.secondaryEnabled = true;
				this.secondaryPaint.setAntiAlias(true);
				this.secondaryPaint.setDither(true);
				this.secondaryPaint.setColor(this.secondaryBorder.color);
				this.secondaryPaint.setStyle(Paint.Style.STROKE);
				this.secondaryPaint.setStrokeWidth(this.secondaryBorder.strokeWidth);

				if (this.secondaryBorder.lineType.equals(LineStyle.LineType.CTE_LINHA_TRACEJADA))
					this.secondaryPaint.setPathEffect(this.createDashEffect(this.secondaryBorder));
				else
					this.secondaryPaint.setPathEffect(null);
			}
		}	
	}

	private void drawBorder(Canvas canvas)
	{
		// Bounds are reset from the current size before being shrunk in place; without this the
		// inset would pile up on every draw.
		this.bounds.set(0, 0, this.getWidth(), this.getHeight());

		this.path.reset();
		this.bounds.top += this.inset;
		this.bounds.left += this.inset;
		this.bounds.right -= this.inset;
		this.bounds.bottom -= this.inset;
		// Both corner radii come from primaryBorder.dashLength.
		this.path.addRoundRect(this.bounds, this.primaryBorder.dashLength, this.primaryBorder.dashLength, Path.Direction.CW);

		if ( this.primaryEnabled )
			canvas.drawPath(this.path, this.primaryPaint);
		
		if ( this.secondaryEnabled )
			canvas.drawPath(this.path, this.secondaryPaint);
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// drawBorder reads primaryBorder, which stays null until configure runs; the catch absorbs
		// that exception, so an unconfigured view shows only what super drew.
		try {
			this.drawBorder(canvas);
		}
		catch (Exception exp) {
			;
		}
	}
}
