/*
 * Lists the entries of the "other functions" menu. Each entry wraps a FunctionId. Unlike the other
 * option lists, it has no ordinal lookup: fromTag finds an entry by FunctionId code, and getItems
 * reads labels straight from the wrapped FunctionId in declaration order. The constant order
 * therefore sets the order in which the labels appear.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.popup.FunctionId;

public enum EnumMenuOutrasFuncoes {

    CTE_MENU_CONFIGURAR          (FunctionId.CTE_FUNCAO_ID_CONFIGURACAO_NEW),
    CTE_MENU_WIFI                (FunctionId.CTE_FUNCAO_ID_WIFITOTEM     ),
    CTE_MENU_ABRIR               (FunctionId.CTE_FUNCAO_ID_ABRIR_ARQUIVO                ),
    CTE_MENU_HORA_DIA            (FunctionId.CTE_FUNCAO_ID_RELOGIO                 ),
    CTE_MENU_HORA_LARG           (FunctionId.CTE_FUNCAO_ID_HORA_LARGADA         ),
    CTE_MENU_MARCAR_RB           (FunctionId.CTE_FUNCAO_ID_MARCACAO             ),
    CTE_MENU_CRIAR_ALTERAR_LYOUT (FunctionId.CTE_FUNCAO_ID_CRIAR_ALTERAR_LAYOUT  ),
    CTE_MENU_SOBRE               (FunctionId.CTE_FUNCAO_ID_SOBRE                ),
    CTE_MENU_AUTO_TESTE          (FunctionId.CTE_FUNCAO_ID_AUTO_TESTE                ),
    CTE_MENU_AFERE_DIGITA        (FunctionId.CTE_FUNCAO_ID_AFERE      ),

    CTE_MENU_SHARE_RB            (FunctionId.CTE_FUNCAO_ID_SHARE_ROADBOOK        ),
    CTE_MENU_EXPORTAR_LOG        (FunctionId.CTE_FUNCAO_ID_EXPORTAR_LOG          ),
    /**
     * The FunctionId used here is the list of sections, despite the constant's name.
     */
    CTE_MENU_TRECHOSx            (FunctionId.CTE_FUNCAO_ID_LISTA_TRCS_CONFERENCIA),
    CTE_MENU_MENU_NAVEGACAO      (FunctionId.CTE_FUNCAO_ID_MENU_NAVEGACAO        ),
    CTE_MENU_MENU_AUXILIAR       (FunctionId.CTE_FUNCAO_ID_MENU_AUXILIAR         ),
    CTE_MENU_MENU_FLUTUANTE      (FunctionId.CTE_FUNCAO_ID_MENU_FLUTUANTE        ),
    CTE_MENU_MENU_PERSONALISADO  (FunctionId.CTE_FUNCAO_ID_MENU_PERSONALIZADO    ),
    CTE_MENU_CONFIG_FABRICA      (FunctionId.CTE_FUNCAO_ID_RESTAURAR_CONFIG_FABRICA),
    CTE_MENU_CALIBRA_RELOGIO     (FunctionId.CTE_FUNCAO_ID_CALIBRAR_DROID_CLOC),
    CTE_MENU_CENARIO_BASICO      (FunctionId.CTE_FUNCAO_ID_CENARIO_BASICO),
    CTE_MENU_FECHAR              (FunctionId.CTE_FUNCAO_ID_FECHAR_APP);


    public static final String CTE_NOME = "EnumMenuOutrasFuncoes";
    /**
     * Returned by fromTag when no entry has the given code.
     */
    public static final EnumMenuOutrasFuncoes CTE_VALOR_SEGURANCA = CTE_MENU_SOBRE;


    // --- Internas ---------------------------------------------------------------------------------
    private final FunctionId  opFuncaoID;


    // --- Métodos ---------------------------------------------------------------------------------
    EnumMenuOutrasFuncoes(FunctionId funcaoID) {
        this.opFuncaoID = funcaoID;
    }

    /**
     * Its argument is compared with each FunctionId code, not with ordinals. A code that belongs
     * to no entry gives CTE_MENU_SOBRE, and if codes repeat, the first declared match is returned.
     */
    public static EnumMenuOutrasFuncoes fromTag(int idx) {
        for (EnumMenuOutrasFuncoes op : values()) {
            if (op.getOpFuncaoID().getCode() == idx) {
                return op;
            }
        }
        return CTE_VALOR_SEGURANCA;
    }

    public static CharSequence[] getItems() {

        // Slot i holds the label of ordinal i. To map a chosen position back to an entry, use
        // values()[i], because fromTag expects a code rather than a position.
        CharSequence []menuItems = new String[EnumMenuOutrasFuncoes.values().length];

        for (EnumMenuOutrasFuncoes op : EnumMenuOutrasFuncoes.values()) {
            menuItems[op.ordinal()]=op.getOpFuncaoID().getLabel();
        }
        return menuItems;
    }

    public FunctionId getOpFuncaoID() {
        return opFuncaoID;
    }
}
