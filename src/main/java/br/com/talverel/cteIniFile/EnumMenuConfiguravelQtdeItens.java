/*
 * Lists the user menu sizes. Each size carries a row count, a button count, a long and a short
 * label, and the SubMenuLayout used to draw it. getIdx and fromIdx convert to and from the
 * ordinal, and getItems and getItemsSummary give labels in that order. Any unknown index resolves
 * to the four-button horizontal menu.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.menu.SubMenuLayout;

/*
 * Menus avulsos, configurados pelo usuário
 */
public enum EnumMenuConfiguravelQtdeItens {


    /**
     * Horizontal variants use 1 row, so every button sits on one line.
     */
    CTE_MENU_USER_QUATRO_OPCOES_HOR (1, 4, "4 Botões (hor)", "4 Botões (horizontal)", SubMenuLayout.CTE_SUB_MENU_QUATRO_POSICOES_HORIZONTALx),

    CTE_MENU_USER_SEIS_OPCOES_2L_3C (2, 6, "6 Botões (2L x 3C)", "6 Botões (2 Lin x 3 Col)", SubMenuLayout.CTE_SUB_MENU_SEIS_POSICOES),

    CTE_MENU_USER_SEIS_OPCOES_HOR   (1, 6, "6 Botões (hor)", "6 Botões (horizontal)", SubMenuLayout.CTE_SUB_MENU_SEIS_POSICOES_HORIZONTAL),

    CTE_MENU_USER_OITO_OPCOES_2L_4C (2, 8, "8 Botões (2L x 4C)", "8 Botões (2 Lin x 4 Col)", SubMenuLayout.CTE_SUB_MENU_OITO_POSICOESx),

    CTE_MENU_USER_OITO_OPCOES_HOR   (1, 8, "8 Botões (hor)", "8 Botões (horizontal)", SubMenuLayout.CTE_SUB_MENU_OITO_POSICOES_HORIZONTAL),

    /**
     * Has 2 rows like the grid variants, but is paired with an automatic layout rather than a
     * fixed one.
     */
    CTE_MENU_USER_DEZ_OPCOES       (2, 10, "10 Botões (auto)", "10 Botões (auto)", SubMenuLayout.CTE_SUB_MENU_DEZ_POSICOES_AUTO);

    public static final String CTE_NOME = "EnumMenuUserQtdeItens";
    /**
     * Returned by fromIdx for any index outside 0..5 and also by getCteValorSeguranca.
     */
    public static final EnumMenuConfiguravelQtdeItens CTE_VALOR_SEGURANCA = CTE_MENU_USER_QUATRO_OPCOES_HOR;

    // --- Internas ---------------------------------------------------------------------------------
    private final String description;                           // Descrição resumida "maior" possível
    private final String summary;
    /**
     * Layout constant passed to the submenu code, which is separate from the counts below.
     */
    private final SubMenuLayout opTipoSubMenu;
    private final int iQtdeOpcoes;
    private final int iQtdeLinhas;

    // --- Métodos ---------------------------------------------------------------------------------
    EnumMenuConfiguravelQtdeItens(int iLin, int iOpc, String label, String summary, SubMenuLayout opTipoSubMenu) {

        this.description = label;
        this.summary = summary;
        this.opTipoSubMenu = opTipoSubMenu;
        // The constructor takes rows before buttons. For example, (2, 6, ...) means 2 rows holding
        // 6 buttons.
        this.iQtdeOpcoes = iOpc;
        this.iQtdeLinhas = iLin;
    }

    /**
     * Linear scan over ordinals. For example, fromIdx(3) gives the 2-row, 8-button grid.
     */
    public static EnumMenuConfiguravelQtdeItens fromIdx(int idx) {
        for (EnumMenuConfiguravelQtdeItens op : values()) {
            if (op.ordinal() == idx) {
                return op;
            }
        }
        return CTE_VALOR_SEGURANCA;
    }

    public static EnumMenuConfiguravelQtdeItens getCteValorSeguranca() {
        return CTE_VALOR_SEGURANCA;
    }

    public static CharSequence[] getItems() {

        // Slot i holds the long label of ordinal i, and getItemsSummary fills a parallel array
        // with the short labels.
        CharSequence []menuItems = new String[EnumMenuConfiguravelQtdeItens.values().length];

        for (EnumMenuConfiguravelQtdeItens op : EnumMenuConfiguravelQtdeItens.values()) {
            menuItems[op.ordinal()]=op.getItemDescricao();
        }
        return menuItems;
    }

    public static CharSequence[] getItemsSummary() {

        CharSequence []menuItems = new String[EnumMenuConfiguravelQtdeItens.values().length];

        for (EnumMenuConfiguravelQtdeItens op : EnumMenuConfiguravelQtdeItens.values()) {
            menuItems[op.ordinal()]=op.getItemSummary();
        }
        return menuItems;
    }

    public int getIdx() {
        return ordinal();
    }

    public String getItemDescricao() {
        return description;
    }                       // Descrição restumida "maior" possível

    public String getItemSummary() {
        return summary;
    }            // Descrição menor possível

    public SubMenuLayout getOpTipoSubMenu() {
        return opTipoSubMenu;
    }

    /**
     * Total number of buttons. The column count is not stored; for the 2-row, 8-button entry, 8 /
     * 2 gives the 4 columns named in its label.
     */
    public int getiQtdeOpcoes() {
        return iQtdeOpcoes;
    }

    public int getiQtdeLinhas() {
        return iQtdeLinhas;
    }
}
