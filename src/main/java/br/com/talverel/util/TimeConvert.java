/*
 * Converts between hours, minutes, seconds and hundredths of a second, and maps small status codes
 * to short labels.
 */
package br.com.talverel.util;

import br.com.talverel.timeformat.Duration;

public class TimeConvert {

    public static int toCentiseconds(int h, int min, int s, int cs) {
        // For example, 1 h 2 min 3 s 4 cs gives 360000 + 12000 + 300 + 4 = 372304.
        return 60*60*100*h +
                60*100*min +
                100*s +
                cs;
    }

    public static int toSeconds(long c, boolean pRound) {
        if(pRound) {
            // Adding 50 before dividing rounds half up for non-negative values. With rounding, 149
            // gives 1 and 150 gives 2; without rounding, both give 1.
            c = c+50;
        }
        return (int)(c/((long)100));
    }

    /**
     * With rounding, the hundredths stay 0 and the seconds are rounded. Without rounding, the
     * hundredths keep c % 100, so 372354 becomes 1 h 2 min 3 s 54 cs.
     */
    public static Duration toDuration(long c, boolean pRound) {
        int d=0;
        if(pRound) {
            c = c + 50;
        } else {
            d = (int)(c % 100);
        }

        long s,m,h;
        s = c/100;
        m = s/60;
        h = m/60;

        Duration r = new Duration();
        r.setHundredths(d);
        r.setSeconds((int)(s-m*60));
        r.setMinutes((int)(m-h*60));
        r.setHours((int)h);
        return r;
    }

    /**
     * Codes outside the listed cases give "x?x", while -1 has its own marker, "-?-".
     */
    public static String describeCode (byte pCode) {
        String retorno="";

        switch (pCode) {
            case -1:
                retorno="-?-";
                break;
            case 1:
                retorno="D"; break;
            case 2:
                retorno="N"; break;
            case 3:
                retorno="F"; break;
            case 4:
                retorno="DEF"; break;
            case 0:
                retorno="V"; break;
            default:
                retorno="x?x"; break;
        }
        return retorno;
    }
}
