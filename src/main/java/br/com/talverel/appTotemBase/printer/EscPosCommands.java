/*
 * Builds raw ESC/POS control sequences as byte arrays, creating a fresh array on each call, for
 * callers such as PrinterSequences to send to a printer. Nothing here talks to a device or keeps
 * state.
 */
package br.com.talverel.appTotemBase.printer;

import java.io.ByteArrayOutputStream;

public class EscPosCommands {
    public static byte[] initPrinter() {  // ESC @
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1B); out.write(0x40);
        return out.toByteArray();
    }

    public static byte[] setLineSpacing(int spacing) {  // ESC 3 n
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ByteArrayOutputStream.write keeps only the low 8 bits, so spacing 300 goes out as 44;
        // only values from 0 to 255 reach the printer unchanged.
        out.write(0x1B); out.write(0x33); out.write(spacing);
        return out.toByteArray();
    }

    public static byte[] setEmphasis(Boolean on) {  // ESC E 1 / 0
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Passing null here throws NullPointerException when the Boolean is unboxed.
        out.write(0x1B); out.write(0x45); out.write(on ? 1 : 0);
        return out.toByteArray();
    }

    public static byte[] doubleStrike() {  // ESC 0x0E
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1B); out.write(0x0E);
        return out.toByteArray();
    }

    public static byte[] resetPrintMode() {  // ESC 0x14
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1B); out.write(0x14);
        return out.toByteArray();
    }
}
