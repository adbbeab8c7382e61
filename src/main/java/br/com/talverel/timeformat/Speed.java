package br.com.talverel.timeformat;

/**
 *  Speed conversions between m/s and Km/h.
 */
public class Speed
{
	public static double toKmh(double ms) {
		return ms * 3.6f;
	}
	
	/**
	 * Round to [places] decimal
	 * <br> 
	 * <br> 3.14159 -> 2 places:  3.14
	 */
	public static double round(double d, int places) {
	    // Example: 3.14159 with 2 places scales to 314.159, rounds to 314 and returns 3.14. Halves
	    // round upward, so -0.25 to 1 place gives -0.2.
	    long power_of_ten = Math.round(Math.pow(10, places));
	    d = d * power_of_ten;
	    long tmp = Math.round(d);
	    return (double) tmp / power_of_ten;
	}
	
	public static int parseIntOr(String value, int defaultValue)
	{
		int retorno = defaultValue;

		// Null, empty or non-numeric text falls back to defaultValue.
		try {
	        retorno = Integer.parseInt(value);
	    }
	    catch(Exception e)
	    {}
		
		return retorno;
	}
	
	/**
	 * Converts m/s to Km/h, rounded to 1 decimal.
	 * 
	 * @param speedMsec
	 * @param isKmh - if true, appends the " Km/h" unit suffix
	 * @return
	 */
	public static String formatSpeed (double speedMsec, boolean isKmh)
	{
		double rounded = round (toKmh(speedMsec), 1);

		String retorno = "" + rounded;
		
		if (isKmh)
			retorno = retorno + " Km/h";
		
		return retorno;
	}
	
	public static double toMs (double speedKmh)
	{
		return speedKmh / 3.6f;
	}
}
