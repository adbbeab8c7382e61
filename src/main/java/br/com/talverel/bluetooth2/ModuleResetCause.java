package br.com.talverel.bluetooth2;

/**
 * Cause of the box Bluetooth module's last reset, as the box reports it (BB packet, byte 7). Unknown values
 * give the undefined cause.
 */
public enum ModuleResetCause {
    CTE_RESET_MODULO_BLUE_INDEFINIDOx((byte) 0, "indefinido");

    private final byte value;
    private final String label;

    ModuleResetCause(byte value, String label) {
        this.value = value;
        this.label = label;
    }

    public static ModuleResetCause fromValue(byte value) {
        for (ModuleResetCause c : values())
            if (c.value == value) return c;
        return CTE_RESET_MODULO_BLUE_INDEFINIDOx;
    }

    public byte getValue()   { return value; }
    public String getLabel() { return label; }
}
