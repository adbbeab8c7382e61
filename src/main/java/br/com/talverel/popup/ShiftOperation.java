/*
 * Enum of four operation constants, with no fields or behavior.
 */
package br.com.talverel.popup;

public enum ShiftOperation
{
	opIniAdian,
    opFimAdian,
    opIniAtras,
    opFimAtras;
}
