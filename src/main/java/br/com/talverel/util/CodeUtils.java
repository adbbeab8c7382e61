/*
 * Decodes a compact numeric date and letter-based base-26 codes.
 */
package br.com.talverel.util;

import java.util.Calendar;

public class CodeUtils {

    /**
     * Takes digit pairs from the right as year (in the 2000s), month and day, and fixes the time
     * at 12:01:01. For example, 150325 gives day 15, month 3, year 2025.
     */
    public static Calendar parseDate(int pYMD) {
        Calendar c = Calendar.getInstance();
        int parteAAAA=pYMD%100;
        int parteMMDD=pYMD/100;
        int parteMM=parteMMDD%100;
        int parteDD=parteMMDD/100; parteDD=parteDD%100;
        int mesDoAno=0;

        c.set(2000+parteAAAA,mesDoAno+parteMM-1,parteDD,12,1,1);
        return c;
    }

    /**
     * Treats the string as base-26 digits with 'A' as 0 and the last character as least
     * significant. For example, "BA" gives 1*26 + 0 = 26.
     */
    public static  long decodeBase26(String s) {
        long p=1;
        long v=0;
        for (char c : new StringBuffer(s).reverse().toString().toCharArray()) {
            v+=((c - 'A') % 26 ) * p;
            p*=26;
        }
        return v;
    }
}
