/*
 * Three constants naming where a km value comes from; no behaviour.
 */
package br.com.talverel.roadbook.model;

public enum KmValueSource
{
    CTE_KM_VALUE_FROM_ERRO_INDEFINIDO
    ,CTE_KM_VALUE_FROM_DELTA_INCREMENTO
    ,CTE_KM_VALUE_FROM_ABSOLUTO

}
