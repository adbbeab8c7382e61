/*
 * Two configuration levels, with ordinals 0 and 1 matching their name suffixes.
 */
package br.com.talverel.appTotemBase.n;


public enum ConfigLevel {

    opCfgNivel_0,
    opCfgNivel_1

}
