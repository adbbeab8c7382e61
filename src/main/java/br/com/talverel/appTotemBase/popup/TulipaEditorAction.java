/*
 * Three constants that choose which view the Tulipa editor opens in; they carry no data.
 */
package br.com.talverel.appTotemBase.popup;

public enum TulipaEditorAction {
    CTE_EDITOR_TULIPA_ABRE_EDICAO_TULIPA,
    CTE_EDITOR_TULIPA_ABRE_SELETOR_TULIPA,
    CTE_EDITOR_TULIPA_ABRE_DADOS
}
