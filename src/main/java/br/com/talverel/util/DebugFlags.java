package br.com.talverel.util;

public class DebugFlags {
    // Flag para habilitar funções de depuração ou escolher entre interfaces testes.
    private static boolean _enabled=false;

    public static void setEnabled (boolean pEnabled) {
        _enabled=pEnabled;
    }

}
