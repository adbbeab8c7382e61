/*
 * Drives the organizer's editing popups through MainActivity.orgFunction, then checks through the
 * trip database and RoadbookApi that each edit reaches the selected row. Each test starts from a
 * deleted storage directory and a freshly built activity, and the setup call adds row 0. A test
 * then opens one editor by its FunctionId, clicks controls in the latest popup and reads the row
 * back with a new query. Where an editor depends on a dialog or on posted work, ShadowLooper
 * flushes it before the final OK.
 */
package br.com.talverel.appTotemBase.popup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.library.LibraryDbHelper;
import br.com.talverel.library.RouteFix;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;

/** The organizer's editors on the selected row, run behind the licence check (orgFunction): what each hands back lands in the row. */
@RunWith(RobolectricTestRunner.class)
public class OrganizerPopupsTest {

    MainActivity activity;

    @Before
    public void newRoadBookWithARow() {
        // Deleting the storage directory before the activity is built means no road book or
        // settings from an earlier test are read in.
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_CAPTURA_PMM); // row 0, selected
    }

    View latestPopup() {
        return shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Each call runs a fresh query over all rows in their order and positions the cursor, so a
     * read made after an edit sees the stored values.
     */
    static Cursor row(int position) {
        Cursor rows = MainActivity.tripDb.queryAllByOrder();
        rows.moveToPosition(position);
        return rows;
    }

    @Test
    public void tulipPickedLandsInTheRow() {
        ContentValues tulipa = new ContentValues();
        byte[] image = "a tulip drawing of the library".getBytes();
        tulipa.put("LIB_TULIPA_IMG", image);
        tulipa.put("LIB_TIPO_IMAGEM", 1);
        tulipa.put("LIB_CONTADOR_USO", 0);
        // One tulip goes into the library table first, so the selector's grid has an item at
        // position 0 whose image is exactly these bytes.
        new LibraryDbHelper(activity).getWritableDatabase().insert("TB_TULIPA", null, tulipa);
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_SELETOR_TULIPA);
        GridView grid = latestPopup().findViewById(R.id.idPopSelectTulipa_grid_view_Tulipas);
        // Item 0 is built straight from the adapter, so the click does not depend on the grid
        // having laid out its children.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.idLibOrg_ImgTulipa).performClick();
        assertArrayEquals(image, row(0).getBlob(row(0).getColumnIndex("RBE_TULIPA_IMG")));
    }

    @Test
    public void curecaPickedLandsInTheRow() {
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_CURECA);
        latestPopup().findViewById(R.id.idPopTulipa_img_cureca_dois).performClick();
        assertEquals(2, row(0).getInt(row(0).getColumnIndex("RBE_CURECA_QTDE")));
    }

    @Test
    public void nameTypedLandsInTheRowAndTheRoadBook() {
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_OBS_SIGLA);
        View popup = latestPopup();
        popup.findViewById(R.id.idPopSelectSigla_EditNomeRef).performClick();
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) input.findViewById(R.id.editTextDialogUserInput)).setText("PONTE");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog's positive button before OK is
        // pressed, so the typed name is in place for the save.
        ShadowLooper.idleMainLooper();
        popup.findViewById(R.id.idPopSelectSigla_Botao_OK).performClick();
        assertEquals("PONTE", row(0).getString(row(0).getColumnIndex("RBE_NOME_REF")));
        assertEquals("PONTE", RoadbookApi.getSegment(0).getText());
    }

    @Test
    public void trechoSpeedLandsInThePlannedTimes() {
        RouteFix ref = new RouteFix(); // a reference 1.5 km on
        ref.kind = 0;
        ref.mode = 1500;
        // This record gives segment 1 the 1500 distance from which the planned time below is
        // derived.
        MainActivity.tripDb.insertRecord(ref, -1);
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_MEDIA_DO_TRC);
        View keys = latestPopup(); // 60 km/h
        keys.findViewById(R.id.idEditorNum_btn_Seis).performClick();
        keys.findViewById(R.id.idEditorNum_btn_Zero).performClick();
        keys.findViewById(R.id.idEditorNum_btn_Enter_Ok).performClick();
        ShadowLooper.idleMainLooper();
        // The confirmation window need not be the latest popup, so every view the window manager
        // holds is searched for the tulip OK button and that button is clicked.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews())
            if (window.findViewById(R.id.idPopTulipa_Botao_OK) != null)
                window.findViewById(R.id.idPopTulipa_Botao_OK).performClick();
        // A typed 60 is expected as 600 in this column; 1.5 km at 60 km/h takes 0.025 h, which is
        // 90 s or 9000 hundredths.
        assertEquals(600, row(0).getInt(row(0).getColumnIndex("RBE_TRC_VEL_MEDIA_1_CASA")));
        assertEquals(9000, RoadbookApi.getSegment(1).getHpCent()); // 1.5 km at 60 km/h: 90 s
    }
}
