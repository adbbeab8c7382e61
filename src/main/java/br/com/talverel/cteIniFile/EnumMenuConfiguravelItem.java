/*
 * Lists the functions a user can place on a configurable menu. Each constant wraps a FunctionId,
 * and its label, summary and numeric code all come from that FunctionId through getLabel,
 * getDescription and getCode. There are two lookups: fromIdx matches the ordinal, and
 * from_FuncaoID matches the function code. Both fall back to CTE_MENU_ITEM_ESC when nothing
 * matches. getItems and getItemsSummary build parallel arrays indexed by ordinal, so a list
 * position, getIdx and fromIdx all refer to the same constant, and reordering constants changes
 * that mapping.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.popup.FunctionId;

public enum EnumMenuConfiguravelItem {


    /**
     * Ordinal 0 and also the fallback for both lookups.
     */
    CTE_MENU_ITEM_ESC                       (FunctionId.CTE_FUNCAO_ID_ESC),
    CTE_MENU_ITEM_MENU_NAVEGACAO            (FunctionId.CTE_FUNCAO_ID_MENU_NAVEGACAO),
    CTE_MENU_ITEM_MENU_AUXILIAR             (FunctionId.CTE_FUNCAO_ID_MENU_AUXILIAR),
    CTE_MENU_ITEM_MENU_PERSONALISADO        (FunctionId.CTE_FUNCAO_ID_MENU_PERSONALIZADO),
    CTE_MENU_ITEM_MENU_FLUTUANTE            (FunctionId.CTE_FUNCAO_ID_MENU_FLUTUANTE),

    CTE_MENU_ITEM_OUTRAS_FUNCOES            (FunctionId.CTE_FUNCAO_ID_OUTRAS_FUNCOES),
    CTE_MENU_ITEM_WFINO                     (FunctionId.CTE_FUNCAO_ID_WFINO),
    CTE_MENU_ITEM_AFERIR                    (FunctionId.CTE_FUNCAO_ID_AFERE),
    CTE_MENU_ITEM_AFERE_VISUAL_VIDRO        (FunctionId.CTE_FUNCAO_ID_AFERE_VISUAL_VIDROx),
    CTE_MENU_ITEM_W_MAGICO                  (FunctionId.CTE_FUNCAO_ID_MENU_W_MAGICO),
    CTE_MENU_ITEM_W_MAGICO_RESET            (FunctionId.CTE_FUNCAO_ID_MENU_RESETA_W_MAGICO),
    CTE_MENU_ITEM_AUTOLAP_INICIAR           (FunctionId.CTE_FUNCAO_ID_AUTOLAP_INICIAR_ESPERA_TIPO_EDI_WAIT_NORMAL),

    CTE_MENU_ITEM_ZERAR_KM_CLICK            (FunctionId.CTE_FUNCAO_ID_ZERAR_KM_CLICK),
    CTE_MENU_ITEM_ZERAR_KM_LONG             (FunctionId.CTE_FUNCAO_ID_ZERAR_KM_LONG),
    CTE_MENU_ITEM_KM_REGRESSIVO             (FunctionId.CTE_FUNCAO_ID_KM_REGRESSIVO),
    CTE_MENU_ITEM_LAP_COMUM                 (FunctionId.CTE_FUNCAO_ID_LAP_COMUMx),
    CTE_MENU_ITEM_LAP_MKM                   (FunctionId.CTE_FUNCAO_ID_LAP_MKMx),

    CTE_MENU_ITEM_INC_HODOM                 (FunctionId.CTE_FUNCAO_ID_INC_HODOM),
    CTE_MENU_ITEM_DEC_HODOM                 (FunctionId.CTE_FUNCAO_ID_DEC_HODOM),
    CTE_MENU_ITEM_TRECHO                    (FunctionId.CTE_FUNCAO_ID_TRECHO),
    CTE_MENU_ITEM_ONDE_ESTOU                (FunctionId.CTE_FUNCAO_ID_REF_ONDE_ESTOU_VIDRO),
    CTE_MENU_ITEM_RB_APONTADOR              (FunctionId.CTE_FUNCAO_ID_REF_APONTA_BOTOEIRAx),

    CTE_MENU_ITEM_IR_REF                    (FunctionId.CTE_FUNCAO_ID_IR_PARA_REF),
    CTE_MENU_ITEM_INC_REF_VEZ               (FunctionId.CTE_FUNCAO_ID_MENU_INC_REF_DA_VEZ),
    CTE_MENU_ITEM_DEC_REF_VEZ               (FunctionId.CTE_FUNCAO_ID_MENU_DEC_REF_DA_VEZ),

    CTE_MENU_ITEM_ESTATISTICA               (FunctionId.CTE_FUNCAO_ID_ESTATISTICA),
    CTE_MENU_ITEM_ABRIR_ARQUIVO             (FunctionId.CTE_FUNCAO_ID_ABRIR_ARQUIVO),
    CTE_MENU_ITEM_HORA_DIA                  (FunctionId.CTE_FUNCAO_ID_RELOGIO),
    CTE_MENU_ITEM_HORA_LARGADA              (FunctionId.CTE_FUNCAO_ID_HORA_LARGADA),
    CTE_MENU_ITEM_LARGADA_MANUAL            (FunctionId.CTE_FUNCAO_ID_LARGADA_MANUAL),

    CTE_MENU_ITEM_CONFIGURACAO              (FunctionId.CTE_FUNCAO_ID_CONFIGURACAO_NEW),
    CTE_MENU_ITEM_FECHAR                    (FunctionId.CTE_FUNCAO_ID_FECHAR_APP),

    CTE_MENU_ITEM_MARCACAO                  (FunctionId.CTE_FUNCAO_ID_MARCACAO),
    CTE_MENU_ITEM_CONSULTA_BATERIA          (FunctionId.CTE_FUNCAO_ID_BATERIA_CONSULTA),
    CTE_MENU_ITEM_WIFI                      (FunctionId.CTE_FUNCAO_ID_WIFITOTEM),
    CTE_MENU_ITEM_ENTRA_ORG_MENU            (FunctionId.CTE_FUNCAO_ID_ORG_ENTRA_MENU_ORG);


    public static final String CTE_NOME = "EnumMenuConfiguravelItem";
    /**
     * A miss in either lookup returns this constant, so callers cannot tell "not found" apart from
     * a real ESC match.
     */
    public static final EnumMenuConfiguravelItem CTE_VALOR_SEGURANCA = CTE_MENU_ITEM_ESC;

    // --- Internas ---------------------------------------------------------------------------------
    private final FunctionId  opFuncaoID;


    // --- Métodos ---------------------------------------------------------------------------------
    EnumMenuConfiguravelItem(FunctionId funcaoID) {
        this.opFuncaoID = funcaoID;
    }

    /**
     * Linear scan over ordinals. For example, fromIdx(1) gives CTE_MENU_ITEM_MENU_NAVEGACAO, while
     * -1 or a value past the last constant gives ESC.
     */
    public static EnumMenuConfiguravelItem fromIdx(int idx) {
        for (EnumMenuConfiguravelItem op : values()) {
            if (op.ordinal() == idx) {
                return op;
            }
        }
        return CTE_VALOR_SEGURANCA;
    }

    /**
     * Matches the FunctionId code rather than the position. If several constants share a code, the
     * first one declared wins.
     */
    public static EnumMenuConfiguravelItem from_FuncaoID(int iFuncaoID) {
        for (EnumMenuConfiguravelItem op : values()) {
            if (op.getiFuncaoID() == iFuncaoID) {
                return op;
            }
        }
        return CTE_VALOR_SEGURANCA;
    }

    public static CharSequence[] getItems() {

        // Slot i gets the FunctionId label of ordinal i.
        CharSequence []menuItems = new String[EnumMenuConfiguravelItem.values().length];

        for (EnumMenuConfiguravelItem op : EnumMenuConfiguravelItem.values()) {
            menuItems[op.ordinal()]=op.getItemDescricao();
        }
        return menuItems;
    }

    public static CharSequence[] getItemsSummary() {

        // Same layout as getItems, but filled from the FunctionId descriptions, so the two arrays
        // line up index for index.
        CharSequence []menuItems = new String[EnumMenuConfiguravelItem.values().length];

        for (EnumMenuConfiguravelItem op : EnumMenuConfiguravelItem.values()) {
            menuItems[op.ordinal()]=op.getItemSummary();
        }
        return menuItems;
    }

    public int getIdx() {
        return ordinal();
    }

    public String getItemDescricao() {
        // Not stored here; each call reads the label from the wrapped FunctionId.
        return opFuncaoID.getLabel();
    }                       // Descrição restumida "maior" possível

    public String getItemSummary() {
        // Each call reads the description from the wrapped FunctionId.
        return opFuncaoID.getDescription();
    }            // Descrição menor possível

    public FunctionId getOpFuncaoID() {
        return opFuncaoID;
    }
    /**
     * Used by from_FuncaoID for matching, so it has to return the same code that callers pass in.
     */
    public int getiFuncaoID() {
        return getOpFuncaoID().getCode();
    }
}
