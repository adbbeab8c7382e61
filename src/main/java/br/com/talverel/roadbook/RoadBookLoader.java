/*
 * Loads a road description into shared static state: a binary roadbook (tag "RBATOTEM"), a PMM
 * file (tag "PMMTOTEM"), or NBP and text files parsed by TplReader and LineParser, all filling the
 * same segment and point lists. init must run before any loader, because it creates the read
 * buffers, the lists and statusLog, and sets the limits that the version checks use. The binary
 * loaders read fixed-size little-endian fields in order and hash the header bytes and then the
 * data bytes with MD5. Each loader ends by calling rebuildPoints, which replaces every point with
 * a copy adjusted by getAdjustedPoint. After loadRoadBook the file stays open, so getSegmentBitmap
 * can later seek to each segment's image, unmask it, unpack it if needed and decode it.
 */
package br.com.talverel.roadbook;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import br.com.talverel.parse.ParseResult;
import br.com.talverel.trecho.TplReader;
import br.com.talverel.linedata.LineParser;
import br.com.talverel.util.ByteUtils;
import br.com.talverel.util.HexUtils;
import br.com.talverel.util.IntBytes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

public class RoadBookLoader {
	
	/**
	 * True only while loadPmmFile runs, and getPoints returns null during that time; the finally
	 * block clears it on every exit path.
	 */
	private static boolean pmmLoading = false;

	/**
	 * Set by loadRoadBook and read back through getVersion; it also decides which optional header
	 * fields are present (4 and up: fourth rect; 5 and up: data MD5 check; 6 and up: code and date
	 * bytes; 7 and up: file id).
	 */
	private static short fileVersion;
	private static int pageCount;
	/**
	 * Set by init and compared with apkMinVersion from the file header in isApkOutdated.
	 */
	private static int deviceVersion;
	/**
	 * Set by init to 27 or 21 depending on the mode, and compared with libMinVersion in
	 * isLibOutdated.
	 */
	private static int headerLength;
	/**
	 * Lowest layout version either binary loader accepts; init sets it to 10 or 1 depending on the
	 * mode.
	 */
	private static int minVersion;
	private static short apkMinVersion;
	private static short libMinVersion;
	private static int maxSpan;
	private static AppMode kind;
	private static String headerName;
	/**
	 * Stored 16-byte MD5 from the roadbook header; compared with the hash of everything from
	 * imgDataOffset to end of file.
	 */
	private static byte[] digest;

	private static String title;
	
	/**
	 * Replaced with a new TripCounters at the start of every loader; loadPmmFile fills its flag
	 * and three counters, and getAdjustedPoint reads them when rebuilding points.
	 */
	private static TripCounters limits = null;
	
	/**
	 * Shared result lists created once in init; loaders clear or refill them in place, so
	 * references returned by getPoints and getSegments see later loads.
	 */
	private static ArrayList<RoadSegment> segments;
	private static ArrayList<RoadPoint> points = null;
	
	/**
	 * Kept open after loadRoadBook so getSegmentBitmap can seek to segment images; the next
	 * loadRoadBook closes it first. loadPmmFile uses its own local file and does not touch this
	 * one.
	 */
	private static RandomAccessFile file;
	private static RectGroup bounds;
	/**
	 * Type-2 point returned by getPoint for any index outside the list.
	 */
	private static RoadPoint defaultPoint;
	/**
	 * Created by init; every loader writes its tag, model and file name here, and getAdjustedPoint
	 * reads the model to decide whether to apply the trip counters.
	 */
	private static FileHeader statusLog = null;

	/**
	 * Scratch buffers reused by every fixed-size read, so each read overwrites the last one and a
	 * value must be decoded before the next read into the same buffer.
	 */
	private static byte[] buf4;
	private static byte[] buf40;
	private static byte[] buf8;
	private static byte[] buf16;
	private static byte[] buf6;
	private static byte[] buf1;
	private static byte[] buf2;

	/**
	 * Reads sizeIn bytes from the current file position and passes them to decodeBitmap. Returns
	 * null when sizeIn is negative, when it is larger than the bytes left after the pointer, or
	 * when the read throws.
	 */
	private static Bitmap readBitmap(int offset, byte colorDepth, int sizeIn, byte unkn, int sizeOut,
			RandomAccessFile imgDataBlock) {
		
		boolean good = true;
		byte[] buf = null;

		try {
			long available = imgDataBlock.length() - imgDataBlock.getFilePointer();
			if ((sizeIn < 0) || (sizeIn > available)) {
				good = false;
			} else {
				buf = new byte[sizeIn];
				imgDataBlock.read(buf);
			}
		} catch (IOException e) {
			good = false;
			e.printStackTrace();
		}
		if (good) {
			return decodeBitmap(offset, colorDepth, sizeIn, unkn, sizeOut, buf);
		} else {
			return null;
		}
	}

	/**
	 * Removes the one-byte XOR mask from every byte, then decodes directly when depth is 0, or
	 * first expands the RLE data into a sizeOut-byte buffer. The first two output bytes are
	 * overwritten with 'B','M' so BitmapFactory sees a BMP signature whatever they held after
	 * unmasking.
	 */
	private static Bitmap decodeBitmap(int offset, byte depth, int sizeIn, byte unkn, int sizeOut, byte[] buf) {
		Bitmap bm;
		byte[] buf2;

		if (sizeIn != buf.length) {
		}
		// The loop runs to sizeIn, so buf must hold at least sizeIn bytes; readBitmap allocates it
		// with exactly that size.
		for (int i = 0; i < sizeIn; i++) {
			buf[i] ^= unkn;
		}
		if (depth == 0) {
			if (buf.length > 1) {
				buf[0] = 'B';
				buf[1] = 'M';
			}
			bm = BitmapFactory.decodeStream(new ByteArrayInputStream(buf));
		} else {
			// A negative sizeOut gives an empty buffer; unpackRle then writes nothing and the
			// 'B','M' step is skipped.
			buf2 = new byte[Math.max(0, sizeOut)];
			unpackRle(buf, buf2);
			if (buf2.length > 1) {
				buf2[0] = 'B';
				buf2[1] = 'M';
			}
			ByteArrayInputStream is = new ByteArrayInputStream(buf2);

			// Full-size ARGB_8888 decode with no subsampling.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			options.inPurgeable = true;
			options.inDither = true;
			options.inJustDecodeBounds = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bm = BitmapFactory.decodeStream(is, null, options);
		}
		return bm;
	}

	/**
	 * Parses the roadbook header in fixed order while copying each header byte into stream, checks
	 * the header MD5, then skips to absolute offsets from the header to read rects, key blocks,
	 * segment records and point records. For version 5 and up it also re-hashes the data area
	 * against digest. Every early exit returns a distinct TotemError, and success ends with
	 * rebuildPoints.
	 */
	public static TotemError loadRoadBook(String filename) throws IOException {

		byte[] buf;
		
		int startOfKeyNbytes;
		
		int lengthOfHeader;
		int lengthOfKeys;
		
		short segCount;
		short pointCount;

		byte keyBlockCount;
		byte codeLow;
		byte codeHigh;
		byte dateByte0;
		byte dateByte1;
		byte dateByte2;
		byte dateByte3;

		String strMd5Bin;
		String strMd5Calc;
		
		int headerOffset;
		int imgDataOffset;
		int compressedImgBlockLength;
		TotemError result;
		ByteArrayOutputStream stream = null;

		// Closes the file from the previous load before anything else, so a failed load leaves
		// file null or pointing at the new file.
		if (file != null) {
			file.close();
		}
		file = null;
		
		limits = new TripCounters();
		// statusLog exists only after init, so calling this loader first fails here.
		statusLog.setTag("");
		statusLog.setModel(FileModel.CTE_ARQUIVO_MODELO_INDEFINIDO);
		
		// Open the roadbook file.
		try {
			// openFile returns null for a missing file, which leads to CTE_ERROR_FILE_NOT_EXISTES;
			// any exception while opening gives CTE_EXCECAO_RANDOM.
			file = openFile(filename);
		} catch (Exception e) {
			return TotemError.CTE_EXCECAO_RANDOM;
		}
		if (file == null)
		{
			result = TotemError.CTE_ERROR_FILE_NOT_EXISTES;
		}
		else
		{
			bounds = new RectGroup();

			segments.clear();
			points.clear();
			stream = new ByteArrayOutputStream();

			// Read the identifier stamp
			buf = buf8;
			file.read(buf);
			stream.write(buf);
			String tag = new String(buf);
			statusLog.setTag(tag);
			statusLog.setFileName(filename);

			// The 8-byte tag is compared case-insensitively, so "rbatotem" is accepted too.
			if (!tag.equalsIgnoreCase("RBATOTEM"))
			{
				result = TotemError.CTE_ERROR_TAGx;
			}
			else
			{
				statusLog.setModel(FileModel.CTE_ARQUIVO_DE_ROAD_BOOK_EXTENSAO_BINx);
	
				// The title of the roadbook
				buf = buf40;
				file.read(buf);
				stream.write(buf);
				title = new String(buf);
	
				// The version of this file
				buf = buf2;
				file.read(buf);
				stream.write(buf);
				// Little-endian: bytes 0x0A 0x00 give version 10, which passes when minVersion is
				// 10.
				fileVersion = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
				if (fileVersion < minVersion)
				{
					result = TotemError.CTE_ERROR_VERSAO_LAYOUT;
				}
				else
				{				
					// Find the start position of the keys
					buf = buf4;
					file.read(buf);
					stream.write(buf);
					startOfKeyNbytes = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getInt();
	
					// Find the end of the keys (where the segment info begins)
					buf = buf4;
					file.read(buf);
					stream.write(buf);
					lengthOfKeys = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getInt();
	
					// The number of segments present
					buf = buf2;
					file.read(buf);
					stream.write(buf);
					segCount = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
	
					// These 2 and 1 bytes are read only to stay aligned and to be included in the
					// header hash.
					buf = buf2;
					file.read(buf);
					stream.write(buf);

					buf = buf1;
					file.read(buf);
					stream.write(buf);
	
					// Number of 16 byte key blocks (minus one)
					buf = buf1;
					file.read(buf);
					stream.write(buf);
					keyBlockCount = buf1[0];
	
					// Checksum of the image and segment data, verified later
					digest = new byte[16];
					file.read(digest);
					stream.write(digest);
	
					// The min version of the APK to run
					buf = buf2;
					file.read(buf);
					stream.write(buf);
					apkMinVersion = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
	
					// The min version of the library to run
					buf = buf2;
					file.read(buf);
					stream.write(buf);					
					libMinVersion = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
					// The library check runs before the APK check, so a file that fails both
					// reports CTE_ERROR_LIB_PODRE.
					if (isLibOutdated())
					{
						result = TotemError.CTE_ERROR_LIB_PODRE;
					}
					else
					{
						if (isApkOutdated())
						{
							result = TotemError.CTE_ERROR_APK_PODRE;
						}
						else
						{				
							buf = buf2;
							file.read(buf);
							stream.write(buf);
							pageCount = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();

							buf = buf2;
							file.read(buf);
							stream.write(buf);
							maxSpan = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
							
							buf = buf8;
							file.read(buf);
							stream.write(buf);
							
							buf = buf16;
							file.read(buf);
							stream.write(buf);
							headerName = new String(buf);
	
							buf = buf4;
							file.read(buf);
							stream.write(buf);
							lengthOfHeader = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getInt();
	
							buf = buf4;
							file.read(buf);
							stream.write(buf);
							compressedImgBlockLength = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getInt();
	
							// The number of points present
							buf = buf2;
							file.read(buf);
							stream.write(buf);
							pointCount = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
	
							buf = buf1;
							file.read(buf);
							stream.write(buf);
							dateByte0 = buf1[0];

							buf = buf1;
							file.read(buf);
							stream.write(buf);
							codeLow = buf1[0];

							// These 4 bytes are still written to stream because the header hash
							// covers every byte before the stored digest.
							buf = buf4;
							file.read(buf);
							stream.write(buf);
							
							// The hash is taken before the stored digest is read, so the 16 digest
							// bytes are not part of what they protect.
							byte[] headerDigest = Md5Util.digest(stream.toByteArray());

							buf = buf16;
							file.read(buf);
							strMd5Bin = new String(buf);
							strMd5Calc = HexUtils.toHex(buf);
							
							if (!Arrays.equals(buf, headerDigest))
							{
								result = TotemError.CTE_ERROR_MD5_HEADER;
							}
							else
							{							
								// The data checksum covers everything from here to the end of the file
								imgDataOffset = (int) file.getFilePointer();

								// Skip to the end of the header
								headerOffset = (int) file.getFilePointer();
								// Skips forward one byte at a time; if the pointer is already at
								// or past lengthOfHeader, nothing is skipped.
								while (headerOffset < lengthOfHeader) {
									buf = buf1;
									file.read(buf);
									headerOffset++;
								}

								Rect rectFromMinMax;
									
								// Each rect is four little-endian shorts in the order left, top,
								// right, bottom; the first goes to the full rect.
								buf = buf2;
								file.read(buf);
								short recMainLeft = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
								buf = buf2;
								file.read(buf);
								short recMainTop = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
								buf = buf2;
								file.read(buf);
								short recMainRight = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
								buf = buf2;
								file.read(buf);
								short recMainBottom = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
								rectFromMinMax = new Rect(recMainLeft, recMainTop, recMainRight, recMainBottom);
								bounds.setFullRect(rectFromMinMax);

								buf = buf2;
								file.read(buf);
								short recNorthLeft = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
								buf = buf2;
								file.read(buf);
								short recNorthTop = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
								buf = buf2;
								file.read(buf);
								short recNorthRight = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
								buf = buf2;
								file.read(buf);
								short recNorthBottom = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
								rectFromMinMax = new Rect(recNorthLeft, recNorthTop, recNorthRight, recNorthBottom);
								bounds.setHeadRect(rectFromMinMax);
	
								buf = buf2;
								file.read(buf);
								short recSouthLeft = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
								buf = buf2;
								file.read(buf);
								short recSouthTop = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
								buf = buf2;
								file.read(buf);
								short recSouthRight = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
								buf = buf2;
								file.read(buf);
								short recSouthBottom = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
								rectFromMinMax = new Rect(recSouthLeft, recSouthTop, recSouthRight, recSouthBottom);
								bounds.setMidRect(rectFromMinMax);

								// Files older than version 4 have no fourth rect, so the tail rect
								// is left empty (0,0,0,0).
								rectFromMinMax = new Rect(0, 0, 0, 0);
									
								if (fileVersion >= 4) {
	
									buf = buf2;
									file.read(buf);
									short recWestLeft = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN)
											.getShort();
									buf = buf2;
									file.read(buf);
									short recWestTop = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN)
											.getShort();
									buf = buf2;
									file.read(buf);
									short recWestRight = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN)
											.getShort();
									buf = buf2;
									file.read(buf);
									short recWestBottom = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN)
											.getShort();

									rectFromMinMax = new Rect(recWestLeft, recWestTop, recWestRight, recWestBottom);
								}
								bounds.setTailRect(rectFromMinMax);

								// From version 6 the code and date bytes sit here, mixed with 4, 2
								// and 6 bytes that are skipped. Older files get zeros, which still
								// produce valid values below.
								if (fileVersion >= 6)
								{
									buf = buf4;
									file.read(buf);

									buf = buf1;
									file.read(buf);
									dateByte2 = buf1[0];
	
									buf = buf1;
									file.read(buf);
									codeHigh = buf1[0];
	
									buf = buf1;
									file.read(buf);
									dateByte1 = buf1[0];
	
									buf = buf2;
									file.read(buf);
	
									buf = buf1;
									file.read(buf);
									dateByte3 = buf1[0];
	
									buf = buf6;
									file.read(buf);
								}
								else
								{
									codeLow = 0;
									codeHigh = 0;
									dateByte0 = 0;
									dateByte1 = 0;
									dateByte2 = 0;
									dateByte3 = 0;
								}
								// From version 7 a 16-byte id follows and is stored in statusLog.
								if (fileVersion >= 7)
								{
									buf = new byte[16];
									file.read(buf);
									statusLog.setFileId(buf);
								}
								try
								{
									// buf2 is reused to combine the two code bytes little-endian:
									// codeLow 0x34 and codeHigh 0x12 give 0x1234.
									buf2[0] = codeLow;
									buf2[1] = codeHigh;
									short shortFromBytesOfDataBlockLength0 = ByteBuffer.wrap(buf2).order(ByteOrder.LITTLE_ENDIAN)
											.getShort();
										
									statusLog.setCode(shortFromBytesOfDataBlockLength0);
	
									// Descobrir data e hora da criacao desta
									// senha
									buf4[3] = dateByte3;
									buf4[2] = dateByte2;
									buf4[1] = dateByte1;
									buf4[0] = dateByte0;
	
									// Converte 4 bytes para inteiro
									int intDataAndTime = ByteBuffer.wrap(buf4)
											.order(ByteOrder.LITTLE_ENDIAN).getInt();

									// Remove criptografia
									intDataAndTime ^= (int) 0x34ab552f;
										
									// Pega o conteudo dos 2 bytes
									// mais altos do numero (ano)
									int valAno = (intDataAndTime >> 16) & 0xFFFF;
									statusLog.setYear(valAno);
	
									// Pega o conteudo dos 2 bytes mais
									// baixos do numero (data+hora)
									int valDataMaisHora = (intDataAndTime) & 0xFFFF;

									// O bit mais alto indica
									// se o horario eh de verao
									// ou nao
									boolean temDstNessaData = (valDataMaisHora & 0x8000) > 0;
									statusLog.setDst(temDstNessaData);
	
									// Remove a informacao sobre DST para ficar
									// apenas com a data e hora propriamente
									// dita
									valDataMaisHora &= ~0x8000;	
									statusLog.setDateTime(valDataMaisHora);
								}
								catch (Exception e)
								{
									return TotemError.CTE_ERROR_SENHA_DATA_CRIACAO;
								}
									
								// Skip to the begin of the key info
								headerOffset = (int) file.getFilePointer();
								while (headerOffset < startOfKeyNbytes) {
									buf = buf1;
									file.read(buf);
									headerOffset++;
								}

								for (int k = 0; k <= keyBlockCount; k++) {
									buf = buf16;
									file.read(buf);
								}
				
								// Skip to the begin of the segment info
								headerOffset = (int) file.getFilePointer();
								while (headerOffset < lengthOfKeys) {
									buf = buf1;
									file.read(buf);
									headerOffset++;
								}
				
								// Each segment record is 22 bytes: packed type/length (4), offset
								// (4), extent (2), then 4+2+1 skipped bytes, a status byte, a
								// direction byte and three more skipped bytes.
								for (int i1 = 0; i1 <= segCount - 1; i1++) {
									RoadSegment currentSegment = new RoadSegment();
		
									// typeColor+packLength
									buf = buf4;
									file.read(buf);
									int mixedTypeColorPackLength = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN)
											.getInt();
									// The top 12 bits hold the color type and the low 20 bits the
									// image length: 0x00300400 gives type 3 and length 1024. The
									// shift is arithmetic, so a set top bit gives a negative type.
									currentSegment.setColorType(mixedTypeColorPackLength >> 20);
									currentSegment.setLength(mixedTypeColorPackLength & 0xFFFFF);
		
									buf = buf4;
									file.read(buf);
									// Absolute file offset of this segment's image, which
									// getSegmentBitmap seeks to later.
									currentSegment.setOffset(ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getInt());
		
									buf = buf2;
									file.read(buf);
									currentSegment.setExtent(ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort());
		
									buf = buf4;
									file.read(buf);
		
									buf = buf2;
									file.read(buf);
		
									buf = buf1;
									file.read(buf);

									// Status byte: bits 5-7 sky/night, bits 2-4 flags
									buf = buf1;
									file.read(buf);
		
									// Status byte 0xA4 (1010 0100) gives sky/night 5 and bit2
									// true, bit3 false, bit4 false; toUnsigned keeps the shift
									// from bringing in sign bits.
									byte skynight = (byte) ((byte) (IntBytes.toUnsigned(buf[0]) >> 5) & 7);
									currentSegment.setSkyNight(skynight);
									currentSegment.setBit2Flag((buf[0] & 0B00000100) != 0);
									currentSegment.setBit3Flag((buf[0] & 0B00001000) != 0);
									currentSegment.setBit4Flag((buf[0] & 0B00010000) != 0);
		
									buf = buf1;
									file.read(buf);
									int ctrlOffset = (IntBytes.toUnsigned(buf[0]));
									// Only the low 3 bits of the control byte select the
									// direction.
									currentSegment.setDirection(NbpDirection.fromValue(ctrlOffset & 7));
		
									buf = buf1;
									file.read(buf);
		
									buf = buf1;
									file.read(buf);
		
									buf = buf1;
									file.read(buf);
		
									// A zero length or offset stops the whole load with a
									// reference error; segments already added stay in the list.
									if ((currentSegment.getLength() == 0) || (currentSegment.getOffset() == 0)) {
										return TotemError.CTE_ERRO_FALTA_REFERENCIA_FALTANDO;
									} else {
										segments.add(currentSegment);
									}
								}
				
								// Skip to the begin of the point info
								headerOffset = (int) file.getFilePointer();
								while (headerOffset < compressedImgBlockLength) {
									buf = buf1;
									file.read(buf);
									headerOffset++;
								}
				
								// Each point record holds a mask byte, a count of filler bytes to
								// skip, then type, start, end, speed, duration and delay, each
								// byte XORed with the mask. With mask 0x5A, a stored type byte
								// 0x5B gives type 1.
								if (pointCount > 0) {
				
									for (int i2 = 0; i2 <= pointCount - 1; i2++) {
										RoadPoint currentData = new RoadPoint();
		
										// key used to unmask the fields of this point
										buf = buf1;
										file.read(buf);
										byte validation2 = buf1[0];
		
										buf = buf1;
										file.read(buf);
										byte keySize = buf1[0];
		
										// The counter is a byte, so a negative keySize skips no
										// filler bytes.
										for (byte i3 = 0; i3 < keySize; i3++) {
											buf = buf1;
											file.read(buf);
										}
		
										buf = buf1;
										file.read(buf);
		
										buf[0] = (byte) (buf[0] ^ validation2);
										currentData.setType(buf[0]);
		
										buf = buf4;
										file.read(buf);
										for (int i = 0; i < buf.length; i++) {
											buf[i] = (byte) (buf[i] ^ validation2);
										}
										currentData.setStart(ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getInt());
											
										buf = buf4;
										file.read(buf);
										for (int i = 0; i < buf.length; i++) {
											buf[i] = (byte) (buf[i] ^ validation2);
										}
										currentData.setEnd(ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getInt());
											
										buf = buf2;
										file.read(buf);
										for (int i = 0; i < buf.length; i++) {
											buf[i] = (byte) (buf[i] ^ validation2);
										}
										currentData.setSpeed(ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort());
				
										buf = buf4;
										file.read(buf);
										for (int i = 0; i < buf.length; i++) {
											buf[i] = (byte) (buf[i] ^ validation2);
										}
										currentData.setDuration(ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getInt());
				
										buf = buf4;
										file.read(buf);
										for (int i = 0; i < buf.length; i++) {
											buf[i] = (byte) (buf[i] ^ validation2);
										}
										currentData.setDelay(ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getInt());
		
										points.add(currentData);
									}
								}
								
								// Determinar o MD5 das imagens e Segments
								if (fileVersion >= 5) {
									byte[] chkDigest;
								    try {
								    	chkDigest = null;
								        file.seek(imgDataOffset);

								    	try {
								    		MessageDigest md5Calc = MessageDigest.getInstance("MD5");

									        byte[] buffer = new byte[8192];
									        while (true) {
									            int len = file.read(buffer);
									            if (len <= 0) {
									                break;
									            }
												md5Calc.update(buffer, 0, len);
									        }

								    		chkDigest = md5Calc.digest();
										} catch (NoSuchAlgorithmException e) {
											e.printStackTrace();
										}
								    } catch (IOException ex) {
								        result = TotemError.CTE_ERRO_FALHA_RECARGA_ARQ_PARA_CALC_MD5;
								        return result;
								    }

						    		strMd5Bin = new String(digest);
						    		strMd5Calc = HexUtils.toHex(digest);

						    		if (!Arrays.equals(digest, chkDigest))
								   	{
							   			result = TotemError.CTE_ERROR_MD5_GERAL;
							   			return result;
								   	}
								}
								
								try
								{
									// Runs while the model is the BIN roadbook model, so
									// getAdjustedPoint applies only the type-1 speed
									// recalculation.
									rebuildPoints();
								}
								catch(Exception e)
								{
									return TotemError.CTE_ERROR_DESCRIPTO_TRECHOS;
								}
								result = TotemError.CTE_ERROR_NONE_OK;
							}
						}
					}
				}			
			}
		}
		return result;
	}

	/**
	 * Returns defaultPoint when the list is null or the index is out of range: with 3 points,
	 * index 3 or -1 returns defaultPoint.
	 */
	public static RoadPoint getPoint(int index) {
		
		RoadPoint pointToReturn;

		if (points == null)
		{
			pointToReturn = defaultPoint;
		}
		else
		{
			if (index < 0)
			{
				pointToReturn = defaultPoint;
			}
			else
			{
				if (index > (points.size()-1))
				{
					pointToReturn = defaultPoint;
				}
				else
				{
					pointToReturn = points.get(index);
				}
			}
		}
		return pointToReturn;
	}
	
	/**
	 * Returns a copy of the stored point so the list entry is untouched until rebuildPoints puts
	 * the copy back; returns null when counters is null. For PMM and TXT models with flag 1, it
	 * moves counter3 * 100 between points: counter3 2, counter1 3 and counter2 5 give point 3
	 * duration -200, point 4 delay -200, and point 5 duration +200 and delay -200.
	 */
	private static RoadPoint getAdjustedPoint(int index, TripCounters counters) {
		RoadPoint pointToReturn;
		RoadPoint rpTemp;
		int trechoLength;
		int deltaKms;
		boolean isPmm;
		boolean isTxt;
		
		pointToReturn = getPoint(index);
		if (pointToReturn == null)
		{
			pointToReturn = null;
		}
		else
		{	
			if (counters == null)
			{
				pointToReturn = null;
			}
			else
			{
				rpTemp = new RoadPoint();
				rpTemp.setDelay(pointToReturn.getDelay());
				rpTemp.setEnd(pointToReturn.getEnd());
				rpTemp.setStart(pointToReturn.getStart());
				rpTemp.setType(pointToReturn.getType());
				rpTemp.setDuration(pointToReturn.getDuration());
				rpTemp.setSpeed(pointToReturn.getSpeed());
	
				isPmm = false;
				if (statusLog.getModel().equals(FileModel.CTE_ARQUIVO_DE_TRECHOS_EXTENSAO_PMM))
				{
					isPmm = true;								
				}
				
				isTxt = false;
				if (statusLog.getModel().equals(FileModel.CTE_ARQUIVO_DE_TRECHOS_EXTENSAO_TXT_TOTx))
				{
					isTxt = true;
				}
	
				if ((isPmm) || (isTxt))
				{
					if (counters.getFlag() == 1)
					{	
						deltaKms = counters.getCounter3() * 100;
						
						int idxStartTrecho = counters.getCounter1();
						int idxEndTrecho = counters.getCounter2();
						
						if (index == idxStartTrecho)
						{
							trechoLength = rpTemp.getDuration() - (deltaKms);
							rpTemp.setDuration(trechoLength);
						}
						
						if (index == idxEndTrecho)
						{
							trechoLength = rpTemp.getDuration() + (deltaKms);
							rpTemp.setDuration(trechoLength);
						}
						
						if ((index > idxStartTrecho) && (index <= idxEndTrecho))
						{
							trechoLength = rpTemp.getDelay() - (deltaKms);
							rpTemp.setDelay(trechoLength);
						}
					}
				}
				
				// Type-1 points get speed = 3600 * (end - start) / duration: a span of 5000 over
				// 3600 gives 5000.0. A duration of zero or less leaves the stored speed unchanged.
				if (rpTemp.getType() == 1)
				{
					deltaKms = rpTemp.getEnd() - rpTemp.getStart();
					if (rpTemp.getDuration() > 0)
					{
						double kmPerHour = (3600.0*deltaKms) / rpTemp.getDuration();
						rpTemp.setSpeedValue(kmPerHour);
						rpTemp.setSpeed((int) kmPerHour);
					}
				}			
	
				pointToReturn = rpTemp;
			}
		}
		return pointToReturn;
	}
	
	/**
	 * TplReader fills the shared points and segments lists. Only on success is the model set to
	 * NBP and are all four bounds rects set to empty. No rebuild runs, so the points keep the
	 * values TplReader produced.
	 */
	public static ParseResult loadNbpFile(File nbpFile)
	{
		statusLog.setTag("");
		title = "Arquivo NBP";
		statusLog.setModel(FileModel.CTE_ARQUIVO_MODELO_INDEFINIDO);

		limits = new TripCounters();

		ParseResult parseResult = TplReader.load(nbpFile, points, segments);
		
		if (parseResult.isOk())
		{
			statusLog.setModel(FileModel.CTE_ARQUIVO_DE_ROAD_BOOK_EXTENSAO_NBP_SULx);
			statusLog.setTag("ARQ_SAFENA");
			statusLog.setDst(false);
			statusLog.setFileName(nbpFile.getPath());
			
			bounds = new RectGroup();
			Rect rectMain = new Rect(0, 0, 0, 0);
			bounds.setTailRect(rectMain);
			bounds.setMidRect(rectMain);
			bounds.setFullRect(rectMain);
			bounds.setHeadRect(rectMain);
		}
		return parseResult;
	}
	
	public static short getVersion() {
		return fileVersion;
	}

	/**
	 * Must run before any loader or accessor that touches the buffers, lists or statusLog. It sets
	 * headerLength and minVersion only for the two listed modes; any other mode keeps the values
	 * they already had.
	 */
	public static void init(int dv, AppMode kinda) {
		buf4 = new byte[4];
		buf40 = new byte[40];
		buf8 = new byte[8];
		buf16 = new byte[16];
		buf6 = new byte[6];
		buf2 = new byte[2];
		buf1 = new byte[1];

		defaultPoint = new RoadPoint();

		defaultPoint.setType((byte) 2);

		segments = new ArrayList<RoadSegment>();
		points = new ArrayList<RoadPoint>();
		statusLog = new FileHeader();
		deviceVersion = dv;
		kind = kinda;

		if (kind == AppMode.CTE_ROADBOOK) {
			headerLength = 27;
			minVersion = 10;
		}
		if (kind == AppMode.CTE_NAVTOTEM) {
			headerLength = 21;
			minVersion = 1;
		}

	}

	/**
	 * Expands RLE data into bytes after zeroing it. The top two bits of each op byte select the
	 * action and the low 6 bits give a count of 0 to 63: 10 writes 0xFF, 01 writes 0x00, 11 copies
	 * that many literal bytes, and 00 consumes only the op. Writes stop at the end of the output
	 * and literal reads stop at the end of the input. Example: 0x82 0x41 0xC2 0x11 0x22 gives FF
	 * FF 00 11 22.
	 */
	private static void unpackRle(byte[] data, byte[] bytes) {
		// Limpar todo "bytes"
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = 0;
		}

		int op;
		int offsetIn = 0;
		int offsetOut = 0;
		int processedBytes = 0;
		if (data.length == 0) {
			return;
		}
		do {
			// The byte is sign-extended into op, but masking with 0xC0 and casting back to byte
			// still matches the signed case labels: 0x82 gives (byte)0x80.
			op = data[offsetIn++];
			processedBytes++;

			switch ((byte) (op & 0xC0)) {
			case (byte) 0x80: // 1000 0000
				int length = (op & 0x3F);
				for (int i = 0; (i < length) && (offsetOut < bytes.length); ++i) {
					bytes[offsetOut++] = (byte) 0xFF;
				}
				break;

			case 0x40: // 0100 0000
				length = (op & 0x3F);
				for (int i = 0; (i < length) && (offsetOut < bytes.length); ++i) {
					bytes[offsetOut++] = (byte) 0x00;
				}
				break;

			case (byte) 0xC0: // 1100 0000
				length = (op & 0x3F);
				for (int i = 0; (i < length) && (offsetIn < data.length); ++i) {
					byte value = data[offsetIn++];
					processedBytes++;
					if (offsetOut < bytes.length) {
						bytes[offsetOut++] = value;
					}
				}
				break;
			}
		} while (processedBytes < data.length);
	}

	public static int getPointCount() {
		if (points == null)
			return 0;
		else
			return points.size();
	}

	/**
	 * An index out of range gets a new segment marked invalid; an index in range marks the stored
	 * segment itself valid and returns it.
	 */
	public static RoadSegment getSegment(int index) {
		RoadSegment segment;
		if ((index >= segments.size()) || (index < 0)) {
			segment = new RoadSegment();
			segment.setValid(false);
		} else {
			segment = segments.get(index);
			segment.setValid(true);
		}
		return segment;
	}

	/**
	 * LineParser fills the shared points list. rebuildPoints runs before the model is set to TXT,
	 * so getAdjustedPoint skips the counter adjustment and applies only the type-1 speed
	 * recalculation.
	 */
	public static ParseResult loadTxtFile(File file) {
		statusLog.setTag("");
		statusLog.setModel(FileModel.CTE_ARQUIVO_MODELO_INDEFINIDO);
		
		limits = new TripCounters();
		ParseResult parseResult = LineParser.loadFile(file, points);

		if (parseResult.isOk())
		{
			rebuildPoints();
	
			statusLog.setModel(FileModel.CTE_ARQUIVO_DE_TRECHOS_EXTENSAO_TXT_TOTx);
			statusLog.setTag("TOTTXT");
			statusLog.setFileName(file.getPath());
			segments.clear();
		}
		return parseResult;
	}

	public static void scanSegments(String strBasePath) {
		for (int segmentIndex = 0; segmentIndex <= segments.size() - 1; segmentIndex++) {
			RoadSegment currentSegment = segments.get(segmentIndex);
		}
	}

	/**
	 * Reports 10 when either version check fails, otherwise the size of the segment list, or 0 if
	 * it is null.
	 */
	public static int getSegmentCount() {
		if (!isApkOutdated() && !isLibOutdated())
			if (segments == null)
				return 0;
			else
				return segments.size();
		else
			return 10;
	}

	/**
	 * Synchronized so two callers do not interleave seeks and reads on the shared file and scratch
	 * buffers. At the segment's offset it reads a depth byte (0 = plain), an XOR mask byte, two
	 * output-size bytes and two skipped bytes, then lets readBitmap read getLength bytes of image
	 * data.
	 */
	public static synchronized Bitmap getSegmentBitmap(int index) throws IOException {
		Bitmap bitMap;
		RoadSegment currentSegment;

		long offsetOfThisImg;
		int cmpressedImgDataBlockLength;
		byte b0;
		byte b1;
		byte b2;
		byte b3;

		// With an outdated version, only indexes up to 10 are served.
		if ((isApkOutdated() || isLibOutdated()) && (index > 10))
		{
			bitMap = null;
		}
		else
		{
			if (file == null)
			{
				bitMap = null;
			}
			else
			{
				if ((index < 0) || (index > segments.size() - 1)) {
					bitMap = null;
				} else {
					currentSegment = segments.get(index);
				
					offsetOfThisImg = currentSegment.getOffset();
					cmpressedImgDataBlockLength = currentSegment.getLength();

					if ((cmpressedImgDataBlockLength == 0) || (offsetOfThisImg < 0)) {
						bitMap = null;
					} else {
						file.seek(offsetOfThisImg);
				
						// 0 = plain bitmap, otherwise RLE packed
						file.read(buf1);
						b0 = buf1[0];
						// XOR mask of the image bytes
						file.read(buf1);
						b1 = buf1[0];
						file.read(buf2);
						b2 = buf2[1];
						b3 = buf2[0];
						
						// The two size bytes are passed to ByteUtils swapped, with two leading
						// zero bytes.
						int sizeOutBlockLength1 = ByteUtils.fromBytesLittleEndian((byte) 0, (byte) 0, b2, b3);
						file.read(buf2);
						bitMap = readBitmap(index, b0, cmpressedImgDataBlockLength, b1, sizeOutBlockLength1, file);
					}
				}
			}
		}
		return bitMap;
	}

	public static void scanPoints(String string) {
		for (int pointIndex = 0; pointIndex < points.size(); pointIndex++) {
			RoadPoint currentPoint = points.get(pointIndex);
		}
	}

	/**
	 * Returns null instead of throwing when the path does not exist; the file is opened read-only.
	 */
	public static RandomAccessFile openFile(String strFileName)
			throws FileNotFoundException {
		RandomAccessFile raBinDB = null;
		File anyFile = new File(strFileName);
		if (anyFile.exists()) {
			raBinDB = new RandomAccessFile(anyFile, "r");
		}
		return raBinDB;
	}

	/**
	 * Returns null while either version check fails or a PMM load is running.
	 */
	public static ArrayList<RoadPoint> getPoints() {
		if (isApkOutdated() || isLibOutdated() || pmmLoading)
		{
			return null;
		}
		else
		{
			return points;
		}
	}

	public static ArrayList<RoadSegment> getSegments() {
		return segments;
	}

	/**
	 * Replaces the lists with one type-1 point spanning 0 to 999999 followed by a type-2 point,
	 * with no rebuild.
	 */
	public static void loadDummy(String strUrl) {
		statusLog.setTag("");
		statusLog.setModel(FileModel.CTE_ARQUIVO_DE_TRECHOS_DUMMY_HUM_TRC);
		statusLog.setFileName(strUrl);
		
		segments.clear();
		points.clear();
		RoadPoint data = new RoadPoint();
		data.setType((byte) 1);
		data.setStart(0);
		data.setEnd(999999);
		points.add(data);

		data = new RoadPoint();
		data.setType((byte) 2);
		points.add(data);
	}
	
	/**
	 * Reads a PMM header, which is laid out much like the roadbook header but also holds the trip
	 * flag and counters, and checks its MD5. It then hashes everything after the header digest
	 * (the gap bytes, the point records and the remainder) against the 16 bytes saved in bytes.
	 * The local file is closed in finally on every path, including the early returns.
	 */
	public static TotemError loadPmmFile(String filename) throws IOException {
		byte[] buf;
		RandomAccessFile file = null;
		int promissedOffset;
		short segCount;
		byte[] vetMd5;
		String strMd5Bin;
		String strMd5Calc;
		TotemError result;

		byte[] bytes = new byte[16];

		statusLog.setTag("");
		statusLog.setModel(FileModel.CTE_ARQUIVO_MODELO_INDEFINIDO);

		pmmLoading = true;
		try {
		limits = new TripCounters();
		// Open the PMM file.
		try {
			file = openFile(filename);
		} catch (Exception e) {
			return TotemError.CTE_EXCECAO_RANDOM;
		}
		if (file == null)
		{
			result = TotemError.CTE_ERROR_FILE_NOT_EXISTES;
		}
		else
		{
			segments.clear();
			points.clear();
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
	
			// Read the identifier stamp
			buf = buf8;
			file.read(buf);
			stream.write(buf);
			String tag = new String(buf);
			statusLog.setTag(tag);
			statusLog.setFileName(filename);

			if (!tag.equalsIgnoreCase("PMMTOTEM"))
			{
				result = TotemError.CTE_ERROR_TAGx;
			}
			else
			{
				statusLog.setModel(FileModel.CTE_ARQUIVO_DE_TRECHOS_EXTENSAO_PMM);
	
				// The title of the PMM file
				buf = buf40;
				file.read(buf);
				stream.write(buf);
				title = new String(buf);

				// The version of this file
				buf = buf2;
				file.read(buf);
				stream.write(buf);
				short version = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
				if (version < minVersion)
				{
					result = TotemError.CTE_ERROR_VERSAO_LAYOUT;
				}
				else
				{
					buf = buf4;
					file.read(buf);
					stream.write(buf);
					@SuppressWarnings("unused")
					int headerOffset2 = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getInt();

					buf = buf4;
					file.read(buf);
					stream.write(buf);
					@SuppressWarnings("unused")
					int UNKNOWN = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getInt();

					buf = buf2;
					file.read(buf);
					stream.write(buf);

					buf = buf2;
					file.read(buf);
					stream.write(buf);

					buf = buf1;
					file.read(buf);
					stream.write(buf);
					@SuppressWarnings("unused")
					byte bRestrict = buf1[0];

					buf = buf1;
					file.read(buf);
					stream.write(buf);

					// Checksum of the data section, verified later
					buf = bytes;
					file.read(buf);
					stream.write(buf);

					// The min version of the APK to run
					buf = buf2;
					file.read(buf);
					stream.write(buf);
					apkMinVersion = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();

					// The min version of the library to run
					buf = buf2;
					file.read(buf);
					stream.write(buf);
					libMinVersion = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
					
					if (isLibOutdated())
					{
						result = TotemError.CTE_ERROR_LIB_PODRE;
					}
					else
					{
						if (isApkOutdated())
						{
							result = TotemError.CTE_ERROR_APK_PODRE;
						}
						else
						{
							buf = buf2;
							file.read(buf);
							stream.write(buf);
							pageCount = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
		
							buf = buf2;
							file.read(buf);
							stream.write(buf);
							maxSpan = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
	
							buf = buf1;
							file.read(buf);
							stream.write(buf);
							// The flag byte decides, in getAdjustedPoint, whether the counters are
							// applied; flag 1 enables them.
							limits.setFlag(buf1[0]);

							buf = buf1;
							file.read(buf);
							stream.write(buf);
	
							buf = buf2;
							file.read(buf);
							stream.write(buf);
							// First and last point indexes that the counter adjustment treats as
							// the ends of the adjusted range.
							short circuitStart = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
							limits.setCounter1(circuitStart);
	
							buf = buf2;
							file.read(buf);
							stream.write(buf);
							short circuitEnd = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
							limits.setCounter2(circuitEnd);
		
							buf = buf2;
							file.read(buf);
							stream.write(buf);
		
							buf = buf16;
							file.read(buf);
							stream.write(buf);
							headerName = new String(buf);
		
							buf = buf4;
							file.read(buf);
							stream.write(buf);
		
							// Where the point info begins
							buf = buf4;
							file.read(buf);
							stream.write(buf);
							// Absolute offset of the point records; the bytes between the header
							// digest and this offset are hashed too.
							promissedOffset = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getInt();
		
							// The number of points present
							buf = buf2;
							file.read(buf);
							stream.write(buf);
							// Despite its name, this is the number of point records read below.
							segCount = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort();
		
							buf = buf1;
							file.read(buf);
							stream.write(buf);
							// Stored as a signed byte; getAdjustedPoint multiplies it by 100.
							limits.setCounter3(buf1[0]);

							buf = buf1;
							file.read(buf);
							stream.write(buf);

							buf = buf4;
							file.read(buf);
							stream.write(buf);
		
							vetMd5 = Md5Util.digest(stream.toByteArray());
		
							buf = buf16;
							file.read(buf);
							strMd5Bin = new String(buf);
							strMd5Calc = HexUtils.toHex(buf);
							if (!Arrays.equals(buf, vetMd5))
							{
								result = TotemError.CTE_ERROR_MD5_HEADER;
							}
							else
							{
								// Validada MD5 do Header, passamos a calcular o MD5 do conteudo
						
								// Obter dados do arquivo necessario para calculo do checksum de todo o corpo de dados a partir da posicao atual
								ByteArrayOutputStream bais = new ByteArrayOutputStream();
								if ((promissedOffset < file.getFilePointer()) || (promissedOffset > file.length()))
								{
									return TotemError.CTE_ERROR_MD5_DADOSx;
								}
								buf = new byte[promissedOffset-(int) file.getFilePointer()];
								file.read(buf); 
								bais.write(buf);
						
								// Andar ate o endereco contido no cabecalho e iniciar leitura dos pontos
								file.seek(promissedOffset);
						
								if (segCount > 0) {
									// A record is one skipped byte, the mask byte, the filler
									// count and its filler bytes, then the masked fields, with
									// every byte also appended to bais for the data hash.
									for (int pointIndex = 0; pointIndex <= segCount - 1; pointIndex++) {
										RoadPoint currentData = new RoadPoint();
		
										buf = buf1;
										file.read(buf);
										bais.write(buf);

										// key used to unmask the fields of this point
										buf = buf1;
										file.read(buf);
										bais.write(buf);
										byte gpsValidator0 = buf1[0];

										buf = buf1;
										file.read(buf); 
										bais.write(buf);
										byte keySize = buf1[0];
		
										byte keyToPoint = 0;
										byte unkn0 = 0;
										while (unkn0 < keySize) {
											buf = buf1;
											file.read(buf);
											bais.write(buf);
		
											keyToPoint++;
											unkn0 = keyToPoint;
										}
		
										// tipo do segment ("type")
										buf = buf1;
										file.read(buf);
										bais.write(buf);
		
										buf[0] = (byte) (buf[0] ^ gpsValidator0);
										currentData.setType(buf[0]);
		
										buf = buf4;
										file.read(buf);
										bais.write(buf);

										for (int k = 0; k < buf.length; k++) {
											buf[k] = (byte) (buf[k] ^ gpsValidator0);
										}
										currentData.setStart(ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getInt());
										
										buf = buf4;
										file.read(buf);
										bais.write(buf);

										for (int k = 0; k < buf.length; k++) {
											buf[k] = (byte) (buf[k] ^ gpsValidator0);
										}
										currentData.setEnd(ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getInt()); 
										
										buf = buf2;
										file.read(buf);
										bais.write(buf);

										for (int k = 0; k < buf.length; k++) {
											buf[k] = (byte) (buf[k] ^ gpsValidator0);
										}
										currentData.setSpeed(ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort());
		
										buf = buf4;
										file.read(buf);
										bais.write(buf);						
		
										for (int k = 0; k < buf.length; k++) {
											buf[k] = (byte) (buf[k] ^ gpsValidator0);
										}
										currentData.setDuration(ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getInt());
										
										buf = buf4;
										file.read(buf);
										bais.write(buf);						
										for (int k = 0; k < buf.length; k++) {
											buf[k] = (byte) (buf[k] ^ gpsValidator0);
										}
										currentData.setDelay(ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getInt());
										
										points.add(currentData);
									}
								}

								// Appends the rest of the file so the data hash runs to the end of
								// the file.
								byte[] byteNecessario = new byte[(int) (file.length() - file.getFilePointer())];
								file.read(byteNecessario);
								bais.write(byteNecessario);
								
								byte[] digest = Md5Util.digest(bais.toByteArray());
		
								strMd5Bin = new String(bytes);
								strMd5Calc = HexUtils.toHex(bytes);
						
								if (!Arrays.equals(bytes, digest))
								{
									result = TotemError.CTE_ERROR_MD5_DADOSx;
								}
								else
								{
									// The flag is cleared before the rebuild; the finally block
									// clears it again on every path.
									pmmLoading = false;
									try
									{
										rebuildPoints();
									}
									catch(Exception e)
									{
										return TotemError.CTE_ERROR_DESCRIPTO_TRECHOS;
									}
									result = TotemError.CTE_ERROR_NONE_OK;
									return result;
								}
							}
						}
					}
				}
			}
		}
		pmmLoading = false; // a damaged file leaves no load running
		return result;
		} finally {
			pmmLoading = false;
			if (file != null) {
				file.close();
			}
		}
	}

	public static RectGroup getBounds() {
		return bounds;
	}

	public static int getHeaderLength() {
		return headerLength;
	}
	public static String getTitle() {
		return title;
	}
	public static int getPageCount() {
		return pageCount;
	}
	public static FileHeader getStatusLog() {
		return statusLog;
	}

	/**
	 * headerLength is 27 or 21 from init; a file whose libMinVersion is larger, such as 30 against
	 * 27, counts as outdated.
	 */
	private static boolean isLibOutdated() {
		return (headerLength < libMinVersion);
	}
	/**
	 * Outdated when the device version given to init is below the file's minimum, such as 15
	 * against 20.
	 */
	private static boolean isApkOutdated() {
		return (deviceVersion < apkMinVersion);
	}

	/**
	 * Replaces each entry with the adjusted copy from getAdjustedPoint, using the counters filled
	 * by the last loader.
	 */
	private static void rebuildPoints() {
		if (points != null)
		{
			for (int i=0 ; i<points.size() ; i++)	
			{
				points.set(i, getAdjustedPoint(i, limits));
			}
		}
	}

}
