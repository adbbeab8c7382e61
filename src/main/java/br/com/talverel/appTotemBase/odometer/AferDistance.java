/*
 * Computes and displays a distance correction in m/Km for either the Sensor Blue W base or the GPS
 * factor, read once from the current AppConfig. Callers move the offset with increase, decrease or
 * adjust, then call refreshDisplay, which can recompute distance through AferMath.computeScaled.
 * It writes two lines into an AferMessage: the formatted offset, and a note telling whether the
 * odometer will mark more or less, with the resulting value. Distance is only refreshed when
 * recalculate runs, so the display order matters.
 */
package br.com.talverel.appTotemBase.odometer;

import android.content.Context;
import android.util.DisplayMetrics;

import br.com.talverel.appTotemBase.calibration.AferFormatter;
import br.com.talverel.appTotemBase.calibration.AferMath;
import br.com.talverel.appTotemBase.calibration.AferType;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.cteIniFile.EnumWFinoPrecisao;

public class AferDistance
{
    /**
     * Result of the last recalculate. It stays 0 until refreshDisplay(true, ...) or adjust runs,
     * so getDistance called before that returns 0.
     */
    private double distance;

    /**
     * Read once in the constructor: the sensor W base when useSensor is set, otherwise the GPS
     * factor. Later config changes are not picked up by this instance.
     */
    private double baseValue;

    /**
     * Sets both the decimal places used to print the offset and the step size used by increase and
     * decrease.
     */
    private EnumWFinoPrecisao precision;

    /**
     * User correction in m/Km, starting at 0. Its sign picks the mais/menos text. After repeated
     * 0.1 steps in double it may not be an exact tenth, so comparisons go through AferMath.
     */
    private double offset;

    private boolean useSensor;


    public AferDistance(Context context, DisplayMetrics metrics, boolean _useSensor, EnumWFinoPrecisao _precision)
    {
        if (_useSensor)
            baseValue = AppConfig.getCurrentConfig().getSensorBaseW ();
        else
            baseValue = AppConfig.getCurrentConfig().getGpsFactor ();

        precision = _precision;
        useSensor = _useSensor;
        offset    = 0;
    }

    private String getUnitLabel()
    {
        return "m/Km";
    }

    private void recalculate()
    {

        // The ratio passed is (1000 + offset) over 1000. An offset of 0 passes 1000 and 1000, and
        // an offset of 5 passes 1005 and 1000. The AferType follows useSensor.
        this.distance = AferMath.computeScaled(
                                                useSensor ? AferType.CTE_AFER_W_SENSORBLUE : AferType.CTE_AFER_CAL_GPS,
                                                1000+offset,
                                                1000,
                                                baseValue);
    }

    public double getDistance ()
    {
        return distance;
    }

    /**
     * Replaces the offset with the result of AferMath.computeRatio for the target distance against
     * baseValue, then recomputes and rewrites both message lines.
     */
    public void adjust(AferType type, double distance, AferMessage message)
    {
        this.offset = AferMath.computeRatio(type, baseValue, distance);
        refreshDisplay(true, message);
    }

    /**
     * Pass false to reuse the previous distance, for example after only toggling precision. Pass
     * true after increase, decrease or any offset change, because those do not recompute.
     */
    public void refreshDisplay(boolean recalculateFlag, AferMessage message)
    {
        String unit, distanceStr, infoStr;

        if (recalculateFlag)
            recalculate();

        unit = getUnitLabel();

        // The first line holds the offset, not the distance, printed with the precision's decimal
        // count.
        distanceStr = AferFormatter.formatFixed(offset, precision.getOpCasasDecimais(), true);

        if (useSensor)
        {
            // The sensor note shows the distance as a whole W count.
            int w = AferMath.roundToInt(distance);
            // Three cases by the offset's sign: zero shows the current value, positive says the Km
            // will mark more, negative says it will mark less.
            if (AferMath.isEqual(offset, 0.0))
            {
                distanceStr += " "+unit;
                infoStr      = "( W atual = " + w + " )";
            }
            else if (AferMath.isGreater(offset, 0.0))
            {
                distanceStr += " "+unit;
                infoStr = "Km marcará mais ( W" + w + " )";
            }
            else
            {
                distanceStr += " "+unit;
                infoStr = "Km marcará menos ( W" + w + " )";
            }
        }
        else
        {
            // Same three sign cases as the sensor branch, but the distance is printed with
            // formatPlain as a GPS factor.
            if (AferMath.isEqual(offset, 0.0))
            {
                distanceStr += " "+unit;
                infoStr      = "( Fator GPS atual = " + AferFormatter.formatPlain(distance) + " )";
            }
            else if (AferMath.isGreater(offset, 0.0))
            {
                distanceStr += " "+unit;
                infoStr = "Km marcará mais ( GPS " + AferFormatter.formatPlain(distance) + " )";
            }
            else
            {
                distanceStr += " "+unit;
                infoStr = "Km marcará menos ( GPS " + AferFormatter.formatPlain(distance) + " )";
            }
        }

        message.setFirstLine(distanceStr);
        message.setSecondLine(infoStr);
    }

    // ================= PRECISÃO =================

    public EnumWFinoPrecisao getPrecision() {
        return precision;
    }

    /**
     * Flips between one decimal and integer. Any other precision value is left unchanged.
     */
    public void togglePrecision()
    {
        switch (precision) {
            case CTE_WFINO_HUMA_CASA :
                precision = EnumWFinoPrecisao.CTE_WFINO_INTEIRO;
                break;
            case CTE_WFINO_INTEIRO:
                precision = EnumWFinoPrecisao.CTE_WFINO_HUMA_CASA;
                break;
        }
    }

    /**
     * Steps the offset by 0.1 or 1 according to precision without recomputing distance. Follow it
     * with refreshDisplay(true, ...). decrease mirrors this.
     */
    public void increase()
    {
        switch (precision) {
            case CTE_WFINO_HUMA_CASA :
                offset = offset + 0.1;
                break;
            case CTE_WFINO_INTEIRO:
                offset = offset + 1;
                break;
        }
    }

    public void decrease()
    {
        switch (precision) {
            case CTE_WFINO_HUMA_CASA :
                offset = offset - 0.1;
                break;
            case CTE_WFINO_INTEIRO:
                offset = offset - 1;
                break;
        }
    }
}
