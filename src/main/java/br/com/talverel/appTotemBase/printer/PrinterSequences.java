/*
 * Prints a string over a Bluetooth link in one of two styles: it sends a fixed series of ESC/POS
 * commands, then the text, each through its own BlueCommands call. Both sequences start with the
 * initialize command so that modes left by earlier prints do not carry over. The style commands
 * must go before the text because printer modes affect only the data sent after them.
 */
package br.com.talverel.appTotemBase.printer;

import br.com.talverel.bluetooth2.BlueCommands;
import br.com.talverel.bluetooth2.BlueController;

public class PrinterSequences {
    public static void printStandard(BlueController bt, String text) {
        BlueCommands.sendBytes(bt, EscPosCommands.initPrinter());  // ESC @
        BlueCommands.sendBytes(bt, EscPosCommands.resetPrintMode());  // ESC 0x14
        BlueCommands.sendBytes(bt, EscPosCommands.setEmphasis(false));  // ESC E 0
        BlueCommands.sendBytes(bt, EscPosCommands.setLineSpacing(20));  // ESC 3 20
        BlueCommands.sendString(bt, text);  // texto normal
    }

    public static void printEmphasis(BlueController bt, String text) {
        BlueCommands.sendBytes(bt, EscPosCommands.initPrinter());        // ESC @ → reset
        BlueCommands.sendBytes(bt, EscPosCommands.doubleStrike());      // ESC 0x0E
        BlueCommands.sendBytes(bt, EscPosCommands.setEmphasis(true));   // ESC E 1 → negrito
        BlueCommands.sendBytes(bt, EscPosCommands.setLineSpacing(30));  // ESC 3 30 → espaçamento maior

        BlueCommands.sendString(bt, text);                              // imprime texto
    }

}
