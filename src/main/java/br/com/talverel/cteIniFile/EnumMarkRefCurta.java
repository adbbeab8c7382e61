/*
 * Lists how short references are marked: no mark, tulip border, tulip border plus background, or
 * an external border. Each choice carries a long label, a short summary, and a flag telling
 * whether a background is painted. getIdx and fromInt convert to and from the ordinal, and
 * getItems lists the labels in that same order, so the declaration order sets the integer meaning.
 */
package br.com.talverel.cteIniFile;

/*
 * --- Marcação de referência curta  ----------------------------------------------------------------
 */
public enum EnumMarkRefCurta {

    /**
     * The summary differs from the label only in the capital M.
     */
    CTE_MARCAR_OFF_NONE("Não marcar", "Não Marcar", false),

    CTE_MARCAR_BORDA_TULIPA("Borda da Tulipa", "Borda da Tulipa", false),
    /**
     * This is the only constant whose flag is true.
     */
    CTE_MARCAR_BORDA_TULIPA_E_FUNDO ("Borda e Fundo Tulipa", "Borda e Fundo Tulipa", true),

    CTE_MARCAR_BORDA_REF_EXTERNA ("Borda externa nas referências", "Borda externa", false);

    public static final String CTE_NOME = "EnumMarcarRefCurta";
    /**
     * Returned by fromInt for any index outside 0..3, so bad input leads to a painted background.
     */
    public static final EnumMarkRefCurta CTE_VALOR_SEGURANCA = CTE_MARCAR_BORDA_TULIPA_E_FUNDO;

    // --- Internas ---------------------------------------------------------------------------------
    private final String description;                          // Descrição resumida "maior" possível
    private final String summary;
    private final boolean bTemFundo;

    // --- Métodos ---------------------------------------------------------------------------------
    EnumMarkRefCurta(String label, String summary, boolean bTem) {

        this.description = label;
        this.summary = summary;
        this.bTemFundo=bTem;
    }

    /**
     * Linear scan that matches ordinals. For example, fromInt(3) gives the external border choice.
     */
    public static EnumMarkRefCurta fromInt(int idx) {
        for (EnumMarkRefCurta op : values()) {
            if (op.ordinal() == idx) {
                return op;
            }
        }
        return CTE_VALOR_SEGURANCA;
    }

    public static CharSequence[] getItems() {

        // Label i comes from ordinal i, so a list position can be passed back to fromInt.
        CharSequence [] menuItems = new String[EnumMarkRefCurta.values().length];

        for (EnumMarkRefCurta op : EnumMarkRefCurta.values()) {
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
     * Lets callers ask whether to fill the background without comparing against specific
     * constants.
     */
    public boolean isbTemFundo() {
        return bTemFundo;
    }
}
