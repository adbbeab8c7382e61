/*
 * Reads and writes whole files as byte arrays, closing the file stream on every path. writeBytes
 * replaces the file's content and turns any failure into a RuntimeException. readBytes collects
 * the whole file in memory and returns null on failure.
 */
package br.com.talverel.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileUtils {

    /**
     * Overwrites pFile. fos is set to null after a successful close, so finally closes it only
     * when the write failed.
     */
    public static void writeBytes(File pFile, byte [] pBuffer) {
        FileOutputStream  fos = null;

        try {
            fos = new FileOutputStream(pFile);
            fos.write(pBuffer);
            fos.close();
            fos = null;
        }
        catch (Exception ex ) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
        finally {
            if (fos != null) {
                try {
                    fos.close();
                }
                catch (Exception e) {
                }
            }
        }

    }

    /**
     * Returns null instead of throwing when the file is missing or unreadable, so callers must
     * check the result. An empty file gives an empty array.
     */
    public static byte[] readBytes(File pFile) {
        byte[] result = null;
        InputStream in = null;
        ByteArrayOutputStream outByte=null;

        try {
            //convert pFile into array of bytes
            in = new BufferedInputStream(new FileInputStream(pFile));
            outByte = new ByteArrayOutputStream();

            int              bytesRead;
            byte[]           aData = new byte[1024];

            // Reads in 1024-byte chunks until read returns -1, appending only the number of bytes
            // actually read each time.
            while((bytesRead = in.read(aData)) != -1) {
                outByte.write(aData, 0, bytesRead);
            }

            result= outByte.toByteArray();
            in.close();
            in = null;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (in != null) {
                try {
                    in.close();
                }
                catch (Exception e) {
                }
            }
        }

        return result;
    }
}
