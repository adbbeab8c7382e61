/*
 * Does the arithmetic behind odometer calibration: distance ratios, scaled factors, tolerant
 * double comparisons, conversion between factor and deviation forms, and a summary of the road
 * book's points as tick and length totals per kind. calculateLeg is the main path. It measures a
 * leg between two log entries, stores the measures, derives a new calibration value with
 * computeScaled, and marks the entry with a LegStatus for acceptance or the reason it was
 * rejected. selectSegment snaps a clicked position to a nearby road book segment and fills a
 * ChannelState. Several methods treat 999999.99 as undefined, and isEqual's tolerance underlies
 * isGreater and isLess.
 */
package br.com.talverel.appTotemBase.calibration;

import br.com.talverel.appTotemBase.odometer.AferFactor;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.roadbook.model.ClickContext;
import br.com.talverel.log.KmLogEntry;
import br.com.talverel.log.LegStatus;
import br.com.talverel.roadbook.adapter.AdapterItem;
import br.com.talverel.roadbook.RoadPoint;
import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.timeformat.Speed;

public class AferMath
{
    /**
     * Holds the working string for normalizeDecimal; because it is static, the last result
     * persists between calls.
     */
    private static String decimalBuffer;

    public static double divide(double dividendo, double divisor)
    {
        // Plain double division: a zero divisor gives Infinity or NaN rather than an exception.
        return (dividendo/divisor);
    }

    public static int floorToInt(double dFoo)
    {
        return ((int)Math.floor(dFoo));
    }

    public static double computeRatio(AferType tipoCalculo, double distGps, double comprimentoCalc)
    {
        // SENSORBLUE divides the GPS distance by the computed length and other kinds do the
        // reverse; the ratio then goes through toAferUnit, e.g. a computed 1.02 over GPS 1.00
        // gives 20.0.
        double result = 999999.99;
        try
        {
            if (tipoCalculo.equals(AferType.CTE_AFER_W_SENSORBLUE))
                result = distGps / comprimentoCalc;
            else
                result = comprimentoCalc / distGps;
        } catch (Exception e)
        {
            // On an exception the sentinel is returned without unit conversion.
            return (result);
        }
        return (toAferUnit(result));
    }

    public static double computeScaled(AferType tipoAferDaPerna, double distGps, double comprimentoCalc, double afericaoDaPerna)
    {
        double result = 999999.99;
        // fator is the ratio of the two distances. SENSORBLUE divides the calibration by it and
        // rounds to a whole number, e.g. 1000 with 1.01/1.00 gives 990; other kinds multiply by
        // it.
        double fator = (distGps / comprimentoCalc);
        try
        {
            if (tipoAferDaPerna.equals(AferType.CTE_AFER_W_SENSORBLUE))
                result = Math.round(afericaoDaPerna / fator);
            else
                result = fator * afericaoDaPerna;
        } catch (Exception e)
        {
        }
        return (result);
    }

    public static int roundToInt(double dFoo)
    {
        return ((int)Math.round(dFoo));
    }

    public static boolean isValidAfer(AferType tipoAferDaPerna, double result )
    {
        // SENSORBLUE values must lie between 500 and AferFactor.getMaxRange(), other kinds between
        // 0.2 and 5, with both bounds inclusive.
        if ( tipoAferDaPerna.equals(AferType.CTE_AFER_W_SENSORBLUE) )
            return ( (result >= 500)&&(result <= AferFactor.getMaxRange()) );
        else
            return ( (result >= 0.2)&&(result <= 5) );
    }

    public static int computeIntervalRate(int segmentos, int totaltempo)
    {
        // Fewer than three segments return the cap 8640000, which is also the upper clamp below.
        if (segmentos<3) return(8640000);
        // The per-segment average is multiplied by 360 in double and then truncated, e.g. 30 ticks
        // over 6 segments gives 1800.
        final int resultado = (int) (1.0*totaltempo*360.0 / (1.0*segmentos));
        if ( resultado > 8640000 ) return (8640000);
        return (resultado);
    }

    public static double toAferUnit(double x)
    {
        // Maps a ratio to its deviation from 1 in thousandths, rounded to one place: 1.0 gives 0.0
        // and 0.9985 gives -1.5.
        double result = x*1000-1000;
        result = Speed.round( result, 1 );
        return ( result );
    }

    public static boolean isEqual(double a, double b)
    {
        // The tolerance is absolute and does not scale with the size of the values.
        return (Math.abs(a-b)<0.00001);
    }

    public static double toScaledDistance(double afericaoDoChannel)
    {
        // The sentinel passes through; otherwise the factor's deviation is multiplied by 1000, so
        // 1.003 gives about 3.
        return ( (AferMath.isEqual(afericaoDoChannel, 999999.99)) ?  999999.99: AferMath.fromScaled(afericaoDoChannel)*1000 );
    }

    public static boolean isGreater(double a, double b)
    {
        return ( !isEqual(a, b) && a > b );
    }

    public static double fromScaled(double afer)
    {
        if ( AferMath.isEqual(afer, 999999.99) ) return (999999.99);
        else
        {
            // Both branches equal afer - 1, e.g. 0.98 gives -0.02 and 1.05 gives 0.05.
            if (afer >= 1) return ( afer - 1 );
            else
            {
                return ( -1.0*(1.0-afer) );
            }
        }
    }

    public static boolean isLess(double a, double b)
    {
        return ( !isEqual(a, b)  && a < b );
    }

    public static SegmentSummary buildSummary(int inicio)
    {
        final SegmentSummary result = new SegmentSummary();
        int maiortamanho = 0;

        // Walks consecutive pairs of points; the last point is read only as the next neighbour of
        // the one before it.
        for (int i =0; i < RoadbookApi.getPointCount()-1 ; i++)
        {
            RoadPoint seg  = RoadbookApi.getPoint(i);
            RoadPoint seg1 = RoadbookApi.getPoint(i+1);
            // When the next point is missing the current one stands in, so that step adds zero
            // ticks.
            if (seg1 == null) seg1 = seg;
            // After inicio, the first type-2 point sets startIndex and the longest one sets
            // endIndex; on a tie the earlier point is kept.
            if ( seg.getType() == 2 )
            {
                int tamanho = seg.getDuration();
                if ( ( tamanho > maiortamanho ) && (i>inicio) )
                {
                    result.setEndIndex(i);
                    maiortamanho = tamanho;
                }
                if ( (result.getStartIndex() == -1) && (i>inicio) ) result.setStartIndex(i);
                result.getTotal().addTicks( tamanho );
            }
            else if ( seg.getType() == 1 )
            {
                // Type-1 and type-0 points add the delay difference to the next point as ticks,
                // and end minus start as length.
                int sub = (seg.getEnd()-seg.getStart());
                int ticks = (seg1.getDelay()-seg.getDelay());
                result.getFlat().addTicks( ticks );
                result.getFlat().accumulate( (double) sub );
            }
            else if ( seg.getType() == 0 )
            {
                int sub = (seg.getEnd()-seg.getStart());
                int ticks = (seg1.getDelay()-seg.getDelay());
                result.getDescent().addTicks( ticks );
                result.getDescent().accumulate( (double) sub );
            }
        }

        // climb collects the ticks of all three other counters but only the flat and descent
        // lengths.
        result.getClimb().addTicks( result.getDescent().getTicks() );
        result.getClimb().addTicks( result.getTotal().getTicks() );
        result.getClimb().addTicks( result.getFlat().getTicks() );

        result.getClimb().accumulate( result.getFlat().getRevolutions() );
        result.getClimb().accumulate( result.getDescent().getRevolutions() );
        // recompute runs only after every addition, on all four counters.
        result.getClimb().recompute();
        result.getDescent().recompute();
        result.getTotal().recompute();
        result.getFlat().recompute();
        return ( result );
    }

    public static void calculateLegAfer(AdapterItem cursoritem, KmLogEntry entry)
    {
        final String FOO_PERNA = "CalculaAferPelaPerna";
        // Uses the cursor item's entry as the start of the leg, its distance as the computed
        // length, and a normal-OK status as the default.
        calculateLeg(FOO_PERNA, true,
                cursoritem.entry,
                entry,
                cursoritem.distance,
                LegStatus.CTE_PERNA_NORMAL_OK);
    }

    public static String normalizeDecimal(String s, boolean ehLatino )
    {
        // Latin mode turns periods into commas and triple spaces into semicolons; otherwise commas
        // become periods and triple spaces become commas, e.g. "1,5" becomes "1.5".
        decimalBuffer = s;
        if (ehLatino)
        {
            decimalBuffer = decimalBuffer.replace(".", ",");
            decimalBuffer = decimalBuffer.replace(",", ",");
            decimalBuffer = decimalBuffer.replace("   ", ";");
        }
        else
        {
            decimalBuffer = decimalBuffer.replace(".", ".");
            decimalBuffer = decimalBuffer.replace(",", ".");
            decimalBuffer = decimalBuffer.replace("   ", ",");
        }
        return decimalBuffer;
    }

    public static void calculateLeg ( String SENDER, boolean isBackground, KmLogEntry inicial, KmLogEntry abastecedoraEntry, final double comprimentoCalc, final LegStatus normalsSample )
    {
        // distGps is the ending entry's nav km minus the start's odometer km; distOdometer is the
        // odometer difference between the two entries.
        final double distGps = abastecedoraEntry.getOdometer().getCalibration().getNav().getKmValue()  - inicial.getOdometer().getKmValue();
        final double distOdometer  = (abastecedoraEntry.getOdometer().getKmValue() - inicial.getOdometer().getKmValue());
        // The caller's status is the default and is overwritten below by the first failing check
        // or by an out-of-range result.
        abastecedoraEntry.setSample( normalsSample );
        abastecedoraEntry.getLeg().getMeasures().setMeasuredLength ( distGps );
        abastecedoraEntry.getLeg().getMeasures().setDryLength(comprimentoCalc);
        abastecedoraEntry.getLeg().getMeasures().setExactLength ( distGps - comprimentoCalc );

        abastecedoraEntry.getLeg().getMeasures().setCorrection(distOdometer );

        EnumOrigemHodom HodmOrigin = abastecedoraEntry.getOdometer().getCalibration().getNav().getOrigem();
        // The checks run in order and the first match wins: zero odometer distance, ending
        // odometer under 1, odometer distance under 30. Only a leg that passes all three gets a
        // new factor.
        if (isEqual(abastecedoraEntry.getLeg().getMeasures().getCorrection(), 0))
            abastecedoraEntry.setSample( LegStatus.CTE_PERNA_INVALIDA_DIST_PISTA_AFERICAO_ZERADA );
        else
        if (abastecedoraEntry.getOdometer().getKmValue()<1)
            abastecedoraEntry.setSample( LegStatus.CTE_PERNA_INVALIDA_DIGITADO_ZERADO );
        else
        if (abastecedoraEntry.getLeg().getMeasures().getCorrection() < 30)
            abastecedoraEntry.setSample( LegStatus.CTE_PERNA_INVALIDA_BAIXA_DIST );
        else
        try
        {
            double sensorDistance = abastecedoraEntry.getLeg().getMeasures().getMeasuredLength();
            // The position length is the ratio of odometer distance to measured distance.
            abastecedoraEntry.getOdometer().getGauge().getKmState().getPosition().setLength(divide(distOdometer, sensorDistance));

            // The nav's current calibration is the base, e.g. a calibration of 1.0 with 1010 over
            // 1000 gives 1.01 for kinds other than SENSORBLUE.
            double novaFMV = computeScaled(abastecedoraEntry.getOdometer().getCalibration().getNav().getOrigem().getOpTipoAfericao(),
                    distOdometer, sensorDistance, abastecedoraEntry.getOdometer().getCalibration().getNav().getAfericao());
            abastecedoraEntry.getOdometer().getGauge().getKmState().getPosition().setValue(novaFMV);
            // The value is stored before validation, so an out-of-range factor stays on the
            // position while the status marks it.
            if ( !isValidAfer(HodmOrigin.getOpTipoAfericao(), novaFMV) )
                abastecedoraEntry.setSample( LegStatus.CTE_AFER_OUT_RANGE );
        }
        catch (Exception e)
        {
            // Any exception marks the leg as a calculation failure; the measures already written
            // stay in place.
            abastecedoraEntry.setSample( LegStatus.CTE_PERNA_PANE_CALCULO );
        }
    }

    public static void selectSegment(ClickContext click, int aSegmentoDisponivel, ChannelState observacao)
    {
        int apply=0;
        // The observation is turned off first, so every early return leaves it off.
        observacao.setEnabled(false);
        final int kmEmTicks = click.getNav().getKmInt();

        // Segment 0 has no previous segment to measure from.
        if (aSegmentoDisponivel==0) return;
        final int inicio = RoadbookApi.getSegment(aSegmentoDisponivel - 1).getDistance();
        final int fim    = RoadbookApi.getSegment(aSegmentoDisponivel).getDistance();
        final int diffini= Math.abs(inicio-kmEmTicks);
        final int difffim= Math.abs(fim-kmEmTicks);
        // An exact hit on the end keeps the segment with its exit speed. If the end is at least
        // the snap threshold away, the previous segment is taken with its exit speed when the
        // start lies within snap range, else nothing is chosen. In between, the segment is kept
        // with its entry speed.
        if ( difffim==0 ) apply = 1;
        else
        if ( difffim >= AppConfig.getCurrentConfig().getSnapThreshold() )
        {
            if (diffini < AppConfig.getCurrentConfig().getSnapRange())
            {
                apply = 1;
                aSegmentoDisponivel--;
            }
            else aSegmentoDisponivel = -1;
        }

        if (aSegmentoDisponivel > -1)
        {
            observacao.setEnabled(true);
            if (apply==1) observacao.setSecondary(RoadbookApi.getSegment(aSegmentoDisponivel).getExitSpeed());
            else          observacao.setSecondary(RoadbookApi.getSegment(aSegmentoDisponivel).getEntrySpeed());
            observacao.setTertiary( RoadbookApi.getSegment(aSegmentoDisponivel).getDistance() );
            // Primary receives the chosen segment index, after any decrement.
            observacao.setPrimary(aSegmentoDisponivel);
        }
    }
}
