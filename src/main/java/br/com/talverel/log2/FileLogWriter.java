/*
 * Appends timestamped lines to a text file under Totem/Debug on external storage. The constructor
 * picks the file name, creates the folder and file when they are absent, and opens an appending
 * writer. writeLine and writeException then each add one entry and flush it. Both are
 * synchronized, so entries from different threads don't interleave.
 */
package br.com.talverel.log2;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FileLogWriter {
    private BufferedWriter myWriter;

    public FileLogWriter (String alogName, boolean usarData) {

        File logDir = null;
        File logFile = null;

        logDir = new File (Environment.getExternalStorageDirectory() + "/Totem/Debug/");
        String dataLocal;
        // With usarData, the name gets a _yyyy_MM_dd suffix taken from the date at construction,
        // so a name of debug_x becomes debug_x_yyyy_MM_dd.txt.
        if (usarData) {
            SimpleDateFormat simpleDateFormat;
            Calendar calendar;
            simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.US);
            calendar = Calendar.getInstance();
            dataLocal = "_" + simpleDateFormat.format(calendar.getTime());
        } else {
            dataLocal = "";
        }

        logFile = new File(logDir + "/" + alogName + dataLocal + ".txt");
        try {
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
            if (!logFile.exists()) {
                logFile.createNewFile();
            }

            myWriter = new BufferedWriter(new FileWriter(logFile, true));

        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    public synchronized void writeException (Exception e) {

        String content;

        content = e.toString ().concat("\n");

        for (StackTraceElement el: e.getStackTrace()) {
            // Each frame becomes class, method and line number on its own line, and the whole
            // trace is then written as one timestamped entry.
            content += el.getClassName ().concat(" " + el.getMethodName ()).concat(" " + el.getLineNumber ()).concat("\n");
        }

        writeLine (content);

    }


    public synchronized void writeLine (String atext) {

        SimpleDateFormat simpleDateFormat;
        Calendar calendar;
        String dateString;

        simpleDateFormat = new SimpleDateFormat("[dd/MM/yyyy HH:mm:ss.SSS] ", Locale.US);
        calendar = Calendar.getInstance();
        dateString = simpleDateFormat.format(calendar.getTime());

        try {
            if (myWriter != null) {
                String content = dateString + atext + "\n";
                myWriter.write(content);
                // Flushing after each entry keeps it on disk even if the process ends without
                // closing the writer.
                myWriter.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



    }




}
