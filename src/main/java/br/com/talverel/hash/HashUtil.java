/*
 * Computes the MD5 of a file or stream and renders digest bytes as lowercase hex; errors come back
 * as null or empty results rather than exceptions.
 */
package br.com.talverel.hash;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.MessageDigest;

public class HashUtil
{

    private static char[] hexDigits = "0123456789abcdef".toCharArray();

    //retorna o hash do arquivo
    public static String hashFile(String filename)
    {
        String toReturn = null;
        try
        {
            FileInputStream fis;
            try
            {
                // A missing file returns null at once. A read error inside digest yields null,
                // which toHex turns into an empty string; any other exception leaves null.
                fis = new FileInputStream(filename);
            } catch (FileNotFoundException e)
            {
                return toReturn;
            }
            try
            {
                byte[] digest = digest(fis);
                toReturn = toHex(digest);
            } finally
            {
                // Closes the stream even when hashing throws.
                fis.close();
            }
        } catch (Exception e)
        {
        }
        return toReturn;
    }

    //retorna o valor hash no formato hexadecimal
    public static String toHex(byte[] byteData)
    {
        if (byteData == null || byteData.length == 0)
        {
            return "";
        }
        // 32 characters fit an MD5 digest of 16 bytes exactly.
        StringBuilder sb = new StringBuilder(32);
        for (byte b : byteData)
        {
            // High nibble first; & 0x0f drops the sign bits that >> copies from negative bytes, so
            // byte 0xAB (-85) gives 'a' then 'b'.
            sb.append(hexDigits[(b >> 4) & 0x0f]);
            sb.append(hexDigits[b & 0x0f]);
        }
        return sb.toString();
    }

    //retorna MD5 para o fluxo de entrada especificado
    public static byte[] digest(InputStream is)
    {
        byte[] toReturn = null;
        try
        {
            byte[] buf = new byte[4096];
            int count;
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Reads 4096-byte chunks until end of stream; the stream is left open for the caller,
            // and hashFile closes it.
            while ((count = is.read(buf)) != -1)
            {
                md.update(buf, 0, count);
            }
            toReturn = md.digest();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return toReturn;
    }
}
