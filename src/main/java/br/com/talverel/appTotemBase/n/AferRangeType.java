/*
 * Enumerates two range kinds: one named for a double factor and one for an integer W.
 */
package br.com.talverel.appTotemBase.n;

public enum AferRangeType {
        CTE_AFER_RANGE_FATOR_DOUBLE,
        CTE_AFER_RANGE_W_INTEGER
}
