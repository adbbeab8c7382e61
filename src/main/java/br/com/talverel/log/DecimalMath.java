package br.com.talverel.log;

/**
 * Combines an integer part and a fraction over a divisor into one double.
 */
public class DecimalMath
{
    /**
     * Example: 3, 615, 1000 gives 3.615. A zero divisor gives Infinity, or NaN when the fraction
     * is also 0.
     */
    public static double toDecimal(int inteira, int fracionaria, int divisor)
    {
        double val = fracionaria;    //fracionaria  615
        val = val / divisor; //divisor     1000  = 0.615 (se divisor =10: 61.5; =100: 6.15; =1000: 0.615)

        val = val + inteira;
        return val;
    }
}
