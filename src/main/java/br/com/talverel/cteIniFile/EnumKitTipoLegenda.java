/*
 * Links each legend placement choice for a kit (none, top or bottom, with a border or plain) to a
 * LegendStyle, and holds a caption and a summary for each. fromInt maps an ordinal back to its
 * constant with a top-plain fallback, getItems gives the captions in ordinal order, and
 * getOpLegendaEstilo hands the matching LegendStyle to the caller.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.legend.LegendStyle;

public enum EnumKitTipoLegenda {
    /**
     * The no-legend choice maps to LegendStyle.CTE_LEGENDA_SEM_LEGENDA even though its constant
     * name carries no suffix.
     */
    CTE_KIT_LEGENDA(
            "Sem Legenda",
            "Sem Legenda",
            LegendStyle.CTE_LEGENDA_SEM_LEGENDA),


    CTE_KIT_LEGENDA_EM_CIMA_COM_BORDA      (
            "Em cima com borda",
            "Em cima com borda",
            LegendStyle.CTE_LEGENDA_EMCIMA_COM_BORDA),

    /**
     * The "simples" choices map to the EXCLUSIVA styles, and the bordered ones map to the
     * COM_BORDA styles.
     */
    CTE_KIT_LEGENDA_EM_CIMA_SIMPLES         (
            "Em cima simples",
            "Em cima simples",
            LegendStyle.CTE_LEGENDA_EMCIMA_EXCLUSIVA),

    CTE_KIT_LEGENDA_EM_BAIXO_COM_BORDA    (
            "Em baixo com borda",
            "Em baixo com borda",
            LegendStyle.CTE_LEGENDA_EMBAIXO_COM_BORDA),

    CTE_KIT_LEGENDA_EM_BAIXO_SIMPLES        (
            "Em baixo simples",
            "Em baixo simples",
            LegendStyle.CTE_LEGENDA_EMBAIXO_EXCLUSIVA),
    ;

    public static final String CTE_NOME = "EnumKitTipoLegenda";
    /**
     * The fallback for unmatched indices is the plain top legend, not the no-legend choice.
     */
    public static final EnumKitTipoLegenda CTE_VALOR_SEGURANCA = CTE_KIT_LEGENDA_EM_CIMA_SIMPLES;

    private String descricao;
    private String summary;
    private LegendStyle opLegendaEstilo;

    EnumKitTipoLegenda( String d, String s, LegendStyle optipoLeg ) {
        descricao = d;
        summary   = s;
        this.opLegendaEstilo = optipoLeg;
    }

    /**
     * Linear ordinal match; for example, 3 gives bottom with border, and 5 or -1 gives
     * CTE_KIT_LEGENDA_EM_CIMA_SIMPLES.
     */
    public static EnumKitTipoLegenda fromInt( int i ) {
        for( EnumKitTipoLegenda valor : EnumKitTipoLegenda.values() ) {
            if ( valor.ordinal() == i ) {
                return valor;   }   }
        return CTE_VALOR_SEGURANCA;
    }

    /**
     * Entry i is the caption of the constant with ordinal i, matching fromInt(i).
     */
    public static CharSequence[] getItems() {
        String[] itens = new String[EnumKitTipoLegenda.values().length];
        for( EnumKitTipoLegenda valor : EnumKitTipoLegenda.values() )
            itens[valor.ordinal()] = valor.getItemDescricao();
        return itens;
    }

    public int getIdx() { return this.ordinal(); }

    public String  getItemDescricao() { return descricao; }
    public String getItemSummary() { return summary; }


    public LegendStyle getOpLegendaEstilo() { return this.opLegendaEstilo; }
}
