package br.com.talverel.appTotemBase.popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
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

    @Test
    public void referenceEditorHandsTheEditedRowBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        String[] columns = { "_id", "RBE_CONF_HODOM_APARENTE_DECIMAL", "RBE_CURECA_QTDE", "RBE_EH_AFER", "RBE_EH_INICIO_TRC", "RBE_HODOMETRO", "RBE_HP_CENT", "RBE_IMG_FOTO", "RBE_IMG_MAO_LIVRE_DESCARTE", "RBE_IMG_MAO_LIVRE_VALIDO", "RBE_MSG_VOZ", "RBE_NOME_REF", "RBE_OBS", "RBE_PC_NUM_DIG", "RBE_PC_WPT_NUM_DIG", "RBE_TRC_TIPO", "RBE_TRC_TNT_TDL_CENT", "RBE_TRC_VEL_MEDIA_1_CASA", "RBE_ZERA_HODOM" };
        MatrixCursor row = new MatrixCursor(columns);
        Object[] values = new Object[columns.length];
        values[0] = 5;
        for (int i = 1; i < columns.length; i++)
            values[i] = columns[i].startsWith("RBE_IMG") || columns[i].equals("RBE_MSG_VOZ") ? null : 0;
        row.addRow(values);
        row.moveToFirst();
        List<TileItem> saved = new ArrayList<>();
        TulipaEditorPopup editor = new TulipaEditorPopup(activity, new LibraryDatabase(activity).open(), null, dm, activity.screen);
        editor.show(dm, new PaintStyle(), null, false, row, false, TulipaEditorAction.CTE_EDITOR_TULIPA_ABRE_DADOS, new CursorListener() {
            @Override public void onOpened() { }
            @Override public void onCursorLoaded(Cursor cursor) { }
            @Override public void onItemAction(TileItem tile, boolean wptChanged) { saved.add(tile); }
            @Override public void onConfirmed() { }
            @Override public void onCursorChanged(Cursor cursor) { }
            @Override public void onCancelled() { }
        });
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.idPopTulipa_img_cureca_dois).performClick();
        popup.findViewById(R.id.idPopTulipa_Botao_OK).performClick();
        assertEquals(1, saved.size());
        assertEquals(5, saved.get(0).stamp);
        assertEquals(2, saved.get(0).offsetY);
    }

    @Test
    public void referenceNamePickerConfirmsTheRowName() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        LibraryDatabase library = new LibraryDatabase(activity).open();
        library.ensureGlossaryTable();
        MatrixCursor wpt = new MatrixCursor(new String[] { "_id", "RBE_NOME_REF", "RBE_ORDER_ID" });
        wpt.addRow(new Object[] { 9, "PONTE", 1 });
        wpt.moveToFirst();
        List<String> heard = new ArrayList<>();
        new ReferenceNamePopup(activity, library, null, dm, activity.screen).show(dm, new PaintStyle(), false, wpt,
                new EnterExitListener() {
                    @Override public void onOpened() { heard.add("fechou"); }
                    @Override public void onEntryOrExitSelected(TileItem tile) { heard.add(tile.stamp + " " + tile.title); }
                    @Override public void onConfirmed() { heard.add("continua"); }
                    @Override public void onCancelled() { heard.add("cancela"); }
                });
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.idPopSelectSigla_Botao_OK).performClick();
        assertEquals(List.of("9 PONTE", "fechou"), heard);
    }
}
