/*
 * Lists the test outcomes, each with a display label; DEFAULT is CTE_TST_INDEFINIDO.
 */
package br.com.talverel.appTotemBase.popup;

public enum TestResult {

    CTE_TST_INDEFINIDO(0, "INDEFINIDO"),
    CTE_TST_OK(0, "OK"),
    CTE_TST_PANE_GERAL(0, "PANE");

    private final int code;
    private final String label;

    private TestResult(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Gives the text label, for example "PANE" for CTE_TST_PANE_GERAL.
     */
    public String getLabel() {
        return label;
    }

    public static final TestResult DEFAULT = CTE_TST_INDEFINIDO;
}
