/*
 * Lists compare reports for the logged-in user's role. loadReports maps the "loginrole" preference
 * values 0 to 3 onto the codes ra, ve, ai and vd. It sets the subtitle and asks a YmsController,
 * which has this activity as its listener, to load that code for the "loginid" user; role 4
 * instead opens a dialog to pick the code. The controller answers through onYmsListReceived, which
 * shows the list or an error dialog. roleCode keeps the chosen code so the refresh button can
 * repeat the same load, and a search watcher on the search box resets the adapter.
 */
package com.Apps.inspection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Apps.reports.VehicleReportAdapter;
import com.Apps.bugtracking.CrashHandler;
import com.Apps.manager.ManagerProvider;
import com.Apps.util.AppUtils;
import com.Apps.remote.YmsController;
import com.Apps.remote.YmsListener;

import java.util.ArrayList;

public class CompareReportDetails extends Activity implements YmsListener {
	private ListView reportListView;
	/**
	 * Index into the role dialog's labels and value arrays; reset to 0 each time openRoleDialog
	 * runs.
	 */
	public int selectedOption=0;
	Dialog errorDialog=null;

	EditText searchBox;
	/**
	 * Code picked in the role dialog, "NA" until a row is tapped; the OK button reads
	 * selectedOption rather than this.
	 */
	String statusFilter = "NA";
	TextView subTitleView=null;
	RelativeLayout searchLayout;
	/**
	 * reportList holds the last non-empty list received.
	 */
	ArrayList reportList,filteredReports;
	AlertDialog optionsDialog;
	/**
	 * Role code of the last load request; it stays "NA" until a role is resolved, and
	 * refreshReports loads nothing while it does.
	 */
	String roleCode="NA";
	private YmsController reportLoader=null;
	VehicleReportAdapter adapter=null;

	/**
	 * This is the initial method which is called at the reports page loading process.
	 */
	private void loadReports(){
		//--Hide all report items
		reportListView.setVisibility(View.GONE);
		// The list stays hidden until results arrive; without network only an alert shows. A role
		// value outside 0 to 4 loads nothing.
		if(AppUtils.isNetworkAvailable(this)){
			if(AppUtils.getPreference(CompareReportDetails.this,"loginrole").equals("0")){
				roleCode="ra";
				subTitleView.setText(getString(R.string.repo_agent));
				reportLoader.loadYms(AppUtils.getPreference(this, "loginid"), "ra");		
			}else if(AppUtils.getPreference(CompareReportDetails.this,"loginrole").equals("1")){
				roleCode="ve";
				subTitleView.setText(getString(R.string.veh_entry));
				reportLoader.loadYms(AppUtils.getPreference(this, "loginid"), "ve");
			}else if(AppUtils.getPreference(CompareReportDetails.this,"loginrole").equals("2")){
				roleCode="ai";
				subTitleView.setText(getString(R.string.autoinspekt));
				reportLoader.loadYms(AppUtils.getPreference(this, "loginid"), "ai");
			}else if(AppUtils.getPreference(CompareReportDetails.this,"loginrole").equals("3")){
				roleCode="vd";
				subTitleView.setText(getString(R.string.veh_delivery_exist));
				reportLoader.loadYms(AppUtils.getPreference(this, "loginid"), "vd");			
			}else if(AppUtils.getPreference(this,"loginrole").equals("4")){
				// Role 4 gets no fixed code; the user chooses one in the dialog, and its OK button
				// makes the load.
				openRoleDialog();
			}
		}else{
			AppUtils.showAlert(this,"Internet Status",AppUtils.noInternetMessage);
		}
	}

	/**
	 * Shows an error dialog; when gotohome is set, the OK button returns to the home page.
	 * @param errorText
	 */
	final void showErrorDialog(String errorText,final boolean gotohome){
		// Dismisses any earlier dialog first so only one is on screen, then builds a fresh
		// transparent, title-less dialog from the errordialog layout. Touching outside doesn't
		// close it, but back does.
		if(errorDialog!=null){
			errorDialog.dismiss();
		}

		errorDialog=new Dialog(this);
		errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		errorDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		errorDialog.getWindow().setFormat(PixelFormat.TRANSLUCENT);
		errorDialog.setContentView(R.layout.errordialog);
		errorDialog.setCancelable(true);
		errorDialog.setCanceledOnTouchOutside(false);	

		TextView alertMessage=(TextView)errorDialog.findViewById(R.id.dialogMessage2);
		alertMessage.setText(errorText);

		TextView okText=(TextView)errorDialog.findViewById(R.id.okdialog);
		okText.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(errorDialog!=null){
					errorDialog.dismiss();
				}
				// With gotohome, the home page starts with a fade on top of this activity, which
				// is not finished; returning false leaves the touch unconsumed.
				if(gotohome){
					try {
						Intent intent=new Intent(CompareReportDetails.this,HomePage.class);
						startActivity(intent);
						CompareReportDetails.this.overridePendingTransition( R.anim.abc_fade_in, R.anim.abc_fade_out);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return false;
			}

		});
		errorDialog.show();
	}

	private void createRoleDialog(){
		// labels and value are parallel arrays, so the checked row index selects both the text
		// shown and the code loaded.
		String[] labels=new String[]		{"Repoagent",
				"Vehicle Entry",
				"Inspection",
				"Vehicle Exit"};
		final String[] value=new String[]	{"ra",
				"ve",
				"ai",
				"vd"};
		AlertDialog.Builder builder=new AlertDialog.Builder(this);

		builder.setTitle("Select atleast one option to view compare reports");
		builder.setSingleChoiceItems(labels, selectedOption, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int selectionNumber) {
				selectedOption=selectionNumber;
				statusFilter=value[selectionNumber];
			}
		} );
		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Consuming back, together with no cancel on outside touch, means the dialog is
				// left only through OK or Cancel.
				if(keyCode==KeyEvent.KEYCODE_BACK){
					//--back key is consumed while the dialog is shown
					return true;
				}else{
					return false;
				}
			}});
		builder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Loads by selectedOption, so confirming without tapping a row uses index 0, "ra".
				// Here the subtitle gets a leading line break, unlike in loadReports.
				if(value[selectedOption].equals("ra")){
					roleCode="ra";
					subTitleView.setText("\n"+getString(R.string.repo_agent));
					reportLoader.loadYms(AppUtils.getPreference(CompareReportDetails.this,"loginid"),"ra");
				}else if(value[selectedOption].equals("ve")){
					roleCode="ve";
					subTitleView.setText("\n"+getString(R.string.veh_entry));
					reportLoader.loadYms(AppUtils.getPreference(CompareReportDetails.this,"loginid"),"ve");					
				}else if(value[selectedOption].equals("ai")){
					roleCode="ai";
					subTitleView.setText("\n"+getString(R.string.autoinspekt));
					reportLoader.loadYms(AppUtils.getPreference(CompareReportDetails.this,"loginid"),"ai");
					
				}else if(value[selectedOption].equals("vd")){
					roleCode="vd";
					subTitleView.setText("\n"+getString(R.string.veh_delivery_exist));
					reportLoader.loadYms(AppUtils.getPreference(CompareReportDetails.this,"loginid"),"vd");		
				}

			}
		});
		builder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Cancel opens the home page and loads nothing.
				try {
					Intent intent=new Intent(CompareReportDetails.this,HomePage.class);
					startActivity(intent);
					CompareReportDetails.this.overridePendingTransition( R.anim.abc_fade_in, R.anim.abc_fade_out);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		optionsDialog=builder.create();
		optionsDialog.setCanceledOnTouchOutside(false);
		optionsDialog.setCancelable(true);
		optionsDialog.show();
	}

	final void openRoleDialog(){
		statusFilter="NA";
		selectedOption=0;
		// The dialog is built once and reused on later calls; resetting the fields first makes OK
		// default to the first role.
		if(optionsDialog==null){
			createRoleDialog();
		}
		else{
			optionsDialog.show();
		}
	}
	/*
	 * This method is used for refresh
	 * 
	 * */

	final void refreshReports(){
		//--Hide all report items
		reportListView.setVisibility(View.GONE);
		// Repeats the last load for roleCode, treating "re" as "ra". While roleCode is still "NA",
		// the list is hidden and no request is made.
		if(roleCode.equals("ra") || roleCode.equals("re")){
			reportLoader.loadYms(AppUtils.getPreference(CompareReportDetails.this,"loginid"),"ra");
		}else if(roleCode.equals("ai")){
			reportLoader.loadYms(AppUtils.getPreference(CompareReportDetails.this,"loginid"),"ai");
		}else if(roleCode.equals("ve")){
			reportLoader.loadYms(AppUtils.getPreference(CompareReportDetails.this,"loginid"),"ve");					
		}else if(roleCode.equals("vd")){
			reportLoader.loadYms(AppUtils.getPreference(CompareReportDetails.this,"loginid"),"vd");		
		}
	}

	@Override
	public void onYmsListReceived(ArrayList ymsList) {
		try {
			// A null or empty result shows "No records found" and leaves the list hidden; any
			// exception while handling the result is printed and swallowed.
			if(ymsList!=null)
			{
				if(ymsList.size()>0)
				{
					reportList=ymsList;

					setReportAdapter(ymsList);
				}
				else
				{
					showErrorDialog("No records found",false);
				}
			}else{
				showErrorDialog("No records found",false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Sets the adapter field. CompareReportSearchWatcher calls it again with the rows whose name
	 * matches the search box.
	 */
	protected void setReportAdapter(ArrayList filterList) {
		// Each call builds a new adapter that replaces the old one, and makes the list visible.
		adapter=new VehicleReportAdapter(this,this,filterList,getResources());
		reportListView.setAdapter(adapter);
		reportListView.setVisibility(View.VISIBLE);
	}
	/*
	 * This method is used to go to homepage
	 * 
	 * */
	public void gotohome(View v){

		try {
			Intent intent=new Intent(CompareReportDetails.this,HomePage.class);
			startActivity(intent);
			CompareReportDetails.this.overridePendingTransition( R.anim.abc_fade_in, R.anim.abc_fade_out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.fragment_compare_report_details);
		errorDialog=new Dialog(this);
		subTitleView=(TextView)findViewById(R.id.subTitle);

		((Button)findViewById(R.id.refreshBtn)).setOnClickListener(refreshClickListener);
		reportListView=(ListView)findViewById(R.id.comparereportlistview);
		// reportLoader and subTitleView must be assigned before loadReports, which uses both; the
		// search box listener is attached only after the first load request.
		reportLoader=new YmsController(CompareReportDetails.this);


		//----------Load reports----------//
		loadReports();
		searchLayout=(RelativeLayout)findViewById(R.id.searchlay);

		searchBox=(EditText)findViewById(R.id.searchbox);

		searchBox.addTextChangedListener(new CompareReportSearchWatcher(this));

	}
	OnClickListener refreshClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			refreshReports();
		}
	};
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.compare_report_details, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		boolean val=true;
		// Back clears any progress indicator and opens home through the navigation manager; the
		// menu key is consumed doing nothing. Both return true, and other keys get the default
		// handling.
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			AppUtils.dismissProgress();
			ManagerProvider.getInstance().getNavigationManager().openHomePage(CompareReportDetails.this, CompareReportDetails.this);
		}else if(keyCode==KeyEvent.KEYCODE_MENU){
			// menu key is consumed
		}
		else{
			val=super.onKeyDown(keyCode,event);
		}
		return val;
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
