/*
 * Holds static text masks and numeric limits for formatting distances, counts and percentages.
 */
package br.com.talverel.appTotemBase.n;

public class DisplayFormats {


    public static String DISTANCE_MASK = "9.999999";
    public static String DISTANCE_MASK_LONG = "9.999999";
    public static String COUNT_MASK = "99999";
    public static String PERCENT_MASK = "99.99%";

    public static int MAX_4_DIGITS = 9999;
    /**
     * Equals the six digits after the point in DISTANCE_MASK.
     */
    public static int DECIMAL_PLACES = 6;
    public static int MAX_MILLION = 1000000;
    }
