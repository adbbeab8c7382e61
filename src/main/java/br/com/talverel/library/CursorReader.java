/*
 * Static helpers that read one typed column of the Cursor's current row by column name. Each looks
 * up the index with getColumnIndex, reads only when it is not -1 and swallows any exception. A
 * missing column or a failed read therefore yields a default: 0 for numbers, null for blobs and an
 * empty string for strings.
 */
package br.com.talverel.library;

import android.database.Cursor;

public class CursorReader
{
	public static int readInt(Cursor row, String label)
	{
		int result = 0;
		try
		{
			// The lookup by name runs on every call, and the -1 check covers a column absent from
			// the query result.
			final int nP = row.getColumnIndex(label);
			if ( nP != -1 )
				result = row.getInt(nP);
		}
		catch(Exception ex)
		{}

		return result;
	}

	public static long readLong(Cursor row, String label)
	{
		long result = 0;
		try
		{
			final int nP = row.getColumnIndex(label);
			if ( nP != -1 )
				result = row.getLong(nP);
		}
		catch(Exception ex)
		{}

		return result;
	}

	public static byte [] readBlob(Cursor row, String label)
	{
		byte [] result = null;
		try
		{
			final int nP = row.getColumnIndex(label);
			if ( nP != -1 )
				result = row.getBlob(nP);
		}
		catch(Exception ex)
		{}

		return result;
	}

	public static float readFloat(Cursor row, String label)
	{
		float result = 0;
		try
		{
			final int nP = row.getColumnIndex(label);
			if ( nP != -1 )
				result = row.getFloat(nP);
		}
		catch(Exception ex)
		{}

		return result;
	}

	public static double readDouble(Cursor row, String label)
	{
		double result = 0;
		try
		{
			final int nP = row.getColumnIndex(label);
			if ( nP != -1 )
				result = row.getDouble(nP);
		}
		catch(Exception ex)
		{}

		return result;
	}

	public static String readString(Cursor row, String label)
	{
		String result = "";
		try
		{
			final int nP = row.getColumnIndex(label);
			if ( nP != -1 )
				result = row.getString(nP);
		}
		catch(Exception ex)
		{}

		return result;
	}
}
