/*
 * Ships a prebuilt SQLite file from the app's assets into the app's databases directory and opens
 * it. createDatabase probes for the file with checkDatabase. When the probe fails, it first calls
 * getReadableDatabase, which makes the framework create the directory and an empty file.
 * copyDatabase then overwrites that file byte for byte from the asset of the same name.
 * openDatabase later opens that path directly and keeps the handle in database, which close
 * releases before the helper's own.
 */
package com.Apps.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
	private static String TAG = DatabaseHelper.class.getName();
	private static String DB_PATH = "file:///android_assests/13input.db";
	private static String DB_NAME = "13input.db";

	private SQLiteDatabase database = null;

	private final Context context;

	private static String TABLE_VEHI_CATEGORY = "is_vehi_category";
	private static String TABLE_VEHI_CONDITION = "is_vehi_condition";

	@SuppressLint("SdCardPath")
	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, 2);
		// Static, and rewritten on every construction: the helper's own databases directory. The
		// trailing slash lets DB_PATH + DB_NAME form the full file path.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		this.context = context;
		Log.v("log_tag", "DBPath: " + DB_PATH);
	}

	/**
	 * Streams the asset in 1024-byte chunks to DB_PATH + DB_NAME, replacing any file already
	 * there; the loop ends when read returns -1 at the end of the stream.
	 */
	private void copyDatabase() throws IOException {
		InputStream myInput = this.context.getAssets().open(DB_NAME);

		String outFileName = DB_PATH + DB_NAME;

		OutputStream myOutput = new FileOutputStream(outFileName);

		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	/**
	 * Reports whether the file at DB_PATH + DB_NAME opens as a database. An open failure is logged
	 * and counted as absent, and a successful probe handle is closed before returning.
	 */
	private boolean checkDatabase() {
		SQLiteDatabase checkDB = null;
		try {
			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		} catch (SQLiteException e) {
			Log.v(TAG, e.toString() + "   database doesn't exists yet..");
		}
		if (checkDB != null) {
			checkDB.close();
			Log.v("checkdata", checkDB.toString());
		}
		return checkDB != null;
	}

	public void createDatabase() throws IOException {
		if (checkDatabase()) {
			Log.v("log_tag", "database does exist");
		} else {
			Log.v("log_tag", "database does not exist");
			// Opening through the helper creates the file at version 2 with an empty onCreate, so
			// the copy has a target; it is closed at once, before the copy overwrites it.
			this.database = getReadableDatabase();
			this.database.close();
			try {
				copyDatabase();
			} catch (IOException e) {
				// The IOException becomes an Error, which callers catching IOException will not
				// catch.
				throw new Error("Error copying database");
			}
		}
	}

	public boolean openDatabase() {
		this.database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		return this.database != null;
	}

	@Override
	public synchronized void close() {
		if (this.database != null)
			this.database.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * The constructor asks for version 2; when an older file is opened, the framework calls this,
	 * and it only logs, leaving tables and rows as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.v(TAG, "Upgrading database, this will drop database and recreate.");
	}
}
