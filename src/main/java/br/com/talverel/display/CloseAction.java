package br.com.talverel.display;

/** Where the escape that closed the editor came from. */
public enum CloseAction {
    CTE_ESC_FROM_DROID_BACK_BUTTON,
    CTE_ESC_FROM_FORCADO_EXTERNO,
    CTE_ESC_FROM_TECLA_ESC_VIDRO
}
