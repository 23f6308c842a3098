/*
 * Lists the user's in-queue reports for the type implied by the stored login role. onCreate binds
 * the views and resolves reportType from loginrole, and for roles 1 and 4 also from the
 * masteridentity preference. It then hides the list and calls fetchReports if the network is
 * available. fetchReports clears the current rows and posts the client id and type to the in-queue
 * URL through XmlPostTask, with this activity as the callback. onXmlParsed then shows the rows
 * through QueueAdapter, the no-records dialog, or a toast naming the network failure.
 */
package com.Apps.inspection;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

public class QueueReportDetails extends Activity implements XmlCallback {
	EditText searchBox;
	ListView listView;
	List<ProsCheckRecord> reports;
	String reportType = null;
	Dialog errorDialog = null;
	/**
	 * Null until the first results arrive or displayReports runs; fetchReports clears its items
	 * only when it is set.
	 */
	com.Apps.reports.QueueAdapter reportAdapter = null;
	private Button homeButton;
	View.OnClickListener homeClickListener = new QueueReportDetailsFinishListener(this);
	View.OnClickListener backClickListener = new QueueReportDetailsRetryListener(this);

	/**
	 * Clearing the existing adapter's items first removes the old rows before the new request is
	 * sent.
	 */
	void fetchReports(String reportType) {
		if (reportAdapter != null)
			reportAdapter.clearItems();
		AppUtils.showProgress(QueueReportDetails.this);
		UrlConfig config = new UrlConfig();
		config.setUrl("inqueue");
		XmlPostTask xmlTask = new XmlPostTask(this, config.getUrl(), false);
		xmlTask.execute(buildRequestParams(reportType));
	}

	/**
	 * POST body of client_id, taken from the stored loginid, and the given type; role 3, for
	 * example, sends type=vd.
	 */
	private List buildRequestParams(String reportType) {
		List nameValuePairs = new ArrayList();
		nameValuePairs.add(new BasicNameValuePair("client_id",
				AppUtils.getPreference(QueueReportDetails.this, "loginid")));
		nameValuePairs.add(new BasicNameValuePair("type",
				reportType));
		return nameValuePairs;
	}

	/**
	 * Replaces any earlier error dialog with a fresh title-less, transparent one that Back can
	 * cancel but an outside touch cannot. Its OK touch listener gets only the message, with no
	 * exit flag.
	 */
	private void showErrorDialog(String message) {
		if (errorDialog != null)
			errorDialog.dismiss();
		errorDialog = new Dialog(QueueReportDetails.this);
		errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		errorDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		errorDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		errorDialog.getWindow().setFormat(PixelFormat.TRANSLUCENT);
		errorDialog.setContentView(R.layout.errordialog);
		errorDialog.setCancelable(true);
		errorDialog.setCanceledOnTouchOutside(false);
		errorDialog.setOnKeyListener(new QueueReportDetailsKeyListener(this));
		
		TextView messageView = (TextView) errorDialog
				.findViewById(R.id.dialogMessage2);
		messageView.setText(message);
		TextView okView = (TextView) errorDialog.findViewById(R.id.okdialog);
		okView.setOnTouchListener(new QueueReportDetailsTouchListener(this, message));
		errorDialog.show();
	}

	/**
	 * Rebinds the list to a new adapter over the given list and shows it, without the empty-list
	 * and No data found checks of onXmlParsed.
	 */
	public void displayReports(List reports) {
		reportAdapter = new QueueAdapter(QueueReportDetails.this, this, reports);
		listView.setVisibility(View.VISIBLE);
		listView.setAdapter(reportAdapter);
	}

	@Override
	public void onXmlParsed(XmlPullParser xp) {
		// A first record reading No data found, in any case, or an empty list hides the list and
		// shows the no-records dialog; otherwise the records are bound through a new QueueAdapter.
		if (xp != null) {
			ProsCheckParser parser = new ProsCheckParser(xp);
			reports = parser.parse();
			AppUtils.dismissProgress();
			if (reports.size() > 0) {
				if (reports.get(0).getRecord() != null
						&& reports.get(0).getRecord()
								.equalsIgnoreCase("No data found")) {
					listView.setVisibility(View.GONE);
					showErrorDialog(Messages.noRecords);
				} else {
					reportAdapter = new QueueAdapter(QueueReportDetails.this, this, reports);
					listView.setVisibility(View.VISIBLE);
					listView.setAdapter(reportAdapter);
				}
			} else {
				AppUtils.dismissProgress();
				listView.setVisibility(View.GONE);
				showErrorDialog(Messages.noRecords);
			}
		} else {
			AppUtils.dismissProgress();
			// A null parser means failure, and the static XmlPostTask.status picks the toast:
			// httphost, unknown, io or socket give the network error, timedout gives the timeout,
			// and anything else gives the generic failure.
			if (XmlPostTask.status.equals("httphost")
					|| XmlPostTask.status.equals("unknown")
					|| XmlPostTask.status.equals("io")
					|| XmlPostTask.status.equals("socket")) {
				ToastHelper.showToast(this, this, Messages.networkError);
			} else if (XmlPostTask.status.equals("timedout")) {
				ToastHelper.showToast(this, this, Messages.connectionTimeout);
			} else {
				ToastHelper.showToast(this,this,Messages.connectFailed);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Made the default handler, so uncaught exceptions on threads without their own handler
		// reach CrashHandler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(QueueReportDetails.this));
		// Requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.in_queue_view);
		Button bckBtn = (Button) findViewById(R.id.backBtn);
		TextView titleView = (TextView) findViewById(R.id.myaccountpagetitletv);
		bckBtn.setOnClickListener(backClickListener);
		homeButton = (Button) findViewById(R.id.homeBtn);
		homeButton.setOnClickListener(homeClickListener);
		searchBox = (EditText) findViewById(R.id.searchbox);
		searchBox.addTextChangedListener(new SearchTextWatcher(this));
		ManagerProvider
				.getInstance()
				.getPreferencesManager()
				.putString("page_pending_queue", "queuepage");
		// Empty placeholder, so showErrorDialog has a dialog to dismiss on its first call.
		errorDialog = new Dialog(QueueReportDetails.this);
		listView = (ListView) findViewById(R.id.listView1);
		// The login role (and for roles 1 and 4 the stored master identity) selects the queue type.
		if (AppUtils.getPreference(QueueReportDetails.this, "loginrole")
				.equals("0")) {
			reportType = "ra";
			titleView.setText("");
			titleView.setText("REPO ENTRY-IN QUEUE");
		} else if (AppUtils.getPreference(QueueReportDetails.this, "loginrole")
				.equals("1")) {
			// Role 1 reads the stored master identity: ve gives ve, and any other value gives vd,
			// so re would also map to vd.
			String identity = ManagerProvider.getInstance()
					.getPreferencesManager().getString("masteridentity");
			if (identity.equalsIgnoreCase("ve")) {
				reportType = "ve";
				titleView.setText("");
				titleView.setText("VEHICLE ENTRY-IN QUEUE");
			} else {
				reportType = "vd";
				titleView.setText("");
				titleView.setText("VEHICLE EXIT-IN QUEUE");
			}
		} else if (AppUtils.getPreference(QueueReportDetails.this, "loginrole")
				.equals("2")) {
			reportType = "ai";
			titleView.setText("");
			titleView.setText("INSPECTION-IN QUEUE");
		} else if (AppUtils.getPreference(QueueReportDetails.this, "loginrole")
				.equals("3")) {
			reportType = "vd";
			titleView.setText("");
			titleView.setText("VEHICLE EXIT-IN QUEUE");
		} else if (AppUtils.getPreference(QueueReportDetails.this, "loginrole")
				.equals("4")) {
			// Role 4 maps re to ra and passes ve, ai and vd through unchanged, ignoring case; any
			// other identity leaves reportType null.
			String role = ManagerProvider.getInstance()
					.getPreferencesManager().getString("masteridentity");
			if (role.equalsIgnoreCase("re")) {
				reportType = "ra";
				titleView.setText("");
				titleView.setText("REPO ENTRY-IN QUEUE");
			} else if (role.equalsIgnoreCase("ve")) {
				reportType = "ve";
				titleView.setText("");
				titleView.setText("VEHICLE ENTRY-IN QUEUE");
			} else if (role.equalsIgnoreCase("ai")) {
				reportType = "ai";
				titleView.setText("");
				titleView.setText("INSPECTION-IN QUEUE");
			} else if (role.equalsIgnoreCase("vd")) {
				reportType = "vd";
				titleView.setText("");
				titleView.setText("VEHICLE EXIT-IN QUEUE");
			}
		}

		// The list stays hidden until onXmlParsed shows results. The request is sent even when
		// reportType is still null, as it is for roles outside 0 to 4.
		if (AppUtils.isNetworkAvailable(this)) {
			listView.setVisibility(View.GONE);
			fetchReports(reportType);
		} else {
			ToastHelper.showToast(QueueReportDetails.this, QueueReportDetails.this,Messages.noInternet);
		}
	}
@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Menu are consumed; other keys get the default handling.
		boolean result = true;
		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:

			// Back dismisses any progress from fetchReports, closes this screen and opens the new
			// main page, not the account page that the pending screen opens.
			AppUtils.dismissProgress();

			QueueReportDetails.this.finish();
			ManagerProvider.getInstance().getNavigationManager()
					.openNewMainPage(QueueReportDetails.this, QueueReportDetails.this);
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
