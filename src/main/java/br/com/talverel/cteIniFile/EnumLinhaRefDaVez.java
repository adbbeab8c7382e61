/*
 * Chooses which of three list lines shows the current reference, and so how many past references
 * stay visible above it. Each option has a caption, a summary and a zero-based line index.
 * Ordinals serve as indices through getIdx and fromIdx, with a line-2 fallback, and the caption
 * and summary arrays are ordinal-ordered.
 */
package br.com.talverel.cteIniFile;

public enum EnumLinhaRefDaVez {

    CTE_REF_DA_VEZ_LINHA_1_TOPO (
            "Linha 1 (Topo)",
            "Linha 1 (Topo)",
            0),
    CTE_REF_DA_VEZ_LINHA_2      (
            "Linha 2\n(mantém 1 ref passada)",
            "Linha 2 (mantém 1 ref passada)",
            1),
    CTE_REF_DA_VEZ_LINHA_3      (
            "Linha 3\n(mantém 2 refs passadas)",
            "Linha 3 (mantém 2 refs passadas)",
            2)
    ;

    public static final String CTE_NOME = "EnumLinhaRefDaVez";
    public static final EnumLinhaRefDaVez CTE_VALOR_SEGURANCA = CTE_REF_DA_VEZ_LINHA_2;

    private String descricao;
    private String summary;

    // dentro destas linhas: 0=primeira, 1=segunda, 2=terceira linha
    private int indexLinhaRefAtual;     // a linha onde aparece a ref da vez

    /**
     * The line index is stored separately from the ordinal; in the three constants here the two
     * values happen to be equal.
     */
    EnumLinhaRefDaVez( String descricao, String summary, int indexRefAtual ){
        this.descricao = descricao;
        this.summary   = summary;
        this.indexLinhaRefAtual = indexRefAtual;
    }

    public int getIdx() {
        return this.ordinal();
    }
    /**
     * Ordinal scan; for example, 0 gives the top line, and 3 gives the CTE_REF_DA_VEZ_LINHA_2
     * fallback.
     */
    public static EnumLinhaRefDaVez fromIdx( int idx ) {
        for( EnumLinhaRefDaVez valor : EnumLinhaRefDaVez.values() ) {
            if ( valor.ordinal() == idx ) {
                return valor;   }   }
        return CTE_VALOR_SEGURANCA;
    }

    public String getItemDescricao() {
        return descricao; }
    public String getItemSummary() {
        return summary; }

    public static CharSequence[] getItems() {
        String[] itens = new String[EnumLinhaRefDaVez.values().length];
        for( EnumLinhaRefDaVez valor : EnumLinhaRefDaVez.values() )
            itens[valor.ordinal()] = valor.getItemDescricao();
        return itens;
    }
    /**
     * Uses the summaries, which put on one line the text that the captions split with a line
     * break.
     */
    public static CharSequence[] getItemsSummary() {
        String[] itens = new String[EnumLinhaRefDaVez.values().length];
        for( EnumLinhaRefDaVez valor : EnumLinhaRefDaVez.values() )
            itens[valor.ordinal()] = valor.getItemSummary();
        return itens;
    }

    /**
     * Returns the stored zero-based line index (0, 1 or 2) rather than the ordinal.
     */
    public int getiIndexLinhaRefAtual() { return this.indexLinhaRefAtual; }
}
