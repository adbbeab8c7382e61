/*
 * Lists the field arrangements for a kit layout: one, two or four fields, with four fields either
 * as 2x2 or as 4x1. fromInt turns an ordinal back into a constant and falls back to the 4x1
 * layout, and getItems lists the captions in ordinal order.
 */
package br.com.talverel.cteIniFile;

public enum EnumKitLayout {

    CTE_KIT_LAYOUT_1_CAMPO (
            "Um campo",
            "Um campo"),
    CTE_KIT_LAYOUT_2_CAMPO (
            "Dois campos",
            "Dois Campos"),
    CTE_KIT_LAYOUT_4_CAMPO_DUASLINHAS(
            "Quatro Campos (2x2)",
            "Quatro Campos (2x2)"),
    CTE_KIT_LAYOUT_4_CAMPO_QUATROLINHAS(
            "Quatro Campos (4x1)",
            "Quatro Campos (4x1)")
    ;

    public static final String CTE_NOME = "EnumKitLayout";
    /**
     * The 4x1 four-field layout is returned by fromInt when no ordinal matches.
     */
    public static final EnumKitLayout CTE_VALOR_SEGURANCA = CTE_KIT_LAYOUT_4_CAMPO_QUATROLINHAS;

    private String descricao;
    private String summary;
    EnumKitLayout( String d, String s ) {
        descricao = d;
        summary   = s;
    }

    /**
     * Compares each ordinal with i; for example, 2 gives the 2x2 layout, and any value outside 0
     * to 3 gives CTE_KIT_LAYOUT_4_CAMPO_QUATROLINHAS.
     */
    public static EnumKitLayout fromInt( int i ) {
        for( EnumKitLayout valor : EnumKitLayout.values() ) {
            if ( valor.ordinal() == i ) {
                return valor;   }   }
        return CTE_VALOR_SEGURANCA;
    }

    /**
     * Fills the array by ordinal, so entry i is the caption of fromInt(i).
     */
    public static CharSequence[] getItems() {
        String[] itens = new String[EnumKitLayout.values().length];
        for( EnumKitLayout valor : EnumKitLayout.values() )
            itens[valor.ordinal()] = valor.getItemDescricao();
        return itens;
    }

    public String getItemDescricao() { return descricao; }
    public String getItemSummary() { return summary; }

    public int getIdx() { return this.ordinal(); }

}
