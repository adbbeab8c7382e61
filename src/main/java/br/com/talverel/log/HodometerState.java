/*
 * Holds one odometer reading and moves it both to a binary log record and to a report line. The
 * reading covers km, stopwatch and clock seconds, section, calibration value and its origin.
 * writeRecord and readRecord use one fixed order of 3 ints, 2 doubles and 1 tag byte, 29 bytes in
 * all; timestamp, odometer and lastIndex are not written. The entry classes call formatLine first
 * to fill the shared $-placeholders, then replace their own. lastIndex is the one value carried
 * from one formatLine call to the next.
 */
package br.com.talverel.log;

import br.com.talverel.appTotemBase.calibration.AferFormatter;
import br.com.talverel.appTotemBase.calibration.DecimalPlaces;
import br.com.talverel.appTotemBase.calibration.DistanceCalc;
import br.com.talverel.appTotemBase.calibration.IntPair;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.timeformat.FormatOptions;
import br.com.talverel.timeformat.KmFormatter;
import br.com.talverel.packConst.EnumKmFormat;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Calendar;

/**
 * Odometer state read and written with each log record.
 */
public class HodometerState
{
    /**
     * Section index found by the previous formatLine call and passed into the next
     * DistanceCalc.locate lookup; resetIndex puts it back to 0, so lines are meant to be formatted
     * in order from a reset.
     */
    private int lastIndex;
    private int cronoSeconds;
    private int clockSeconds;
    private int trecho;

    private double kmValue;
    private double afericao;
    private Calendar timestamp;
    private EnumOrigemHodom origem;
    private int odometer;

    /**
     * reset leaves origem as it is, so the constructor sets a default origin; getAfericaoText and
     * getOrigemText both read origem.
     */
    public HodometerState() {
        reset();
        this.origem = EnumOrigemHodom.opHodom_FROM_SENSOR_BLUE;
    }

    public static String localizeLabels(String s) {
        // The negative lookahead keeps $LINHA from matching the start of longer names such as
        // $LINHA_INICIO_PISTA, which callers replace afterwards.
        return s
                .replaceAll("\\$LINHA(?!\\w)", "Linha")
                .replace("$TRC_APARENTE", "Trecho")
                .replace("$HODOM_APARENTE", "Km")
                .replace("$KM_ACUMULADO", "Acumulado(m)")
                .replace("$CRONO", "Cronometro")
                .replace("$CENT", "Hora (cent)")
                .replace("$RELOGIO", "Hora do Dia")
                .replace("$WATUAL", "Afericao Antes do Comando")
                .replace("$ORIGEM_KM", "Origem Hodom")
                .replace("$VELOCIDADE", "Vel Inst");
    }

    public String formatLine(String tmpl, int i) {
        // $LINHA becomes the one-based line number, so i = 0 prints 1. The lookahead leaves
        // $LINHA_INICIO_PISTA intact for KmLogEntry.
        tmpl = tmpl.replaceAll("\\$LINHA(?!\\w)", "" + (i + 1));

        // Only the whole-km part is looked up, so kmValue 12.7 uses 12. The first value returned
        // is the section index and the second is the km shown within that section.
        IntPair km = DistanceCalc.locate(getKmInt(), lastIndex);
        // keep the section found for the next lookup
        lastIndex = km.getFirst();


        // The section is shown one-based. Clock and stopwatch values of -10 print as empty text,
        // and $CTE_LYT_CONVERSAO_ERRO is removed.
        tmpl = tmpl
                .replace("$TRC_APARENTE", "" + (km.getFirst() + 1))
                .replace("$HODOM_APARENTE", AferFormatter.formatKm(km.getSecond(), EnumKmFormat.op3Casa_1m))
                .replace("$CTE_LYT_CONVERSAO_ERRO", "")
                .replace("$VELOCIDADE", getTrechoText())
                .replace("$KM_ACUMULADO", getKmText())
                .replace("$CRONO", getCronoText())
                .replace("$RELOGIO", getClockText())
                .replace("$CENT", clockSeconds == -10 ? "" : "" + clockSeconds)
                .replace("$WATUAL", getAfericaoText())
                .replace("$ORIGEM_KM", getOrigemText());

        return tmpl;
    }

    /**
     * -10 marks clock and stopwatch as unset, and -1 marks km and section; afericao, origem,
     * timestamp, odometer and lastIndex keep their values.
     */
    public void reset() {
        kmValue = -1;
        cronoSeconds = -10;
        clockSeconds = -10;
        trecho = -1;
    }

    public void setKmValue(double kmValue) {
        this.kmValue = kmValue;
    }

    public void setCronoSeconds(int cronoSegundos) {
        this.cronoSeconds = cronoSegundos;
    }

    public void setOrigem(EnumOrigemHodom origem) {
        this.origem = origem;
    }

    /** Odometer count the black box reports with the reading; kept with the state, not logged. */
    public void setOdometer(int odometer) {
        this.odometer = odometer;
    }

    /**
     * Layout is stopwatch, clock and section as 4-byte ints, then km and calibration as 8-byte
     * doubles, then the origin tag byte. readRecord must read in this same order.
     */
    public void writeRecord(RandomAccessFile f) throws IOException {
        f.writeInt(getCronoSeconds());
        f.writeInt(getClockSeconds());
        f.writeInt(trecho);
        f.writeDouble(getKmValue());
        f.writeDouble(afericao);
        f.writeByte(origem.getiTag());
    }

    public void setTimestamp(Calendar timestamp) {
        this.timestamp = timestamp;
    }

    public String getKmText() {
        return AferFormatter.formatSigned(kmValue, DecimalPlaces.CTE_HUMA_CASA, false);
    }

    public void setAfericao(double afericao) {
        this.afericao = afericao;
    }

    public void setClockSeconds(int ms) {
        this.clockSeconds = ms;
    }

    public void readRecord(RandomAccessFile f) throws IOException {
        cronoSeconds         = f.readInt();
        clockSeconds         = f.readInt();
        trecho        = f.readInt();
        kmValue             = f.readDouble();
        afericao     = f.readDouble();
        setOrigem(EnumOrigemHodom.fromTag(f.readByte()));
    }

    public String getTrechoText() {
        return "" + trecho;
    }

    public void setTrecho(int trc) {
        this.trecho = trc;
    }

    public String getAfericaoText() {
        return AferFormatter.formatAfer(afericao, origem.getOpTipoAfericao());
    }

    public String getOrigemText() {
        return origem.getStrOrigemDescricao();
    }

    public Calendar getTimestamp() {
        return timestamp;
    }

    public String getCronoText() {
        return cronoSeconds == -10 ? "" : KmFormatter.format(cronoSeconds, FormatOptions.opHMS_Arred);
    }

    public String getClockText() {
        return clockSeconds == -10 ? "" : KmFormatter.format(clockSeconds, FormatOptions.opHMS_Arred);
    }

    public void resetIndex() {
        lastIndex = 0;
    }

    /**
     * Km values are kept in km; the fraction of a km is counted in meters.
     */
    public double getUnitsPerKm() {
        return 1000.0;
    }

    public double getKmValue() {
        return kmValue;
    }

    /**
     * Math.floor rounds toward minus infinity, so the unset -1 stays -1 and 12.7 gives 12.
     */
    public int getKmInt() {
        return (int) Math.floor(kmValue);
    }

    public int getCronoSeconds() {
        return cronoSeconds;
    }

    public int getClockSeconds() {
        return clockSeconds;
    }

    public double getAfericao() {
        return afericao;
    }

    public EnumOrigemHodom getOrigem() {
        return origem;
    }
}
