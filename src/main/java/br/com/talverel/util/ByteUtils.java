/*
 * Bit helpers for building an int from four bytes and testing a single bit of a long.
 */
package br.com.talverel.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteUtils {

    /**
     * v0 is the least significant byte, so fromBytesLittleEndian(0, 0, 1, 2) returns 0x0102, which
     * is 258.
     */
    public static int fromBytesLittleEndian(byte v3, byte v2, byte v1, byte v0) {
        byte[] a = new byte[4];
        a[3] = v3; a[2]=v2; a[1]=v1; a[0]=v0;

        // como int.  Outro jeito é fazer a + bin + bin +...
        ByteBuffer bb = ByteBuffer.wrap(a);
        bb.order(ByteOrder.LITTLE_ENDIAN);

        return bb.getInt();
    }

    public static boolean isBitSet(long pValue, byte pBitPos) {
        // Positions 0 to 63 address the bits of pValue. A long shift uses only the low six bits of
        // pBitPos, so position 64 tests bit 0 again.
        if( ((1L<<pBitPos) & pValue) != 0 ) {
            return true; // On
        }
        else {
            return false;
        }
    }
}
