/*
 * Keeps an ImageView together with two byte payloads, a bitmap, a region stored as fractions of
 * some bounds, and a scale factor. setNormalizedBounds turns a pixel rectangle into fractions, and
 * computeRect turns them back into pixels for whatever bounds it is given. hasData is true when
 * region is null or secondaryData fails GifBitmapDecoder.isValidImage, and any Throwable makes it,
 * and isVisible, return false.
 */
package br.com.talverel.library;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import br.com.talverel.aw.RectUtils;

public class ImageRegion {

	ImageView view;
	byte[] primaryData = null;
	byte[] secondaryData = null;
	Bitmap bitmap = null;
	RectF region = new RectF();
	boolean visible = false;
	double scale = 1.0;

	public double getScale() {
		return scale;
	}
	// Maps the normalized region onto bounds; grows it around its center when scale is not 1.
	public Rect computeRect(Rect bounds) {
		int x0 = (int)(region.left*bounds.width());
		int y0 = (int)(region.top*bounds.height());
		int x1 = (int)(region.right*bounds.width());
		int y1 = (int)(region.bottom*bounds.height());
		Rect r = new Rect(x0, y0, x1, y1);
		if (scale<1.001 && scale>0.999){ return r; }
		r = new Rect(r);
		// Half the growth goes to each side: a 100-pixel height at scale 1.5 gives dy = 150 - 100
		// = 50, then 25 per side. The casts truncate, so odd differences lose a pixel.
		int dy = (int) (r.height()*scale) - r.height();
		int dx = (int) (r.width()*scale) - r.width();
		dy = dy/2; dx=dx/2;
		RectUtils.shrinkVertical(r, dy*-1);
		RectUtils.shrinkHorizontal(r, dx*-1);
		return r;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}
	public void setBitmap(Bitmap bitmap2) {
		this.bitmap = bitmap2;
	}
	/**
	 * Divides each clip edge by the new bounds' width or height, so a left edge of 50 in
	 * 200-pixel-wide bounds is stored as 0.25. A zero-width or zero-height newBounds yields
	 * Infinity or NaN.
	 */
	public void setNormalizedBounds(Rect clipBounds, Rect newBounds) {
		region.left = clipBounds.left*1f/newBounds.width();
		region.right = clipBounds.right*1f/newBounds.width();
		region.top = clipBounds.top*1f/newBounds.height();
		region.bottom = clipBounds.bottom*1f/newBounds.height();
	}
	/**
	 * Keeps the caller's RectF itself, so later setNormalizedBounds calls write into that object.
	 * A null region makes getRegion return a new all-zero RectF.
	 */
	public void setRegion(RectF normalizedBounds) {
		this.region = normalizedBounds;
	}
	public void setView(ImageView imageView) {
		this.view = imageView;
	}
	public void setPrimaryData(byte[] data) {
		this.primaryData = data;
	}

	public ImageView getView() {
		return view;
	}
	public void setSecondaryData(byte[] data) {
		this.secondaryData = data;
	}
	public boolean hasData() {
		try {
			return (region==null)||(!GifBitmapDecoder.isValidImage(secondaryData));
		} catch (Throwable t) { return false; }
	}
	public boolean isVisible() {
		try {
			return (!hasData())&&(view.getVisibility()==View.VISIBLE);
		} catch (Throwable t) { return false; }
	}
	public RectF getRegion() {
		return (region==null)?(new RectF(0f,0f,0f,0f)):region;
	}
	public byte[] getPrimaryData() {
		return this.primaryData;
	}
	public byte[] getSecondaryData() {
		return this.secondaryData;
	}
	public Bitmap getBitmap() {
		return this.bitmap;
	}
}
