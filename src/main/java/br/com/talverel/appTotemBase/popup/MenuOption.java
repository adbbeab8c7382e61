/*
 * Gives each of two menu options a display label and a numeric code; CTE_MENU_DIGITAR_IP is the
 * default.
 */
package br.com.talverel.appTotemBase.popup;

public enum MenuOption {
    CTE_MENU_DIGITAR_IP("Digitar IP", 1),
    CTE_MENU_SELECIONAR_WIFI("Selecionar WiFi", 2);

    public static final MenuOption DEFAULT_OPTION = CTE_MENU_DIGITAR_IP;

    private final String label;
    private final int code;

    MenuOption(String label, int code) {
        this.label = label;
        this.code = code;
    }

    public String getLabel() {
        return label;
    }
}
