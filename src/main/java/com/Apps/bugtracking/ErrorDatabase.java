/*
 * Wraps the SQLite error table behind a small API. open() must be called before insertError,
 * markSent or loadErrors, since those use the database handle it fetches, and close() releases it
 * through the helper. Each row holds thirteen text columns; the last, flag, records whether the
 * row has been sent, and markSent matches rows by their ID text.
 */
package com.Apps.bugtracking;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ErrorDatabase {

	
	private ErrorDbHelper helper;
	/**
	 * Null until open() is called; every query method relies on it.
	 */
	private SQLiteDatabase db;
	
	private final Context context;
	
	
	public ErrorDatabase(Context context)
	{
		this.context=context;
		// Creating the helper does not open or create the file; that waits for open().
		helper=new ErrorDbHelper(this.context);
	}
	
	//Insert into the Table
	public long insertError(String ID,String AppName,String AppVersion,String Lat,String Lon,String Devices,String AndroidVersion,String User,String Exception,String Exceptiondetail,String Phon,String Clas,String flag)
	{
		
		ContentValues errorValue=new ContentValues();
		// The keys must match the column names in the helper's create statement. Every column is
		// declared not null, so a null for any argument makes the insert fail.
		errorValue.put("ID", ID);
		errorValue.put("AppName", AppName);
		errorValue.put("AppVersion", AppVersion);
		errorValue.put("Lat", Lat);
		errorValue.put("Lon", Lon);
		errorValue.put("Devices", Devices);
		errorValue.put("AndroidVersion", AndroidVersion);
		errorValue.put("User", User);
		errorValue.put("Exception", Exception);
		errorValue.put("ExceptionDetail", Exceptiondetail);
		errorValue.put("Phon", Phon);
		errorValue.put("Clas", Clas);
		errorValue.put("flag", flag);
		
		// Returns the new row id, or -1 when SQLiteDatabase.insert fails.
		return  db.insert(ErrorDbHelper.ERROR_TABLE, null, errorValue);
	}
	
	//get writable database
	public ErrorDatabase  open()
	{
		// On first use this creates error.db and runs the helper's onCreate to build the table.
		db=helper.getWritableDatabase();
		
		return this;
	}
	
	//Mark for Sent 
	public boolean markSent(String ErrorId)
	{
		
		ContentValues values=new ContentValues();
		values.put("flag", "1");
		// Updates every row whose ID equals ErrorId and returns true when at least one row
		// matched.
		return db.update(ErrorDbHelper.ERROR_TABLE, values, "ID=?", new String[]{String.valueOf(ErrorId)})>0;
		
	}
	
	//Close the database
	public void close()
	{
		// Closing the helper also closes the database it opened.
		helper.close();
	}
	
	//Load all stored errors
	public Cursor loadErrors()
	{
		
		 String Query="Select * FROM "+ErrorDbHelper.ERROR_TABLE;
	     // Columns come back in create-statement order, so index 0 is ID and index 12 is flag; the
	     // caller must close the cursor.
	     Cursor cursor=db.rawQuery(Query, null);
	        if (cursor != null)
	        {
	                // Positions the cursor on the first row so callers can read it at once; on an
	                // empty table getCount() is 0.
	                cursor.moveToFirst();                
	        }
	        return cursor;
		
	}
	
	
	
}
