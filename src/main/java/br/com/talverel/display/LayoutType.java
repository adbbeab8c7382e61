package br.com.talverel.display;

/**
 * Layouts of the numeric editor: the keypads (EDITOR) and the wait/confirm panels (EDI_WAIT), by
 * how many texts and keys they show and by screen width.
 */
public enum LayoutType {
    CTE_LAYOUT_EDITOR_SIMPLIFICADO_REDUZIDO(false),
    CTE_LAYOUT_EDITOR_TECLADO_NUMERICO_REDUZIDO(false),
    CTE_LAYOUT_EDITOR_TECLADO_NUMERICO_GRANDE(false),
    CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_QUATRO_TECLAS_BOTAO_MAIS_MENOS_ALTO_EVITAR(true),
    CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_QUATRO_TECLAS_WIDE_HORIZONTAL(true),
    CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_QUATRO_TECLAS_TODAS_EMBAIXO(true),
    CTE_LAYOUT_EDI_WAIT_HUM_TEXTO_QUATRO_TECLAS_ESTREITO(true),
    CTE_LAYOUT_EDI_WAIT_HUM_TEXTO_QUATRO_TECLAS_WIDEx(true),
    CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_DUAS_TECLAS_ESTREITO(true),
    CTE_LAYOUT_EDI_WAIT_DOIS_TEXTOS_DUAS_TECLAS_WIDE(true),
    CTE_LAYOUT_EDI_WAIT_HUM_TEXTO_DUAS_TECLAS_ESC_OK_ESTREITO_E_WIDE(true),
    CTE_LAYOUT_EDI_WAIT_TRES_TEXTOS_QUATRO_TECLAS_ESTREITO(true),
    CTE_LAYOUT_EDI_WAIT_TRES_TEXTOS_DUAS_TECLAS_ESC_OK_WIDE(true),
    CTE_LAYOUT_EDI_WAIT_TRES_TEXTOS_DUAS_TECLAS_ESC_OK_ESTREITO(true);

    /** True for the wait/confirm panels, the layouts a wait editor can show. */
    private final boolean waitLayout;

    LayoutType(boolean waitLayout) {
        this.waitLayout = waitLayout;
    }

    public boolean isValid() {
        return waitLayout;
    }
}
