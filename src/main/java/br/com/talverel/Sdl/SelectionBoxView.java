/*
 * Draws and edits one selection rectangle over other content. A touch down records the point and
 * hands it to the listener. select() loads a rect and a click type, clamps the rect and stores
 * corner-to-finger offsets. Each move while pressed snaps the point to the grid, drags a corner or
 * the whole rect, clamps it again through keepInBounds and reports the new rect through
 * onRectChanged. keepInBounds recomputes the handles and invalidates, and onDraw paints from those
 * handles.
 */
package br.com.talverel.Sdl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import br.com.talverel.aw.RectUtils;
import br.com.talverel.dashboard.DashboardField;

public class SelectionBoxView extends View {

	// estado da selecao

	private SelectionState selection;

	// posicao do toque

	private int downX, downY, offsetX, offsetY;

	private boolean dragging;

	private SelectionConfig config;

	// caixa selecao

	private Rect selectionRect;

	private Handles handles;

	private boolean gridEnabled = true;
	private int gridCell;

	private DashPathEffect dashEffect;

	private SelectionListener listener = null;
	private final Paint selectionPaint = new Paint();
	private final Paint handlePaint = new Paint();
	private final Paint dashPaint = new Paint();
	/**
	 * True from a select() with a click type other than CTE_CLICK_NONE until ACTION_UP or
	 * clearSelection; moves edit the rect only while it is set.
	 */
	private boolean pressed = false;

	/**
	 * Limits x to the range 0..getWidth().
	 */
	private int clampX(int x) {
		if (x < 0) {
			x = 0;
		} else if (x > getWidth()) {
			x = getWidth();
		}
		return x;
	}

	/**
	 * Same as clampX but for y; before layout getHeight() is 0, so every y becomes 0.
	 */
	private int clampY(int y) {
		if (y < 0) {
			y = 0;
		} else if (y > getHeight()) {
			y = getHeight();
		}
		return y;
	}

	private int snapToGrid(int xy) {
		// Rounds toward negative infinity to a grid multiple: with gridSize 40, 95 gives 80 and -5
		// gives -40.
		gridCell = (int) Math.floor(1.0 * xy / config.getGridSize());
		return gridCell * config.getGridSize();
	}

	// Construtor padrao

	public SelectionBoxView(Context context) {
		super(context);
		initPaints();
	}


	private void initPaints() {
		config = new SelectionConfig();

		// These border values hold only until setRegCfg, which replaces the color and the width
		// with the config's.
		selectionPaint.setColor(Color.MAGENTA);
		selectionPaint.setStyle(Paint.Style.STROKE);
		selectionPaint.setStrokeWidth(30);

		handlePaint.setColor(Color.YELLOW);
		handlePaint.setStyle(Paint.Style.STROKE);
		handlePaint.setStrokeWidth(5);

		dashEffect = new DashPathEffect(new float[] { 5, 10 }, 0);

		dashPaint.setColor(Color.BLUE);
		dashPaint.setStyle(Paint.Style.STROKE);

		dashPaint.setStrokeWidth(5);
		dashPaint.setPathEffect(dashEffect);

		handles = new Handles();
		selectionRect = new Rect(0, 0, 0, 0);

		selection = new SelectionState();

		clearSelection();
	}

	private void keepInBounds() {
		// Minimum size is restored by moving right and bottom, whichever corner was dragged: left
		// 150, right 300 and minWidth 200 make right 350.
		if (selectionRect.width() < config.getMinWidth()) {
			selectionRect.right = selectionRect.left + config.getMinWidth();
		}
		if (selectionRect.height() < config.getMinHeight()) {
			selectionRect.bottom = selectionRect.top + config.getMinHeight();
		}
		// Shifts keep the size. Horizontal checks run left then right and vertical ones bottom
		// then top, so for a rect larger than the view the right and top edges end up inside it.
		if (selectionRect.left < 0) {
			int w = selectionRect.width();
			selectionRect.left = 0;
			selectionRect.right = selectionRect.left + w;
		}
		if (selectionRect.right > getWidth()) {
			int w = selectionRect.width();
			selectionRect.right = getWidth();
			selectionRect.left = selectionRect.right - w;
		}
		if (selectionRect.bottom > getHeight()) {
			int h = selectionRect.height();
			selectionRect.bottom = getHeight();
			selectionRect.top = selectionRect.bottom - h;
		}
		if (selectionRect.top < 0) {
			int h = selectionRect.height();
			selectionRect.top = 0;
			selectionRect.bottom = selectionRect.top + h;
		}

		// onDraw draws only from the handles, never from selectionRect, so they must follow every
		// rect change.
		HitTester.computeHandles(selectionRect, handles, config);

		invalidate();
	}

	// Construtores com atributos
	public SelectionBoxView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	public SelectionBoxView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	/**
	 * Copies the state's values into this view's own SelectionState rather than keeping the
	 * caller's object. Offsets are taken from downX/downY, so they mean something only after an
	 * ACTION_DOWN has stored the touch.
	 */
	public void select(Rect r, SelectionState selectionState) {
		selection.setFormField(selectionState.getFormField());
		selection.setClickType(selectionState.getClickType());

		selectionRect.set(r);
		keepInBounds();

		this.pressed = true;
		offsetX = 0;
		offsetY = 0;

		switch (selection.getClickType()) {
		case CTE_CLICK_NONE:
			this.pressed = false;
			break;
		case CTE_CLICK_PARA_ESCALA_DIR_BAIXO:
			// The offset keeps the corner's distance from the finger: right 500 and downX 480 give
			// offsetX 20, so a later move to x 520 puts right at 540.
			offsetX = selectionRect.right - downX;
			offsetY = selectionRect.bottom - downY;
			break;
		case CTE_CLICK_PARA_ESCALA_ESQ_BAIXO:
			offsetX = selectionRect.left - downX;
			offsetY = selectionRect.bottom - downY;
			break;
		case CTE_CLICK_PARA_ESCALA_DIR_CIMA:
			offsetX = selectionRect.right - downX;
			offsetY = selectionRect.top - downY;
			break;
		case CTE_CLICK_PARA_ESCALA_ESQ_CIMA:
			offsetX = selectionRect.left - downX;
			offsetY = selectionRect.top - downY;
			break;
		case CTE_CLICK_NO_OBJETO:
			break;
		}
	}

	public boolean getGridEnabled() {
		return this.gridEnabled;
	}

	public boolean hasSelection() {
		return getOpCampoSelected_Pode_Ser_Null() != null;
	}

	public void clearSelection() {
		this.pressed = false;
		selection.setFormField(null);
		selection.setClickType(ClickType.CTE_CLICK_NONE);
		invalidate();
	}

	public DashboardField getOpCampoSelected_Pode_Ser_Null() {
		return selection.getFormField();
	}

	public int getiIndexCampoSelectedx() {
		if (hasSelection()) {
			return (selection.getFormField().getIndex());
		} else {
			return (-1);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (hasSelection()) {
			canvas.drawRect(handles.getStrokeRect(), selectionPaint);
			canvas.drawRect(handles.getInnerRect(), dashPaint);

			// Color and style are reset on every draw because the fill of the active handle below
			// leaves the paint as FILL in the handle color.
			handlePaint.setColor(Color.YELLOW);
			handlePaint.setStyle(Paint.Style.STROKE);
			canvas.drawCircle(handles.getBottomRightHandle().centerX(), handles.getBottomRightHandle().centerY(), handles.getBottomRightHandle().width() / 2, handlePaint);
			canvas.drawCircle(handles.getTopRightHandle().centerX(), handles.getTopRightHandle().centerY(), handles.getTopRightHandle().width() / 2, handlePaint);
			canvas.drawCircle(handles.getBottomLeftHandle().centerX(), handles.getBottomLeftHandle().centerY(), handles.getBottomLeftHandle().width() / 2, handlePaint);
			canvas.drawCircle(handles.getTopLeftHandle().centerX(), handles.getTopLeftHandle().centerY(), handles.getTopLeftHandle().width() / 2, handlePaint);

			handlePaint.setStyle(Paint.Style.FILL);
			handlePaint.setColor(config.getHandleColor());
			// Only the handle being dragged is filled; CTE_CLICK_NO_OBJETO and CTE_CLICK_NONE
			// match no case.
			switch (selection.getClickType()) {
			case CTE_CLICK_PARA_ESCALA_DIR_BAIXO:
				canvas.drawCircle(handles.getBottomRightHandle().centerX(), handles.getBottomRightHandle().centerY(), handles.getBottomRightHandle().width() / 2, handlePaint);
				break;
			case CTE_CLICK_PARA_ESCALA_ESQ_BAIXO:
				canvas.drawCircle(handles.getBottomLeftHandle().centerX(), handles.getBottomLeftHandle().centerY(), handles.getBottomLeftHandle().width() / 2, handlePaint);
				break;
			case CTE_CLICK_PARA_ESCALA_DIR_CIMA:
				canvas.drawCircle(handles.getTopRightHandle().centerX(), handles.getTopRightHandle().centerY(), handles.getTopRightHandle().width() / 2, handlePaint);
				break;
			case CTE_CLICK_PARA_ESCALA_ESQ_CIMA:
				canvas.drawCircle(handles.getTopLeftHandle().centerX(), handles.getTopLeftHandle().centerY(), handles.getTopLeftHandle().width() / 2, handlePaint);
				break;
			}

		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Multi-touch events skip all handling and go to View.
		if (event.getPointerCount() == 1) {
			int action = event.getAction();
			int x = (int) event.getX();
			int y = (int) event.getY();

			if (action == MotionEvent.ACTION_DOWN) {
				downX = x;
				downY = y;
				if (listener != null) {
					listener.onPress(x, y, config, selection);
				}
				// Returning true on down is what makes the view receive the move and up events
				// that follow.
				return true;
			} else if (MotionEvent.ACTION_MOVE == action) {
				if (gridEnabled) {
					// Snapping happens before the offset is added, so a dragged corner moves to a
					// grid multiple plus the offset, before clamping.
					x = snapToGrid(x);
					y = snapToGrid(y);
				}
				if (hasSelection() && this.pressed) {
					dragging = true;

					if (selection.getClickType().equals(ClickType.CTE_CLICK_PARA_ESCALA_DIR_BAIXO)) {
						selectionRect.bottom = clampY(offsetY + y);
						selectionRect.right = clampX(offsetX + x);
						keepInBounds();
					} else if (selection.getClickType().equals(ClickType.CTE_CLICK_PARA_ESCALA_DIR_CIMA)) {
						selectionRect.top = clampY(offsetY + y);
						selectionRect.right = clampX(offsetX + x);
						keepInBounds();
					} else if (selection.getClickType().equals(ClickType.CTE_CLICK_PARA_ESCALA_ESQ_BAIXO)) {
						selectionRect.bottom = clampY(offsetY + y);
						selectionRect.left = clampX(offsetX + x);
						keepInBounds();
					} else if (selection.getClickType().equals(ClickType.CTE_CLICK_PARA_ESCALA_ESQ_CIMA)) {
						selectionRect.top = clampY(offsetY + y);
						selectionRect.left = clampX(offsetX + x);
						keepInBounds();
					}
					else if (selection.getClickType().equals(ClickType.CTE_CLICK_NO_OBJETO)) {
						// desloca o retangulo conforme o movimento do toque
						int dx = (downX - x) * -1;
						// dx is x - downX; because downX is updated after each move, the rect
						// moves by the step since the previous event, not since the press.
						int dy = (downY - y) * -1;
						RectUtils.translateX(selectionRect, dx);
						RectUtils.translateY(selectionRect, dy);
						keepInBounds();
					}

					else {
						// No recognised click type, so no change is reported.
						dragging = false;
					}

					downX = x;
					downY = y;

					if (dragging && listener != null) {
						listener.onRectChanged(selectionRect, selection);
					}
				}

				return true;
			} else if (MotionEvent.ACTION_UP == action) {
				// Clearing pressed stops later moves from editing the rect until another select.
				this.pressed = false;
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

	public void setListener(SelectionListener selectionListener) {
		this.listener = selectionListener;
	}

	public void setRegCfg(SelectionConfig config) {
		// The reference is kept, not copied; the handles are recomputed from it only on the next
		// keepInBounds.
		this.config = config;

		selectionPaint.setColor(this.config.getBorderColor());
		selectionPaint.setStrokeWidth(this.config.getStrokeWidth());

	}

	public void setbGridAtivado(boolean bGridAtivar_TF) {
		// Affects only move events; the point stored on ACTION_DOWN is not snapped.
		gridEnabled = bGridAtivar_TF;
	}

}
