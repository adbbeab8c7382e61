/*
 * Stores alarm records as rows of the TB_ALARME table and reads them back as TrackInfo objects.
 * The constructor only builds the helper, so open() must run before insert() or loadAll(), since
 * both use the database it obtains. insert() maps fields to columns through fillValues(), and
 * loadAll() maps each row back through readAlarm(), which also looks up a display text in
 * AlarmNames.
 */
package br.com.talverel.library;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import br.com.talverel.bluetooth2.CpuResetCause;
import br.com.talverel.bluetooth2.ModuleResetCause;

public class AlarmRepository
{  
	private SQLiteDatabase database;
	private AlarmDbHelper dbHelper;
  	/**
  	 * Projection used by loadAll(); readAlarm() looks columns up by name, so every column it reads
  	 * has to be listed here.
  	 */
  	private String[] allColumns = {"_id", 
									"ALM_DATE_TIME_MS", 
									"ALM_USER_TEXT",
									"ALM_BLUE_VOLT_UMA_CASA",
									"ALM_RESET_BLUE",
									"ALM_RESET_CPU",
									"ALM_ID_ALARME" };
	
	
	/**
	 * Builds a TrackInfo from the cursor's current row; the ALM_RESET_CPU value is read twice,
	 * once decoded into resetCpuMode and once kept as the raw byte in flag.
	 */
	private TrackInfo readAlarm(Cursor cursor) 
	{
		TrackInfo alarm = new TrackInfo();
		alarm.elapsed = CursorReader.readInt(cursor, "_id");
		alarm.timestamp = CursorReader.readLong(cursor, "ALM_DATE_TIME_MS");
		alarm.index = CursorReader.readInt(cursor, "ALM_ID_ALARME");
		alarm.state = CursorReader.readInt(cursor, "ALM_BLUE_VOLT_UMA_CASA");
		alarm.resetBlueMode = ModuleResetCause.fromValue((byte)CursorReader.readInt(cursor, "ALM_RESET_BLUE"));
		alarm.resetCpuMode = CpuResetCause.fromValue((byte)CursorReader.readInt(cursor, "ALM_RESET_CPU"));
		alarm.flag = (byte)CursorReader.readInt(cursor, "ALM_RESET_CPU");
		alarm.label = CursorReader.readString(cursor, "ALM_USER_TEXT");
		
		// An index outside the AlarmNames array, or any other failure, gives a text carrying the
		// index instead, e.g. index 999 gives "falha ID Alarme (999)", so one bad row does not
		// stop loadAll().
		try 
		{
			alarm.text = AlarmNames.alarmNames[alarm.index];
		} 
		catch (Exception ex) 
		{
			alarm.text = "falha ID Alarme ("+alarm.index+")";
		}
		
		return alarm;
	}
  	
  	public AlarmRepository(Context context, String diretorio)
  	{
    	dbHelper = new AlarmDbHelper(context, diretorio);
  	}
  	
	public void open() 
	{
		database = dbHelper.getWritableDatabase();
	}
	  	
	public void insert(TrackInfo alarm)
	{
		ContentValues values = new ContentValues();
		
	    fillValues(alarm, values);
	    
	    // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so the check
	    // turns that into an SQLException for the caller.
	    long insertId = database.insert("TB_ALARME", null, values);

	    if 	(insertId == -1) 
		{
			throw new SQLException("Failed to insert alarm into TB_ALARME");
		}
	}
	
	/**
	 * _id is not put, so SQLite assigns it on insert; both reset causes must be non-null because
	 * getValue() is called on them.
	 */
	public void fillValues(TrackInfo alarm, ContentValues values) 
	{
		values.put("ALM_DATE_TIME_MS", alarm.timestamp);
		values.put("ALM_USER_TEXT", alarm.label);
		values.put("ALM_ID_ALARME", alarm.index);

		values.put("ALM_BLUE_VOLT_UMA_CASA", alarm.state);
 		values.put("ALM_RESET_BLUE", alarm.resetBlueMode.getValue());
		values.put("ALM_RESET_CPU", alarm.resetCpuMode.getValue());
	}

	public List<TrackInfo> loadAll()
	{
		List<TrackInfo> alarms = new ArrayList<TrackInfo>();
		Cursor cursor = database.query("TB_ALARME", allColumns, null, null, null, null, null);

		// On an empty table moveToFirst leaves the cursor after the last row, so the loop body
		// never runs and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) 
		{
			TrackInfo alarm = readAlarm(cursor);
		    alarms.add(alarm);
		    cursor.moveToNext();
		}
		// Make sure to close the cursor
		cursor.close();
		return alarms;
	}
  
}
