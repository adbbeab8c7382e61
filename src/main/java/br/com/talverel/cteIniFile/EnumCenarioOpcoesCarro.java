/*
 * Offers two car setups, the navigator's device or a pilot-facing display, each with a label and a
 * summary. The ordinal is the stored index: fromIdx turns it back into a constant, and getItems
 * lists the labels in that same order.
 */
package br.com.talverel.cteIniFile;

public enum EnumCenarioOpcoesCarro {

    CTE_CENARIO_CARRO_LADO_NAVEGADOR ("Eqto do Navegador (co-piloto)"              , "Eqto do Navegador (co-piloto)"),
    CTE_CENARIO_CARRO_LADO_PILOTO    ("Droid Piloto (visor para Piloto)"           , "Droid Piloto (visor para Piloto)");

    public static final String CTE_NOME               = "EnumCenarioOpcoesCarro";
    public static final EnumCenarioOpcoesCarro
    CTE_VALOR_SEGURANCA = CTE_CENARIO_CARRO_LADO_NAVEGADOR;

    private final String descricao;
    private final String summary;

    private EnumCenarioOpcoesCarro(String descricao, String summary)
    { this.descricao = descricao;
      this.summary   = summary;
    }

    public int      getIdx()           { return ordinal(); }
    public String   getItemDescricao() { return this.descricao; }
    public String   getItemSummary()   { return this.summary  ; }

    /**
     * Only 0 and 1 match a constant. Any other value, for example 2, returns
     * CTE_CENARIO_CARRO_LADO_NAVEGADOR.
     */
    public static EnumCenarioOpcoesCarro fromIdx(int rbtNavAccess){
        for (EnumCenarioOpcoesCarro opcao : EnumCenarioOpcoesCarro.values()) {
            if( opcao.ordinal() == rbtNavAccess )
                return opcao;
        }
        return CTE_VALOR_SEGURANCA;
    }

    public static CharSequence[] getItems(){
        String[] descricoes= new String[ EnumCenarioOpcoesCarro.values().length ];
        for (EnumCenarioOpcoesCarro opcao : EnumCenarioOpcoesCarro.values()) {
            descricoes[ opcao.ordinal() ]= opcao.getItemDescricao();
        }
        return descricoes;
    }

}
