/*
 * Catalogues the known sales points. Each constant pairs a numeric code with a venue label, a
 * phone string, a BoxType and a cabinet note. fromCode maps a stored code back to a constant by a
 * linear search over values(), and falls back to CTE_EMPRESTIMO_INDEFINIDO, which DEFAULT_VALUE
 * names, when nothing matches. All fields are final and are set once in the constructor, so no
 * constant changes at run time.
 */
package br.com.talverel.appTotemBase.tools;

import br.com.talverel.device2.BoxType;

public enum SalesPoint {

    /**
     * The fallback entry uses code -1 and an empty cabinet; both fromCode(-1) and any unknown code
     * resolve to it.
     */
    CTE_EMPRESTIMO_INDEFINIDO (-1, "Pto Venda Indefinido"
    , "(99)9.9999-9999"
            , BoxType.CTE_TIPO_BOX_INDEFINIDO, ""),

    /**
     * Two constants can share a venue and phone yet differ in code and box type, as this one and
     * the next do; lookups go by code alone.
     */
    CTE_EMPRESTIMO_101 (2003, "Paulo Ribeiro (Lobo)"
            , "(00)9.0000-0001"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES, ""),
    CTE_EMPRESTIMO_102 (26, "Paulo Ribeiro (Lobo)"
            , "(00)9.0000-0001"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_HPC_CLOCK, ""),

    CTE_EMPRESTIMO_002 (2482, "Marcos Teixeira"
            , "(00)9.0000-0002"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES, ""),

    CTE_EMPRESTIMO_300 (2873, "Rafael Moreira"
            , "(00)9.0000-0003"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES, "gabinete Preto"),

    CTE_EMPRESTIMO_301 (2874, "Rafael Moreira"
            , "(00)9.0000-0003"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES, "gabinete Preto"),

    CTE_EMPRESTIMO_500 (2958, "Fernando Alves Duarte"
            , "(00)9.0000-0004"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES, "gabinete Preto"),


    CTE_EMPRESTIMO_004 (25, "Ricardo Fontes"
            , "(00)9.0000-0005"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_HPC_CLOCK, ""),


    CTE_EMPRESTIMO_800 (23, "Eduardo Lima Castro(Edu)"
            , "(00)9.0000-0006"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_HPC_CLOCK, ""),


    CTE_EMPRESTIMO_999 (348, "Empresa Exemplo"
            , "(00)0000-0000"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_PRETO_OLD_CON_8_VIAS, ""),

    CTE_EMPRESTIMO_1000 (24, "Empresa Exemplo"
            , "(00)0000-0000"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_HPC_CLOCK, ""),

    CTE_EMPRESTIMO_1001 (27, "Empresa Exemplo"
            , "(00)0000-0000"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_HPC_CLOCK, ""),

    CTE_EMPRESTIMO_1050 (2006, "Empresa Exemplo"
            , "(00)0000-0000"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES, ""),

    CTE_EMPRESTIMO_1051 (2152, "Empresa Exemplo"
            , "(00)0000-0000"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES, ""),

    CTE_EMPRESTIMO_1100 (2234, "Empresa Exemplo"
            , "(00)0000-0000"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES, ""),

    CTE_EMPRESTIMO_1200 (2421, "Empresa Exemplo"
            , "(00)0000-0000"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES, ""),

    /**
     * Codes 2873, 2874 and 2958 also belong to earlier constants. fromCode walks values() in
     * declaration order and stops at the first match, so it returns the earlier constant, never
     * this one or the next two.
     */
    CTE_EMPRESTIMO_1211 (2873, "Empresa Exemplo"
            , "(00)0000-0000"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES, "gabinete Preto"),

    CTE_EMPRESTIMO_1212 (2874, "Empresa Exemplo"
            , "(00)0000-0000"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES, "gabinete Preto"),

    CTE_EMPRESTIMO_1213 (2958, "Empresa Exemplo"
            , "(00)0000-0000"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES, "gabinete Preto"),

    CTE_EMPRESTIMO_1201 (2959, "Empresa Exemplo"
            , "(00)0000-0000"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES, "gabinete Preto"),

    CTE_EMPRESTIMO_1215 (2979, "Empresa Exemplo"
            , "(00)0000-0000"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES, "gabinete Preto"),

    CTE_EMPRESTIMO_1216 (2980, "Empresa Exemplo"
            , "(00)0000-0000"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES, "gabinete Preto"),

    CTE_EMPRESTIMO_1217 (2981, "Empresa Exemplo"
            , "(00)0000-0000"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES, "gabinete Preto"),

    CTE_EMPRESTIMO_1218 (2982, "Empresa Exemplo"
            , "(00)0000-0000"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES, "gabinete Preto"),

    CTE_EMPRESTIMO_1219 (2983, "Empresa Exemplo"
            , "(00)0000-0000"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES, "gabinete Preto"),

    CTE_EMPRESTIMO_1210 (2984, "Empresa Exemplo"
            , "(00)0000-0000"
            , BoxType.CTE_TIPO_BOX_SENSOR_BLUE_AMARELO_SIMPLES, "gabinete Preto");


    /**
     * Declared after the constants because Java requires enum constants to come first. It is an
     * alias, not a separate entry, so values() does not list it twice.
     */
    public static final SalesPoint DEFAULT_VALUE = CTE_EMPRESTIMO_INDEFINIDO;

    private final String venue;
    private final String phone;
    private final BoxType boxType;
    private final int code;
    private final String cabinet; // qual gabinete o equipamento usa


    /**
     * Each constant above passes code, venue, phone, box type and cabinet in this order, so a new
     * entry must list its arguments the same way.
     */
    SalesPoint(int code, String venue, String phone, BoxType boxType, String cabinet) {
        this.venue = venue;
        this.phone = phone;
        this.boxType = boxType;
        this.code = code;
        this.cabinet = cabinet;
    }

    /**
     * Each call loops over a new values() array of 26 constants. For example, fromCode(26) returns
     * CTE_EMPRESTIMO_102 after three comparisons, while fromCode(0) checks all 26 and returns
     * DEFAULT_VALUE.
     */
    public static SalesPoint fromCode(int code) {
        for (SalesPoint sp : values()) {
            if (sp.getCode() == code) return sp;
        }
        return DEFAULT_VALUE; // local padrão
    }

    public String getVenue() {
        return venue;
    }

    public String getPhone() {
        return phone;
    }

    public BoxType getBoxType() {
        return boxType;
    }

    public int getCode() {
        return code;
    }

    public String getCabinet() { return cabinet; }
}
