/*
 * Collects the first page of a vehicle inspection: contract, engine, chassis and registration
 * numbers, year, make, model, variant, location, colour, owner count, kilometers and four
 * inspection dates. When opened with queue_page_id "indirect", ContractLoader fetches the contract
 * over the network and onContractsLoaded fills the form from the first VehicleInfo, or leaves for
 * another screen depending on its status. Otherwise a dialog asks for a contract number. clicknext
 * checks every field, copies them into a DetailedInspectionData and hands it as extra "aiinfo" to
 * AutoInspektVehicleDetailsRemaining. The "backtoqueue" preference written in onCreate decides
 * whether back and home only finish, or also open the queue or pending report page.
 */
package com.Apps.inspection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import java.util.Calendar;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.manager.ManagerProvider;
import com.Apps.messages.Messages;
import com.Apps.model.DetailedInspectionData;
import com.Apps.model.VehicleInfo;
import com.Apps.remote.ContractListener;
import com.Apps.remote.ContractLoader;
import com.Apps.util.AppUtils;

/**
 * Implements ContractListener so that it can pass itself to ContractLoader and receive the fetched
 * contract list in onContractsLoaded.
 */
public class AutoInspektVehicleDetails extends Activity implements ContractListener {

	public EditText registrationEt, engineNoEt, chassisNoEt, kmsEt;

	// dropdown variables
	public Button contractNoBtn, yearBtn, modelBtn, makeBtn, variantBtn,
			locationBtn, colorBtn, ownerBtn;

	// options for the selection dialogs
	public String[] ownerOptions, colorOptions, kilometerOptions;

	// vehicle Info only for data transfer
	VehicleInfo vi;

	/**
	 * Filled from intent extras only on the indirect path; of these, only contractNo is sent to
	 * fetchContract.
	 */
	public String make, model, location, regNo, contractNo;

	/**
	 * onCreate shows the contract-number dialog only while this is false.
	 */
	public boolean contractEntered;

	public int selectedYear, selectedMonth, selectedDay;

	// Picker Details
	private int pickerYear, pickerMonth, pickerDay;

	Button prePoliceCustomerBtn;
	Button prePoliceBtn;
	Button postCustomerBtn;
	Button postPoliceBtn;
	/**
	 * Set in clicknext from the kilometer field and copied into inspectionData.kilometer.
	 */
	public String kilometers;

	/**
	 * Passed to the DatePickerDialog that onCreateDialog builds for id 0.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new VehicleDatePickerListener(
			this);
	/**
	 * One listener is shared by the four inspection-date buttons wired in bindViews.
	 */
	View.OnClickListener clickListener = new VehicleDateClickListener(this);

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
		setContentView(R.layout.fragment_auto_inspekt_vehicle_details);

		// Clears "videoname" for this inspection before any view is bound.
		ManagerProvider.getInstance().getPreferencesManager()
				.putString("videoname", null);
		bindViews();
		ManagerProvider.getInstance().getPreferencesManager()
				.putString("pageCameraName", "Inspection");

		Bundle bundle = this.getIntent().getExtras();
		// Stays "" when there are no extras, which sends the code below down the contract-dialog
		// path.
		String queueid = "";
		if (bundle != null) {
			queueid = bundle.getString("queue_page_id");
			if (queueid.equalsIgnoreCase("indirect")) {
				ManagerProvider.getInstance().getPreferencesManager()
						.putBoolean("backtoqueue", true);
				make = bundle.getString("make");
				model = bundle.getString("model");
				regNo = bundle.getString("reg_no");
				contractNo = bundle.getString("contract_no");
				location = bundle.getString("location");
				// Without a network no fetch is made, so vi stays null and clicknext refuses to
				// continue with Messages.noRecords.
				if (AppUtils.isNetworkAvailable(this)) {
					ContractLoader contractLoader = new ContractLoader(this);
					// Sends the stored login id, the contract number from the extras and the fixed
					// type "AI".
					contractLoader.fetchContract(AppUtils.getPreference(this,
							"loginid"), contractNo, "AI");
				} else {
					AppUtils.showAlert(this, "Internet Status",
							AppUtils.noInternetMessage);
				}
			}
		}
		// Runs right after the fetch is started, so an indirect fetch has not returned yet; only
		// the non-indirect check below decides whether the dialog is shown.
		if (contractEntered == false) {
			// auto inspekt without queue info
			if (!queueid.equalsIgnoreCase("indirect")) {
				// A false value makes back and home route through the page_pending_queue
				// preference instead of only finishing.
				ManagerProvider.getInstance().getPreferencesManager()
						.putBoolean("backtoqueue", false);
				final EditText editText = new EditText(this);
				editText.setId(1);
				editText.setWidth(0);
				editText.setHint("Eg:TN49p0001");
				editText.setBackgroundResource(R.drawable.loginboxbg);
				editText.setText("");
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				// The dialog cannot be dismissed by touching outside or by back; the user must
				// press Submit or Cancel.
				builder.setCancelable(false);
				builder.setTitle("Enter Contract No");
				builder.setView(editText);
				// The listener gets the EditText itself so it can read the typed number when
				// Submit is pressed.
				builder.setPositiveButton("Submit",
						new ContractNumberDialogListener(this, editText));
				builder.setNegativeButton("Cancel",
						new VehicleBackConfirmListener(this));
				builder.create();
				builder.show();
			}
		}
	}

	/**
	 * Must run after setContentView, since every findViewById here reads the inflated layout.
	 */
	public void bindViews() {
		contractNoBtn = (Button) findViewById(R.id.aicontractnobtn);
		engineNoEt = (EditText) findViewById(R.id.aienginenoET);
		chassisNoEt = (EditText) findViewById(R.id.aichassisnoET);
		registrationEt = (EditText) findViewById(R.id.airegistrationET);
		yearBtn = (Button) findViewById(R.id.autoinspektyearbtn);
		makeBtn = (Button) findViewById(R.id.autoinspektmakebtn);
		modelBtn = (Button) findViewById(R.id.autoinspektmodelbtn);
		variantBtn = (Button) findViewById(R.id.autoinspektvariantbtn);
		locationBtn = (Button) findViewById(R.id.autoinspektlocationbtn);
		kmsEt = (EditText) findViewById(R.id.autoinspektkmsbtn);
		colorBtn = (Button) findViewById(R.id.autoinspektcolorbtn);
		ownerBtn = (Button) findViewById(R.id.autoinspektownerbtn);

		// sets the current date details

		final Calendar cal = Calendar.getInstance();
		pickerYear = cal.get(Calendar.YEAR);
		pickerMonth = cal.get(Calendar.MONTH);
		pickerDay = cal.get(Calendar.DAY_OF_MONTH);

		prePoliceCustomerBtn = (Button) findViewById(R.id.preCustomer);
		prePoliceBtn = (Button) findViewById(R.id.prePolice);
		postCustomerBtn = (Button) findViewById(R.id.postCustomer);
		postPoliceBtn = (Button) findViewById(R.id.postPolice);
		// The four date buttons share clickListener, so that one listener tells them apart by the
		// view it is handed.
		prePoliceCustomerBtn.setOnClickListener(clickListener);
		prePoliceBtn.setOnClickListener(clickListener);
		postCustomerBtn.setOnClickListener(clickListener);
		postPoliceBtn.setOnClickListener(clickListener);

	}

	/**
	 * Uses only the first element; a null or empty list leaves the form unchanged. Status "1"
	 * opens RepoAgentHomePage and keeps this screen, "2" closes it and opens MyAccount, and any
	 * other status leaves the filled form. Any exception, such as a null status or a wrong element
	 * type, is printed and swallowed.
	 */
	@Override
	public void onContractsLoaded(ArrayList arrayList) {
		try {
			if (arrayList != null && arrayList.size() != 0) {
				vi = (VehicleInfo) arrayList.get(0);
				contractNoBtn.setText(vi.contractNo);
				engineNoEt.setText(vi.engineNo);
				chassisNoEt.setText(vi.chassisNo);
				registrationEt.setText(vi.registrationNo);
				yearBtn.setText(vi.year);
				makeBtn.setText(vi.make);
				modelBtn.setText(vi.model);
				variantBtn.setText(vi.variant);
				locationBtn.setText(vi.location);
				if (vi.status.equals("1")) {
					// "backPageIden" is written before leaving so that the next screen can read
					// where it was opened from.
					ManagerProvider.getInstance().getPreferencesManager().putString("backPageIden","imagepage");
					Intent intent = new Intent(this, RepoAgentHomePage.class);
					intent.putExtra("repoymsid", vi.ymsId);
					startActivity(intent);
					this.overridePendingTransition(R.anim.abc_fade_in,
							R.anim.abc_fade_out);
				} else if (vi.status.equals("2")) {
					// finish only marks this activity to close, so the startActivity call below
					// still runs from it.
					finish();
					Intent intent = new Intent(this, MyAccount.class);
					Bundle bundle = new Bundle();
					bundle.putString("direct_account", "direct account");
					intent.putExtras(bundle);
					intent.putExtra("aiymsid", vi.ymsId);
					startActivity(intent);
					this.overridePendingTransition(R.anim.abc_fade_in,
							R.anim.abc_fade_out);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.

		getMenuInflater().inflate(R.menu.auto_inspekt_vehicle_details, menu);

		return true;

	}

	/**
	 * Only id 0 builds a DatePickerDialog, opening on pickerYear, pickerMonth and pickerDay; any
	 * other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			dialog = new DatePickerDialog(this, dateSetListener, pickerYear,
					pickerMonth, pickerDay);
			dialog.setTitle("Please select the date");
			break;

		default:
			break;
		}

		return dialog;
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
	 * Back dismisses any progress dialog and finishes. If backtoqueue is false it then opens the
	 * queue or pending report details, depending on page_pending_queue. Any other value only
	 * finishes. The menu key is consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			AppUtils.dismissProgress();

			if (ManagerProvider.getInstance().getPreferencesManager()
					.getBoolean("backtoqueue"))
				finish();
			else {

				finish();
				if (ManagerProvider.getInstance().getPreferencesManager()
						.getString("page_pending_queue").equalsIgnoreCase("queuepage"))
					ManagerProvider.getInstance().getNavigationManager()
					.openQueueReportDetails(this, this);

				else if (ManagerProvider.getInstance()
						.getPreferencesManager().getString("page_pending_queue")
						.equalsIgnoreCase("pendingpage"))
					ManagerProvider.getInstance().getNavigationManager()
					.openPendingReportDetails(this, this);
			}
			return true;

		} else if (keyCode == KeyEvent.KEYCODE_MENU) {

			return true;

		}

		return super.onKeyDown(keyCode, event);

	}

	/**
	 * The pickers are gated in a chain: colour needs a location, owner needs a colour and
	 * kilometer needs an owner.
	 */
	public void clickcolor(View v) {
		if (locationBtn.getText().toString().trim().length() == 0)
			Toast.makeText(this, "Select location", Toast.LENGTH_SHORT).show();
		else {
			// Kept in the public field, since the choice listener receives only the activity.
			colorOptions = new String[] { "BEIGE", "BLACK", "BLUE",
					"BROWN", "GOLD", "GREEN", "GREY", "RED", "SILVER",
					"WHITE", "OTHERS" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Color");
			builder.setItems(colorOptions, new VehicleColorChoiceListener(this));
			builder.create();
			builder.show();
		}
	}

	public void clickowner(View v) {
		if (colorBtn.getText().toString().trim().length() == 0)
			Toast.makeText(this, "Select Colour", Toast.LENGTH_SHORT).show();
		else {
			// Owner counts are shown as labels; "4+" is the highest choice.
			ownerOptions = new String[] { "1", "2", "3", "4", "4+" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Owner");
			builder.setItems(ownerOptions,
					new VehicleOwnerChoiceListener(this));
			builder.create();
			builder.show();
		}
	}

	public void clickkilometer(View v) {
		if (ownerBtn.getText().toString().trim().length() == 0)
			Toast.makeText(this, "Select Owner", Toast.LENGTH_SHORT).show();
		else {
			// options[i] is the label shown and values[i] is the figure paired with it. For
			// example, index 1 "10001 - 30000" pairs with "21000", and "Above 100000" pairs with
			// "100001".
			String[] options = new String[] { "Less than 10000",
					"10001 - 30000", "30001 - 50000", "50001 - 75000",
					"75001 - 100000", "Above 100000" };
			String[] values = new String[] { "9999", "21000", "41000", "61000",
					"85000", "100001" };
			kilometerOptions = options;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Kilometer");
			builder.setItems(kilometerOptions, new VehicleKmsChoiceListener(
					this, options, values));
			builder.create();
			builder.show();
		}
	}

	/**
	 * Same routing as the back key, except that no progress dialog is dismissed.
	 */
	public void home(View v) {
		if (ManagerProvider.getInstance().getPreferencesManager()
				.getBoolean("backtoqueue"))
			finish();
		else {
			finish();
			if (ManagerProvider.getInstance().getPreferencesManager()
					.getString("page_pending_queue").equalsIgnoreCase("queuepage"))
				ManagerProvider.getInstance().getNavigationManager()
				.openQueueReportDetails(this, this);
			else if (ManagerProvider.getInstance().getPreferencesManager()
					.getString("page_pending_queue").equalsIgnoreCase("pendingpage"))
				ManagerProvider.getInstance().getNavigationManager()
				.openPendingReportDetails(this, this);

		}
	}

	/**
	 * Checks run in a fixed order and only the first empty field is reported, by an alert built
	 * from that view's hint. The kilometer field uses fixed text instead. vi is checked last, so a
	 * form filled without a loaded contract is refused.
	 */
	public void clicknext(View v) {

		try {
			DetailedInspectionData inspectionData = new DetailedInspectionData();
			if (contractNoBtn.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ contractNoBtn.getHint().toString().trim());

			else if (engineNoEt.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ engineNoEt.getHint().toString().trim());

			else if (chassisNoEt.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ chassisNoEt.getHint().toString().trim());

			else if (registrationEt.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ registrationEt.getHint().toString().trim());

			else if (yearBtn.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ yearBtn.getHint().toString().trim());

			else if (makeBtn.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ makeBtn.getHint().toString().trim());

			else if (modelBtn.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ modelBtn.getHint().toString().trim());

			else if (variantBtn.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ variantBtn.getHint().toString().trim());

			else if (locationBtn.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ locationBtn.getHint().toString().trim());

			else if (colorBtn.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ colorBtn.getHint().toString().trim());

			else if (ownerBtn.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please Select "
						+ ownerBtn.getHint().toString().trim());

			else if (kmsEt.getText().toString().trim().length() == 0) {
				// Only the kilometer check uses fixed text rather than the view's hint.
				AppUtils.showAlert(this, "Required Field",
						"Please enter the kilometer and try again ");
			}

			else if (prePoliceCustomerBtn.getText().toString().trim()
					.length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please select "
						+ prePoliceCustomerBtn.getHint().toString().trim());

			else if (prePoliceBtn.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(this, "Required Field", "Please select "
						+ prePoliceBtn.getHint().toString().trim());
			} else if (postCustomerBtn.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please select "
						+ postCustomerBtn.getHint().toString().trim());

			else if (postPoliceBtn.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", "Please select "
						+ postPoliceBtn.getHint().toString().trim());
			// ymsId comes only from the loaded contract, so Next waits until one has loaded.
			else if (vi == null)
				AppUtils.showAlert(this, "Required Field", Messages.noRecords);
			else {
				// userId comes from the stored login id rather than from the contract.
				inspectionData.ymsId = vi.ymsId;
                inspectionData.userId = AppUtils.getPreference(this, "loginid");
                inspectionData.contractNumber = contractNoBtn.getText().toString().trim(); // contract
                                                                              // no
                inspectionData.engineNumber = engineNoEt.getText().toString().trim(); // engineno
                inspectionData.chassisNumber = chassisNoEt.getText().toString().trim(); // chasisno
                inspectionData.registrationNumber = registrationEt.getText().toString().trim(); // regno
                inspectionData.year = yearBtn.getText().toString().trim();// year
                inspectionData.make = makeBtn.getText().toString().trim();// make
                inspectionData.model = modelBtn.getText().toString().trim();// model
                inspectionData.variant = variantBtn.getText().toString().trim();// variant
                inspectionData.location = locationBtn.getText().toString().trim();// location
                inspectionData.colour = colorBtn.getText().toString().trim();// color
                inspectionData.ownership = ownerBtn.getText().toString().trim();// owner
                kilometers = kmsEt.getText().toString().trim();

                inspectionData.dateOfPreCustomer = prePoliceCustomerBtn.getText().toString()
                        .trim();// pre
                                // inspected
                                // with
                                // customer
                inspectionData.dateOfPrePolice = prePoliceBtn.getText().toString()
                        .trim();
                inspectionData.dateOfPostCustomer = postCustomerBtn.getText().toString()
                        .trim();// post
                                // inspected
                                // with
                                // customer
                inspectionData.dateOfPostPolice = postPoliceBtn.getText().toString()
                        .trim();
                // The value is also kept in the activity's kilometers field.
                inspectionData.kilometer = kilometers;
				
				Intent i = new Intent(this,
						AutoInspektVehicleDetailsRemaining.class);
				// Sent under the key "aiinfo", which the next screen reads back with
				// getSerializableExtra.
				i.putExtra("aiinfo", inspectionData);
				startActivity(i);
				this.overridePendingTransition(R.anim.abc_fade_in,
						R.anim.abc_fade_out);
			};

		} catch (Exception e) {
			// Any failure, such as a view with no hint, is only printed and the user sees nothing.
			e.printStackTrace();
		}
	}

}
