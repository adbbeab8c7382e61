/*
 * Converts between byte arrays and uppercase hexadecimal text, using two characters per byte.
 */
package br.com.talverel.util;

public class HexUtils {

    /**
     * Returns null for a null or empty array. Each byte yields its high nibble and then its low
     * nibble, so {0x0F, (byte)0xA0} gives "0FA0". Masking with 0xF0 before the unsigned shift
     * keeps negative bytes within the index range 0 to 15.
     */
    public static String toHex(byte[] b ) {
        String result = "erro";

        try {
            if (b != null && b.length > 0) {
                result = "";
                String[] chars = new String[] {
                        "0", "1", "2", "3", "4", "5", "6", "7", "8",
                        "9", "A", "B", "C", "D", "E", "F" };

                StringBuffer sb = new StringBuffer(b.length * 2);

                for (int i = 0; i < b.length; i++) {
                    // look up high nibble char
                    sb.append( chars[ (b[i] & 0xf0) >>> 4 ] ); // fast divide-by-16 & display

                    // look up low nibble char
                    sb.append( chars[( b[i] & 0x0f )] );      // fast modulo-16 & display
                }

                result = new String(sb);
            } else {
                result = null;
            }
        }
        catch (Exception ex) {
        }

        return result;
    }

    // Converter de Hexadecimal para Byte[]
    public static byte[] fromHex (String pStr) {
        byte [] result=null;
        try {
            // Reads characters in pairs, so an odd trailing character is ignored: "0FA" gives
            // {0x0F}. A non-hex pair or a null input makes the whole result null.
            result = new byte[pStr.length()/2];

            for (int i=0;i<result.length;i++)
            {
                int posIni = i*2;
                String umaStr = pStr.substring(posIni,posIni+1+1);
                // Integer.valueOf("A0", 16) is 160. The mask and cast store it as the byte -96.
                Integer intValue = Integer.valueOf(umaStr,16);
                result[i]=(byte)(intValue & 0xFF);
            }
        }
        catch (Exception ex) {
            result = null;
        }

        return result;
    }
}
