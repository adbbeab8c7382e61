/*
 * Copies byte arrays, either whole or up to a given length, and returns null when the source is
 * null.
 */
package br.com.talverel.util;

public class ArrayUtils {

    public static byte [] copyOf(byte[] pSource)
    {
        byte [] result=null;

        if (pSource==null) {
            result=null;
        }
        else {
            result=new byte[pSource.length];
            for (int i=0; i<pSource.length; i++) {
                result[i] = pSource[i];
            }
        }
        return result;
    }

    public static byte [] copyOfPrefix(byte[] pSource, final int pLength)
    {
        byte [] result=null;

        if (pSource==null) {
            result=null;
        }
        else {
            // The copy length is clamped to the source length: pLength 10 on a 4-byte array copies
            // 4 bytes. A negative pLength makes the array size negative and throws
            // NegativeArraySizeException.
            result=new byte[Math.min(pLength,pSource.length)];
            for (int i=0; i<result.length; i++) {
                result[i] = pSource[i];
            }
        }
        return result;
    }
}
