/*
 * Opens an SQLite database under the given name at schema version 1 and, when the database is
 * first created, builds its one alarm table with an autoincrement _id.
 */
package br.com.talverel.library;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AlarmDbHelper extends SQLiteOpenHelper
{	
	public AlarmDbHelper(Context context, String database)
	{
		super(context, database, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("create table TB_ALARME("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, ALM_DATE_TIME_MS INTEGER, ALM_USER_TEXT TEXT NOT NULL,"
				+ " ALM_ID_ALARME INTEGER, ALM_BLUE_VOLT_UMA_CASA INTEGER, ALM_RESET_BLUE INTEGER, ALM_RESET_CPU INTEGER  )"
				+ ";");
	}

	/**
	 * Empty, so raising the version number keeps the existing table unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}
}
