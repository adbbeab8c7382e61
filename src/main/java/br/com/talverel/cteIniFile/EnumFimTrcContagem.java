/*
 * Lists the countdown sequences available at the end of a stretch, each with a caption and a
 * summary. Ordinals serve as indices through getIdx and fromIdx, and getItems and getItemsSummary
 * return ordinal-ordered text arrays for the four options.
 */
package br.com.talverel.cteIniFile;

public enum EnumFimTrcContagem {

    opFimTrcCont_15_10_5_4_3_2_1 (
            "15..10..5, 4, 3, 2, 1 seg",
            "15..10..5, 4, 3, 2, 1 seg"),

    opFimTrcCont_10_3_2_1              (
            "10..3, 2, 1 seg",
            "10..3, 2, 1 seg"),

    opFimTrcCont_5_4_3_2_1             (
            "5, 4, 3, 2, 1 seg",
            "5, 4, 3, 2, 1 seg" ),

    opFimTrcCont_3_2_1                  (
            "3, 2, 1 seg",
            "3, 2, 1 seg")

    ;

    public static final String CTE_NOME = "EnumFimTrcContagem";
    /**
     * The shortest sequence, 3, 2, 1, is what fromIdx returns for any index without a matching
     * ordinal.
     */
    public static final EnumFimTrcContagem CTE_VALOR_SEGURANCA = opFimTrcCont_3_2_1;

    private String descricao;
    private String summary;

    EnumFimTrcContagem( String descricao, String summary ){
        this.descricao = descricao;
        this.summary   = summary;
    }

    public int getIdx() {
        return this.ordinal();
    }
    /**
     * Returns the constant whose ordinal equals idx; for example, 1 gives opFimTrcCont_10_3_2_1,
     * and 4 or -1 falls back to opFimTrcCont_3_2_1.
     */
    public static EnumFimTrcContagem fromIdx( int idx ) {
        for( EnumFimTrcContagem valor : EnumFimTrcContagem.values() ) {
            if ( valor.ordinal() == idx ) {
                return valor;   }   }
        return CTE_VALOR_SEGURANCA;
    }

    public String getItemDescricao() { return descricao; }
    public String getItemSummary() { return summary; }

    /**
     * Position i of the result holds the caption of the constant with ordinal i, which matches
     * fromIdx(i).
     */
    public static CharSequence[] getItems() {
        String[] itens = new String[EnumFimTrcContagem.values().length];
        for( EnumFimTrcContagem valor : EnumFimTrcContagem.values() )
            itens[valor.ordinal()] = valor.getItemDescricao();
        return itens;
    }
    public static CharSequence[] getItemsSummary() {
        String[] itens = new String[EnumFimTrcContagem.values().length];
        for( EnumFimTrcContagem valor : EnumFimTrcContagem.values() )
            itens[valor.ordinal()] = valor.getItemSummary();
        return itens;
    }
}
