package br.com.talverel.timeformat;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import br.com.talverel.packConst.EnumKmFormat;

/** Km, time and padding texts as the screens and logs ask for them. */
public class KmFormatterTest {

    @Test
    public void kmIsWrittenWithTheChosenPrecisionAndTruncated() {
        assertEquals("14.945", KmFormatter.formatKm(14945, EnumKmFormat.op3Casa_1m));
        assertEquals("14.94", KmFormatter.formatKm(14949, EnumKmFormat.op2Casas_10m));
        assertEquals("14.9", KmFormatter.formatKm(14999, EnumKmFormat.op1Casa_100m));
        assertEquals("44", KmFormatter.toTenthsString(440));
        assertEquals("44.5", KmFormatter.toTenthsString(445));
    }

    @Test
    public void timesAndCountersArePadded() {
        assertEquals("01:02:03", KmFormatter.format(372_300L, FormatOptions.opHMS));
        assertEquals("007", KmFormatter.padInt(3, 7));
        assertEquals("123", KmFormatter.padInt(2, 123));
        assertEquals("SIM", KmFormatter.yesNo(true));
        // navigation time in tenths, optimized: tenths from 10 s, whole seconds below
        assertEquals("45.7", KmFormatter.format(4567L, FormatOptions.opTNav_Decimo_SemSinal_OTIMIZADO));
        assertEquals("8", KmFormatter.format(880L, FormatOptions.opTNav_Decimo_SemSinal_OTIMIZADO));
    }
}
