/*
 * Lists menu identifiers whose ids are ordinals, plus a reverse lookup that falls back to
 * CTE_MENU_ID_NONE.
 */
package br.com.talverel.appTotemBase.n;

public enum MenuId {

    CTE_MENU_ID_NONE,
    CTE_MENU_ID_PERSONALISADAO,
    CTE_MENU_ID_NAVEGACAO,
    CTE_MENU_ID_FLUTUANTE,
    CTE_MENU_ID_ORGANIZADOR,
    CTE_MENU_ID_AUXILIAR,
    CTE_MENU_ID_SELF_DISPLAY,
    CTE_MENU_ID_ACIONAMENTO_DIRETO_COM_ESCx,
    CTE_MENU_ID_ACIONAMENTO_DIRETO_COM_AUTO_LAPx;

    public static final MenuId DEFAULT_ID = CTE_MENU_ID_NONE;

    /**
     * Scans values() linearly. Any ordinal outside 0 to 8, such as -1 or 9, returns DEFAULT_ID
     * instead of throwing.
     */
    public static MenuId fromOrdinal(int ordinal) {
        for (MenuId e : values()) {
            if (e.ordinal() == ordinal) {
                return e;
            }
        }
        return DEFAULT_ID;
    }

    public int getId() {
        return ordinal();
    }
}
