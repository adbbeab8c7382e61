/*
 * Builds MainActivity to the resumed state and lays its decor view out at its own size, or at
 * 480x800 when it has none yet. It then draws the view into an ARGB bitmap, writes that to
 * target/screen.png and prints the class name, MainActivity.isReady and the size. Nothing is
 * asserted; the test fails only if startup or the file write throws.
 */
package br.com.talverel.activityTelas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The host's part of the start: builds MainActivity to RESUMED and writes target/screen.png of its window. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        // A decor view not yet laid out reports width 0, and createBitmap rejects a zero
        // dimension, hence the fallback.
        int width = decor.getWidth() > 0 ? decor.getWidth() : 480;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 800;
        // Measuring and laying out again with EXACTLY specs makes the drawn area match the bitmap.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("started " + activity.getClass().getName()
                + " ready=" + MainActivity.isReady + ", screen " + width + "x" + height
                + " written to " + png.getAbsolutePath());
    }
}
