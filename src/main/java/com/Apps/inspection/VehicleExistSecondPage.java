/*
 * Collects a vehicle's document details (RC book, insurance, hypothecation, warranty) through a
 * chain of choice dialogs and sends them with the device location. onStart asks LocationFinder for
 * a fix and binds the eight buttons. Each click handler opens its picker only once the field
 * before it has text, so choices are made in screen order. clicknext checks the required buttons,
 * fills the InspectionData passed in as "veinfo" and hands it to ExistingVehicleClient, which
 * reports back through onUploadFinished. vehicleInfo is set only in clicknext, so onUploadFinished
 * depends on a submit having run first.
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
import com.Apps.remote.ExistingVehicleClient;
import com.Apps.remote.RepoUploader;
import com.Apps.remote.UploadListener;
import com.Apps.util.AppUtils;

import java.util.Calendar;

public class VehicleExistSecondPage extends Activity implements UploadListener {
	/**
	 * Today's date, written just before the insurance validity picker opens and used as its
	 * starting day.
	 */
	private int year;
	private int month;
	private int day;
	/**
	 * Location copied into the record by clicknext. The doubles start at 0.0, so a submit before
	 * any update sends "0.0" for both, and address stays "NA".
	 */
	double gpsLatitude;
	double gpsLongitude;
	String address = "NA";
	/**
	 * Static, so it holds the most recently created instance of this page until the next onCreate
	 * replaces it.
	 */
	public static Activity currentActivity;
	/**
	 * Null until the first submit that passes validation in clicknext.
	 */
	InspectionData vehicleInfo;
	/**
	 * Gates for the RC type, insurance coverage, insurance validity and hypothecation bank
	 * pickers: while a gate is false, tapping its button does nothing. They start true, and no
	 * method in this class changes them.
	 */
	public boolean rcBookTypeEnabled = true;
	public boolean insuranceEnabled = true;
	public boolean hypothecationEnabled = true;
	/**
	 * Bound in initViews. A button's text is the chosen value, and empty trimmed text means "not
	 * chosen yet", which the click handlers and clicknext test.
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
	 * Result of the latest location request in onStart; false brings up the location settings
	 * prompt.
	 */
	private boolean locationEnabled = false;

	/**
	 * Has to run after setContentView and before any click handler reads these fields; onStart
	 * calls it on every start.
	 */
	public void initViews() {
		rcBookAvailabilityBtn = (Button) findViewById(R.id.vehicleexistdocumentrcbookavailabilitybtn);
		rcBookTypeBtn = (Button) findViewById(R.id.vehicleexistdocumentrcbooktypebtn);
		vehInsuranceBtn = (Button) findViewById(R.id.vehicleexistdocumentvehinsurancebtn);
		insuranceCoverageBtn = (Button) findViewById(R.id.vehicleexistdocumentvehinsurancecoveragebtn);
		insuranceValidityBtn = (Button) findViewById(R.id.vehicleexistdocumentinsurancevaliditybtn);
		underHypothecationBtn = (Button) findViewById(R.id.vehicleexistdocumentunderhypobtn);
		underHypothecationBankBtn = (Button) findViewById(R.id.vehicleexistdocumentunderhypobankbtn);
		warrantyBtn = (Button) findViewById(R.id.vehicleexistdocumentwarrantybtn);
	}

	@Override
	public void onUploadFinished(Boolean status) {
		// True only means the request completed. The outcome is the stored "exitmmfslmessage",
		// compared to SUCCESS without regard to case. The image page gets the ymsid the server
		// returned (stored as tempYMSID).
		if (status) {
			vehicleInfo.repoYmsId = AppUtils.getPreference(VehicleExistSecondPage.this, "tempYMSID");
			if (AppUtils.getPreference(VehicleExistSecondPage.this, "exitmmfslmessage").equalsIgnoreCase("SUCCESS")) {
				ManagerProvider.getInstance().getPreferencesManager().putString("backPageIden", "imagepage");
				Intent lvIntent = new Intent(VehicleExistSecondPage.this,RepoAgentHomePage.class);
				lvIntent.putExtra("repoymsid", vehicleInfo.repoYmsId);
				startActivity(lvIntent);
				overridePendingTransition(R.anim.abc_fade_in,R.anim.abc_fade_out);
			} else {
				// Any other stored message shows an alert with the stored "exitsourcetag" text
				// instead of opening the next page.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(VehicleExistSecondPage.this);
				alertDialogBuilder.setTitle("ALERT!!!");
				alertDialogBuilder.setMessage(AppUtils.getPreference(VehicleExistSecondPage.this, "exitsourcetag"));
				alertDialogBuilder.setPositiveButton("OK", new ExistRepoHomeListener(VehicleExistSecondPage.this));
				alertDialogBuilder.create().show();
			}
		} else {
			// connection-level failures reported by the upload clients
			if (ExistingVehicleClient.requestStatus.equals("httphost")
					|| ExistingVehicleClient.requestStatus.equals("unknown")
					|| ExistingVehicleClient.requestStatus.equals("io")
					|| RepoUploader.requestStatus
					.equals("socket")) {
				// Host, unknown, io and socket statuses share the network error text. The socket
				// status is read from RepoUploader; the other three come from
				// ExistingVehicleClient.
				ToastHelper.showToast(VehicleExistSecondPage.this,
						VehicleExistSecondPage.this,
						Messages.networkError);
			} else if (ExistingVehicleClient.requestStatus.equals("timedout")) {
				ToastHelper.showToast(VehicleExistSecondPage.this,
						VehicleExistSecondPage.this,
						Messages.connectionTimeout);
			} else {
				// Any status not matched above, including an empty one, ends in this generic retry
				// message.
				Toast.makeText(
						VehicleExistSecondPage.this,
						"Data are not updated successfully.Please try again.",
						Toast.LENGTH_LONG).show();
			}

		}
	}		

	/**
	 * Opens a date picker for insurance validity, but only once a coverage is chosen. The picked
	 * date goes to VehicleExistDatePickListener.
	 */
	public void clickinsurancevalidity(View v) {
		if(insuranceEnabled == true) {
			if(insuranceCoverageBtn.getText().toString().trim().length() == 0) {
				Toast.makeText(VehicleExistSecondPage.this,"Select Insurance Coverage", Toast.LENGTH_SHORT).show();	
			}else{
				final Calendar c = Calendar.getInstance();
				year = c.get(Calendar.YEAR);
				// Calendar.MONTH is zero-based (March gives 2), which is the form DatePickerDialog
				// expects, so it is passed unchanged.
				month = c.get(Calendar.MONTH);
				day = c.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog datePicker = new DatePickerDialog(VehicleExistSecondPage.this, new VehicleExistDatePickListener(VehicleExistSecondPage.this), year, month, day);
				datePicker.show();
				Log.e("show DATE", insuranceValidityBtn.getText().toString().trim());
			}
		}
	}
	
	/**
	 * Checks the fields in screen order and reports only the first empty one, using that button's
	 * hint as its name. For example, with RC availability set but RC type blank, the alert reads
	 * "Please Select " followed by the RC type hint. Hypothecation and bank are not required, so
	 * they are sent as empty strings when unset.
	 */
	public void clicknext(View view) {
		try {
			if (rcBookAvailabilityBtn.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this,"Required Field", "Please Select "+ rcBookAvailabilityBtn.getHint().toString().trim());
			}else if (rcBookTypeBtn.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this,"Required Field", "Please Select "+ rcBookTypeBtn.getHint().toString().trim());
			}else if (vehInsuranceBtn.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this,"Required Field", "Please Select "+ vehInsuranceBtn.getHint().toString().trim());
			}else if (insuranceCoverageBtn.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this,"Required Field", "Please Select "+ insuranceCoverageBtn.getHint().toString().trim());
			}else if (insuranceValidityBtn.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this,"Required Field", "Please Select "+ insuranceValidityBtn.getHint().toString().trim());
			}else if (warrantyBtn.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this,"Required Field", "Please Select "+ warrantyBtn.getHint().toString().trim());	
			}else {
				// Re-read from the "veinfo" extra on every tap that passes validation, then
				// overwritten field by field with the current button text.
				vehicleInfo = (InspectionData) getIntent().getSerializableExtra("veinfo");
				vehicleInfo.rcBookStatus = rcBookAvailabilityBtn.getText().toString().trim();
				vehicleInfo.rcBookType = rcBookTypeBtn.getText().toString().trim();
				vehicleInfo.insuranceStatus = vehInsuranceBtn.getText().toString().trim();
				vehicleInfo.insuranceType = insuranceCoverageBtn.getText().toString().trim();
				vehicleInfo.insuranceValidity = insuranceValidityBtn.getText().toString().trim();
				vehicleInfo.underHypothecation = underHypothecationBtn.getText().toString().trim();
				vehicleInfo.hypothecationBank = underHypothecationBankBtn.getText().toString().trim();
				vehicleInfo.warrantyStatus = warrantyBtn.getText().toString().trim();
				// Coordinates are sent as text; for example, 19.07 becomes "19.07".
				vehicleInfo.longitude = Double.toString(gpsLongitude);
				vehicleInfo.latitude = Double.toString(gpsLatitude);
				vehicleInfo.address = address;
				// Without a connection nothing is sent and onUploadFinished is not called.
				// Otherwise the client's result arrives there.
				if(AppUtils.isNetworkAvailable(VehicleExistSecondPage.this)) {
					new ExistingVehicleClient(VehicleExistSecondPage.this).submitExistingVehicle(vehicleInfo);
				}else{
					AppUtils.showAlert(this,"Internet Status", AppUtils.noInternetMessage);
				}
			}
		} catch (Exception e) {
			// Any exception raised while validating or submitting is only printed, and the tap
			// then has no visible effect.
			e.printStackTrace();
		}
	}

	/**
	 * First picker in the chain, with no gate and no prerequisite. The listener gets the same
	 * array the dialog lists.
	 */
	public void clickrcavailability(View view) {
		final String[] availabilityOptions = new String[] { "YES", "NO" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("RC BOOK AVAILABILITY");
		builder.setItems(availabilityOptions,new ExistRcAvailabilityListener(VehicleExistSecondPage.this, availabilityOptions));
		builder.create();
		builder.show();
	}

	/**
	 * Requires an RC availability choice, and does nothing at all while rcBookTypeEnabled is
	 * false.
	 */
	public void clickrcbooktype(View view) {
		if (rcBookTypeEnabled) {
			if (rcBookAvailabilityBtn.getText().toString().trim().length() == 0) {
				Toast.makeText(VehicleExistSecondPage.this,"Select RC Book Availability", Toast.LENGTH_SHORT).show();
			} else {
				final String[] bookTypeOptions = new String[] {"ORIGINAL RC", "DUPLICATE RC","FINANCIER RC", "PHOTO COPY" };
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("RC BOOK TYPE");
				builder.setItems(bookTypeOptions,new ExistRcBookTypeChoiceListener(VehicleExistSecondPage.this,bookTypeOptions));
				builder.create();
				builder.show();
			}
		}
	}

	/**
	 * Requires the vehicle insurance choice, and does nothing while insuranceEnabled is false.
	 */
	public void clickvehcoverage(View view) {
		if (insuranceEnabled) {
			if (vehInsuranceBtn.getText().toString().trim().length() == 0) {
				Toast.makeText(VehicleExistSecondPage.this,"Select Veh Insurance", Toast.LENGTH_SHORT).show();
			} else {
				final String[] coverageOptions = new String[] {"COMPREHENSIVE", "THIRD PARTY" };
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("INSURANCE COVERAGE");
				builder.setItems(coverageOptions,new CoverageSelectListener(VehicleExistSecondPage.this,coverageOptions));
				builder.create();
				builder.show();
			}
		}
	}

	/**
	 * Requires the under-hypothecation answer, and does nothing while hypothecationEnabled is
	 * false.
	 */
	public void clickvehhypothecationfinancecmp(View view) {
		if (hypothecationEnabled) {
			if (underHypothecationBtn.getText().toString().trim().length() == 0) {
				Toast.makeText(VehicleExistSecondPage.this,"Select Vehicle under hyphothetication", Toast.LENGTH_SHORT).show();
			} else {
				final String[] hypothecationOptions = new String[] { "HDFC","ICICI","MMFSL","TVS","KOTAK","INDUSIND","L&T","TMF","TCL","CHOLA","MAGMA","RELIANCE CAPITAL","OTHERS"};
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("HYPOTHECATION BANK/FINANCE COMPANY");
				builder.setItems(hypothecationOptions,new BankSelectListener(VehicleExistSecondPage.this,hypothecationOptions));
				builder.create();
				builder.show();
			}
		}
	}

	/**
	 * Requires an RC book type. This picker has no enable flag.
	 */
	public void clickvehinsurance(View view) {
		if (rcBookTypeBtn.getText().toString().trim().length() == 0) {
			Toast.makeText(VehicleExistSecondPage.this,"Select Veh RC book type", Toast.LENGTH_SHORT).show();
		} else {
			final String[] availabilityOptions = new String[] {"AVAILABLE","NOT AVAILABLE" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("VEHICLE INSURANCE");
			builder.setItems(availabilityOptions,new ExistInsuranceChoiceListener(VehicleExistSecondPage.this,availabilityOptions));
			builder.create();
			builder.show();
		}
	}

	/**
	 * Unlocks on the same condition as the warranty picker (a validity date), so the two can be
	 * answered in either order.
	 */
	public void clickvehunderhypothecation(View view) {
		if (insuranceValidityBtn.getText().toString().trim().length() == 0) {
			Toast.makeText(VehicleExistSecondPage.this,"Select Veh insurance Validy", Toast.LENGTH_SHORT).show();

		} else {
			final String[] hypothecationOptions = new String[] { "YES", "NO" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("UNDER HYPOTHECATION");
			builder.setItems(hypothecationOptions,new ExistHypothecationListener(VehicleExistSecondPage.this,hypothecationOptions));
			builder.create();
			builder.show();
		}
	}

	public void clickvehwarrantyavailability(View view) {
		if (insuranceValidityBtn.getText().toString().trim().length() == 0) {
			Toast.makeText(VehicleExistSecondPage.this,"Select Insurance Validate", Toast.LENGTH_SHORT).show();
		} else {
			final String[] warrantyOptions = new String[] { "YES", "NO" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("WARRANTY AVAILABILITY");
			builder.setItems(warrantyOptions,new WarrantySelectListener(VehicleExistSecondPage.this,warrantyOptions));
			builder.create();
			builder.show();
		}
	}

	/**
	 * Closes the page without the progress dismissal that the back key performs.
	 */
	public void home(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replaces the process-wide default handler, so it covers uncaught exceptions on every
		// thread, not just this page.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(VehicleExistSecondPage.this));
		// Must come before setContentView, or Android throws when the feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		currentActivity = this;
		setContentView(R.layout.fragment_vehicle_exist_second_page);
		// Clears "videoname" and labels later camera use "Vehicle Exit" in the shared preferences.
		ManagerProvider.getInstance().getPreferencesManager().putString("videoname", null);
		ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Vehicle Exit");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.vehicle_exist_second_page, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// menu key is consumed without action
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Dismisses any progress dialog before closing, so none stays on screen after this
			// page is gone.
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
		// The settings item is consumed with no action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		// Runs on every return to the page, so location is requested again each time and the
		// settings prompt reappears whenever services are off.
		super.onStart();
		SecondPageLocationListener listener = new SecondPageLocationListener(VehicleExistSecondPage.this);
		LocationFinder finder = new LocationFinder();
		// A false result means location could not be requested, which drives the prompt below.
		locationEnabled = finder.requestLocation(VehicleExistSecondPage.this,listener);
		initViews();
		if (!locationEnabled) {
			AlertDialog.Builder builder = new AlertDialog.Builder(VehicleExistSecondPage.this);
			builder.setTitle("Location Service On/Off");
			builder.setMessage("Please enable the location services to fetch the location.");
			builder.setPositiveButton("Go To Settings",new OpenLocationSettingsListener(VehicleExistSecondPage.this));
			builder.setNegativeButton("Cancel", new ExistSecondDismissListener(VehicleExistSecondPage.this));
			builder.show();
		}
	}
}
