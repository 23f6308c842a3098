/*
 * Opens the per-role work menu. onCreate titles the page from the stored "loginrole" and, for
 * roles "1" and "4", from "masteridentity". It hides the search and direct-YMS tiles, so only the
 * queue tile stays visible, and clears the shared capture paths. It then wires each tile and
 * button to a listener built with this activity. The back key returns to the home page through the
 * navigation manager.
 */
package com.Apps.inspection;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.camera.CameraPaths;
import com.Apps.manager.ManagerProvider;
import com.Apps.util.AppUtils;

public class NewMainPage extends Activity {

	private RelativeLayout searchButton;
	private RelativeLayout queueButton;
	private RelativeLayout directYmsButton;
	private Button homeButton;

	/**
	 * Listener fields are created with the activity instance and attached in onCreate once the
	 * views exist.
	 */
	View.OnClickListener homeClickListener = new NewMainPageExitClickListener(NewMainPage.this);

	View.OnTouchListener backTouchListener = new NewMainPageExitTouchListener(NewMainPage.this);

	View.OnClickListener secondClickListener = new NewMainPageExitButtonListener(NewMainPage.this);

	View.OnClickListener searchClickListener = new NewMainPageQueueRoutingClickListener(NewMainPage.this);

	View.OnClickListener queueClickListener = new NewMainPageQueueOpenClickListener(NewMainPage.this);

	View.OnClickListener directYmsClickListener = new NewMainPageDirectYmsClickListener(NewMainPage.this);

	/**
	 * Resets all sixteen static photo and video paths in CameraPaths to empty strings, so the next
	 * capture starts with no stored paths.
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
		// CrashHandler becomes the default handler for uncaught exceptions; requestWindowFeature
		// must precede setContentView.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(NewMainPage.this));
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.new_main_page);

		homeButton = (Button) findViewById(R.id.homeBtn);
		homeButton.setOnClickListener(homeClickListener);
		searchButton = (RelativeLayout) findViewById(R.id.searchBtn);
		// Hidden tiles still get their listeners below but take no clicks while GONE.
		searchButton.setVisibility(View.GONE);
		queueButton = (RelativeLayout) findViewById(R.id.queueBtn);
		directYmsButton = (RelativeLayout) findViewById(R.id.directYMS);
		directYmsButton.setVisibility(View.GONE);

		TextView title = (TextView) findViewById(R.id.myaccountpagetitletv);
		// Titles: role "0" repo entry, "2" inspection, "3" vehicle exit; roles "1" and "4" read
		// "masteridentity".
		if (AppUtils.getPreference(NewMainPage.this, "loginrole").equals("0")) {

			title.setText("");
			title.setText("REPO ENTRY");

		} else if (AppUtils.getPreference(NewMainPage.this, "loginrole").equals("1")) {

			String role = ManagerProvider.getInstance().getPreferencesManager().getString("masteridentity");

			// For role "1", any identity other than "ve" is titled as vehicle exit.
			if (role.equalsIgnoreCase("ve")) {

				title.setText("");
				title.setText("VEHICLE ENTRY");
			} else {

				title.setText("");
				title.setText("VEHICLE EXIT");

			}
		} else if (AppUtils.getPreference(NewMainPage.this, "loginrole").equals("2")) {

			title.setText("");
			title.setText("INSPECTION");
		} else if (AppUtils.getPreference(NewMainPage.this, "loginrole").equals("3")) {

			title.setText("");
			title.setText("VEHICLE EXIT");
		} else if (AppUtils.getPreference(NewMainPage.this, "loginrole").equals("4")) {

			String role = ManagerProvider.getInstance().getPreferencesManager().getString("masteridentity");

			// For role "4", an identity matching none of the four keeps the layout's own title
			// text.
			if (role.equalsIgnoreCase("re")) {

				title.setText("");
				title.setText("REPO ENTRY");
			} else if (role.equalsIgnoreCase("ve")) {
				title.setText("");
				title.setText("VEHICLE ENTRY");

			} else if (role.equalsIgnoreCase("ai")) {
				title.setText("");
				title.setText("INSPECTION");
			} else if (role.equalsIgnoreCase("vd")) {
				title.setText("");
				title.setText("VEHICLE EXIT");
			}
		}

		clearLoginData();

		searchButton.setOnClickListener(searchClickListener);
		queueButton.setOnClickListener(queueClickListener);
		directYmsButton.setOnClickListener(directYmsClickListener);

		Button backbtn = (Button) findViewById(R.id.backBtn);
		backbtn.setOnTouchListener(backTouchListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnCode = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppUtils.dismissProgress();
			finish();
			ManagerProvider.getInstance().getNavigationManager().openHomePage(NewMainPage.this, this);
			returnCode = true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			returnCode = true;
		} else {
			returnCode = super.onKeyDown(keyCode, event);
		}
		return returnCode;
	}
}
