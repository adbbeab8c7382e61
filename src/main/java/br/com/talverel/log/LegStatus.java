/*
 * Classifies the outcome of a leg calculation with a short code, a longer description and a
 * validity flag, and only the CORRIGIDA and OK constants are valid. LogKmSession.computeAverage
 * moves between NORMAL_OK, OK_COM_CORRECAO and INVALIDA_PTO_DESTRUIDOR to decide whether a leg
 * between two exact points can be calculated.
 */
package br.com.talverel.log;

public enum LegStatus
{
    CTE_PERNA_OK_COM_CORRECAO("CORRIGIDA", "CORRIGIDA", true),

    CTE_PERNA_NORMAL_OK("OK","OK", true),

    CTE_PERNA_NONE_INDEFINIDO("SEM USO","PERNA NONE", false),

    CTE_PERNA_INVALIDA_DIGITADO_ZERADO("DIG ZERO","DIGITADO ZERADO", false),

    CTE_PERNA_INVALIDA_DIST_PISTA_AFERICAO_ZERADA("DIST AFER ZERADA","DIST AFER ZERADA", false),

    CTE_PERNA_INVALIDA_PTO_DESTRUIDOR("INVALIDA","INVALIDA", false),

    CTE_PERNA_INVALIDA_BAIXA_DIST("POUCA DIST","POUCA DIST", false),

    CTE_PERNA_PANE_CALCULO("PANE CALC","PANE CALCULO", false),

    CTE_AFER_OUT_RANGE("OUT RANGE","OUT RANGE", false),

    CTE_AFER_LIMITE_DADOS_TELAx("LIMITE DADOS TELA","LIMITE DADOS TELA", false),

    CTE_PERNA_NAO_TRATADA("NAO TRATADO","NAO TRATADA", false);

    private final String description;
    private final String  code;
    private final boolean valid;

    /**
     * The first argument is the short code and the second is the description, the reverse of the
     * field order above.
     */
    LegStatus(String code, String description, boolean valid) {
        this.description = description;
        this.code        = code;
        this.valid       = valid;
    }

    public String getDescription() { return description; }
    public String getCode()        { return code; }
    public boolean isValid()       { return valid; }

}
