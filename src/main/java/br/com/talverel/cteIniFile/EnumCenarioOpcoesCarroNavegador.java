/*
 * Lists the screen layouts selectable on the navigator's device. Each constant wraps one
 * EnumCenarioPadrao and borrows its label and summary from it, so this enum holds no text of its
 * own. The ordinal is the stored index: fromIdx turns it back into a constant, and getItems lists
 * the borrowed labels in the same order, so position i in the list is fromIdx(i).
 */
package br.com.talverel.cteIniFile;

public enum EnumCenarioOpcoesCarroNavegador {

    CTE_CENARIO_NOVATO_LIGHT                     (EnumCenarioPadrao.CTE_CENARIO_CARRO_LIGHTx),
    CTE_CENARIO_CARRO_TELA_Minimalista           (EnumCenarioPadrao.CTE_CENARIO_CARRO_TELA_Minimalista),
    CTE_CENARIO_CARRO_TELA_Simples               (EnumCenarioPadrao.CTE_CENARIO_CARRO_TELA_Simples),
    CTE_CENARIO_CARRO_TELA_COMPLETA              (EnumCenarioPadrao.CTE_CENARIO_CARRO_TELA_COMPLETA),
    CTE_CENARIO_CARRO_TELA_Trc_Km_Tnav           (EnumCenarioPadrao.CTE_CENARIO_CARRO_TELA_Trc_Km_Tnav),
    CTE_CENARIO_CARRO_TELA_Trc_Km_Tnav_Vi_Vtrc_Vprox               (EnumCenarioPadrao.CTE_CENARIO_CARRO_TELA_Trc_Km_Tnav_Vi_Vtrc_Vprox),
    CTE_CENARIO_CARRO_TELA_Trc_Km_Tnav_Vi_VTrc_RegrProx_Crono      (EnumCenarioPadrao.CTE_CENARIO_CARRO_TELA_Trc_Km_Tnav_Vi_VTrc_RegrProx_Crono),
    CTE_CENARIO_MITCUP_NAVEGADOR    (EnumCenarioPadrao.CTE_CENARIO_MITCUP_NAVEGADOR);

    public static final String CTE_NOME               = "EnumCenarioOpcoesCarro";
    public static final EnumCenarioOpcoesCarroNavegador
            CTE_VALOR_SEGURANCA = CTE_CENARIO_NOVATO_LIGHT;


    /**
     * The linked scenario supplies the label and summary shown for this option, and callers reach
     * it through getOpCenarioPadrao.
     */
    private final EnumCenarioPadrao opCenarioPadrao ;

    private EnumCenarioOpcoesCarroNavegador(EnumCenarioPadrao opCenarioPadrao)
    { this.opCenarioPadrao = opCenarioPadrao; }

    public int    getIdx()                            { return ordinal(); }
    /**
     * Changing the label of the linked EnumCenarioPadrao constant changes the text shown here as
     * well.
     */
    public String getItemDescricao()                  { return this.opCenarioPadrao.getItemDescricao(); }
    public String getItemSummary()                    { return this.opCenarioPadrao.getItemSummary(); }
    public EnumCenarioPadrao getOpCenarioPadrao()     { return opCenarioPadrao; }

    /**
     * Valid indexes are 0 to 7. Anything else, such as 8 or -1, returns CTE_CENARIO_NOVATO_LIGHT.
     */
    public static EnumCenarioOpcoesCarroNavegador fromIdx(int rbtNavAccess){
        for (EnumCenarioOpcoesCarroNavegador opcao : EnumCenarioOpcoesCarroNavegador.values()) {
            if( opcao.ordinal() == rbtNavAccess )
                return opcao;
        }
        return CTE_VALOR_SEGURANCA;
    }

    public static CharSequence[] getItems(){
        String[] descricoes= new String[ EnumCenarioOpcoesCarroNavegador.values().length ];
        for (EnumCenarioOpcoesCarroNavegador opcao : EnumCenarioOpcoesCarroNavegador.values()) {
            descricoes[ opcao.ordinal() ]= opcao.getItemDescricao();
        }
        return descricoes;
    }

}
