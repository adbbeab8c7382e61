/*
 * Offers two motorcycle layouts, simple and advanced, each with its own label and summary and
 * linked to the EnumCenarioPadrao it selects. The ordinal is the stored index: fromIdx turns it
 * back into a constant, and getItems lists the labels in the same order.
 */
package br.com.talverel.cteIniFile;

public enum EnumCenarioOpcoesMoto {
    CTE_CENARIO_MOTO_NOVATO                     ("Moto - Tela Simples"         , "Moto - Tela Simples"      , EnumCenarioPadrao.CTE_CENARIO_MOTO_5POL),
    CTE_CENARIO_MOTO_AVANCADO                   ("Moto - Avan\u00e7ado"        , "Moto - Avan\u00e7ado"     , EnumCenarioPadrao.CTE_CENARIO_MOTO_AVANCADO);

    public static final String CTE_NOME               = "EnumCenarioQtdeCmp";
    public static final EnumCenarioOpcoesMoto
            CTE_VALOR_SEGURANCA = CTE_CENARIO_MOTO_NOVATO;


    private final String descricao;
    private final String summary  ;

    /**
     * Scenario applied for this option. CTE_CENARIO_MOTO_NOVATO links to CTE_CENARIO_MOTO_5POL, so
     * constant names on the two sides need not match.
     */
    private final EnumCenarioPadrao opCenarioPadrao ;

    private EnumCenarioOpcoesMoto(String descricao, String summary, EnumCenarioPadrao opCenarioPadrao)
    { this.descricao = descricao ;
      this.summary   = summary   ;
      this.opCenarioPadrao = opCenarioPadrao;
    }

    public int      getIdx()              { return ordinal(); }
    public String   getItemDescricao()    { return this.descricao; }
    public String   getItemSummary()      { return this.summary  ; }
    public EnumCenarioPadrao getOpCenarioPadrao() { return opCenarioPadrao; }

    /**
     * Only 0 and 1 match a constant. Any other index, for example 2, returns
     * CTE_CENARIO_MOTO_NOVATO.
     */
    public static EnumCenarioOpcoesMoto fromIdx(int rbtNavAccess){
        for (EnumCenarioOpcoesMoto opcao : EnumCenarioOpcoesMoto.values()) {
            if( opcao.ordinal() == rbtNavAccess )
                return opcao;
        }
        return CTE_VALOR_SEGURANCA;
    }

    public static CharSequence[] getItems(){
        String[] descricoes= new String[ EnumCenarioOpcoesMoto.values().length ];
        for (EnumCenarioOpcoesMoto opcao : EnumCenarioOpcoesMoto.values()) {
            descricoes[ opcao.ordinal() ]= opcao.getItemDescricao();
        }
        return descricoes;
    }
}
