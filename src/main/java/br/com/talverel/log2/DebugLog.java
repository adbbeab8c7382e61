/*
 * Routes debug messages through static switches to a dated log file and to logcat. configure must
 * run first, because it sets the switches and creates the file logger that setFileLogEnabled and
 * every error-level write use directly. logControl is the entry point: unless logging is disabled,
 * it prefixes the class name with CONTROL_ and hands off to writeLog. writeLog always files errors
 * and files other levels by type code and the matching switch.
 */
package br.com.talverel.log2;

import android.util.Log;

/**
 * Sistema de logs utilizado para debug.
 * <p/>
 * O acesso à classe é diretamente estático (da classe) e não por parâmetro.
 *
 */
public class DebugLog {


    static private boolean fileEnabled        = false;  // habilitar log em arquivo ()
    static private boolean functionLogEnabled = false;  // habilitar log de funções em arquivo ()
    static private boolean uiLogEnabled       = false;  // habilitar log de userInterface em arquivo ()
    static private boolean consoleEnabled     = false;  // habilitar log por console (logcat) (adicional)
    static private boolean enabled            = true;   // quando falso desabilita o log padrão (erros ainda vão ao arquivo)


    /**
     * Set through configure; when true, logControl returns before anything is written, errors
     * included.
     */
    static private boolean disabled           = false;

    static private boolean muted              = false;

    static private TotemLogger fileLogger    = null;
    static private TotemLogger controlLogger = null;


    /**
     * Formats a line as [level](type)(name)>>> text. For example, level 3 with type code 2 and
     * name CONTROL_Foo gives [w](F)(CONTROL_Foo)>>> text. Level codes outside 0-4 and type codes
     * other than 1 or 2 map to x.
     */
    static private void writeLog (int level, boolean isStandard, String name, String consoleTag, int typeCode, String text) {

        String typeString;
        String levelString;

        switch (typeCode) {
            case 1:  typeString = "u"; break;
            case 2:  typeString = "F"; break;
            default: typeString = "x"; break;
        }

        switch (level) {
            case 0:  levelString = "v"; break;
            case 1:  levelString = "d"; break;
            case 2:  levelString = "i"; break;
            case 3:  levelString = "w"; break;
            case 4:  levelString = "e"; break;
            default: levelString = "x"; break;
        }

        boolean is_error = false;

        if (text == null)
            text = "string NULA";

        // Level 4 goes to the file even when isStandard is false or file logging is off; is_error
        // then keeps the standard path from writing it a second time.
        if (level == 4) {
            fileLogger.log("[" + levelString + "](" + typeString + ")(" + name + ")>>> " + text);
            is_error = true;       // para evitar repetir mensagens de erro
        }

        if (isStandard) {
            if (fileEnabled == true) {
                // Only type code 1 with uiLogEnabled, or type code 2 with functionLogEnabled,
                // reaches the file here; any other code is filed only as an error.
                if (((typeCode == 1) && (uiLogEnabled == true)) || ((typeCode == 2) && (functionLogEnabled == true))) {
                    if (is_error == false) {        // evitar repetição quando já logado erro anteriormente
                        fileLogger.log("[" + levelString + "](" + typeString + ")(" + name + ")>>> " + text);
                    }
                }
            }

            // Logcat ignores the type code and the file switches, and a level outside 0-4 prints
            // nothing.
            if (consoleEnabled == true) {

                switch (level) {
                    case 0:
                        Log.v(consoleTag, text);
                        break;
                    case 1:
                        Log.d(consoleTag, text);
                        break;
                    case 2:
                        Log.i(consoleTag, text);
                        break;
                    case 3:
                        Log.w(consoleTag, text);
                        break;
                    case 4:
                        Log.e(consoleTag, text);
                        break;
                    default:
                        break;
                } // logcat
            }

        }

    }

    /**
     * Writes a line to the file whichever way the switch goes, so fileLogger must already exist
     * from configure.
     */
    static public void setFileLogEnabled (boolean acao) {

        fileEnabled = acao;
        if (fileEnabled) {
            fileLogger.log("(system)>>> Log em arquivo habilitado");
        } else {
            fileLogger.log("(system)>>> Log em arquivo desligado");
        }

    }

    static public void logControl (boolean stdLog, int level, int type_code, String classe, String msg) {
        if (disabled)
            return;

        // stdLog is ANDed with enabled, so clearing either one limits the call to the
        // error-to-file path.
        writeLog(level, (enabled && stdLog), "CONTROL_" + classe, "CONTROL_" + classe, type_code, msg);
    }


    /**
     * The disabled parameter shadows the field, which is why the assignment names the class. Each
     * call builds a new logger on the file debug_ plus extName with a date suffix and replaces the
     * previous logger.
     */
    static public void configure (boolean disabled, boolean flog_enabled, boolean flog_enabled_function, boolean flog_enabled_ui, boolean console_enabled, String extName) {
        fileEnabled        = flog_enabled;
        functionLogEnabled = flog_enabled_function;
        uiLogEnabled       = flog_enabled_ui;
        consoleEnabled     = console_enabled;
        DebugLog.disabled  = disabled;
        fileLogger         = new TotemLogger("debug_" + extName, true);
    }


}
