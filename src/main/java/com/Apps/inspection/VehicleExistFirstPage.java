/*
 * Android activity for the first page of a vehicle exit inspection: it gathers contract, identity
 * and condition details into buttons and text fields, then hands them to VehicleExistSecondPage. A
 * contract number comes either from the launching intent or from the prompt in promptContractNo.
 * Either way ContractLoader reports back through onContractsLoaded, which fills the identity
 * fields and, by record status, redirects or lets entry continue. Pick lists come from fixed
 * arrays, from VehicleConditionDao, or from remote loaders whose callbacks store arrays that make,
 * model, variant and location later show. The button texts are the form's state, and clicknext
 * checks them in a fixed order before building the InspectionData record.
 */
package com.Apps.inspection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.common.ToastHelper;
import com.Apps.common.UrlConfig;
import com.Apps.messages.Messages;
import com.Apps.database.VehicleConditionDao;
import com.Apps.model.InspectionData;
import com.Apps.model.VehicleInfo;
import com.Apps.manager.ManagerProvider;
import com.Apps.m.EngineRecord;
import com.Apps.m.VehicleKeyRecord;
import com.Apps.m.TyreRecord;
import com.Apps.m.ConditionBodyRecord;
import com.Apps.m.ConditionTypeRecord;
import com.Apps.remote.ContractListener;
import com.Apps.remote.ContractLoader;
import com.Apps.remote.LocationCallback;
import com.Apps.remote.LocationLoader;
import com.Apps.remote.MakeListener;
import com.Apps.remote.ModelListener;
import com.Apps.remote.VariantListener;
import com.Apps.util.AppUtils;
import com.Apps.util.OptionsLists;

/**
 * The activity is its own callback for the make, model, variant, contract and location loaders it
 * creates with this, so their results land directly in the option arrays and fields below.
 */
public class VehicleExistFirstPage extends Activity implements MakeListener, ModelListener, VariantListener, ContractListener,LocationCallback {
	/**
	 * Empty unless the launching intent carries queue_page_id. The code compares it with
	 * "indirect", "directyms" and "forceapass"; with any other value, including the empty default,
	 * promptContractNo asks for a contract number.
	 */
	String queuePageId = "";
	// data taken from the queued page
	public String vehicleMake;
	/**
	 * vehicleMake through locationName are filled from intent extras in onCreate only when
	 * queue_page_id is "indirect". contractNo is also used there as pageTag and as the key for the
	 * report-status request.
	 */
	public String vehicleModel;
	public String regNo;
	public String contractNo;
	public String locationName;
	/**
	 * array collection of selected kms
	 */
	public String[] kmsOptions;
	/**
	 * array collection of selected color
	 */
	public String[] colorOptions;
	/**
	 * array collection of selected owner
	 */
	public String[] ownerOptions;
	/**
	 * 
	 * array collection of selected engine
	 */
	public String[] engineLabels;
	/**
	 * engineValues and engineLabels are parallel: after clickengine, index i holds the id and the
	 * display name of the same EngineRecord. The tyre, key, type and body pairs below follow the
	 * same pattern, with names in the Labels array.
	 */
	public String[] engineValues;
	/**
	 * 
	 * array collection of selected tyre
	 */
	public String[] tyreLabels;
	public String[] tyreValues;
	/**
	 * 
	 * array collection of key status
	 */
	public String[] keyStatusLabels;
	public String[] keyStatusValues;
	/**
	 * array collection of vehicle body
	 */
	public String[] vehicleBodyLabels;
	public String[] vehicleBodyValues;
	/**
	 * array collection of vehicle type
	 */
	public String[] vehicleTypeLabels;
	public String[] vehicleTypeValues;
	/**
	 * button objects
	 */

	Button releaseReasonButton;
	Button preCustomerButton;
	Button prePoliceButton;
	Button postPoliceButton;
	Button postCustomerButton;

	/**
	 * array collection of selected make.
	 */
	public String[] makeOptions;
	/**
	 * array collection of selected model.
	 */
	public String[] modelOptions;
	/**
	 * array collection of selected variant.
	 */
	public String[] variantOptions;


	 /**
	  * Holds the contract number, written by the prompt's Submit button and by onContractsLoaded;
	  * clicknext checks it first.
	  */
	 public Button contractNoButton;

	public Button vehicleCategoryButton;
	public Button vehicleTypeButton;
	public Button vehicleBodyButton;
	public Button vehicleKeyButton;

	public Button vehicleStartButton;
	public Button vehicleConditionButton;

	public Button vehicleEngineButton;
	public Button vehicleTyreButton;
	public Button vehicleBatteryButton;
	public Button vehicleInteriorButton;
	public Button vehicleExteriorButton;
	public Button vehicleOverallButton;

	public Button customerAssetsButton;
	
	public Button yearButton;
	public Button makeButton;
	public Button modelButton;
	public Button variantButton;
	public Button locationButton;
	public EditText kmsEditText;
	public String kms;
	public Button colorButton;
	public Button ownerButton;
	public EditText registrationEditText;
	public EditText engineNoEditText;
	public EditText chassisNoEditText;
	public Button vehicleExistButton;
	public Button extraKeyButton;
	public Button toolkitButton;
	public Button stepneyButton;
	public Button extraAccessoriesButton;

	/**
	 * Set to the first record returned by onContractsLoaded; clicknext copies its ymsId into the
	 * outgoing record unless the page is a direct entry.
	 */
	public VehicleInfo queueItem;
	
	/**
	 * Rebuilt from scratch on every clicknext that passes all checks, so values from an earlier
	 * attempt never carry over.
	 */
	public InspectionData vehicleInfo;

	/**
	 * While true, promptContractNo returns at once. onContractsLoaded sets it false when the
	 * status is "no data" and true after the No button re-requests the status.
	 */
	public boolean noDataFlag;
	
	/**
	 * Shared by every showChoiceDialog call: it preselects the last confirmed row when the dialog
	 * reopens and is reset to 0 on Cancel or when the chosen text is empty.
	 */
	public int selectedIndex = 0;
	private AlertDialog choiceDialog;
	/**
	 * Static, so other classes can read it without this instance. onCreate resets it to empty, and
	 * it is then set to the contract number from the intent or the prompt.
	 */
	public static String pageTag;


	/**
	 * selectedVehicleType filters getConditionTypes in vehicletype, and selectedVehicleBody
	 * filters getConditionBodies in vehiclebody; this file reads both but sets neither.
	 */
	public String selectedVehicleType;
	public String selectedVehicleBody;
	public String selectedTyreValue;
	/**
	 * The date picker's initial and last-chosen day, month and year, shared by all four date
	 * buttons; the month is zero-based as in Calendar.
	 */
	private int pickerDay;
	private int pickerMonth;
	private int pickerYear;
	public String selectedEngineValue;
	
	String locationApiResult ="NA";
	public String selectedKeyStatus;
	String statusText = null;
	/** Names the date button that the open date picker writes into. */
	public String placeholder = "";
	/** Release reason kept by ReleaseReasonOpenListener/ReasonSelectListener for ConfirmTextListener. */
	public String selectedReleaseReason;

    /**
     * <pre>
     * methodname:clickAccident
     * @param view
     * @description:to select accident status
     */
    public void clickAccident(View view)
	{
		// Two fixed answers. Because the array is never reassigned, the anonymous listener can
		// index it directly with the tapped row.
		CharSequence[] items = { "YES", "NO" };

		String title = "Accident Status";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) 
			{
				// This button holds the accident answer. clicknext stores it as accidentStatus.
				vehicleConditionButton.setText(items[item].toString());
				dialog.dismiss();
			}
		});

		builder.create();
		builder.show();

	}

    /**
     * <pre>
     * methodname:clickbattery
     * @param view
     * @description:to select battery details
     */
    public void clickbattery(View view)
	{CharSequence[] items = {"YES","NO"};

    // The chosen YES or NO becomes the battery field that clicknext requires and copies.
    String title = "Battery";
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(title);
    builder.setItems(items, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int item)
        {
        	vehicleBatteryButton.setText(items[item]);
            dialog.dismiss();
        }
    });

    builder.create();
    builder.show();
	}
       
    
    /**
     * <pre>
     * methodname:clickcolor
     * @param view
     * @description:to select color
     */
    public void clickcolor(View view) 
	{
    	// Colour can only be picked after a location, which keeps the form filled in top to
    	// bottom.
    	if(locationButton.getText().toString().trim().length() == 0)
		{
    		AppUtils.showAlert(this, "Colour", Messages.selectLocation);
		}
    	else
    	{
    		// A fresh array of twelve fixed colours on each call. The tapped entry's text goes
    		// into colorButton as it stands, including "OTHERS".
    		colorOptions = new String[] { "BEIGE", "BLACK", "BLUE", "BROWN",
				"GOLD", "GREEN", "GREY", "RED", "SILVER", "WHITE", "YELLOW",
				"OTHERS" };
		final CharSequence[] items = colorOptions;
		String title = "Color";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) 
			{
				colorButton.setText(items[item].toString());
				dialog.dismiss();
			}
		});

		builder.create();
		builder.show();
    	}

	}
    /**
     * <pre>
     * methodname:clickengine
     * @param view
     * @description:to select engine
     */
	public void clickengine(View view) 
	{
		
	   // The DAO must be created and opened before the query and is closed right after it, before
	   // the dialog shows. The dialog then works only on the arrays copied from the result.
	   VehicleConditionDao vehicleConditionDao = new VehicleConditionDao(getApplicationContext());
	   vehicleConditionDao.create();
	   vehicleConditionDao.open();
	   
		ArrayList vehicleConditionData = vehicleConditionDao.getVehicleEngines();
		   vehicleConditionDao.close();
		   ArrayList labels = new ArrayList();
		   ArrayList values = new ArrayList();

		     // Each EngineRecord adds its id to labels and its name to values at the same index.
		     // An empty query result gives zero-length arrays and a dialog that shows only its
		     // title.
		     for(int i=0;i<vehicleConditionData.size();i++){
		       EngineRecord record = (EngineRecord)vehicleConditionData.get(i);
		       labels.add(record.id);
		       values.add(record.name);
		      
		     }

		   // toArray fills the presized array when the sizes match and returns it, so engineValues
		   // ends up holding the ids and engineLabels the names. For example, a first record with
		   // id "3" and name "PETROL" gives engineValues[0] "3" and engineLabels[0] "PETROL".
		   engineValues = new String[labels.size()];
		   engineValues = (String[])labels.toArray(engineValues);
		   engineLabels = new String[values.size()];
	        engineLabels = (String[])values.toArray(engineLabels);
		final CharSequence[] items =engineLabels ;
		String title = "Vehicle Engine";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() 
		{

			public void onClick(DialogInterface dialog, int item) 
			{
				// The button shows the engine name, not its id, and clicknext stores that name as
				// engineAvailable.
				vehicleEngineButton.setText(engineLabels[item]);
				dialog.dismiss();
			}
		});

		builder.create();
		builder.show();

	}
    /**
     * <pre>
     * methodname:clickexterior
     * @param view
     * @description:to select exterior
     */
	public void clickexterior(View view)   
	{
		// Exterior, interior and overall use the same four-grade scale, each written into its own
		// button.
		CharSequence[] items = { "EXCELLENT", "GOOD", "SATISFACTORY", "POOR" };

		String title = "EXTERIOR";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) 
			{
				vehicleExteriorButton
						.setText(items[item].toString());
				dialog.dismiss();
			}
		});

		builder.create();
		builder.show();

	}
    /**
     * <pre>
     * methodname:clickextraaccessories
     * @param view
     * @description:to select extra accessories
     */
	public void clickextraaccessories(View view) 
	{
		// YES or NO for extra accessories, which clicknext requires and copies.
		CharSequence[] items = { "YES", "NO" };

		String title = "EXTRA ACCESSORIES";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) 
			{
				extraAccessoriesButton
						.setText(items[item].toString());
				dialog.dismiss();
			}
		});

		builder.create();
		builder.show();
	}
    /**
     * <pre>
     * methodname:clickextrakey
     * @param view
     * @description:to select extra key
     */
	public void clickextrakey(View view) 
	{
		// The extra-key answer is separate from the key status list in clickkey; clicknext
		// requires both.
		CharSequence[] items = { "YES", "NO" };
		String title = "Extra Key";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) 
			{
				extraKeyButton.setText(items[item].toString());
				dialog.dismiss();
			}
		});

		builder.create();
		builder.show();
	}

    /**
     * <pre>
     * methodname:clickinterior
     * @param view
     * @description:to select interior
     */
	public void clickinterior(View view) 
	{
		// The interior grade goes into vehicleInteriorButton and is stored by clicknext as
		// interior.
		CharSequence[] items = { "EXCELLENT", "GOOD", "SATISFACTORY", "POOR" };

		String title = "INTERIOR";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) 
			{
				vehicleInteriorButton
						.setText(items[item].toString());
				dialog.dismiss();
			}
		});

		builder.create();
		builder.show();

	}

    /**
     * <pre>
     * methodname:clickkey
     * @param view
     * @description:to select key
     */
	public void clickkey(View view) 
	{
		// Same load pattern as clickengine, but the DAO gets the activity rather than the
		// application context. The key status names fill the dialog, and the ids sit in
		// keyStatusValues at matching positions.
		VehicleConditionDao vehicleConditionDao = new VehicleConditionDao(this);
		   vehicleConditionDao.create();
		   vehicleConditionDao.open();
		   
			ArrayList vehicleConditionData = vehicleConditionDao.getVehicleKeys();
			  
			   vehicleConditionDao.close();
			   ArrayList labels = new ArrayList();
			   ArrayList values = new ArrayList();

			     for(int i=0;i<vehicleConditionData.size();i++){
			       VehicleKeyRecord record = (VehicleKeyRecord)vehicleConditionData.get(i);
			       labels.add(record.id);
			       values.add(record.name);
			      
			     }

			   keyStatusValues = new String[labels.size()];
			   keyStatusValues = (String[])labels.toArray(keyStatusValues);
			   keyStatusLabels = new String[values.size()];
			   keyStatusLabels = (String[])values.toArray(keyStatusLabels);
		final CharSequence[] items = keyStatusLabels;

		String title = "Key Status";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) 
			{
				// Only the key status name reaches the button and the outgoing record.
				vehicleKeyButton.setText(items[item].toString());
				dialog.dismiss();
			}
		});

		builder.create();
		builder.show();

	}
    /**
     * <pre>
     * methodname:clickkeycondition
     * @param view
     * @description:to select key condition
     */
	public void clickkeycondition(View view)
	{
		// The dialog title says start condition, and the answer feeds vehicleStartCondition.
		CharSequence[] items = { "YES", "NO" };
		String title = "Vehicle Start Condition";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) 
			{
				// The answer to "Vehicle Start Condition" goes into vehicleStartButton, which
				// clicknext stores as vehicleStartCondition.
				vehicleStartButton.setText(items[item].toString());
				dialog.dismiss();
			}
		});

		builder.create();
		builder.show();

	}
    /**
     * <pre>
     * methodname:clicknext
     * @param view
     * @description:for clicking next button
     */
	public void clicknext(View view) 
	{
		// Each check reports only the first empty field, trimmed so spaces alone count as empty,
		// and the method then returns without building anything. The order follows the form from
		// contract number down to the four seizure dates. vehicleTypeButton and vehicleBodyButton
		// are neither checked nor copied.
		try 
		{
			if (contractNoButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.enterContractNo);
			} 
			else if (engineNoEditText.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.enterEngineNo);	
			} 
			else if (chassisNoEditText.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.enterChassisNo);	
			} 
			else if (registrationEditText.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.enterRegistrationNo);	
			} 
			else if (yearButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectYear);	
			} 
			else if (makeButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectMake);	
			} 
			else if (modelButton.getText().toString().trim().length() == 0) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectModel);	
			} 
			else if (variantButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectVariant);	
			} 
			else if (locationButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectLocation);	
			} 
			else if (kmsEditText.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.enterKilometer);	
			} 
			else if (colorButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectColour);	
			}
			else if (ownerButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectOwner);	
			} 
			else if (vehicleCategoryButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectVehicleCategory);	
			}
			else if (vehicleExistButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectVehicleEntry);	
			}
			else if (vehicleKeyButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectVehicleKey);	
			}
			else if (extraKeyButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectExtraKey);	
			}
			else if (vehicleStartButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectStartCondition);	
			}  
			else if (vehicleConditionButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectAccidentStatus);	
			}  
			else if (vehicleEngineButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectEngine);	
			}  
			else if (vehicleTyreButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectTyre);	
			}   
			else if (stepneyButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectStepney);	
			}   
			else if (toolkitButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectToolKit);	
			}  
			else if (extraAccessoriesButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectExtraAccessories);	
			}  
			else if (vehicleBatteryButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectBattery);	
			}  
			else if (vehicleInteriorButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectInterior);	
			}  
			else if (vehicleExteriorButton.getText().toString().trim().equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectExterior);	
			}  
			else if(vehicleOverallButton.getText().toString().trim()
					.equals("")) 
			{
				AppUtils.showAlert(this, "Required Field", Messages.selectOverall);	
			}  
			else if (customerAssetsButton.getText().toString().trim().equals("")){
				AppUtils.showAlert(this, "Required Field", Messages.selectCustomerAssets);	
			}  
			
			else if (releaseReasonButton.getText().toString().trim().equals("")){
				
				AppUtils.showAlert(this, "Required Field", Messages.selectReleaseReason);
			}
			else if (preCustomerButton.getText().toString().trim().length() == 0) 
			{
				
				AppUtils.showAlert(this, "Required Field", Messages.preSeizureCustomerDate);}
			else if (prePoliceButton.getText().toString().trim()
					.equals("")) 
			{
				
				AppUtils.showAlert(this, "Required Field", Messages.preSeizurePoliceDate);
			}  
			else if (postCustomerButton.getText().toString().trim()
					.equals("")) 
			{
				
				AppUtils.showAlert(this, "Required Field", Messages.postSeizureCustomerDate);
			}  
			else if (postPoliceButton.getText().toString().trim()
					.equals("")) 
			{
				
				AppUtils.showAlert(this, "Required Field", Messages.postSeizurePoliceDate);
			}
			else if (queueItem == null && !queuePageId.equalsIgnoreCase("directyms"))
			{
				// No contract lookup has returned a record for this entry.
				AppUtils.showAlert(this, "Required Field", Messages.noRecords);
			}
			else 
			{
				// The dates travel exactly as the picker wrote them, as "y-m-d" text without zero
				// padding.
				vehicleInfo = new InspectionData();
				vehicleInfo.userId = AppUtils.getPreference(this, "loginid");
				// A direct entry has no queued record, so its yms id is "NA". Every other path
				// reads queueItem, which only onContractsLoaded sets; without it the branch above
				// tells the user.
				if(queuePageId.equalsIgnoreCase("directyms"))
				{
					vehicleInfo.ymsId = "NA";
				}
				else
				{
					vehicleInfo.ymsId = queueItem.ymsId;
				}
				vehicleInfo.contractNumber = contractNoButton.getText().toString().trim();
				vehicleInfo.engineNumber = engineNoEditText.getText().toString().trim();
				vehicleInfo.chassisNumber = chassisNoEditText.getText().toString().trim();
				vehicleInfo.registrationNumber = registrationEditText.getText().toString().trim();
				vehicleInfo.year = yearButton.getText().toString().trim();
				vehicleInfo.make = makeButton.getText().toString().trim();
				vehicleInfo.model = modelButton.getText().toString().trim();
				vehicleInfo.variant = variantButton.getText().toString().trim();
				vehicleInfo.location = locationButton.getText().toString().trim();
				kms = kmsEditText.getText().toString().trim();
				vehicleInfo.kilometer = kms;
				vehicleInfo.colour = colorButton.getText().toString().trim();
				vehicleInfo.ownership = ownerButton.getText().toString().trim();
				vehicleInfo.vehicleCategory = vehicleCategoryButton.getText().toString().trim();
				vehicleInfo.vehicleExist = vehicleExistButton.getText().toString().trim();
				vehicleInfo.vehicleKey = vehicleKeyButton.getText().toString().trim();
				vehicleInfo.vehicleStartCondition = vehicleStartButton.getText().toString().trim();
				vehicleInfo.accidentStatus = vehicleConditionButton.getText().toString().trim();
				vehicleInfo.engineAvailable = vehicleEngineButton.getText().toString().trim();
				// Tyre names may carry a percent sign, which is dropped here. For example, "75%"
				// is stored as "75".
				vehicleInfo.tyre = vehicleTyreButton.getText().toString().trim().replace("%", "");
				vehicleInfo.stepney = stepneyButton.getText().toString().trim();
				vehicleInfo.toolKit = toolkitButton.getText().toString().trim();
				vehicleInfo.extraAccessories = extraAccessoriesButton.getText().toString().trim();
				vehicleInfo.battery = vehicleBatteryButton.getText().toString().trim();
				vehicleInfo.interior = vehicleInteriorButton.getText().toString().trim();
				vehicleInfo.exterior = vehicleExteriorButton.getText().toString().trim();
				vehicleInfo.overallCondition = vehicleOverallButton.getText().toString().trim();
				vehicleInfo.customerAssets = customerAssetsButton.getText().toString().trim();
				vehicleInfo.extraKey  = extraKeyButton.getText().toString().trim();
				vehicleInfo.releaseForCustomer = releaseReasonButton.getText().toString().trim();
				vehicleInfo.dateOfPreCustomer=preCustomerButton.getText().toString().trim();
				vehicleInfo.dateOfPrePolice=prePoliceButton.getText().toString().trim();
				vehicleInfo.dateOfPostCustomer=postCustomerButton.getText().toString().trim();
				vehicleInfo.dateOfPostPolice=postPoliceButton.getText().toString().trim();
				Intent vehicleExistSecondPageIntent = new Intent(this,VehicleExistSecondPage.class);

				// The record travels as an intent extra, so its type must be Serializable or
				// Parcelable for this putExtra overload to compile.
				vehicleExistSecondPageIntent.putExtra("veinfo", vehicleInfo);
				startActivity(vehicleExistSecondPageIntent);
				// This page is not finished, so Back on the second page returns here with the
				// fields still filled.
				this.overridePendingTransition(R.anim.abc_fade_in,R.anim.abc_fade_out);
			}
		} 
		catch (Exception e) 
		{e.printStackTrace();
		}
	}
    /**
     * <pre>
     * methodname:clickoverall
     * @param view
     * @description:to select overall
     */
	public void clickoverall(View view) 
	{
		// Same four grades as exterior and interior. The percent strip keeps the overall value in
		// the same shape as the tyre value.
		CharSequence[] items = { "EXCELLENT", "GOOD", "SATISFACTORY", "POOR" };

		String title = "OVER ALL";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) 
			{
				vehicleOverallButton.setText(items[item].toString().replace("%", ""));
				dialog.dismiss();
			}
		});

		builder.create();
		builder.show();

	}
    /**
     * <pre>
     * methodname:clickstepney
     * @param view
     * @description:to select stepney
     */
	public void clickstepney(View view) 
	{
		// The stepney answer is copied as stepney in clicknext.
		CharSequence[] items = { "YES", "NO" };

		String title = "STEPNEY";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) 
			{
				stepneyButton.setText(items[item].toString());
				dialog.dismiss();
			}
		});

		builder.create();
		builder.show();

	}
    /**
     * <pre>
     * methodname:clicktoolkit
     * @param view
     * @description:to select tool kit
     */
	public void clicktoolkit(View view)
	{
		// Tool kit has three answers, including "NA", and any of them is non-empty, so it passes
		// the required-field check.
		CharSequence[] items = { "AVAILABLE", "PARTIAL","NA" };

		String title = "TOOL KIT";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) 
			{
				toolkitButton.setText(items[item].toString());
				dialog.dismiss();
			}
		});

		builder.create();
		builder.show();

	}
    /**
     * <pre>
     * methodname:clicktyre
     * @param view
     * @description:to select tyre 
     */
	public void clicktyre(View view) 
	{
		// Same load pattern as clickengine, with TyreRecord names shown and ids kept in
		// tyreValues. The chosen name may contain a percent sign, which clicknext removes.
		VehicleConditionDao vehicleConditionDao = new VehicleConditionDao(getApplicationContext());
		   vehicleConditionDao.create();
		   vehicleConditionDao.open();
		   
			ArrayList vehicleConditionData = vehicleConditionDao.getVehicleTyres();
			   vehicleConditionDao.close();
			   ArrayList labels = new ArrayList();
			   ArrayList values = new ArrayList();

			     for(int i=0;i<vehicleConditionData.size();i++){
			       TyreRecord record = (TyreRecord)vehicleConditionData.get(i);
			       labels.add(record.id);
			       values.add(record.name);
			      
			     }

			   tyreValues = new String[labels.size()];
			   tyreValues = (String[])labels.toArray(tyreValues);
			   tyreLabels = new String[values.size()];
			   tyreLabels = (String[])values.toArray(tyreLabels);
		final CharSequence[] items = tyreLabels;
		String title = "Tyre";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) 
			{
				vehicleTyreButton.setText(items[item].toString());
				dialog.dismiss();
			}
		});

		builder.create();
		builder.show();

	}
	
	/**
	 * Customer assets YES or NO, required by clicknext just before the release reason and the
	 * dates.
	 */
	public void selectcustomerassets(View view)
    {
		CharSequence[] items = {"YES","NO"};
		String title = "Customer Assests";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int item) {
		customerAssetsButton.setText(items[item].toString());
		dialog.dismiss();
		}
		});

		builder.create();
		builder.show();

    }
    /**
     * <pre>
     * methodname:vehicleentry
     * @param view
     * @description:for selected vehicle entry
     */
	public void vehicleentry(View view) 
	{
		// Whether the vehicle left towed or running goes into vehicleExistButton, copied as
		// vehicleExist.
		CharSequence[] items = { "TOWED", "RUNNING" };

		String title = "VEHICLE CONDITION";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) 
			{
				vehicleExistButton.setText(items[item].toString());
				dialog.dismiss();
			}
		});

		builder.create();
		builder.show();

	}
    /**
     * <pre>
     * methodname:vehicletype
     * @param view
     * @description:for selected vehicle type
     */
	public void vehicletype(View view) 
	{
		// The list depends on selectedVehicleType, so with a different category the same button
		// can offer a different set. ConditionTypeRecord contributes a code rather than an id.
		VehicleConditionDao vehicleConditionDao = new VehicleConditionDao(this);
		   vehicleConditionDao.create();
		   vehicleConditionDao.open();
		   
			// selectedVehicleType (the category, set by VehicleCategorySelectListener) filters the list.
			ArrayList vehicleConditionData = vehicleConditionDao.getConditionTypes(selectedVehicleType);
			   vehicleConditionDao.close();
			   ArrayList labels = new ArrayList();
			   ArrayList values = new ArrayList();

			     for(int i=0;i<vehicleConditionData.size();i++){
			       ConditionTypeRecord record = (ConditionTypeRecord)vehicleConditionData.get(i);
			       labels.add(record.code);
			       values.add(record.name);
			      
			     }

			   vehicleTypeValues = new String[labels.size()];
			   vehicleTypeValues = (String[])labels.toArray(vehicleTypeValues);
			   vehicleTypeLabels = new String[values.size()];
			   vehicleTypeLabels = (String[])values.toArray(vehicleTypeLabels);
		final CharSequence[] items = vehicleTypeLabels;

		String title = "Vehicle Type";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		// The pick also keeps the type code in selectedVehicleBody, which filters the body list.
		builder.setItems(items, new VehicleTypeSelectListener(this));

		builder.create();
		builder.show();

	}
    /**
     * <pre>
     * methodname:vehiclebody
     * @param view
     * @description:for selected vehicle body
     */
	public void vehiclebody(View view) 
	{
		// The arrays are filled in the opposite order from the other loaders, but the result is
		// the same: vehicleBodyLabels gets the names and vehicleBodyValues the ids, index-aligned.
		VehicleConditionDao vehicleConditionDao = new VehicleConditionDao(this);
		   vehicleConditionDao.create();
		   vehicleConditionDao.open();
		   
			ArrayList vehicleConditionData = vehicleConditionDao.getConditionBodies(selectedVehicleBody);
			   vehicleConditionDao.close();
			   ArrayList labels = new ArrayList();
			   ArrayList values = new ArrayList();

			     for(int i=0;i<vehicleConditionData.size();i++){
			       ConditionBodyRecord record = (ConditionBodyRecord)vehicleConditionData.get(i);
			       labels.add(record.id);
			       values.add(record.name);
			      
			     }

			   vehicleBodyLabels = new String[labels.size()];
			   vehicleBodyLabels = (String[])values.toArray(vehicleBodyLabels);
			   vehicleBodyValues = new String[values.size()];
			   vehicleBodyValues = (String[])labels.toArray(vehicleBodyValues);
		final CharSequence[] items = vehicleBodyLabels;

		String title = "Vehicle Body";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) {
				vehicleBodyButton.setText(items[item].toString());
				dialog.dismiss();
			}
		});

		builder.create();
		builder.show();

	}
    
    /**
     * <pre>
     * methodname:year
     * @param view
     * @description:for selected year
     */
	public void year(View view) 
	{
		// The year list opens only when a category is chosen and the network is up, because the
		// chosen year drives remote lookups. Without a network the user gets the no-internet alert
		// and no list.
		try 
		{
			if (vehicleCategoryButton.getText().toString().trim().length() == 0) 
			{
				AppUtils.showDialogSafely(this, "Vehicle Class",
					"Please Select Vehicle Class");
			} 
			else 
			{
				if(AppUtils.isNetworkAvailable(this)){
					ArrayList yearOptionList = new ArrayList();
					yearOptionList = AppUtils.getYearList();
					// The year list is converted to a String array so the same array can be handed
					// to both the dialog and YearSelectListener.
					String[] yearOptions = (String[]) yearOptionList
				       .toArray(new String[yearOptionList.size()]);
					CharSequence[] items = yearOptions;


					String title = "Year";
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle(title);
					// The pick also clears the later fields and loads the makes for year and category.
					builder.setItems(items, new YearSelectListener(this, yearOptions));

					builder.create();
					builder.show();
					
				}else{
					AppUtils.showAlert(this, "Internet Status", AppUtils.noInternetMessage);
				}
			}
		} 
		catch (Exception e) 
		{
			// Exceptions are printed and the page stays as it was.
			e.printStackTrace();
		}

	}
    /**
     * <pre>
     * methodname:make
     * @param view
     * @description:for selected make
     */
	public void make(View view) 
	{
		// Make needs a year. For category "2W", in any letter case, the make is typed into a
		// one-line field instead of picked, and no remote list is used.
		if (yearButton.getText().toString().trim().length() == 0) 
		{
			AppUtils.showDialogSafely(this, "Year", "Please Select Year");
		} 
		else if(vehicleCategoryButton.getText().toString().trim().equalsIgnoreCase("2W")){
				final EditText input = new EditText(VehicleExistFirstPage.this);
			    AlertDialog.Builder makeInput = new AlertDialog.Builder(VehicleExistFirstPage.this);
			    makeInput.setTitle("Please Enter Make");
			    makeInput.setView(input);
			    input.setSingleLine();
			    makeInput.setPositiveButton("Ok",
			            new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int which) 
			            {
			        	  // OK writes the trimmed input even when it is empty, which clicknext
			        	  // then reports as a missing make.
			        	  makeButton.setText(input.getText().toString().trim());
			   		 }
			            });
			    makeInput.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			        dialog.dismiss();	
			        }
			        });
			    makeInput.show();
		}
		else 
		{
			// Other categories pick from makeOptions, which only onMakesLoaded fills. A null or
			// empty array means the lookup has not returned anything, so a toast asks to pick the
			// year again.
			if(makeOptions != null && makeOptions.length != 0){
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Make");
				// The pick also loads the models for it.
				builder.setItems(makeOptions, new MakeSelectListener(this));

				builder.create();
				builder.show();
			}else{
				ToastHelper.showToast(this,VehicleExistFirstPage.this,"Make list is empty.please reselect the year and try again.");
			}
			
			
		}
	}
    /**
     * <pre>
     * methodname:model
     * @param view
     * @description:for selected model
     */
	public void model(View view) 
	{
		// Model needs a make. The "2W" branch takes typed text, and other categories use
		// modelOptions from onModelsLoaded.
		if (makeButton.getText().toString().trim().length() == 0) 
		{
			AppUtils.showDialogSafely(this, "Make", "Please Select Make");
		} 
		else 
		{
			if(vehicleCategoryButton.getText().toString().trim().equalsIgnoreCase("2W")){
				final EditText input = new EditText(VehicleExistFirstPage.this);
			    AlertDialog.Builder modelInput = new AlertDialog.Builder(VehicleExistFirstPage.this);
			    modelInput.setTitle("Please Enter Model");
			    modelInput.setView(input);
			    input.setSingleLine();
			    modelInput.setPositiveButton("Ok",
			            new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int which) 
			            {
			            	// Typed text is stored as is, with no model list involved, so any
			            	// spelling is accepted.
			            	modelButton.setText(input.getText().toString().trim());
			        	  
			   		 }
			            });
			    modelInput.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			        dialog.dismiss();	
			        }
			        });
			    modelInput.show();
			}
			else if(modelOptions != null && modelOptions.length != 0){
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Model");
				// The pick also loads the variants for it.
				builder.setItems(modelOptions, new ModelSelectListener(this));

				builder.create();
				builder.show();
			}else{
				// A null or empty model list means onModelsLoaded has not delivered any models.
				ToastHelper.showToast(this,VehicleExistFirstPage.this,"Model list is empty.please reselect the make and try again.");
			}
		}
	}
    /**
     * <pre>
     * methodname:variant
     * @param view
     * @description:for selected variant
     */
	public void variant(View view) 
	{
		// Variant needs a model. Both branches end with a variant text and, after the pick or
		// entry, a location request.
		if (modelButton.getText().toString().trim().length() == 0) 
		{
			AppUtils.showDialogSafely(this, "Model", "Please Select Model");
		} 
		else 
		{
			if(vehicleCategoryButton.getText().toString().trim().equalsIgnoreCase("2W")){
				final EditText input = new EditText(VehicleExistFirstPage.this);
			    AlertDialog.Builder variantInput = new AlertDialog.Builder(VehicleExistFirstPage.this);
			    variantInput.setTitle("Please Enter Variant");
			    variantInput.setView(input);
			    input.setSingleLine();
			    variantInput.setPositiveButton("Ok",
			            new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int which) 
			            {
			            	// The variant is written before the network check, so it stays set
			            	// even if the location request cannot be sent.
			            	variantButton.setText(input.getText().toString().trim());
			        	  
			    // For two-wheelers the location list is requested once the variant is entered,
			    // using the year, make, model and variant texts. This page is the callback, and
			    // onLocationsLoaded stores the list for location().
			    if (AppUtils.isNetworkAvailable(VehicleExistFirstPage.this)) {
					try {
						
						new LocationLoader(VehicleExistFirstPage.this).requestLocations(yearButton.getText()
								.toString().trim(), vehicleCategoryButton.getText().toString().trim(),
								makeButton.getText().toString()
										.trim(), modelButton.getText()
										.toString().trim(), variantButton.getText().toString().trim());
					} catch (Exception e) {
						// A failed request is only printed, so locationOptions keeps whatever it
						// held before.
						System.out.println("Class Name:"+getClass().getName()+"\nMethod Name:"+Thread.currentThread().getStackTrace()[1].getMethodName()+"\nError:"+e.getMessage());
					}
				}else {
					// Without a network the typed variant stays, but no location list arrives and
					// location() will show its empty-list toast.
					AppUtils.showAlert(VehicleExistFirstPage.this,
							"Internet Status",
							AppUtils.noInternetMessage);

				}
			   		 }
			            });
			    variantInput.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			        dialog.dismiss();	
			        }
			        });
			    variantInput.show();
			}
			else if(variantOptions!= null && variantOptions.length != 0){
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Variant");
				// The pick also requests the locations.
				builder.setItems(variantOptions, new ModelSelectSubmitListener(this));

				builder.create();
				builder.show();
	    
			}else{
				ToastHelper.showToast(this,VehicleExistFirstPage.this,"Variant list is empty.please reselect the model and try again.");
			}
		}
	}
	/**
	 * Filled only by onLocationsLoaded and read by location(). A new response replaces the whole
	 * array.
	 */
	public String[] locationOptions;
	public int selectedYear;
    /**
     * <pre>
     * methodname:location
     * @param view
     * @description:for selected location
     */
	public void location(View view) 
	{
		// Location needs a variant, and its list comes from the request made when the variant was
		// set.
		if (variantButton.getText().toString().trim().length() == 0) 
		{
			AppUtils.showDialogSafely(this, "Variant", "Please Select variant");
		} 
		else 
		{
			if(locationOptions != null && locationOptions.length != 0){
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Location");

				builder.setItems(
						locationOptions,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								// The dialog indexes the field rather than a copy, so it shows the
								// array that was current when the dialog opened.
								locationButton.setText(locationOptions[which]);
								dialog.dismiss();
							}
						});

				builder.create();
				builder.show();
			}else{
				// A null or empty location list is reported by toast, and the field stays empty.
				ToastHelper.showToast(this,VehicleExistFirstPage.this,"Location list is empty.please reselect the location and try again.");
			}
			
		}
	}
    /**
     * <pre>
     * methodname:home
     * @param view
     * @description:for the navigation of home button
     */
	public void home(View view) 
	{
		// backtoqueue is true after an "indirect" launch and false after the contract prompt.
		// Either way the page closes, but only in the false case is the queue or pending report
		// screen opened, chosen by the "page_pending_queue" preference.
		boolean backToQueue = ManagerProvider.getInstance().getPreferencesManager().getBoolean("backtoqueue");
		if(backToQueue)
		{
			
			finish();
		}
		else
		{
			finish();
			// A preference value other than "queuepage" or "pendingpage" just closes the page with
			// no new screen.
			if(ManagerProvider.getInstance().getPreferencesManager().getString("page_pending_queue").equalsIgnoreCase("queuepage")){
				ManagerProvider.getInstance().getNavigationManager().openQueueReportDetails(VehicleExistFirstPage.this, VehicleExistFirstPage.this);
				
			}else if(ManagerProvider.getInstance().getPreferencesManager().getString("page_pending_queue").equalsIgnoreCase("pendingpage")){
				ManagerProvider.getInstance().getNavigationManager().openPendingReportDetails(VehicleExistFirstPage.this, VehicleExistFirstPage.this);
			}
		}
	}
	/**
     * <pre>
     * methodname:kms
     * @param view
     * @description:for selected kms
     */
	public void kms(View view) 
	{
		// Kilometres need a location. The picked range label is written into kmsEditText, which
		// can still be edited by hand afterwards.
		if (locationButton.getText().toString().trim().length() == 0) 
		{

			AppUtils.showDialogSafely(this, "Location", "Please Select Location");

		} 
		else
		{
			// The range labels come from OptionsLists and are kept in kmsOptions so the listener
			// can index the same array.
			kmsOptions = OptionsLists.getAmountRangeLabels();
			CharSequence[] items = kmsOptions;

			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			String title = "KiloMeter";

			builder.setTitle(title);
			builder.setItems(items, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int item) {
					kmsEditText.setText(kmsOptions[item]);
					dialog.dismiss();
				}
			});

			builder.create();
			builder.show();
		}
	}
    /**
     * <pre>
     * methodname:owner
     * @param view
     * @description:for selected owner
     */
	public void owner(View view) 
	{
		// Owner needs a non-empty kilometre field, typed or picked.
		if (kmsEditText.getText().toString().trim().length() == 0) 
		{

			AppUtils.showAlert(this, "Kilometer", "Please enter the kilometer and try again ");

		} 
		else
			
		{

		// Owner choices come from OptionsLists.owner, and the picked text is copied as ownership.
		ownerOptions = OptionsLists.owner();

		CharSequence[] items = ownerOptions;

		String title = "Owner";
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(title);

		builder.setItems(items, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) {
				ownerButton.setText(ownerOptions[item]);
				dialog.dismiss();
			}
		});

		builder.create();
		builder.show();
		}
	}

@Override
public boolean onCreateOptionsMenu(Menu menu) {

	// Inflates this page's menu, whose settings item is handled below.
	getMenuInflater().inflate(R.menu.vehicle_exist_first_page, menu);
	return true;
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {

	int id = item.getItemId();

	// The settings item is consumed without any action; all other items go to the default
	// handling.
	if (id == R.id.action_settings) {
		return true;
	}

	return super.onOptionsItemSelected(item);
}
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	// Replaces the default uncaught exception handler for every thread in the process, not just
	// this screen.
	Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

	// The no-title feature must be requested before setContentView, or Android throws.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
	setContentView(R.layout.fragment_vehicle_exist_first_page);
	// Resets the stored video name and sets the camera page name that other screens read from
	// preferences.
	ManagerProvider.getInstance().getPreferencesManager().putString("videoname", null);
	ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName","Vechicle Exit");
	
	//for binding the views for edit text values
	bindViews();
	// All view lookups happen here, before any code below reads the buttons.
	bindVehicleButtons();
	pageTag="";
	
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			queuePageId = bundle.getString("queue_page_id");
			// For "indirect" the contract comes from the extras, and the status request starts at
			// once, so the prompt is not shown. A missing network leaves the form empty and shows
			// the alert.
			if (queuePageId.equalsIgnoreCase("indirect")) 
			{
				ManagerProvider.getInstance().getPreferencesManager().putBoolean("backtoqueue",true);
				vehicleMake = bundle.getString("make");
				vehicleModel = bundle.getString("model");
				regNo = bundle.getString("reg_no");
				contractNo = bundle.getString("contract_no");
				pageTag = contractNo;
				locationName = bundle.getString("location");	
				if (AppUtils.isNetworkAvailable(this))
				{
				ContractLoader loader = new ContractLoader(this);
				String label ="VD";
				loader.fetchReportStatus(AppUtils.getPreference(this, "loginid"), contractNo,label);
				}
				else
				{
					AppUtils.showAlert(this, "Internet Status",AppUtils.noInternetMessage);
				}
			} 
			
		} 
		// Runs on every launch and returns straight away for "indirect" and "directyms", so only
		// the other entry modes see the contract prompt.
		promptContractNo(queuePageId);	
}



/**
 * Binds the identity, location and accessory views, makes the registration field read-only, and
 * wires the date, release reason and category listeners.
 */
public void bindViews()
{
	
	customerAssetsButton = (Button)findViewById(R.id.vehicleexistcustomerassestsbtn);
	toolkitButton = (Button)findViewById(R.id.vehicleexisttoolkitbtn);
	stepneyButton = (Button)findViewById(R.id.vehicleexiststepneybtn);
	extraAccessoriesButton = (Button)findViewById(R.id.vehicleexistextraaccessoriesbtn);
	extraKeyButton = (Button)findViewById(R.id.vehicleexistvehicleextrakeybtn);
	vehicleExistButton = (Button)findViewById(R.id.vehicleexistvehicleexistbtn);
	contractNoButton = (Button)findViewById(R.id.vehicleexistcontractnobtn);
	engineNoEditText = (EditText)findViewById(R.id.vehicleexistenginenoET);
	chassisNoEditText = (EditText)findViewById(R.id.vehicleexistchassisnoET);
	yearButton = (Button)findViewById(R.id.vehicleexistyearbtn);
	makeButton = (Button)findViewById(R.id.vehicleexistmakebtn);
	modelButton = (Button)findViewById(R.id.vehicleexistmodelbtn);
	variantButton = (Button)findViewById(R.id.vehicleexistvariantbtn);
	locationButton = (Button)findViewById(R.id.vehicleexistlocationbtn);	
	kmsEditText = (EditText)findViewById(R.id.vehicleexistkmsbtn);
	colorButton = (Button)findViewById(R.id.vehicleexistcolorbtn);	
	ownerButton = (Button)findViewById(R.id.vehicleexistownerbtn);
	registrationEditText = (EditText)findViewById(R.id.vehicleexistregistrationET);
	vehicleCategoryButton = (Button)findViewById(R.id.vehicleexistvehiclecategorybtn);
	
	// Registration is not focusable, so only onContractsLoaded fills it. A touch shows a toast and
	// returns false, leaving the event unconsumed.
	registrationEditText.setFocusable(false);
	
	registrationEditText.setOnTouchListener(new View.OnTouchListener(){

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			ToastHelper.showToast(VehicleExistFirstPage.this, VehicleExistFirstPage.this, "Registration number can't be edited. please edit while creating new lead.");
			return false;
		}
	
		});
	
	// Seeds the picker fields with today; showDatePicker seeds them again on each open.
	Calendar calendar = Calendar.getInstance();
	pickerYear = calendar.get(Calendar.YEAR);
	pickerMonth = calendar.get(Calendar.MONTH);
	pickerDay= calendar.get(Calendar.DAY_OF_MONTH);
	releaseReasonButton = (Button) findViewById(R.id.releaseReason);
	preCustomerButton = (Button) findViewById(R.id.preCustomer);
	prePoliceButton = (Button) findViewById(R.id.prePolice);
	postCustomerButton = (Button) findViewById(R.id.postCustomer);
	postPoliceButton = (Button) findViewById(R.id.postPolice);
	// pageClickListener and releaseReasonListener are field initializers, which run when the
	// activity is constructed, so they already exist when onCreate reaches this point.
	preCustomerButton.setOnClickListener(pageClickListener);
	prePoliceButton.setOnClickListener(pageClickListener);
	postCustomerButton.setOnClickListener(pageClickListener);
	postPoliceButton.setOnClickListener(pageClickListener);
	releaseReasonButton.setOnClickListener(releaseReasonListener);
	vehicleCategoryButton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) 
		{
			// The queue id is stored on every category tap. On a "forceapass" page the tap also
			// clears make, model and variant, so they must be picked again. Then the category
			// list opens.
			ManagerProvider.getInstance().getPreferencesManager().putString("pageQueueId", queuePageId);
			
			if(queuePageId.equalsIgnoreCase("forceapass"))
	        {
	           makeButton.setText("");
	           modelButton.setText("");
	           variantButton.setText("");
	        }
			new ExistCategoryClickListener(VehicleExistFirstPage.this).onClick(arg0);
		}
	});
}

/**
 * Binds the condition buttons whose click handlers (clickengine, clicktyre and the rest) write
 * into them.
 */
public void bindVehicleButtons()
{
	vehicleTypeButton = (Button)findViewById(R.id.vehicleexistvehicletypebtn);
	vehicleBodyButton = (Button)findViewById(R.id.vehicleexistvehiclebodybtn);
	vehicleKeyButton = (Button)findViewById(R.id.vehicleexistvehiclekeybtn);
	vehicleStartButton = (Button)findViewById(R.id.vehicleexistvehiclestartbtn);
	vehicleConditionButton = (Button)findViewById(R.id.vehicleexistvehicleconitionbtn);
	vehicleEngineButton = (Button)findViewById(R.id.vehicleexistvehicleenginebtn);
	vehicleTyreButton = (Button)findViewById(R.id.vehicleexistvehicletyrebtn);
	vehicleBatteryButton = (Button)findViewById(R.id.vehicleexistvehiclebatterybtn);
	vehicleInteriorButton = (Button)findViewById(R.id.vehicleexistvehicleinteriorbtn);
	vehicleExteriorButton = (Button)findViewById(R.id.vehicleexistvehicleexteriorbtn);
	vehicleOverallButton = (Button)findViewById(R.id.vehicleexistvehicleoverallbtn);
	
}

// asks for the contract number unless the page was opened from the queue or as a direct entry
void promptContractNo(final String pageId)
{
	// No prompt while noDataFlag is set, or for the two modes whose contract or record is supplied
	// elsewhere.
	if (noDataFlag || pageId.equalsIgnoreCase("indirect") || pageId.equalsIgnoreCase("directyms")) {
		return;
	}
	// Clearing backtoqueue makes home() route to the queue or pending report screen instead of
	// just closing.
	ManagerProvider.getInstance().getPreferencesManager().putBoolean("backtoqueue",false);
    final EditText input = new EditText(this);
    // The input gets a fixed id and a single text line. The hint shows the expected contract
    // format.
    input.setId(1);
    input.setWidth(0);
    input.setHint("eg: TN01P001");
    input.setBackgroundResource(R.drawable.loginboxbg);
    input.setText("");
    input.setSingleLine();
    input.setInputType(InputType.TYPE_CLASS_TEXT);

    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
    // Not cancellable, so touching outside does nothing, and Back is handled by the key listener
    // below.
    alertDialog.setCancelable(false);
    alertDialog.setTitle("Enter Contract No");
    alertDialog.setView(input);
    // The prompt cannot be cancelled, so Back is handled here: it dismisses the prompt and closes
    // the page. Every other key goes on to the prompt's field.
    alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
            	dialog.dismiss();
                finish();
                return true;
            }
            return false;
        }
    });
    	
    alertDialog.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
    public void onClick(DialogInterface dialog, int which)
    {
					// The button and pageTag are set before validation, so an empty submission
					// leaves both empty while the prompt reappears.
					contractNoButton.setText(input.getText().toString().trim());
					pageTag = input.getText().toString().trim();


	        // A trimmed empty entry, for example "   ", opens a fresh prompt through recursion. A
	        // non-empty one starts the report-status request, whose answer arrives in
	        // onContractsLoaded.
	        if(null != input.getText().toString().trim()&& !(input.getText().toString().trim().equals(""))){
				if (AppUtils.isNetworkAvailable(VehicleExistFirstPage.this)) {
	    	        	ContractLoader loader = new ContractLoader(VehicleExistFirstPage.this);
	    				String label = "VD";

	    				loader.fetchReportStatus(AppUtils.getPreference(
	    						VehicleExistFirstPage.this, "loginid"),
	    						input.getText().toString().trim(), label);
			
				} else {
					AppUtils.showAlert(VehicleExistFirstPage.this, "Internet Status",
							AppUtils.noInternetMessage);

				}
				
	        }
	        else
	        {
	        	promptContractNo(pageId);
	        }
	        
    
    }});
    
        
    // Cancel opens NewMainPage with master identity "vd" without finishing this page.
    alertDialog.setNegativeButton("Cancel",
            new DialogInterface.OnClickListener() {
    public void onClick(DialogInterface dialog, int which) {
    	Intent mainPageIntent = new Intent(VehicleExistFirstPage.this,NewMainPage.class);
		ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity","vd");
		startActivity(mainPageIntent);
    }});
    alertDialog.create();
   alertDialog.show();

}

/**
 * Shows a single-choice list preselected at selectedIndex. A row tap only moves the index, OK
 * writes items[selectedIndex] into selectedValue, and Cancel clears the text. For example, tapping
 * row 2 and then OK writes items[2], and the next open starts on row 2.
 */
final void showChoiceDialog(final String[] items,String title,final TextView selectedValue){
	  AlertDialog.Builder builder = new AlertDialog.Builder(this);
	     builder.setTitle(title);
	    
	     builder.setSingleChoiceItems(items, selectedIndex, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int item) {
	                // Update the selected item.
	                selectedIndex = item;
	               
	            }
	        });

	  builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which)
          {
        	  selectedValue.setText(items[selectedIndex]);
              // If the confirmed text is empty, the index goes back to 0 so the next open starts
              // at the top.
              if(selectedValue.getText().toString().trim().equals("")){
            	  selectedIndex = 0;
              }
              
          }
      });
      builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which)
          {
        	  selectedValue.setText("");
            
              selectedIndex = 0;
          }
      });

    
      // The built dialog is kept in choiceDialog.
      choiceDialog = builder.create();
      choiceDialog.show();
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) 
{
    // Back is consumed: any progress dialog is dismissed and the queue report details screen
    // opens, without finishing this page. The menu key is swallowed.
    if ((keyCode == KeyEvent.KEYCODE_BACK))
    {
    	AppUtils.dismissProgress();
    	ManagerProvider.getInstance().getNavigationManager().openQueueReportDetails(VehicleExistFirstPage.this, VehicleExistFirstPage.this);
        return true;
    }
    else if(keyCode == KeyEvent.KEYCODE_MENU)
    {
        return true;
    }

    return super.onKeyDown(keyCode, event);
}
	final void showDatePicker(){
		// Every open starts at today. onDateSet stores the date in these three fields and writes it
		// as "y-m-d" into the button named by placeholder. The month is zero-based, hence the +1.
		Calendar calendar = Calendar.getInstance();
		pickerYear = calendar.get(Calendar.YEAR);
		pickerMonth = calendar.get(Calendar.MONTH);
		pickerDay = calendar.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog dateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
				pickerYear = year;
				pickerMonth = month;
				pickerDay = dayOfMonth;
				// Any placeholder other than the three named buttons, including the empty default,
				// writes into postPoliceButton. For example, month 0 on day 5 appears as
				// "...-1-5".
				Button dateButton = placeholder.equals("preCustomer") ? preCustomerButton : placeholder.equals("prePolice") ? prePoliceButton : placeholder.equals("postCustomer") ? postCustomerButton : postPoliceButton;
				dateButton.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
			}
		}, pickerYear, pickerMonth, pickerDay);
		dateDialog.show();
	}
	
	/**
	 * All four seizure date buttons use this one listener, and therefore the same pickerYear,
	 * pickerMonth and pickerDay fields. It sets placeholder to the tapped button first.
	 */
	View.OnClickListener pageClickListener = new ExistDateClickListener(this);
		
		/**
		 * Builds the reason array anew on each tap and hands it to showChoiceDialog, so OK writes
		 * the chosen reason into releaseReasonButton, which clicknext stores as
		 * releaseForCustomer.
		 */
		View.OnClickListener releaseReasonListener = new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				ArrayList releaseReasonList = OptionsLists.releaseReason();
				String[] values = (String[])releaseReasonList.toArray(new String[releaseReasonList.size()]);
				showChoiceDialog(values, "Release Reason", releaseReasonButton);
			}
		};

@Override
public void onMakesLoaded(String[] makes) {

	// Replaces the make list wholesale; make() reads it on the next tap.
	makeOptions = makes;
}

@Override
public void onModelsLoaded(String[] models) {

	// Replaces the model list read by model().
	modelOptions = models;

}

@Override
public void onVariantsLoaded(String[] variants) {

	// Replaces the variant list read by variant().
	variantOptions = variants;

}

@Override
public void onContractsLoaded(ArrayList contracts) {
	// Only the first record is used. It becomes queueItem and fills the contract, engine, chassis
	// and registration fields; its status then decides the next step. Any exception in this
	// method, including one from a null status, sends the user to HomePage.
	try {
		if (contracts != null) {
			if (contracts.size() > 0) {
				VehicleInfo info = (VehicleInfo) contracts.get(0);
				queueItem = info;
				contractNoButton.setText(info.contractNo);
				engineNoEditText.setText(info.engineNo);
				chassisNoEditText.setText(info.chassisNo);
				registrationEditText.setText(info.registrationNo);
				// Status "1" opens RepoAgentHomePage for the record's ymsId, and this page stays
				// underneath.
				if(info.status.equals("1")){
					ManagerProvider.getInstance().getPreferencesManager().putString("backPageIden", "imagepage");
					Intent RepoAgentIntent = new Intent(VehicleExistFirstPage.this,RepoAgentHomePage.class);
					RepoAgentIntent.putExtra("repoymsid", info.ymsId);
			        startActivity(RepoAgentIntent);
			        this.overridePendingTransition(R.anim.abc_fade_in,R.anim.abc_fade_out);
				}else if(info.status.equals("2")){
					this.finish();
					String urlStr = UrlConfig.baseUrl+"yms-pdf-reports.jsp?ymsid="+info.ymsId+"&reqtype="+"VD";
					Intent intent = new Intent(VehicleExistFirstPage.this,
							ViewReport.class);
					intent.putExtra("reportLink", urlStr);
					startActivity(intent);
					this.overridePendingTransition(R.anim.abc_fade_in,R.anim.abc_fade_out);
				}else if(info.status.equalsIgnoreCase("no data")){
					noDataFlag = false;
					AlertDialog.Builder dialog = new AlertDialog.Builder(VehicleExistFirstPage.this);
					dialog.setCancelable(false);
					dialog.setTitle("Alert !!!");
					dialog.setMessage("Vehicle Exit not completed.");
					// This listener returns true for every key, so all keys are consumed and Back
					// only dismisses the dialog.
					dialog.setOnKeyListener(new DialogInterface.OnKeyListener() 
					{
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
						{
							if (keyCode == KeyEvent.KEYCODE_BACK) 
							{
								dialog.dismiss();
								
							}
							return true;
						}
					});
					
					// "Yes" turns this page into a direct entry for the same contract (ymsid "NA").
					dialog.setPositiveButton("Yes", new DirectYmsListener(VehicleExistFirstPage.this));
					// No re-requests the status for the same contract and sets noDataFlag, which
					// makes any later promptContractNo return at once.
					dialog.setNegativeButton("No", new DialogInterface.OnClickListener() 
					{
						
						@Override
						public void onClick(DialogInterface dialog1, int which) 
						{
							ContractLoader loader = new ContractLoader(VehicleExistFirstPage.this);
							String label = "VD";
							loader.fetchReportStatus(AppUtils.getPreference(VehicleExistFirstPage.this, "loginid"), queueItem.contractNo, label);
							noDataFlag = true;
						}
					});
					AlertDialog alert = dialog.create();
					// The dialog's own setCancelable(true) overrides the builder's false, but
					// touching outside still does not cancel it.
					alert.setCancelable(true);
					alert.setCanceledOnTouchOutside(false);
					alert.show();
				}
			} else {
				// An empty list means the lookup found nothing, and queueItem keeps its earlier
				// value.
				ToastHelper.showToast(VehicleExistFirstPage.this,
						this, Messages.noRecords);
			}
		} else {
			// A null list is treated as a failed call. ContractLoader.status picks the message
			// ("httphost", "unknown" and "io" mean a network error, "timedout" means a timeout,
			// anything else a failed connection), and then NewMainPage opens with master identity
			// "vd".
			if(ContractLoader.status.equals("httphost") ||ContractLoader.status.equals("unknown") || ContractLoader.status.equals("io")){
				ToastHelper.showToast(VehicleExistFirstPage.this,this,Messages.networkError);
			}else if(ContractLoader.status.equals("timedout")){
				    ToastHelper.showToast(VehicleExistFirstPage.this,this,Messages.connectionTimeout);
			 }else{
						ToastHelper.showToast(VehicleExistFirstPage.this,this,Messages.connectFailed);
			 }
			ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity","vd");
			Intent mainPageIntent = new Intent(VehicleExistFirstPage.this,NewMainPage.class);
			startActivity(mainPageIntent);
		}
	} catch (Exception e) {
	Intent home_intent = new Intent(VehicleExistFirstPage.this,
				HomePage.class);
		startActivity(home_intent);
		VehicleExistFirstPage.this.overridePendingTransition(R.anim.abc_fade_in,
				R.anim.abc_fade_out);
	}
}

@Override
public void onLocationsLoaded(String[] locations) {
	
	// Stores the list for location(). Nothing in this file clears it when year, make, model or
	// variant change.
	locationOptions = locations;
}
}
