/*
 * Shows a full-screen table comparing one vehicle's inspection results across seven checks (keys,
 * engine, tyres, battery, condition, body, start). Each check has a header button and four text
 * rows, one per stage: repo agent, vehicle entry, auto inspekt and delivery. onCreate either takes
 * a ready ComparisonReport from the intent or, when none arrived and the network is up, asks a
 * VehicleDetailsLoader for it by vehicle id, giving it this activity as the listener.
 * onVehicleDetails then writes each stage's value after an orange HTML label, or shows a toast
 * chosen from the loader's static request status. selectionalert shows every row except body and
 * opens a multi-choice filter dialog.
 */
package com.Apps.inspection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.common.ToastHelper;
import com.Apps.messages.Messages;
import com.Apps.model.ComparisonReport;
import com.Apps.model.ReportItem;
import com.Apps.remote.VehicleDetailsListener;
import com.Apps.remote.VehicleDetailsLoader;
import com.Apps.util.AppUtils;

import java.util.ArrayList;

public class ReportComparison extends Activity implements VehicleDetailsListener{

	/**
	 * Each of the seven checks uses the same five-field group: a header button plus repo agent,
	 * vehicle entry, auto inspekt and delivery text views. initViews fills them from the layout
	 * and every other method assumes they are non-null.
	 */
	Button vehicleKeysButton;
	public TextView vehicleKeysRepoAgentText;
	public TextView vehicleKeysVehicleEntryText;
	public TextView vehicleKeysAutoInspektText;
	public TextView vehicleKeysDeliveryText;
	
	Button engineButton;
	public TextView engineRepoAgentText;
	public TextView engineVehicleEntryText;
	public TextView engineAutoInspektText;
	public TextView engineDeliveryText;
	
	Button tyreButton;
	public TextView tyreRepoAgentText;
	public TextView tyreVehicleEntryText;
	public TextView tyreAutoInspektText;
	public TextView tyreDeliveryText;
	
	Button batteryButton;
	public TextView batteryRepoAgentText;
	public TextView batteryVehicleEntryText;
	public TextView batteryAutoInspektText;
	public TextView batteryDeliveryText;
	
	Button conditionButton;
	public TextView conditionRepoAgentText;
	public TextView conditionVehicleEntryText;
	public TextView conditionAutoInspektText;
	public TextView conditionDeliveryText;
	
	Button bodyButton;
	public TextView bodyRepoAgentText;
	public TextView bodyVehicleEntryText;
	public TextView bodyAutoInspektText;
	public TextView bodyDeliveryText;
	
	Button startConditionButton;
	public TextView startRepoAgentText;
	public TextView startVehicleEntryText;
	public TextView startAutoInspektText;
	public TextView startDeliveryText;
	
	/**
	 * Raw list that is created lazily and emptied each time the filter dialog opens; this class
	 * never adds to it itself.
	 */
	ArrayList selectedItems;
	
	/**
	 * Must run after setContentView, since findViewById only searches the inflated layout and
	 * returns null for an id that is not in it, which would make later setText or setVisibility
	 * calls throw.
	 */
	public void initViews() {
		vehicleKeysButton = (Button) findViewById(R.id.comparevehikeys);
		vehicleKeysRepoAgentText = (TextView) findViewById(R.id.compvehikeysRATV);
		vehicleKeysVehicleEntryText = (TextView) findViewById(R.id.compvehikeysVETV);
		vehicleKeysAutoInspektText = (TextView) findViewById(R.id.compvehikeysAITV);
		vehicleKeysDeliveryText = (TextView) findViewById(R.id.compvehikeysVDTV);
		
		engineButton = (Button) findViewById(R.id.compareengine);
		engineRepoAgentText = (TextView) findViewById(R.id.compareengineRATV);
		engineVehicleEntryText = (TextView) findViewById(R.id.compareengineVETV);
		engineAutoInspektText = (TextView) findViewById(R.id.compareengineAITV);
		engineDeliveryText = (TextView) findViewById(R.id.compareengineVDTV);
		
		tyreButton = (Button) findViewById(R.id.comparetyre);
		tyreRepoAgentText = (TextView) findViewById(R.id.comparetyreRATV);
		tyreVehicleEntryText = (TextView) findViewById(R.id.comparetyreVETV);
		tyreAutoInspektText = (TextView) findViewById(R.id.comparetyreAITV);
		tyreDeliveryText = (TextView) findViewById(R.id.comparetyreVDTV);
		
		batteryButton = (Button) findViewById(R.id.comparebattery);
		batteryRepoAgentText = (TextView) findViewById(R.id.comparebatteryRATV);
		batteryVehicleEntryText = (TextView) findViewById(R.id.comparebatteryVETV);
		batteryAutoInspektText = (TextView) findViewById(R.id.comparebatteryAITV);
		batteryDeliveryText = (TextView) findViewById(R.id.comparebatteryVDTV);
		
		conditionButton = (Button) findViewById(R.id.comparevehicondition);
		conditionRepoAgentText = (TextView) findViewById(R.id.comparevehiconditionRATV);
		conditionVehicleEntryText = (TextView) findViewById(R.id.comparevehiconditionVETV);
		conditionAutoInspektText = (TextView) findViewById(R.id.comparevehiconditionAITV);
		conditionDeliveryText = (TextView) findViewById(R.id.comparevehiconditionVDTV);
		
		bodyButton = (Button) findViewById(R.id.comparevehibody);
		bodyRepoAgentText = (TextView) findViewById(R.id.comparevehibodyRATV);
		bodyVehicleEntryText = (TextView) findViewById(R.id.comparevehibodyVETV);
		bodyAutoInspektText = (TextView) findViewById(R.id.comparevehibodyAITV);
		bodyDeliveryText = (TextView) findViewById(R.id.comparevehibodyVDTV);
		
		startConditionButton = (Button) findViewById(R.id.comparestartcondition);
		startRepoAgentText = (TextView) findViewById(R.id.comparestartRATV);
		startVehicleEntryText = (TextView) findViewById(R.id.comparestartVETV);
		startAutoInspektText = (TextView) findViewById(R.id.comparestartAITV);
		startDeliveryText = (TextView) findViewById(R.id.comparestartVDTV);
	}
	
	/**
	 * Callback of VehicleDetailsListener; onCreate also calls it directly when the intent already
	 * carries a report.
	 */
	@Override
	public void onVehicleDetails(ComparisonReport report) {
		if (report != null) {
			// The label is wrapped in an orange font tag and the raw value is appended after the
			// closing tag. For example, "Repo Agent :" followed by a value of "Present" renders
			// the label orange and the value in the default colour. A null field is concatenated
			// as the text "null".
			String str1 = "<font color='#f7941e'>";
			String str2 = "</font>";
			String repoAgent=str1+"Repo Agent :"+str2;
			String vehicleEntry=str1+"Vehicle Entry :"+str2;
			String autoInspekt=str1+"Auto Inspekt :"+str2;
			String vDelivery=str1+"Vehicle Delivery :"+str2;
			
			vehicleKeysRepoAgentText.setText(Html.fromHtml(repoAgent+report.vehicleKeysRepoAgent));
			vehicleKeysVehicleEntryText.setText(Html.fromHtml(vehicleEntry+report.vehicleKeysVehicleEntry));
			vehicleKeysAutoInspektText.setText(Html.fromHtml(autoInspekt+report.vehicleKeysAutoInspekt));
			vehicleKeysDeliveryText.setText(Html.fromHtml(vDelivery+report.vehicleKeysDelivery));
			
			engineRepoAgentText.setText(Html.fromHtml(repoAgent+report.engineRepoAgent));
			engineVehicleEntryText.setText(Html.fromHtml(vehicleEntry+report.engineVehicleEntry));
			engineAutoInspektText.setText(Html.fromHtml(autoInspekt+report.engineAutoInspekt));
			engineDeliveryText.setText(Html.fromHtml(vDelivery+report.engineDelivery));
			
			tyreRepoAgentText.setText(Html.fromHtml(repoAgent+report.tyreRepoAgent));
			tyreVehicleEntryText.setText(Html.fromHtml(vehicleEntry+report.tyreVehicleEntry));
			tyreAutoInspektText.setText(Html.fromHtml(autoInspekt+report.tyreAutoInspekt));
			tyreDeliveryText.setText(Html.fromHtml(vDelivery+report.tyreDelivery));
			
			batteryRepoAgentText.setText(Html.fromHtml(repoAgent+report.batteryRepoAgent));
			batteryVehicleEntryText.setText(Html.fromHtml(vehicleEntry+report.batteryVehicleEntry));
			batteryAutoInspektText.setText(Html.fromHtml(autoInspekt+report.batteryAutoInspekt));
			batteryDeliveryText.setText(Html.fromHtml(vDelivery+report.batteryDelivery));
			
			conditionRepoAgentText.setText(Html.fromHtml(repoAgent+report.conditionRepoAgent));
			conditionVehicleEntryText.setText(Html.fromHtml(vehicleEntry+report.conditionVehicleEntry));
			conditionAutoInspektText.setText(Html.fromHtml(autoInspekt+report.conditionAutoInspekt));
			conditionDeliveryText.setText(Html.fromHtml(vDelivery+report.conditionDelivery));
			
			bodyRepoAgentText.setText(Html.fromHtml(repoAgent+report.bodyRepoAgent));
			bodyVehicleEntryText.setText(Html.fromHtml(vehicleEntry+report.bodyVehicleEntry));
			bodyAutoInspektText.setText(Html.fromHtml(autoInspekt+report.bodyAutoInspekt));
			bodyDeliveryText.setText(Html.fromHtml(vDelivery+report.bodyDelivery));
			
			startRepoAgentText.setText(Html.fromHtml(repoAgent+report.startRepoAgent));
			startVehicleEntryText.setText(Html.fromHtml(vehicleEntry+report.startVehicleEntry));
			startAutoInspektText.setText(Html.fromHtml(autoInspekt+report.startAutoInspekt));
			startDeliveryText.setText(Html.fromHtml(vDelivery+report.startDelivery));
		} else {
			// A null report means the request did not succeed, and the reason is read from the
			// loader's static requestStatus. "httphost", "unknown" and "io" map to the network
			// error message, "timedout" maps to the timeout message, and any other status gets the
			// generic connect-failed message. For example, a status of "io" shows
			// Messages.networkError.
			if (VehicleDetailsLoader.requestStatus.equals("httphost")
					|| VehicleDetailsLoader.requestStatus.equals("unknown")
					|| VehicleDetailsLoader.requestStatus.equals("io")) {
				ToastHelper.showToast(ReportComparison.this,
						ReportComparison.this, Messages.networkError);
			} else if (VehicleDetailsLoader.requestStatus.equals("timedout")) {
				ToastHelper.showToast(ReportComparison.this,
						ReportComparison.this, Messages.connectionTimeout);
			} else {
				ToastHelper.showToast(ReportComparison.this,
						ReportComparison.this, Messages.connectFailed);
			}
		}
	}
	
	/**
	 * Makes the keys, engine, tyre, battery, condition and start rows visible and hides the body
	 * row with GONE, so it takes no layout space. This matches the filter dialog, whose six
	 * choices have no body entry.
	 */
	public void showResultViews() {
		vehicleKeysButton.setVisibility(View.VISIBLE);
		vehicleKeysRepoAgentText.setVisibility(View.VISIBLE);
		vehicleKeysVehicleEntryText.setVisibility(View.VISIBLE);
		vehicleKeysAutoInspektText.setVisibility(View.VISIBLE);
		vehicleKeysDeliveryText.setVisibility(View.VISIBLE);
		
		engineButton.setVisibility(View.VISIBLE);
		engineRepoAgentText.setVisibility(View.VISIBLE);
		engineVehicleEntryText.setVisibility(View.VISIBLE);
		engineAutoInspektText.setVisibility(View.VISIBLE);
		engineDeliveryText.setVisibility(View.VISIBLE);
		
		tyreButton.setVisibility(View.VISIBLE);
		tyreRepoAgentText.setVisibility(View.VISIBLE);
		tyreVehicleEntryText.setVisibility(View.VISIBLE);
		tyreAutoInspektText.setVisibility(View.VISIBLE);
		tyreDeliveryText.setVisibility(View.VISIBLE);
		
		batteryButton.setVisibility(View.VISIBLE);
		batteryRepoAgentText.setVisibility(View.VISIBLE);
		batteryVehicleEntryText.setVisibility(View.VISIBLE);
		batteryAutoInspektText.setVisibility(View.VISIBLE);
		batteryDeliveryText.setVisibility(View.VISIBLE);
		
		conditionButton.setVisibility(View.VISIBLE);
		conditionRepoAgentText.setVisibility(View.VISIBLE);
		conditionVehicleEntryText.setVisibility(View.VISIBLE);
		conditionAutoInspektText.setVisibility(View.VISIBLE);
		conditionDeliveryText.setVisibility(View.VISIBLE);
		
		bodyButton.setVisibility(View.GONE);
		bodyRepoAgentText.setVisibility(View.GONE);
		bodyVehicleEntryText.setVisibility(View.GONE);
		bodyAutoInspektText.setVisibility(View.GONE);
		bodyDeliveryText.setVisibility(View.GONE);
		
		startConditionButton.setVisibility(View.VISIBLE);
		startRepoAgentText.setVisibility(View.VISIBLE);
		startVehicleEntryText.setVisibility(View.VISIBLE);
		startAutoInspektText.setVisibility(View.VISIBLE);
		startDeliveryText.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Writes "YES" into all 28 text views as a placeholder. onCreate calls it before any real
	 * report is shown, and onVehicleDetails later overwrites every one of them. The repo row label
	 * here reads "Repo Entry :", while onVehicleDetails uses "Repo Agent :".
	 */
	public void showYesValues(){
			String str1 = "<font color='#f7941e'>";
			String str2 = "</font>";
			String repoAgent=str1+"Repo Entry :"+str2;
			String vehicleEntry=str1+"Vehicle Entry :"+str2;
			String autoInspekt=str1+"Auto Inspekt :"+str2;
			String vDelivery=str1+"Vehicle Delivery :"+str2;
			
			vehicleKeysRepoAgentText.setText(Html.fromHtml(repoAgent+"YES"));
			vehicleKeysVehicleEntryText.setText(Html.fromHtml(vehicleEntry+"YES"));
			vehicleKeysAutoInspektText.setText(Html.fromHtml(autoInspekt+"YES"));
			vehicleKeysDeliveryText.setText(Html.fromHtml(vDelivery+"YES"));
			
			engineRepoAgentText.setText(Html.fromHtml(repoAgent+"YES"));
			engineVehicleEntryText.setText(Html.fromHtml(vehicleEntry+"YES"));
			engineAutoInspektText.setText(Html.fromHtml(autoInspekt+"YES"));
			engineDeliveryText.setText(Html.fromHtml(vDelivery+"YES"));
			
			tyreRepoAgentText.setText(Html.fromHtml(repoAgent+"YES"));
			tyreVehicleEntryText.setText(Html.fromHtml(vehicleEntry+"YES"));
			tyreAutoInspektText.setText(Html.fromHtml(autoInspekt+"YES"));
			tyreDeliveryText.setText(Html.fromHtml(vDelivery+"YES"));
			
			batteryRepoAgentText.setText(Html.fromHtml(repoAgent+"YES"));
			batteryVehicleEntryText.setText(Html.fromHtml(vehicleEntry+"YES"));
			batteryAutoInspektText.setText(Html.fromHtml(autoInspekt+"YES"));
			batteryDeliveryText.setText(Html.fromHtml(vDelivery+"YES"));
			
			conditionRepoAgentText.setText(Html.fromHtml(repoAgent+"YES"));
			conditionVehicleEntryText.setText(Html.fromHtml(vehicleEntry+"YES"));
			conditionAutoInspektText.setText(Html.fromHtml(autoInspekt+"YES"));
			conditionDeliveryText.setText(Html.fromHtml(vDelivery+"YES"));
			
			bodyRepoAgentText.setText(Html.fromHtml(repoAgent+"YES"));
			bodyVehicleEntryText.setText(Html.fromHtml(vehicleEntry+"YES"));
			bodyAutoInspektText.setText(Html.fromHtml(autoInspekt+"YES"));
			bodyDeliveryText.setText(Html.fromHtml(vDelivery+"YES"));
			
			startRepoAgentText.setText(Html.fromHtml(repoAgent+"YES"));
			startVehicleEntryText.setText(Html.fromHtml(vehicleEntry+"YES"));
			startAutoInspektText.setText(Html.fromHtml(autoInspekt+"YES"));
			startDeliveryText.setText(Html.fromHtml(vDelivery+"YES"));
	}
	
	public void vehiclekey(View view){
		}
	
	public void Engine(View view){
		}
	
	public void Tyre(View view){
		}
	
	public void Battery(View view){
		}
	
	public void VehiCondition(View view){
		}
	
	public void VehiBody(View view){
		}
	
	public void StartCondition(View view){
		}
	
	/**
	 * Starts HomePage with a fade transition without finishing this activity, so it stays on the
	 * back stack. Any exception is only printed.
	 */
	public void gotohome(View view){
	       try {
	    	   Intent intent = new Intent(ReportComparison.this,HomePage.class);
	          startActivity(intent);
	          overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	       } catch (Exception e) {
	          e.printStackTrace();
	       }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installed before the layout is set up, so uncaught exceptions thrown later in this setup
		// on any thread go to CrashHandler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(ReportComparison.this));
		// Android requires window features to be requested before content is added, so this and
		// the fullscreen flag must stay ahead of setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.fragment_report_comparison);
		// Must come before showYesValues and onVehicleDetails, which dereference the view fields.
		initViews();
		// The key "comapre" must match the caller's key exactly. Without this report (MasterPage's
		// load failed), the one for the "comparison" item that MasterPage also sends is loaded here.
		ComparisonReport comparisonReport = (ComparisonReport) getIntent().getSerializableExtra("comapre");
		// Without a ready report, a fetch is started by the "comparison" item's vehicleId only
		// when AppUtils reports a network. Otherwise an alert is shown. A missing "comparison"
		// extra makes reportItem null, and the resulting exception is caught and printed here. In
		// every case the rows get the "YES" placeholders.
		if(comparisonReport==null){
			try {
				if (AppUtils.isNetworkAvailable(ReportComparison.this)) {
					ReportItem reportItem = (ReportItem) getIntent().getSerializableExtra("comparison");
					VehicleDetailsLoader vehicleDetailsLoader = new VehicleDetailsLoader(ReportComparison.this);
					vehicleDetailsLoader.requestVehicleDetails(reportItem.vehicleId);
				} else {
					AppUtils.showAlert(ReportComparison.this, "Internet Status",
							AppUtils.noInternetMessage);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			showYesValues();
		}else{
				// Placeholders are written first so that onVehicleDetails overwrites them with the
				// real values. Reversing the two calls would leave every row showing "YES".
				showYesValues();
				onVehicleDetails(comparisonReport);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.report_comparison, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The settings item is reported as handled without doing anything, and every other item
		// goes to the default handling.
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
		// Back dismisses any shared progress dialog from AppUtils and closes this screen. Menu is
		// consumed by returning true, so nothing happens. All other keys fall through to the
		// default handling.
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
	
	/**
	 * Clears the selection list before each showing so earlier picks do not carry over. Passing
	 * null as the checked array opens the dialog with no item ticked. The check listener and the
	 * OK listener receive this activity, and the OK listener also gets the items array.
	 */
	public void selectionalert(View v){
		if(selectedItems==null)
			selectedItems = new ArrayList();
		if(selectedItems.size()!=0)
			selectedItems.clear();
		showResultViews();
		final String[] items={"VEHICLE KEYS","ENGINE","TYRE","BATTERY","CONDITION","START CONDITION"};
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ReportComparison.this);
	    alertDialogBuilder.setTitle("FILTER");
	    alertDialogBuilder.setMultiChoiceItems(items, null,new ReportFilterCheckListener(this));
	    alertDialogBuilder.setPositiveButton("OK", new ReportSelectionSummaryListener(this,items));
	    alertDialogBuilder.setNegativeButton("Close", new ReportNoOpListener(this));
	    alertDialogBuilder.create();
	    alertDialogBuilder.show();
	}
	
}
