/*
 * Maps each choice of distance at which blinking starts to a DistanceBand, with a caption and a
 * summary text for each choice. A choice is turned into an int with getIdx (its ordinal) and back
 * with fromIdx, which falls back to CTE_VALOR_SEGURANCA for unknown indices. getItems and
 * getItemsSummary build ordinal-indexed arrays, so entry i of either array is the same constant
 * that fromIdx(i) returns.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.calibration.DistanceBand;

/** Faixa de distância a partir da qual começa a piscar */
public enum EnumFaixaDistPiscarInicio {

    /**
     * The "never" choice maps to the band below an invalid distance, and it is also the fallback
     * for bad indices.
     */
    CTE_PISCA_NUNCA(
            "Nunca",
            "Nunca",
            DistanceBand.CTE_FAIXA_ABAIXO_DE_INVALIDA),

    CTE_PISCA_10m(
            "10m",
            "10m",
            DistanceBand.CTE_FAIXA_ABAIXO_DE_010m),

    CTE_PISCA_20m(
            "20m",
            "20m",
            DistanceBand.CTE_FAIXA_ABAIXO_DE_020m),

    CTE_PISCA_30m(
            "30m",
            "30m",
            DistanceBand.CTE_FAIXA_ABAIXO_DE_030m),

    CTE_PISCA_50m(
            "50m",
            "50m",
            DistanceBand.CTE_FAIXA_ABAIXO_DE_050m),

    CTE_PISCA_100m(
            "100m",
            "100m",
            DistanceBand.CTE_FAIXA_ABAIXO_DE_100m),

    CTE_PISCA_200m(
            "200m",
            "200m",
            DistanceBand.CTE_FAIXA_ABAIXO_DE_200m),

    CTE_PISCA_300m(
            "300m",
            "300m",
            DistanceBand.CTE_FAIXA_ABAIXO_DE_300m),


    CTE_PISCA_500m(
            "500m",
            "500m",
            DistanceBand.CTE_FAIXA_ABAIXO_DE_500m ),

    ;

    public static final String CTE_NOME = "EnumFaixaDistPiscarInicio";
    /**
     * fromIdx returns this constant when no ordinal matches, so an out-of-range index disables
     * blinking.
     */
    public static final EnumFaixaDistPiscarInicio CTE_VALOR_SEGURANCA = CTE_PISCA_NUNCA;

    private final String descricao;
    private final String summary;
    private final DistanceBand opFaixaDist;

    EnumFaixaDistPiscarInicio(
            String descricao,
            String summary,
            DistanceBand opFaixaDist) {

        this.descricao = descricao;
        this.summary   = summary;
        this.opFaixaDist    = opFaixaDist;
    }

    /**
     * The index is the declaration position, so inserting or reordering constants changes which
     * constant an earlier index maps to.
     */
    public int getIdx() {
        return this.ordinal();
    }

    /**
     * Linear scan over the nine constants comparing ordinals; for example, 4 gives CTE_PISCA_50m,
     * while -1 or 9 gives CTE_PISCA_NUNCA.
     */
    public static EnumFaixaDistPiscarInicio fromIdx( int idx ) {
        for( EnumFaixaDistPiscarInicio valor : EnumFaixaDistPiscarInicio.values() ) {
            if ( valor.ordinal() == idx ) {
                return valor;   }   }
        return CTE_VALOR_SEGURANCA;
    }

    public String   getItemDescricao() { return this.descricao; }
    public String   getItemSummary() { return this.summary; }
    public DistanceBand getOpFaixaDist() { return this.opFaixaDist ; }

    /**
     * Each caption is written at its own ordinal, so the array order follows declaration order and
     * its length equals the constant count.
     */
    public static CharSequence[] getItems() {
        String[] itens = new String[EnumFaixaDistPiscarInicio.values().length];
        for( EnumFaixaDistPiscarInicio valor : EnumFaixaDistPiscarInicio.values() )
            itens[valor.ordinal()] = valor.getItemDescricao();
        return itens;
    }
    /**
     * Same ordinal layout as getItems, but filled from summary; every constant here has the same
     * summary and caption text.
     */
    public static CharSequence[] getItemsSummary() {
        String[] itens = new String[EnumFaixaDistPiscarInicio.values().length];
        for( EnumFaixaDistPiscarInicio valor : EnumFaixaDistPiscarInicio.values() )
            itens[valor.ordinal()] = valor.getItemSummary();
        return itens;
    }

}
