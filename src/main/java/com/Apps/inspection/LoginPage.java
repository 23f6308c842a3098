/*
 * Login screen. It collects a login code and password, sends them with device details through
 * LoginFetcher, and handles the outcome in onLoginResult. A successful result stores "loginrole",
 * "loginid" and "logincompleted" as preferences. onCreate checks "logincompleted" on every start
 * and goes straight to HomePage when it holds "completed". It also requests runtime permissions at
 * start and turns back presses into a two-press exit to the home screen.
 */
package com.Apps.inspection;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.Apps.messages.Messages;
import com.Apps.common.ToastHelper;
import com.Apps.model.ValueTriple;
import com.Apps.remote.LoginFetcher;
import com.Apps.remote.LoginListener;
import com.Apps.util.AppUtils;

@SuppressLint("NewApi")
public class LoginPage extends Activity implements LoginListener {


	public EditText loginCodeField;
	public EditText passwordField;
	public static Activity activity;

	CheckBox rememberCheckBox;


	@Override
	protected void onCreate(Bundle savedInstanceState){

        // Requested on the window before super.onCreate and setContentView, since features cannot
        // be added once content exists.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_login_page);


        Log.e("t","t");
        Log.d("t", "t");
        Log.i("t","t");

		loginCodeField = (EditText)findViewById(R.id.logincodetitlevalue);
		passwordField = (EditText)findViewById(R.id.passwordtitlevalue);
		rememberCheckBox=(CheckBox)findViewById(R.id.checkbox);

        int permissionCheck = ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA);
        ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION);
        ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContextCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE);
        // Only the camera permission decides whether all permissions are requested
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

            // The request also names RECORD_AUDIO and READ_CONTACTS, which are not checked above.
            // Request code 1 is the value a permission result callback would receive for it.
            ActivityCompat.requestPermissions(LoginPage.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,Manifest.permission.RECORD_AUDIO,Manifest.permission.READ_CONTACTS}, 1);
        }
		rememberCheckBox.setOnCheckedChangeListener(new LoginPasswordToggleListener(this));

		try {
			// Uses equalsIgnoreCase, so any casing of "completed" counts. LoginPage is not
			// finished, so it stays beneath HomePage in the back stack.
			if(AppUtils.getPreference(LoginPage.this, "logincompleted").equalsIgnoreCase("completed")){
				Intent i=new Intent(LoginPage.this, HomePage.class);
				startActivity(i);
				overridePendingTransition(R.anim.abc_fade_in,
						R.anim.abc_fade_out);
			}
		} catch (Exception e) {
			// If reading or comparing the flag throws, the flag is reset to empty, so the next
			// start shows the login form.
			AppUtils.savePreference(LoginPage.this, "logincompleted", "");
		}

	}


	/**
	 * Event time of the last single back press, in uptime milliseconds; zero until the first
	 * press.
	 */
	private long lastBackPressTime;


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

			switch (event.getAction()) {
			case KeyEvent.ACTION_DOWN:

				// Example: a first press at 50000 ms stores 50000. A second press going down at
				// 51200 gives 1200 < 2000 and sends the user home. At 52500 the gap is 2500, so
				// the toast shows again and the stored time is updated.
				if (event.getDownTime() - lastBackPressTime < 2000) {
					// If double pressed
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Starting the home screen as a new task puts the app in the background; it
					// does not finish this activity.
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

		// Other keys, and back events other than ACTION_DOWN, return false so the system handles
		// them.
		return false;
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.login_page, menu);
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



	@Override
	public void onLoginResult(ValueTriple creds) {

		if (creds != null) {

			// "TRUE" must match exactly, including case. creds.second becomes the role HomePage
			// reads from "loginrole", and creds.third becomes the login id.
			if (creds.first.equals("TRUE")) {

				// Connectivity is checked again here, even though submit checked it before
				// sending.
				if (AppUtils.isNetworkAvailable(LoginPage.this)) {

						AppUtils.savePreference(LoginPage.this, "loginrole", creds.second);
						AppUtils.savePreference(LoginPage.this, "loginid", creds.third);
						AppUtils.savePreference(LoginPage.this, "logincompleted", "completed");

						// A fresh login goes to ConsultantPage, whereas a login already completed
						// at startup goes to HomePage.
						Intent i = new Intent(LoginPage.this, ConsultantPage.class);
						startActivity(i);
						overridePendingTransition(R.anim.abc_fade_in,
								R.anim.abc_fade_out);

				} else {

					AppUtils.showAlert(LoginPage.this, "Internet Status", AppUtils.noInternetMessage);
				}
			} else {

				// Clearing the flag on a rejected login stops the next start from skipping the
				// form.
				AppUtils.savePreference(LoginPage.this, "logincompleted", "");
				AppUtils.showAlert(LoginPage.this, "Login Status",
						Messages.invalidLoginDetails);
			}
		} else {

			// With null credentials, the static LoginFetcher.loginStatus picks the message.
			// "httphost", "unknown", "io" and "socket" give the network error, "timedout" gives
			// the timeout message, and anything else gives the generic failure.
			String loginStatus = LoginFetcher.loginStatus;
			if (loginStatus.equals("httphost") || loginStatus.equals("unknown")
					|| loginStatus.equals("io") || loginStatus.equals("socket")) {
				ToastHelper.showToast(LoginPage.this, LoginPage.this, Messages.networkError);
			} else if (LoginFetcher.loginStatus.equals("timedout")) {
				ToastHelper.showToast(LoginPage.this, LoginPage.this, Messages.connectionTimeout);
			} else {
				ToastHelper.showToast(LoginPage.this, LoginPage.this, Messages.connectFailed);
			}
		}


	}
	public void submit(View v) {

		try {
			// Submit button clicked

			if (AppUtils.isNetworkAvailable(LoginPage.this)) {

					// Both fields are trimmed, so input made only of whitespace counts as empty
					// and shows the login-code-required toast.
					if ( (loginCodeField.getText().toString().trim().length() != 0) && (passwordField.getText().toString().trim().length() != 0)) {
						// This activity is passed in as the listener whose onLoginResult receives
						// the outcome. The trimmed values go along with the SIM serial number, IP
						// address and current date-time.
						LoginFetcher fetcher = new LoginFetcher(LoginPage.this);


						fetcher.login(loginCodeField.getText().toString().trim(),
								passwordField.getText().toString().trim(),
								AppUtils.getSimSerialNumber(LoginPage.this), AppUtils.getIpAddress(LoginPage.this), AppUtils.getCurrentDateTime());
					} else {

						ToastHelper.showToast(LoginPage.this, LoginPage.this,
								Messages.loginCodeRequired);
					}

			} else {

				AppUtils.showAlert(LoginPage.this, "Internet Status",
						AppUtils.noInternetMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
