/*
 * Opens or creates a SQLite file holding the TB_ROADBOOK, TB_TRACKLOG and TB_CONFIG tables, and
 * reads and writes TB_ROADBOOK rows. open must run first, since every instance method uses the
 * database it sets. A new file gets the full schema at version 6, while an existing one is brought
 * forward by upgradeSchema from the version row in TB_CONFIG. fillValues maps a RouteFix to
 * columns, skipping fields left at sentinel values, so insertRecord and partial updateRecord calls
 * share one mapping. Static helpers read image, flag and region columns from a cursor already
 * positioned on a row.
 */
package br.com.talverel.library;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import java.io.File;

import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.util.StringUtils;

public class RoadbookDatabase
	{
	private Context context;
	/**
	 * Held only for callers through setRefWinId and getRefWinId; no query here reads it.
	 */
	private int refWinId=0;
	/**
	 * Highest order id seen so far. It is set by queryAllByOrder and raised by insertRecord, and
	 * stays 0 until one of them runs.
	 */
	private int lastOrderId;
	
	private DbHelper dbHelper;
	private SQLiteDatabase database;
	
	// ===================================================
	public RoadbookDatabase(Context context)
		{
		this.context = context;
		}
	
	// ===================================================
	public static ImageRegion readModifierA(Cursor cursor, int width, int height)
		{
		// The four percentages and both blobs are read back from the columns fillValues writes:
		// the GIF blob becomes secondary data and the vector blob primary data, so a region read
		// here and stored again keeps its columns in place.
		ImageRegion region = new ImageRegion();
		
		region.getRegion().left=CursorReader.readFloat(cursor, "RBE_MOD_LEFT_PORC_A");
		region.getRegion().right=CursorReader.readFloat(cursor, "RBE_MOD_RIGHT_PORC_A");
		region.getRegion().top=CursorReader.readFloat(cursor, "RBE_MOD_TOP_PORC_A");
		region.getRegion().bottom=CursorReader.readFloat(cursor, "RBE_MOD_BOTTOM_PORC_A");
		region.setBitmap(GifBitmapDecoder.decodeBlobBitmap(cursor, "RBE_MOD_IMG_GIF_A",width, height, true, true));
		region.setPrimaryData(cursor.getBlob(cursor.getColumnIndex("RBE_MOD_IMG_VETOR_A")));
		region.setSecondaryData(cursor.getBlob(cursor.getColumnIndex("RBE_MOD_IMG_GIF_A")));
		return region;
		}

	// ===================================================
	public static boolean hasTulipaImage(Cursor cursor)
		{
		// Any failure, including a missing column (index -1) or an image the decoder rejects,
		// yields false rather than an exception.
		boolean returnValue=false;
		
		int columnIndex = cursor.getColumnIndex("RBE_TULIPA_IMG");
		
		try
			{
			byte[] imageBytes = cursor.getBlob(columnIndex);
			if (GifBitmapDecoder.isValidImage(imageBytes))
				returnValue = true;
			}
		catch (Throwable e)
			{
			}
		
		return returnValue;
		}

	// ===================================================
	public static Bitmap getTulipaImage(Cursor cursor, int width, int height)
		{
		return GifBitmapDecoder.decodeBlobBitmap(cursor, "RBE_TULIPA_IMG",width, height, true, true);
		}

	// ===================================================
	public static Bitmap getFreeHandValidImage(Cursor cursor, int width, int height)
		{
		// Unlike the tulipa and modifier images, free-hand images are decoded with both trailing
		// flags false.
		return GifBitmapDecoder.decodeBlobBitmap(cursor, "RBE_IMG_MAO_LIVRE_VALIDO",width, height, false, false);
		}

	// ===================================================
	public static Bitmap getFreeHandDiscardImage(Cursor cursor, int width, int height)
		{
		return GifBitmapDecoder.decodeBlobBitmap(cursor, "RBE_IMG_MAO_LIVRE_DESCARTE",width, height, false, false);
		}

	// ===================================================
	public static ImageRegion readModifierB(Cursor cursor, int width, int height)
		{
		ImageRegion region = new ImageRegion();
		
		region.getRegion().left=CursorReader.readFloat(cursor, "RBE_MOD_LEFT_PORC_B");
		region.getRegion().right=CursorReader.readFloat(cursor, "RBE_MOD_RIGHT_PORC_B");
		region.getRegion().top=CursorReader.readFloat(cursor, "RBE_MOD_TOP_PORC_B");
		region.getRegion().bottom=CursorReader.readFloat(cursor, "RBE_MOD_BOTTOM_PORC_B");
		region.setBitmap(GifBitmapDecoder.decodeBlobBitmap(cursor, "RBE_MOD_IMG_GIF_B",width, height, true, true));
		region.setPrimaryData(cursor.getBlob(cursor.getColumnIndex("RBE_MOD_IMG_VETOR_B")));
		region.setSecondaryData(cursor.getBlob(cursor.getColumnIndex("RBE_MOD_IMG_GIF_B")));
		return region;
		}


	// ===================================================
	public static ImageRegion readModifierC(Cursor cursor, int width, int height)
		{
		ImageRegion region = new ImageRegion();
		
		region.getRegion().left=CursorReader.readFloat(cursor, "RBE_MOD_LEFT_PORC_C");
		region.getRegion().right=CursorReader.readFloat(cursor, "RBE_MOD_RIGHT_PORC_C");
		region.getRegion().top=CursorReader.readFloat(cursor, "RBE_MOD_TOP_PORC_C");
		region.getRegion().bottom=CursorReader.readFloat(cursor, "RBE_MOD_BOTTOM_PORC_C");
		region.setBitmap(GifBitmapDecoder.decodeBlobBitmap(cursor, "RBE_MOD_IMG_GIF_C",width, height, true, true));
		region.setPrimaryData(cursor.getBlob(cursor.getColumnIndex("RBE_MOD_IMG_VETOR_C")));
		region.setSecondaryData(cursor.getBlob(cursor.getColumnIndex("RBE_MOD_IMG_GIF_C")));
		return region;
		}

	// ===================================================
	public static boolean hasVoice(Cursor cursor)
		{
		boolean returnValue=false;
		
		try
			{
			// Voice data goes through the same isValidImage check as the photo and tulipa blobs.
			int allColumnIndex = cursor.getColumnIndex("RBE_MSG_VOZ");
			byte[] imageBytes = cursor.getBlob(allColumnIndex);
			if (GifBitmapDecoder.isValidImage(imageBytes))
				returnValue = true;
			}
		catch (Throwable e)
			{
			}
		
		return returnValue;
		}

	// ===================================================
	public static boolean hasPhoto(Cursor cursor)
		{
		boolean returnValue=false;
		
		try
			{
			int allColumnIndex = cursor.getColumnIndex("RBE_IMG_FOTO");
			byte[] imageBytes = cursor.getBlob(allColumnIndex);
			if (GifBitmapDecoder.isValidImage(imageBytes))
				returnValue = true;
			}
		catch (Throwable e)
			{
			}
						
		return returnValue;
		}

	// ===================================================
	public static boolean isFlagSet(Cursor cursor, String columnName)
		{
		// Only values above zero count as set. A NULL column reads as 0 and a missing column
		// throws inside the try, so both give false.
		boolean returnValue=false;
		
		try
			{
			int allColumnIndex = cursor.getColumnIndex(columnName);
			if ( cursor.getInt(allColumnIndex)>0)
				returnValue = true;
			}
		catch (Throwable e)
		    {
		    }
		
		
		return returnValue;
		}

	// ===================================================
	private boolean tableExists(String tableName)
		{
		try
			{
			// Querying a missing table throws SQLException, which is how absence is detected; the
			// cursor is closed at once because only success matters.
			database.query(tableName, null, null, null, null, null,	null).close();
			return true;
			}
		catch (SQLException e)
			{
			return false;
			}
		}

	// ===================================================
	private void createTables()
		{
		// Column defaults of 999999.0, -5, -1 and 0 match the sentinels fillValues skips, so an
		// insert that omits those fields stores the same values the skip implies.
		database.execSQL("create table TB_ROADBOOK(_id INTEGER PRIMARY KEY" +
										", RBE_ORDER_ID INTEGER NOT NULL" +
										", RBE_TIPO_REGISTRO INTEGER NOT NULL" +
								        ", RBE_HODOMETRO INTEGER NOT NULL" +
										", RBE_WPT_LATITUDE REAL DEFAULT 999999.0" +
										", RBE_WPT_LONGITUDE REAL DEFAULT 999999.0" +
										", RBE_WPT_PRECISAO REAL " +
										", RBE_WPT_DATE_TIME INTEGER" +
										", RBE_MSG_VOZ BLOB" +
										", RBE_OBS TEXT" +
										", RBE_VELO_INST INTEGER DEFAULT -5" +
										", RBE_HP_CENT INTEGER " +
										", RBE_CONF_HODOM_APARENTE_DECIMAL REAL DEFAULT 999999.0" +
										", RBE_PC_NUM_DIG INTEGER " +
										", RBE_PC_WPT_NUM_DIG INTEGER " +
										", RBE_NOME_REF TEXT" +
										", RBE_IMG_FOTO BLOB" +
										", RBE_IMG_MAO_LIVRE_VALIDO_WIN BLOB"+
										", RBE_IMG_MAO_LIVRE_VALIDO BLOB"+
										", RBE_IMG_MAO_LIVRE_DESCARTE BLOB"+
										", RBE_TRC_TIPO INTEGER DEFAULT -1" +
										", RBE_TRC_VEL_MEDIA_1_CASA INTEGER " +
										", RBE_TRC_TNT_TDL_CENT INTEGER " +
										", RBE_CURECA_QTDE INTEGER " +
										", RBE_ZERA_HODOM INTEGER " +
										", RBE_EH_AFER INTEGER " +
										", RBE_EH_INICIO_TRC INTEGER DEFAULT 0" +
										", RBE_TRECHO_NUM INTEGER DEFAULT 0" +
										", RBE_REF_WIN_ID INTEGER DEFAULT -1" +
										", RBE_TULIPA_IMG_VETOR BLOB" +
										", RBE_TULIPA_IMG BLOB"+
										
										/* ============== Modificador A =================== */
										",RBE_MOD_IMG_GIF_A BLOB"+
										", RBE_MOD_IMG_VETOR_A BLOB"+
										", RBE_MOD_LEFT_PORC_A REAL"+
										", RBE_MOD_RIGHT_PORC_A REAL"+
										", RBE_MOD_TOP_PORC_A REAL"+
										", RBE_MOD_BOTTOM_PORC_A REAL"+
										

										/* ============== Modificador B =================== */
										", RBE_MOD_IMG_GIF_B BLOB"+
										", RBE_MOD_IMG_VETOR_B BLOB"+
										", RBE_MOD_LEFT_PORC_B REAL"+
										", RBE_MOD_RIGHT_PORC_B REAL"+
										", RBE_MOD_TOP_PORC_B REAL"+
										", RBE_MOD_BOTTOM_PORC_B REAL"+
										
										
										/* ============== Modificador C =================== */
										", RBE_MOD_IMG_GIF_C BLOB"+
										", RBE_MOD_IMG_VETOR_C BLOB"+
										", RBE_MOD_LEFT_PORC_C REAL"+
										", RBE_MOD_RIGHT_PORC_C REAL"+
										", RBE_MOD_TOP_PORC_C REAL"+
										", RBE_MOD_BOTTOM_PORC_C REAL " +
				")"+";");


		database.execSQL("create table TB_TRACKLOG(_id INTEGER PRIMARY KEY" +
										", TRK_WPT_LATITUDE REAL " +
										", TRK_WPT_LONGITUDE REAL " +
										", TRK_WPT_PRECISAO REAL " +
										", TRK_WPT_DATE_TIME INTEGER" +
										", TRK_WPT_ALTITUDE INTEGER" +
										", TRK_VELO_INST INTEGER " +
				")"+";");

		database.execSQL("CREATE TABLE  TB_CONFIG(_id INTEGER PRIMARY KEY" +
										", CFG_NOME TEXT " +
										", CFG_STR_DADO TEXT " +
										", CFG_BLOB BLOB " +
								")" +
								";");

		// A file created here starts at version 6, the newest level upgradeSchema produces, so no
		// upgrade step runs on it.
		database.execSQL("INSERT INTO TB_CONFIG(CFG_NOME,CFG_STR_DADO) VALUES('CTE_RBE_VERSION','6');");

		}

	// ===================================================
	private TimedEvent readConfigVersion()
		{
		// The result packs the config row id into timeMillis and the version into kind. Negative
		// kinds mark failures: -5 for not exactly one version row, -3 for a null cursor, -2 for an
		// exception.
		int config_version;
		long idConfigVersion=-1;
		
		
		// A file without TB_CONFIG is treated as version 2, so upgradeSchema starts from its first
		// step.
		if (!tableExists("TB_CONFIG"))
			{
			database.execSQL("CREATE TABLE  TB_CONFIG(_id INTEGER PRIMARY KEY" +
											", CFG_NOME TEXT " +
											", CFG_STR_DADO TEXT " +
											", CFG_BLOB BLOB " +
									")" +
									";");
			database.execSQL("INSERT INTO TB_CONFIG(CFG_NOME,CFG_STR_DADO) VALUES('CTE_RBE_VERSION','2');");
			}
		
		try
			{
			Cursor cursor = database.query("TB_CONFIG", null, "CFG_NOME='CTE_RBE_VERSION'", null,	null, null, null);

			if (cursor!=null)
				{
				cursor.moveToFirst();
				
				if (cursor.getCount()==1)
					{
					idConfigVersion = cursor.getInt(cursor.getColumnIndex("_id"));
					// CFG_STR_DADO is TEXT, and getInt relies on SQLite converting text such as
					// '6' to a number.
					config_version = cursor.getInt(cursor.getColumnIndex("CFG_STR_DADO"));
					}
				else
					{
					config_version = -5;
					idConfigVersion = -1;
					}
				cursor.close();
				}
			else
				{
				idConfigVersion = -1;
				config_version = -3;
				}
			}
		catch (Exception e)
			{
			config_version = -2;
			}
		
		TimedEvent returnPack = new TimedEvent();
		returnPack.timeMillis=idConfigVersion;
		returnPack.kind=config_version;
		return returnPack;
		}

	// ===================================================
	public void fillValues(RouteFix record, ContentValues values)
		{
		// Each field is written only when it differs from its sentinel, so updateRecord touches
		// just the columns a RouteFix actually set. Distance uses < 999998.8 rather than equality
		// to absorb float error around the 999999.0 default.
		if (record.distance<999998.8)
			values.put("RBE_CONF_HODOM_APARENTE_DECIMAL",  record.distance);
		
		if (record.satellites>-1)
			values.put("RBE_HP_CENT", record.satellites);
		
		// For inserts, kind must not be -1 and mode must be 0 or more: RBE_TIPO_REGISTRO and
		// RBE_HODOMETRO are NOT NULL, and the insert otherwise returns -1.
		if (record.kind!=-1)
			values.put("RBE_TIPO_REGISTRO", record.kind);

		if (record.mode >= 0)
			values.put("RBE_HODOMETRO", record.mode);

		// Math.abs means both +999999.0 and -999999.0 are treated as unset coordinates.
		if (Math.abs(record.latitude) != 999999.0D)
			values.put("RBE_WPT_LATITUDE", Double.valueOf(record.latitude));
		if (Math.abs(record.longitude) != 999999.0D)
			values.put("RBE_WPT_LONGITUDE", Double.valueOf(record.longitude));

		if (Math.abs(record.accuracy) != 9999999.0F)
			values.put("RBE_WPT_PRECISAO", Float.valueOf(record.accuracy));
		if (Math.abs(record.timestamp) != 0L)
			values.put("RBE_WPT_DATE_TIME", Long.valueOf(record.timestamp));

		if (record.footer!=null)
			values.put("RBE_TULIPA_IMG", record.footer);

		if (record.request!=null)
			values.put("RBE_TULIPA_IMG_VETOR", record.request);

		if (record.response!=null)
			values.put("RBE_IMG_MAO_LIVRE_DESCARTE", record.response);

		if (record.buffer!=null)
			values.put("RBE_IMG_MAO_LIVRE_VALIDO", record.buffer);

		if (record.header!=null)
			values.put("RBE_IMG_MAO_LIVRE_VALIDO_WIN", record.header);

		if (record.rawPacket!=null)
			values.put("RBE_MSG_VOZ", record.rawPacket);

		if (record.checksum!=null)
			values.put("RBE_IMG_FOTO", record.checksum);

		if (record.name!=null)
			values.put("RBE_OBS", record.name);

		if (record.note!=null)
			values.put("RBE_NOME_REF", record.note);

		// Integer fields left at 30000 are treated as unset and are not written.
		if (record.retryTimeout!=30000)
			values.put("RBE_PC_NUM_DIG", record.retryTimeout);

		if (record.connectTimeout!=30000)
			values.put("RBE_PC_WPT_NUM_DIG", record.connectTimeout);

		if (record.rssi!=-5)
			values.put("RBE_VELO_INST", record.rssi);


		if (record.sendTimeout!=30000)
			values.put("RBE_TRC_TIPO", record.sendTimeout);

		if (record.readTimeout!=30000)
			values.put("RBE_TRC_VEL_MEDIA_1_CASA", record.readTimeout);

		
		if (record.writeTimeout!=30000)
			values.put("RBE_TRC_TNT_TDL_CENT", record.writeTimeout);

		if (record.pingTimeout!=30000)
			values.put("RBE_CURECA_QTDE", record.pingTimeout);

		if (record.resetTimeout!=30000)
			values.put("RBE_EH_AFER", record.resetTimeout);
		
		if (record.waitTimeout!=30000)
			values.put("RBE_ZERA_HODOM", record.waitTimeout);

		if (record.idleTimeout!=30000)
			values.put("RBE_EH_INICIO_TRC", record.idleTimeout );

		/* ============== Modificador A =================== */

		
		if (null!=record.primaryRegion)
			{
			// Each region writes all six of its columns together, or none when the region is null,
			// so a partial modifier never reaches the table.
			values.put("RBE_MOD_IMG_GIF_A", record.primaryRegion.getSecondaryData());
			values.put("RBE_MOD_IMG_VETOR_A", record.primaryRegion.getPrimaryData());
			values.put("RBE_MOD_LEFT_PORC_A", record.primaryRegion.getRegion().left);
			values.put("RBE_MOD_RIGHT_PORC_A", record.primaryRegion.getRegion().right);
			values.put("RBE_MOD_TOP_PORC_A", record.primaryRegion.getRegion().top);
			values.put("RBE_MOD_BOTTOM_PORC_A", record.primaryRegion.getRegion().bottom);
			}

		/* ============== Modificador B =================== */
		if (null!=record.secondaryRegion)
			{
			values.put("RBE_MOD_IMG_GIF_B", record.secondaryRegion.getSecondaryData());
			values.put("RBE_MOD_IMG_VETOR_B", record.secondaryRegion.getPrimaryData());
			values.put("RBE_MOD_LEFT_PORC_B", record.secondaryRegion.getRegion().left);
			values.put("RBE_MOD_RIGHT_PORC_B", record.secondaryRegion.getRegion().right);
			values.put("RBE_MOD_TOP_PORC_B", record.secondaryRegion.getRegion().top);
			values.put("RBE_MOD_BOTTOM_PORC_B", record.secondaryRegion.getRegion().bottom);
			}

		/* ============== Modificador C =================== */
		if (null!=record.tertiaryRegion)
			{
			values.put("RBE_MOD_IMG_GIF_C", record.tertiaryRegion.getSecondaryData());
			values.put("RBE_MOD_IMG_VETOR_C", record.tertiaryRegion.getPrimaryData());
			values.put("RBE_MOD_LEFT_PORC_C", record.tertiaryRegion.getRegion().left);
			values.put("RBE_MOD_RIGHT_PORC_C", record.tertiaryRegion.getRegion().right);
			values.put("RBE_MOD_TOP_PORC_C", record.tertiaryRegion.getRegion().top);
			values.put("RBE_MOD_BOTTOM_PORC_C", record.tertiaryRegion.getRegion().bottom);
			}

		}

		
	// ===================================================
	public int updateRecord(long index, RouteFix rbf)
		{
		int modifiedRows;
		ContentValues updateValues = new ContentValues();
		// The id is concatenated into the where clause, so it always matches at most one row by
		// primary key.
		String where = "_id = " + index;

		fillValues(rbf, updateValues);

		modifiedRows = database.update("TB_ROADBOOK", updateValues, where, null);

		return modifiedRows;
		}

	// ===================================================
	public long insertRecord(RouteFix rbf, int orderId)
	    {
	    long id;
	    ContentValues contentValues = new ContentValues();
	
	    fillValues(rbf, contentValues);
	
	    // -1 appends after the highest known order id with a step of 2000. With lastOrderId 4000
	    // the row gets 6000, leaving 4001..5999 free, for example for updateOrderId. An explicit
	    // order id only raises lastOrderId when larger.
	    if(orderId == -1)
	        {
	        this.lastOrderId = (this.lastOrderId + 2000);
	        contentValues.put("RBE_ORDER_ID", Integer.valueOf(this.lastOrderId));
	        }
	    else
	        {
	        contentValues.put("RBE_ORDER_ID", Integer.valueOf(orderId));
	        if(orderId > this.lastOrderId) {this.lastOrderId = orderId;} 
	        }
	
	    // Returns the new row id, or -1 if SQLite rejects the row.
	    id = database.insert("TB_ROADBOOK", null, contentValues);
	    return id;
	    }

	// ===================================================
	public RoadbookDatabase open(String path) 
		{
		String finalPath;
		boolean created = true;
	
		// A null or empty path falls back to ScreenSettings.RB_LEVANTAMENTO_PATH.
		if(StringUtils.isNullOrEmpty(path))
		    {finalPath = ScreenSettings.RB_LEVANTAMENTO_PATH;} 
		else
		    {finalPath = path;} 
	
		File databaseFile = new File(finalPath);
		// Existence must be checked before getWritableDatabase, which creates the file; checked
		// afterwards, the file would always exist and createTables would never run.
		if(!databaseFile.exists()) {created = false;} 
	
		dbHelper = new DbHelper(context, finalPath);
		database = dbHelper.getWritableDatabase();
		
		if (!created)
		    {createTables();} 
	
		return this;
		}

	// ===================================================
	public String getPath()
		{
		return database.getPath();
		}

	// ===========================================================
	public void setRefWinId(int refWinId)
		{
		this.refWinId=refWinId;
		}

	// ===================================================
	public void readRecordFields(Cursor cursor, String fieldName)
	{
	    long id = cursor.getInt(cursor.getColumnIndex("_id"));
	    int averageSpeed = 
	        cursor.getInt(cursor.getColumnIndex("RBE_TRC_VEL_MEDIA_1_CASA"));
	    String observation = cursor.getString(cursor.getColumnIndex("RBE_OBS"));
	}

	// ===================================================
	public int clearVoice(long idRecord)
		{
		ContentValues tulipaUpdate = new ContentValues();
		tulipaUpdate.putNull("RBE_MSG_VOZ");
		String filtro = "_id = " + idRecord;
		// Only the voice column is nulled; the other columns of the row keep their values.
		int updatedRows=database.update("TB_ROADBOOK", tulipaUpdate, filtro, null);
		return updatedRows;
		}

	// ===================================================
	public int updateRefWinId(long where, int lastRefWinID)
		{
		int modifiedRows;
		ContentValues updateValues = new ContentValues();
		String filtro = "_id = " + where;
		updateValues.put("RBE_REF_WIN_ID", lastRefWinID);
		modifiedRows = database.update("TB_ROADBOOK", updateValues, filtro, null);
		
		return modifiedRows;
		}

	// ===================================================
	public int updateOrderId(long idRegistro, int newOrderId)
		{
		int modifiedRows;
		ContentValues updateValues = new ContentValues();
		updateValues.put("RBE_ORDER_ID", newOrderId);
		modifiedRows = database.update("TB_ROADBOOK", updateValues, "_id = " + idRegistro, null);
		return modifiedRows;
		}

	// ===================================================
	public DbHelper getDbHelper()
		{
		return dbHelper;
		}

	// ===================================================
	public int clearFreeHandImages(long idRegistro)
		{
		int modifiedRows;
		ContentValues updateValues = new ContentValues();
		String filtro = "_id = " + idRegistro;
		updateValues.putNull("RBE_IMG_MAO_LIVRE_DESCARTE");
		updateValues.putNull("RBE_IMG_MAO_LIVRE_VALIDO");
		updateValues.putNull("RBE_IMG_MAO_LIVRE_VALIDO_WIN");
		modifiedRows = database.update("TB_ROADBOOK", updateValues, filtro, null);
		return modifiedRows;
		}

	// ===================================================
	public int clearPhoto(long idRegistro)
		{
		ContentValues tulipaUpdate = new ContentValues();
		int updatedRows;
		
		tulipaUpdate.putNull("RBE_IMG_FOTO");
		String filtro = "_id = " + idRegistro;
		updatedRows=database.update("TB_ROADBOOK", tulipaUpdate, filtro, null);
		
		return updatedRows;
		}

	// ===================================================
	public int deleteWhere(String where) 
	    {
		int deletedRows;
	    // The clause is passed as is; a null where deletes every TB_ROADBOOK row.
	    deletedRows = this.database.delete("TB_ROADBOOK", where, null);
	    return deletedRows;
	    }
	
	// ===================================================
	public void close() 
	    {
	    // Closes the helper and its database; open must be called again before further use.
	    this.dbHelper.close();
	    }
	
	// ===================================================
	public int getRefWinId()
		{
		return this.refWinId;
		}

	// ===================================================
	public Cursor getRecord(long id) 
	    {
	    Cursor cursor;
	    String where = "_id=" + id;
	    cursor = this.database.query("TB_ROADBOOK", null, where, null, null, null, "");
	    // The returned cursor is already on the first row, or empty when no row has that id. The
	    // caller must close it.
	    if(cursor != null) {cursor.moveToFirst();} 
	    return cursor;
	    }

	
	// ===================================================
	public int getMaxWptNumDig()
	    {
		int retorno=0;
	    // Max WPT de todo o roadbook
	    try
			{
	    	// The subquery selects rows holding the maximum. An empty table, or one where every
	    	// value is NULL, gives no rows, so getInt throws and the catch returns 0.
	    	Cursor cursor = database.query("TB_ROADBOOK", null,"RBE_PC_WPT_NUM_DIG=(SELECT MAX(RBE_PC_WPT_NUM_DIG) FROM TB_ROADBOOK)", null, null, null, null);
	    	if (cursor!=null)
				{
	    		cursor.moveToFirst();
	    		try
	    			{
	    			retorno=cursor.getInt(cursor.getColumnIndex("RBE_PC_WPT_NUM_DIG"));
	    			}
	    		finally
	    			{
	    			cursor.close();
	    			}
				}
			}
		catch (Exception e)
			{
			retorno=0;
			}
	    
	    return retorno;
	    }

	// ===================================================
	public void deleteRecord(long id) 
	    {
	    int deletedRows = this.database.delete("TB_ROADBOOK","_id=" + id, null);
	    if(deletedRows == 0) {}
	    }
	
	// ===================================================
	public Cursor queryAllByOrder()
		{
		// Rows are sorted by RBE_ORDER_ID, so the last row holds the highest order id. The cursor
		// is left there, and callers must move it to the first row before iterating.
		Cursor cursor = this.database.query("TB_ROADBOOK", null, null, null, null, null, "RBE_ORDER_ID");
		if(cursor != null)
		    {
		    cursor.moveToLast();
		    this.lastOrderId = CursorReader.readInt(cursor, "RBE_ORDER_ID");
		    } 
		return cursor;
		}
	
	// ===================================================
	public boolean upgradeSchema() 
	    {
		boolean requiresReopen=false;
		
		// Versions below 2, including the negative failure codes, skip every step, so the schema
		// and config row stay untouched.
		TimedEvent configVersion = readConfigVersion();
		
		int newVersionNumer = configVersion.kind;
		long idConfigVersion = configVersion.timeMillis;
		
	    if(newVersionNumer >= 2)
	    	{
	        if(newVersionNumer < 3)
	            {
	            this.database.execSQL("ALTER TABLE TB_ROADBOOK ADD COLUMN RBE_HP_CENT INTEGER;");
	            this.database.execSQL("ALTER TABLE TB_ROADBOOK ADD COLUMN RBE_CONF_HODOM_APARENTE_DECIMAL REAL DEFAULT 999999.0;");
	            newVersionNumer = 3;
	            } 
				
	        // cada passo considera só a versão lida do arquivo
	        if(configVersion.kind == 3)
	            {
	            this.database.execSQL("ALTER TABLE TB_ROADBOOK ADD COLUMN RBE_EH_INICIO_TRC INTEGER DEFAULT 0;");
	            this.database.execSQL("ALTER TABLE TB_ROADBOOK ADD COLUMN RBE_TRECHO_NUM INTEGER DEFAULT 0;");
	            newVersionNumer = 4;
	            } 
	
	        if(configVersion.kind == 4)
	            {
	            // Existing rows get their RBE_REF_WIN_ID set from RBE_ORDER_ID, replacing the -1
	            // default the new column gives them.
	            this.database.execSQL("ALTER TABLE TB_ROADBOOK ADD COLUMN RBE_REF_WIN_ID INTEGER DEFAULT -1;");
	            
	            Cursor cursor = queryAllByOrder();
	            cursor.moveToFirst(); 

	            while(!cursor.isAfterLast())
	                {
	                int idRegistro = cursor.getInt(cursor.getColumnIndex("_id"));

	                // RBE_REF_WIN_ID passa a valer o RBE_ORDER_ID
	                updateRefWinId(idRegistro, CursorReader.readInt(cursor, "RBE_ORDER_ID"));

	                cursor.moveToNext();
	                } 
	            cursor.close();

	            newVersionNumer = 5;
	            } 

	        if(configVersion.kind == 5)
	            {
	            this.database.execSQL("ALTER TABLE TB_ROADBOOK ADD COLUMN RBE_TRC_VEL_MEDIA_1_CASA INTEGER;");
	            this.database.execSQL("ALTER TABLE TB_ROADBOOK ADD COLUMN RBE_TRC_TNT_TDL_CENT INTEGER;");
	            Cursor cursor = queryAllByOrder();
	            cursor.moveToFirst();
	            while(!cursor.isAfterLast())
	                {
	                long __id = cursor.getInt(cursor.getColumnIndex("_id"));
	                // A fresh RouteFix has its other fields at sentinel values, so updateRecord
	                // writes only the two scaled values. For example, a stored 45 becomes 450 and
	                // a stored 7 becomes 700.
	                RouteFix rbf = new RouteFix();
	                rbf.readTimeout = 
	                    10 * CursorReader.readInt(cursor, "RBE_TRC_VEL_MEDIA");
	                rbf.writeTimeout = 
	                    100 * CursorReader.readInt(cursor, "RBE_TRC_TNT_TDL");
	                updateRecord(__id,rbf);
	                cursor.moveToNext();
	                }
	            cursor.close();

	            newVersionNumer = 6;
	            }

	        // The new version is saved only when a step ran, and true tells the caller to reopen.
	        // A caller wanting the newest schema repeats reopen and upgrade until this returns
	        // false.
	        if(newVersionNumer != configVersion.kind)
	            {
				requiresReopen=true;
	        	ContentValues configUpdate = new ContentValues();
	            configUpdate.put("CFG_STR_DADO", Integer.toString(newVersionNumer));
	            
	            database.update("TB_CONFIG", configUpdate,"_id = " + idConfigVersion,null);
	        	}
			}
		return requiresReopen;
		}
	}
