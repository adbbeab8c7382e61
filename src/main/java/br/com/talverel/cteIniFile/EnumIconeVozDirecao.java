/*
 * Chooses where a voice-direction icon is drawn: not shown, or in the bottom-right or bottom-left
 * corner of the tulip. Each option has a caption and a summary, and ordinal indices link getIdx,
 * fromIdx and the ordinal-ordered arrays from getItems and getItemsSummary.
 */
package br.com.talverel.cteIniFile;

public enum EnumIconeVozDirecao {

    CTE_ICO_VOZ_DIRECAO_NAOMOSTRAR      (
            "Não mostrar",
            "Não mostrar"),
    /**
     * The caption has a line break for two-line display, while the summary gives the same
     * placement on one line.
     */
    CTE_ICO_VOZ_DIRECAO_CANTODIREITOINFERIOR    (
            "Dentro da Tulipa\nCanto Direito Inferior",
            "Canto Direito Inferior da Tulipa"),
    CTE_ICO_VOZ_DIRECAO_CANTOESQUERDOINFERIOR (
            "Dentro da Tulipa\nCanto Esquerdo Inferior",
            "Canto Esquerdo Inferior da Tulipa")


    ;

    public static final String CTE_NOME = "EnumIconeVoz";
    /**
     * The fallback is the bottom-right corner, not the "don't show" option, so an unknown index
     * still shows the icon.
     */
    public static final EnumIconeVozDirecao CTE_VALOR_SEGURANCA = CTE_ICO_VOZ_DIRECAO_CANTODIREITOINFERIOR;

    private final String descricao;
    private final String summary;

    EnumIconeVozDirecao(
            String  descricao,
            String summary) {

        this.descricao = descricao;
        this.summary = summary;
    }

    public int getIdx() { return this.ordinal(); }

    /**
     * Scans the three constants by ordinal; for example, 2 gives the bottom-left corner, and 3
     * gives the bottom-right fallback.
     */
    public static EnumIconeVozDirecao fromIdx( int idx ) {
        for( EnumIconeVozDirecao valor : EnumIconeVozDirecao.values() ) {
            if ( valor.ordinal() == idx ) {
                return valor;   }   }
        return CTE_VALOR_SEGURANCA;
    }

    public String  getItemDescricao() { return this.descricao; }
    public String  getItemSummary() { return this.summary; }

    public static CharSequence[] getItems() {
        String[] itens = new String[EnumIconeVozDirecao.values().length];
        for( EnumIconeVozDirecao valor : EnumIconeVozDirecao.values() )
            itens[valor.ordinal()] = valor.getItemDescricao();
        return itens;
    }
    /**
     * Builds the array from the single-line summaries, indexed by ordinal like getItems.
     */
    public static CharSequence[] getItemsSummary() {
        String[] itens = new String[EnumIconeVozDirecao.values().length];
        for( EnumIconeVozDirecao valor : EnumIconeVozDirecao.values() )
            itens[valor.ordinal()] = valor.getItemSummary();
        return itens;
    }


}
