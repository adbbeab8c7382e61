package br.com.talverel.ax.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import br.com.talverel.appTotemBase.tools.FileNames;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/***************************************************************
 * @class: BitmapCache
 * --------------------------------------------------------------
 * @description: Manages a file based bitmap storage.
 *
 * 				Every bitmap is stored as PNG within a 4 bytes
 * 				extra header that has information on length.
 *
 * 				Removed entries only clear their offset, the
 * 				file space they used is not reclaimed.
 *
 * 				The number of entries is given when the file
 * 				is created.
 ****************************************************************/
public class BitmapCache {
	/**
	 * Set by openFile; the read and write methods expect it and the tables to be set first.
	 */
	private static RandomAccessFile file = null;

	/**
	 * Indexed by bitmap id. An offset of 0 means empty, which is unambiguous because byte 0 always
	 * holds the header, never a record.
	 */
	private static long[] offsets 	 = null; //file storage offset of the single bitmaps
	private static long[] extras 	 = null; // currently not used
	private static long[] meta 		 = null; // currently not used
	private static byte formatVersion 	   = 0; // currently not used

	/**
	 * The header is 5 bytes, then 8 bytes per id, so id 3 lands at byte 5 + 24 = 29.
	 */
	private static void writeOffset(int id,long offset) throws IOException {
		//offset table starts after the 5 header bytes (format version byte and int count)
		file.seek(5 + (id*8));
		file.writeLong(offset);
	}

	/**
	 * Also sets formatVersion. If the read fails or the tables are cut short it returns -1, so
	 * openFile rebuilds the file.
	 */
	private static int  readCount() {
		int count = 0;
		try {
			file.seek(0);

			formatVersion = file.readByte();
			count = file.readInt();
			if (file.length() < 5 + 24L * count)
				count = -1;

		} catch (Exception e) {
			e.printStackTrace();
			count = -1;
		}
		return (count);
	}

	/**********************************************
	 * @method: getBitmapSafe
	 * ---------------------------------
	 * @description: exception save access
	 **********************************************/
	public static Bitmap getBitmapSafe(int id) {
		Bitmap retVal = null;
		try {
			retVal = decodeBitmap(id);
		} catch (Throwable e) {

		}
		return (retVal);
	}


	/**
	 * The caller must already be positioned at byte 5. Values are written in id order with no
	 * seek.
	 */
	private static void writeOffsets() throws IOException {
		for (int i = 0;i < offsets.length;i++)
			file.writeLong(offsets[i]);
	}

	/**********************************************
	 * @method: remove
	 * ---------------------------------
	 * @description: clears the given entry
	 **********************************************/
	public static void remove(int id) {
		deleteEntry(id); // simply clear
	}

	/**********************************************
	 * @method: openCache
	 * ---------------------------------
	 * @description: Opens the default bitmap cache file
	 **********************************************/
	public static void openCache(int initialSize) {
		String fileName = FileNames.folder + FileNames.maoFile;
		File csv = new File(fileName);

		try {
			openFile(csv, initialSize);
		} catch (Throwable t) {

		}
	}

	/**
	 * The read order must match save: offsets, then extras, then meta, count longs each.
	 */
	private static void loadIndexes() throws IOException {
		file.seek(5);  //skip header: 1 byte format version, 4 bytes count
		readOffsets();
		readExtras();
		readMeta();
	}

	/**********************************************
	 * @method: clearEntry
	 * ---------------------------------
	 * @description: clears the offset of the given id.
	 * The file space of the entry is not reclaimed.
	 **********************************************/
	private static void clearEntry(int id) {
		// save rewrites the whole header and all three tables, not only this entry.
		offsets[id] = 0L;
		save();
	}


	private static void deleteEntry(int id) {
		clearEntry(id);
	}

	/**********************************************
	 * @method: getBitmap
	 * ---------------------------------
	 * @description: central method for accessing a
	 * bitmap in our cache.
	 **********************************************/
	public static Bitmap getBitmap(int id) {
		Bitmap retVal = null;
		try {
			retVal = getBitmapSafe(id);
		} catch(Throwable t) {
			t.printStackTrace();
		}
		return (retVal);
	}

	/**********************************************
	 * @method: hasBitmap
	 * ---------------------------------
	 * @description: checks if given id has a bitmap attached
	 **********************************************/
	public static boolean hasBitmap(int id) {
		boolean retVal = false;

		try {
			// Before opening, offsets is null, so this lands in the catch and returns false.
			if (id >= 0 && id <= offsets.length-1)
				retVal = (offsets[id] != 0L);
		} catch(Exception e) {

		}
		return (retVal);
	}

	/**********************************************
	 * @method: storeBitmap
	 * ---------------------------------
	 * @description: by id turns the bitmap into PNG like structure
	 * and stores in file
	 **********************************************/
	public static void storeBitmap(int id,Bitmap bm) {
		try {
			writeBitmap(id,bm);
		} catch ( Throwable t) {

		}
	}

	/**********************************************
	 * @method: writeBitmap
	 * ---------------------------------
	 * @description: appends the bitmap as PNG to the
	 * file end, a null bitmap clears the entry
	 **********************************************/
	private static void writeBitmap(int id,Bitmap bm) throws IOException {
		long offset = 0L;
		// Ids outside the table are ignored without error.
		if ((id < 0 || id > (offsets.length-1)) == false) {
			if (bm == null) {
				offsets[id] = 0L;
			} else {
				// Every store appends a new record, even for an id that already had one. The old
				// record stays as dead space. A 1200-byte PNG takes 1204 bytes: a 4-byte length
				// plus the data.
				offset = file.length();

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// PNG is lossless, so Android ignores the quality value.
				bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
				byte[] imageData = baos.toByteArray();
				int length       = imageData.length;

				file.seek(offset);
				file.writeInt(length);
				file.write(imageData);

				offsets[id] = offset;
			}
			// A null bitmap writes offset 0, which clears the entry on disk as well.
			writeOffset(id, offset);
		}
	}

	private static Bitmap decodeBitmap(int id) throws IOException {
		Bitmap retVal = null;

		if ((id < 0 || id > (offsets.length-1)) == false) {
			long offset = offsets[id];
			if (offset != 0) {
				file.seek(offset);

				// The length prefix written by writeBitmap sizes the buffer.
				int length = file.readInt();
				byte[] imageData = new byte[length];
				file.read(imageData);
				InputStream is = new ByteArrayInputStream(imageData);
				retVal = BitmapFactory.decodeStream(is);
			}
		}
		return (retVal);
	}

	private static void readOffsets() throws IOException {
		for (int i = 0;i < offsets.length;i++) {
			offsets[i] = file.readLong();
		}
	}

	/**
	 * The layout is a version byte, an int count, then count longs each for offsets, extras and
	 * meta. With 100 entries, that is 5 + 3 * 800 = 2405 bytes before the first record. The
	 * version is always written as 1.
	 */
	public static void save() {
		try {
			file.seek(0);

			file.writeByte(1); 		// just write down format version
			file.writeInt(offsets.length); 								// 4 bytes
			writeOffsets();
			writeExtras();
			writeMeta();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}



	private static void readExtras() throws IOException {
		for (int i = 0;i < extras.length;i++) {
			extras[i] = file.readLong();
		}
	}

	private static void writeExtras() throws IOException {
		for (int i = 0;i < extras.length;i++)
			file.writeLong(extras[i]);
	}

	private static void readMeta() throws IOException {
		for (int i = 0;i < meta.length;i++) {
			meta[i] = file.readLong();
		}
	}

	private static void writeMeta() throws IOException {
		for (int i = 0;i < meta.length;i++)
			file.writeLong(meta[i]);
	}

	/**********************************************
	 * @method: openFile
	 * ---------------------------------
	 * @description: Given the file and the number of
	 * 				 contained entries opens and initializes
	 * 				 the file.
	 **********************************************/
	public static void openFile(File csvFile,int _count) throws IOException {
		boolean exists = csvFile.exists();
		int count = _count;

		// Mode "rw" creates a missing file, which is why exists is sampled beforehand.
		if (file != null)
			file.close();
		file = new RandomAccessFile(csvFile, "rw");

		if (exists)
			count = readCount();  //gets count as well as format version
		if (count < 0) {  // unreadable header or tables: start over as a new file
			exists = false;
			count = _count;
		}
		if (!exists)
			formatVersion = 1;

		// For an existing file the stored count wins over _count, and the tables are never
		// resized.
		offsets = new long[count];
		extras  = new long[count];
		meta 	= new long[count];

		if (exists)
			loadIndexes(); //reads the offset tables!
		else
			save();
	}
}
