/*
 * Lists the two clock operations as enum constants with no fields or methods.
 */
package br.com.talverel.appTotemBase.config;

public enum ClockOperation {
    OP_RELOGIO_SINCRONIZAR,
    OP_RELOGIO_CALIBRAR;
}
