/*
 * Lists the roadbook sizes from 100% down to 50%. Each size carries a scale factor, a long and a
 * short label, and the ordinal of the next size. Following iIdxProximo through fromInt steps 100,
 * 90, 80, 70, 60, 50 and then wraps back to 100. Indices are ordinals, so the constant order and
 * the iIdxProximo values must change together.
 */
package br.com.talverel.cteIniFile;

public enum EnumMarkRBSize {

    /**
     * Every description except this one starts with a space, while none of the summaries do.
     */
    CTE_RB_SIZE_100 (1.00f, "(100%) Extra grande", "(100%) Extra grande", 1),
    CTE_RB_SIZE_90 ( 0.90f,  " (90%) Grande", "(90%) Grande", 2),
    CTE_RB_SIZE_80 (0.80f, " (80%) Médio", "(80%) Médio", 3),
    CTE_RB_SIZE_70 (0.70f, " (70%) Pequeno", "(70%) Pequeno", 4),
    CTE_RB_SIZE_60 (0.60f, " (60%) Ultra pequeno", "(60%) Ultra pequeno", 5),
    /**
     * Points to ordinal 0, which closes the cycle back at 100%.
     */
    CTE_RB_SIZE_50 (0.50f, " (50%) Menor tamanho", "(50%) Menor tamanho", 0);

    public static final String CTE_NOME = "EnumMarkRBSize";
    /**
     * Result of fromInt for any index outside 0..5.
     */
    public static final EnumMarkRBSize CTE_VALOR_SEGURANCA = CTE_RB_SIZE_100;

    // --- Internas ---------------------------------------------------------------------------------
    private final float fPorcRB;
    private final String description;                          // Descrição resumida "maior" possível
    private final String summary;
    /**
     * Holds an ordinal, not a percentage. For example, CTE_RB_SIZE_70 stores 4, and fromInt(4)
     * gives CTE_RB_SIZE_60.
     */
    private final int iIdxProximo;


    // --- Métodos ---------------------------------------------------------------------------------
    EnumMarkRBSize(float valor, String label, String summary, int iProximo) {

        this.description = label;
        this.summary = summary;
        this.iIdxProximo=iProximo;
        this.fPorcRB =valor;
    }

    /**
     * Matches idx against ordinals, so it also accepts the values returned by getiIdxProximo.
     */
    public static EnumMarkRBSize fromInt(int idx) {
        for (EnumMarkRBSize op : values()) {
            if (op.ordinal() == idx) {
                return op;
            }
        }
        return CTE_VALOR_SEGURANCA;
    }

    public static CharSequence[] getItems() {

        // Slot i receives the label of ordinal i, so the list order matches getIdx and fromInt.
        CharSequence []menuItems = new String[EnumMarkRBSize.values().length];

        for (EnumMarkRBSize op : EnumMarkRBSize.values()) {
            menuItems[op.ordinal()]=op.getItemDescricao();
        }
        return menuItems;
    }

    public int getIdx() {
        return ordinal();
    }

    public String getItemDescricao() {
        return description;
    }                       // Descrição restumida "maior" possível

    public String getItemSummary() {
        return summary;
    }            // Descrição menor possível

    /**
     * Fraction of full size, from 0.50 to 1.00. For example, 0.80 for the medium size.
     */
    public float getfPorcRB() {
        return fPorcRB;
    }

    public int getiIdxProximo() {
        return iIdxProximo;
    }
}
