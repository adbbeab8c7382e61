/*
 * Receives loading progress and each loaded bitmap with its token and id.
 */
package br.com.talverel.library;

import android.graphics.Bitmap;

public interface ImageCallback {
	public void onProgress(int percent);
	public void onImageLoaded(int token, int imageId, Bitmap image);
}
