/*
 * Ties each screen step option to a FunctionId and a text suffix, and builds chooser labels from
 * that FunctionId's label or description with the suffix appended. A selection can be stored by
 * ordinal and read back with fromIdx, or stored by the FunctionId's numeric code and read back
 * with from_FuncaoID. Both lookups fall back to CTE_TELA_ITEM_SEM_FUNCAO when nothing matches.
 * getItems and getItemsSummary place each entry at its ordinal, so list position i and fromIdx(i)
 * name the same constant.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.popup.FunctionId;

public enum EnumOrgPassoTela
{
    CTE_TELA_ITEM_SEM_FUNCAO(FunctionId.CTE_FUNCAO_ID_SEM_FUNCAO, ""),
    CTE_TELA_ITEM_ORG_ABRIR_EDITOR_COMPLETO_NA_EDICAO_TULIPA(FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NA_EDICAO_TULIPA, ""),
    CTE_TELA_ITEM_ORG_ABRIR_EDITOR_COMPLETO_NA_SELECAO_TULIPA(FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NO_SELETOR_TULIPA, ""),
    CTE_TELA_ITEM_ORG_ABRIR_EDITOR_COMPLETO_NOS_DADOS(FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NOS_DADOS, ""),

    CTE_TELA_ITEM_ORG_ABRIR_EDITOR_CURECA(FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_CURECA, ""),
    CTE_TELA_ITEM_ORG_ABRIR_SELETOR_TULIPA(FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_SELETOR_TULIPA, ""),
    /**
     * These two MEDIA_DO_TRC entries are the only ones given a non-empty suffix, so their labels
     * read as the FunctionId text followed by " (nos PMM)". The other entries pass an empty
     * suffix.
     */
    CTE_TELA_ITEM_ORG_ABRIR_EDITOR_MEDIA_DO_TRC(FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_MEDIA_DO_TRC, " (nos PMM)"),
    CTE_TELA_ITEM_ORG_ABRIR_EDITOR_MEDIA_DO_TRC_ANTERIOR(FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_MEDIA_DO_TRC_ANTERIOR, " (nos PMM)"),

    CTE_TELA_ITEM_ORG_ABRIR_EDITOR_OBS_SIGLA(FunctionId.CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_OBS_SIGLA, ""),

    ;

    public static final String CTE_NOME = "EnumOrgPassoTela";
    public static final EnumOrgPassoTela CTE_VALOR_SEGURANCA = CTE_TELA_ITEM_SEM_FUNCAO;

    private final FunctionId opFuncaoID;
    private final String suffix;


    EnumOrgPassoTela(FunctionId pFuncao_ID, String pSuffix)
    {
        this.opFuncaoID = pFuncao_ID ;
        this.suffix = pSuffix ;
    }


    /**
     * Linear scan by ordinal over the nine constants. Any index outside 0 to 8, including a
     * negative one, returns CTE_VALOR_SEGURANCA. Inserting or reordering constants changes which
     * constant a stored index resolves to.
     */
    public static EnumOrgPassoTela fromIdx(int idx)
    {
        for (EnumOrgPassoTela unTipo: values())
            if (unTipo.ordinal() == idx)
                return  unTipo;

        return CTE_VALOR_SEGURANCA;
    }


    // Busca o item pelo codigo numerico da funcao
    public static EnumOrgPassoTela from_FuncaoID(int _Codigo_FuncaoID)
    {
        // Compares against getiFuncaoID(), which is the FunctionId's getCode(). The first match in
        // declaration order wins, so if two constants shared a code, the later one could never be
        // found this way.
        for (EnumOrgPassoTela unTipo: values())
            if (unTipo.getiFuncaoID() ==  _Codigo_FuncaoID )
                return  unTipo;

        return CTE_VALOR_SEGURANCA;
    }


    public static CharSequence[] getItems()
    {
        String Items[] = new String[values().length];

        for ( EnumOrgPassoTela unTipo : values() )
            Items [ unTipo.ordinal() ] = unTipo.getItemDescricao();

        return Items;
    }


    public static CharSequence[] getItemsSummary()
    {
        final String[] CTE_LABELS = new String[values().length];

        for ( EnumOrgPassoTela unTipo : values() )
            CTE_LABELS [ unTipo.ordinal() ] = unTipo.getItemSummary();

        return CTE_LABELS;
    }


    public int getIdx()
    {
        return  ordinal();
    }


    public String getItemDescricao()
    {
        // getLabel feeds getItems, while getItemSummary below uses getDescription instead. Both
        // append the same suffix.
        return opFuncaoID.getLabel() + suffix;
    }


    public String getItemSummary()
    {
        return opFuncaoID.getDescription() + suffix;
    }


    public FunctionId getOpFuncaoID()
    {
        return opFuncaoID;
    }


    public int getiFuncaoID()
    {
        return getOpFuncaoID().getCode();
    }

}
