/*
 * Converts between pixels, density-independent pixels and millimetres using a Context's display
 * metrics, and estimates the screen diagonal in millimetres.
 */
package br.com.talverel.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class DisplayUtils {
    /**
     * The diagonal is the hypot of width and height in millimetres. Both sides are converted with
     * the horizontal xdpi, so any difference in vertical density is ignored.
     */
    public static double getScreenDiagonal (Context pContext) {
        double result=0;

        DisplayMetrics metrics = pContext.getResources().getDisplayMetrics();
        float widthMillimetres = pxToMillimetres(metrics.widthPixels, pContext);
        float heightMillimetres = pxToMillimetres(metrics.heightPixels, pContext);

        result=0;
        try {
            result = Math.hypot(widthMillimetres, heightMillimetres);
        }
        catch (Exception ex) {}
        return result;
    }

    // 0.03937008F = 1/25.4 (polegadas por milímetro)
    public static float pxToMillimetres(int pPixel, Context pContext) {
        // Divides pixels by dots per millimetre. For example, 320 px at an xdpi of 160 gives 320 /
        // 6.3, about 50.8 mm.
        float result = pPixel / (pContext.getResources().getDisplayMetrics().xdpi * 0.03937008F);

        return result;
    }

    public static float dpToPx(float pDP, Context pContext) {
        DisplayMetrics metrics = pContext.getResources().getDisplayMetrics();
        int dpcSign = metrics.densityDpi;
        // DENSITY_DEFAULT is 160, so 10 dp on a 480 dpi screen gives 30 px.
        float result = pDP * ((float)dpcSign / DisplayMetrics.DENSITY_DEFAULT);
            return result;
    }

    public static Point millimetresToPixels(float pMillimetres, Context pContext) {
        DisplayMetrics metrics = pContext.getResources().getDisplayMetrics();
        // Each axis uses its own dpi, so the same length can map to different pixel counts per
        // axis. The casts below truncate toward zero.
        float px = metrics.xdpi * pMillimetres * 0.03937008F;
        float py = metrics.ydpi * pMillimetres * 0.03937008F;

        return new Point((int)px,(int)py);
    }
}
