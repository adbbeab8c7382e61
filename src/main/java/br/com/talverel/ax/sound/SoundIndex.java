package br.com.talverel.ax.sound;

import br.com.talverel.appTotemBase.tools.FileNames;
import br.com.talverel.util.ByteUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Static store of sound records in one file, plus four per-id tables. Valid ids are 0 to count-1.
 */
public class SoundIndex {
	//file format
	//byte file version
	//int number of entries
	//8 bytes per stored value in offset table
	//8 bytes per stored value in flags table
	//4 bytes per stored value in ids table
	//4 bytes per stored value in counts table


	private static RandomAccessFile file = null;

	/**
	 * The empty arrays make every range check reject any id before a file is opened.
	 */
	private static long[] offsets 	  = new long[0]; //file storage offset of the single sounds
	private static long[] flags 	  = new long[0];
	private static int[]  ids		  = new int[0];
	private static int[]  counts	  = new int[0];

	private static byte formatVersion = 0;

	/**
	 * With the 5-byte header, id 3 lands at byte 5 + 24 = 29.
	 */
	private static void writeOffset(int id,long offset) throws IOException {
		//offset table starts after the 5 header bytes (format version byte and int count)
		file.seek(5 + (id*8));
		file.writeLong(offset);
	}

	/**********************************************
	 * @method: computeStats
	 * ---------------------------------
	 * @description: counts the entries per sound type and category
	 **********************************************/
	public static SoundStats computeStats() {
		SoundStats retVal = new SoundStats();

		try {
			//counters
			for (int i = 0;i < flags.length;i++) {
				SoundEntry se = getSoundEntry(i);
				switch(se.getSoundType() ) {
					case  CTE_TIPO_SOM_GRAVADO_USER:
						retVal.setGravadoCount(retVal.getGravadoCount() + 1);
						break;

					case CTE_TIPO_SOM_FIXO:
						// The values match the indexes of SoundHelper.soundNames, e.g. 5 is
						// DIREITA.
						switch (se.getCount() ) {
							case 5: // right
								retVal.setDCount( retVal.getDCount() + 1);
								break;

							case 2: // left
								retVal.setECount( retVal.getECount() + 1);
								break;

							case 4: // danger
								retVal.setPCount( retVal.getPCount() + 1);
								break;

							case 6: // ahead
								retVal.setEfCount (retVal.getEfCount() + 1);
								break;

							case 7: // attention
								retVal.setACount(retVal.getACount() + 1);
								break;
						}
						break;
				}
			}
		} catch (Exception e) {

		}
		return (retVal);
	}

	/**
	 * On an IOException the count stays 0, giving empty tables.
	 */
	private static int  readCount() {
		int count = 0;
		try {
			file.seek(0);

			formatVersion = file.readByte();
			count 		  = file.readInt();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return (count);
	}

	private static void writeOffsets() throws IOException {
		for (int i = 0;i < offsets.length;i++)
			file.writeLong(offsets[i]);
	}

	/**********************************************
	 * @method: removeSound
	 * ---------------------------------
	 * @description: clears the given entry
	 **********************************************/
	public static void removeSound(int id) {
		// An out-of-range id or unopened file is ignored. The record bytes stay in the file.
		try {
			offsets[id] = 0L;
			writeOffset(id, 0L);
		} catch(Throwable t) {

		}
	}

	/**********************************************
	 * @method: openDefault
	 * ---------------------------------
	 * @description: Opens the default sound index file
	 **********************************************/
	public static void openDefault(int initialSize) {
		String fileName = FileNames.folder + FileNames.markerFile;
		File csv = new File(fileName);

		try {
			openFile(csv, initialSize);
		} catch (Throwable t) {

		}
	}

	/**
	 * The read order must match save: offsets, flags, ids, counts.
	 */
	private static void loadIndexes() throws IOException {
		file.seek(5);  //skip header bytes (does contain format version and stored count)

		readOffsets();
		readFlags();
		readIds();
		readCounts();
	}


	/**
	 * Has no effect. The file is chosen only by openDefault or openFile.
	 */
	public static void setPath(String newName) {
		// does nothing
	}


	/**********************************************
	 * @method: setId
	 * ---------------------------------
	 * @description: sets the id stored for the given entry
	 **********************************************/
	public static void setId(int id,int newId) {
		// Changes memory only; persistId writes it. An out-of-range id throws.
		ids[id] = newId;
	}

	/**********************************************
	 * @method: storeSound
	 * ---------------------------------
	 * @description: given the PCM sound data the method tries
	 * 				 to store into file and return TRUE if the
	 * 				 offset could be written.
	 **********************************************/
	public static boolean storeSound(int id,byte[] soundData,int length) {
		boolean retVal = false;
		long offset = 0L;

		if ((id < 0 || id > (offsets.length-1)) == false) { 		// an area available for storing this sound?
			if (soundData == null) {								// wrong parameters?
				offsets[id] = 0L;
			} else if (soundData.length == 0) {
				offsets[id] = 0L;
			} else if (length == 0) {
				offsets[id] = 0L;
			} else {
				try {
					// Records are appended at the end, and the space of an old record is never
					// reused. 800 data bytes take 808 bytes in the file.
					offset = file.length();

					//record layout: int length, int data size, data bytes
					try {
						file.seek(offset);
						file.writeInt(length);
						file.writeInt(soundData.length);
						file.write(soundData);

						offsets[id] = offset;
					} catch(Throwable t) {
						offset = 0L;
						offsets[id] = 0L;
					}
				} catch(Throwable t) {
					// file.length failed, so offset 0 is written below and the entry reads as
					// empty.
					offset = 0L;
					offsets[id] = 0L;
				}
			}

			try {
				writeOffset(id, offset);
				retVal = true;
			} catch(Throwable t) {

			}
		}
		return (retVal);
	}

	private static void readOffsets() throws IOException {
		for (int i = 0;i < offsets.length;i++)
			offsets[i] = file.readLong();
	}

	/**
	 * The tables take 8 + 8 + 4 + 4 bytes per entry, so 100 entries use 5 + 2400 = 2405 bytes
	 * before the first record. Unlike BitmapCache.save, errors propagate to the caller.
	 */
	public static void save() throws IOException {
		file.seek(0);
		file.writeByte(1); 		// just write down format version
		file.writeInt(offsets.length); 								// 4 bytes
		writeOffsets();
		writeFlags();
		writeIds();
		writeCounts();
	}

	/**********************************************
	 * @method: setBitField
	 * ---------------------------------
	 * @description: replaces the three bits starting at
	 * 				 the given bit index by the value
	 **********************************************/
	public static void setBitField(int id,byte startbitIndex,byte value) {
		if ((id < 0 || id > (flags.length-1)) == false) {
			flags[id] = (flags[id] & ~(7L << startbitIndex));
			flags[id] = (flags[id] | (((long) value << startbitIndex)));
		}
	}

	/**
	 * For start 11 the mask is 0x3800 (bits 11 to 13), and the result is shifted down to 0 to 7.
	 */
	private static byte readThreeBits(int id,byte startBitIndex) {
		if ((id < 0 || id > flags.length-1) == false) {
			return ((byte) ((flags[id] &  (long) ((long) 7L << startBitIndex)) >> startBitIndex));
		} else {
			return 0;
		}
	}

	public static byte readTwoBits(int id,byte startBitIndex) {
		if ((id < 0 || id > flags.length-1) == false) {
			return ((byte) ((flags[id] &  (long) ((long) 3L << startBitIndex)) >> startBitIndex));
		} else {
			return 0;
		}
	}

	/**
	 * Errors, including out-of-range ids, are swallowed.
	 */
	public static void persistId(int id) {
		try {
			writeId(id);
		} catch(Throwable t) {
		}
	}

	/**
	 * An out-of-range id throws inside the try and is swallowed.
	 */
	public static void persistFlags(int id) {
		try {
			writeFlagWord(id, flags[id]);
		} catch (Throwable t) {
		}
	}

	/**********************************************
	 * @method: loadSound
	 * ---------------------------------
	 * @description: will load the sound registered
	 * 				 under the given id if any.
	 **********************************************/
	public static SoundData loadSound(int id) {
		SoundData retVal = null;

		if ((id < 0 || id > (offsets.length-1)) == false) {
			try {
				long offset = offsets[id];
				if (offset != 0L) {

					file.seek(offset);

					//reading the sound length
					int length = file.readInt();

					// The second int is the data size. The first is kept only as the reported
					// size.
					byte[] soundData = new byte[file.readInt()];
					file.read(soundData);

					SoundData sd = new SoundData();
					sd.setId(id);
					sd.setSize(length);
					sd.setData(soundData);

					retVal = sd;
				}
			} catch(Exception e) {
			}
		}
		return (retVal);
	}

	/**********************************************
	 * @method: isFlagSet
	 * ---------------------------------
	 * @description: checks a single bit of the flag word
	 **********************************************/
	public static boolean isFlagSet(int id,byte flagIndex) {			// flag States 0 based
		boolean retVal = false;

		if ((id < 0 || id > (flags.length-1)) == false)
			retVal = ByteUtils.isBitSet(flags[id], flagIndex);
		return (retVal);
	}

	/**********************************************
	 * @method: writeFlagWord
	 * ---------------------------------
	 * @description: writes the whole long flag value to file.
	 **********************************************/
	private static void writeFlagWord(int id,long value) throws IOException {
		if ((id < 0 || id > (flags.length-1)) == false) {
			setFlagWord(id,value);

			// The flags table follows the offsets. With 100 entries, id 2 lands at 5 + 800 + 16 =
			// 821.
			long offset = (5) + (offsets.length*8) + (id*8);
			file.seek(offset);
			file.writeLong(value);
		}
	}

	private static void setFlagWord(int id,long value) {
		if ((id < 0 || id > (flags.length-1)) == false)
			flags[id] = value;
	}

	private static void writeFlags() throws IOException {
		for (int i = 0;i < flags.length;i++)
			file.writeLong(flags[i]);
	}

	private static void writeIds() throws IOException {
		for (int i = 0;i < ids.length;i++)
			file.writeInt(ids[i]);
	}

	private static void writeCounts() throws IOException {
		for (int i = 0;i < counts.length;i++)
			file.writeInt(counts[i]);
	}

	private static void readFlags() throws IOException {
		for (int i = 0;i< flags.length;i++) {
			flags[i] = file.readLong();
		}
	}

	private static void readIds() throws IOException {
		for (int i = 0;i < ids.length;i++) {
			ids[i] = file.readInt();
		}
	}

	private static void readCounts() throws IOException {
		for (int i = 0;i < counts.length;i++) {
			counts[i] = file.readInt();
		}
	}

	/**********************************************
	 * @method: getSoundEntry
	 * ---------------------------------
	 * @description: return a sound object of the given id
	 **********************************************/
	public static SoundEntry getSoundEntry(int id) {
		SoundEntry entry = new SoundEntry();

		// An out-of-range id returns a default entry with id 0 and type CTE_TIPO_SOM_INDEFINIDO.
		if ((id < 0 || id > (flags.length-1)) == false) {
			//flag word: bit 0, bit 1, bits 3-5, bit 6, bits 7-8, bits 11-13
			boolean muted = isFlagSet(id,(byte) 0);
			boolean locked= isFlagSet(id,(byte) 1);
			byte priority = readThreeBits(id, (byte) 3);
			boolean hidden= isFlagSet(id,(byte) 6);
			byte direction= readTwoBits(id, (byte) 7);
			byte category = readThreeBits(id, SoundConfig.cFLG_CATEGORY_POS);

			entry.setId(getId(id));
			entry.setMuted(muted);
			entry.setLocked(locked);
			entry.setPriority(priority);
			entry.setHidden(hidden);
			entry.setGroup(direction);

			// Any stored record makes the entry user recorded with count 0, and its category bits
			// are ignored.
			if (hasSound(id)) {
				entry.setCount((byte) 0);
				entry.setSoundType(SoundType.CTE_TIPO_SOM_GRAVADO_USER);
			} else {
				entry.setCount(category);
				entry.setSoundType(SoundType.CTE_TIPO_SOM_FIXO);
			}
		}
		return (entry);
	}

	private static boolean hasSound(int id) {
		boolean retVal = false;

		try {
			retVal = (offsets[id] != 0L);
		} catch (Exception e) {

		}

		return (retVal);
	}

	/**
	 * Both 0 and -1 mean no id, and either returns -1.
	 */
	private static int getId(int id) {
		int retVal = -1;
		if ((id < 0 || id > (ids.length-1)) == false)
			if ((ids[id] != 0) && (ids[id] != -1))
				retVal = ids[id];

		return (retVal);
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

		// Mode "rw" creates a missing file, which is why exists is sampled first.
		if (file != null)
			file.close();
		file = new RandomAccessFile(csvFile, "rw");

		if (exists) {
			count = readCount();  //gets count as well as format version
		} else {
			formatVersion = 1;
		}

		// For an existing file the stored count wins over _count.
		offsets = new long[count];
		flags 	= new long[count];
		ids 	= new int[count];
		counts  = new int[count];

		if (exists)
			loadIndexes(); //reads the offset tables!
		else {
			save();
		}
	}

	/**********************************************
	 * @method: writeId
	 * ---------------------------------
	 * @description: persists at a fixed size field  31:0 currentID
	 **********************************************/
	private static void writeId(int id) throws IOException {

		if ((id < 0 || id > (ids.length-1)) == false) {
			// The ids table follows offsets and flags. With 100 entries, id 2 lands at 5 + 800 +
			// 800 + 8 = 1613.
			long offset = (5) + (offsets.length*8) + (flags.length*8) + (id*4);
			file.seek(offset);
			file.writeInt(ids[id]);
		}
	}

}
