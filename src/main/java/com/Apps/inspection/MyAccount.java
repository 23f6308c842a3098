/*
 * Shows the signed-in user's reports as a list and opens a chosen one as a PDF page. On each
 * resume it finds its views and creates a ReportFetcher. It then either shows a list passed in the
 * intent, or picks a report type from the stored login role and "masteridentity", asking through a
 * choice dialog when those do not settle it. ReportFetcher answers through onReportsLoaded, which
 * fills the list or shows a message. openReport takes a list position, builds a report URL and
 * starts ViewReport.
 */
package com.Apps.inspection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Apps.reports.MyAccountAdapter;
import com.Apps.bugtracking.CrashHandler;
import com.Apps.common.ToastHelper;
import com.Apps.common.UrlConfig;
import com.Apps.messages.Messages;
import com.Apps.manager.ManagerProvider;
import com.Apps.model.ReportItem;
import com.Apps.remote.ReportFetcher;
import com.Apps.remote.ReportListener;
import com.Apps.util.AppUtils;

import java.util.ArrayList;

public class MyAccount extends Activity implements ReportListener {

	private ListView accountList;
	// Empty until a list arrives, so typing in the search box before that finds nothing.
	ArrayList adapterList = new ArrayList();
	private Button homeButton;
	/**
	 * Points to the same list as adapterList once a non-empty result arrives; openReport indexes
	 * it by position, so it stays null until then.
	 */
	ArrayList reportList;
	EditText searchBox;
	String reportTypeLabel = "";
	Dialog dialog = null;
	/**
	 * Index of the pre-checked item in either choice dialog; it indexes the parallel option and
	 * type arrays, so 2 in the four-item dialog means "Inspection" and "ai".
	 */
	public int selectedOption = 0;
	/**
	 * Holds whichever choice dialog was built last, by showReportOptionsDialog or
	 * showReportEntryDialog.
	 */
	AlertDialog optionsDialog = null;
	String selectedReportType = "NA";
	TextView titleText = null;

	/**
	 * Report type in effect; it stays "NA" until configureByRole or a dialog choice sets it, and
	 * requestByRole reads it to refetch.
	 */
	String roleCode = "NA";
	private ReportFetcher requester = null;
	MyAccountAdapter adapter = null;

	View.OnClickListener homeClickListener = new MyAccountCloseClickListener(
			MyAccount.this);

	View.OnClickListener clickListener = new MyAccountCloseLogoutClickListener(
			MyAccount.this);

	View.OnTouchListener refreshTouchListener = new MyAccountRefreshTouchListener(
			MyAccount.this);

	// One watcher for the search box, so a resume does not add a second one.
	TextWatcher searchWatcher = new MyAccountSearchWatcher(MyAccount.this);

	/**
	 * Chooses the report type from the stored "loginrole" and fetches that list. Role "0" gives
	 * "ra", "2" gives "ai" and "3" gives "vd". Roles "1" and "4" read "masteridentity" and fall
	 * back to a choice dialog when it matches none of their types. Any other role fetches nothing.
	 * accountList, titleText and requester must already be set, which onResume does before calling
	 * this.
	 */
	private void configureByRole() {
		// Hidden until onReportsLoaded gets a non-empty list.
		accountList.setVisibility(View.GONE);
		if (AppUtils.isNetworkAvailable(MyAccount.this)) {
			if (AppUtils.getPreference(MyAccount.this, "loginrole").equals("0")) {
				roleCode = "ra";
				titleText.setText(getString(R.string.repo_agent));
				requester.fetchReports(
						AppUtils.getPreference(MyAccount.this, "loginid"),
						"ra");
			}
			else if (AppUtils.getPreference(MyAccount.this, "loginrole")
					.equals("1")) {

				String role = ManagerProvider.getInstance()
						.getPreferencesManager()
						.getString("masteridentity");
				Log.e("materidentity", role);
				if (role.equalsIgnoreCase("ve")) {
					roleCode = "ve";
					titleText.setText(getString(R.string.veh_entry));
					requester.fetchReports(
							AppUtils.getPreference(MyAccount.this, "loginid"),
							"ve");
				} else if (role.equalsIgnoreCase("vd")) {
					roleCode = "vd";
					titleText.setText(getString(R.string.veh_delivery_exist));
					requester.fetchReports(
							AppUtils.getPreference(MyAccount.this, "loginid"),
							"vd");
				} else {
					showReportEntryDialog();
				}
			}
			else if (AppUtils.getPreference(MyAccount.this, "loginrole").equals(
					"2")) {
				roleCode = "ai";
				titleText.setText(getString(R.string.autoinspekt));
				requester.fetchReports(
						AppUtils.getPreference(MyAccount.this, "loginid"),
						"ai");
			}
			else if (AppUtils.getPreference(MyAccount.this, "loginrole").equals(
					"3")) {
				roleCode = "vd";
				titleText.setText(getString(R.string.veh_delivery_exist));
				requester.fetchReports(
						AppUtils.getPreference(MyAccount.this, "loginid"),
						"vd");
			}
			else if (AppUtils.getPreference(MyAccount.this, "loginrole").equals(
					"4")) {

				String role = ManagerProvider.getInstance()
						.getPreferencesManager()
						.getString("masteridentity");

				// Role "4" with "re" keeps roleCode "re" but asks for "ra" reports, as
				// requestByRole also does.
				if (role.equalsIgnoreCase("re")) {
					roleCode = "re";
					titleText.setText(getString(R.string.repo_agent));
					requester.fetchReports(
							AppUtils.getPreference(MyAccount.this, "loginid"),
							"ra");
				} else if (role.equalsIgnoreCase("ve")) {
					roleCode = "ve";
					titleText.setText(getString(R.string.veh_entry));
					requester.fetchReports(
							AppUtils.getPreference(MyAccount.this, "loginid"),
							"ve");
				} else if (role.equalsIgnoreCase("ai")) {
					roleCode = "ai";
					titleText.setText(getString(R.string.autoinspekt));
					requester.fetchReports(
							AppUtils.getPreference(MyAccount.this, "loginid"),
							"ai");
				} else if (role.equalsIgnoreCase("vd")) {
					roleCode = "vd";
					titleText.setText(getString(R.string.veh_delivery_exist));
					requester.fetchReports(
							AppUtils.getPreference(MyAccount.this, "loginid"),
							"vd");
				} else {
					showOptionsDialog();
				}
			}
		} else {
			// Offline: only an alert is shown, nothing is fetched and the list stays hidden.
			AppUtils.showAlert(MyAccount.this, "Internet Status",
					AppUtils.noInternetMessage);
		}
	}

	/**
	 * Shows one message dialog, dismissing any earlier one so at most one is on screen. The back
	 * key can cancel it but a touch outside cannot; isReport is handed to the OK button's touch
	 * listener.
	 */
	final void showMessageDialog(String message, boolean isReport) {

		if (dialog != null) {
			dialog.dismiss();
		}
		dialog = new Dialog(MyAccount.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setFormat(PixelFormat.TRANSLUCENT);
		dialog.setContentView(R.layout.errordialog);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);

		TextView msgText = (TextView) dialog.findViewById(R.id.dialogMessage2);
		msgText.setText(message);

		TextView btnOk = (TextView) dialog.findViewById(R.id.okdialog);
		btnOk.setOnTouchListener(new MyAccountMessageTouchListener(MyAccount.this,
				isReport));
		dialog.show();
	}
	
	
	/**
	 * Builds the four-way choice dialog used for role "4". reportOptions and reportTypes are
	 * parallel, so item i maps to type i: "Vehicle Exit" at index 3 maps to "vd".
	 */
	private void showReportOptionsDialog() {
		String[] reportOptions = { "Repoagent", "Vehicle Entry", "Inspection",
				"Vehicle Exit" };
		String[] reportTypes = { "ra", "ve", "ai", "vd" };
		AlertDialog.Builder reportBuilder = new AlertDialog.Builder(
				MyAccount.this);
		reportBuilder.setTitle("Select an option to view reports");
		reportBuilder.setSingleChoiceItems(reportOptions, selectedOption,
				new MyAccountOptionClickListener(MyAccount.this, reportTypes));

		reportBuilder.setOnKeyListener(new MyAccountReportOptionsKeyListener(
				MyAccount.this));

		reportBuilder.setPositiveButton("Ok", new MyAccountRoleClickListener(
				MyAccount.this));

		// Set the action buttons
		reportBuilder.setNegativeButton("Cancel",
				new MyAccountConfirmClickListener(MyAccount.this));

		optionsDialog = reportBuilder.create();
		optionsDialog.show();
	}

	/**
	 * Reuses the stored dialog when one exists, so the choice list is built once per activity;
	 * because showReportEntryDialog writes the same field, the dialog shown is whichever was built
	 * last.
	 */
	final void showOptionsDialog() {

		if (optionsDialog == null) {
			showReportOptionsDialog();
		} else {
			optionsDialog.show();
		}
	}

	/**
	 * Two-way version for role "1"; the back key can cancel it but a touch outside cannot.
	 */
	private void showReportEntryDialog() {
		// Builds a single-choice dialog of vehicle entry and exit reports

		String[] reportOptions = { "Vehicle Entry", "Vehicle Exit" };
		String[] reportTypes = { "ve", "vd" };

		AlertDialog.Builder reportBuilder = new AlertDialog.Builder(
				MyAccount.this);
		reportBuilder.setTitle("Select an option to view reports");
		reportBuilder.setOnKeyListener(new MyAccountKeyListener(MyAccount.this));
		// Set up the options
		reportBuilder.setSingleChoiceItems(reportOptions, selectedOption,
				new MyAccountOptionChoice(MyAccount.this, reportTypes));

		// Set the action buttons
		reportBuilder.setPositiveButton("Ok", new MyAccountViewChoice(
				MyAccount.this));

		// Set the action buttons
		reportBuilder.setNegativeButton("Cancel", new MyAccountExitClickListener(MyAccount.this));

		optionsDialog = reportBuilder.create();
		optionsDialog.setCancelable(true);
		optionsDialog.setCanceledOnTouchOutside(false);
		optionsDialog.show();
	}

	/**
	 * Refetches the list for the current roleCode, sending "re" as "ra". While roleCode is still
	 * "NA" nothing is requested and the list stays hidden.
	 */
	final void requestByRole() {
		accountList.setVisibility(View.GONE);
		if (roleCode.equals("ra")
				|| roleCode.equals("re")) {
			requester.fetchReports(
					AppUtils.getPreference(MyAccount.this, "loginid"),
					"ra");
		} else if (roleCode.equals("ai")) {
			requester.fetchReports(
					AppUtils.getPreference(MyAccount.this, "loginid"),
					"ai");
		} else if (roleCode.equals("ve")) {
			requester.fetchReports(
					AppUtils.getPreference(MyAccount.this, "loginid"),
					"ve");
		} else if (roleCode.equals("vd")) {
			requester.fetchReports(
					AppUtils.getPreference(MyAccount.this, "loginid"),
					"vd");
		}
	}

	/**
	 * Builds the PDF report URL for the item at position and opens it in ViewReport. Any
	 * exception, such as a position outside reportList, is printed and nothing opens.
	 */
	public void openReport(int position) {
		try {
			ReportItem rpt = (ReportItem) reportList.get(position);
			String reportForType = "";
			// If the item has no type of its own, the type comes from the login role. Role 4 reads
			// "viewreportidentity", which onResume resets to "NA" and ReportFetcher then sets to
			// the fetched type.
			if (rpt.reportType == null || rpt.reportType.length() == 0) {
				if (AppUtils.getPreference(MyAccount.this, "loginrole").equals(
						"0")) {
					reportForType = "RA";
				} else if (AppUtils.getPreference(MyAccount.this, "loginrole")
						.equals("1")) {

					String role = ManagerProvider.getInstance()
							.getPreferencesManager()
							.getString("masteridentity");

					// Role "1" falls back to "VE" for any "masteridentity" other than "vd".
					if (role.equalsIgnoreCase("ve")) {
						reportForType = "VE";
					} else if (role.equalsIgnoreCase("vd")) {
						reportForType = "VD";
					} else {
						reportForType = "VE";
					}
				} else if (AppUtils.getPreference(MyAccount.this, "loginrole")
						.equals("2")) {
					reportForType = "AI";
				} else if (AppUtils.getPreference(MyAccount.this, "loginrole")
						.equals("3")) {
					reportForType = "VD";
				} else if (AppUtils.getPreference(MyAccount.this, "loginrole")
						.equals("4")) {

					reportForType = ManagerProvider.getInstance()
							.getPreferencesManager()
							.getString("viewreportidentity");

				}
			} else {
				// reportTypeLabel is set only on this branch; items without a type leave it at its
				// last value.
				reportForType = rpt.reportType;

				if (reportForType.equalsIgnoreCase("VE")) {
					reportTypeLabel = "Vehicle Entry";
				} else if (reportForType.equalsIgnoreCase("VD")) {
					reportTypeLabel = "Vehicle Exit";
				} else if (reportForType.equalsIgnoreCase("RA")) {
					reportTypeLabel = "Repo Agent";
				} else if (reportForType.equalsIgnoreCase("AI")) {
					reportTypeLabel = "Autoinspekt";
				}
			}
			// Example: ymsId 42 with type "VE" gives baseUrl +
			// "yms-pdf-reports.jsp?ymsid=42&reqtype=VE".
			String pdfPath = UrlConfig.baseUrl + "yms-pdf-reports.jsp?ymsid="
					+ rpt.ymsId + "&reqtype=" + reportForType;
			Intent newIntent = new Intent(MyAccount.this, ViewReport.class);
			newIntent.putExtra("reportLink", pdfPath);
			startActivity(newIntent);
			overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReportsLoaded(ArrayList response) {
		try {

			if (response != null) {

				if (response.size() > 0) {
					adapterList = response;
					reportList = adapterList;
					MyAccountAdapter adapter = new MyAccountAdapter(
							MyAccount.this, response, this.getResources());
					accountList.setAdapter(adapter);
					accountList.setVisibility(View.VISIBLE);
				} else {
					showMessageDialog("No records found", false);
				}

			} else {
				// "httphost", "unknown" and "io" all show the network error, "timedout" the
				// timeout message, and any other status the generic connection failure.
				if (ReportFetcher.reportStatus.equals("httphost")
						|| ReportFetcher.reportStatus
								.equals("unknown")
						|| ReportFetcher.reportStatus.equals("io")) {
					ToastHelper.showToast(MyAccount.this, this,
							Messages.networkError);
				} else if (ReportFetcher.reportStatus
						.equals("timedout")) {
					ToastHelper.showToast(MyAccount.this, this,
							Messages.connectionTimeout);
				} else {
					ToastHelper.showToast(MyAccount.this, this,
							Messages.connectFailed);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the given rows in a new adapter kept in the adapter field; it does not change
	 * reportList, so openReport positions still index the last loaded list.
	 */
	public void setAccountList(final ArrayList response) {
		adapter = new MyAccountAdapter(MyAccount.this, response,
				this.getResources());
		accountList.setVisibility(View.VISIBLE);
		accountList.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(
				MyAccount.this));
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.fragment_my_account);
	}

	public void gotohome(View v) {
		try {
			Intent j = new Intent(MyAccount.this, HomePage.class);
			startActivity(j);
			overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.my_account, menu);
		return true;
	}

	/**
	 * Back dismisses any progress indicator, finishes this activity and opens the account main
	 * page; the menu key is consumed with no action.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnCode = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppUtils.dismissProgress();
			finish();
			ManagerProvider.getInstance().getNavigationManager()
					.openAccountMainPage(MyAccount.this, this);
			returnCode = true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			returnCode = true;
		} else {
			returnCode = super.onKeyDown(keyCode, event);
		}
		return returnCode;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		// The refresh button is hidden yet still gets its touch listener.
		Button refreshButton = (Button) findViewById(R.id.refreshBtn);
		refreshButton.setVisibility(View.GONE);
		homeButton = (Button) findViewById(R.id.homeBtn);

		homeButton.setOnClickListener(homeClickListener);

		accountList = (ListView) findViewById(R.id.myaccountlistview);
		refreshButton.setOnTouchListener(refreshTouchListener);
		titleText = (TextView) findViewById(R.id.subTitle);
		dialog = new Dialog(MyAccount.this);

		// Remove previously stored data
		ManagerProvider.getInstance().getPreferencesManager()
				.putString("viewreportidentity", "NA");

		// A new fetcher on each resume; it must exist before configureByRole runs below.
		requester = new ReportFetcher(MyAccount.this);

		// MasterPage's view-report flow brings one contract's reports as "viewsta"; otherwise the
		// list for the role is fetched.
		if (getIntent().getSerializableExtra("viewsta") != null) {
			// This path shows the list without a fetch and does not set roleCode.
			onReportsLoaded((ArrayList) getIntent().getSerializableExtra("viewsta"));
		} else {
			// Configure UI by role
			configureByRole();
		}

		searchBox = (EditText) findViewById(R.id.searchbox);

		searchBox.removeTextChangedListener(searchWatcher);
		searchBox.addTextChangedListener(searchWatcher);

		super.onResume();
	}

}
