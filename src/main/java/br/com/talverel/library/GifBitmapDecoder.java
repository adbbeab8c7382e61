/*
 * Decodes image bytes, usually taken from a Cursor blob column, into a Bitmap. Arrays that are
 * null or no longer than 20 bytes are rejected, and a GIF87a signature can be stamped over the
 * first six bytes. A height of 0 or less decodes at full size; otherwise BitmapUtils does sampled
 * decoding, single-channel or full. Any exception yields null.
 */
package br.com.talverel.library;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.apache.http.util.EncodingUtils;

import br.com.talverel.bitmaps.BitmapUtils;

public class GifBitmapDecoder
{

	private static byte gifHeader[] = EncodingUtils.getAsciiBytes("GIF87a");

	public static Bitmap decodeBlobBitmap(Cursor cursor, String label, int width, int height, boolean includeGifHeader, boolean res1Channel)
	{
		return decodeBitmap(cursor.getBlob(cursor.getColumnIndex(label)), width, height, includeGifHeader, res1Channel);
	}

	public static Bitmap decodeBitmap(byte[] bytes, int width, int height, boolean includeGifHeader, boolean res1Channel)
	{
		Bitmap result = null;

		try
		{
			if (isValidImage(bytes))
			{
				// Writes into the caller's array, so the bytes passed in stay changed after
				// decoding.
				if (includeGifHeader)
					writeGifHeader(bytes);

				if (height <= 0)
					result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
				else
					if (res1Channel)
					{
						result = BitmapUtils.decodeSampledAlpha8(bytes, width, height);
					}
					else
					{
						result = BitmapUtils.decodeSampledByteArray(bytes, width, height);
					}
			}
		}
		catch (Exception ex)
		{
		}

		return result;
	}

	// Overwrites the first six bytes in place with the GIF87a signature.
	public static byte[] writeGifHeader(byte[] bytes)
	{
		if (gifHeader == null)
		{
			bytes = null;
		}
		else
		{
			bytes[0] = gifHeader[0];
			bytes[1] = gifHeader[1];
			bytes[2] = gifHeader[2];
			bytes[3] = gifHeader[3];
			bytes[4] = gifHeader[4];
			bytes[5] = gifHeader[5];
		}
		return bytes;
	}

	public static boolean isValidImage(byte[] bytes)
	{
		if (bytes == null) return false;
		// More than 20 bytes also ensures that the six header bytes exist before writeGifHeader
		// writes them.
		return bytes.length > 20;
	}


}
