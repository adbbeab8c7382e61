/*
 * Two position-change events, each carrying a private string code equal to its own constant name.
 */
package br.com.talverel.blackbox;

public enum PositionEvent {
    CTE_EVENTO_POSMUDANCA_FROM_SENSOR_BLUE_PERCEBE_NO_MAIN("CTE_EVENTO_POSMUDANCA_FROM_SENSOR_BLUE_PERCEBE_NO_MAIN"),
    CTE_EVENTO_POSMUDANCA_FROM_DISPARO_DE_TRECHO_NORMAL("CTE_EVENTO_POSMUDANCA_FROM_DISPARO_DE_TRECHO_NORMAL"),
    ;

    private String code;

    PositionEvent(String code_vem) {
        this.code = code_vem;
    }
}
