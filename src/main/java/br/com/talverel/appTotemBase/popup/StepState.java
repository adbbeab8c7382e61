/*
 * Holds the current step in a public field; both construction and reset set it to INDEFINIDO.
 */
package br.com.talverel.appTotemBase.popup;

public class StepState {
    public PassoStep state;

    public StepState() {
        reset();
    }

    public void reset() {
        this.state = PassoStep.CTE_PASSO_INDEFINIDO;
    }
}
