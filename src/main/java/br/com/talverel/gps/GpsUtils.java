package br.com.talverel.gps;

import java.util.Locale;

public class GpsUtils {
    /** A latitude or longitude in decimal degrees, six places, e.g. -23.550520. */
    public static String formatCoord(double degrees) {
        return String.format(Locale.US, "%.6f", degrees);
    }
}
