/*
 * String helpers for null-aware comparison, padding, fixed-length byte encoding and hex
 * conversion. Conversions to and from bytes use the platform default charset, and the hex helpers
 * delegate to HexUtils.
 */
package br.com.talverel.util;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;

public class StringUtils {

    public static boolean isNullOrEmpty (String pStr) {
        return (TextUtils.isEmpty(pStr));
    }

    /**
     * Returns false if either argument is null, so two nulls do not count as equal. Only two
     * non-null strings can compare equal.
     */
    public static boolean equalsIgnoreCase (String pStr1, String pStr2) {
        boolean result=false;
        if ((pStr1==null) || (pStr2==null)) {
            result=false;
        }
        else {
            result = (pStr1.compareToIgnoreCase(pStr2) == 0);
        }
        return result;
    }

    public static String repeatChar(char pCharValue, int pQuant) {
        // Zero gives an empty string, and a negative pQuant throws NegativeArraySizeException.
        char my[]=new char[pQuant]; Arrays.fill(my,pCharValue); String s = String.valueOf(my);
        return s;
    }

    public static int indexOfIgnoreCase (String pWhere, String PLookFor) {
        // Lower-cases with the English locale so that the result does not depend on the device
        // locale. Neither argument may be null.
        String l1=pWhere.toLowerCase(Locale.ENGLISH);
        String l2=PLookFor.toLowerCase(Locale.ENGLISH);
        return l1.indexOf(l2);
    }

    /**
     * The result is always exactly pLen bytes: the encoded string is either cut off or followed by
     * zeros. For example, "AB" with pLen 4 gives {0x41, 0x42, 0, 0}.
     */
    public static byte[] toFixedBytes (String pStr, int pLen) {
        byte [] result=new byte[pLen];

        for (int i=0; i<result.length;i++) {
            result[i]=0;
        }
        for (int i=0; i<Math.min(pStr.getBytes().length, pLen);i++) {
            result[i]=pStr.getBytes()[i];
        }
        return result;
    }

    public static String toHex (String pStr) {
        // toHex("AB") gives "4142". An empty string gives null from HexUtils.
        byte [] b = toFixedBytes(pStr, pStr.length());
        return HexUtils.toHex(b);
    }

    public static String padRight(String pStr, int pLen) {
        // Passes false, so spaces are placed before pStr: padRight("ab", 4) gives "  ab".
        return pad(pStr,pLen,false);
    }

    /**
     * When pReverso is true, spaces are appended; when false, they are prepended. A string already
     * at least pLen long is returned unchanged, so pad("ab", 4, false) gives "  ab".
     */
    public static String pad (String pStr, int pLen, boolean pReverso) {
        int quantComplementar = 0;
        String br=pStr;

        quantComplementar = pLen - br.length();
        if (quantComplementar > 0) {
            String complemento = StringUtils.repeatChar(' ', quantComplementar);
            if (pReverso) {
                br = br + complemento;
            } else {
                br = complemento + br;
            }
        }

        return br;
    }



    public static String fromHex (String pStr) {
        String result="";
        byte []retorno=null;
        // HexUtils returns null for unparsable hex, which leaves the result as "". The "Falha"
        // placeholder is returned only if the String constructor throws.
        retorno = HexUtils.fromHex(pStr);
        result="";
        if (retorno!=null) {
            result="Falha";
            try {
                result=new String(retorno);
            }
            catch (Exception ex) {}
        }

        return result;
    }
}
