/*
 * Each step carries a delay, a label and a sequence number. Only the three button-test steps have
 * non-zero values: delays 10, 20 and 30 and sequences 1, 2 and 3. Every other step has 0 for both.
 * DEFAULT_STEP is INICIO, while StepState resets to INDEFINIDO.
 */
package br.com.talverel.appTotemBase.popup;

public enum PassoStep {
    CTE_PASSO_INDEFINIDO(0, "INDEFINIDO", 0),
    CTE_PASSO_INICIO(0, "Inicio", 0),
    CTE_PASSO_GRAVA_ANTENA(0, "Gravar Antena", 0),
    CTE_PASSO_TESTA_BOT_AUX(10, "Botão AUX", 1),
    CTE_PASSO_TESTA_BOT_INC(20, "Botão INC", 2),
    CTE_PASSO_TESTA_BOT_DEC(30, "Botão DEC", 3),
    CTE_PASSO_VOTAGEM(0, "Voltagem", 0),
    CTE_PASSO_SENSOR(0, "Sensores", 0),
    CTE_PASSO_FINALIZADO(0, "FINALIZADO", 0);

    public static final PassoStep DEFAULT_STEP = CTE_PASSO_INICIO;

    private final int delay;
    private final String label;
    private final int sequence;

    PassoStep(int delay, String label, int sequence) {
        this.delay = delay;
        this.label = label;
        this.sequence = sequence;
    }

    public String getLabel() {
        return label;
    }

    public int getSequence() {
        return sequence;
    }

    public int getDelay(){
        return delay;
    }
}
