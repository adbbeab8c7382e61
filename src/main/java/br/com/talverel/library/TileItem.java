/*
 * Plain data holder with public fields for position, flags, bitmaps, raw bytes and text. Each
 * instance builds its own three ImageRegion objects, so those start non-null while the bitmaps and
 * strings start null.
 */
package br.com.talverel.library;

import android.graphics.Bitmap;

public class TileItem {
	public int level;
	public int offsetX;
	public int offsetY;
	public long stamp;
	public boolean enabled;
	public int sourceX;
	public int sourceY;
	public double scale;
	public boolean selected;
	public Bitmap image = null;
	public Bitmap thumbnail = null;
	public byte[] imageData;
	public byte[] thumbData;
	public int width;
	public int height;
	public String title = null;
	public String subtitle = null;
	public String caption = null;
	public ImageRegion leftRegion = new ImageRegion();
	public ImageRegion rightRegion = new ImageRegion();
	public ImageRegion centerRegion = new ImageRegion();
	public boolean dirty = false;
}
