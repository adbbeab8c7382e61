/*
 * Computes the MD5 digest of a byte array through the standard MessageDigest, and returns null
 * after printing the stack trace when no MD5 provider exists.
 */
package br.com.talverel.roadbook;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util 
{
    public static byte[] digest( byte[] pInput )
    {
        byte[] digest = null;
        try
        {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            digest = algorithm.digest(pInput);
        }
        catch( NoSuchAlgorithmException e )
        {
            e.printStackTrace();
            digest = null;
        }
        return digest;
    }
}
