package br.com.talverel.display;

/** A key or touch area of the numeric editor. */
public enum KeyAction {
    CTE_ZERO, CTE_HUM, CTE_DOIS, CTE_TRES, CTE_QUATRO, CTE_CINCO, CTE_SEIS, CTE_SETE, CTE_OITO, CTE_NOVE,
    CTE_PONTO_DECIMAL,
    CTE_BACKSPACE,
    CTE_BOTAO_MAIS,
    CTE_BOTAO_MENOS,
    CTE_VOLTAR,
    CTE_ENTER,
    CTE_ESCx,
    CTE_ESC_FORCADO_EXTERNO,
    CTE_CLICK_TEXT_MAIN,
    CTE_CLICK_TEXT_SEGUNDO,
    CTE_CLICK_TEXT_TERCEIRO
}
