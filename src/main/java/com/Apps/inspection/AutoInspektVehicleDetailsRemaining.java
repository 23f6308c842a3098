/*
 * Collects the second page of the inspection: vehicle category, type, body, key status, start
 * condition, accident, cubic capacity, seating capacity, extra key, stepney, tool kit and extra
 * accessories. The category, type, body and key pickers read their options from the local database
 * through VehicleConditionDao each time they open; types are filtered by typeSelection and bodies
 * by bodySelection. The other pickers use fixed Yes/No style lists. clicknext checks the fields,
 * adds them to the DetailedInspectionData received as "aiinfo" and forwards it under the same key
 * to AutoInspektDocumentAvailability. Back and home only finish, which returns to the first page.
 */
package com.Apps.inspection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.database.VehicleConditionDao;
import com.Apps.m.VehicleKeyRecord;
import com.Apps.m.ConditionTypeRecord;
import com.Apps.m.ConditionBodyRecord;
import com.Apps.m.VehicleCategoryRecord;
import com.Apps.model.DetailedInspectionData;
import com.Apps.util.AppUtils;

public class AutoInspektVehicleDetailsRemaining extends Activity {

	/**
	 * Its text is the first field clicknext requires.
	 */
	public Button vehicleCategoryBtn;
	public Button startConditionBtn, extraKeyBtn, keyBtn, seatingCapacityBtn,
			vehicleConditionBtn,stepneyBtn,toolKitBtn,extraAccessoriesBtn;
	public EditText cubicCapacityEt;
	/**
	 * typeSelection and bodySelection are the filters passed to the type and body queries.
	 */
	public String typeSelection, bodySelection, keySelection;

	/**
	 * Each picker fills a names array for display and a codes array with the same indexes, so
	 * entry i of one matches entry i of the other.
	 */
	public String[] categoryOptions, categoryValues, typeOptions, typeValues,
			bodyOptions, bodyValues;

	// vehicle type and vehicle body
	public Button typeBtn, bodyBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The handler is process-wide, so it also covers threads started by later screens.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
		// requestWindowFeature must run before setContentView, or Android rejects the feature
		// request.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.fragment_auto_inspekt_vehicle_details_remaining);
		// Must follow setContentView, since every lookup reads the inflated layout.
		bindViews();

	}

	public void bindViews() {

		vehicleCategoryBtn = (Button) findViewById(R.id.autoinspektvehcategory);
		typeBtn = (Button) findViewById(R.id.autoinspektvehtype);
		bodyBtn = (Button) findViewById(R.id.autoinspektvehbody);
		keyBtn = (Button) findViewById(R.id.autoinspektremainingkeybtn);
		startConditionBtn = (Button) findViewById(R.id.autoinspektremainingstartbtn);
		vehicleConditionBtn = (Button) findViewById(R.id.autoinspektvehicleconitionbtn);
		cubicCapacityEt = (EditText) findViewById(R.id.autoinspektremainingccbtn);
		seatingCapacityBtn = (Button) findViewById(R.id.autoinspektremainingseatingcapacitybtn);
		extraKeyBtn = (Button) findViewById(R.id.autoinspektExtraKey);
		stepneyBtn = (Button) findViewById(R.id.autostepney);
		toolKitBtn = (Button) findViewById(R.id.autotoolkit);
		extraAccessoriesBtn = (Button) findViewById(R.id.autoextraccessories);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.

		getMenuInflater().inflate(R.menu.auto_inspekt_vehicle_details_remaining,
				menu);

		return true;

	}

	/**
	 * action_settings is consumed with no action; other items go to the default handling.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle item selection

		switch (item.getItemId()) {

		case R.id.action_settings:

			return true;

		default:

			return super.onOptionsItemSelected(item);

		}

	}

	/**
	 * Back dismisses any progress dialog and finishes, which returns to the first page with its
	 * fields intact. The menu key is consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppUtils.dismissProgress();
			finish();
			return true;

		} else if (keyCode == KeyEvent.KEYCODE_MENU) {

			return true;

		}

		return super.onKeyDown(keyCode, event);

	}

	public void home(View v) {
		finish();
	}

	/**
	 * Fills the accident field that clicknext reads from vehicleConditionBtn. The options array
	 * goes to the listener so it can map the tapped index to its label.
	 */
	public void clickAccident(View v) {
		String[] options = { "Yes", "No" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Vehicle Accident");
		builder.setItems(options,
				new RemainingVehicleConditionChoiceListener(this, options));
		builder.create();
		builder.show();
	}

	// popup for vehicle category

	public void vehiclecategory(View v) {

		// The DAO is built on the application context here but on the activity in the other
		// pickers. It is opened and closed around one query, so the database is not held while the
		// dialog is open.
		VehicleConditionDao ivc = new VehicleConditionDao(
				getApplicationContext());
		ivc.create();
		ivc.open();
		ArrayList policies = ivc.getVehicleCategories();
		ivc.close();
		ArrayList temp = new ArrayList();
		ArrayList val = new ArrayList();
		VehicleCategoryRecord polr;
		// Each record gives a code and a name at the same index; an empty table yields a dialog
		// with no items.
		for (int k = 0; k < policies.size(); k++) {
			polr = (VehicleCategoryRecord) policies.get(k);
			temp.add(polr.code);
			val.add(polr.name);
		}
		// Here categoryOptions holds the codes and categoryValues holds the names, and the names
		// are what the dialog shows.
		categoryOptions = new String[temp.size()];
		categoryOptions = (String[]) temp.toArray(categoryOptions);
		categoryValues = new String[val.size()];
		categoryValues = (String[]) val.toArray(categoryValues);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Vehicle Category");
		builder.setItems(categoryValues, new RemainingVehicleChoiceListener(
				this));
		builder.create();
		builder.show();
	}

	// popup for vehicle type
	public void vehicletype(View v) {
		VehicleConditionDao ivc = new VehicleConditionDao(this);
		ivc.create();
		ivc.open();
		// Types are filtered by typeSelection, the code of the chosen category.
		ArrayList types = ivc.getConditionTypes(typeSelection);
		ivc.close();
		ArrayList temp = new ArrayList();
		ArrayList val = new ArrayList();
		ConditionTypeRecord cr;
		for (int k = 0; k < types.size(); k++) {
			cr = (ConditionTypeRecord) types.get(k);
			temp.add(cr.code);
			val.add(cr.name);
		}
		// The category arrays are reused with their roles swapped: categoryValues now gets the
		// codes and categoryOptions the names, replacing what vehiclecategory stored.
		categoryValues = new String[temp.size()];
		categoryValues = (String[]) temp.toArray(categoryValues);
		categoryOptions = new String[val.size()];
		categoryOptions = (String[]) val.toArray(categoryOptions);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Vehicle Type");
		builder.setItems(categoryOptions, new VehicleDetailsTypeChoice(this));
		builder.create();
		builder.show();
	}

	// popup for vehicle body
	public void vehiclebody(View v) {
		VehicleConditionDao ivc = new VehicleConditionDao(this);
		ivc.create();
		ivc.open();
		// Bodies are filtered by bodySelection, the code of the chosen vehicle type.
		ArrayList bodies = ivc.getConditionBodies(bodySelection);
		ivc.close();
		ArrayList temp = new ArrayList();
		ArrayList val = new ArrayList();
		ConditionBodyRecord dr;
		for (int k = 0; k < bodies.size(); k++) {
			dr = (ConditionBodyRecord) bodies.get(k);
			temp.add(dr.code);
			val.add(dr.name);
		}
		// bodyOptions holds the names shown and bodyValues the codes at the same indexes.
		bodyOptions = new String[val.size()];
		bodyOptions = (String[]) val.toArray(bodyOptions);
		bodyValues = new String[temp.size()];
		bodyValues = (String[]) temp.toArray(bodyValues);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Vehicle Body");
		builder.setItems(bodyOptions, new VehicleDetailsBodyChoice(this));
		builder.create();
		builder.show();
	}

	/**
	 * Reads key statuses with no filter and shows their names.
	 */
	public void clickkey(View v) {
		VehicleConditionDao ivc = new VehicleConditionDao(this);
		ivc.create();
		ivc.open();
		ArrayList keyStatuses = ivc.getVehicleKeys();
		ivc.close();
		ArrayList temp = new ArrayList();
		ArrayList val = new ArrayList();
		VehicleKeyRecord dr;
		for (int k = 0; k < keyStatuses.size(); k++) {
			dr = (VehicleKeyRecord) keyStatuses.get(k);
			temp.add(dr.code);
			val.add(dr.name);
		}
		// typeOptions holds key status names for display and typeValues holds their codes. The
		// records are read as VehicleKeyRecord.
		typeValues = new String[temp.size()];
		typeValues = (String[]) temp.toArray(typeValues);
		typeOptions = new String[val.size()];
		typeOptions = (String[]) val.toArray(typeOptions);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Key Status");
		builder.setItems(typeOptions, new VehicleDetailsKeyChoice(this));
		builder.create();
		builder.show();
	}

	public void clickkeycondition(View v) {
		// "NA" covers a start condition that cannot be checked.
		String[] options = { "Yes", "No", "NA" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Vehicle Start Condition");
		builder.setItems(options, new VehicleDetailsStartConditionChoice(this, options));
		builder.create();
		builder.show();
	}

	/**
	 * Seating capacity can be chosen only after cubic capacity has been entered.
	 */
	public void clickseatingcapacity(View v) {
		if (cubicCapacityEt.getText().toString().trim().length() == 0)
			Toast.makeText(this, "Enter Cubic Capacity", Toast.LENGTH_SHORT)
					.show();
		else {
			String[] options = { "2", "4", "5", "6", "7", "8" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Seating Capacity");
			builder.setItems(options, new RemainingSeatingCapacityChoiceListener(this,
					options));
			builder.create();
			builder.show();
		}
	}

	/**
	 * Checks run in order from category through extra accessories, and the first empty field is
	 * reported using its hint. The type and body buttons are not among the fields checked.
	 */
	public void clicknext(View v) {
		try {

			 if (vehicleCategoryBtn.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ vehicleCategoryBtn.getHint().toString().trim());

		 else if (extraKeyBtn.getText().toString().trim().length() == 0)
				 AppUtils.showAlert(this, "Required Field", "Please Select "
				 + extraKeyBtn.getHint().toString().trim());
		
			else if (keyBtn.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ keyBtn.getHint().toString().trim());

			else if (startConditionBtn.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ startConditionBtn.getHint().toString().trim());

			else if (vehicleConditionBtn.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ vehicleConditionBtn.getHint().toString().trim());
			
			else if (cubicCapacityEt.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ cubicCapacityEt.getHint().toString().trim());

			} else if (seatingCapacityBtn.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ seatingCapacityBtn.getHint().toString().trim());

			} else  if (stepneyBtn.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ stepneyBtn.getHint().toString().trim());
			else  if (toolKitBtn.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ toolKitBtn.getHint().toString().trim());
			else  if (extraAccessoriesBtn.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ extraAccessoriesBtn.getHint().toString().trim());

			else {
				// Reads the object the first page put under "aiinfo". If it is absent, the
				// assignments below throw and the catch swallows the error.
				DetailedInspectionData did = (DetailedInspectionData) getIntent().getSerializableExtra("aiinfo");

				did.vehicleCategory = vehicleCategoryBtn.getText().toString().trim();
				did.extraKey = extraKeyBtn.getText().toString().trim();
				did.vehicleKey = keyBtn.getText().toString().trim();
				did.vehicleStartCondition = startConditionBtn.getText().toString().trim();
				did.accidentStatus  = vehicleConditionBtn.getText().toString().trim();
				did.cubicCapacity = cubicCapacityEt.getText().toString().trim();
				did.seatCapacity = seatingCapacityBtn.getText().toString().trim();
				did.stepney = stepneyBtn.getText().toString().trim();
				did.toolKit = toolKitBtn.getText().toString().trim();
				did.extraAccessories = extraAccessoriesBtn.getText().toString().trim();

				// Forwards the same object, now with the second-page fields, under the same
				// "aiinfo" key.
				Intent i = new Intent(this,
						AutoInspektDocumentAvailability.class);
				i.putExtra("aiinfo", did);
				startActivity(i);
				this.overridePendingTransition(R.anim.abc_fade_in,
						R.anim.abc_fade_out);
			}

		} catch (Exception e) {
			// Any failure is only printed and no alert is shown.
			e.printStackTrace();
		}

	}
	/**
	 * "Partial Available" lets a tool kit be recorded as incomplete, not just present or absent.
	 */
	public void toolKitClicked(View v){
		String[] options = { "Available", "Partial Available", "NA" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Tool Kit");
		builder.setItems(options, new VehicleDetailsToolKitChoice(this, options));
		builder.create();
		builder.show();
	}
	public void stepneyClicked(View v){
		String[] options = { "Yes", "No" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Stepney");
		builder.setItems(options, new VehicleDetailsStepneyChoice(this, options));
		builder.create();
		builder.show();
	}
	
	public void extraAccessoryClicked(View v){
		String[] options = { "Yes", "No" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Extra Accessories");
		builder.setItems(options, new VehicleDetailsExtraAccessoriesChoice(this, options));
		builder.create();
		builder.show();
	}
	/**
	 * Fills extraKeyBtn, the second field clicknext requires.
	 */
	public void extraKeyClicked(View v){
		String[] options = { "Yes", "No" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Extra Key");
		builder.setItems(options, new RemainingExtraKeyChoiceListener(this, options));
		builder.create();
		builder.show();
	}
}
