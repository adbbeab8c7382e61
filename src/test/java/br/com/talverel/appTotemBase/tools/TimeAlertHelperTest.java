/*
 * Writes a two-line trecho file into the app folder, opens it as the trecho group and checks which
 * of the loaded points TimeAlertHelper.isValidStatus accepts.
 */
package br.com.talverel.appTotemBase.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.roadbook.FileGroup;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class TimeAlertHelperTest {

    /** Time alerts count only trechos that run on time: a neutral trecho (N) or none gives none. */
    @Test
    public void neutralTrechosGiveNoTimeAlert() throws Exception {
        // The activity is set up before StoragePaths.totemDir is written to and MainActivity.M is
        // used.
        Robolectric.buildActivity(MainActivity.class).setup();
        File txt = new File(StoragePaths.totemDir, "alerta.txt");
        // The first line is of type V and the second of type N, the neutral kind; the test relies
        // on no other field.
        Files.write(txt.toPath(), ("1 V 0,000 1,500 60,0 08:00:00,00\n"
                + "2 N 1,500 1,500 00:00:00 08:01:30,00\n").getBytes());
        AppConfig.getCurrentConfig().setRoadBookFile(txt.getPath());
        MainActivity.M.openGroup(FileGroup.CTE_GRUPO_ARQ_TRECHOSx, true);

        // Point 0 comes from the V line and point 1 from the N line.
        assertTrue(TimeAlertHelper.isValidStatus(RoadbookApi.getPoint(0)));
        assertFalse(TimeAlertHelper.isValidStatus(RoadbookApi.getPoint(1)));
        assertFalse(TimeAlertHelper.isValidStatus(null));
    }
}
