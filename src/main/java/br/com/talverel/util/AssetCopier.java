/*
 * Copies files bundled in an Android app's assets into folders on the device file system.
 * copyAssets copies every entry listed under one asset folder and replaces existing files.
 * copyMatchingAssets copies root-level assets whose names contain a substring, ignoring case. Both
 * read until end of stream, and both swallow I/O errors so that a failing file is skipped and the
 * remaining files are still copied.
 */
package br.com.talverel.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopier {

    /**
     * Any error is dropped silently, including a failure to list the source folder. Callers
     * therefore cannot tell whether anything was copied.
     */
    public static void copyAssets(Context ctx, String pOrigem, String pDestino) {
        try {
            copyAssetFolder(ctx,pOrigem,pDestino);
        }
        catch (Exception e) {
        }
    }

    // COPIA O CONTEÚDO DE UM STREAM PARA OUTRO
    private static void copyStream(InputStream input, OutputStream output)  throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        // read returns -1 at end of stream. The byte count it returns is written, not the buffer
        // length, because the last read may fill only part of the buffer.
        while((read = input.read(buffer)) != -1){
            output.write(buffer, 0, read);
        }
    }

    // GRAVA EM ARQUIVO FÍSICO
    private static void writeStream(String fileName, InputStream is) throws IOException {
        final int IO_BUFFER_SIZE = 2 * 1024;
        byte buffer[]=null;
        buffer = new byte[IO_BUFFER_SIZE];
        OutputStream myOutput = null;
        // The input stream is closed in finally even when writing fails, so the stream passed in
        // must not be reused afterwards. On success the output is flushed and closed through the
        // buffered wrapper, and it is closed again in finally on every path.
        try {
            myOutput = new FileOutputStream(fileName);
            BufferedOutputStream baf = new BufferedOutputStream(myOutput, buffer.length);
            int current = 0;
            while ((current = is.read(buffer, 0, buffer.length)) != -1) {
                baf.write(buffer, 0, current);
            }
            baf.flush();
            baf.close();
        } finally {
            try {
                is.close();
            } finally {
                if (myOutput != null) {
                    myOutput.close();
                }
            }
        }
    }

    // COPIA ARQUIVOS LOCALIZADOS CONTENDO A STRING PRETENDIDA
    public static void copyMatchingAssets(Context ctx, String pStrMatch, String pDestino) {
        InputStream in = null;
        OutputStream out = null;
        AssetManager assetManager = ctx.getAssets();
        String[] files = null;

        try {
            // Lists only the assets root (""), so files inside asset subfolders are never matched.
            // If listing fails, nothing is copied.
            files = assetManager.list("");
        } catch (IOException e) {
            return;
        }
        for(String filename : files) {
            try {
                // Case-insensitive substring test. With pStrMatch "cfg", an asset named
                // "Default.CFG.bin" is copied to pDestino/Default.CFG.bin.
                if (filename.toLowerCase().indexOf(pStrMatch.toLowerCase())>-1) {
                    in = assetManager.open(filename);
                    out = new FileOutputStream(pDestino + "/" + filename);
                    copyStream(in, out);
                    // Each stream is set to null after it closes so the finally block skips it. On
                    // failure, finally closes whatever is still open and the loop moves on to the
                    // next name.
                    in.close();
                    in = null;
                    out.flush();
                    out.close();
                    out = null;
                }
            } catch(IOException e) {
            } finally {
                if (in != null) {
                    try { in.close(); } catch (IOException e) { }
                    in = null;
                }
                if (out != null) {
                    try { out.close(); } catch (IOException e) { }
                    out = null;
                }
            }
        }
    }

    /**
     * Copies every entry under pSourceFolder flat into pDestinoFolder under the same name. The
     * destination folder must already exist. An entry that fails to open or write is skipped by
     * the catch and the loop continues.
     */
    private static void copyAssetFolder(Context ctx, String pSourceFolder, String pDestinoFolder) throws IOException {
        AssetManager assetManager = ctx.getAssets();
        InputStream in = null;

        // If the folder cannot be listed, the IOException propagates up to copyAssets.
        String[] files = assetManager.list(pSourceFolder);
        for(String filename : files) {
            try {
                in = assetManager.open(pSourceFolder+"/"+filename);
                File outFile = new File(pDestinoFolder + "/" + filename);

                // Any existing file is deleted first so the copy replaces it.
                if (outFile.exists()) {
                    outFile.delete();
                }

                writeStream(pDestinoFolder + "/" + filename, in);
            } catch(Exception e) {
            }
        }
    }

}
