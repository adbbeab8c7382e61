package br.com.talverel.display;

/**
 * What the numeric editor's keys do: nothing special, or step a km value by 1 m or by 10 m.
 */
public enum FunctionType {
    CTE_FUNC_NONE,
    CTE_FUNC_EDICAOKM_1_METRO,
    CTE_FUNC_EDICAOKM_10_METRO
}
