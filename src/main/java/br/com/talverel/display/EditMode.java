package br.com.talverel.display;

/** Which extra keys the numeric editor shows: back and/or plus-minus. */
public enum EditMode {
    CTE_EDIT_SIMPLES,
    CTE_EDIT_SIMPLES_COM_INCDEC,
    CTE_EDIT_COM_TEC_VOLTAR,
    CTE_EDIT_COM_TEC_VOLTAR_COM_INCDEC
}
