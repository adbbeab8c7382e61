package br.com.talverel.gps;

/**
 * GPS signal level from the last fix's accuracy: none, poor (worse than the accepted accuracy) or
 * good.
 */
public enum GpsSignal {
    CTE_GPS_NIVEL_SEMSINAL(-1),
    CTE_GPS_NIVEL_RUIM(0),
    CTE_GPS_NIVEL_BOM(1);

    private final int level;

    GpsSignal(int level) {
        this.level = level;
    }

    public static boolean hasSignalAtLeast(GpsSignal signal, int level) {
        return signal.level >= level;
    }
}
