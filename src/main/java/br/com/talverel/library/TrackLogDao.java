/*
 * Writes LocationFix values into the TB_TRACKLOG table and reads them back, and keeps a counter
 * that callers set and increment but no database call touches. openDatabase must run first,
 * because queryTrackLog and insertTrack use the database it stores and throw NullPointerException
 * before it is set.
 */
package br.com.talverel.library;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class TrackLogDao {
	 
	private SQLiteDatabase database;
	private DbHelper helper;
	private Context context;
	private int count = 0;
	
	public TrackLogDao(Context context){
		this.context = context;
	}
	
	
	/**
	 * Selects every column of every row, with no ordering requested; the caller owns the returned
	 * cursor.
	 */
	public Cursor queryTrackLog(){
		Cursor c = this.database.query("TB_TRACKLOG",
									    null, 
										null, 
										null, 
										null, 
										null, 
										null);
		return c;
	}
	
	/**
	 * Abre o banco de dados para escrita usando o helper informado.
	 */
	public TrackLogDao openDatabase(DbHelper helper){
		this.helper = helper;
		this.database = helper.getWritableDatabase();
		return this;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public void insertTrack(LocationFix currentLocation) {
		ContentValues values = new ContentValues();
		  
        fillValues(currentLocation, values);
        
        // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so that
        // result is turned into an SQLException here.
        if (this.database.insert("TB_TRACKLOG", null, values) == -1)
            throw new SQLException("Failed to insert track into TB_TRACKLOG");
        
	}


	/**
	 * Puts six LocationFix fields into values under the column names shown. A key already present
	 * in values is overwritten, and nothing is written to the database here.
	 */
	public void fillValues(LocationFix currentLocation, ContentValues values) {
		
		Double latitude = currentLocation.latitude;
		Double longitude = currentLocation.longitude;
		
		values.put("TRK_WPT_LATITUDE",  latitude);
		values.put("TRK_WPT_LONGITUDE", longitude);
		values.put("TRK_WPT_PRECISAO", currentLocation.accuracy);
		values.put("TRK_VELO_INST", currentLocation.satelliteCount);
		values.put("TRK_WPT_ALTITUDE", currentLocation.fixType);
		values.put("TRK_WPT_DATE_TIME", currentLocation.timestamp);
	}


	public int getCount() {
		return count;
	}


	public void increment() {
		this.count++;
	}

}
