/*
 * Picks a Typeface for a font option, using the two LED typefaces built from raw resources by the
 * load methods, or else the default bold face. The load methods must run, after
 * ResourceFiles.setup, before getTypeface can return a LED face. Until then, or when loading
 * failed, the fallback below gives Typeface.DEFAULT_BOLD.
 */
package br.com.talverel.libfonts;

import android.graphics.Typeface;

import java.io.File;

public class FontLoader
{
    public static Typeface led7SegTypeface = null;
    public static Typeface ledMatrixTypeface = null;

    public static Typeface getTypeface(String faceStorePath, EnumFont _opcaoFont)
    {
        Typeface typeFace = null;

        switch (_opcaoFont)
        {
            case opFontPadraoAndroid:
                typeFace = Typeface.DEFAULT_BOLD;
                break;

            case opFontLed7Seg:

                    typeFace = led7SegTypeface;

                break;

            case opFontLedMatrix6x8:

                typeFace = ledMatrixTypeface;

                break;
        }

        if (typeFace == null)
        {
            typeFace = Typeface.DEFAULT_BOLD;
        }

        return typeFace;
    }

    public static void loadTypefaceA()
    {
        try
        {
            File f = ResourceFiles.copyRawToFile(ImageResIds.ImageIds.imgf_edla, "tmpA.jpg");
            if (f != null)
            {
                led7SegTypeface = Typeface.createFromFile(f);
                // The copied file is deleted as soon as the Typeface has been created from it.
                f.delete();
            }
        }
        catch (Exception e)
        {
            // A failure leaves the face null, and getTypeface then falls back to the bold default.
            led7SegTypeface = null;
        }
    }

    public static void loadTypefaceB()
    {
        try
        {
            File f = ResourceFiles.copyRawToFile(ImageResIds.ImageIds.imgf_spoa, "tmpB.jpg");
            if (f != null)
            {
                ledMatrixTypeface = Typeface.createFromFile(f);
                f.delete();
            }
        }
        catch (Exception e)
        {
            ledMatrixTypeface = null;
        }
    }
} // fim FontLoader
