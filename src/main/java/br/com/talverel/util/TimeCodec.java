package br.com.talverel.util;

import java.util.Calendar;

public class TimeCodec {
    // Transforma hora obtida de um Calendar em um código de três bytes.
    // Usa durante o códgo centisegundos 1/100
    public static int toTimeCode(Calendar pCal) {
        int result = pCal.get(Calendar.HOUR_OF_DAY) * 360000 + (pCal.get(Calendar.MINUTE) * 6000) + (pCal.get(Calendar.SECOND) * 100) + (pCal.get(Calendar.MILLISECOND) / 10);
        return result;
    }
}
