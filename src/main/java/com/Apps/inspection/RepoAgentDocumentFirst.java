/*
 * Collects the first page of a vehicle repossession entry and passes it on to
 * RepoAgentDocumentSecond. onCreate sets up the views and reads the launch extras. A queue launch
 * ("indirect") checks the contract through ContractLoader; any other launch asks for the contract
 * number in a dialog. onContractsLoaded then either fills the vehicle fields or leaves this
 * screen, depending on the returned status. The pickers enforce an order: registration and
 * category, then year, make, model, variant, location, colour, kilometres and owner. Each step's
 * dialog refuses to open until the step before it has text. Yard codes come from an XmlPostTask
 * whose parsed reply arrives in onXmlParsed, and clicknext checks every field before building the
 * RepoRecord.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

import com.Apps.messages.Messages;
import com.Apps.manager.ManagerProvider;
import com.Apps.model.RepoRecord;
import com.Apps.model.VehicleInfo;
import com.Apps.common.ToastHelper;
import com.Apps.common.UrlConfig;
import com.Apps.net.XmlPostTask;
import com.Apps.net.XmlCallback;
import com.Apps.remote.ContractLoader;
import com.Apps.remote.ContractListener;
import com.Apps.remote.LocationCallback;
import com.Apps.remote.MakeListener;
import com.Apps.remote.ModelListener;
import com.Apps.remote.VariantListener;
import com.Apps.util.AppUtils;
import com.Apps.util.OptionsLists;
import com.Apps.o.GarageParser;
import com.Apps.n.GarageRecord;
import com.Apps.bugtracking.CrashHandler;

/**
 * Implements six callback interfaces so loaders can hand their results back to this activity. The
 * helper listener classes are all given `this`, so they can work through the activity's public
 * fields and methods.
 */
public class RepoAgentDocumentFirst extends Activity implements MakeListener,ModelListener,VariantListener,ContractListener,LocationCallback,XmlCallback
{
	/**
	 * Created empty in initViews and filled only in clicknext, right before it is sent as the
	 * "reporecord" extra.
	 */
	public RepoRecord repoRecord;
	/**
	 * Holds the first element of the contract list from onContractsLoaded; clicknext reads its
	 * ymsId unless the page id is "directyms".
	 */
	public VehicleInfo vehicleInfo;
	/**
	 * makes, models, variants and locations are replaced wholesale by the loaded callbacks at the
	 * end of the class; owners is rebuilt from OptionsLists each time owner() runs.
	 */
	public String[] makes, models, variants, locations, owners;
	public int selectedIndex;
	public String kilometer;
	public Button yearButton, makeButton, modelButton, variantButton,
			locationButton,vehCategoryButton, ownerButton, colorButton,contractNoButton,branchCodeButton;
	public EditText kmsField, registrationField, engineNoField, chassisNoField;
	/**
	 * Initial checked position passed to setSingleChoiceItems, so 0 preselects the first yard in
	 * the list.
	 */
	public int checkedItem = 0;
	/**
	 * Set to the first display name each time a yard list arrives in onXmlParsed, while
	 * selectedYardCode is reset to "NA" at the same moment.
	 */
	String yardCode = "NA";
	String selectedYardCode = "NA";
	String placeholder = "NA";
	/**
	 * Garage codes from the latest yard reply; index i matches the i-th display name shown in the
	 * yard dialog.
	 */
	ArrayList yardCodes = null;
	public int selectedPosition = 0;
	//for date picking
    Button repoDateButton;
    Button preCustomerButton;
    Button prePoliceButton;
    Button postCustomerButton;
    Button postPoliceButton;
    /**
     * Seeded with today's date in initViews and seeded again on every showDatePicker call.
     */
    private int pickYear;
    private int pickMonth;
    private int pickDay = 0;

	String savedSelection = null;
	String queuePageId="";
	/**
	 * Static, so one value is shared by every instance of this screen; onCreate resets it to an
	 * empty string.
	 */
	public static String cameraImagePath;
	public String makeFromQueue,modelFromQueue,regNoFromQueue,contractNoFromQueue,locationFromQueue,dateFromQueue;

	//for alert dialog
	private AlertDialog choiceDialog;
	
	
	//for date clicking
	View.OnClickListener dateClickListener = new RepoAgentDateClickListener(this);
	
	//for branch code clicking button
	View.OnClickListener yardCodeClickListener = new YardCodeClickListener(this);
	
	/**
	 * promptContractNo shows its dialog only while this is false; initViews and the "no data"
	 * branch of onContractsLoaded both set it back to false.
	 */
	public  boolean isBusy;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Becomes the default handler for every thread that has no handler of its own, so crashes
        // anywhere in the process reach CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        // Window features must be requested before setContentView; Android rejects the request
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fragment_repo_agent_document_first);
        // findViewById only works after the layout is set, so initViews has to come after
        // setContentView.
        initViews();
        cameraImagePath="";
        ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Repo Entry");
       
        Bundle bundle = getIntent().getExtras();
        // Clears any video name left over from an earlier entry before this one starts.
        ManagerProvider.getInstance().getPreferencesManager().putString("videoname", null);
        if (bundle != null) {
			queuePageId = bundle.getString("queue_page_id");
			// A queue launch carries the vehicle details as extras and sets backtoqueue to true,
			// which makes home() simply finish. With a network connection, the contract is then
			// compared online for the "RA" request type and the result arrives in
			// onContractsLoaded.
			if (queuePageId.equalsIgnoreCase("indirect")) {
				ManagerProvider.getInstance().getPreferencesManager().putBoolean("backtoqueue", true);
				makeFromQueue = bundle.getString("make");
				modelFromQueue = bundle.getString("model");
				regNoFromQueue = bundle.getString("reg_no");
				contractNoFromQueue = bundle.getString("contract_no");
				locationFromQueue = bundle.getString("location");
				dateFromQueue = bundle.getString("date");
				if (AppUtils.isNetworkAvailable(RepoAgentDocumentFirst.this)) {
					
					(new ContractLoader(RepoAgentDocumentFirst.this)).compareContract(AppUtils.getPreference(RepoAgentDocumentFirst.this,"loginid"),contractNoFromQueue,"RA");
				} else {
					AppUtils.showAlert(RepoAgentDocumentFirst.this, "Internet Status", AppUtils.noInternetMessage);
				}
			}
		}
        // Always called, but promptContractNo shows nothing for "indirect" or "directyms". When
        // there are no extras, queuePageId stays "" and the contract dialog appears.
        promptContractNo(queuePageId);
    }
    
    public void initViews() {
    this.isBusy=false;
	repoRecord = new RepoRecord();
	contractNoButton = (Button) findViewById(R.id.repoagentcontractnobtn);
	yearButton = (Button) findViewById(R.id.repoagentyearbtn);
	makeButton = (Button) findViewById(R.id.repoagentmakebtn);
	modelButton = (Button) findViewById(R.id.repoagentmodelbtn);
	variantButton = (Button) findViewById(R.id.repoagentvariantbtn);
	locationButton = (Button) findViewById(R.id.repoagentlocationbtn);
	kmsField = (EditText) findViewById(R.id.repoagentkmsbtn);
	ownerButton = (Button) findViewById(R.id.repoagentownerbtn);
	colorButton = (Button) findViewById(R.id.repoagentcolorbtn);
	vehCategoryButton = (Button) findViewById(R.id.repoagentvehcategorybtn);
	registrationField = (EditText) findViewById(R.id.repoagentregistrationET);
	registrationField.setEnabled(true);
	engineNoField = (EditText) findViewById(R.id.repoagentenginenoET);
	chassisNoField = (EditText) findViewById(R.id.repoagentchassisnoET);
	//branch code button
	branchCodeButton=(Button) findViewById(R.id.branchCode);
	// The branch button opens yard selection through YardCodeClickListener instead of accepting
	// typed text.
	branchCodeButton.setOnClickListener(yardCodeClickListener);
	
	//date pick up
	preCustomerButton=(Button)findViewById(R.id.preCustomer);
	prePoliceButton=(Button)findViewById(R.id.prePolice);
	postCustomerButton=(Button)findViewById(R.id.postCustomer);
	postPoliceButton=(Button)findViewById(R.id.postPolice);
	repoDateButton=(Button)findViewById(R.id.repoDate);
	repoDateButton.setOnClickListener(dateClickListener);
	preCustomerButton.setOnClickListener(dateClickListener);
	prePoliceButton.setOnClickListener(dateClickListener);
	postCustomerButton.setOnClickListener(dateClickListener);
	postPoliceButton.setOnClickListener(dateClickListener);
	// Today's date becomes the starting point for the date pickers.
	final Calendar cal = Calendar.getInstance();
    pickYear = cal.get(Calendar.YEAR);
    pickMonth = cal.get(Calendar.MONTH);
    pickDay = cal.get(Calendar.DAY_OF_MONTH);  
    
	//disable focusing of this registration field
    registrationField.setFocusable(false);
    registrationField.setOnTouchListener(new ChassisTouchListener(this));
    vehCategoryButton.setOnClickListener(new VehicleCategoryClickListener(this));
	}
    
    void promptContractNo(String queuePageId) 
    {
    // Comparison ignores case, so "INDIRECT" or "DirectYms" also skip the dialog. Example:
    // queuePageId "" with isBusy false shows it.
    if(!this.isBusy&&(!queuePageId.equalsIgnoreCase("indirect")&&!queuePageId.equalsIgnoreCase("directyms")))
    {
    // backtoqueue false makes home() choose between the queue and pending pages after finishing.
    ManagerProvider.getInstance().getPreferencesManager().putBoolean("backtoqueue", false);
	final EditText contractNumberField = new EditText(this);
	// The id makes the typed field findable in the view passed to LoginIdDialogListener.
	contractNumberField.setId(1);
	contractNumberField.setWidth(0);
	contractNumberField.setHint("eg: TN01P001");
	contractNumberField.setBackgroundResource(R.drawable.loginboxbg);
	contractNumberField.setText("");
	contractNumberField.setSingleLine();
	contractNumberField.setInputType(InputType.TYPE_CLASS_TEXT);
	AlertDialog.Builder loginBuilder = new AlertDialog.Builder(this);
	loginBuilder.setCancelable(false);
	loginBuilder.setTitle("Enter Contract No");
	loginBuilder.setView(contractNumberField);
	loginBuilder.setOnKeyListener(new BackToQueueKeyListener(this));
	// Submit hands the typed contract number flow to LoginIdDialogListener along with the page id;
	// Cancel and the key listener both route through back-to-queue handlers.
	loginBuilder.setPositiveButton("Submit", new LoginIdDialogListener(this,queuePageId));
	loginBuilder.setNegativeButton("Cancel",new BackToQueueDialogListener(this));
	AlertDialog loginDialog = loginBuilder.create();
	// create() applies the builder's non-cancelable setting, and this call replaces it on the
	// dialog itself. Outside taps are still blocked by the next line.
	loginDialog.setCancelable(true);
	loginDialog.setCanceledOnTouchOutside(false);
	loginDialog.show();
}

}

	/**
	 * Builds a single-choice list dialog. A tap reports the chosen index to
	 * YardSelectDialogListener along with the list; OK hands the target view to
	 * YardCodeDialogListener; Cancel hands it to ClearTextDialogListener. The dialog is kept in
	 * choiceDialog.
	 */
	private void showSingleChoice(final String[] list, final String[] codeListDisplay, String title, final TextView txt)
	{
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
		alt_bld.setTitle(title);
		alt_bld.setSingleChoiceItems(list, checkedItem, new YardSelectDialogListener(this,list));
		alt_bld.setPositiveButton("OK", new YardCodeDialogListener(this,txt));
		alt_bld.setNegativeButton("Cancel",new ClearTextDialogListener(this,txt));
		choiceDialog = alt_bld.create();
		choiceDialog.show();
	}

		
    @Override 
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true is what lets the inflated menu be shown.
		this.getMenuInflater().inflate(R.menu.repo_agent_document_first, menu);
		return true;
	}

    @Override
	public void onContractsLoaded(ArrayList contractList) 
    {
		// A null or empty list is treated as a failed lookup. ContractLoader.status picks the
		// toast: "httphost", "unknown" or "io" give a network error, "timedout" a timeout, and
		// anything else a connect failure. The user is then sent to NewMainPage with
		// masteridentity "re".
		if (contractList == null || contractList.size() == 0) 
		{
			if (ContractLoader.status.equals("httphost")||ContractLoader.status.equals("unknown")||ContractLoader.status.equals("io"))
				ToastHelper.showToast(this, this, Messages.networkError);
			else if (ContractLoader.status.equals("timedout"))
				ToastHelper.showToast(this, this, Messages.connectionTimeout);
			else
				ToastHelper.showToast(this, this, Messages.connectFailed);
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity","re");
        	Intent intent=new Intent(this,NewMainPage.class);
    		startActivity(intent);
		}
		else
		{ 
			Log.e("Responce", "test");
			// Only the first contract in the list is used; the rest are ignored.
			vehicleInfo = (VehicleInfo) contractList.get(0);
			if (vehicleInfo!=null) 
			{
				Log.e("Responce", "test123");
				contractNoButton.setText(vehicleInfo.contractNo);
				engineNoField.setText(vehicleInfo.engineNo);
				chassisNoField.setText(vehicleInfo.chassisNo);
				registrationField.setText(vehicleInfo.registrationNo);
				// Status "1" opens RepoAgentHomePage for the ymsId. Status "2" finishes this
				// screen and opens its PDF report. "no data" asks whether to continue. Any other
				// status just leaves the filled fields on screen.
				if (vehicleInfo.status.equals("1")) 
					{
						ManagerProvider.getInstance().getPreferencesManager().putString("backPageIden","imagepage");
						Intent intent = new Intent(this, RepoAgentHomePage.class);
						intent.putExtra("repoymsid", vehicleInfo.ymsId);
						startActivity(intent);
						this.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
					}
				else if (vehicleInfo.status.equals("2"))
				{
			        // finish() only marks the activity to close, so the report intent below still
			        // starts. Example: ymsId 42 gives baseUrl +
			        // "yms-pdf-reports.jsp?ymsid=42&reqtype=RA".
			        finish();
					String url = UrlConfig.baseUrl + "yms-pdf-reports.jsp?ymsid=" + vehicleInfo.ymsId+ "&reqtype=" + "RA";
					Intent intent = new Intent(this, ViewReport.class);
					intent.putExtra("reportLink", url);
					startActivity(intent);
					this.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
				}
				else if(vehicleInfo.status.equalsIgnoreCase("no data")){
					// Clearing the flag allows the contract dialog to be shown again if
					// ReloadDialogListener restarts the prompt.
					this.isBusy=false;
							AlertDialog.Builder builder = new AlertDialog.Builder(this);
							builder.setCancelable(false);
							builder.setTitle("Alert !!!");
							builder.setMessage("Repo entry not completed.");
							builder.setOnKeyListener(new BackToQueueKeyListener(this));
							builder.setPositiveButton("Yes",new DirectYmsDialogListener(this));
							builder.setNegativeButton("No",new ReloadDialogListener(this));
							final AlertDialog reatachAlert = builder.create();
							reatachAlert.setCancelable(true);
							reatachAlert.setCanceledOnTouchOutside(false);
							reatachAlert.show();
				}
			} 
			else 
			{
				// A list whose first element is null counts as a server error and leads to the
				// same main page as an empty list.
				ToastHelper.showToast(this, this, Messages.serverError);
                ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity","re");
            	Intent intent=new Intent(this,NewMainPage.class);
        		startActivity(intent);
			}
		}
	}
    
    //back goes to the queue page, menu key is swallowed
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Returning true marks the key as consumed; only keys other than back and menu reach the
		// framework's default handling.
		boolean ret = true;
		switch (keyCode) 
		{
			 case KeyEvent.KEYCODE_BACK:
			 
			 // Any progress dialog, such as the one from loadYardCodes, is dismissed before
			 // leaving for the queue page.
			 AppUtils.dismissProgress();
			 ManagerProvider.getInstance().getNavigationManager().openQueueReportDetails(this,this);
			 break;
			 
			 case KeyEvent.KEYCODE_MENU:
			 break;
			 
			 default:
			 ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
   
	//proceed button function
	public void clicknext(View view) {
		try {
			// Fields are checked in a fixed order, and only the first empty one gets an alert.
			// Trimming makes blank input count as empty. Example: engine number "  " with an empty
			// chassis number reports only the engine number.
			if (contractNoButton.getText().toString().trim().equals(""))
				AppUtils.showAlert(this, "Required Field", Messages.contractRequired);
			else if (engineNoField.getText().toString().trim().equals(""))
				AppUtils.showAlert(this, "Required Field", Messages.enterEngineNo);
			else if (chassisNoField.getText().toString().trim().equals(""))
				AppUtils.showAlert(this, "Required Field", Messages.enterChassisNo);
			else if (registrationField.getText().toString().trim().equals(""))
				AppUtils.showAlert(this, "Required Field", Messages.enterRegistrationNo);
			else if (vehCategoryButton.getText().toString().trim().equals(""))
				AppUtils.showAlert(this, "Required Field", Messages.selectVehicleCategory);
			else if (yearButton.getText().toString().trim().equals(""))
				AppUtils.showAlert(this, "Required Field", Messages.selectYear);
			else if (makeButton.getText().toString().trim().equals(""))
				AppUtils.showAlert(this, "Required Field", Messages.selectMake);
			else if (modelButton.getText().toString().trim().equals(""))
				AppUtils.showAlert(this, "Required Field", Messages.selectModel);
			else if (variantButton.getText().toString().trim().equals(""))
				AppUtils.showAlert(this, "Required Field", Messages.selectVariant);
			else if (locationButton.getText().toString().trim().equals(""))
				AppUtils.showAlert(this, "Required Field", Messages.selectLocation);
			else if (colorButton.getText().toString().trim().equals(""))
				AppUtils.showAlert(this, "Required Field", Messages.selectColour);
			else if (kmsField.getText().toString().trim().length() == 0)
				AppUtils.showAlert(this, "Required Field", Messages.enterKilometer);
			else if (ownerButton.getText().toString().trim().equals(""))
				AppUtils.showAlert(this, "Required Field", Messages.selectOwner);
			else if (branchCodeButton.getText().toString().trim().equals(""))
				AppUtils.showAlert(this, "Required Field", Messages.selectYardCode);
			else if (preCustomerButton.getText().toString().trim().equals(""))
				AppUtils.showAlert(this, "Required Field", Messages.preSeizureCustomerDate);
			else if (prePoliceButton.getText().toString().trim().equals(""))
				AppUtils.showAlert(this, "Required Field", Messages.preSeizurePoliceDate);
			else if (postCustomerButton.getText().toString().trim().equals(""))
				AppUtils.showAlert(this, "Required Field", Messages.postSeizureCustomerDate);
			else if (postPoliceButton.getText().toString().trim().equals(""))
				AppUtils.showAlert(this, "Required Field", Messages.postSeizurePoliceDate);
			else if (repoDateButton.getText().toString().trim().equals(""))
				AppUtils.showAlert(this, "Required Field", Messages.repossessionDate);
			else 
			{
					// A "directyms" entry has no looked-up contract, so ymsId and branchCode are
					// set to "NA" instead of being read from vehicleInfo.
					if(queuePageId.equalsIgnoreCase("directyms"))
					{
						repoRecord.ymsId="NA";
						repoRecord.branchCode="NA";
						Log.e("test", "working correct");
					}
					else
					{
					repoRecord.ymsId=vehicleInfo.ymsId;
					repoRecord.branchCode=ManagerProvider.getInstance().getPreferencesManager().getString("selBranchCode");
					}
					repoRecord.contractNumber=contractNoButton.getText().toString().trim();
					repoRecord.engineNumber=engineNoField.getText().toString().trim();
					repoRecord.chassisNumber=chassisNoField.getText().toString().trim();
					repoRecord.registrationNumber=registrationField.getText().toString().trim();
					repoRecord.year=yearButton.getText().toString().trim();
					repoRecord.make=makeButton.getText().toString().trim();
					repoRecord.model=modelButton.getText().toString().trim();
					repoRecord.variant=variantButton.getText().toString().trim();
					repoRecord.location=locationButton.getText().toString().trim();
					kilometer = kmsField.getText().toString().trim();
					repoRecord.kilometer=kilometer;
					repoRecord.ownership=ownerButton.getText().toString().trim();
					repoRecord.colour=colorButton.getText().toString().trim();
					// The yard code is taken from the "selYardCode" preference, not from the
					// branch button's text, which only shows the chosen name.
					repoRecord.yardCode=ManagerProvider.getInstance().getPreferencesManager().getString("selYardCode");	
					repoRecord.datePreCustomer= preCustomerButton.getText().toString().trim();
					repoRecord.datePrePolice=prePoliceButton.getText().toString().trim();
					repoRecord.datePostCustomer= postCustomerButton.getText().toString().trim();
					repoRecord.datePostPolice=postPoliceButton.getText().toString().trim();
					Intent intent = new Intent(this, RepoAgentDocumentSecond.class);
					intent.putExtra("reporecord", repoRecord);
					// Vehicle category and repossession date travel as separate extras, because
					// RepoRecord gets no fields for them here.
					intent.putExtra("repovechClass", vehCategoryButton.getText().toString());
					intent.putExtra("repossesionDate", repoDateButton.getText().toString());
					startActivity(intent);
					this.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
			}
			
		} catch (Exception e) {
			// Any failure while reading or sending the fields is only logged, and the user stays
			// on this screen.
			e.printStackTrace();
		}

	}

	
	public void colour(View view) 
	{
		// Colour requires a location first, keeping the picker order intact.
		if (locationButton.getText().toString().trim().length() == 0)
			AppUtils.showDialogSafely(this, "Location", Messages.selectLocation);
		else 
		{
			final String[] colors = { "BEIGE", "BLACK", "BLUE", "BROWN",
					"GOLD", "GREEN", "GREY", "RED", "SILVER", "WHITE", "YELLOW",
					"OTHERS" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Color");
			// The listener gets the same array so it can map the tapped index back to a colour
			// name.
			builder.setItems(colors, new ColorDialogListener(this, colors));
			builder.create();
			builder.show();
		}
	}

	
	public void home(View view) {
		try 
			{
			 // Launches from the queue just close this screen; other launches close it and then
			 // open the queue or pending page named in the "page_pending_queue" preference.
			 if(ManagerProvider.getInstance().getPreferencesManager().getBoolean("backtoqueue"))
			 {
			  this.finish();
			 }
			 else
			 {
		        this.finish();
		        if(ManagerProvider.getInstance().getPreferencesManager().getString("page_pending_queue").equalsIgnoreCase("queuepage"))
			 	{
			 		ManagerProvider.getInstance().getNavigationManager().openQueueReportDetails(this,this);
			 	}
			 	else if(ManagerProvider.getInstance().getPreferencesManager().getString("page_pending_queue").equalsIgnoreCase("pendingpage"))
				{
			 		ManagerProvider.getInstance().getNavigationManager().openPendingReportDetails(this,this);
				}
			 }
			} 
	
		catch (Exception e) 
			{
			 e.printStackTrace();
			}
	}

	
	public void kms(View view) {
		// Kilometres are only recorded after a colour is chosen; clicknext reads the field again
		// anyway.
		if (colorButton.getText().toString().trim().length() == 0)
			AppUtils.showDialogSafely(this, "Location", Messages.selectColour);
		else
			kilometer = kmsField.getText().toString().trim();
	}

	public void location(View view) 
	{
		if (variantButton.getText().toString().trim().length() == 0)
			AppUtils.showDialogSafely(this, "Variant", Messages.selectVariant);
		else
		{
			// A null or empty list means the location load has not delivered yet or returned
			// nothing, so a toast replaces the dialog.
			if(locations==null||locations.length==0)
				ToastHelper.showToast(RepoAgentDocumentFirst.this, RepoAgentDocumentFirst.this,"Location list is empty.please reselect the location and try again.");
			else
			{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Location");
			builder.setItems(locations, new LocationDialogListener(this));
			builder.create();
			builder.show();
			}
		}
	}

	public void make(View view) {
		if (yearButton.getText().toString().trim().length() == 0)
			AppUtils.showDialogSafely(this, "Year", Messages.selectYear);
		else if(vehCategoryButton.getText().toString().trim().equalsIgnoreCase("2W"))
		{
			AlertDialog.Builder makeInput=new AlertDialog.Builder(this);
			final EditText makeedittext=new EditText(this);
			makeInput.setTitle("Please Enter Make");
			makeInput.setView(makeedittext);
			makeedittext.setSingleLine();
			makeInput.setPositiveButton("Ok", new CopyTextDialogListener(this,makeedittext));
			makeInput.setNegativeButton("Cancel", new MakeInputCancelListener(this));
			makeInput.show();
		}
		else if(makes==null||makes.length==0)
			ToastHelper.showToast(RepoAgentDocumentFirst.this, RepoAgentDocumentFirst.this,"Make list is empty.please reselect the year and try again.");
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Make");
			builder.setItems(makes, new MakeDialogListener(this));
			builder.create();
			builder.show();
		}
	}
	
	public void model(View view) 	{
		if (makeButton.getText().toString().trim().length() == 0)
			AppUtils.showDialogSafely(this, "Make", Messages.selectMake);
		else if(vehCategoryButton.getText().toString().trim().equalsIgnoreCase("2W"))
		{
			AlertDialog.Builder modelInput=new AlertDialog.Builder(this);
			final EditText modeledittext=new EditText(this);
			modelInput.setTitle("Please Enter Model");
			modelInput.setView(modeledittext);
			modeledittext.setSingleLine();
			modelInput.setPositiveButton("Ok", new CopyInputDialogListener(this,modeledittext));
			modelInput.setNegativeButton("Cancel", new ModelInputCancelListener(this));
			modelInput.show();
		}
		else
		{
			if(models==null||models.length==0)
				ToastHelper.showToast(RepoAgentDocumentFirst.this, RepoAgentDocumentFirst.this,"Model list is empty.please reselect the make and try again.");
			else
			{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Model");
			builder.setItems(models, new ModelDialogListener(this));
			builder.create();
			builder.show();
			}	
			
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed with no action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void owner(View view) {
		if (kmsField.getText().toString().trim().length() == 0)
			AppUtils.showAlert(this, "Kilometer", Messages.enterKilometer);
		else {
			// Owner choices come from a fixed list and need no network load, unlike make, model
			// and variant.
			owners = OptionsLists.owner();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Owner");
			builder.setItems(owners, new OwnerDialogListener(this));
			builder.create();
			builder.show();
		}
	}

	public void variant(View view) 
	{
		if (modelButton.getText().toString().trim().length() == 0)
			AppUtils.showDialogSafely(this, "Model", Messages.selectModel);
		else if(vehCategoryButton.getText().toString().trim().equalsIgnoreCase("2W"))
		{
			AlertDialog.Builder variantInput=new AlertDialog.Builder(this);
			final EditText variantedittext=new EditText(this);
			variantInput.setTitle("Please Enter Variant");
			variantInput.setView(variantedittext);
			variantedittext.setSingleLine();
			variantInput.setPositiveButton("Ok", new VariantInputDialogListener(this,variantedittext));
			variantInput.setNegativeButton("Cancel", new VariantInputCancelListener(this));
			variantInput.show();
		}
		else
		{
			if(variants==null||variants.length==0)
				ToastHelper.showToast(RepoAgentDocumentFirst.this, RepoAgentDocumentFirst.this,"Variant list is empty.please reselect the model and try again.");
			else
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Variant");
				builder.setItems(variants, new VariantDialogListener(this));
				builder.create();
				builder.show();
			}	
		}
	}

	public void year(View view) 
	{
		try 
		{
			// Registration number and vehicle category are required before a year can be picked,
			// and a network connection is checked before the dialog opens.
			if (registrationField.getText().toString().trim().length() == 0) 
			{
				AppUtils.showDialogSafely(this, "Reg No", "Please Enter RegNO");
			} 
			else if (vehCategoryButton.getText().toString().trim().length() == 0)
				AppUtils.showDialogSafely(this, "Vehicle Category","Please Select Vehicle Category");
			else 
			{
				if (AppUtils.isNetworkAvailable(RepoAgentDocumentFirst.this)) 
				{
					ArrayList yearList = AppUtils.getYearList();
					// The raw list is copied into a String array because setItems needs an array;
					// YearDialogListener gets the same array to resolve the tapped index.
					String[] yearArray = (String[]) yearList.toArray(new String[yearList.size()]);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Year");
					builder.setItems(yearArray,new YearDialogListener(this,yearArray));
					builder.create();
					builder.show();
				} 
				else 
				{
					AppUtils.showAlert(this, "Internet Status",AppUtils.noInternetMessage);
				}
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * date selection function.
	 */
	@SuppressLint("SimpleDateFormat")
	final void showDatePicker() {
		// Each call resets the picker to today, so it never opens on a previously chosen date.
		// Calendar.MONTH is zero-based, as the dialog expects: March is passed as 2.
		final Calendar cal = Calendar.getInstance();
		pickYear = cal.get(Calendar.YEAR);
	    pickMonth = cal.get(Calendar.MONTH);
	    pickDay = cal.get(Calendar.DAY_OF_MONTH);
	    DatePickerDialog dpdialog=new DatePickerDialog(this,new DatePickerListener(this),
				pickYear,pickMonth, pickDay);
		dpdialog.show();
	}
	
	private List buildLoginParams()
	{
		// The only request parameter is client_id, taken from the stored "loginid" preference.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("client_id",AppUtils.getPreference(this, "loginid")));
		return params;
	}


	@Override
	public void onXmlParsed(XmlPullParser parser) 
	{
		// The progress shown by loadYardCodes is dismissed first, whatever the outcome.
		AppUtils.dismissProgress();
		if(parser!=null)
		{
			GarageParser garageParser=new GarageParser(parser);
			ArrayList branchCodeDisplay = new ArrayList();
			yardCodes = new ArrayList();
			List branchRecord = garageParser.parse();
			if(branchRecord.size()>0)
			{
				// A first record whose text is "No data found" means the server had no yards, so a
				// toast replaces the dialog.
				if (((GarageRecord)branchRecord.get(0)).getRecord()!=null&&((GarageRecord)branchRecord.get(0)).getRecord().equalsIgnoreCase("No data found")) 
					ToastHelper.showToast(RepoAgentDocumentFirst.this, RepoAgentDocumentFirst.this,Messages.noRecords);
				else
				{
					// Codes and names are collected in step, so index i in both arrays is the same
					// garage. Example: records (G1, North) and (G2, South) give codes {G1, G2},
					// names {North, South}, and yardCode "North".
					for(int i=0;i<branchRecord.size();i++)
					{
						yardCodes.add(((GarageRecord)branchRecord.get(i)).getGarageCode());
						branchCodeDisplay.add(((GarageRecord)branchRecord.get(i)).getGarageName());
					}
					String[] yardArray = new String[yardCodes.size()]; 
					yardCodes.toArray(yardArray);
					String[] branchCodeArray=(String[])branchCodeDisplay.toArray(new String[branchCodeDisplay.size()]);
					yardCode = branchCodeArray[0];
					selectedYardCode = "NA";
					showSingleChoice(branchCodeArray, yardArray, "Select Yard Code",branchCodeButton);
				}
			}
			else
				ToastHelper.showToast(RepoAgentDocumentFirst.this, RepoAgentDocumentFirst.this,Messages.noRecords);
		}
		else
		{
			 // A null parser means the request failed. XmlPostTask.status maps to the same three
			 // toasts used for contract loading.
			 if(XmlPostTask.status.equals("httphost")||XmlPostTask.status.equals("unknown")||XmlPostTask.status.equals("io"))
				 ToastHelper.showToast(RepoAgentDocumentFirst.this,RepoAgentDocumentFirst.this,Messages.networkError);
			 else if(XmlPostTask.status.equals("timedout"))
				 ToastHelper.showToast(RepoAgentDocumentFirst.this,RepoAgentDocumentFirst.this,Messages.connectionTimeout);
			 else
				 ToastHelper.showToast(RepoAgentDocumentFirst.this,RepoAgentDocumentFirst.this,Messages.connectFailed); 
			
		}
	}
	
	
	protected void loadYardCodes()
	{
		// Shows progress until onXmlParsed dismisses it. append is false, and the URL is resolved
		// from the "yardcode" key of UrlConfig.
		AppUtils.showProgress(this);
		UrlConfig configUrl = new UrlConfig();
		configUrl.setUrl("yardcode");
		boolean append = false;
		(new XmlPostTask(this, configUrl.getUrl(), append)).execute(new List[] { buildLoginParams() });
	}

	@Override
	public void onLocationsLoaded(String[] locations) 
	{
		// These callbacks only store the arrays, with no UI update; the next tap on the matching
		// picker reads them, and a null or empty array leads to that picker's "list is empty"
		// toast.
		this.locations=locations;
	}

	@Override
	public void onMakesLoaded(String[] makes) 
	{
		this.makes=makes;
		
	}

	@Override
	public void onModelsLoaded(String[] models) 
	{
		this.models=models;
	}

	@Override
	public void onVariantsLoaded(String[] variants) 
	{
		this.variants=variants;
	}
}
