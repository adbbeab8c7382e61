/*
 * Declares four direction constants: toward top, bottom, left and right.
 */
package br.com.talverel.VwTotLib;

public enum Direction {
    TO_TOP, TO_BOTTOM, TO_LEFT, TO_RIGHT;
}
