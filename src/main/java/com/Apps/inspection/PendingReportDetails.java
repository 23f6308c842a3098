/*
 * Shows a user's pending reports in a list and picks the report type from the stored login role.
 * onCreate binds the views and page preferences. configureForRole then either fixes the type or
 * opens a selection dialog, and it calls fetchReports only when canFetch is set and the network is
 * up. fetchReports posts the client id and type to the pending-queue URL through XmlPostTask, with
 * this activity as the callback. onXmlParsed then fills the list through QueueAdapter, or reports
 * no records or a network failure. reportType, canFetch, selectedOption and optionsDialog live
 * here, and the listener objects created here are each given this activity.
 */
package com.Apps.inspection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.common.ToastHelper;
import com.Apps.common.UrlConfig;
import com.Apps.manager.ManagerProvider;
import com.Apps.messages.Messages;
import com.Apps.n.ProsCheckRecord;
import com.Apps.net.XmlCallback;
import com.Apps.net.XmlPostTask;
import com.Apps.o.ProsCheckParser;
import com.Apps.reports.QueueAdapter;
import com.Apps.util.AppUtils;

public class PendingReportDetails extends Activity implements XmlCallback {
	EditText searchBox;
	ListView listView;
	List<ProsCheckRecord> reports;
	/**
	 * Type code sent to the server: ra, ve, ai or vd, matching the values arrays of the dialogs.
	 * configureForRole sets it only for roles 0, 2 and 3, so for other roles it stays null until
	 * assigned elsewhere.
	 */
	String reportType = null;
	Dialog errorDialog = null;
	AlertDialog optionsDialog;
	private Button homeButton;
	/**
	 * Index pre-checked when either selection dialog is built, so 0 pre-selects Repoagent in the
	 * four-option dialog and Vehicle Entry in the two-option one.
	 */
	public int selectedOption = 0;
	String placeholder = "NA";
	/**
	 * Set true only for roles 0, 2 and 3, whose type is fixed without a dialog; it gates the
	 * request at the end of configureForRole.
	 */
	boolean canFetch = false;
	private QueueAdapter reportAdapter = null;
	TextView titleView = null;
	View.OnClickListener homeClickListener = new PendingReportDetailsBackClickListener(
			this);
	View.OnClickListener backClickListener = new PendingReportDetailsHideClickListener(
			this);

	// The login role decides the report type; roles 1 and 4 let the user pick it in a dialog.
	private void configureForRole() {
		// A role outside 0 to 4 matches no branch, so no title is set, reportType stays null and
		// canFetch stays false, which means no request is made.
		String role = AppUtils.getPreference(PendingReportDetails.this,
				"loginrole");
		if (role.equals("0")) {
			reportType = "ra";
			titleView.setText(getString(R.string.repo_agent));
			ManagerProvider
					.getInstance()
					.getPreferencesManager()
					.putString("pageCameraName", "Repo Entry");
			canFetch = true;
		} else if (role.equals("1")) {
			// Role 1 chooses between Vehicle Entry and Vehicle Exit in a dialog; canFetch keeps
			// its false default, so this method sends no request for it.
			showVehicleDialog();
			ManagerProvider
					.getInstance()
					.getPreferencesManager()
					.putString("pageCameraName", "Vehicle Entry");
		} else if (role.equals("2")) {
			titleView.setText(getString(R.string.autoinspekt));
			reportType = "ai";
			ManagerProvider
					.getInstance()
					.getPreferencesManager()
					.putString("pageCameraName", "Inspection");
			canFetch = true;
		} else if (role.equals("3")) {
			titleView
					.setText(getString(R.string.veh_delivery_exist));
			reportType = "vd";
			ManagerProvider
					.getInstance()
					.getPreferencesManager()
					.putString("pageCameraName", "Vehicle Exit");
			canFetch = true;
		} else if (role.equals("4")) {
			// Role 4 may pick any of the four types; canFetch is cleared explicitly, so the check
			// below sends nothing.
			canFetch = false;
			showOptionDialog();
		}

		// The no-internet toast appears for every role, even one for which no request would have
		// been made.
		if (AppUtils.isNetworkAvailable(this)) {
			if (canFetch)
				fetchReports(reportType);
		} else {
			ToastHelper.showToast(PendingReportDetails.this,
					PendingReportDetails.this, Messages.noInternet);
		}
	}

	void fetchReports(String reportType) {
		// Progress stays up until onXmlParsed dismisses it, which it does on both the success and
		// failure paths, or until the Back key does.
		AppUtils.showProgress(PendingReportDetails.this);
		UrlConfig config = new UrlConfig();
		config.setUrl("inqueuepending");
		XmlPostTask xmlTask = new XmlPostTask(this, config.getUrl(), false);
		xmlTask.execute(buildRequestParams(reportType));
	}

	/**
	 * Replaces any current error dialog with a fresh title-less, transparent dialog built from the
	 * errordialog layout. Back can cancel it, but a touch outside cannot. The OK touch listener
	 * receives the message and the exit flag, which onXmlParsed passes as false.
	 */
	final void showErrorDialog(String message, boolean exit) {
		// onCreate seeds errorDialog with an empty Dialog, so it is non-null from the first call
		// on; dismissing first keeps a single error dialog on screen.
		if (errorDialog != null)
			errorDialog.dismiss();
		errorDialog = new Dialog(this);
		errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		errorDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		errorDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		errorDialog.getWindow().setFormat(PixelFormat.TRANSLUCENT);
		errorDialog.setContentView(R.layout.errordialog);
		errorDialog.setCancelable(true);
		errorDialog.setCanceledOnTouchOutside(false);
		errorDialog
				.setOnKeyListener(new PendingReportDetailsDialogKeyListener(
						this));
		TextView messageView = (TextView) errorDialog
				.findViewById(R.id.dialogMessage2);
		messageView.setText(message);
		TextView okView = (TextView) errorDialog.findViewById(R.id.okdialog);
		okView.setOnTouchListener(new PendingReportDetailsTouchListener(this,
				message, exit));
		errorDialog.show();
	}

	/**
	 * Builds the POST body from client_id, taken from the stored loginid, and the given type; role
	 * 2, for example, sends type=ai.
	 */
	private List buildRequestParams(String reportType) {
		List nameValuePairs = new ArrayList();
		nameValuePairs.add(new BasicNameValuePair("client_id",
				AppUtils.getPreference(this, "loginid")));
		nameValuePairs.add(new BasicNameValuePair("type",
				reportType));
		return nameValuePairs;
	}

	/**
	 * options and values are parallel arrays: the label at index i stands for values[i], so
	 * Inspection at index 2 maps to ai. The result is kept in optionsDialog so showOptionDialog
	 * can reuse it.
	 */
	private void buildOptionDialog() {
		String[] options = { "Repoagent", "Vehicle Entry", "Inspection",
				"Vehicle Exit" };
		String[] values = { "ra", "ve", "ai", "vd" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select an one option to view records");
		builder.setOnKeyListener(new PendingReportDetailsCancelKeyListener(this));
		builder.setSingleChoiceItems(options, selectedOption,
				new PendingReportDetailsOptionClickListener(this, values));

		builder.setPositiveButton("Ok",
				new PendingReportDetailsSelectClickListener(this));
		builder.setNegativeButton("Cancel",
				new PendingReportDetailsCloseClickListener(this));
		optionsDialog = builder.create();
		optionsDialog.setCancelable(true);
		optionsDialog.setCanceledOnTouchOutside(false);
		optionsDialog.show();
	}

	/**
	 * Builds the four-option dialog once and reshows it afterwards. showVehicleDialog also writes
	 * optionsDialog, so the dialog reshown is whichever one was built last.
	 */
	final void showOptionDialog() {
		if (optionsDialog == null) {
			buildOptionDialog();
		} else {
			optionsDialog.show();
		}

	}

	/**
	 * Always builds a new two-option dialog that maps Vehicle Entry to ve and Vehicle Exit to vd,
	 * and it overwrites optionsDialog.
	 */
	private void showVehicleDialog() {
		String[] options = { "Vehicle Entry", "Vehicle Exit" };
		String[] values = { "ve", "vd" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select an option to view reports");
		builder.setOnKeyListener(new PendingReportDetailsBackKeyListener(this));
		builder.setSingleChoiceItems(options, selectedOption,
				new PendingReportDetailsTypeClickListener(this, values));

		builder.setPositiveButton("Ok",
				new PendingReportDetailsConfirmClickListener(this, values));
		builder.setNegativeButton("Cancel",
				new PendingReportDetailsDismissClickListener(this));
		optionsDialog = builder.create();
		optionsDialog.setCancelable(true);
		optionsDialog.setCanceledOnTouchOutside(false);
		optionsDialog.show();
	}

	/**
	 * Swaps in a new adapter over the given list and shows the list; unlike onXmlParsed it does
	 * not check for an empty list or the No data found record.
	 */
	public void displayReports(List reports) {
		reportAdapter = new QueueAdapter(PendingReportDetails.this,this, reports);
		listView.setVisibility(View.VISIBLE);
		listView.setAdapter(reportAdapter);
		
	}

	/**
	 * A null parser means the request failed, and the static XmlPostTask.status string names the
	 * cause.
	 */
	@Override
	public void onXmlParsed(XmlPullParser xp) {
		if (xp != null) {
			ProsCheckParser parser = new ProsCheckParser(xp);
			reports = parser.parse();
			AppUtils.dismissProgress();
			Log.e("SIZE", String.valueOf(reports.size()));
			// The server can signal no results with a first record reading No data found, in any
			// case; that record and an empty list both hide the list and show the no-records
			// dialog without exiting.
			if (reports.size() > 0) {
				if (reports.get(0).getRecord() != null
						&& reports.get(0).getRecord()
								.equalsIgnoreCase("No data found")) {
					listView.setVisibility(View.GONE);
					showErrorDialog(com.Apps.messages.Messages.noRecords,
							false);
				} else {
					reportAdapter = new QueueAdapter(PendingReportDetails.this,
							PendingReportDetails.this, reports);
					listView.setVisibility(View.VISIBLE);
					listView.setAdapter(reportAdapter);
				}
			} else {
				AppUtils.dismissProgress();
				listView.setVisibility(View.GONE);
				showErrorDialog(com.Apps.messages.Messages.noRecords, false);
			}
		} else {
			AppUtils.dismissProgress();
			// httphost, unknown, io and socket map to the network error, timedout maps to the
			// timeout message, and any other status maps to the generic connect failure.
			if (XmlPostTask.status.equals("httphost")
					|| XmlPostTask.status.equals("unknown")
					|| XmlPostTask.status.equals("io")
					|| XmlPostTask.status.equals("socket")) {
				ToastHelper.showToast(this, this, com.Apps.messages.Messages.networkError);
			} else if (XmlPostTask.status.equals("timedout")) {
				ToastHelper.showToast(this, this, com.Apps.messages.Messages.connectionTimeout);
			} else {
				ToastHelper.showToast(this,this, com.Apps.messages.Messages.connectFailed);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installed as the default handler, so uncaught exceptions on threads that have no handler
		// of their own go to CrashHandler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(
				PendingReportDetails.this));
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.pending_page);

		homeButton = (Button) findViewById(R.id.homeBtn);
		homeButton.setOnClickListener(homeClickListener);
		Button backBtn = (Button) findViewById(R.id.backBtn);
		// The back button is hidden here even though it is given a listener below.
		backBtn.setVisibility(View.GONE);
		backBtn.setOnClickListener(backClickListener);
		TextView title = (TextView) findViewById(R.id.myaccountpagetitletv);
		title.setText(getString(R.string.pending_page_title));
		// titleView and listView must be bound before configureForRole runs, because it sets the
		// title and may start the request whose callback fills listView.
		titleView = (TextView) findViewById(R.id.subTitle);

		errorDialog = new Dialog(PendingReportDetails.this);
		// These entries mark this page as the current pending and back page, and clear any stored
		// video name.
		ManagerProvider
				.getInstance()
				.getPreferencesManager()
				.putString("page_pending_queue", "pendingpage");
		ManagerProvider
				.getInstance()
				.getPreferencesManager()
				.putString("backPageIden", "pendingpage");
		ManagerProvider
				.getInstance()
				.getPreferencesManager()
				.putString("videoname", null);
		listView = (ListView) findViewById(R.id.listView1);
		configureForRole();
		searchBox = (EditText) findViewById(R.id.searchbox);
		searchBox.addTextChangedListener(new PendingReportDetailsSearchWatcher(this));
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Menu are consumed by returning true; other keys fall through to the default
		// handling.
		boolean result = true;
		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:

			// Back dismisses any progress shown by fetchReports, closes this screen and opens the
			// account main page.
			AppUtils.dismissProgress();

			PendingReportDetails.this.finish();
			ManagerProvider.getInstance().getNavigationManager()
					.openAccountMainPage(PendingReportDetails.this, PendingReportDetails.this);
			break;

		case KeyEvent.KEYCODE_MENU:
			break;

		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}
}
