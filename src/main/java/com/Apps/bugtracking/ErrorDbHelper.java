/*
 * Creates and upgrades the error.db file, which holds the single text-only table that
 * ErrorDatabase reads and writes.
 */
package com.Apps.bugtracking;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * This class helps open, create, and upgrade the database file.
 */
class ErrorDbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "error.db";
	private static final int DATABASE_VERSION = 1;

	static final String ERROR_TABLE = "errortabl";
	
	/**
	 * The column order fixes the cursor indexes callers use, from 0 for ID to 12 for flag.
	 */
	private static final String TABLE_ERROR_CREATE = "create table "
			+  ERROR_TABLE+"(ID TEXT not null, AppName TEXT not null, AppVersion TEXT not null, Lat TEXT not null, Lon TEXT not null, Devices TEXT not null, AndroidVersion TEXT not null, User TEXT not null, Exception TEXT not null, ExceptionDetail TEXT not null, Phon TEXT not null, Clas TEXT not null, flag TEXT not null);";
	
	
	ErrorDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		try {
			
			// A failed create is only printed, which leaves the file without the table.
			db.execSQL(TABLE_ERROR_CREATE);
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Raising DATABASE_VERSION runs this, and dropping the table discards every stored row,
		// sent or not.
		db.execSQL("DROP TABLE IF EXISTS "+ ERROR_TABLE);
		onCreate(db);
		
	}

}
