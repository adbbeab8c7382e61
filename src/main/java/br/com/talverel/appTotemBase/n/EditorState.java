/*
 * Lists editor states with CTE_EDITOR_NONE as the default. Ids are ordinals, so they follow
 * declaration order and shift if constants are inserted or reordered.
 */
package br.com.talverel.appTotemBase.n;

public enum EditorState {

    CTE_EDITOR_NONE,
    CTE_EDITOR_DENTRO_TELA_CONFIG,
    CTE_EDITOR_AUTO_LAP_AGUARDA_REFERENCIA_CHEGAR,
    CTE_EDITOR_AFERE,
    CTE_EDITOR_SENHA_ARQUIVO,
    CTE_EDITOR_TRECHO,
    CTE_EDITOR_DIGITA_W,
    CTE_EDITOR_IR_REF,
    CTE_EDITOR_HMS,
    CTE_EDITOR_USADO_EM_AFER_UTILS,
    CTE_EDI_WAIT_W_FINO,
    CTE_CONFIRMA_LAPx,
    CTE_CONFIRMA_ESTOU_AQUI,
    CTE_CONFIRMA_AUTO_LAP,
    CTE_CONFIRMA_AFERE,
    CTE_EDITOR_ORG_TRC_PMM_VELOCIDADE,
    CTE_EDITOR_LAP_COMUMx,
    CTE_EDITOR_LAP_MKM;

    public static final EditorState DEFAULT_STATE = CTE_EDITOR_NONE;

    /**
     * Returns the ordinal: CTE_EDITOR_AFERE gives 3, and CTE_EDITOR_LAP_MKM, the last of 18
     * constants, gives 17.
     */
    public int getId() {
        return ordinal();
    }


}
