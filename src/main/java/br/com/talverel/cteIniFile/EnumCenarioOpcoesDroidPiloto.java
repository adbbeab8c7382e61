/*
 * Lists the pilot-display layouts. Each constant carries its own label and summary plus the
 * EnumCenarioPadrao it selects, so unlike the navigator list its text does not come from the
 * linked scenario. The ordinal is the stored index: fromIdx reads it back, falling back to the
 * single vertical layout, and getItems returns the labels in ordinal order, keeping list position
 * and stored index equal.
 */
package br.com.talverel.cteIniFile;

public enum EnumCenarioOpcoesDroidPiloto {

    CTE_CENARIO_KITPILOTO_UNICO_VERTICAL         ("DroidPiloto Unico Vertical",
            "DroidPiloto Unico Vertical",
            EnumCenarioPadrao.CTE_CENARIO_CARRO_DROID_PILOTO_UNICO_VERTICAL),

    CTE_CENARIO_KITPILOTO_UNICO_HORIZONTAL       ("DroidPiloto Unico Horizontal",
            "DroidPiloto Unico Horizontal",
            EnumCenarioPadrao.CTE_CENARIO_CARRO_DROID_PILOTO_UNICO_HORIZONTALx),

    CTE_CENARIO_KITPILOTO_DUPLO_PARTE_A          ("DroidPiloto Duplo - Parte A",
            "DroidPiloto Duplo - Parte A",
            EnumCenarioPadrao.CTE_CENARIO_CARRO_DROID_PILOTO_DUPLO_PARTE_A),

    CTE_CENARIO_KITPILOTO_DUPLO_PARTE_B          ("DroidPiloto Duplo - Parte B",
            "DroidPiloto Duplo - Parte B",
            EnumCenarioPadrao.CTE_CENARIO_CARRO_DROID_PILOTO_DUPLO_PARTE_B),

    CTE_CENARIO_MITCUP_PILOTO                    ("DroidPiloto - Mit CUP",
            "DroidPiloto - Mit CUP",
            EnumCenarioPadrao.CTE_CENARIO_MITCUP_PILOTO);

    public static final String CTE_NOME               = "EnumCenarioOpcoesDroidPiloto";
    public static final EnumCenarioOpcoesDroidPiloto
            CTE_VALOR_SEGURANCA = CTE_CENARIO_KITPILOTO_UNICO_VERTICAL;


    private final String descricao;
    private final String summary  ;
    /**
     * The scenario applied when this option is chosen; its own label is not used here.
     */
    private final EnumCenarioPadrao opCenarioPadrao ;

    private EnumCenarioOpcoesDroidPiloto(String descricao, String summary, EnumCenarioPadrao opCenarioPadrao)
    { this.descricao = descricao ;
      this.summary   = summary   ;
      this.opCenarioPadrao = opCenarioPadrao;
    }

    public int      getIdx()              { return ordinal(); }
    public String   getItemDescricao()    { return this.descricao; }
    public String   getItemSummary()      { return this.summary  ; }
    public EnumCenarioPadrao getOpCenarioPadrao() { return opCenarioPadrao; }

    /**
     * Valid indexes are 0 to 4. For example, fromIdx(3) gives CTE_CENARIO_KITPILOTO_DUPLO_PARTE_B,
     * while fromIdx(5) gives CTE_CENARIO_KITPILOTO_UNICO_VERTICAL.
     */
    public static EnumCenarioOpcoesDroidPiloto fromIdx(int rbtNavAccess){
        for (EnumCenarioOpcoesDroidPiloto opcao : EnumCenarioOpcoesDroidPiloto.values()) {
            if( opcao.ordinal() == rbtNavAccess )
                return opcao;
        }
        return CTE_VALOR_SEGURANCA;
    }

    /**
     * Array length equals the constant count (five), and each label goes to its ordinal slot.
     */
    public static CharSequence[] getItems(){
        String[] descricoes= new String[ EnumCenarioOpcoesDroidPiloto.values().length ];
        for (EnumCenarioOpcoesDroidPiloto opcao : EnumCenarioOpcoesDroidPiloto.values()) {
            descricoes[ opcao.ordinal() ]= opcao.getItemDescricao();
        }
        return descricoes;
    }



}
