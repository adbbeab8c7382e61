/*
 * Opens the tulip library database at a fixed path under the Tulipas folder and creates its one
 * table when SQLiteOpenHelper finds the file new.
 */
package br.com.talverel.library;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.talverel.storage.StoragePaths;

/**
 * Opens the tulip library of the organizer (Tulipas folder); a new file gets an empty TB_TULIPA.
 */
public class LibraryDbHelper extends SQLiteOpenHelper
{
	public static final String CTE_LIB_TULIPAS_PATH = StoragePaths.tulipasDir + "/BibliotecaTulipas.db";

	public LibraryDbHelper(Context context)
	{
		// Version 1 with an empty onUpgrade means an existing file keeps the table as first
		// created.
		super(context, CTE_LIB_TULIPAS_PATH, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// Runs only for a file with no schema version yet, so an existing file is never altered
		// here.
		db.execSQL("create table TB_TULIPA("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, LIB_TULIPA_IMG BLOB, LIB_TULIPA_IMG_VETOR BLOB,"
				+ " LIB_CONTADOR_USO INTEGER, LIB_TIPO_IMAGEM INTEGER, LIB_TULIPA_TIPO INTEGER,"
				+ " LIB_TULIPA_SENTIDO INTEGER, LIB_GRUPO_MODIFICADOR INTEGER, LIB_TULIPA_ESTILO INTEGER);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}
}
