package br.com.talverel.display;

/** What the editor popup is doing: editing a number or waiting for a confirmation. */
public enum OperationType {
    CTE_OPERACAO_EDITOR_DE_NUMERO,
    CTE_OPERACAO_EDI_WAIT
}
