/*
 * Full-screen activity that loads the address passed as the "reportLink" intent extra into a
 * WebView. The WebView runs JavaScript, uses a wide viewport in overview mode, keeps its scroll
 * bars visible and offers built-in zoom. Back and home buttons use their own listeners, and the
 * Back key hides progress and finishes the activity.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.util.AppUtils;

public class ViewReport extends Activity {

	ProgressDialog progressDialog;
	private Button homeButton;
	/**
	 * Both listeners are created with this activity at field initialisation, before onCreate runs.
	 */
	View.OnClickListener homeListener = new ReportHomeListener(this);
	View.OnClickListener backListener = new ReportCloseListener(this);
	private WebView webView;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.fragment_view_report);

		((Button) findViewById(R.id.backBtn)).setOnClickListener(backListener);

		homeButton = (Button) findViewById(R.id.homeBtn);
		homeButton.setOnClickListener(homeListener);

		webView = (WebView) findViewById(R.id.webViewforviewreport);

		// getStringExtra returns null when the extra is absent.
		String reportLink = getIntent().getStringExtra("reportLink");
		loadReportUrl(reportLink);
	}
	@SuppressLint("SetJavaScriptEnabled") 
	private void loadReportUrl(String reportLink) {
		webView.setWebViewClient(new ReportWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		// Together these fit the page width to the screen on first load.
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);

		//Scroll Bar will not fade
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(false);

		//Zoomcontroller will display
		webView.getSettings().setBuiltInZoomControls(true);

		// Settings are applied before loadUrl so the first load uses them.
		webView.loadUrl(reportLink);
	}

	/**
	 * Closes the activity, returning to the screen below it.
	 */
	public void home(View v) {
		finish();
	}




	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.view_report, menu);

		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent key) {
		boolean return_value;
		switch (keyCode) {
		// The menu key is swallowed here, so the inflated menu does not open from it.
		case KeyEvent.KEYCODE_MENU:
			return_value = true;
			break;

		case KeyEvent.KEYCODE_BACK:
			// Hides any progress indicator before finishing.
			AppUtils.dismissProgress();
			finish();
			return_value = true;
			break;

		default:
			return_value = super.onKeyDown(keyCode, key);
			break;
		}

		return return_value;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The only item handled, action_settings, is consumed without any action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
