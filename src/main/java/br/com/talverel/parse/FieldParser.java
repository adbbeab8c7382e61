/*
 * Converts text fields into integers: type codes, plain integers, decimals scaled to thousandths
 * or tenths, and clock times in hundredths of a second. Each parse method returns a default such
 * as 0 on failure and reports success through the static lastParseOk flag, so a caller must read
 * that flag right after the call, before another parse call overwrites it.
 */
package br.com.talverel.parse;

import android.text.TextUtils;

import br.com.talverel.util.StringUtils;

public class FieldParser
{

	/**
	 * Shared by every parse method and every caller; each parse sets it false first and true only
	 * once the value is fully read.
	 */
	public static boolean lastParseOk;

	public static void normalizeSpaces(String[] arr)
	{

		if (arr != null)
		{
			for (int i = 0; i < arr.length; ++i)
			{
				// Trims, turns tabs into spaces and decimal commas into points, then shrinks runs
				// of spaces; for example "1,5\t\t2" becomes "1.5 2".
				arr[i] = arr[i].trim()
								.replace('\t', ' ')
								.replace(',', '.')
								.replace("         ", " ")
								.replace("        ", " ")
								.replace("       ", " ")
								.replace("      ", " ")
								.replace("     ", " ")
								.replace("    ", " ")
								.replace("   ", " ")
								.replace("   ", " ")
								.replace("   ", " ")
								.replace("  ", " ")
								.replace("  ", " ");
			}
		}
	} // normalizarEspacos

	
	public static void iterateArray(String[] arr, String tag)
	{

		if (arr != null)
		{
			for (int i = 0; i < arr.length; ++i)
			{

			}
		}
	}

	
	
	
	public static boolean isTypeCode(char c)
	{

		c = Character.toUpperCase(c);
		if (c == 'D')
			return true; // typeCode
		if (c == 'N')
			return true; // typeCode
		if (c == 'V')
			return true; // typeCode

		return false;
	} // isTypeCode

	public static boolean isNumeric(String text)
	{
		if (text == null)
			return false;

		if (StringUtils.isNullOrEmpty(text))
			return false;

		return TextUtils.isDigitsOnly(text);
	}

	public static  byte parseTypeCode(char c)
	{
		int toRet = 0;

		lastParseOk = false;
		try
		{
			switch (Character.toUpperCase(c))
			{
			case 'A':
				lastParseOk = true;
				toRet = 3; // typeCode ASCII
				break;
			case 'D':
				lastParseOk = true;
				toRet = 1; // typeCode Double
				break;
			case 'N':
				lastParseOk = true;
				toRet = 2; // typeCode Number (Integer)
				break;
			case 'V':
				lastParseOk = true;
				break;
			default:
				lastParseOk = false;
				toRet = -1; // unknow
			}
		} catch (Exception e)
		{
			lastParseOk = false;
		}
		// Type codes are small, so the cast to byte keeps their value; an unknown letter gives -1.
		return (byte) toRet;
	}

	
	public static  int parseInteger(String text)
	{
		int toRet = 0;
		lastParseOk = false;
		try
		{
			toRet = Integer.parseInt(text);
			lastParseOk = true;
		} catch (Exception e)
		{
			lastParseOk = false;
		}
		return toRet;
	}

	public static  int parseThousandths(String text)
	{
		int toRet = 0;
		lastParseOk = false;
		try
		{
			// Scales to thousandths with rounding, so "0.0016" gives 2; the double parser also
			// accepts a sign or an exponent.
			toRet = (int) Math.round(Double.parseDouble(text) * 1000);
			lastParseOk = true;
		} catch (Exception e)
		{
			lastParseOk = false;
		}
		return toRet;
	} // parseThousandths

	public static  int parseTenths(String text)
	{
		int toRet = 0;
		lastParseOk = false;
		try
		{
			// Same as parseThousandths but scaled by ten: "3.46" gives 35.
			toRet = (int) Math.round(Double.parseDouble(text) * 10);
			lastParseOk = true;
		} catch (Exception e)
		{
			lastParseOk = false;
		}
		return toRet;
	} // parseTenths

	public static int parseClockHundredths(String text)
	{
		int clock = 0;
		lastParseOk = false;
		try
		{
			// Points become colons, so "01:02:03.45" splits into four fields: 1*360000 + 2*6000 +
			// 3*100 + 45 = 366345.
			text = text.replace('.', ':');
			String[] campos = text.split(":");
			if (campos.length == 4)
			{

				// Only digits pass isNumeric, so a field with a sign or other text fails without
				// an exception, leaving the flag false and the result 0.
				if (FieldParser.isNumeric(campos[0]) && FieldParser.isNumeric(campos[1])
						&& FieldParser.isNumeric(campos[2]) && FieldParser.isNumeric(campos[3]))
				{
					clock = Integer.parseInt(campos[0]) * 3600 * 100;
					clock += Integer.parseInt(campos[1]) * 60 * 100;
					clock += Integer.parseInt(campos[2]) * 100;
					clock += Integer.parseInt(campos[3]);
					lastParseOk = true;
				}
			}
		} catch (Exception e)
		{
			lastParseOk = false;
			clock = 0;
		}

		return clock;
	} // parseHora_centesimos_segundos

	public static int parseClockSeconds(String text)
	{
		int clock = 0;
		lastParseOk = false;

		try
		{
			// Only colons split here, so "01:02:03.5" gives a non-numeric third field and fails.
			String[] campos = text.split(":");
			if (campos.length == 3)
			{

				if (FieldParser.isNumeric(campos[0]) && FieldParser.isNumeric(campos[1])
						&& FieldParser.isNumeric(campos[2]))
				{
					clock = Integer.parseInt(campos[0]) * 3600;
					clock += Integer.parseInt(campos[1]) * 60;
					clock += Integer.parseInt(campos[2]);
					// The result is in hundredths, like parseClockHundredths: "01:02:03" is 3723
					// seconds, so 372300.
					clock *= 100;

					lastParseOk = true;
				}
			}
		} catch (Exception e)
		{
			lastParseOk = false;
			clock = 0;
		}
		return clock;
	} // parseClockSeconds

}
