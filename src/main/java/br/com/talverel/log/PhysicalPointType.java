/*
 * Categories of km log points that decide how LogKmSession treats a leg: ignored, exact,
 * leg-destroying or delta-applying. Every constant has valid set to false.
 */
package br.com.talverel.log;

public enum PhysicalPointType
{
    CTE_PTO_FISICO_NONE("NONE","NONE", false),

    CTE_PTO_FISICO_EXATO("EXATO","EXATO", false),

    CTE_PTO_FISICO_DESTRUIDOR_PERNA("DESTROI","DESTROI", false),

    CTE_PTO_FISICO_APLICA_DELTA("DELTA","DELTA", false);

	private final String           description;
    private final String           code;
    private final boolean          valid;

	PhysicalPointType(String code, String description, boolean valid) {
        this.description = description;
        this.code        = code;
        this.valid       = valid;
    }
}
