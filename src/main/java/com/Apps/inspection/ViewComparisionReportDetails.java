/*
 * Activity that fetches a comparison report for the yms id and type passed in its intent extras,
 * and shows the rows in a list. onCreate reads the extras and, only when a network is available,
 * shows progress and posts them through XmlPostTask. The task calls back onXmlParsed, which hides
 * progress and then fills the list through VehicleInfoParser and ComparisonAdapter, shows a
 * no-records dialog, or toasts a message picked from the task's static status. The Back key closes
 * this screen and opens the compare report details page.
 */
package com.Apps.inspection;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.Apps.reports.ComparisonAdapter;
import com.Apps.bugtracking.CrashHandler;
import com.Apps.common.ToastHelper;
import com.Apps.common.UrlConfig;
import com.Apps.messages.Messages;
import com.Apps.net.XmlCallback;
import com.Apps.net.XmlPostTask;
import com.Apps.o.VehicleInfoParser;
import com.Apps.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

/**
 * @description : This class will help us to read the comparison reports
 */
public class ViewComparisionReportDetails extends Activity implements XmlCallback {

	private ListView reportList;
	private ComparisonAdapter adapter = null;
	/**
	 * Stays empty when the intent has no extras; sent as "ymsid".
	 */
	private String ymsId = "";
	private String compareData = "";
	private Button homeButton;
	/**
	 * Replaced by showErrorDialog, which first dismisses any earlier instance.
	 */
	Dialog errorDialog = null;

	/**
	 * Built at field initialisation, before onCreate runs.
	 */
	View.OnClickListener homeClickListener = new ComparisonReportHomeListener(this);
	
	/**
	 * Progress shown here is hidden in onXmlParsed. UrlConfig is given the "twocomparereport" key,
	 * and its getUrl result is the post target.
	 */
	private void loadCompareReport() {
		AppUtils.showProgress(this);
		UrlConfig urlConfig = new UrlConfig();
		urlConfig.setUrl("twocomparereport");
		XmlPostTask commonTask = new XmlPostTask(this, urlConfig.getUrl(), false);
		commonTask.execute(buildRequestParams());
	}

	/**
	 * @description : Shows the given message in an error dialog
	 **/
	private void showErrorDialog(String err_message) {
		// Dismissing the previous dialog first keeps at most one error dialog on screen.
		if (errorDialog != null) {
			errorDialog.dismiss();
		}

		errorDialog = new Dialog(this);
		errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		errorDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		// A transparent, translucent window lets only the errordialog layout's own background
		// show.
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		errorDialog.getWindow().setBackgroundDrawable(dw);
		errorDialog.getWindow().setFormat(PixelFormat.TRANSLUCENT);
		errorDialog.setContentView(R.layout.errordialog);
		// Back closes it, but a touch outside does not.
		errorDialog.setCancelable(true);
		errorDialog.setCanceledOnTouchOutside(false);
		((TextView) errorDialog.findViewById(R.id.dialogMessage2)).setText(err_message);
		((TextView) errorDialog.findViewById(R.id.okdialog)).setOnTouchListener(new DismissPopupTouchListener(this));
		errorDialog.show();
	}

	/**
	 * Sent as form pairs; when the intent carried no extras both values are empty strings.
	 */
	private List buildRequestParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ymsid", ymsId));
		params.add(new BasicNameValuePair("ymstype", compareData));
		return params;
	}

	@Override
	public void onXmlParsed(XmlPullParser xmlPullParser) {
		AppUtils.dismissProgress();
		// A null parser means the request failed, and XmlPostTask.status names the failure.
		if (xmlPullParser != null) {
			/* Delegating and calling the corresponding parser for the xml that 
			 is returned */
			VehicleInfoParser vehicleInfoParser = new VehicleInfoParser(xmlPullParser);
			List reportData = vehicleInfoParser.parse();

			// An empty result hides the list and shows the no-records dialog instead.
			if (reportData.size() > 0) {
				/* Applying the data to the view */
				adapter = new ComparisonAdapter(this, this, reportData);
				reportList.setVisibility(View.VISIBLE);
				reportList.setAdapter(adapter);
			} else {
				reportList.setVisibility(View.GONE);
				showErrorDialog(Messages.noRecords);
			}
		} else {
			// Host, unknown and I/O failures share the network error toast, timeouts get their
			// own, and any other status gets the generic failure message.
			if (XmlPostTask.status.equals("httphost") || XmlPostTask.status.equals("unknown")
					|| XmlPostTask.status.equals("io")) {
				ToastHelper.showToast(this, this, Messages.networkError);
			} else if (XmlPostTask.status.equals("timedout")) {
				ToastHelper.showToast(this, this, Messages.connectionTimeout);
			} else {
				ToastHelper.showToast(this, this, Messages.connectFailed);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.compare_report_list_parent);
		reportList = (ListView) findViewById(R.id.listView);
		// Gives errorDialog an unshown instance, so the first showErrorDialog dismisses this one.
		errorDialog = new Dialog(this);
		homeButton = (Button) findViewById(R.id.homeBtn);
		homeButton.setOnClickListener(homeClickListener);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			ymsId = extras.getString("yms_id");
			compareData = extras.getString("comparedata");
		}
		/* Load the report only when the network is available */
		if (AppUtils.isNetworkAvailable(this)) {
			// Without a network nothing is requested and no message is shown.
			loadCompareReport();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent key) {
		boolean return_value;
		switch (keyCode) {
		// Consuming the menu key keeps any options menu from opening.
		case KeyEvent.KEYCODE_MENU:
			return_value = true;
			break;

		case KeyEvent.KEYCODE_BACK:
			// Hides progress from a pending request, closes this screen and opens the compare
			// report details page in its place.
			AppUtils.dismissProgress();
			finish();
			com.Apps.manager.ManagerProvider.getInstance().getNavigationManager().openCompareReportDetails(this,this);
			return_value = true;
			break;

		default:
			return_value = super.onKeyDown(keyCode, key);
			break;
		}
		return return_value;
	}

}
