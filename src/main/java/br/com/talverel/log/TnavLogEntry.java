/*
 * Pairs an odometer state with one signed TNav time and formats both into report lines. formatLine
 * lets the odometer state fill the shared placeholders, then adds the two TNav columns. A TNav
 * value of -10 marks it unset and prints as xtx. TnavLogFile stores the value and its sign
 * separately, followed by the 4 bytes handled by writePadding and skipPadding.
 */
package br.com.talverel.log;

import br.com.talverel.appTotemBase.calibration.AferFormatter;
import br.com.talverel.appTotemBase.calibration.SignedValue;
import br.com.talverel.timeformat.FormatOptions;
import br.com.talverel.timeformat.KmFormatter;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * One TNav log record with its report formatting.
 */
public class TnavLogEntry
{
    /**
     * Value and sign are held apart: the value is printed as stored, and the sign comes only from
     * isPositive.
     */
    private SignedValue tnav = new SignedValue();       //5
    private HodometerState hodom;

    public TnavLogEntry() {
        this.hodom = new HodometerState();
        reset();
    }

    public static String localizeFields(String s) {
        return HodometerState.localizeLabels(s)
                .replace("$TNAV_CONFIG", "TNav")
                .replace("$TNAV_COM_SEGUNDOS_UMA_CASA", "TNav (seg)");
    }
    public static String fieldTemplate(boolean report) {
        if (report)
            return "$LINHA" + "   " +
                    "$CENT"   + "   " +
                    "$RELOGIO"   + "   " +
                    "$CRONO"   + "   " +
                    "$KM_ACUMULADO"   + "   " +
                    "$TRC_APARENTE"   + "   " +
                    "$HODOM_APARENTE"   + "   " +
                    "$VELOCIDADE"   + "   " +
                    "$ORIGEM_KM"   + "   " +
                    "$WATUAL"   + "   " +

                    "$TNAV_COM_SEGUNDOS_UMA_CASA"   + "   " +
                    "$TNAV_CONFIG";
        else
            return "$CENT"   + "   " +
                    "$RELOGIO"   + "   " +
                    "$CRONO"   + "   " +
                    "$TRC_APARENTE"   + "   " +
                    "$HODOM_APARENTE"   + "   " +

                    "$TNAV_COM_SEGUNDOS_UMA_CASA"   + "   " +
                    "$TNAV_CONFIG";
    }

    public String formatLine(String tmpl, int i) {
        tmpl = hodom.formatLine(tmpl, i)
                .replace("$TNAV_CONFIG"                 , getTnavText())
                .replace("$TNAV_COM_SEGUNDOS_UMA_CASA"  , getTnavSecondsText());

        return tmpl;
    }

    /**
     * Unsets the odometer fields and the TNav value; the TNav sign flag keeps its last value.
     */
    public void reset() {
        hodom.reset();
        tnav.setValue(-10);
    }

    /**
     * Replaces the held object, whereas TnavLogFile.readRecord changes the existing one through
     * getTnav.
     */
    public void setTnav(SignedValue tnav) {
        this.tnav = tnav;
    }

    public void writePadding(RandomAccessFile f) throws IOException {
        f.writeInt(0);
    }

    public String describe() {
        return "km=" + hodom.getKmText() + " TNav=" + getTnavText();
    }

    public void skipPadding(RandomAccessFile f) throws IOException {
        f.readInt();
    }

    public String getTnavText() {
        return tnav.getValue() == -10 ? "xtx" : AferFormatter.format_TNav((long) tnav.getValue(), tnav.isPositive());
    }

    public String getTnavSecondsText() {
        // Prefixes + or - from the sign flag, then formats the stored value with
        // opHMSC_EM_SEGUNDOS_HUMA_CASA.
        return tnav.getValue() == -10 ? "xtx"
                : (tnav.isPositive() ? "+" : "-") + KmFormatter.format((long) tnav.getValue(), FormatOptions.opHMSC_EM_SEGUNDOS_HUMA_CASA);
    }

    public SignedValue getTnav() {
        return tnav;
    }

    public HodometerState getHodom() {
        return hodom;
    }
}
