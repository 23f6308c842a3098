/*
 * Displays the value-added layout full-screen and offers two ways back: the home button's
 * ValueAddedExitListener and the gotohome method, which opens HomePage with a fade. Back closes
 * the screen.
 */
package com.Apps.inspection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.util.AppUtils;

public class ValueAddedService extends Activity{

	private Button homeButton;

	/**
	 * Built when the field is initialized, before onCreate runs, and holds this activity. It is
	 * attached to the home button only after setContentView.
	 */
	View.OnClickListener homeClickListener = new ValueAddedExitListener(this);

	/**
	 * HomePage is started without finishing this activity, so it remains on the back stack.
	 */
	public void gotohome(View view){
	       try {
	    	   Intent intent = new Intent(ValueAddedService.this,HomePage.class);
	          startActivity(intent);
	          overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	       } catch (Exception e) {
	          e.printStackTrace();
	       }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(ValueAddedService.this));
		// Window features must be requested before setContentView adds content.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.fragment_value_added);
		
		homeButton = (Button) findViewById(R.id.homeBtn);
		homeButton.setOnClickListener(homeClickListener);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.value_added, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean eventPerformed = true;
		// Back dismisses AppUtils' progress dialog and finishes, Menu is swallowed, and other keys
		// use the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppUtils.dismissProgress();
			finish();
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			return eventPerformed;
		} else {
			eventPerformed = super.onKeyDown(keyCode, event);
		}
		return eventPerformed;
	}
	
}
