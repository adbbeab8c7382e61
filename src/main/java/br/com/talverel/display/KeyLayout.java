package br.com.talverel.display;

/**
 * Keyboard pair of the numeric editor: layout A and layout B (B may be none). The ordinal is the
 * saved index.
 */
public enum KeyLayout {
    CTE_TEC_A_NUMGDE_B_NULL(LayoutType.CTE_LAYOUT_EDITOR_TECLADO_NUMERICO_GRANDE, null),
    CTE_TEC_A_NUMGDE_B_SIMPLESREDUZIDO(LayoutType.CTE_LAYOUT_EDITOR_TECLADO_NUMERICO_GRANDE,
            LayoutType.CTE_LAYOUT_EDITOR_SIMPLIFICADO_REDUZIDO),
    CTE_TEC_A_SIMPLESREDUZIDO_B_NUMGDE(LayoutType.CTE_LAYOUT_EDITOR_SIMPLIFICADO_REDUZIDO,
            LayoutType.CTE_LAYOUT_EDITOR_TECLADO_NUMERICO_GRANDE);

    private final LayoutType layoutA;
    private final LayoutType layoutB;

    KeyLayout(LayoutType a, LayoutType b) {
        layoutA = a;
        layoutB = b;
    }

    /** Layout A for the first mode (true), B for the other; B may be null. */
    public LayoutType resolve(boolean first) {
        return first ? layoutA : layoutB;
    }

    public static final KeyLayout CTE_VALOR_SEGURANCA = CTE_TEC_A_SIMPLESREDUZIDO_B_NUMGDE;

    public static KeyLayout fromIdx(int idx) {
        for (KeyLayout k : values())
            if (k.ordinal() == idx)
                return k;
        return CTE_VALOR_SEGURANCA;
    }

    public int getIdx() {
        return ordinal();
    }
}
