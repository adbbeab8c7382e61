/*
 * Turns calibration numbers, times, distances and status codes into short display strings for the
 * totem screens. The class holds no state of its own. Most methods hand off to KmFormatter,
 * CalendarFormatter or Speed, and AferMath supplies tolerant comparisons and the 999999.99
 * undefined sentinel. Inputs that are out of range or not handled produce fixed marker strings
 * such as "ND", "max", "xVx" or "x-x". formatCurrentAfer and format_TNav read the current
 * AppConfig, so their output follows whatever configuration is live.
 */
package br.com.talverel.appTotemBase.calibration;

import br.com.talverel.appTotemBase.n.DisplayFormats;
import br.com.talverel.appTotemBase.odometer.AferKind;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.timeformat.CalendarFormat;
import br.com.talverel.timeformat.CalendarFormatter;
import br.com.talverel.timeformat.Speed;
import br.com.talverel.timeformat.FormatOptions;
import br.com.talverel.timeformat.KmFormatter;

import java.text.MessageFormat;
import java.util.Calendar;

public class AferFormatter
{
    public static String formatCentiseconds(long cent)
    {
        // The raw count is shown first, then the count divided by 100 and rounded to two places,
        // e.g. 1234 is shown as 12.34 seconds.
        return ("(" + cent + "cent)") + " (" + Speed.round( ((double) cent)/100.0, 2 ) + "seg)";
    }

    public static String formatInt(int inum)
    {
        // The undefined marker -1, as tested by aferDefined, prints as "..." and any other value
        // prints as digits.
        return aferDefined(inum) ? (""+inum) : "...";
    }

    public static String formatMsPerHour ( int mshr, boolean isActivationOption )
    {
        // Zero reads as disabled only when the value is an on/off option; otherwise 0 prints as
        // "0ms/hr".
        if (isActivationOption) if (mshr==0) return ("desativado");
        return ( "" + mshr + "ms/hr" );
    }

    public static String formatDateTime ( long time_ms )
    {
        // A zero timestamp is treated as unset and shown as "nulo" rather than as the epoch.
        if (time_ms == 0) return  ("nulo");
        // Calendar.getInstance uses the device's default time zone, so the shown time is local.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis ( time_ms );
        return ( CalendarFormatter.format(cal, CalendarFormat.opCAL_DataHMS) );
    }

    public static String formatHms(long ms)
    {
        return ( KmFormatter.format(ms, FormatOptions.opHMS) );
    }

    public static String formatHmsRounded(long ms)
    {
        return ( KmFormatter.format(ms, FormatOptions.opHMS_Arred) );
    }

    public static String formatHmsCentis(long ms)
    {
        return ( KmFormatter.format(ms, FormatOptions.opHMSC) );
    }

    public static String formatSignedInt(int value)
    {
        // Zero gets a plus too, and negatives already carry their minus: 5 gives "+5", 0 gives
        // "+0", -3 gives "-3".
        return ( (value >= 0 ? "+" : "") + value );
    }

    public static String formatPlainInt(int value)
    {
        return ( "" + value );
    }

    synchronized public static String formatStatusCode (int status)
    {
        // Any code other than 2, 1 or -1 keeps this marker.
        String result = "-x-";

        switch (status)
        {
            case 2:
                result = ("PC");
                break;
            case 1:
                result = ("REF");
                break;
            case -1:
                result = ("-?-");
                break;
        }

        return ( result );
    }

    synchronized public static String formatHmsOrNa(int ticks)
    {
        // -10 is shown as "n.e."; every other tick count goes to the hours-minutes-seconds format.
        if (ticks == -10) return ("n.e.");
        else return (KmFormatter.format((long) ticks, FormatOptions.opHMS));
    }

    public static String formatMinutesHours(long minutes_in_ms)
    {
        // Integer division drops partial minutes, e.g. 150000 ms gives 2 min, then 2/60.0 rounded
        // to two places gives 0.03 hr.
        int minutes = (int) (minutes_in_ms / 60000L);
        return ("(" + minutes + "min)") + " (" + Speed.round( minutes/60.0, 2 ) + "hr)";
    }

    private static boolean aferOutOfRange ( double value )
    {
        // The bound applies to magnitude in either direction; exactly 250 still counts as in
        // range.
        return ( Math.abs(value)> 250 );
    }

    private static boolean aferOutOfLimitRange ( double value )
    {
        // Same check with a tighter ±99 bound, used by formatLimited.
        if ( Math.abs(value)>99 ) return (true);
        else return(false);
    }

    public static String formatKm ( int dKm, EnumKmFormat format )
    {
        // Stays "x-x" when the format is not one of the three handled below.
        String result = "x-x";
        switch ( format )
        {
            case op3Casa_1m:
                result = KmFormatter.threeDecimals(dKm);
                break;
            case op2Casas_10m:
                result = KmFormatter.twoDecimals(dKm);
                break;
            case op1Casa_100m:
                result = KmFormatter.hundredsOneDecimal(dKm);
                break;
        }
        return (result);
    }

    synchronized public static String format_TNav ( long tnav, boolean positive )
    {
        // The negative markers -7, -6 and -5 map to their own labels before any formatting is
        // tried.
        if ( tnav == -7 ) return ("snav");
        if ( tnav == -6 ) return ("fim");
        if ( tnav == -5 ) return ("n.e.");
        if ( tnav >= 2160000) return ("max");  // 2160000 (6*3600*100)
        // The format options used below are unsigned, so the direction comes only from positive.
        String prefixo = positive ? ("+") : ("-");
        // Mode picks tenths or seconds resolution and format picks full or optimized layout; any
        // other combination falls through and only the sign is returned.
        switch ( AppConfig.getCurrentConfig().getTnavMode() )
        {
            case CTE_TNAV_DECIMOS:
                switch ( AppConfig.getCurrentConfig().getTnavFormat() )
                {
                    case CTE_TNAV_FORMATACAO_COMPLETAx:
                        return(prefixo+KmFormatter.format(tnav, FormatOptions.opTNav_Decimo_SemSinal));
                    case CTE_TNAV_FORMATACAO_OTIMIZADA:
                        return(prefixo+KmFormatter.format(tnav, FormatOptions.opTNav_Decimo_SemSinal_OTIMIZADO));
                    default:
                        break;
                }
                break;
            case CTE_TNAV_SEGUNDO:
                switch ( AppConfig.getCurrentConfig().getTnavFormat() )
                {
                    case CTE_TNAV_FORMATACAO_COMPLETAx:
                        return(prefixo+KmFormatter.format(tnav, FormatOptions.opTNav_Segundo_SemSinal));
                    case CTE_TNAV_FORMATACAO_OTIMIZADA:
                        return(prefixo+KmFormatter.format(tnav, FormatOptions.opTNav_Segundo_SemSinal_OTIMIZADO));
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        return (prefixo);
    }

    /**
     * A GPS value prints as a rounded decimal and a SENSORBLUE value as a whole number, through
     * formatAfer.
     */
    public static String formatCurrentAfer()
    {
        // Any odometer kind other than SENSORBLUE shows the GPS value.
        return !AppConfig.getCurrentConfig().getHodometer().getOpTipoAfericao().equals(AferType.CTE_AFER_W_SENSORBLUE)
                ? formatAfer(AppConfig.getCurrentConfig().getAferGps(), AferType.CTE_AFER_CAL_GPS)
                : formatAfer(AppConfig.getCurrentConfig().getAferSensorBlue(), AferType.CTE_AFER_W_SENSORBLUE);
    }

    public static String formatAfer(double value, AferType tipo)
    {
        String result;
        // Only GPS and SENSORBLUE produce numbers; the two marker strings tell an undefined type
        // apart from any other kind.
        switch (tipo)
        {
            case CTE_AFER_INDEFINIDO:
                result = "xVx";
                break;
            case CTE_AFER_CAL_GPS:
                result = formatPlain(value);
                break;
            case CTE_AFER_W_SENSORBLUE:
                result = formatPlainInt(AferMath.roundToInt(value));
                break;
            default:
                result = "xWx";
                break;
        }
        return ( result );
    }

    public static String formatWithSuffix(double fValue, DecimalPlaces casas, String sufixo)
    {
        // Values beyond ±250 show "ND". Others always get a sign, e.g. 1.234 with one place and
        // suffix "%" gives "+1.2%".
        if ( aferOutOfRange(fValue) ) return ( "ND" );
        return ( formatSignedSuffix(fValue, casas, sufixo) );
    }

    public static String formatLimited(double fValue, String sufixo, DecimalPlaces casas)
    {
        // Values beyond ±99 show "max"; formatWithText then handles only zero or one place and
        // gives "?z?" plus the suffix for others.
        if ( aferOutOfLimitRange(fValue) ) return ( "max" );
        return ( formatWithText(fValue, sufixo, casas) );
    }

    public static boolean aferDefined ( int val )
    {
        // -1 marks an integer reading as undefined.
        return (val!=-1);
    }

    public static String formatPercent ( double value, DecimalPlaces casas )
    {
        String result;
        // The 999999.99 sentinel is shown as "NDx" instead of a percentage.
        if ( AferMath.isEqual(value, 999999.99) )
        {
            result = "NDx";
        }
        else
        {
            // fromScaled turns a factor near 1 into its deviation, and the % pattern multiplies by
            // 100, e.g. 1.025 gives 0.025, shown as 2.5% with one place. The decimal separator
            // follows the default locale.
            double scaled = AferMath.fromScaled(value);
            // Kept as "??" for place counts that have no pattern below.
            result = "??";
            switch (casas)
            {
                case CTE_ZERO_INTEIRO:
                    result = MessageFormat.format("{0,number,#0%}", scaled);
                    break;
                case CTE_HUMA_CASA:
                    result = MessageFormat.format("{0,number,#0.0%}", scaled);
                    break;
                case CTE_DOIS_CASA:
                    result = MessageFormat.format("{0,number,#0.00%}", scaled);
                    break;
                case CTE_TRES_CASAS:
                    result = MessageFormat.format("{0,number,#0.000%}", scaled);
                    break;
            }
        }
        return ( result );
    }

    public static String formatSigned(double fValue, DecimalPlaces places, boolean plusSign)
    {
        // small is half a unit in the last place, e.g. 0.5/100 = 0.005 for two places; any smaller
        // magnitude would round to zero.
        double small = 0.5 / (((int) Math.round(Math.pow(10, places.getPlaces()))) * 1.0);
        String prefix = "";
        if ( plusSign ) prefix = "+";
        // Values that round to zero are written out here with the optional plus, because
        // formatFixed gives "-" to anything not greater than zero.
        if ( AferMath.isLess(Math.abs(fValue), small) ) // se em casas decimais definidas deu ZERO
            switch (places)
            {
                case CTE_ZERO_INTEIRO:
                    return (prefix+"0");
                case CTE_HUMA_CASA:
                    return (prefix+"0.0");
                case CTE_DOIS_CASA:
                    return (prefix+"0.00");
                case CTE_TRES_CASAS:
                    return (prefix+"0.000");
                case CTE_QUATRO_CASAS:
                    return (prefix+"0.0000");
                case CTE_CINCO_CASAS:
                    return (prefix+"0.00000");
                case CTE_SEIS_CASAS:
                    return (prefix+"0.000000");
                default:
                    return ("xnx");
            }
        return (formatFixed(fValue, places, plusSign));
    }

    public static String formatPlain(double fValue)
    {
        // Rounds to DisplayFormats.DECIMAL_PLACES and uses Java's double-to-string, so trailing
        // zeros do not print (2.50 shows as 2.5).
        return ("" + roundDistance(fValue));
    }

    public static double roundDistance(double valor)
    {
        return (Speed.round(valor, DisplayFormats.DECIMAL_PLACES));
    }

    private static String formatSignedSuffix(double fValue, DecimalPlaces places, String suffix)
    {
        // Positives always get an explicit plus.
        return ( formatFixed(fValue, places, true) + suffix );
    }

    public static String formatWithText(double fValue, String sufixo, DecimalPlaces places)
    {
        String result=null;

        // Both supported place counts go through formatSigned with a forced plus, so near-zero
        // values print as "+0" or "+0.0".
        switch (places)
        {
            case CTE_ZERO_INTEIRO:
                result = formatSigned(fValue, places, true);
                break;
            case CTE_HUMA_CASA:
                result = formatSigned(fValue, places, true);
                break;
            default:
                result = "?z?";
                break;

        }

        // The suffix is appended even to the "?z?" marker.
        return ( result + sufixo );
    }

    public static String formatFixed(double fValue, DecimalPlaces casas, boolean ambosOsSinais)
    {
        String prefix = "";
        int casasInt = casas.getPlaces();

        // isGreater uses the 0.00001 tolerance, so zero and tiny positives take the minus branch.
        if ( AferMath.isGreater(fValue, 0.0) )
        {
            if (ambosOsSinais) prefix = "+";
        }
        else prefix = "-";

        if (casasInt==0)
        {
            // The value is rounded and then made absolute, so the prefix is the only sign, e.g.
            // -2.6 gives "-3".
            return (prefix + Math.abs((int) Math.round(fValue)));
        }
        // The work is done in scaled integers: -1.234 with two places gives divisor 100, num -123,
        // integer part 1 and fraction 23, so the result is "-1.23". padInt is given casasInt as
        // the width of the fraction.
        int    divisor =  (int)Math.round(Math.pow(10, casasInt));
        int    num     =  (int)Math.round(fValue * divisor);
        int    parinteira = Math.abs(num/divisor);
        int    pardecimal = Math.abs(Math.abs(num) - (parinteira*divisor));

        return (prefix+parinteira+"."+KmFormatter.padInt(casasInt, pardecimal));
    }
}
