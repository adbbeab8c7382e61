/*
 * Runs the km log end to end on a live main activity: a one-line text road book is set in the
 * config, and opening its file group opens the km log. The first test adds a lap sample, reopens
 * the log in a new LogKmSession under the base file name, and exports it to CSV. The second runs
 * the countdown odometer and export functions and reads the Excel log. Both go through the static
 * MainActivity.M and the shared storage paths, so the group has to be opened before anything is
 * logged.
 */
package br.com.talverel.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.talverel.activityTelas.MainActivity;
import br.com.talverel.appTotemBase.popup.FunctionId;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.tools.FileNames;
import br.com.talverel.roadbook.FileGroup;
import br.com.talverel.storage.StoragePaths;
import br.com.talverel.widgets.ClickOrigin;

@RunWith(RobolectricTestRunner.class)
public class LogKmSessionTest {

    /**
     * Drops every message and error, for sessions that need a listener but whose output is not
     * checked.
     */
    private static final LogKmListener QUIET = new LogKmListener() {
        @Override public void onLog(String message) { }
        @Override public void onError(String errText) { }
    };

    /** Opening a road book opens its km log; a sample goes there, comes back on the next open and exports. */
    @Test
    public void writesReopensAndExportsTheKmLog() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File txt = new File(StoragePaths.totemDir, "prova.txt");
        Files.write(txt.toPath(), "1 V 0,000 1,500 60,0 08:00:00,00\n".getBytes());
        AppConfig.getCurrentConfig().setRoadBookFile(txt.getPath());
        // Opening the text file group with this road book set opens the km log that
        // addSampleWithMessage then writes to.
        MainActivity.M.openGroup(FileGroup.CTE_GRUPO_ARQ_TRECHOSx, true);
        OdometerRecord lap = new OdometerRecord(LogKmType.CTE_KM_LOG_LAP_NORMAL);
        lap.setKmValue(1234.5);
        activity.kmLog.addSampleWithMessage(lap, "");

        LogKmSession again = new LogKmSession(QUIET);
        // open returns the file's version, which the export field template needs.
        LogKmVersion version = again.open(FileNames.baseName);
        assertEquals(1, again.getLogKmEntries().size());
        assertEquals(1234.5, again.getLogKmEntries().get(0).getOdometer().getKmValue(), 0);

        File dir = new File(StoragePaths.historyLogsDir);
        File km = new File(dir, "km.csv");
        // Exports the km and tnav logs to two files each, with their templates. run is called
        // directly, so the export has finished when it returns.
        new LogExporter(again, km, new File(dir, "km2.csv"), KmLogEntry.fieldTemplate(false, version),
                new File(dir, "tnav.csv"), new File(dir, "tnav2.csv"), TnavLogEntry.fieldTemplate(false),
                new ProgressListener() {
                    @Override public void onMessage(String message) { }
                    @Override public void onDone() { }
                }).run();
        List<String> lines = Files.readAllLines(km.toPath());
        // A header and the one lap row; field 5 holds the entry type text.
        assertEquals(2, lines.size());
        assertEquals("LAP", lines.get(1).split(";")[5].trim());
    }

    /** An entry the app logs (the countdown odometer started) carries the time of day into the exported CSV. */
    @Test
    public void exportedEntryHoldsTheTimeOfDay() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File txt = new File(StoragePaths.totemDir, "hora.txt");
        Files.write(txt.toPath(), "1 V 0,000 1,500 60,0 08:00:00,00\n".getBytes());
        AppConfig.getCurrentConfig().setRoadBookFile(txt.getPath());
        MainActivity.M.openGroup(FileGroup.CTE_GRUPO_ARQ_TRECHOSx, true);
        // Starting the countdown odometer logs an entry, and the export function writes it out
        // without blocking this call, hence the wait below.
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_KM_REGRESSIVO, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO);
        activity.runFunction(FunctionId.CTE_FUNCAO_ID_EXPORTAR_LOG, ClickOrigin.CTE_ORIGEM_CLICK_VIDRO);

        File sheet = new File(StoragePaths.historyLogsDir, FileNames.kmSheetLog); // written after the Excel one
        // Polls up to 300 times at 10 ms, about 3 s; once the sheet file exists, the Excel file is
        // complete and can be read.
        for (int i = 0; i < 300 && !sheet.exists(); i++)
            Thread.sleep(10);
        String[] row = Files.readAllLines(new File(StoragePaths.historyLogsDir, FileNames.kmExcelLog).toPath()).get(1).split(";");
        // Field 0 must parse as a non-negative number and field 1 must read HH:MM:SS; each
        // assertion prints the field when it fails.
        assertTrue(row[0], Integer.parseInt(row[0].trim()) >= 0);          // Hora (cent)
        assertTrue(row[1], row[1].trim().matches("\\d\\d:\\d\\d:\\d\\d")); // Hora do Dia
    }
}
