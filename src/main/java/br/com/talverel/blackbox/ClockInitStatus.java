/*
 * Pairs each clock-initialisation result byte with a display label. fromCode scans the constants
 * linearly and returns the undefined constant, code -1, for any unmatched byte, including 5, which
 * no constant uses.
 */
package br.com.talverel.blackbox;

public enum ClockInitStatus {
    CTE_BLACKBOX_INICLK_INDEFINIDO((byte) -1, "IND"),
    CTE_BLACKBOX_INICLK_SEMERRO_OK((byte) 0, "OK"),
    CTE_BLACKBOX_INICLK_RD_PRIM((byte)1, "ERRO PRIMEIRA LEITURA"),
    CTE_BLACKBOX_INICLK_CLK_STOP((byte)2, "CLOCK STOP"),
    CTE_BLACKBOX_INICLK_TIMEOUT((byte)3, "INI CLOCK TIMEOUT"),
    CTE_BLACKBOX_INICLK_I2C_ERRO((byte)4, "CLOCK PROTOCOL ERROR"),
    CTE_BLACKBOX_INICLK_CLK_STOP_REG((byte)6, "CLOCK STOP REGISTER ERROR"),
    ;

    private final byte code;
    private final String label;

    ClockInitStatus(byte code, String label) {
        this.code = code;
        this.label = label;
    }

    public byte getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The fallback's own code is -1, so passing -1 and passing an unknown byte give the same
     * result.
     */
    public static ClockInitStatus fromCode(byte c) {
        for(ClockInitStatus s: values()) {
            if(s.getCode() == c) {
                return s;
            }
        }
        return CTE_BLACKBOX_INICLK_INDEFINIDO;
    }

}
