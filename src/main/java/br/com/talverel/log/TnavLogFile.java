/*
 * Appends TNav log entries to a binary file and reads them back one at a time. A new file gets a
 * 16-byte header. Each record is the 29-byte odometer block, a 4-byte TNav value, a 1-byte sign
 * and 4 padding bytes, 38 bytes in all. To read, call readHeader, which leaves the pointer at byte
 * 16, then call readRecord while the pointer of getFile is below its length.
 */
package br.com.talverel.log;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Random-access TNav log file: a fixed header followed by one record per entry.
 */
public class TnavLogFile
{
    private RandomAccessFile file = null;
    private final String mode = "rw";
    private byte headerVersion = 0;

    public TnavLogFile(String filename)
    {
        File f = new File(filename);
        boolean existeAntes = f.exists();

        try {
            file = new RandomAccessFile(f, mode);

            if (!existeAntes)
                initHeader();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writeHeader() {
        try {
            file.seek(0);
            file.writeByte(1);
            file.writeByte(0);
            file.writeByte(0);
            file.writeByte(0);
            file.writeInt(0);
            file.writeInt(0);
            file.writeInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initHeader() {
        writeHeader();
    }

    public void readHeader() {
        try {
            file.seek(0);
            headerVersion = file.readByte();
            file.readByte();
            file.readByte();
            file.readByte();
            file.readInt();
            file.readInt();
            file.readInt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void writeRecord(TnavLogEntry rec) {
        try {
            file.seek(file.length());
            rec.getHodom().writeRecord(file);
            file.writeInt(rec.getTnav().getValue());
            file.writeBoolean(rec.getTnav().isPositive());
            rec.writePadding(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RandomAccessFile getFile() {
        return file;
    }

    /**
     * Reads at the current pointer without seeking, so a writeRecord in between, which seeks to
     * the end, moves the read position. On failure the entry is reset and returned.
     */
    public TnavLogEntry readRecord() {
        TnavLogEntry rec = new TnavLogEntry();
        try {
            rec.getHodom().readRecord(file);
            rec.getTnav().setValue(file.readInt());
            rec.getTnav().setPositive(file.readBoolean());
            rec.skipPadding(file);
        } catch (Exception e) {
            e.printStackTrace();
            rec.reset();
        }

        return rec;
    }
}
