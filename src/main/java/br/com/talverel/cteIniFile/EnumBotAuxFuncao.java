/*
 * Maps each auxiliary-button action to a FunctionId and an ORG-only flag, and builds the label,
 * summary and code arrays for an option list. Each constant's label, summary and numeric code come
 * from its FunctionId. For the same filter argument, getItemsParaCmp, getItemsSummaryParaCmp and
 * getTagsParaCmp return arrays that line up slot by slot. fromTag turns a stored code back into a
 * constant and falls back to CTE_BOTAUX_NADA. With the filter argument true, isVisible and
 * countVisible leave out every constant whose flag is true.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.popup.FunctionId;

public enum EnumBotAuxFuncao {

    /**
     * Declaration order matters because each constant's ordinal is used as its array slot below.
     * With filtering on, the 26 non-ORG constants must hold ordinals 0 to 25, so every constant
     * flagged true has to stay after all the others.
     */
    CTE_BOTAUX_NADA                       ( FunctionId.CTE_FUNCAO_ID_SEM_FUNCAO                  , false),
    CTE_BOTAUX_MENU_NAVEGACAO             ( FunctionId.CTE_FUNCAO_ID_MENU_NAVEGACAO              , false),
    CTE_BOTAUX_MENU_AUXILIAR              ( FunctionId.CTE_FUNCAO_ID_MENU_AUXILIAR               , false),
    CTE_BOTAUX_MENU_PERSONALISADO         ( FunctionId.CTE_FUNCAO_ID_MENU_PERSONALIZADO          , false),
    CTE_BOTAUX_MENU_FLUTUANTE             ( FunctionId.CTE_FUNCAO_ID_MENU_FLUTUANTE              , false),
    CTE_BOTAUX_MENU_OUTRAS_FUNCOES        ( FunctionId.CTE_FUNCAO_ID_OUTRAS_FUNCOES              , false),
    CTE_BOTAUX_W_FINO                     ( FunctionId.CTE_FUNCAO_ID_WFINO                       , false),
    CTE_BOTAUX_AFERIR                     ( FunctionId.CTE_FUNCAO_ID_AFERE                       , false),

    CTE_BOTAUX_AFERE_VISUAL_VIDRO         ( FunctionId.CTE_FUNCAO_ID_AFERE_VISUAL_VIDROx         , false),

    CTE_BOTAUX_W_MAGICO                   ( FunctionId.CTE_FUNCAO_ID_MENU_W_MAGICO               , false),
    CTE_BOTAUX_W_MAGICO_RESET             ( FunctionId.CTE_FUNCAO_ID_MENU_RESETA_W_MAGICO        , false),

    CTE_BOTAUX_AUTO_LAP_INICIAR           ( FunctionId.CTE_FUNCAO_ID_AUTOLAP_INICIAR_ESPERA_TIPO_EDI_WAIT_NORMAL, false),
    CTE_BOTAUX_AUTOLAP_COM_BOTOESx        ( FunctionId.CTE_FUNCAO_ID_AUTOLAP_INICIAR_ESPERA_ABRIR_MENU_FIXO_AUTO_LAP , false),
    CTE_BOTAUX_ZERAR_KM_CLICK             ( FunctionId.CTE_FUNCAO_ID_ZERAR_KM_CLICK              , false),
    CTE_BOTAUX_ZERAR_KM_LONG              ( FunctionId.CTE_FUNCAO_ID_ZERAR_KM_LONG               , false),
    CTE_BOTAUX_KMREGRESSIVO               ( FunctionId.CTE_FUNCAO_ID_KM_REGRESSIVO               , false),
    CTE_BOTAUX_LAP_COMUM                  ( FunctionId.CTE_FUNCAO_ID_LAP_COMUMx                  , false),
    CTE_BOTAUX_LAP_MKM                    ( FunctionId.CTE_FUNCAO_ID_LAP_MKMx                    , false),
    CTE_BOTAUX_INCREMENTA                 ( FunctionId.CTE_FUNCAO_ID_INC_HODOM                   , false),
    CTE_BOTAUX_DECREMENTA                 ( FunctionId.CTE_FUNCAO_ID_DEC_HODOM                   , false),
    CTE_BOTAUX_TRECHO                     ( FunctionId.CTE_FUNCAO_ID_TRECHO                      , false),
    CTE_BOTAUX_MARCAR_RB                  ( FunctionId.CTE_FUNCAO_ID_MARCACAO                    , false),
    CTE_BOTAUX_ONDE_ESTOU                 ( FunctionId.CTE_FUNCAO_ID_REF_ONDE_ESTOU_VIDRO        , false),
    CTE_BOTAUX_IR_REF                     ( FunctionId.CTE_FUNCAO_ID_IR_PARA_REF                 , false),
    CTE_BOTAUX_KEYHOLD_MENU_DE_BOTOEIRAx  ( FunctionId.CTE_FUNCAO_ID_MENU_BOTOEIRA_COM_ESC       , false),
    CTE_BOTAUX_SELETOR_REFERENCIA         ( FunctionId.CTE_FUNCAO_ID_REF_APONTA_BOTOEIRAx        , false),
    // Opcoes ORG: ocultadas quando a lista e filtrada
    CTE_BOTAUX_ORG_CRIA_REF               ( FunctionId.CTE_FUNCAO_ID_ORG_CRIA_REF            , true  ),
    CTE_BOTAUX_ORG_CRIA_PMM               ( FunctionId.CTE_FUNCAO_ID_ORG_CAPTURA_PMM         , true  ),
    CTE_BOTAUX_ORG_CRIA_PC                ( FunctionId.CTE_FUNCAO_ID_ORG_CAPTURA_PC          , true  ),
    CTE_BOTAUX_ORG_INI_FIM_MICROFONEx     ( FunctionId.CTE_FUNCAO_ID_ORG_MICROFONE_ORG       , true  ),
    CTE_BOTAUX_ORG_TIRA_FOTO              ( FunctionId.CTE_FUNCAO_ID_ORG_TIRAR_FOTO          , true  ),
    CTE_BOTAUX_ORG_LAP_CONFERENCIA        ( FunctionId.CTE_FUNCAO_ID_ORG_LAP_CONFERENCIA     , true  );

    public static final String CTE_NOME               = "EnumBotAuxKeyHold";
    /**
     * Returned by fromTag when no constant's code matches the requested value.
     */
    public static final EnumBotAuxFuncao CTE_VALOR_SEGURANCA = CTE_BOTAUX_NADA;

    private final FunctionId opFuncaoID ;
    /**
     * True only for the six ORG constants at the end; those are the ones dropped when a caller
     * asks for the filtered list.
     */
    private final boolean    orgOnly    ;

    private EnumBotAuxFuncao(FunctionId opFuncaoID, boolean orgOnly)
    { this.opFuncaoID= opFuncaoID; this.orgOnly= orgOnly;}

    public String getItemDescricao(){ return this.opFuncaoID.getLabel(); }
    public String getItemSummary()  { return this.opFuncaoID.getDescription(); }
    /**
     * getiTag and getTag return the same FunctionId code; fromTag matches against getiTag.
     */
    public int getiTag()            { return this.opFuncaoID.getCode();        }
    public int getTag()             { return this.opFuncaoID.getCode(); }
    public FunctionId getOpFuncaoID(){ return opFuncaoID; }

    // Conta as opcoes visiveis conforme o filtro
    private static int countVisible(boolean orgOnlyFiltering){
        // Gives the array length used by the three builders: 26 with the filter on, all 32 with it
        // off.
        int sum=0;
        for (EnumBotAuxFuncao opcao : EnumBotAuxFuncao.values()) {
            if( isVisible( orgOnlyFiltering, opcao ) )
                sum++;
        }
        return sum;
    }

    // Com o filtro ligado, as opcoes ORG ficam de fora
    private static boolean isVisible(
            boolean orgOnlyFiltering,
            EnumBotAuxFuncao opcao
            ){
        // Hides a constant only when both the filter is on and the constant is ORG-only; in every
        // other combination it stays visible.
        if( orgOnlyFiltering == false )
            return true;
        if( opcao.orgOnly == false )
            return true;
        return false;
   }

    /**
     * Scans in declaration order and returns the first constant whose code equals tagVal. If two
     * FunctionIds share a code, the earlier constant wins; a code with no match yields
     * CTE_BOTAUX_NADA.
     */
    public static EnumBotAuxFuncao fromTag(int tagVal){
        for (EnumBotAuxFuncao opcao : EnumBotAuxFuncao.values()) {
            if( opcao.getiTag() == tagVal )
                return opcao;
        }
        return CTE_VALOR_SEGURANCA; // default seguro
    }

    public static CharSequence[] getItemsParaCmp(boolean orgOnlyFiltering){
        // Each label is stored at the constant's ordinal in an array sized to the visible count.
        // With the filter on, the length is 26 and CTE_BOTAUX_SELETOR_REFERENCIA (ordinal 25)
        // fills the last slot. The ORG constants, ordinals 26 to 31, are skipped before any write.
        String[] descricoes= new String[ countVisible(orgOnlyFiltering) ];
        for (EnumBotAuxFuncao opcao : EnumBotAuxFuncao.values()) {
            if( isVisible( orgOnlyFiltering, opcao ) == false )
                continue;
            descricoes[ opcao.ordinal() ]= opcao.getItemDescricao();
        }
        return descricoes;
    }

    public static CharSequence[] getItemsSummaryParaCmp(boolean orgOnlyFiltering){
        // Uses the same slots as getItemsParaCmp, so summary i describes label i for the same
        // filter argument.
        String[] descricoes= new String[ countVisible(orgOnlyFiltering) ];
        for (EnumBotAuxFuncao opcao : EnumBotAuxFuncao.values()) {
            if( isVisible( orgOnlyFiltering, opcao ) == false )
                continue;
            descricoes[ opcao.ordinal() ]= opcao.getItemSummary();
        }
        return descricoes;
    }

    public static int[] getTagsParaCmp(boolean orgOnlyFiltering){
        // Slot i holds the code of the label in slot i, so a chosen position can be turned back
        // into a constant by passing its code to fromTag.
        int[] tags= new int[ countVisible(orgOnlyFiltering) ];
        for (EnumBotAuxFuncao opcao : EnumBotAuxFuncao.values()) {
            if( isVisible( orgOnlyFiltering, opcao ) == false )
                continue;
            tags[ opcao.ordinal() ]= opcao.getiTag();
        }
        return tags;
    }


}
