/*
 * Tests the paint bar used in voice marking. The colour and pen buttons change the saved paint
 * settings only while marking is on. A drawing made on a tapped row of a small road book is kept
 * for that row's reference when marking ends. BitmapCache still stores a bitmap when its file
 * exists but is empty.
 */
package br.com.talverel.ax.paint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.n.GestureType;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.cteIniFile.EnumPaintCor;
import br.com.talverel.cteIniFile.EnumPaintPen;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.appTotemBase.popup.FunctionId;
import br.com.talverel.roadbook.FileGroup;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;
import br.com.talverel.widgets.ClickOrigin;

@RunWith(RobolectricTestRunner.class)
public class PaintToolbarTest {

    @Test
    public void penAndColourButtonsActOnlyDuringVoiceMarking() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Marking starts before the bar is shown, so the clicks below act on the settings.
        activity.nav.startVoiceMark();
        PaintToolbar.showPaintBar();
        assertEquals(View.VISIBLE, activity.screen.panelReference.getVisibility());
        activity.findViewById(R.id.idNav_btn_paint_cor_vermelha).performClick();
        activity.findViewById(R.id.idNav_btn_paint_caneta_fina).performClick();
        assertEquals(EnumPaintCor.PAINT_COR_VERMELHO, AppConfig.getCurrentConfig().getPaintCor());
        assertEquals(EnumPaintPen.PAINT_PEN_CANETA_FINAx, AppConfig.getCurrentConfig().getPaintPen());

        // After the back gesture ends marking, the green button leaves the colour red.
        activity.nav.onGesture(GestureType.CLIQUE_BOTAO_VOLTAR);
        activity.findViewById(R.id.idNav_btn_paint_cor_verde).performClick();
        assertEquals(EnumPaintCor.PAINT_COR_VERMELHO, AppConfig.getCurrentConfig().getPaintCor());
    }

    /**
     * Measures and lays out the whole window at exactly 320 x 470 px, so the list has row views to
     * tap and the drawing view has a size to draw across.
     */
    private static void layout(MainActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 320, 470);
    }

    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }

    /** 450 on a road book with pictures: a tapped row gets the drawing panel, and its drawing is kept for that reference when marking ends. */
    @Test
    public void markingKeepsTheDrawingOfTheTappedReference() throws Exception {
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir)); // a first install: the example layout shows the list
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File nbp = new File(StoragePaths.totemDir, "sul.nbp");
        // The .nbp is written as a zip holding one .tpl entry with three semicolon-separated rows,
        // one per reference.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(nbp))) {
            zip.putNextEntry(new ZipEntry("sul.tpl"));
            zip.write(("1;120;V;0,000;60,0;08:00:00.00;1;0,000;1\n2;100;V;0,500;60,0;08:00:00.00;1;1,000;0\n"
                    + "3;90;D;1,000;00:02:00;08:01:00.00;2;2,000;2\n").getBytes());
        }
        AppConfig.getCurrentConfig().setRoadBookFile(nbp.getPath());
        AppConfig.getCurrentConfig().setTipoProva(EnumTipoProva.CTE_PROVA_REGULARIDADEx); // the references, not the organizer's rows
        // Opening the road-book group with the regularity test type loads those three rows as the
        // list's references.
        MainActivity.M.openGroup(FileGroup.CTE_GRUPO_ARQ_ROADBOOK, true);
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_MARCACAO, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO);
        layout(activity);
        ListView list = activity.screen.listLocked;
        // The tap on row 1 picks the second reference, and the second layout gives the drawing
        // panel it shows a real size.
        list.performItemClick(list.getChildAt(1), 1, 1);
        layout(activity);
        View pen = activity.screen.pvvMeter;
        // A stroke from (5,5) to the middle of the view gives the drawing some content.
        pen.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        pen.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, pen.getWidth() / 2f, pen.getHeight() / 2f));
        pen.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, pen.getWidth() / 2f, pen.getHeight() / 2f));
        assertTrue(PaintToolbar.isPaintVisible());

        activity.onBackPressed();
        // Idling lets the main looper's queued work finish. After that only reference 1 has a
        // saved drawing and the bottom tool panel is hidden.
        ShadowLooper.idleMainLooper();
        assertTrue(PaintToolbar.hasSavedPaint(1));
        assertFalse(PaintToolbar.hasSavedPaint(0));
        assertEquals(View.GONE, activity.screen.panelToolsBottom.getVisibility());
    }
    /** An empty drawing file (a write cut short) is started over, so a drawing is still kept. */
    @Test
    public void anEmptyDrawingFileStillKeepsTheDrawing() throws Exception {
        File mao = File.createTempFile("rally", ".mao"); // exists, 0 bytes
        // The cache opens the zero-byte file, and storing a bitmap for entry 1 must still leave it
        // present.
        br.com.talverel.ax.cache.BitmapCache.openFile(mao, 3);
        br.com.talverel.ax.cache.BitmapCache.storeBitmap(1, android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888));
        assertTrue(br.com.talverel.ax.cache.BitmapCache.hasBitmap(1));
    }
}
