/*
 * Shows the account menu with completed and pending tiles. onCreate builds the full-screen layout
 * and clears the shared capture paths. It then attaches listeners created with this activity to
 * the home button, the back button and the two tiles. The back key returns to the home page.
 */
package com.Apps.inspection;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.camera.CameraPaths;
import com.Apps.manager.ManagerProvider;
import com.Apps.util.AppUtils;

public class NewMyAccountMainPage extends Activity {

	private RelativeLayout completedButton;
	private RelativeLayout pendingButton;
	private Button homeButton;

	View.OnClickListener homeClickListener = new MyAccountMainPageExitClickListener(
			NewMyAccountMainPage.this);

	View.OnClickListener secondClickListener = new MyAccountMainPageBackClickListener(
			NewMyAccountMainPage.this);

	View.OnTouchListener backTouchListener = new MyAccountMainPageExitTouchListener(
			NewMyAccountMainPage.this);

	View.OnClickListener completedClickListener = new MyAccountMainPageCompletedClickListener(
			NewMyAccountMainPage.this);

	View.OnClickListener pendingClickListener = new MyAccountMainPageReportClickListener(
			NewMyAccountMainPage.this);

	/**
	 * Sets all sixteen static CameraPaths entries to empty strings, leaving no photo or video path
	 * from an earlier capture.
	 */
	private void clearLoginData() {
		CameraPaths.currentPhotoPath = "";
		CameraPaths.frontPath = "";
		CameraPaths.rearPath = "";
		CameraPaths.leftPath = "";
		CameraPaths.rightPath = "";
		CameraPaths.interiorFrontPath = "";
		CameraPaths.interiorRearPath = "";
		CameraPaths.speedometerPath = "";
		CameraPaths.enginePath = "";
		CameraPaths.chassisPath = "";
		CameraPaths.chassisImpPath = "";
		CameraPaths.tyre1Path = "";
		CameraPaths.tyre2Path = "";
		CameraPaths.tyre3Path = "";
		CameraPaths.tyre4Path = "";
		CameraPaths.videoPath = "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// From here on, uncaught exceptions on threads without their own handler go to
		// CrashHandler; the window feature request has to come before setContentView.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(
				NewMyAccountMainPage.this));
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.new_myaccount_page);


		homeButton = (Button) findViewById(R.id.homeBtn);
		homeButton.setOnClickListener(homeClickListener);
		completedButton = (RelativeLayout) findViewById(R.id.completedBtn);
		pendingButton = (RelativeLayout) findViewById(R.id.pendingBtn);
		// Cleared on every creation of this page, before any tile listener can run.
		clearLoginData();

		completedButton.setOnClickListener(completedClickListener);
		pendingButton.setOnClickListener(pendingClickListener);
		Button backbtn = (Button) findViewById(R.id.backBtn);
		backbtn.setOnTouchListener(backTouchListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnCode = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppUtils.dismissProgress();
			finish();
			ManagerProvider.getInstance().getNavigationManager()
					.openHomePage(NewMyAccountMainPage.this, this);
			returnCode = true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			returnCode = true;
		} else {
			returnCode = super.onKeyDown(keyCode, event);
		}
		return returnCode;
	}
}
