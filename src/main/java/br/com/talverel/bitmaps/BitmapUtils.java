package br.com.talverel.bitmaps;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * Class providing methods to process bitmaps
 */
public class BitmapUtils {

    /**
     * outWidth and outHeight must already be filled, for example by a bounds-only decode. Returns
     * 1 if the image fits the request, or else the largest power of two that keeps both halved
     * sides at or above it. Example: for 2000x1000 with a 250x250 request, the halves are
     * 1000x500; step 1 gives 2, step 2 gives 4, and at 4, 500/4=125<250 stops.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;

        final int height = options.outHeight;
        final int width = options.outWidth;

        if (height > reqHeight || width > reqWidth)
        {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth)
                inSampleSize *= 2;
        }

        return inSampleSize;
    }

    public static Bitmap decodeResource(Resources res, int id) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Decodes at the resource's own pixel size, with no density scaling.
        options.inScaled = false;
        options.inPurgeable = true;
        options.inDither = true;
        options.inJustDecodeBounds = false;
        // Keeps only the alpha channel; color is dropped.
        options.inPreferredConfig = Bitmap.Config.ALPHA_8;

        return BitmapFactory.decodeResource(res, id, options);
    }

    /**
     * Height comes before width here. Each axis is scaled on its own, so the aspect ratio is not
     * kept.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newHeight, int newWidth) {

        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        float scaleWidth = ((float) newWidth) / oldWidth;
        float scaleHeight = ((float) newHeight) / oldHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, false);

    }

    public static Bitmap overlay(Bitmap resizedbitmap1, Bitmap resizedbitmap2) {

        // The result takes its size and config from the first bitmap. The second is drawn at the
        // top-left and clipped to those bounds. If drawing throws, the bitmap is still returned,
        // possibly partly drawn.
        Bitmap bmOverlay = Bitmap.createBitmap(resizedbitmap1.getWidth(), resizedbitmap1.getHeight(), resizedbitmap1.getConfig());

        try {

            Canvas canvas = new Canvas(bmOverlay);
            canvas.drawBitmap(resizedbitmap1, new Matrix(), null);

            float left = 0;
            float top = 0;
            canvas.drawBitmap(resizedbitmap2, left, top, null);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bmOverlay;
    }

    /**
     * Decodes and scales a Bitmap from a byte array
     *
     * @param imageData
     *            raw bytes of the image
     * @param destWidth
     *            width in pixels of the destination
     * @param destHeight
     *            height in pixels of the destination
     * @return the scaled Bitmap
     */
    public static Bitmap decodeSampledByteArray(byte[] imageData, int destWidth, int destHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);

        // Calculate inSampleSize
        options.inSampleSize = BitmapUtils.calculateInSampleSize(options, destWidth, destHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
    }


    public static void recycle(Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    public static byte[] toPngBytes(Bitmap bitmap, int jpgQuality) {
        if (bitmap == null) return null;
        byte[] byteArray;

        // Only the upper bound is clamped. PNG is lossless, so this quality value does not change
        // the bytes produced.
        if (jpgQuality > 100) jpgQuality = 100;

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, jpgQuality, stream);
        byteArray = stream.toByteArray();
        return byteArray;
    }


    public static Bitmap toAlphaMask(Bitmap bmp) {
        // Returns null, not the input, when there is no alpha channel.
        if (!bmp.hasAlpha()) {
            return null;
        } else {
            return bmp.copy(Bitmap.Config.ALPHA_8, false);
        }
    }

    public static Bitmap replaceColor(Bitmap src, int fromColor, int targetColor) {
        int width = src.getWidth();
        int height = src.getHeight();
        // One int per pixel; a 1000x1000 source needs a 4 MB array.
        int[] pixels = new int[width * height];

        src.getPixels(pixels, 0, width, 0, 0, width, height);
        Bitmap bmp = Bitmap.createBitmap(width, height, src.getConfig());

        // Despite the names, x walks rows and y walks columns; the index is row * width + column.
        // Only exact ARGB matches are replaced.
        for (int x = 0; x < height; ++x) {
            for (int y = 0; y < width; ++y) {
                pixels[x * width + y] = pixels[x * width + y] == fromColor ? targetColor: pixels[x * width + y];
            }
        }
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);
        return bmp;
    }

    /**
     * Decodes and scales a Bitmap from a byte array
     *
     * @param imageData
     *            raw bytes of the image
     * @param destWidth
     *            width in pixels of the destination
     * @param destHeight
     *            height in pixels of the destination
     * @return the scaled Bitmap
     */
    public static Bitmap decodeSampledAlpha8(byte[] imageData, int destWidth, int destHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();

        // First decode with inJustDecodeBounds=true to check dimensions
        options.inJustDecodeBounds = true;
        // This stays set for the second decode, after inJustDecodeBounds is cleared.
        options.inPreferredConfig = Bitmap.Config.ALPHA_8;
        BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);

        // Calculate inSampleSize
        options.inSampleSize = BitmapUtils.calculateInSampleSize(options, destWidth, destHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
    }

}
