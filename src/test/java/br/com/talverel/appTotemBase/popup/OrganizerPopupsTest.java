package br.com.talverel.appTotemBase.popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import br.com.talverel.VwTotLib.PaintStyle;
import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.library.LibraryDatabase;
import br.com.talverel.library.LibraryDbHelper;
import br.com.talverel.library.TileItem;
import br.com.talverel.roadbookmaker.R;

/** The organizer's pickers on the road-book row being edited. */
@RunWith(RobolectricTestRunner.class)
public class OrganizerPopupsTest {

    @Test
    public void curecaPickHandsTheRowAndTheCurecaBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        MatrixCursor row = new MatrixCursor(new String[] { "_id" });
        row.addRow(new Object[] { 7 });
        row.moveToFirst();
        List<String> heard = new ArrayList<>();
        CurecaSelectPopup cureca = new CurecaSelectPopup(activity, null, null, dm, activity.screen);
        cureca.show(dm, new PaintStyle(), true, row, new SelectionListener() {
            @Override public void onOpened() { heard.add("fechou"); }
            @Override public void onSelected(TileItem tile) { heard.add(tile.stamp + "/" + tile.offsetY); }
            @Override public void onConfirmed() { heard.add("continua"); }
            @Override public void onCancelled() { heard.add("cancela"); }
        });
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.idPopTulipa_img_cureca_dois).performClick();
        assertEquals(List.of("7/2", "fechou"), heard);
    }

    @Test
    public void tulipaPickerFiltersTheLibraryByTheTappedType() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        LibraryDatabase library = new LibraryDatabase(activity).open();
        SQLiteDatabase db = new LibraryDbHelper(activity).getWritableDatabase();
        db.delete("TB_TULIPA", null, null);
        for (int tipo = 1; tipo <= 2; tipo++) {
            ContentValues tulipa = new ContentValues();
            tulipa.put("LIB_TIPO_IMAGEM", 1);
            tulipa.put("LIB_TULIPA_TIPO", tipo);
            tulipa.put("LIB_CONTADOR_USO", 0);
            db.insert("TB_TULIPA", null, tulipa);
        }
        MatrixCursor row = new MatrixCursor(new String[] { "_id" });
        row.addRow(new Object[] { 3 });
        row.moveToFirst();
        List<String> heard = new ArrayList<>();
        new TulipaPopup(activity, library, null, dm, activity.screen).show(dm, false, row, new ReadyListener() {
            @Override public void onOpened() { heard.add("fechou"); }
            @Override public void onCenterSelected(TileItem tile) { heard.add("tulipa " + tile.stamp); }
            @Override public void onConfirmed() { heard.add("continua"); }
            @Override public void onCancelled() { heard.add("cancela"); }
        });
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        GridView grid = popup.findViewById(R.id.idPopSelectTulipa_grid_view_Tulipas);
        assertEquals(2, grid.getAdapter().getCount());
        popup.findViewById(R.id.idPopSelectTulipa_img_tipo_tulipa_b_te).performClick();
        assertEquals(1, grid.getAdapter().getCount());
        popup.findViewById(R.id.idPopSelectTulipa_Continua).performClick();
        assertEquals(List.of("continua", "fechou"), heard);
    }
}
