/*
 * Joins the odometer record of one km log line with the measures of its current leg, and turns
 * them into a report or file-format line. formatLine first lets the nav state held in the
 * odometer's calibration context fill the shared placeholders, then fills the km-specific ones.
 * Leg placeholders are filled only when the odometer's position status is valid, and are blanked
 * otherwise. fieldTemplate gives the placeholder order for each log version, and localizeFields
 * gives the matching column titles.
 */
package br.com.talverel.log;

import br.com.talverel.appTotemBase.calibration.AferFormatter;
import br.com.talverel.appTotemBase.calibration.AferMath;
import br.com.talverel.appTotemBase.calibration.DecimalPlaces;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * One km log record with its leg measures and report formatting.
 */
public class KmLogEntry {
    private LegHolder leg = new LegHolder();
    /**
     * Starts as a record of type CTE_KM_LOG_NONE; KmLogFile fills it through getOdometer, and
     * setOdometer can replace it whole.
     */
    private OdometerRecord odometer = new OdometerRecord(LogKmType.CTE_KM_LOG_NONE);

    public static String localizeFields(String s) {
        // Shared labels are translated first, with $LINHA guarded by a lookahead, so
        // $LINHA_INICIO_PISTA is still intact when it is replaced here.
        return HodometerState.localizeLabels(s)
                .replace("$ORIGEM_CLICK", "Origem Click")
                .replace("$TIPO_COMAND", "Comando")
                .replace("$TIPO_PTO_FISICO", "Tp Pto Fisico")
                .replace("$COR_APP", "Correcao Aplicada (m)")
                .replace("$PTO_FISICO_EXATO", "PtoFisico Acumulado Exato (m)")
                .replace("$TIPO_PERNA", "Tipo Perna")
                .replace("$LINHA_INICIO_PISTA", "Inicio Desta Perna (#Lin)")
                .replace("$COMP_PERNA_SECA_MEDIDA", "Comp Perna Seca Medida (m)")
                .replace("$SOMA_CORRE_NA_PERNA", "Soma Correcoes Nesta Perna (m)")
                .replace("$COMP_PERNA_MEDIDA_FINAL", "Comp Total da Perna Medida com Corre\u00e7oes (m)")
                .replace("$COMP_PERNA_EXATA", "Comp. Perna Exata (m)")
                .replace("$COMP_W_FINO_M_POR_KM_SUGERIDO", "W Fino Sugerido (m/km)")
                .replace("$COMP_W_FINO_PERC_CONTINUO_SUGERIDO", "Sugerido (%)")
                .replace("$COMP_W_SUGERIDO", "Afer Sugerido");
    }

    /**
     * The report template holds every placeholder, and String.replace fills each repeated name,
     * such as $ORIGEM_KM and $WATUAL, with the same text. The short templates depend on the file
     * version, and any other version gives the marker x??x, which has no placeholders.
     */
    public static String fieldTemplate(boolean report, LogKmVersion version) {
        if (report) {
            return "$LINHA   $CENT   $RELOGIO   $CRONO   $KM_ACUMULADO   $TRC_APARENTE   $HODOM_APARENTE"
                    + "   $VELOCIDADE   $ORIGEM_KM   $WATUAL"

                    + "   $ORIGEM_CLICK   $TIPO_COMAND   $TIPO_PTO_FISICO   $COR_APP   $PTO_FISICO_EXATO"
                    + "   $ORIGEM_KM   $WATUAL   $TIPO_PERNA   $LINHA_INICIO_PISTA   $COMP_PERNA_SECA_MEDIDA"

                    + "   $SOMA_CORRE_NA_PERNA   $COMP_PERNA_MEDIDA_FINAL   $COMP_PERNA_EXATA"
                    + "   $COMP_W_FINO_M_POR_KM_SUGERIDO   $COMP_W_FINO_PERC_CONTINUO_SUGERIDO   $COMP_W_SUGERIDO";
        }

        switch (version) {
            case CTE_LOGKM_VERSAO_01_FALTA_CORRECAO_EXT_LKM:
                return "$CENT   $RELOGIO   $CRONO"
                        + "   $TRC_APARENTE   $HODOM_APARENTE   $TIPO_COMAND"
                        + "   $COMP_W_FINO_M_POR_KM_SUGERIDO   $COMP_W_FINO_PERC_CONTINUO_SUGERIDO   $COMP_W_SUGERIDO"
                        + "   $ORIGEM_KM   $WATUAL";

            case CTE_LOGKM_VERSAO_02_EXT_LK2:
                return "$CENT   $RELOGIO   $CRONO"
                        + "   $TRC_APARENTE   $HODOM_APARENTE   $TIPO_COMAND"
                        + "   $COR_APP"
                        + "   $COMP_W_FINO_M_POR_KM_SUGERIDO   $COMP_W_FINO_PERC_CONTINUO_SUGERIDO   $COMP_W_SUGERIDO"
                        + "   $ORIGEM_CLICK   $ORIGEM_KM   $WATUAL";

            default:
                return "x??x";
        }
    }

    public String formatLine(String tmpl, int i) {
        // The nav formatting runs first, so the shared $LINHA is replaced before the km fields.
        // $PTO_FISICO_EXATO shows the odometer km floored to a whole number and printed with two
        // decimals.
        String s = odometer.getCalibration().getNav().formatLine(tmpl, i)
                .replace("$ORIGEM_CLICK"        , "" + getOdometer().getCalibration().getOrigin().getLabel())
                .replace("$TIPO_COMAND"         , "" + getOdometer().getOrigem().getCode())
                .replace("$TIPO_PTO_FISICO"     , "" + getOdometer().getOrigem().getPhysicalPoint())
                .replace("$COR_APP"             , "" + AferFormatter.formatWithText(getOdometer().getGauge().getKmState().getDistance(), "", DecimalPlaces.CTE_HUMA_CASA))
                .replace("$PTO_FISICO_EXATO"    , "" + AferFormatter.formatSigned(getOdometer().getKmInt(), DecimalPlaces.CTE_DOIS_CASA, false));

        // The leg columns depend on the position status of the odometer's gauge, not on the leg
        // holder itself.
        boolean temPernaAnterior = getSample().isValid();

        s = s.replace("$TIPO_PERNA", "" + getSample().getCode());

        if (temPernaAnterior) {
            // Section count plus one gives a one-based line number, matching the numbering of
            // $LINHA.
            s = s.replace("$LINHA_INICIO_PISTA"     , "" + (getLeg().getMeasures().getSections() + 1))
                    .replace("$COMP_PERNA_SECA_MEDIDA", "" + AferFormatter.formatSigned(getLeg().getMeasures().getExactLength(), DecimalPlaces.CTE_DOIS_CASA, false))
                    .replace("$SOMA_CORRE_NA_PERNA"   , "" + AferFormatter.formatSigned(getLeg().getMeasures().getDryLength(), DecimalPlaces.CTE_DOIS_CASA, false))
                    .replace("$COMP_PERNA_MEDIDA_FINAL", "" + AferFormatter.formatSigned(getLeg().getMeasures().getMeasuredLength(), DecimalPlaces.CTE_DOIS_CASA, false))
                    .replace("$COMP_PERNA_EXATA"      , "" + AferFormatter.formatSigned(getLeg().getMeasures().getCorrection(), DecimalPlaces.CTE_DOIS_CASA, false));

            // The suggested value is printed twice: with three decimals for the percent column,
            // and with one decimal and an m/km suffix after AferMath.toAferUnit.
            double fino = getOdometer().getGauge().getKmState().getPosition().getLength();
            String tFino = AferFormatter.formatSigned(fino, DecimalPlaces.CTE_TRES_CASAS, false);

            s = s.replace("$COMP_W_FINO_M_POR_KM_SUGERIDO", AferFormatter.formatWithSuffix(AferMath.toAferUnit(fino), DecimalPlaces.CTE_HUMA_CASA, "m/km"))
                    .replace("$COMP_W_FINO_PERC_CONTINUO_SUGERIDO" , tFino)
                    .replace("$COMP_W_SUGERIDO" , getDescription());

        } else {
            // Without a valid sample each leg placeholder is removed, so the column keeps its
            // place but stays empty.
            s = s.replace("$LINHA_INICIO_PISTA", "")
                    .replace("$COMP_PERNA_SECA_MEDIDA", "")
                    .replace("$SOMA_CORRE_NA_PERNA", "")
                    .replace("$COMP_PERNA_MEDIDA_FINAL", "")
                    .replace("$COMP_PERNA_EXATA", "")
                    .replace("$COMP_W_FINO_M_POR_KM_SUGERIDO", "")
                    .replace("$COMP_W_FINO_PERC_CONTINUO_SUGERIDO", "")
                    .replace("$COMP_W_SUGERIDO" , "");
        }

        return s;
    }

    /**
     * Clears the leg measures and the nav state; the odometer record itself keeps its values.
     */
    public void reset() {
        clearLeg();
        odometer.getCalibration().getNav().reset();
    }

    public void setSample(LegStatus amostra) {
        odometer.getGauge().getKmState().getPosition().setStatus(amostra);
    }

    public void setOdometer(OdometerRecord hodom) {
        this.odometer = hodom;
    }

    /**
     * Eight zero bytes end each km record, and skipPadding reads the same eight so the next record
     * starts aligned.
     */
    public void writePadding(RandomAccessFile f) throws IOException {
        for (int i = 0; i < 2; i++) f.writeInt(0);
    }

    public void clearLeg() {
        leg.getMeasures().reset();
    }

    public void skipPadding(RandomAccessFile f) throws IOException {
        for (int i = 0; i < 2; i++) f.readInt();
    }

    public LegStatus getSample() {
        return odometer.getGauge().getKmState().getPosition().getStatus();
    }

    /**
     * Formats the position value using the calibration type of the nav state's origin.
     */
    public String getDescription() {
        return AferFormatter.formatAfer(getOdometer().getGauge().getKmState().getPosition().getValue(),
                getOdometer().getCalibration().getNav().getOrigem().getOpTipoAfericao());
    }

    public OdometerRecord getOdometer() {
        return odometer;
    }

    public LegHolder getLeg() {
        return leg;
    }
}
