/*
 * Maps single-byte state codes to named states; fromCode checks every constant in turn and falls
 * back to the undefined state, whose code is 123, when no code matches.
 */
package br.com.talverel.blackbox;

public enum BlackBoxState {
    CTE_BLACKBOX_ESTADO_INDEFINIDO((byte) 123),
    CTE_BLACKBOX_ESTADO_NONE_NORMAL((byte) 0),
    CTE_BLACKBOX_ESTADO_KM_REGRESSIVO((byte)1),
    CTE_BLACKBOX_ESTADO_KM_TRAVADO((byte)2),
    ;

    private final byte code;

    BlackBoxState(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static BlackBoxState fromCode(byte c) {
        for(BlackBoxState s: values()) {
            if(s.getCode() == c) { return s; }
        }
        return CTE_BLACKBOX_ESTADO_INDEFINIDO;
    }
}
