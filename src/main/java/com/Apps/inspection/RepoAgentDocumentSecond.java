/*
 * Collects a repossessed vehicle's condition on a second inspection screen and sends it to the
 * server. Each field has a button that opens a choice dialog. Fixed YES/NO, tool kit and grade
 * lists are built in place, while the key, engine, tyre, vehicle type and body lists are read from
 * VehicleConditionDao into parallel name and code arrays held in public fields. submit reads each
 * button's text back, stops at the first blank one, and copies the values, two intent extras, the
 * login id and the location fields into the RepoRecord received through the intent. It then hands
 * that record to RepoUploader, whose outcome arrives in onUploadResult, while onStart asks for a
 * location fix each time the screen starts.
 */
package com.Apps.inspection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import java.util.ArrayList;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.common.ToastHelper;
import com.Apps.database.VehicleConditionDao;
import com.Apps.location.LocationFinder;
import com.Apps.m.ConditionTypeRecord;
import com.Apps.m.VehicleKeyRecord;
import com.Apps.m.ConditionBodyRecord;
import com.Apps.m.TyreRecord;
import com.Apps.m.EngineRecord;
import com.Apps.manager.ManagerProvider;
import com.Apps.messages.Messages;
import com.Apps.model.RepoRecord;
import com.Apps.remote.RepoUploadListener;
import com.Apps.remote.RepoUploader;
import com.Apps.util.AppUtils;

/**
 * Acts as its own RepoUploadListener, so the uploader created in submit can report back to this
 * instance.
 */
public class RepoAgentDocumentSecond extends Activity  implements RepoUploadListener{
	

	
	
	/**
	 * Record handed over in the reporecord extra; submit fills it, and onUploadResult stores the
	 * returned id in it.
	 */
	public RepoRecord repoRecord;
	/**
	 * Each button's text is the value submit validates and copies into the record, so a blank text
	 * counts as an unanswered field.
	 */
	public Button repossessionButton,vehicleTypeButton,vehicleBodyButton,
	              vehicleKeyButton,extraKeyButton,vehicleStartButton,accidentButton,engineButton,
	              tyreButton,stepneyButton,toolKitButton,extraAccessoriesButton,rcBookButton,batteryButton
	              ,interiorButton,exteriorButton,overallButton,customerAssetsButton;
	
	

		 
	/**
	 * Static, so it keeps pointing at the most recently created instance even after that one has
	 * finished.
	 */
	public static Activity currentActivity;
	public String bodyCategory;
	/**
	 * Parallel arrays rebuilt by vehiclebody on every tap: bodyNames[i] is the label shown and
	 * bodyCodes[i] the code from the same ConditionBodyRecord.
	 */
	public String[] bodyNames;
	public String[] bodyCodes;
	/**
	 * Rebuilt by vehicletype from the types matching vehicleCategory, with names and codes at
	 * matching indexes.
	 */
	public String[] vehicleTypeNames;
	public String[] vehicleTypeCodes;
	public String vehicleCategory;
	/**
	 * Engine, key and tyre arrays follow the same pattern, each pair rebuilt by its own click
	 * method.
	 */
	public String[] engineNames;
	public String[] engineCodes;
	public String[] keyNames;
	 public String[] keyCodes;
	 public String[] tyreNames;
	  public String[] tyreCodes;
	  
		public String pendingValue,pendingLabel;
		public String pendingCode;
		/**
		 * Package-private location state. submit converts these with Double.toString, so 12.5 is
		 * sent as "12.5".
		 */
		double latitude;
		double longitude;
		/**
		 * Both start as NA and are sent as they are unless something assigns them before submit.
		 */
		String locationStatus ="NA";
		String locationAddress ="NA";

		/**
		 * Holds the result of the last requestLocation call in onStart.
		 */
		private boolean locationEnabled = false;

		
	public void Reposession(View v) {
		
 // The same array goes to the dialog and to the listener, so a tapped index refers to an entry of
 // this array.
 final String[]  outgoinglengendItems = { "SURRENDER", "SEIZED"};
 			
				final RepossessionChoiceListener repoRChoiceListener = new RepossessionChoiceListener(this,outgoinglengendItems);
				AlertDialog.Builder dialog = new AlertDialog.Builder(RepoAgentDocumentSecond.this);
				dialog.setTitle("Reposession");
				dialog.setItems(outgoinglengendItems, repoRChoiceListener);
				dialog.create();
				dialog.show();
							
			}
	

	public void initViews(){
		try{
		// A bad cast here or any later exception is only printed, which leaves the fields not yet
		// assigned at null.
		repoRecord=(RepoRecord)this.getIntent().getSerializableExtra("reporecord");	
		// The category picked on the first page filters the vehicle type list.
		vehicleCategory=this.getIntent().getStringExtra("repovechClass");
		// findViewById returns null before setContentView, which is why onCreate calls this method
		// last.
		repossessionButton=(Button)findViewById(R.id.repoagentrepossisonbtn);
		vehicleTypeButton=(Button)findViewById(R.id.repoagentvehicletypebtn);
		vehicleBodyButton=(Button)findViewById(R.id.repoagentvehiclebodybtn);
	    vehicleKeyButton=(Button)findViewById(R.id.repoagentvehiclekeybtn);
	    extraKeyButton=(Button)findViewById(R.id.repoagentvehicleextrakeybtn);
	    vehicleStartButton=(Button)findViewById(R.id.repoagentvehiclestartbtn);
	    accidentButton=(Button)findViewById(R.id.repoagentvehicleaccidentbtn);
	    engineButton=(Button)findViewById(R.id.repoagentvehicleenginebtn);
	    tyreButton=(Button)findViewById(R.id.repoagentvehicletyrebtn);
	    stepneyButton=(Button)findViewById(R.id.repoagentstepneybtn);
	    toolKitButton=(Button)findViewById(R.id.repoagenttoolkitbtn);
	    extraAccessoriesButton=(Button)findViewById(R.id.repoagentextraaccessoriesbtn);
	    rcBookButton=(Button)findViewById(R.id.repoagentrcbookbtn);
	    batteryButton=(Button)findViewById(R.id.repoagentvehiclebatterybtn);
	    interiorButton=(Button)findViewById(R.id.repoagentvehicleinteriorbtn);
	    exteriorButton=(Button)findViewById(R.id.repoagentvehicleexteriorbtn);
	    overallButton=(Button)findViewById(R.id.repoagentvehicleoverallbtn);
	    customerAssetsButton=(Button)findViewById(R.id.repoagentcustomerassestsbtn);
		

	
		}// end of try
		catch(Exception e){
			e.printStackTrace();
		}//end of catch
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Replaces the process-wide default handler for uncaught exceptions, passing this
			// activity to CrashHandler.
			Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
			// Window features must be requested before setContentView, so this call comes ahead of
			// the layout.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.fragment_repo_agent_document_second);
			currentActivity = RepoAgentDocumentSecond.this;
			 // Cleared on every create, so an id left by an earlier upload is not picked up by
			 // onUploadResult.
			 AppUtils.savePreference(this, "tempYMSID", "");
			ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Repo Entry");
			ManagerProvider.getInstance().getPreferencesManager().putString("videoname", null); 
			initViews();
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.repo_agent_document_second, menu);
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back dismisses any progress dialog and finishes the screen. Menu is swallowed without
		// action. Both return true, so the framework does no default handling; other keys go to
		// the superclass.
		boolean eventProcess = true;
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			AppUtils.dismissProgress();
			finish();
			
		}// end of 1st if
		else if(keyCode == KeyEvent.KEYCODE_MENU){
			eventProcess = true;
		}//end of else if
		
		else {
			
			eventProcess = super.onKeyDown(keyCode, event);
			
		}
		return eventProcess;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed without doing anything.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	

	public void selectcustomerassets(View v) {
		final String[] data = { "YES", "NO" };
		final CustomerAssetsChoiceListener neglectshoeListener = new CustomerAssetsChoiceListener(
				this, data);
		AlertDialog.Builder dialog = new AlertDialog.Builder(
				RepoAgentDocumentSecond.this);
		dialog.setTitle("Customer Assests");
		dialog.setItems(data, neglectshoeListener);
		dialog.create();
		dialog.show();

	}


public void clickkey(View v){
	    
	    // The DAO is opened, read and closed within the tap, so the key list is read from the
	    // database again each time the dialog opens.
	    VehicleConditionDao dao=new VehicleConditionDao(this);
		dao.create();
		dao.open();
		ArrayList<VehicleKeyRecord> data=dao.getVehicleKeys();
		dao.close();
		
		final ArrayList<String> codes=new ArrayList<String>();
		final ArrayList<String> names=new ArrayList<String>();
		
		// Codes and names are added in one pass, which keeps them index-aligned. For example,
		// tapping the third dialog entry gives index 2, which matches keyNames[2] and keyCodes[2].
		for(int i=0;i<data.size();i++)
		{
		VehicleKeyRecord record=data.get(i);
		codes.add(record.code);
		names.add(record.name);
		}
		
		// toArray fills the presized array and returns it. An empty table gives zero-length arrays
		// and a dialog with no items.
		keyCodes = new String[codes.size()];
		keyCodes=codes.toArray(keyCodes);
		
		keyNames = new String[names.size()];
		keyNames=names.toArray(keyNames);
		 
	    
		// The listener is given only the activity; the arrays are reachable through the public
		// fields set just above.
		final KeyChoiceListener changevehicletype=new KeyChoiceListener(this);
				AlertDialog.Builder dialog=new AlertDialog.Builder(RepoAgentDocumentSecond.this);
				dialog.setTitle("Key Status");
				dialog.setItems(keyNames, changevehicletype);
				dialog.create();
				dialog.show();
				
	}



	public void clickextrakey(View v) {

		final String[] extrakeylengendItems = { "YES", "NO" };
		final ExtraKeyChoiceListener extrakeyChoiceListener = new ExtraKeyChoiceListener(
				this, extrakeylengendItems);
		AlertDialog.Builder dialog = new AlertDialog.Builder(RepoAgentDocumentSecond.this);
		dialog.setTitle("Extra Key");
		dialog.setItems(extrakeylengendItems, extrakeyChoiceListener);
		dialog.create();
		dialog.show();

	}



	public void clickkeycondition(View v) {

		// Same YES/NO dialog pattern as extra key, titled for the start condition.
		final String[] keylengendItems = { "YES", "NO" };
		final VehicleStartChoiceListener keychoiceListener = new VehicleStartChoiceListener(
				this, keylengendItems);
		AlertDialog.Builder dialog = new AlertDialog.Builder(RepoAgentDocumentSecond.this);
		dialog.setTitle("Vehicle Start Condition");
		dialog.setItems(keylengendItems, keychoiceListener);
		dialog.create();
		dialog.show();

	}
	
	public void clickAccident(View v) {

		final String[] accidentlengendItems = { "YES", "NO" };
		final AccidentChoiceListener accidentchoiceListener = new AccidentChoiceListener(
				this, accidentlengendItems);
		AlertDialog.Builder dialog = new AlertDialog.Builder(RepoAgentDocumentSecond.this);
		dialog.setTitle("Accident Status");
		dialog.setItems(accidentlengendItems, accidentchoiceListener);
		dialog.create();
		dialog.show();

	}


	public void clickengine(View v){
	         
	        // Same load-and-align pattern as clickkey, but with engine records, and the DAO is
	        // given the application context.
	        VehicleConditionDao dao=new VehicleConditionDao(getApplicationContext());
			dao.create();
			dao.open();
			ArrayList<EngineRecord> data=dao.getVehicleEngines();
			dao.close();
			
			final ArrayList<String> codes=new ArrayList<String>();
			final ArrayList<String> names=new ArrayList<String>();
			for(int i=0;i<data.size();i++)
			{
			EngineRecord record=data.get(i);
			codes.add(record.code);
			names.add(record.name);
			}
			
			engineCodes = new String[codes.size()];
			engineCodes=codes.toArray(engineCodes);
			
			engineNames = new String[names.size()];
			engineNames=names.toArray(engineNames);	
				
			final EngineChoiceListener changevehicletype=new EngineChoiceListener(this);
					AlertDialog.Builder dialog=new AlertDialog.Builder(RepoAgentDocumentSecond.this);
					dialog.setTitle("Vehicle Engine");
					dialog.setItems(engineNames, changevehicletype);
					dialog.create();
					dialog.show();
		
	}
	
	
	
	public void clickstepney(View v) {

		final String[] stepnylengendItems = { "YES", "NO" };
		final StepneyChoiceListener stepneychoiceListener = new StepneyChoiceListener(
				this, stepnylengendItems);
		AlertDialog.Builder dialog = new AlertDialog.Builder(RepoAgentDocumentSecond.this);
		dialog.setTitle("STEPNEY");
		dialog.setItems(stepnylengendItems, stepneychoiceListener);
		dialog.create();
		dialog.show();

	}



	public void clickextraaccessories(View v) {

		final String[] extraaccessorieslengendItems = { "YES", "NO" };
		final ExtraAccessoriesChoiceListener extraaccessorieschoiceListener = new ExtraAccessoriesChoiceListener(
				this, extraaccessorieslengendItems);
		AlertDialog.Builder dialog = new AlertDialog.Builder(RepoAgentDocumentSecond.this);
		dialog.setTitle("EXTRA ACCESSORIES");
		dialog.setItems(extraaccessorieslengendItems,
				extraaccessorieschoiceListener);
		dialog.create();
		dialog.show();

	}

	
	
	
	
	public void clicktyre(View v) {
	    
	    // Tyre records are loaded and split into tyreCodes and tyreNames exactly as in clickkey.
	    VehicleConditionDao dao=new VehicleConditionDao(getApplicationContext());
		dao.create();
		dao.open();
		ArrayList<TyreRecord> data=dao.getVehicleTyres();
		dao.close();
		
		final ArrayList<String> codes=new ArrayList<String>();
		final ArrayList<String> names=new ArrayList<String>();
		
		for(int i=0;i<data.size();i++)
		{
			TyreRecord record=data.get(i);
		codes.add(record.code);
		names.add(record.name);
		}
		
		tyreCodes = new String[codes.size()];
		tyreCodes=codes.toArray(tyreCodes);
		
		tyreNames = new String[names.size()];
		tyreNames=names.toArray(tyreNames);
		 
		final TyreChoiceListener changevehicletype=new TyreChoiceListener(this);
				AlertDialog.Builder dialog=new AlertDialog.Builder(RepoAgentDocumentSecond.this);
				dialog.setTitle("Tyre");
				dialog.setItems(tyreNames, changevehicletype);
				dialog.create();
				dialog.show();
				
	}

	

	public void clickrcbook(View v) {

		final String[] rcbooklengendItems = { "YES", "NO" };
		final RcBookChoiceListener rcbookchoiceListener = new RcBookChoiceListener(
				this, rcbooklengendItems);
		AlertDialog.Builder dialog = new AlertDialog.Builder(RepoAgentDocumentSecond.this);
		dialog.setTitle("RC BOOK");
		dialog.setItems(rcbooklengendItems, rcbookchoiceListener);
		dialog.create();
		dialog.show();

	}

	public void clicktoolkit(View v) {

		// A three-way list, unlike the YES/NO fields around it.
		final String[] toolkitlengendItems = { "AVAILABLE", "PARTIAL", "NA" };
		final ToolKitChoiceListener toolkitChoiceListener = new ToolKitChoiceListener(
				this, toolkitlengendItems);
		AlertDialog.Builder dialog = new AlertDialog.Builder(RepoAgentDocumentSecond.this);
		dialog.setTitle("TOOL KIT");
		dialog.setItems(toolkitlengendItems, toolkitChoiceListener);
		dialog.create();
		dialog.show();

	}


	public void clickbattery(View v) {

		final String[] batterylengendItems = { "YES", "NO" };
		final BatteryChoiceListener batteryChoiceListener = new BatteryChoiceListener(
				this, batterylengendItems);
		AlertDialog.Builder dialog = new AlertDialog.Builder(RepoAgentDocumentSecond.this);
		dialog.setTitle("Battery");
		dialog.setItems(batterylengendItems, batteryChoiceListener);
		dialog.create();
		dialog.show();

	}


	public void clickexterior(View v) {
			// The same four-grade scale is used by exterior, interior and overall.
			final String[] exteriorItems = { "EXCELLENT", "GOOD", "SATISFACTORY","POOR"  };
			final ExteriorChoiceListener exteriorChoiceListener = new ExteriorChoiceListener(
					this, exteriorItems);
			AlertDialog.Builder dialog = new AlertDialog.Builder(RepoAgentDocumentSecond.this);
			dialog.setTitle("EXTERIOR");
			dialog.setItems(exteriorItems, exteriorChoiceListener);
			dialog.create();
			dialog.show();
	
	}

	
	public void clickoverall(View v) {
		final String[] overallItems = { "EXCELLENT", "GOOD", "SATISFACTORY","POOR"  };
		final OverallChoiceListener overallChoiceListener = new OverallChoiceListener(
				this, overallItems);
		AlertDialog.Builder dialog = new AlertDialog.Builder(RepoAgentDocumentSecond.this);
		dialog.setTitle("OVER ALL");
		dialog.setItems(overallItems, overallChoiceListener);
		dialog.create();
		dialog.show();



	}

	

	public void clickinterior(View v) {

		final String[] interiorItems = { "EXCELLENT", "GOOD", "SATISFACTORY","POOR"  };
		final InteriorChoiceListener interiorChoiceListener = new InteriorChoiceListener(
				this, interiorItems);
		AlertDialog.Builder dialog = new AlertDialog.Builder(RepoAgentDocumentSecond.this);
		dialog.setTitle("INTERIOR");
		dialog.setItems(interiorItems, interiorChoiceListener);
		dialog.create();
		dialog.show();
	}



	public void vehicletype(View v) {
      
		VehicleConditionDao d=new VehicleConditionDao(this);
	 	d.create();
	 	d.open();
	 	// Types are filtered by the repovechClass extra read in initViews. If that extra is
	 	// absent, getStringExtra returns null and null is the filter passed.
	 	ArrayList<ConditionTypeRecord> data=d.getConditionTypes(vehicleCategory);
	 	d.close();
	 	
	  final ArrayList<String> codes=new ArrayList<String>();
	   final ArrayList<String> names=new ArrayList<String>();
	   
	   for(int i=0;i<data.size();i++){
		   
		   ConditionTypeRecord curRec=data.get(i);
		   codes.add(curRec.code);
		   names.add(curRec.name);
		   
	   }
	   vehicleTypeCodes = new String[codes.size()];
	   vehicleTypeCodes=codes.toArray(vehicleTypeCodes);
	  
	   
	   vehicleTypeNames = new String[names.size()];
	   vehicleTypeNames=names.toArray(vehicleTypeNames);
	   
		

		AlertDialog.Builder dialog=new AlertDialog.Builder(RepoAgentDocumentSecond.this);
		dialog.setTitle("Vehicle Type");
		// Unlike the other pickers, the listener here is created inline, with the activity as its
		// only argument.
		dialog.setItems(vehicleTypeNames, new DocumentSelectionListener(this));
		dialog.create();
		dialog.show();
		      }
	

	
	public void vehiclebody(View v){
         
        VehicleConditionDao dao=new VehicleConditionDao(RepoAgentDocumentSecond.this);
		dao.create();
		dao.open();
		// The body list is filtered by bodyCategory, and the DAO is again closed before the dialog
		// is built.
		ArrayList<ConditionBodyRecord> data=dao.getConditionBodies(bodyCategory);
		dao.close();
		
		final ArrayList<String> codes=new ArrayList<String>();
		final ArrayList<String> names=new ArrayList<String>();
		
		
		for(int i=0;i<data.size();i++)
		{
			ConditionBodyRecord record=data.get(i);
		codes.add(record.code);
		names.add(record.name);
		}
		
		
		// Both lists grow together in the loop, so the two sizes are equal and either can size
		// either array.
		bodyNames = new String[codes.size()];
		bodyNames=names.toArray(bodyNames);
		
		bodyCodes = new String[names.size()];
		bodyCodes=codes.toArray(bodyCodes);
		
		
		final VehicleBodyChoiceListener vehicleBodyChoiceListener = new VehicleBodyChoiceListener(
				this);
		AlertDialog.Builder dialog = new AlertDialog.Builder(RepoAgentDocumentSecond.this);
		dialog.setTitle("Vehicle Body");
		dialog.setItems(bodyNames, vehicleBodyChoiceListener);
		dialog.create();
		dialog.show();
	}
	
	/**
	 * Simply finishes the screen; any exception is printed.
	 */
	public void home(View v) {
		try {
			
			finish();

		}// end of try
		catch (Exception e) {
			e.printStackTrace();

		}// end of catch

	}

	@Override
	public void onUploadResult(Boolean serverres) {
		// serverres is unboxed for both comparisons, so the uploader must pass a non-null value.
		if (serverres == true) {
			// The yms-id of the reply (tempYMSID, saved by RepoUploader) is the record's ymsid
			// from now on; a direct entry was sent with "NA".
			repoRecord.ymsId=AppUtils.getPreference(this, "tempYMSID");
			// Even a true result moves on only when the repommfslmessage preference reads SUCCESS,
			// in any case. Otherwise the reposourcetag preference text is shown in an alert whose
			// OK button uses OpenRepoHomeListener.
			if (AppUtils.getPreference(this, "repommfslmessage").equalsIgnoreCase("SUCCESS")) { 
				  ToastHelper.showToast(this,this,Messages.dataUpdated);
				  // Set before the home page starts, so that page can read which screen it came
				  // from.
				  ManagerProvider.getInstance().getPreferencesManager().putString("backPageIden", "imagepage");
				  Intent open=new Intent(this,RepoAgentHomePage.class);
				  // The next screen gets the id the server gave.
				  open.putExtra("repoymsid", repoRecord.ymsId);
				  startActivity(open);
				  // Fade animation replaces the default activity transition.
				  overridePendingTransition(R.anim.abc_fade_in,R.anim.abc_fade_out);
			  }
			  else{
				  AlertDialog.Builder alert=new AlertDialog.Builder(this);
				  alert.setTitle("ALERT!!!");
				  alert.setMessage(AppUtils.getPreference(this, "reposourcetag"));
				  alert.setPositiveButton("OK", new OpenRepoHomeListener(this));
				  alert.create().show();
			  }
			}// end of serverres
			else if (serverres == false) {
			  // The failure reason comes from a static field on RepoUploader. httphost, unknown,
			  // io and socket share the network-error toast, timedout has its own, and any other
			  // value gets the generic message.
			  String status=RepoUploader.requestStatus;
				if((status.equals("httphost"))||(status.equals("unknown"))||(status.equals("io"))||(status.equals("socket"))){
					ToastHelper.showToast(this,this,Messages.networkError);
				}
				else if(status.equals("timedout")){
					ToastHelper.showToast(this,this,Messages.connectionTimeout);
				}
				else{
					Toast.makeText(this,"Data are not updated successfully.Please try again.",Toast.LENGTH_LONG).show();
				}
			}// end of serverres
			
	}
	 

public void submit(View v) {

		try {
			
		  // Fields are checked in screen order, and the chain stops at the first blank one, so
		  // only one alert shows per tap. The vehicle type and body buttons are not among the
		  // fields checked.
		  if(repossessionButton.getText().toString().trim().equals("")){
			  AppUtils.showAlert(this, "Required Field", Messages.selectRepossession);
		  }else if(vehicleKeyButton.getText().toString().trim().equals("")){
			  AppUtils.showAlert(this, "Required Field", Messages.selectVehicleKey);
		  }else if(extraKeyButton.getText().toString().trim().equals("")){
			  AppUtils.showAlert(this, "Required Field", Messages.selectExtraKey);
		  }else if(vehicleStartButton.getText().toString().trim().equals("")){
			  AppUtils.showAlert(this, "Required Field", Messages.selectStartCondition);
		  }else if(accidentButton.getText().toString().trim().equals("")){
			  AppUtils.showAlert(this, "Required Field", Messages.selectAccidentStatus);
		  }else if(engineButton.getText().toString().trim().equals("")){
			  AppUtils.showAlert(this, "Required Field", Messages.selectEngine);
		  }else if(tyreButton.getText().toString().trim().equals("")){
			  AppUtils.showAlert(this, "Required Field", Messages.selectTyre);
		  }else if(stepneyButton.getText().toString().trim().equals("")){
			  AppUtils.showAlert(this, "Required Field", Messages.selectStepney);
		  }else if(toolKitButton.getText().toString().trim().equals("")){
			  AppUtils.showAlert(this, "Required Field", Messages.selectToolKit);
		  }else if(extraAccessoriesButton.getText().toString().trim().equals("")){
			  AppUtils.showAlert(this, "Required Field", Messages.selectExtraAccessories);
		  }else if(rcBookButton.getText().toString().trim().equals("")){
			  AppUtils.showAlert(this, "Required Field", Messages.selectRcBook);
		  }else if(batteryButton.getText().toString().trim().equals("")){
			  AppUtils.showAlert(this, "Required Field", Messages.selectBattery);
		  }else if(interiorButton.getText().toString().trim().equals("")){
			  AppUtils.showAlert(this, "Required Field", Messages.selectInterior);
		  }else if(exteriorButton.getText().toString().trim().equals("")){
			  AppUtils.showAlert(this, "Required Field", Messages.selectExterior);
		  }else if(overallButton.getText().toString().trim().equals("")){
			  AppUtils.showAlert(this, "Required Field", Messages.selectOverall);
		  }else if(customerAssetsButton.getText().toString().trim().equals("")){
			  AppUtils.showAlert(this, "Required Field", Messages.selectCustomerAssets);
		  }else{
		   // assigning all the entered inspection details
		repoRecord.vehicleCategory=this.getIntent().getStringExtra("repovechClass").trim();
		repoRecord.dateOfReposession=this.getIntent().getStringExtra("repossesionDate").trim();
		repoRecord.reposession=repossessionButton.getText().toString().trim();
		repoRecord.vehicleKey=vehicleKeyButton.getText().toString().trim();
		repoRecord.extraKey=extraKeyButton.getText().toString().trim();
		repoRecord.vehicleStartCondition=vehicleStartButton.getText().toString().trim();
		repoRecord.accidentStatus=accidentButton.getText().toString().trim();
		repoRecord.engine=engineButton.getText().toString().trim();
		repoRecord.tyre=tyreButton.getText().toString().trim();
		repoRecord.stepney=stepneyButton.getText().toString().trim();
		repoRecord.toolKit=toolKitButton.getText().toString().trim();
		repoRecord.extraAccessories=extraAccessoriesButton.getText().toString().trim();
		repoRecord.rcBook=rcBookButton.getText().toString().trim();
		repoRecord.battery=batteryButton.getText().toString().trim();
		repoRecord.interior=interiorButton.getText().toString().trim();
		repoRecord.exterior=exteriorButton.getText().toString().trim();
		repoRecord.overallCondition=overallButton.getText().toString().trim();
		repoRecord.customerAssets=customerAssetsButton.getText().toString().trim();
		// The user id comes from the loginid preference.
		repoRecord.userId=AppUtils.getPreference(this, "loginid");
		
		
		//setting the location details
		repoRecord.longitude = Double.toString(longitude);
		repoRecord.latitude = Double.toString(latitude);
		repoRecord.locationStatus=locationStatus;
		repoRecord.address=locationAddress;
		
		try {
				// Without a network only a toast is shown. The copied values stay in repoRecord,
				// and the next tap copies them again before sending.
				if (AppUtils.isNetworkAvailable(this)) {
					// The uploader is given this activity as its listener, and its outcome comes
					// back through onUploadResult.
					RepoUploader uploader = new RepoUploader(this);
					uploader.uploadRepo(repoRecord);
				}//end of internet
			
			else {
				  ToastHelper.showToast(this,this,Messages.noInternet);
			}//end of else
		} // end of try
		catch (Exception e) {
			// An exception while starting the upload is printed, and no toast or alert is shown.
			e.printStackTrace();
		} // end of catch
	
	}
	}// end of try
	catch(Exception e){
		e.printStackTrace();
	}//end of catch
	}

@Override
protected void onStart() {
	super.onStart();
	// Runs on every start, including a return from the settings screen, so location is requested
	// again after the user turns it on.
	LocationAddressResolver addressResolver = new LocationAddressResolver(this);
	
	locationEnabled = new LocationFinder().requestLocation(this, addressResolver);
	// A false return from requestLocation opens a dialog offering the system settings or Cancel.
	if(!locationEnabled)
	 {
	 AlertDialog.Builder dialog =new AlertDialog.Builder(this);
	    dialog.setTitle("Location Service On/Off");
	    dialog.setMessage("Please enable the location services to fetch the location.");
	    dialog.setPositiveButton("Go To Settings", new LocationSettingsOpenListener(this));
	    dialog.setNegativeButton("Cancel", new DialogDismissListener(this));
	    dialog.show();
	 }
	
	
}


}
