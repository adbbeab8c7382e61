package br.com.talverel.roadbook;

/**
 * Coarser class of a file; FileModel maps each model to one of these.
 */
public enum FileGroup 
{
    CTE_GRUPO_ARQ_NONE,
    CTE_GRUPO_ARQ_DUMMY_UM_TRC,
    CTE_GRUPO_ARQ_TRECHOSx,
    CTE_GRUPO_ARQ_ROADBOOK
}
