package br.com.talverel.display;

/**
 * Keyboard pair of the numeric editor: layout A and layout B (B may be none). The ordinal is the
 * saved index.
 */
public enum KeyLayout {
    CTE_TEC_A_NUMGDE_B_NULL,
    CTE_TEC_A_NUMGDE_B_SIMPLESREDUZIDO,
    CTE_TEC_A_SIMPLESREDUZIDO_B_NUMGDE;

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
