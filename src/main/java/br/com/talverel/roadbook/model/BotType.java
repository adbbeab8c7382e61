/*
 * Identifies a button. Each constant carries a label string, returned by getLabel; CTE_BOT_NONE's
 * label is empty.
 */
package br.com.talverel.roadbook.model;

public enum BotType
{
    CTE_BOT_NONE("")
    ,CTE_BOT_AUX("BotAux")
    ,CTE_BOT_INC("BotInc")
    ,CTE_BOT_DEC("BotDec")
    ,CTE_BOT_AUX_KEY_DOWN("CTE_BOT_AUX_KEY_DOWN")
    ,CTE_BOT_AUX_DOIS("BotAuxDois");

    private final String label;

    BotType(String label) {
        this.label = label;
    }

    public String getLabel()
    {
        return label;
    }
}
