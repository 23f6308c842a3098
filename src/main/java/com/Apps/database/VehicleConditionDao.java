/*
 * Reads vehicle inspection lookup lists from the copied asset database through DatabaseHelper.
 * Callers run create() to make sure the file has been copied, then open() to get a readable handle
 * stored in database. Every query method reads through that handle, so each one needs open() to
 * have run first. Each runs a SELECT *, walks the cursor from first row to last, and fills one
 * record per row by column position. It then copies chosen positions into the record's id, code,
 * name or description and returns a raw ArrayList. close() hands cleanup to the helper.
 */
package com.Apps.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.Apps.m.VehicleKeyRecord;
import com.Apps.m.ConditionTypeRecord;
import com.Apps.m.ConditionBodyRecord;
import com.Apps.m.TyreRecord;
import com.Apps.m.VehicleCategoryRecord;
import com.Apps.m.EngineRecord;

import java.io.IOException;
import java.util.ArrayList;

public class VehicleConditionDao {
	protected static final String TAG = VehicleConditionDao.class.getName();
	public static String TABLE_VEHI_CATEGORY = "is_vehi_category";
	private static String TABLE_VEHI_CONDITION = "is_vehi_condition";
	public static String COL_ISVC_SNO = "isvc_sno";
	public static String COL_ISVC_REFNO = "isvc_refno";
	public static String COL_ISVC_NAME = "isvc_name";
	public static String COL_ISVC_NA1 = "isvc_na1";
	public static String COL_ISVC_NA2 = "isvc_na2";
	public static String COL_ISVC_NA3 = "isvc_na3";
	public static String COL_ISVCCT_SNO = "isvcct_sno";
	public static String COL_ISVCCT_REFNO = "isvcct_refno";
	public static String COL_ISVCCT_NAME = "isvcct_name";
	public static String COL_ISVC_REF = "isvc_refno";
	public static String COL_ISVCCT_NA1 = "isvcct_na1";
	public static String COL_ISVCCT_NA2 = "isvcct_na2";
	private SQLiteDatabase database;

	private DatabaseHelper dbHelper;

	private final Context context;

	/**
	 * Building the helper also sets the static DB_PATH, which every later path in the helper
	 * depends on.
	 */
	public VehicleConditionDao(Context context) {
		this.context = context;
		this.dbHelper = new DatabaseHelper(this.context);
	}

	/**
	 * A copy failure reaches the caller as an Error, not an IOException. The DAO returns itself,
	 * so calls can chain, as in new VehicleConditionDao(ctx).create().open().
	 */
	public VehicleConditionDao create() {
		try {
			this.dbHelper.createDatabase();
			Log.v(TAG, "database created");
		} catch (IOException ex) {
			Log.v(TAG, ex.toString() + "  Unable to create database.");
			throw new Error("Unable to create database");
		}
		return this;
	}

	/**
	 * Returns the rows of is_vcc_body whose isvc_refno equals ref, which is bound as a parameter
	 * rather than spliced into the SQL.
	 */
	public ArrayList getConditionBodies(String ref) {
		String query = "select * from  is_vcc_body where isvc_refno = ?";
		Cursor cur = this.database.rawQuery(query, new String[] { String.valueOf(ref) });
		ArrayList condition = new ArrayList();

		// moveToFirst returns false on an empty result, which skips the loop and returns an empty
		// list.
		if (cur.moveToFirst())
			do {
				ConditionBodyRecord cond = new ConditionBodyRecord();
				cond.value1 = cur.getString(0);
				cond.value2 = cur.getString(1);
				cond.value4 = cur.getString(2);
				cond.value3 = cur.getString(3);
				cond.value5 = cur.getString(4);
				cond.value6 = cur.getString(5);
				// The shown name is column 2, which is value4 here.
				cond.id = cond.value1;
				cond.code = cond.value2;
				cond.name = cond.description = cond.value4;
				condition.add(cond);
			} while (cur.moveToNext());
		// The cursor is closed before the list is returned; the records hold copied strings, not
		// the cursor.
		cur.close();

		return condition;
	}

	/**
	 * The direct openDatabase call is followed at once by close, which releases that handle. The
	 * handle kept is the one from getReadableDatabase, opened through SQLiteOpenHelper and its
	 * version check. A SQLException from any step is logged and rethrown unchanged.
	 */
	public VehicleConditionDao open() throws SQLException {
		try {
			this.dbHelper.openDatabase();
			this.dbHelper.close();
			this.database = this.dbHelper.getReadableDatabase();
		} catch (SQLException mSQLException) {
			Log.v(TAG, mSQLException.toString());
			throw mSQLException;
		}
		return this;
	}

	/**
	 * Returns the rows of is_vcc_type for one isvc_refno. Position 1 serves as both code and
	 * typeCode, and position 2 as both name and description; id is not assigned here.
	 */
	public ArrayList getConditionTypes(String ref) {
		String query = "select * from  is_vcc_type where isvc_refno = ?";
		Cursor cur = this.database.rawQuery(query, new String[] { String.valueOf(ref) });
		ArrayList condition = new ArrayList();

		if (cur.moveToFirst())
			do {
				ConditionTypeRecord cond = new ConditionTypeRecord();
				cond.value1 = cur.getString(0);
				cond.value2 = cur.getString(1);
				cond.value3 = cur.getString(2);
				cond.value4 = cur.getString(3);
				cond.value5 = cur.getString(4);
				cond.value6 = cur.getString(5);
				cond.code = cond.typeCode = cond.value2;
				cond.name = cond.description = cond.value3;
				condition.add(cond);
			} while (cur.moveToNext());
		cur.close();

		return condition;
	}

	public void close() {
		this.dbHelper.close();
	}

	/**
	 * Returns every row of is_vehi_category, reading six columns by position. Only code and name
	 * are derived; id is not assigned here.
	 */
	public ArrayList getVehicleCategories() {
		String query = "select * from  is_vehi_category";
		Cursor cur = this.database.rawQuery(query, null);
		ArrayList condition = new ArrayList();

		if (cur.moveToFirst())
			do {
				VehicleCategoryRecord cond = new VehicleCategoryRecord();
				cond.value1 = cur.getString(0);
				cond.value2 = cur.getString(1);
				cond.value3 = cur.getString(2);
				cond.value4 = cur.getString(3);
				cond.value5 = cur.getString(4);
				cond.value6 = cur.getString(5);
				cond.code = cond.value2;
				cond.name = cond.value3;
				condition.add(cond);
			} while (cur.moveToNext());
		cur.close();

		return condition;
	}

	/**
	 * Returns every row of is_vehi_key, reading five columns by position. Position 0 becomes id
	 * and position 2 becomes both name and description.
	 */
	public ArrayList getVehicleKeys() {
		String query = "select * from  is_vehi_key";
		Cursor cur = this.database.rawQuery(query, null);
		ArrayList<VehicleKeyRecord> condition = new ArrayList<VehicleKeyRecord>();

		if (cur.moveToFirst())
			do {
				VehicleKeyRecord cond = new VehicleKeyRecord();
				cond.value1 = cur.getString(0);
				cond.value2 = cur.getString(1);
				cond.value3 = cur.getString(2);
				cond.value4 = cur.getString(3);
				cond.value5 = cur.getString(4);
				cond.id = cond.value1;
				cond.code = cond.value2;
				cond.name = cond.description = cond.value3;
				condition.add(cond);
			} while (cur.moveToNext());
		cur.close();

		return condition;
	}

	/**
	 * Uses the same five-column mapping as getVehicleKeys, over is_vehi_engine.
	 */
	public ArrayList getVehicleEngines() {
		String query = "select * from  is_vehi_engine";
		Cursor cur = this.database.rawQuery(query, null);
		ArrayList<EngineRecord> condition = new ArrayList<EngineRecord>();

		if (cur.moveToFirst())
			do {
				EngineRecord cond = new EngineRecord();
				cond.value1 = cur.getString(0);
				cond.value2 = cur.getString(1);
				cond.value3 = cur.getString(2);
				cond.value4 = cur.getString(3);
				cond.value5 = cur.getString(4);
				cond.id = cond.value1;
				cond.code = cond.value2;
				cond.name = cond.description = cond.value3;
				condition.add(cond);
			} while (cur.moveToNext());
		cur.close();

		return condition;
	}

	public ArrayList getVehicleTyres() {
		String query = "select * from  is_vehi_tyre";
		Cursor cur = this.database.rawQuery(query, null);
		ArrayList condition = new ArrayList();

		if (cur.moveToFirst())
			do {
				TyreRecord cond = new TyreRecord();
				cond.value1 = cur.getString(0);
				cond.value2 = cur.getString(1);
				// Appends a percent sign, so a stored 75 is listed as 75%; by Java string
				// concatenation, a null column becomes the text null%.
				cond.value3 = (cur.getString(2) + "%");
				cond.value4 = cur.getString(3);
				cond.value5 = cur.getString(4);
				cond.id = cond.value1;
				cond.code = cond.value2;
				cond.name = cond.description = cond.value3;
				condition.add(cond);
			} while (cur.moveToNext());
		cur.close();

		return condition;
	}
}
