/*
 * Splits an int into its four bytes and reads a byte back as an unsigned value.
 */
package br.com.talverel.util;

// Conversões entre int e bytes
public class IntBytes {

    /**
     * Undoes sign extension, so (byte)-1 becomes 255.
     */
    public static int toUnsigned(byte pB0) { return (int)((int)pB0 & 0xFF); }
    /**
     * byte0 is the least significant byte; byte1(0x12345678) is 0x56.
     */
    public static byte byte0(int pInt) { return (byte)(pInt>>0);  }
    public static byte byte1(int pInt) { return (byte)(pInt>>8);  }
    public static byte byte2(int pInt) { return (byte)(pInt>>16);  }
    public static byte byte3(int pInt) { return (byte)(pInt>>24);  }
}
