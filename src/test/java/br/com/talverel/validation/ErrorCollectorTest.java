package br.com.talverel.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.library.RoadBookRowAdapter;
import br.com.talverel.library.RoadbookDatabase;
import br.com.talverel.library.RouteFix;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class ErrorCollectorTest {

    /** The organizer's road book opens at start in the main list; where its odometer goes back, the line is reported. */
    @Test
    public void reportsTheLinesWhereTheOdometerGoesBack() {
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir));
        Robolectric.buildActivity(MainActivity.class).setup();
        RoadbookDatabase db = new RoadbookDatabase(RuntimeEnvironment.getApplication())
                .open(AppConfig.getCurrentConfig().getProvaText());
        for (int km : new int[] {0, 1000, 800, 1200}) {
            RouteFix row = new RouteFix();
            row.kind = 1;
            row.mode = km;
            db.insertRecord(row, -1);
        }
        db.close();
        AppConfig.getCurrentConfig().setMostraErrosConferencia(true);
        AppConfig.saveConfig("test");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList(2), activity.roadBookErrors.errorLines);
        assertEquals(4, ((RoadBookRowAdapter) activity.screen.listLocked.getAdapter()).getCount()); // the rows in the main list
        String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dlgfndcor_mText_Aviso)).getText().toString();
        assertTrue(shown, shown.contains("Erros encontrados (1)") && shown.contains("Lin=3"));
        FileUtils.deleteRecursively(new File(StoragePaths.totemDir)); // the errors setting stays out of later tests
    }
}
