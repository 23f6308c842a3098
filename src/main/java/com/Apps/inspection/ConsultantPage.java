/*
 * Collects a consultant code and a mobile number and checks them locally in next. It then sends
 * them, with the login id, SIM serial, IP address and current time, through a SalesSummaryLoader
 * that reports back to onSalesSummary. A result whose first value is "true" opens the home page
 * and stores the second and third values as "salename" and "mobno". Other results show an alert,
 * and a null result picks a toast from the loader's static requestStatus.
 */
package com.Apps.inspection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.messages.Messages;
import com.Apps.common.ToastHelper;
import com.Apps.model.StringTriple;
import com.Apps.util.AppUtils;
import com.Apps.remote.SalesSummaryListener;
import com.Apps.remote.SalesSummaryLoader;

public class ConsultantPage extends Activity implements SalesSummaryListener {
	public EditText consultantCodeField,mobileNumberField;
	
	
	
	/**
	 * Binds the consultant code and mobile number fields.
	 */
	public void bindViews() {
		consultantCodeField=(EditText)findViewById(R.id.consultantcodetitlevalue);
				mobileNumberField=(EditText)findViewById(R.id.consultantmobilenumbervalue);
	}
	/**
	 * Handles the sales summary response.
	 */
	@Override
	public void onSalesSummary(StringTriple salesSummary) {
		try {
			if(salesSummary!=null){
				if(salesSummary.first.equalsIgnoreCase("true")){
					// Network is checked again before navigating, so when offline the preferences
					// are not saved.
					if(AppUtils.isNetworkAvailable(this)){
						
						Intent intent=new Intent(ConsultantPage.this,HomePage.class);
						startActivity(intent);
						ConsultantPage.this.overridePendingTransition( R.anim.abc_fade_in, R.anim.abc_fade_out);
						
						//Store the sales name and sales mobile number
						AppUtils.savePreference(this, "salename", salesSummary.second);
						AppUtils.savePreference(ConsultantPage.this, "mobno",salesSummary.third);
						
					}else{
						AppUtils.showAlert(this,"Internet Status",AppUtils.noInternetMessage);
					}
				}else{
					AppUtils.showAlert(this,"Status","Please enter the valid mobile number");
				}
			}else{
				// A null result means the request failed: "httphost", "unknown" and "io" show the
				// network error, "timedout" shows the timeout message, and any other status shows
				// the generic failure.
				if(SalesSummaryLoader.requestStatus.equals("httphost") || 
						SalesSummaryLoader.requestStatus.equals("unknown") ||
						SalesSummaryLoader.requestStatus.equals("io")){
					ToastHelper.showToast(ConsultantPage.this, ConsultantPage.this, Messages.networkError);
				}else if(SalesSummaryLoader.requestStatus.equals("timedout")){						
					ToastHelper.showToast(ConsultantPage.this, ConsultantPage.this, Messages.connectionTimeout);
				}else{
					ToastHelper.showToast(ConsultantPage.this, ConsultantPage.this, Messages.connectFailed);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}



	}
	
	
	/**
	 * This method is used to get the next button event of the consultant page..
	 */
	public void next(View view){
		boolean porceed=true;
		
		// The checks run in order and only the first failure is toasted. Example: "9876543210"
		// passes, "98765" fails the 10-digit check, and "6123456789" fails the first-digit check,
		// which allows only 9, 8 or 7.
		String mobileNumber = mobileNumberField.getText().toString().trim();
		
		if(consultantCodeField.getText().toString().trim().equals("")){
			porceed=false;
			ToastHelper.showToast(ConsultantPage.this, ConsultantPage.this,Messages.consultantNameRequired);
		}else if(mobileNumber.equals("")){
			porceed=false;
			ToastHelper.showToast(ConsultantPage.this, ConsultantPage.this,Messages.consultantMobileRequired);
		}else if(mobileNumber.length()!=10){
			porceed=false;
			ToastHelper.showToast(ConsultantPage.this, ConsultantPage.this, Messages.mobileDigitsError);
		}else{
			String mobileDigit = mobileNumber.substring(0,1);
			if(!mobileDigit.equals("9") && !mobileDigit.equals("8") && !mobileDigit.equals("7")){
				porceed=false;
				ToastHelper.showToast(ConsultantPage.this, ConsultantPage.this,Messages.mobileInvalid );
			}
		}
		
		if(porceed){
		// Nothing is sent unless every check passed and the device is online.
		if(AppUtils.isNetworkAvailable(this)){
			SalesSummaryLoader salesSummary = new SalesSummaryLoader(this);
			salesSummary.requestSalesSummary(
					AppUtils.getPreference(this, "loginid"), 
					consultantCodeField.getText().toString().trim(), 
					mobileNumberField.getText().toString().trim(),
					AppUtils.getSimSerialNumber(this),
					AppUtils.getIpAddress(this),
					AppUtils.getCurrentDateTime());
		}else{
			AppUtils.showAlert(this,"Internet Status",AppUtils.noInternetMessage);
		}
		
		}
	}
	/**
	 * This method is called when the activity will start.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.fragment_consultant_page);
		bindViews();
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.consultant_page, menu);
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
}
