/*
 * Two-constant mode enum, carrying no data or behaviour of its own.
 */
package br.com.talverel.roadbook.model;

public enum SnsMode
{
    CTE_SNS_NAO_ATIVO_DUMMY_NADA
    ,CTE_SNS_NAO_ATIVO_CALCULA_PROPORCIONAL
}
