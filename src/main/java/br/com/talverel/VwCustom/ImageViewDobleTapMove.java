/*
 * An ImageView the user can drag by touch and that reports double taps. The touch listener set in
 * init passes each event first to a GestureDetector, whose DoubleTapDetector calls the registered
 * TriggerListener, and then to moveView. moveView repositions the view by rewriting its layout
 * params from the raw pointer position. While a non-empty limit rect is set, moved positions are
 * clamped inside it. moveView casts the params to FrameLayout.LayoutParams, so the view must sit
 * in a FrameLayout.
 */
package br.com.talverel.VwCustom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.aw.RectUtils;

public class ImageViewDobleTapMove extends ImageView
	{
	private TriggerListener doubleClickListener;
	private GestureDetector gestureDetector;
	private DoubleTapDetector gestureListener;

	private Rect rectLimiteToque = new Rect(0, 0, 0, 0);
	private boolean usarLimiteToque = false;
	private Rect rectLayout = new Rect(0, 0, 0, 0);
	private int offsetX;
	private int offsetY;
	private boolean dragging = false;

	
	public class DoubleTapDetector extends GestureDetector.SimpleOnGestureListener
		{
		@Override
		public boolean onDoubleTap(MotionEvent e)
			{
			// With no listener registered, a double tap is still consumed but triggers nothing.
			if (doubleClickListener != null)
				doubleClickListener.onTriggered();
			return true;
			}
		}

	// CONSTRUCAO
	
	public ImageViewDobleTapMove(Context context, AttributeSet attrs, int defStyle)
		{
		super(context, attrs, defStyle);

		this.init(context);
		}

	public ImageViewDobleTapMove(Context context, AttributeSet attrs)
		{
		super(context, attrs);

		this.init(context);
		}

	public ImageViewDobleTapMove(Context context)
		{
		super(context);

		this.init(context);
		}

	private void init(Context context)
		{
		this.usarLimiteToque = false;

		super.setClickable(true);
		this.gestureListener = new DoubleTapDetector();
		this.gestureDetector = new GestureDetector(context, this.gestureListener, null, true);

		OnTouchListener touchListener = new OnTouchListener()
			{
			@Override
			public boolean onTouch(View view, MotionEvent event)
				{
				gestureDetector.onTouchEvent(event);
				moveView(view, event);
				invalidate();

				// Returning true claims the whole gesture, so the later MOVE events keep arriving
				// at this listener.
				return true;
				}
			};

		this.setOnTouchListener(touchListener);
		}
	
	/**
	 * Shifts the rect without resizing it. Right is checked after left and top after bottom, so in
	 * a rect larger than the limit the right and top edges win. Example: limit 0..100 and rect
	 * -10..20 become 0..30.
	 */
	private void clampRect(Rect rect) {
		if ( rect.left < this.rectLimiteToque.left) {
			int size = rect.width();
			rect.left = this.rectLimiteToque.left;
			rect.right = size + rect.left;
		}
		if ( rect.right > this.rectLimiteToque.right) {
			int size = rect.width();
			rect.right = this.rectLimiteToque.right;
			rect.left = rect.right - size;
		}
		if ( rect.bottom > this.rectLimiteToque.bottom) {
			int size = rect.height();
			rect.bottom = this.rectLimiteToque.bottom;
			rect.top = rect.bottom - size;
		}
		if ( rect.top < this.rectLimiteToque.top) {
			int size = rect.height();
			rect.top = this.rectLimiteToque.top;
			rect.bottom = size + rect.top;
		}
	}

	private boolean moveView(View view, MotionEvent event) {
		// Raw screen coordinates are used so the pointer position does not shift as the view moves
		// under the finger.
		final int X = (int) event.getRawX();
		final int Y = (int) event.getRawY();

		FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) view.getLayoutParams();
		this.dragging = true;

		// reset layout boundary
		
		this.rectLayout.set( lParams.leftMargin, lParams.topMargin, lParams.leftMargin + lParams.width,	lParams.topMargin + lParams.height );

		// control motion
		
		switch ((event.getAction() & MotionEvent.ACTION_MASK)) {
		case MotionEvent.ACTION_DOWN:
			// Records the grab point relative to the view's margins: finger at 150 with leftMargin
			// 100 gives offsetX 50, and a later move to 170 sets leftMargin 120.
			this.offsetX = (X - lParams.leftMargin);
			this.offsetY = (Y - lParams.topMargin);
			break;

		case MotionEvent.ACTION_MOVE:
			lParams.leftMargin = X - this.offsetX;
			lParams.topMargin = Y - this.offsetY;
			lParams.rightMargin = -250;
			lParams.bottomMargin = -250;

			// reset layout boundary

			this.rectLayout.set( lParams.leftMargin, lParams.topMargin, lParams.leftMargin + lParams.width, lParams.topMargin + lParams.height);
			
			// compute limits and update params
			
			if (this.usarLimiteToque)
				this.clampRect(this.rectLayout);

			// New params are built from the possibly clamped rect, so the clamp decides where the
			// view ends up.
			view.setLayoutParams(LayoutRectConverter.toLayoutParams(this.rectLayout));
			break;
		}
		
		view.invalidate();
		return true;
	}
	
	// GET SET

	public Rect getRectLimiteToque()
		{
		// Returns the stored Rect itself; changing it in place does not recompute whether the
		// limit is active.
		return this.rectLimiteToque;
		}

	public void setDoubleClickListener(TriggerListener value)
		{
		this.doubleClickListener = value;
		}

	// Manipular area de toque - nao sai da area
	public void setRectLimiteToque(Rect value)
		{
		// Whether the limit is active is decided here, once, from the rect's emptiness at the time
		// it is set.
		this.rectLimiteToque = value;
		// Empty rect = rect nulo
		this.usarLimiteToque = !(RectUtils.isEmpty(this.rectLimiteToque));
		}
	
	
	} // CLASS
