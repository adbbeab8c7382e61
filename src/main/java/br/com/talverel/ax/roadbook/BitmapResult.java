/*
 * Carries the outcome of one bitmap load: the main image, an optional map image and an error code.
 * The error starts as CTE_ERRO_RB_BMP_NONE_OK, so a result that is never marked reports success,
 * and mapBitmap starts null.
 */
package br.com.talverel.ax.roadbook;

import android.graphics.Bitmap;

public class BitmapResult
{
    private Bitmap mainBitmap ;
    private Bitmap mapBitmap = null ;
    private BitmapError error ;

    // -----------------------------------------------------------------------------------------------
    public BitmapResult()
    {
        error = BitmapError.CTE_ERRO_RB_BMP_NONE_OK ;
    }

    // -----------------------------------------------------------------------------------------------
    public Bitmap getMapBitmap()
    {
        return mapBitmap;
    }

    public void setMainBitmap(Bitmap bmp)
    {
        mainBitmap = bmp ;
    }

    public void setError(BitmapError errorIn)
    {
        error = errorIn;
    }

    public Bitmap getMainBitmap()
    {
        return mainBitmap;
    }

    public void setMapBitmap(Bitmap bmp)
    {
        mapBitmap = bmp ;
    }


    // -----------------------------------------------------------------------------------------------
    public BitmapError getError()
    {
        return error;
    }

}
