/*
 * Lists the ways an AutoDL mark can be drawn on a tulip. Each choice carries a long label and a
 * short summary, which are the same text here. getIdx turns a choice into its ordinal, fromIdx
 * turns that integer back into a choice, and getItems builds the label list in the same order.
 * Because the integer is the declaration position, reordering or inserting constants changes which
 * choice an integer maps to.
 */
package br.com.talverel.cteIniFile;

/*
 * --- Marcação de AutoDL  --------------------------------------------------------------------------
 */
public enum EnumMarkAutoDL {

    CTE_TIPOMRKNTDL_NAOMARCAR ("Não marcar", "Não marcar"),
    CTE_TIPOMRKNTDL_MARCAR_FUNDOTULIPA ("Colorir fundo da tulipa", "Colorir fundo da tulipa"),
    CTE_TIPOMRKNTDL_MARCADAGUA_TULIPA_INTEIRA ("Letra no centro da tulipa", "Letra no centro da tulipa"),
    CTE_TIPOMRKNTDL_MARCADAGUA_TULIPA_CANTO_ESQUERDO ("Letra no canto esquerdo da tulipa", "Letra no canto esquerdo da tulipa"),
    CTE_TIPOMRKNTDL_MARCADAGUA_TULIPA_CANTO_DIREITO ("Letra no canto direito da tulipa", "Letra no canto direito da tulipa");

    public static final String CTE_NOME = "EnumMarkAutoDL";
    /**
     * Fallback that fromIdx returns for any index outside 0..4. For example, -1 or 5 both give the
     * centered-letter choice.
     */
    public static final EnumMarkAutoDL CTE_VALOR_SEGURANCA = CTE_TIPOMRKNTDL_MARCADAGUA_TULIPA_INTEIRA;

    // --- Internas ---------------------------------------------------------------------------------
    private final String description;                          // Descrição resumida "maior" possível
    private final String summary;

    // --- Métodos ---------------------------------------------------------------------------------
    EnumMarkAutoDL(String label, String summary) {

        this.description = label;
        this.summary = summary;
    }


    /**
     * Linear scan that compares each constant's ordinal with idx, so fromIdx(1) returns
     * CTE_TIPOMRKNTDL_MARCAR_FUNDOTULIPA.
     */
    public static EnumMarkAutoDL fromIdx(int idx) {
        for (EnumMarkAutoDL op : values()) {
            if (op.ordinal() == idx) {
                return op;
            }
        }
        return CTE_VALOR_SEGURANCA;
    }

    public static CharSequence[] getItems() {

        // The array has one slot per constant, and slot i holds the label of ordinal i. A position
        // chosen in this list can therefore go straight to fromIdx.
        CharSequence []menuItems = new String[EnumMarkAutoDL.values().length];

        for (EnumMarkAutoDL op : EnumMarkAutoDL.values()) {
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
}
