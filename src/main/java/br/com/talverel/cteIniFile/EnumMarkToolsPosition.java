/*
 * Lists where the drawing tools panel can sit: top, right, bottom or left. Each position carries a
 * long and a short label and the ordinal of the next position. Following iIdxProximo through
 * fromInt goes top, right, bottom, left and back to top. getIdx, fromInt and getItems all use
 * ordinals, so the declaration order and the iIdxProximo values must stay consistent.
 */
package br.com.talverel.cteIniFile;

/*
 * --- Ferramentas de desenho ---
 */
public enum EnumMarkToolsPosition {

    CTE_TOOLS_EM_CIMA ("Ferramentas em CIMA", "Ferramentas em CIMA", 1),
    CTE_TOOLS_EM_DIREITA ( "Ferramentas à DIREITA", "Ferramentas à DIREITA", 2),
    CTE_TOOLS_EM_BAIXO  ( "Ferramentas em BAIXO", "Ferramentas em BAIXO", 3),
    /**
     * Points to ordinal 0 to wrap the cycle around to the top.
     */
    CTE_TOOLS_EM_ESQUERDA ("Ferramentas à ESQUERDA", "Ferramentas à ESQUERDA", 0);

    public static final String CTE_NOME = "EnumMarkToolsPosition";
    /**
     * Returned by fromInt for indices outside 0..3.
     */
    public static final EnumMarkToolsPosition CTE_VALOR_SEGURANCA = CTE_TOOLS_EM_BAIXO;

    // --- Internas ---------------------------------------------------------------------------------
    private final String description;                          // Descrição resumida "maior" possível
    private final String summary;
    private final int iIdxProximo;

    // --- Métodos ---------------------------------------------------------------------------------
    EnumMarkToolsPosition(String label, String summary, int iProximo) {

        this.description = label;
        this.summary = summary;
        this.iIdxProximo=iProximo;
    }

    /**
     * Compares idx with each ordinal. For example, CTE_TOOLS_EM_CIMA.getiIdxProximo() is 1, and
     * fromInt(1) gives the right side.
     */
    public static EnumMarkToolsPosition fromInt(int idx) {
        for (EnumMarkToolsPosition op : values()) {
            if (op.ordinal() == idx) {
                return op;
            }
        }
        return CTE_VALOR_SEGURANCA;
    }

    public static CharSequence[] getItems() {

        // Slot i holds the label of ordinal i.
        CharSequence []menuItems = new String[EnumMarkToolsPosition.values().length];

        for (EnumMarkToolsPosition op : EnumMarkToolsPosition.values()) {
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
     * Holds the ordinal of the next position, not a screen coordinate.
     */
    public int getiIdxProximo() {
        return iIdxProximo;
    }
}
