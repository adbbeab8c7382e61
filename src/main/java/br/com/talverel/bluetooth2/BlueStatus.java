/*
 * Each constant pairs a link status with the short Portuguese text shown for it, and
 * getDescription hands back that text unchanged.
 */
package br.com.talverel.bluetooth2;

/**
 * Link status built by BlueController.buildStatus, with a short description for the status lines.
 */
public enum BlueStatus {
    /**
     * Only the description differs between constants; no numeric code is stored, so the constant
     * itself is the value passed around.
     */
    CTE_BLUE_STATUS_INDEFINIDO                  ("indefinido"),
    CTE_BLUE_STATUS_HARD_FISICO_NAO_EXISTE      ("sem bluetooth"),
    CTE_BLUE_STATUS_HARD_OFF                    ("bluetooth desligado"),
    CTE_BLUE_STATUS_BLUE_DISABLE                ("desativado"),
    CTE_BLUE_STATUS_FALTA_ADRESS                ("sem dispositivo"),
    CTE_BLUE_STATUS_SERVICE_NULL                ("sem serviço"),
    CTE_BLUE_STATUS_STATE_NONE_ALL_THREAD_STOPED("parado"),
    CTE_BLUE_STATUS_RADIO_ON_LISTEN             ("rádio escuta"),
    CTE_BLUE_STATUS_PESQUISANDO_CONNECTING      ("conectando"),
    CTE_BLUE_STATUS_PANE_NO_LINK_TIME_OUT_PACK  ("pane no link"),
    CTE_BLUE_STATUS_CONECTADO_E_LINK_OK         ("conectado"),
    CTE_BLUE_STATUS_PANE_FAILED                 ("falha conexão"),
    CTE_BLUE_STATUS_PANE_LOST                   ("conexão perdida"),
    CTE_BLUE_STATUS_NAO_IDENTIFICADO            ("não identificado");

    /**
     * Set once by the constructor and never changed, so a given status always reports the same
     * text.
     */
    private final String description;

    BlueStatus(String description) {
        this.description = description;
    }

    public String getDescription() { return description; }
}
