/*
 * Wraps the TB_TULIPA library table and the TB_GLOSSARIO table. open() must run first, because it
 * creates the helper and the database that every query uses. Image queries add a LIB_TIPO_IMAGEM
 * filter and pass through queryTulips(), which sorts by LIB_CONTADOR_USO descending, so
 * updateUsageCount() changes the order rows come back in. The static loadBitmap() works on any
 * cursor positioned on a row and is called by the adapters.
 */
package br.com.talverel.library;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import br.com.talverel.util.StringUtils;

public class LibraryDatabase 
{
	private LibraryDbHelper dbHelper;
	private Context context;
  	private SQLiteDatabase database;
  	
  	

	public LibraryDatabase(Context context) {
		super();
		this.context = context;
	}

	
	
	
	/**
	 * Returns the _id of the current row, or -1 when the cursor is null, empty, before its first
	 * row, or reading throws.
	 */
	public static long readId(Cursor cursor, String columnName) 
	{
		long ID;

		ID = -1;
		
		try 
		{
			if (cursor != null) 
			{
				if ( ( cursor.getCount() == 0 ) || ( cursor.getPosition() < 0 )  ) 
				{
					ID = -1;
				} 
				else 
				{
					ID = cursor.getInt(cursor.getColumnIndex("_id"));
				}
			}
			else
				ID = -1;
		} 
		catch (Exception e) 
		{
			ID=-1;
		}
		
		return ID;
	}

	
	/**
	 * Decodes the LIB_TULIPA_IMG blob of the cursor's current row to the requested width and
	 * height.
	 */
	public static Bitmap loadBitmap(Cursor cursor, int finalWidth, int finalHeight) 
	{
		return GifBitmapDecoder.decodeBlobBitmap(cursor, "LIB_TULIPA_IMG", finalWidth, finalHeight, true, true);
	}
 
	
	/**
	 * Probes by querying the table and closing the cursor at once; an SQLException, such as the
	 * one thrown for a missing table, yields false.
	 */
	private boolean tableExists(String tableName) {
    	boolean result = false;
    	try {
    		database.query(tableName, null, null, null, null, null, null).close();
    		result = true;
    	} catch (SQLException e) {
    		// ignora
    	}
    	return result;
	}
	
	/**
	 * Returns the number of rows updated, which is 0 when no row has this _id.
	 */
	public int updateUsageCount(long ID, int newCount)
	{
		ContentValues values = new ContentValues();
		values.put("LIB_CONTADOR_USO", newCount);
		return database.update("TB_TULIPA", values, "_id" + " = " +ID, null);
	}
	
	
	/**
	 * Appends the caller's clause in parentheses after the type filter, e.g. "LIB_CONTADOR_USO>3"
	 * becomes "LIB_TIPO_IMAGEM=1 and (LIB_CONTADOR_USO>3)"; a null or empty query leaves the type
	 * filter alone.
	 */
	public Cursor queryImages(String query)
	{
		if ( StringUtils.isNullOrEmpty(query)  == false ) 
			query = "LIB_TIPO_IMAGEM=1" + " and (" + query + ")";
		else
			query = "LIB_TIPO_IMAGEM=1" ;
		
		return queryTulips(query);
	}
	

	/**
	 * Returns this so calls can chain, e.g. new LibraryDatabase(ctx).open().queryMainImages().
	 */
	public LibraryDatabase open() 
	{
		dbHelper = new LibraryDbHelper(context);
		database = dbHelper.getWritableDatabase();
		return this;
	}
	
	public Cursor queryTulips(String query) 
	{
		String orderBy = "LIB_CONTADOR_USO DESC";

        // A null query returns every row; the cursor is moved to its first row before it is
        // returned, so callers can read a non-empty result directly.
        Cursor cursor = database.query("TB_TULIPA", null, query, null, null, null, orderBy);
        
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
	}

	/**
	 * Returns true only when this call created the table; an existing table is left untouched and
	 * gives false, and no rows are inserted either way.
	 */
	public boolean ensureGlossaryTable() {
		boolean createdAndInitialized = false;
		final String TABLE_GLOSSARIO = "TB_GLOSSARIO";
		
		if (!tableExists(TABLE_GLOSSARIO)) {
			String sqlCreateScript = "CREATE TABLE "
					+ " " + TABLE_GLOSSARIO + "("
					+ "_id INTEGER PRIMARY KEY"
					+ ", " + "GLO_SIGLA TEXT "
					+ ", " + "GLO_DESCRICAO TEXT "
					+ "); ";
			database.execSQL(sqlCreateScript);
			createdAndInitialized = true;
		}
		
		return createdAndInitialized;
	}
	
	/**
	 * Same path as queryMainImages() but selects rows with image type 2.
	 */
	public Cursor queryOrgImages() 
	{
        String whereClause = "LIB_TIPO_IMAGEM=2" ;
        
		return queryTulips(whereClause);
	}


	/**
	 * Gives the same rows as queryImages(null).
	 */
	public Cursor queryMainImages() 
	{
        String whereClause = "LIB_TIPO_IMAGEM=1" ;
        
		return queryTulips(whereClause);
	}


	public Cursor queryGlossary() {
		String TABLE_GLOSSARIO = "TB_GLOSSARIO";
		// An empty selection string returns all rows, sorted by GLO_SIGLA.
		Cursor cursor = database.query(TABLE_GLOSSARIO, null, "", null, null, null, "GLO_SIGLA ASC");
        
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
	}
	
}
