/*
 * Four touch kinds, with CTE_TOQUE_INDEFINIDO as DEFAULT.
 */
package br.com.talverel.roadbook.model;

public enum TouchType
{
    CTE_TOQUE_INDEFINIDO,

    CTE_TOQUE_SECO,

    CTE_PRIMEIRA_REPETENCIA,

    CTE_DEMAIS_REPETENCIAS;

    public static final TouchType DEFAULT =   CTE_TOQUE_INDEFINIDO;

    /**
     * Scans the values for a matching ordinal; an out-of-range ordinal such as 4 or -1 yields
     * DEFAULT.
     */
    public static TouchType fromOrdinal(int ordinal)
    {
        for (TouchType each : TouchType.values()) {
            if (each.ordinal() == ordinal) {
                return each;
            }
        }
        return DEFAULT;
    }
}
