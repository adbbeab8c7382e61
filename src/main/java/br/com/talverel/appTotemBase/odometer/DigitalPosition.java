/*
 * Three plain constants with no fields or behaviour attached.
 */
package br.com.talverel.appTotemBase.odometer;

public enum DigitalPosition
{
    CTE_POS_DIG_NONE,
    CTE_POS_DIG_CALC_AFER,
    CTE_POS_DIG_CALC_AFER_COM_AVISO_ERRO
}
