package br.com.talverel.units;

import java.util.Locale;

public class UnitFormat {
    /** Tenths of a volt, e.g. 121 gives "12.1". */
    public static String formatVoltage(int decivolts) {
        return String.format(Locale.US, "%.1f", decivolts / 10.0);
    }
}
