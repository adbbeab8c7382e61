package br.com.talverel.bluetooth2;

/**
 * Cause of the box CPU's last reset, as the box reports it (BB packet, byte 6). Unknown values
 * give the undefined cause.
 */
public enum CpuResetCause {
    CTE_ENUM_RESET_CPU_INDEFINIDO((byte) 0, "indefinido");

    private final byte value;
    private final String label;

    CpuResetCause(byte value, String label) {
        this.value = value;
        this.label = label;
    }

    public static CpuResetCause fromValue(byte value) {
        for (CpuResetCause c : values())
            if (c.value == value) return c;
        return CTE_ENUM_RESET_CPU_INDEFINIDO;
    }

    public byte getValue()   { return value; }
    public String getLabel() { return label; }
}
