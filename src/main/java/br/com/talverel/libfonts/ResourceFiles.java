/*
 * Copies an app raw resource into a named file under the app's external files directory,
 * optionally XOR-ing each byte with a one-byte key, and returns that file. setup must be called
 * first to supply the Context and the key. Before that, copyRawToFile returns null and
 * deleteDemoFile does nothing. FontLoader deletes each produced file after reading it.
 */
package br.com.talverel.libfonts;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ResourceFiles
{
    /**
     * Both fields keep their defaults until setup runs, and each later setup call replaces them
     * for all copies that follow.
     */
    private static Context context = null;
    private static byte xorKey = 0;

    // Copies a raw resource to the external files dir, XOR-decoding it when a key is set
    public static File copyRawToFile(int resourceId, String fileName)
    {
        if (context == null)
            return null;

        File outFile = new File(context.getExternalFilesDir(null), fileName);
        InputStream inputStream = null;
        OutputStream out = null;
        try
        {
            inputStream = context.getResources().openRawResource(resourceId);
            out = new FileOutputStream(outFile);
            byte[] buf = new byte[inputStream.available()];
            inputStream.read(buf);
            if (xorKey != 0)
            {
                for (int i = 0; i < buf.length; i++)
                    buf[i] = (byte) (buf[i] ^ xorKey);
            }
            out.write(buf);
            inputStream.close();
            out.close();
        }
        catch (IOException e)
        {
            closeQuietly(inputStream);
            closeQuietly(out);
            if (out != null)
                outFile.delete();
            outFile = null;
        }
        return outFile;
    }

    public static void deleteDemoFile()
    {
        if (context != null)
        {
            File f = new File(context.getExternalFilesDir(null), "DemoFile.jpg");
            if (f != null)
                f.delete();
        }
    }

    private static void closeQuietly(Closeable c)
    {
        if (c == null)
            return;
        try
        {
            c.close();
        }
        catch (IOException ignored)
        {
        }
    }

    public static void setup(Context context, byte xorKey)
    {
        ResourceFiles.context = context;
        ResourceFiles.xorKey = xorKey;
    }

}
