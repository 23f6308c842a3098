/*
 * Contract lookup screen for the master role, opened by HomePage's contractSearch tile. Each of
 * its two tiles asks for a contract number in a dialog and sets the action field, which steers the
 * loader callbacks this class implements. For action 1, onReportsParsed starts ReportListLoader,
 * onReportText passes raw text to VehicleDetailsLoader, and onVehicleDetails opens
 * ReportComparison. For action 2, onReportsParsed starts VehicleListLoader, and onVehiclesParsed
 * opens MyAccount. comparedContract carries the contract between the steps of the comparison flow.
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
import android.widget.EditText;
import android.widget.Toast;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.messages.Messages;
import com.Apps.common.ToastHelper;
import com.Apps.model.ComparisonReport;
import com.Apps.model.ReportItem;
import com.Apps.model.VehicleInfo;
import com.Apps.remote.ReportListLoader;
import com.Apps.remote.VehicleDetailsListener;
import com.Apps.remote.VehicleDetailsLoader;
import com.Apps.remote.VehicleListLoader;
import com.Apps.util.AppUtils;

import java.util.ArrayList;

public class MasterPage extends Activity implements VehicleDetailsListener, com.Apps.remote.VehicleListCallback, com.Apps.remote.ReportListCallback {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Replaces the process-wide default handler set by HomePage with one bound to this
		// activity.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(
				MasterPage.this));

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// fragment_master_page is HomePage's role-4 view (HomePage opens this screen from it); this
		// screen's own layout holds just its two contract tiles.
		setContentView(R.layout.fragment_master_search);
	}


	/**
	 * Same two-press timing as LoginPage: the uptime in milliseconds of the last single back
	 * press.
	 */
	private long lastBackPressTime;


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

			switch (event.getAction()) {
			case KeyEvent.ACTION_DOWN:

				// A second back press within 2000 ms sends the app to the home screen, so back
				// never returns to HomePage from here.
				if (event.getDownTime() - lastBackPressTime < 2000) {
					// If double pressed
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} else {
					// If single pressed
					Toast.makeText(getApplicationContext(),
							"Press again to exit.", Toast.LENGTH_SHORT).show();
					lastBackPressTime = event.getEventTime();
				}

				return true;
			}
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}

		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.master_page, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * 0 until a tile is tapped; 1 marks the comparison flow and 2 the report view flow. The
	 * callbacks act only on 1 or 2, so at 0 onReportText and onReportsParsed do nothing.
	 */
	int action;
	/**
	 * The contract whose comparison flow 1 is loading, handed on to ReportComparison.
	 */
	String comparedContract;


	/**
	 * Sets action 2 before the dialog appears, so any callback that arrives afterwards takes the
	 * action 2 branches.
	 */
	public void viewreport(View v) {

		try {
			action = 2;
			EditText contractNumberField;
			contractNumberField = new EditText(MasterPage.this);
			contractNumberField.setId(1);
			contractNumberField.setWidth(0);
			contractNumberField.setHint("Eg:TN49p0001");
			contractNumberField.setBackgroundResource(R.drawable.loginboxbg);
			contractNumberField.setText("");

			AlertDialog.Builder alertcontractnumberDialog = new AlertDialog.Builder(
					MasterPage.this);

			// Not cancelable, so the dialog closes only through Submit or Cancel.
			alertcontractnumberDialog.setCancelable(false);
			alertcontractnumberDialog.setTitle("Enter Contract No");
			alertcontractnumberDialog.setView(contractNumberField);

			alertcontractnumberDialog.setPositiveButton("Submit",
					new MasterContractSubmitListener(this));

			alertcontractnumberDialog.setNegativeButton("Cancel",
					new MasterHomeDialogListener(this));

			alertcontractnumberDialog.create();

			alertcontractnumberDialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Same dialog as viewreport, but it sets action 1 and uses the confirm and back-home listeners
	 * instead.
	 */
	public void ReportComparison(View v) {

		try {

			action = 1;
			EditText contractNumberField;
			contractNumberField = new EditText(MasterPage.this);
			contractNumberField.setId(1);
			contractNumberField.setWidth(0);
			contractNumberField.setHint("Eg:TN49p0001");
			contractNumberField.setBackgroundResource(R.drawable.loginboxbg);
			contractNumberField.setText("");

			AlertDialog.Builder alertcontractnumberDialog = new AlertDialog.Builder(
					MasterPage.this);

			alertcontractnumberDialog.setCancelable(false);
			alertcontractnumberDialog.setTitle("Enter Contract No");
			alertcontractnumberDialog.setView(contractNumberField);

			alertcontractnumberDialog.setPositiveButton("Submit",
					new MasterContractConfirmListener(this));

			alertcontractnumberDialog.setNegativeButton("Cancel",
					new MasterBackHomeListener(this));

			alertcontractnumberDialog.create();

			alertcontractnumberDialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the parsed report under the extra key "comapre"; ReportComparison must read that exact
	 * key. The contract goes along as the "comparison" item, so that ReportComparison loads the
	 * report itself when this load failed (null).
	 */
	@Override
	public void onVehicleDetails(final ComparisonReport vehicledet) {

		System.out.println();


			Intent i = new Intent(MasterPage.this, ReportComparison.class);
			i.putExtra("comapre", vehicledet);
			ReportItem comparedItem = new ReportItem();
			// comparedContract was set by onReportsParsed on the action 1 path, so the item names
			// the contract the comparison was requested for.
			comparedItem.vehicleId = comparedContract;
			i.putExtra("comparison", comparedItem);

			startActivity(i);
			overridePendingTransition(R.anim.abc_fade_in,
					R.anim.abc_fade_out);
	}

	@Override
	public void onReportText(String input) {

		System.out.println();

		// Only the comparison flow parses this text into vehicle details; for action 2 the text is
		// ignored.
		if(action==1) {
			VehicleDetailsLoader vdLoader = new VehicleDetailsLoader(this);
			vdLoader.parseVehicleDetails(input);
		}
	}

	@Override
	public void onReportsParsed(ArrayList reports) {

		try {
			if(action==1) {
				// An empty list shows the alert. Otherwise only the first element is read, cast to
				// VehicleInfo.
				if (reports != null && reports.size() == 0) {
					AppUtils.showAlert(MasterPage.this, "contract Number Status", "Sorry No Contract Leads Available");
				} else {
					VehicleInfo vehicle = (VehicleInfo) reports.get(0);
					System.out.println();
					// A null or empty contract number on that first entry also shows the alert.
					if (vehicle.contractNo==null||vehicle.contractNo.length()==0){
						AppUtils.showAlert(MasterPage.this, "contract Number Status",
								"Sorry No Contract Leads Available");
					}else if((vehicle.contractNo!=null)||(vehicle.contractNo.length()!=0)){

						// Stored before the fetch so that onVehicleDetails can attach it to the
						// ReportComparison intent.
						comparedContract = vehicle.contractNo;
						new ReportListLoader(this).fetchReports(vehicle.contractNo);
					}
				}
			} else if(action==2) {
				if (reports != null && reports.size() == 0) {
					AppUtils.showAlert(MasterPage.this, "contract Number Status", "Sorry No Contract Leads Available");
				} else {
					VehicleInfo vehicle = (VehicleInfo) reports.get(0);
					System.out.println();
					if (vehicle.contractNo==null||vehicle.contractNo.length()==0){
						AppUtils.showAlert(MasterPage.this, "contract Number Status",
								"Sorry No Contract Leads Available");
					}else if((vehicle.contractNo!=null)||(vehicle.contractNo.length()!=0)){

						// The report view flow keeps no contract field; it only starts the vehicle
						// list load.
						new VehicleListLoader(this).loadReports(vehicle.contractNo);
					}
				}
			}
		} catch (Exception e){
			// Exceptions from either branch end here; only an empty line is printed and no message
			// reaches the user.
			System.out.println();
		}

	}

	@Override
	public void onVehiclesParsed(ArrayList completereport) {

		// Does not check action. A non-null list goes to MyAccount under the extra key "viewsta".
		if (completereport != null) {

			Intent i = new Intent(MasterPage.this, MyAccount.class);
			i.putExtra("viewsta", completereport);
			startActivity(i);
			overridePendingTransition(R.anim.abc_fade_in,
					R.anim.abc_fade_out);

		} else {
			// The failure message comes from the static VehicleListLoader.status. "httphost",
			// "unknown" and "io" give the network error, "timedout" gives the timeout message, and
			// anything else, "socket" included, gives the generic failure.
			String status = VehicleListLoader.status;
			if (status.equals("httphost") || status.equals("unknown")
					|| status.equals("io")) {
				ToastHelper.showToast(this, this, Messages.networkError);
			} else if (VehicleListLoader.status.equals("timedout")) {
				ToastHelper.showToast(this, this, Messages.connectionTimeout);
			} else {
				ToastHelper.showToast(this, this, Messages.connectFailed);
			}
		}

	}
}
