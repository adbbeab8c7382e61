/*
 * Provides static display strings for menu options, most of them two lines joined by \n. Across
 * the groups, the first line names a display mode and the second names the sensor, source or
 * connection. Unicode escapes stand for accented characters, so the source stays ASCII while the
 * strings carry the accents. The fields are public and not final, so any code can replace a label
 * at run time, and every reader after that sees the new text.
 */
package br.com.talverel.appTotemBase.n;

public class MenuLabels {


    public static String LABEL_COMPARED_AFERIVEL = "Navega\u00e7\u00e3o Comparada\nHod\u00f4metro Afer\u00edvel";
    public static String LABEL_COMPARED_AFERIVEL_TRIP = "Navega\u00e7\u00e3o Comparada\nHod\u00f4metro Afer\u00edvel (Acme Odometer)";
    public static String LABEL_COMPARED_ORIGINAL = "Navega\u00e7\u00e3o Comparada\nHod\u00f4metro Original";
    public static String LABEL_COMPARED_ORIGINAL_VEHICLE = "Navega\u00e7\u00e3o Comparada\nHod\u00f4metro Original do ve\u00edculo";
    public static String LABEL_COMPARED_ROADBOOK = "Navega\u00e7\u00e3o Comparada\nRoad Book";
    /**
     * Has the same text as LABEL_COMPARED_ROADBOOK. Equal string literals are interned, so both
     * fields start out referring to the same String object.
     */
    public static String LABEL_COMPARED_ROADBOOK_ALT = "Navega\u00e7\u00e3o Comparada\nRoad Book";

    /**
     * Each _ALT label in these groups starts with text identical to the label just above it, so an
     * equals comparison cannot tell the two apart.
     */
    public static String LABEL_DIGITAL_SENSOR_BLUE = "Hod\u00f4metro Digital\nSensor Blue";
    public static String LABEL_DIGITAL_SENSOR_BLUE_ALT = "Hod\u00f4metro Digital\nSensor Blue";
    public static String LABEL_NAV_EVO_SENSOR_BLUE = "Navegador (estilo EVO)\nSensor Blue";
    public static String LABEL_NAV_EVO_SENSOR_BLUE_ALT = "Navegador (estilo EVO)\nSensor Blue";
    public static String LABEL_NAV_ROADBOOK_SENSOR_BLUE = "Navegador+Road Book\nSensor Blue";
    public static String LABEL_NAV_ROADBOOK_SENSOR_BLUE_ALT = "Navegador+Road Book\nSensor Blue";

    public static String LABEL_DIGITAL_GPS = "Hod\u00f4metro Digital\nGPS";
    public static String LABEL_DIGITAL_GPS_ALT = "Hod\u00f4metro Digital\nGPS";
    public static String LABEL_NAV_EVO_GPS = "Navegador (estilo EVO)\nGPS";
    public static String LABEL_NAV_EVO_GPS_ALT = "Navegador (estilo EVO)\nGPS";
    public static String LABEL_NAV_ROADBOOK_GPS = "Navegador+Road Book\nGPS";
    public static String LABEL_NAV_ROADBOOK_GPS_ALT = "Navegador+Road Book\nGPS";

    /**
     * In the two Road Book pairs below, the first line is shared and only the second line differs,
     * marking receiving versus connected.
     */
    public static String LABEL_DROID_NUMBERS_RX = "Droid Piloto (s\u00f3 n\u00fameros)\nRx de outro Android";
    public static String LABEL_DROID_KIT_CONNECTED = "Droid Piloto (kit piloto)\nConectado \u00e0 outro Android";
    public static String LABEL_DROID_ROADBOOK_RX = "Droid Piloto+Road Book\nRx de outro Android";
    public static String LABEL_DROID_ROADBOOK_CONNECTED = "Droid Piloto+Road Book\nConectado a outro Android";
    public static String LABEL_DROID_ROADBOOK_COLOSSO_RX = "Droid Piloto+Road Book\nRx do Colosso Evo";
    public static String LABEL_DROID_ROADBOOK_COLOSSO_CONNECTED = "Droid Piloto+Road Book\nConectado a Colosso Evo";

    /**
     * The next label differs from this one only by a trailing space. Their equals comparison is
     * false, but after trim() they become equal.
     */
    public static String LABEL_TEST_HODOM_GPS = "TESTE HODOM GPS";
    public static String LABEL_TEST_HODOM_GPS_SPACE = "TESTE HODOM GPS ";

    }
