package br.com.talverel.activityTelas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import br.com.talverel.appTotemBase.popup.FunctionId;
import br.com.talverel.library.RouteFix;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.standin.BoxStandIn;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;

/** The organizer's functions behind the licence check (orgFunction runs after an OK answer), on the rows in the main list. */
@RunWith(RobolectricTestRunner.class)
public class OrganizerTest {

    @Before
    public void newRoadBook() {
        // Wiping before each test means files left by any earlier test, in this class or another,
        // cannot shift these row positions.
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir));
    }

    /**
     * Each call runs a fresh ordered query and moves to the given row; a position past the last
     * row leaves the cursor off the rows, and the following get throws.
     */
    static Cursor row(int position) {
        Cursor rows = MainActivity.tripDb.queryAllByOrder();
        rows.moveToPosition(position);
        return rows;
    }

    @Test
    public void createdReferenceTakesTheBoxOdometer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BoxStandIn box = FunctionsTest.connectBox(activity);
        FunctionsTest.boxKm(box, 1000);
        // The expected value is read back from sensorBlue after boxKm, so the assertions hold
        // whatever conversion the sensor applies to the box's 1000.
        int km = MainActivity.sensorBlue.currentKmValue();
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_CRIA_REF);
        // The new reference must carry that odometer in its RBE_HODOMETRO column and in its
        // RoadbookApi segment, and must show as the single, selected row.
        assertEquals(km, row(0).getInt(row(0).getColumnIndex("RBE_HODOMETRO")));
        assertEquals(km, RoadbookApi.getSegment(0).getOdometer());
        assertEquals(1, activity.screen.listLocked.getAdapter().getCount());
        assertEquals(0, activity.rows.getSelectedPosition());
    }

    @Test
    public void recaptureTakesTheBoxOdometerUnlessCancelled() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BoxStandIn box = FunctionsTest.connectBox(activity);
        FunctionsTest.boxKm(box, 1000);
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_CRIA_REF);
        FunctionsTest.boxKm(box, 1200);
        // The decimal reading taken at 1200 is compared, within 0.01, with the row's apparent
        // decimal column.
        double km = MainActivity.sensorBlue.getKmValue();
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_RECAPTURA_HODOM_CONFERENCIA_DIRETO);
        assertEquals(km, row(0).getDouble(row(0).getColumnIndex("RBE_CONF_HODOM_APARENTE_DECIMAL")), 0.01);

        FunctionsTest.boxKm(box, 2000);
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_RECAPTURA_HODOM_CONFERENCIA_COM_CONFIRMACAO);
        // At 2000 the confirming variant asks before overwriting; cancelling must leave the 1200
        // reading that was captured before.
        ShadowDialog.getLatestDialog().findViewById(R.id.dlgfndcor_btnCancel).performClick(); // "Sobrescreve os dados?"
        assertEquals(km, row(0).getDouble(row(0).getColumnIndex("RBE_CONF_HODOM_APARENTE_DECIMAL")), 0.01);
    }

    @Test
    public void pcRowStartsATrecho() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_CRIA_REF);
        // A reference, then a PC row: only the PC row at position 1 starts a trecho, both in
        // RoadbookApi and as 1 in RBE_EH_INICIO_TRC.
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_CAPTURA_PC);
        assertFalse(RoadbookApi.getSegment(0).isSegmentStart());
        assertTrue(RoadbookApi.getSegment(1).isSegmentStart());
        assertEquals(1, row(1).getInt(row(1).getColumnIndex("RBE_EH_INICIO_TRC")));
    }

    @Test
    public void recordingLandsInTheSelectedRowAndPlaysBack() throws Exception {
        List<DataSource> opened = Collections.synchronizedList(new ArrayList<>());
        // Every data source a MediaPlayer opens is recorded, with a reported duration of 50 ms and
        // no preparation delay; the list is synchronized because playback may open its source off
        // the test thread.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            opened.add(source);
            return new ShadowMediaPlayer.MediaInfo(50, 0);
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_CRIA_REF);
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_CRIA_REF);
        ListView list = activity.screen.listLocked;
        activity.rows.getView(0, null, list).findViewById(R.id.idRBE_viewFundoCentralPC).performClick(); // a row tap selects it

        // The first microphone call starts recording and the second stops it; in between, the test
        // sleeps just over a second and overwrites the recorder's file, so row 0's RBE_MSG_VOZ
        // blob must equal these bytes.
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_MICROFONE_ORG);
        Thread.sleep(1100);
        byte[] voice = "what the microphone gave".getBytes();
        Files.write(new File(MainActivity.recordedVoicePlayer.getFilePath()).toPath(), voice);
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_MICROFONE_ORG);
        assertArrayEquals(voice, row(0).getBlob(row(0).getColumnIndex("RBE_MSG_VOZ")));

        activity.rows.getView(0, null, list).findViewById(R.id.idRBE_Icone_MSG_VOZ).performClick();
        // Tapping the voice icon plays the stored blob. This waits up to 100 × 20 ms for a source
        // to open, then finds the played file among the four temp paths 0 to 3 by matching the
        // opened data sources.
        for (int i = 0; i < 100 && opened.isEmpty(); i++)
            Thread.sleep(20);
        String played = IntStream.range(0, 4).mapToObj(MainActivity.recordedVoicePlayer::tempFilePath)
                .filter(path -> opened.contains(DataSource.toDataSource(path))).findFirst().get();
        assertArrayEquals(voice, Files.readAllBytes(new File(played).toPath()));
    }

    @Test
    public void nameEditorOffersEarlierNamesAndKeepsAnUntouchedRow() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RouteFix named = new RouteFix();
        named.kind = 0;
        named.mode = 0; // km 0
        named.note = "PONTE";
        // A record inserted straight into tripDb with the name PONTE gives the name list an
        // earlier name to offer.
        MainActivity.tripDb.insertRecord(named, -1);
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_CRIA_REF); // row 1, no name, selected
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_OBS_SIGLA);
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.idPopSelectSigla_Botao_Lista_Nome_Ref).performClick();
        assertTrue(Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).contains("PONTE"));
        // OK is pressed with no name picked, so the new row's RBE_NOME_REF must stay null rather
        // than become an empty string.
        popup.findViewById(R.id.idPopSelectSigla_Botao_OK).performClick();
        assertEquals(null, row(1).getString(row(1).getColumnIndex("RBE_NOME_REF")));
    }

    @Test
    public void trechoADefinirTakesNoSpeed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_CRIA_REF);
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_CAPTURA_PC); // type 4, selected
        activity.orgFunction(FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_MEDIA_DO_TRC);
        // The keypad and the editor are separate windows, so each id is clicked in whichever
        // window holds it: 4, 5, Enter, then the tulip OK. The row's speed must still be stored as
        // 0 despite the typed 45.
        for (int id : new int[] {R.id.idEditorNum_btn_Quatro, R.id.idEditorNum_btn_Cinco, R.id.idEditorNum_btn_Enter_Ok, R.id.idPopTulipa_Botao_OK})
            for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews())
                if (window.findViewById(id) != null)
                    window.findViewById(id).performClick();
        assertEquals(0, row(1).getInt(row(1).getColumnIndex("RBE_TRC_VEL_MEDIA_1_CASA")));
    }
}
