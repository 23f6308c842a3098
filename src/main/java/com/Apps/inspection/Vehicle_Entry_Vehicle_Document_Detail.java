/*
 * Gathers the document details of a vehicle being entered (RC book, insurance, hypothecation,
 * warranty) through ordered choice dialogs and submits them with the device location. onCreate
 * sets up the window and clears the stored "tempYMSID". onStart requests a location fix through
 * LocationAddressListener and binds the buttons. Each picker opens only after the previous field
 * has a value. clicknext validates, fills the InspectionData from the "veinfo" extra and sends it
 * with VehicleEntryClient, whose outcome comes back to onResult. onResult reads vehicleInfo, which
 * only clicknext assigns, so it relies on that submit having happened.
 */
package com.Apps.inspection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.messages.Messages;
import com.Apps.manager.ManagerProvider;
import com.Apps.common.ToastHelper;
import com.Apps.location.LocationFinder;
import com.Apps.model.InspectionData;
import com.Apps.remote.VehicleEntryClient;
import com.Apps.remote.VehicleEntryListener;
import com.Apps.util.AppUtils;

import java.util.Calendar;

public class Vehicle_Entry_Vehicle_Document_Detail extends Activity implements VehicleEntryListener {
	/**
	 * Current date, captured when the insurance validity picker opens and used as its initial
	 * selection.
	 */
	private int year;
	private int month;
	private int day;
	/**
	 * Static, so it points at the latest instance of this page until another onCreate overwrites
	 * it.
	 */
	public static Activity currentActivity;
	String address = "NA";
	/**
	 * Copied into the record on submit. Left at the defaults, the record gets "0.0" for each
	 * coordinate and "NA" for the address.
	 */
	double gpsLatitude;
	double gpsLongitude;
	/**
	 * Assigned only in clicknext; null before the first submit that passes validation.
	 */
	InspectionData vehicleInfo;
	/**
	 * Gates for the RC type, coverage, validity and bank pickers; a false gate makes its button
	 * inert. All three start true, and no method here changes them.
	 */
	public boolean rcBookTypeEnabled = true;
	public boolean insuranceEnabled = true;
	public boolean hypothecationEnabled = true;
	/**
	 * Each button's trimmed text holds the chosen value, and an empty string means not chosen; the
	 * pickers and clicknext rely on that.
	 */
	public Button rcBookAvailabilityBtn;
	public Button rcBookTypeBtn;
	public Button vehInsuranceBtn;
	public Button insuranceCoverageBtn;
	public Button insuranceValidityBtn;
	public Button underHypothecationBtn;
	public Button underHypothecationBankBtn;
	public Button warrantyBtn;
	/**
	 * Outcome of the location request made in onStart; false shows the location settings dialog.
	 */
	private boolean locationEnabled = false;
	/**
	 * Needs the layout from onCreate to be set, and must run before any handler reads the buttons;
	 * onStart calls it on each start.
	 */
	public void initViews() {
		rcBookAvailabilityBtn = (Button) findViewById(R.id.vehicleentrydocumentrcbookavailabilitybtn);
		rcBookTypeBtn = (Button) findViewById(R.id.vehicleentrydocumentrcbooktypebtn);
		vehInsuranceBtn = (Button) findViewById(R.id.vehicleentrydocumentvehinsurancebtn);
		insuranceCoverageBtn = (Button) findViewById(R.id.vehicleentrydocumentvehinsurancecoveragebtn);
		insuranceValidityBtn = (Button) findViewById(R.id.vehicleentrydocumentinsurancevaliditybtn);
		underHypothecationBtn = (Button) findViewById(R.id.vehicleentrydocumentunderhypobtn);
		underHypothecationBankBtn = (Button) findViewById(R.id.vehicleentrydocumentunderhypobankbtn);
		warrantyBtn = (Button) findViewById(R.id.vehicleentrydocumentwarrantybtn);
	}

	@Override
	public void onResult(Boolean result) {
		// True only tells that the request finished. Whether the entry was accepted depends on the
		// stored "entrymmfslmessage" matching SUCCESS, ignoring case.
		if(result) {
			// The ymsid the server gave for this entry ("tempYMSID"); the image page uploads under it.
			vehicleInfo.repoYmsId = AppUtils.getPreference(Vehicle_Entry_Vehicle_Document_Detail.this, "tempYMSID");
			if(AppUtils.getPreference(Vehicle_Entry_Vehicle_Document_Detail.this, "entrymmfslmessage").equalsIgnoreCase("SUCCESS")) {
				// Stores "imagepage" as the back-page marker, then opens RepoAgentHomePage with
				// the ymsid under "repoymsid".
				ManagerProvider.getInstance().getPreferencesManager().putString("backPageIden", "imagepage");
				Intent intent = new Intent(Vehicle_Entry_Vehicle_Document_Detail.this, RepoAgentHomePage.class);
				intent.putExtra("repoymsid", vehicleInfo.repoYmsId);
				startActivity(intent);
				overridePendingTransition(R.anim.abc_fade_in,R.anim.abc_fade_out);
			} else {
				// For a finished request without SUCCESS, the alert shows the stored
				// "entrysourcetag" text, and OK goes to OpenRepoAgentListener.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Vehicle_Entry_Vehicle_Document_Detail.this); 
				alertDialogBuilder.setTitle("ALERT!!!");
				alertDialogBuilder.setMessage(AppUtils.getPreference(Vehicle_Entry_Vehicle_Document_Detail.this, "entrysourcetag"));
				alertDialogBuilder.setPositiveButton("OK",new OpenRepoAgentListener(Vehicle_Entry_Vehicle_Document_Detail.this));
				alertDialogBuilder.create().show();
			}
		} else {
			// connection-level failures reported by the entry client
			if (VehicleEntryClient.requestStatus.equals("httphost")
					|| VehicleEntryClient.requestStatus.equals("unknown")
					|| VehicleEntryClient.requestStatus.equals("io")
					|| VehicleEntryClient.requestStatus.equals("socket")) {
				// All four connection statuses here come from VehicleEntryClient and share the
				// network error text.
				ToastHelper.showToast(Vehicle_Entry_Vehicle_Document_Detail.this, Vehicle_Entry_Vehicle_Document_Detail.this, Messages.networkError);
			} else if (VehicleEntryClient.requestStatus.equals("timedout")) {
				ToastHelper.showToast(Vehicle_Entry_Vehicle_Document_Detail.this, Vehicle_Entry_Vehicle_Document_Detail.this,Messages.connectionTimeout);
			} else {
				// Any other status, an empty one included, gets this generic retry text.
				Toast.makeText(Vehicle_Entry_Vehicle_Document_Detail.this, "Data are not updated successfully.Please try again.", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Date picker for insurance validity, reachable only after a coverage is chosen and while
	 * insuranceEnabled is true. The selection is handled by VehicleEntryDatePickListener.
	 */
	public void clickinsurancevalidity(View v) {
		if (insuranceEnabled == true) {
			if (insuranceCoverageBtn.getText().toString().trim().length() == 0) {
				Toast.makeText(Vehicle_Entry_Vehicle_Document_Detail.this, "Select Insurance Coverage", Toast.LENGTH_SHORT).show();
			} else {
				final Calendar c = Calendar.getInstance();
				year = c.get(Calendar.YEAR);
				// Calendar.MONTH is zero-based (December gives 11), the same base DatePickerDialog
				// uses, so no adjustment is needed.
				month = c.get(Calendar.MONTH);
				day = c.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog datePicker = new DatePickerDialog(
						Vehicle_Entry_Vehicle_Document_Detail.this,new VehicleEntryDatePickListener(Vehicle_Entry_Vehicle_Document_Detail.this), year,month, day);
				datePicker.show();
				Log.e("show DATE", insuranceValidityBtn.getText().toString().trim());
			}
		}
	}
	
	/**
	 * Reports only the first empty required field, in screen order, naming it by the button's
	 * hint. For example, with everything set except warranty, the alert is "Please Select " plus
	 * the warranty hint. Comparing the trimmed text to "" is equivalent to the length checks used
	 * by the pickers.
	 */
	public void clicknext(View view) {
		try {
			if (rcBookAvailabilityBtn.getText().toString().trim().equals("")) {
				AppUtils.showAlert(this,"Required Field", "Please Select "+ rcBookAvailabilityBtn.getHint().toString().trim());
			}else if (rcBookTypeBtn.getText().toString().trim().equals("")) {
				AppUtils.showAlert(this,"Required Field", "Please Select "+ rcBookTypeBtn.getHint().toString().trim());
			}else if (vehInsuranceBtn.getText().toString().trim().equals("")) {
				AppUtils.showAlert(this,"Required Field", "Please Select "+ vehInsuranceBtn.getHint().toString().trim());
			}else if (insuranceCoverageBtn.getText().toString().trim().equals("")) {
				AppUtils.showAlert(this,"Required Field", "Please Select "+ insuranceCoverageBtn.getHint().toString().trim());
			}else if (insuranceValidityBtn.getText().toString().trim().equals("")) {
				AppUtils.showAlert(this,"Required Field", "Please Select "+ insuranceValidityBtn.getHint().toString().trim());
			}else if (warrantyBtn.getText().toString().trim().equals("")) {
				AppUtils.showAlert(this,"Required Field", "Please Select "+ warrantyBtn.getHint().toString().trim());
			}else {
				// Taken from the "veinfo" extra on each tap that passes validation, then
				// overwritten with the current button values.
				vehicleInfo = (InspectionData) getIntent().getSerializableExtra("veinfo");

				vehicleInfo.rcBookStatus = rcBookAvailabilityBtn.getText().toString().trim();
				vehicleInfo.rcBookType = rcBookTypeBtn.getText().toString().trim();
				vehicleInfo.insuranceStatus = vehInsuranceBtn.getText().toString().trim();
				vehicleInfo.insuranceType = insuranceCoverageBtn.getText().toString().trim();
				vehicleInfo.insuranceValidity = insuranceValidityBtn.getText().toString().trim();
				// Hypothecation and bank are not validated above, so they go out as empty strings
				// when left unset.
				vehicleInfo.underHypothecation = underHypothecationBtn.getText().toString().trim();
				vehicleInfo.hypothecationBank = underHypothecationBankBtn.getText().toString().trim();
				vehicleInfo.warrantyStatus = warrantyBtn.getText().toString().trim();
				vehicleInfo.longitude = Double.toString(gpsLongitude);
				vehicleInfo.latitude = Double.toString(gpsLatitude);
				vehicleInfo.address = address;
				// With no network, nothing is sent and onResult is never called.
				if(AppUtils.isNetworkAvailable(Vehicle_Entry_Vehicle_Document_Detail.this)) {
					new VehicleEntryClient(this).submitVehicle(vehicleInfo);
				}else{
					AppUtils.showAlert(this, "Internet Status", AppUtils.noInternetMessage);
				}
			}
		} catch (Exception e) {
			// Exceptions from validation or submission are only printed, so the tap simply does
			// nothing visible.
			e.printStackTrace();
		}
	}

	/**
	 * The chain starts here: there is no prerequisite and no enable flag. The listener receives
	 * the same option array shown in the dialog.
	 */
	public void clickrcavailability(View view) {
		final String[] availabilityOptions = new String[] { "YES", "NO" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("RC BOOK AVAILABILITY");
		builder.setItems(availabilityOptions,new DetailRcAvailabilityListener(Vehicle_Entry_Vehicle_Document_Detail.this, availabilityOptions));
		builder.create();
		builder.show();
	}

	/**
	 * Needs an RC availability answer first, and is skipped entirely while rcBookTypeEnabled is
	 * false.
	 */
	public void clickrcbooktype(View view) {
		if (rcBookTypeEnabled) {
			if (rcBookAvailabilityBtn.getText().toString().trim().length() == 0) {
				Toast.makeText(Vehicle_Entry_Vehicle_Document_Detail.this, "Select RC Book Availability", Toast.LENGTH_SHORT).show();
			} else {
				final String[] rcBookTypeOptions = new String[] { "ORIGINAL RC", "DUPLICATE RC", "FINANCIER RC", "PHOTO COPY" };
				AlertDialog.Builder builderOption = new AlertDialog.Builder(this);
				builderOption.setTitle("RC BOOK TYPE");
				builderOption.setItems(rcBookTypeOptions,new DetailRcBookTypeListener(Vehicle_Entry_Vehicle_Document_Detail.this,rcBookTypeOptions));
				builderOption.create();
				builderOption.show();
			}

		}
	}

	/**
	 * Needs the vehicle insurance answer first, and is skipped while insuranceEnabled is false.
	 */
	public void clickvehcoverage(View view) {
		if (insuranceEnabled) {
			if (vehInsuranceBtn.getText().toString().trim().length() == 0) {
				Toast.makeText(Vehicle_Entry_Vehicle_Document_Detail.this, "Select Veh Insurance", Toast.LENGTH_SHORT).show();
			} else {
				final String[] insuranceOptions = new String[] { "COMPREHENSIVE", "THIRD PARTY" };
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("INSURANCE TYPE");
				builder.setItems(insuranceOptions,new DetailCoverageListener(Vehicle_Entry_Vehicle_Document_Detail.this,insuranceOptions));
				builder.create();
				builder.show();
			}
		}
	}

	/**
	 * Needs the under-hypothecation answer first, and is skipped while hypothecationEnabled is
	 * false.
	 */
	public void clickvehhypothecationfinancecmp(View view) {
		if (hypothecationEnabled) {
			if (underHypothecationBtn.getText().toString().trim().length() == 0) {
				Toast.makeText(Vehicle_Entry_Vehicle_Document_Detail.this,"Select Vehicle under hyphothetication", Toast.LENGTH_SHORT).show();
			} else {
				final String[] hypothecationOptions = new String[] { "HDFC","ICICI","MMFSL","TVS","KOTAK","INDUSIND","L&T","TMF","TCL","CHOLA","MAGMA","RELIANCE CAPITAL","OTHERS" };
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("HYPOTHECATION BANK/FINANCE COMPANY");
				builder.setItems(hypothecationOptions,new DetailHypothecationBankListener(Vehicle_Entry_Vehicle_Document_Detail.this,hypothecationOptions));
				builder.create();
				builder.show();
			}
		}
	}

	/**
	 * Opens once an RC book type is chosen. No flag gates it.
	 */
	public void clickvehinsurance(View view) {
		if (rcBookTypeBtn.getText().toString().trim().length() == 0) {
			Toast.makeText(Vehicle_Entry_Vehicle_Document_Detail.this,"Select Veh RC book type", Toast.LENGTH_SHORT).show();
		} else {
			final String[] availabilityOptions = new String[] { "AVAILABLE","NOT AVAILABLE" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("VEHICLE INSURANCE");
			builder.setItems(availabilityOptions,new DetailInsuranceListener(Vehicle_Entry_Vehicle_Document_Detail.this,availabilityOptions));
			builder.create();
			builder.show();
		}
	}
	
	/**
	 * Shares its prerequisite (a validity date) with the warranty picker, so either can be
	 * answered first.
	 */
	public void clickvehunderhypothecation(View view) {
		if (insuranceValidityBtn.getText().toString().trim().length() == 0) {
			Toast.makeText(Vehicle_Entry_Vehicle_Document_Detail.this,"Select Veh insurance Validy", Toast.LENGTH_SHORT).show();
		} else {
			final String[] hypothecationOptions = new String[] { "YES", "NO" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("UNDER HYPOTHECATION");
			builder.setItems(hypothecationOptions,new DetailHypothecationListener(Vehicle_Entry_Vehicle_Document_Detail.this,hypothecationOptions));
			builder.create();
			builder.show();
		}
	}

	public void clickvehwarrantyavailability(View view) {
		if (insuranceValidityBtn.getText().toString().trim().length() == 0) {
			Toast.makeText(Vehicle_Entry_Vehicle_Document_Detail.this,"Select Insurance Validate", Toast.LENGTH_SHORT).show();
		} else {
			final String[] warrantyOptions = new String[] { "YES", "NO" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("WARRANTY AVAILABILITY");
			builder.setItems(warrantyOptions,new DetailWarrantyListener(Vehicle_Entry_Vehicle_Document_Detail.this,warrantyOptions));
			builder.create();
			builder.show();
		}
	}

	/**
	 * Finishes directly, without the progress dismissal done for the back key.
	 */
	public void home(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installs a process-wide default handler, so uncaught exceptions on any thread reach it.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Vehicle_Entry_Vehicle_Document_Detail.this));
		// Has to precede setContentView, or Android rejects the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.fragment_vehicle__entry__vehicle__document__detail);
		currentActivity = this;
		// Empties "tempYMSID" so that, unless something rewrites it, onResult does not pick up a
		// value left by an earlier page.
		AppUtils.savePreference(Vehicle_Entry_Vehicle_Document_Detail.this, "tempYMSID", "");
		// Labels later camera use "Vehicle Entry" and clears any stored video name.
		ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Vehicle Entry");
		ManagerProvider.getInstance().getPreferencesManager().putString("videoname", null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(
				R.menu.vehicle__entry__vehicle__document__detail, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// menu key is consumed without action
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Closes any progress dialog before finishing, so it does not linger after the page is
			// gone.
			AppUtils.dismissProgress();
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed without doing anything.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		// Repeats on every return to the page: a new location request, a rebinding of the buttons
		// and, when services are off, the prompt again.
		super.onStart();
		LocationAddressListener gpsListener = new LocationAddressListener(Vehicle_Entry_Vehicle_Document_Detail.this);
		LocationFinder finder = new LocationFinder();
		// A false return means location could not be requested and leads to the settings dialog
		// below.
		locationEnabled = finder.requestLocation(Vehicle_Entry_Vehicle_Document_Detail.this,gpsListener);
		initViews();
		if (!locationEnabled) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(Vehicle_Entry_Vehicle_Document_Detail.this);
			alertDialog.setTitle("Location Service On/Off");
			alertDialog.setMessage("Please enable the location services to fetch the location.");
			alertDialog.setPositiveButton("Go To Settings", new LocationSettingsListener(Vehicle_Entry_Vehicle_Document_Detail.this));
			alertDialog.setNegativeButton("Cancel",new DismissOnlyListener(Vehicle_Entry_Vehicle_Document_Detail.this));
			alertDialog.show();
		}

	}
}
