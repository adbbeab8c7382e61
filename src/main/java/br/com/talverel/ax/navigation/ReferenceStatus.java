/*
 * Where a reference index lies relative to the current one, as getRefStatus returns.
 */
package br.com.talverel.ax.navigation;

public enum ReferenceStatus {
    CTE_REF_POSICAO_INVALIDA, CTE_REF_DA_VEZ, CTE_REF_DA_FUTURA, CTE_REF_DA_PASSADA;
}
