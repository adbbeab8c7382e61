package br.com.talverel.library;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the editable road book file at the given path. Its tables are made by
 * RoadbookDatabase.open when the file is new, so onCreate does nothing.
 */
public class DbHelper extends SQLiteOpenHelper
{
	public DbHelper(Context context, String path)
	{
		super(context, path, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}
}
