/*
 * Appends km log entries to a binary file and reads them all back. The file starts with a 16-byte
 * header: a version byte of 1, three zero bytes and three zero ints. That header is written only
 * when the constructor creates the file. Each record is the 29-byte nav block, then fields chosen
 * by the constructor's format, then 8 padding bytes: 47 bytes for version 01 and 55 for version
 * 02, which adds a distance double. Reads rely on the pointer left by the previous read, while
 * writes always seek to the end.
 */
package br.com.talverel.log;

import br.com.talverel.widgets.ClickOrigin;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

/**
 * Random-access km log file: a fixed header followed by one record per entry.
 */
public class KmLogFile
{
    private RandomAccessFile file = null;
    private final String mode = "rw";
    private byte headerVersion = 0;
    /**
     * Fixed at construction, it picks the record layout for both reading and writing, so a file
     * must be read with the version it was written in.
     */
    private final LogKmVersion format;

    /**
     * Opening in "rw" mode creates a missing file, and the 16-byte header is written only for a
     * file that did not exist before. If opening fails, the exception is printed and file stays
     * null.
     */
    public KmLogFile(String filename, LogKmVersion version)
    {
        this.format = version;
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

    private void readHeader() {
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

    /**
     * Reads at the current file pointer, so it must follow readHeader or a previous readRecord. On
     * any exception the partly filled entry is reset and still returned.
     */
    private KmLogEntry readRecord() {
        KmLogEntry rec = new KmLogEntry();
        try {
            rec.getOdometer().getCalibration().getNav().readRecord(file);
            // Version 02 reads one more double than version 01, the gauge distance; any other
            // version reads only the nav block and the padding.
            switch (format) {
                case CTE_LOGKM_VERSAO_01_FALTA_CORRECAO_EXT_LKM:
                    byte originClick = file.readByte();
                    rec.getOdometer().getCalibration().setOrigin(ClickOrigin.fromValue(originClick));

                    byte type = file.readByte();
                    rec.getOdometer().setOrigem(LogKmType.fromId(type));
                    rec.getOdometer().setKmValue(file.readDouble());

                    break;

                case CTE_LOGKM_VERSAO_02_EXT_LK2:
                    originClick = file.readByte();
                    rec.getOdometer().getCalibration().setOrigin(ClickOrigin.fromValue(originClick));

                    type = file.readByte();
                    rec.getOdometer().setOrigem(LogKmType.fromId(type));
                    rec.getOdometer().setKmValue(file.readDouble());
                    rec.getOdometer().getGauge().getKmState().setDistance(file.readDouble());
                    break;
            }

            rec.skipPadding(file);
        } catch (Exception e) {
            e.printStackTrace();
            rec.reset();
        }

        return rec;
    }

    public void writeRecord(KmLogEntry rec) {
        try {
            // Seeking to the end makes each write an append, whatever position a read left.
            file.seek(file.length());
            rec.getOdometer().getCalibration().getNav().writeRecord(file);
            switch (format) {
                case CTE_LOGKM_VERSAO_01_FALTA_CORRECAO_EXT_LKM:
                    file.writeByte(rec.getOdometer().getCalibration().getOrigin().getValue());
                    file.writeByte(rec.getOdometer().getOrigem().getId());
                    file.writeDouble(rec.getOdometer().getKmValue());
                    break;

                case CTE_LOGKM_VERSAO_02_EXT_LK2:
                    file.writeByte(rec.getOdometer().getCalibration().getOrigin().getValue());
                    file.writeByte(rec.getOdometer().getOrigem().getId());
                    file.writeDouble(rec.getOdometer().getKmValue());
                    file.writeDouble(rec.getOdometer().getGauge().getKmState().getDistance());

                    break;
            }

            rec.writePadding(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the list first, and fails when the constructor could not open the file. After
     * readHeader the pointer is at byte 16, and records are read until it reaches the length taken
     * before the loop. A failed read is still added, as a reset entry.
     */
    public void readAll(List<KmLogEntry> out) throws java.io.IOException {
        out.clear();
        if (file == null)
            throw new java.io.IOException("Log file is not open");
        readHeader();

        long len = file.length();
        long pos = file.getFilePointer();

        while (pos < len) {
            KmLogEntry rec = readRecord();
            out.add(rec);
            pos = file.getFilePointer();
        }
    }
}
