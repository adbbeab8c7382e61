/*
 * Lists three proximity options as enum constants with no fields or methods.
 */
package br.com.talverel.appTotemBase.config;

public enum ProximityLevel {
    opProx_Nivel_0,
    opProx_Nivel_1,
    opProx_Grupo_Cabec;
}
