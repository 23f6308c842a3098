/*
 * Drives the second inspection screen, where the inspector grades the vehicle through a chain of
 * choice dialogs and then uploads the full record. Each click handler opens its dialog only when
 * the previous field's button already has text, so fields fill in the order body line,
 * replacement, paint, tyre, engine, AC, battery, accessories, electricals, steering, clutch,
 * suspension, brakes. The listener objects behind the dialogs receive this activity and the item
 * arrays. clicknext rechecks the same order plus the refurbishment cost, merges everything into
 * the DetailedInspectionData passed in the intent and hands it to StatusFetcher, whose outcome
 * returns through onResult; location is requested in onCreate and sent with the record.
 */
package com.Apps.inspection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.manager.ManagerProvider;
import com.Apps.model.DetailedInspectionData;
import com.Apps.location.LocationFinder;
import com.Apps.remote.StatusCallback;
import com.Apps.remote.StatusFetcher;
import com.Apps.util.AppUtils;

import java.util.ArrayList;

public class AutoInspektRemainingDocumentAvailability extends Activity implements StatusCallback{

	/**
	 * Selection lists for the choice dialogs. Each one is emptied before its dialog opens so a
	 * reopened dialog starts with no earlier picks; no method in this class adds to them.
	 */
	public ArrayList acItems, accessoriesItems, electricalItems,paintItems, replacementItems, bodyLineItems;
	/**
	 * Each button's text is the chosen value for its field and its hint is the field name used in
	 * warnings; empty text both blocks the next dialog in the chain and fails clicknext.
	 */
	public Button bodyLineButton, replacementButton, paintButton, tyreButton, engineButton, acButton, batteryButton, accessoriesButton, electricalsButton,steeringButton,clutchButton,suspensionButton,brakesButton;
	/**
	 * Sent by clicknext as info.electricals in place of the electricals button text; no method in
	 * this class assigns it, so it is null unless set from outside.
	 */
	public String remarks;
	/**
	 * Free-text refurbishment cost; clicknext requires it to be non-empty but sends it as typed,
	 * with no numeric check.
	 */
	public EditText furbCostEditText;
	
	
	
	/**
	 * At most one error dialog is kept, because showErrorDialog dismisses the previous one before
	 * building a new one.
	 */
	Dialog errorDialog = null;	
	/**
	 * Values sent when no location update has arrived: address "NA", and coordinates of 0.0 that
	 * Double.toString turns into "0.0".
	 */
	String address = "NA";
    double longitude;
    double latitude;
    /**
     * Result of LocationFinder.requestLocation; false makes onCreate prompt the user to open
     * location settings.
     */
    private boolean locationEnabled = false;
    

	/**
	 * Shows the message in the errordialog layout. The dialog can be cancelled with back but not
	 * by touching outside it, and the OK view's touch listener receives this activity.
	 */
	private void showErrorDialog(String message) {
		if (errorDialog != null) {
			// Prevents stacked dialogs; the first call dismisses the empty Dialog that onCreate
			// pre-creates.
			errorDialog.dismiss();
		}
		errorDialog = new Dialog(this);
		errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		errorDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		// The ColorDrawable is fully transparent, so only the errordialog layout's own
		// background shows.
		errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		errorDialog.getWindow().setFormat(PixelFormat.TRANSLUCENT);
		errorDialog.setContentView(R.layout.errordialog);
		errorDialog.setCancelable(true);
		errorDialog.setCanceledOnTouchOutside(false);

		final TextView dialogMessage2 = (TextView) errorDialog.findViewById(R.id.dialogMessage2);
		dialogMessage2.setText(message);
		final TextView okdialog = (TextView) errorDialog.findViewById(R.id.okdialog);
		okdialog.setOnTouchListener(new RemainingTouchDismissListener(this));
		errorDialog.show();
		
	}
	/**
	 * Must follow setContentView. It also creates fresh empty lists, so calling it again would
	 * drop any picks gathered so far.
	 */
	public void initViews() {
		bodyLineButton = (Button) findViewById(R.id.autoinspektvehiclebodyline);
		replacementButton = (Button) findViewById(R.id.autoinspektvehiclereplacementbtn);
		paintButton = (Button) findViewById(R.id.autoinspektvehiclepaintbtn);
		tyreButton = (Button) findViewById(R.id.autoinspektvehicletyrebtn);
		engineButton = (Button) findViewById(R.id.autoinspektvehicleenginebtn);
		acButton = (Button) findViewById(R.id.autoinspektvehicledocumentacbtn);
		batteryButton = (Button) findViewById(R.id.autoinspektvehiclebatterybtn);
		accessoriesButton = (Button) findViewById(R.id.autoinspektvehicleaccessoriesbtn);
		electricalsButton = (Button) findViewById(R.id.autoinspektvehicleelectricalsbtn);
		steeringButton = (Button) findViewById(R.id.autoinspektvehiclestearingbtn);
		clutchButton = (Button) findViewById(R.id.autoinspektvehicleclutchbtn);
		suspensionButton = (Button) findViewById(R.id.autoinspektvehiclesuspensionbtn);
		brakesButton = (Button) findViewById(R.id.autoinspektvehiclebrakesbtn);
		furbCostEditText = (EditText) findViewById(R.id.airefurbcostET);
		bodyLineItems = new ArrayList<>();
		replacementItems = new ArrayList<>();
		paintItems = new ArrayList<>();
		acItems = new ArrayList<>();
		accessoriesItems = new ArrayList<>();
		electricalItems = new ArrayList<>();
	}

	/**
	 * On success, stores backPageIden "imagepage" and opens RepoAgentHomePage while leaving this
	 * screen in place; on false, shows the error dialog.
	 */
	@Override
	public void onResult(Boolean success) {
		if (success) {
            ManagerProvider.getInstance().getPreferencesManager().putString("backPageIden", "imagepage");
            Intent intent= new Intent(this,RepoAgentHomePage.class);
            // aiYmsID was written by clicknext from info.ymsId just before the request, so this
            // forwards the id of the record that was sent.
            intent.putExtra("repoymsid", ManagerProvider.getInstance().getPreferencesManager().getString("aiYmsID") );
            startActivity(intent);
			overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
		} else{
			showErrorDialog("Not able to upload the entered vehicle details in inspection document");
		}
	}

	public void clickAC(View v) {
		// AC unlocks only after Engine is chosen. Its value ends up in acButton, which
		// clicknext sends as info.ac.
		if (engineButton.getText().toString().trim().length() == 0) {
			Toast.makeText(this, "Select Engine", Toast.LENGTH_SHORT).show();
		} else {
			if (acItems.size() != 0) {
				acItems.clear();
			}
			// setItems dialogs close on the first tap, so exactly one value is chosen per opening.
			final String[] items = { "GOOD", "GAS TOPUP", "BLOWER NOISE", "COOLANT COIL SERVICE", "NOT WORKING" };
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("AC");
			dialog.setItems(items, new RemainingDocumentChoiceListener(this, items));
			dialog.create();
			dialog.show();
		}
		
	}

	/**
	 * Requires Battery. The checked array is null, so every box starts unchecked; the OK listener
	 * receives items along with this activity.
	 */
	public void clickaccessories(View v) {
		if (batteryButton.getText().toString().trim().length() == 0) {
			Toast.makeText(this, "Select Battery", Toast.LENGTH_SHORT).show();
		} else {
			if (accessoriesItems.size() != 0) {
				accessoriesItems.clear();
			}
			final String[] items = { "MUSIC SYSTEM", "ALLOY WHEELS", "LCD MONITOR", "LEATHER SEATS", "SECURITY SYSTEM", "NA" };
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("ACCESSORIES");
			dialog.setMultiChoiceItems(items, null, new MultiChoiceToggleListener(this));
			dialog.setPositiveButton("OK", new SelectedItemsListener(this, items));
			dialog.setNegativeButton("Close", new NoOpPrintListener(this));
			dialog.create();
			dialog.show();
		}

	}

	public void clickbattery(View v) {
		// Battery is gated on the AC choice.
		if (acButton.getText().toString().trim().length() == 0) {
			Toast.makeText(this, "Select AC", Toast.LENGTH_SHORT).show();
		} else {
			final String[] items = { "EXCELLENT", "GOOD", "AVERAGE", "POOR" };
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("BATTERY");
			dialog.setItems(items, new RemainingBatteryChoiceListener(this, items));
			dialog.create();
			dialog.show();
		}
	}

	/**
	 * Head of the chain and the only dialog with no prerequisite.
	 */
	public void clickbodyline(View v) {
		if (bodyLineItems.size() != 0) {
			bodyLineItems.clear();
		}
		final String[] items = { "EXCELLENT", "GOOD", "DENTS", "SCRATCHES", "RUST" };
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("BODY LINE");
		dialog.setItems(items, new RemainingBodyLineChoiceListener(this, items));
		dialog.create();
		dialog.show();
	}
    /**
     * Last step of the chain, gated on Suspension.
     */
    public void clickbrakes(View v) {
        if (suspensionButton.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Select Suspension", Toast.LENGTH_SHORT).show();
        } else {
            final String[] items = { "EXCELLENT", "GOOD", "AVERAGE", "POOR" };
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("BRAKES");
            dialog.setItems(items, new RemainingBrakesChoiceListener(this, items));
            dialog.create();
            dialog.show();
        }

    }
    /**
     * Gated on Steering; Suspension in turn waits for the result chosen here.
     */
    public void clickclutch(View v) {
        if (steeringButton.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Select Steering", Toast.LENGTH_SHORT).show();
        } else {
            final String[] items = { "EXCELLENT", "GOOD", "AVERAGE", "POOR" };
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("CLUTCH");
            dialog.setItems(items, new RemainingClutchChoiceListener(this, items));
            dialog.create();
            dialog.show();
        }

    }
    /**
     * Requires Accessories.
     */
    public void clickelectricals(View v) {
        if (accessoriesButton.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Select Accessories", Toast.LENGTH_SHORT).show();
        } else {
            // Preference keys "0" to "4" are reset to empty strings before the dialog opens; that
            // is five keys, matching the five entries of items, so each opening starts with all
            // five empty.
            AppUtils.savePreference(this, String.valueOf(0), String.valueOf(""));
            AppUtils.savePreference(this, String.valueOf(1), String.valueOf(""));
            AppUtils.savePreference(this, String.valueOf(2), String.valueOf(""));
            AppUtils.savePreference(this, String.valueOf(3), String.valueOf(""));
            AppUtils.savePreference(this, String.valueOf(4), String.valueOf(""));
            // Grades offered for each electrical part; both the multi-choice listener and the OK
            // listener receive them.
            final String[] subitems = { "GOOD","FADED","CRACKS","BROKEN","NA" };
            electricalItems.clear();
            final String[] items = { "HEADLAMP", "TAIL LAMP", "INDICATOR ASSEMBLY", "DASH BOARD", "SWITCHES" };
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("ELECTRICALS");
            dialog.setMultiChoiceItems(items, null, new ElectricalsMultiChoiceListener(this, items, subitems));
            // The OK listener receives the builder itself as well as subitems.
            dialog.setPositiveButton("OK", new ElectricalsConfirmListener(this, dialog, subitems));
            dialog.setNegativeButton("Close", new RemainingElectricalsCloseListener(this));
            dialog.create();
            dialog.show();
        }

    }
    /**
     * Requires Tyre; AC, and everything after it, waits on the engine choice.
     */
    public void clickengine(View v) {
        if (tyreButton.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Select Tyre", Toast.LENGTH_SHORT).show();
        } else {
            final String[] items = { "EXCELLENT", "GOOD", "AVERAGE", "POOR" };
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("ENGINE");
            dialog.setItems(items, new RemainingEngineChoiceListener(this, items));
            dialog.create();
            dialog.show();
        }

    }

    /**
     * Checks the thirteen buttons in chain order, then the refurbishment cost, and alerts on the
     * first empty one. Example: with everything filled except clutch, the alert reads "Please
     * Select " plus the clutch button's hint and nothing is sent.
     */
    public void clicknext(View v) {
		try {
			
			if (bodyLineButton.getText().toString().trim().length() == 0) {
				AppUtils.showAlert(AutoInspektRemainingDocumentAvailability.this, "Required Field", "Please Select " + bodyLineButton.getHint().toString().trim());
            } else if (replacementButton.getText().toString().trim().length() == 0) {
                AppUtils.showAlert(AutoInspektRemainingDocumentAvailability.this, "Required Field", "Please Select " + replacementButton.getHint().toString().trim());
            } else if (paintButton.getText().toString().trim().length() == 0) {
                AppUtils.showAlert(AutoInspektRemainingDocumentAvailability.this, "Required Field", "Please Select " + paintButton.getHint().toString().trim());
            } else if (tyreButton.getText().toString().trim().length() == 0) {
                AppUtils.showAlert(AutoInspektRemainingDocumentAvailability.this, "Required Field", "Please Select " + tyreButton.getHint().toString().trim());
            } else if (engineButton.getText().toString().trim().length() == 0) {
                AppUtils.showAlert(AutoInspektRemainingDocumentAvailability.this, "Required Field", "Please Select " + engineButton.getHint().toString().trim());
            } else if (acButton.getText().toString().trim().length() == 0) {
                AppUtils.showAlert(AutoInspektRemainingDocumentAvailability.this, "Required Field", "Please Select " + acButton.getHint().toString().trim());
            } else if (batteryButton.getText().toString().trim().length() == 0) {
                AppUtils.showAlert(AutoInspektRemainingDocumentAvailability.this, "Required Field", "Please Select " + batteryButton.getHint().toString().trim());
            } else if (accessoriesButton.getText().toString().trim().length() == 0) {
                AppUtils.showAlert(AutoInspektRemainingDocumentAvailability.this, "Required Field", "Please Select " + accessoriesButton.getHint().toString().trim());
            } else if (electricalsButton.getText().toString().trim().length() == 0){
                AppUtils.showAlert(AutoInspektRemainingDocumentAvailability.this, "Required Field", "Please Select " + electricalsButton.getHint().toString().trim());
            }else if (steeringButton.getText().toString().trim().length() == 0){
                AppUtils.showAlert(AutoInspektRemainingDocumentAvailability.this, "Required Field", "Please Select " + steeringButton.getHint().toString().trim());
            }else if (clutchButton.getText().toString().trim().length() == 0){
                AppUtils.showAlert(AutoInspektRemainingDocumentAvailability.this, "Required Field", "Please Select " + clutchButton.getHint().toString().trim());
            }else if (suspensionButton.getText().toString().trim().length() == 0){
                AppUtils.showAlert(AutoInspektRemainingDocumentAvailability.this, "Required Field", "Please Select " + suspensionButton.getHint().toString().trim());
            }else if (brakesButton.getText().toString().trim().length() == 0){
                AppUtils.showAlert(AutoInspektRemainingDocumentAvailability.this, "Required Field", "Please Select " + brakesButton.getHint().toString().trim());
            }else if (furbCostEditText.getText().toString().trim().length() == 0){
                AppUtils.showAlert(AutoInspektRemainingDocumentAvailability.this, "Required Field", "Please Select " + furbCostEditText.getHint().toString().trim());
            }else {
				// If the aiinfo extra is absent, info is null and the next line throws; the catch
				// only prints the trace, so nothing is sent and no message appears.
				DetailedInspectionData info = (DetailedInspectionData) getIntent().getSerializableExtra("aiinfo");
                // Saved before the request so onResult can pass the same id on to
                // RepoAgentHomePage.
                ManagerProvider.getInstance().getPreferencesManager().putString("aiYmsID",info.ymsId);
				info.bodyLine = bodyLineButton.getText().toString().trim();
				info.replacement = replacementButton.getText().toString().trim();
				info.paint = paintButton.getText().toString().trim();
				info.tyre = tyreButton.getText().toString().trim();
				info.engine = engineButton.getText().toString().trim();
				info.ac = acButton.getText().toString().trim();
				info.battery = batteryButton.getText().toString().trim();
				info.accessories = accessoriesButton.getText().toString().trim();
                // electricals comes from remarks, not from electricalsButton, even though
                // validation required that button's text.
                info.electricals = remarks;
				info.steering = steeringButton.getText().toString().trim();
				info.clutch = clutchButton.getText().toString().trim();
				info.suspension = suspensionButton.getText().toString().trim();
				info.brake = brakesButton.getText().toString().trim();
				info.refurbCost = furbCostEditText.getText().toString().trim();
                // Coordinates are read at tap time; without any update they go out as "0.0", with
                // address "NA".
                info.longitude = Double.toString(longitude);
                info.latitude = Double.toString(latitude);
                info.address = address;

				// This activity is the StatusCallback, so the result returns through onResult.
				new StatusFetcher(this).requestStatus(info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void clickpaint(View v) {
		// Requires Replacement; Tyre waits for the result chosen here.
		if (replacementButton.getText().toString().trim().length() == 0) {
			Toast.makeText(this, "Select Replacement", Toast.LENGTH_SHORT).show();
		} else {
			if (paintItems.size() !=0) {
				paintItems.clear();
			}
			final String[] items = { "ORIGINAL", "FULL RE -PAINT", "PANELS RE-PAINT", "BONNET RE-PAINT", "DICKY RE-PAINT" };
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("PAINT");
			dialog.setItems(items, new RemainingPaintChoiceListener(this, items));
			dialog.create();
			dialog.show();
		}
		
	}

	/**
	 * Requires Bodyline. This is a multi-choice dialog whose OK listener receives the items, while
	 * the Close button has its own listener.
	 */
	public void clickreplacement(View v) {
		if (bodyLineButton.getText().toString().trim().length() == 0) {
			Toast.makeText(this, "Select Bodyline", Toast.LENGTH_SHORT).show();
		} else {
			if (replacementItems.size() != 0) {
				replacementItems.clear();
			}
			final String[] items = { "GLASS", "DOOR", "BONNET", "DICKY", "BODY", "NA" };
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("REPLACEMENT");
			dialog.setMultiChoiceItems(items, null, new RemainingMultiChoiceListener(this));
			dialog.setPositiveButton("OK", new RemainingMultiSummaryListener(this, items));
			dialog.setNegativeButton("Close", new RemainingCancelListener(this));
			dialog.create();
			dialog.show();
		}

	}

	/**
	 * Requires Vehicle Electricals, which is why the electricals button must be filled before the
	 * mechanical grades can start.
	 */
	public void clicksteering(View v) {
        if (electricalsButton.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Select Vehicle Electricals", Toast.LENGTH_SHORT).show();
        } else {
            final String[] items = { "EXCELLENT", "GOOD", "AVERAGE", "POOR" };
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("STEERING");
            dialog.setItems(items, new RemainingSteeringChoiceListener(this, items));
            dialog.create();
            dialog.show();
        }
    }
    /**
     * Gated on Clutch; Brakes waits for the result chosen here.
     */
    public void clicksuspension(View v) {
        if (clutchButton.getText().toString().trim().length() == 0) {
            Toast.makeText(this, "Select Clutch", Toast.LENGTH_SHORT).show();
        } else {
            final String[] items = { "EXCELLENT", "GOOD", "AVERAGE", "POOR" };
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("SUSPENSION");
            dialog.setItems(items, new RemainingSuspensionChoiceListener(this, items));
            dialog.create();
            dialog.show();
        }
    }
	/**
	 * Requires Paint; the choice is one of the four percentage strings, stored as button text.
	 */
	public void clicktyre(View v) {
		if (paintButton.getText().toString().trim().length() == 0) {
			Toast.makeText(this, "Select Paint", Toast.LENGTH_SHORT).show();
		} else {
			final String[] items = { "25%", "50%", "75%", "90%" };
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("TYRE");
			dialog.setItems(items, new RemainingTyreChoiceListener(this, items));
			dialog.create();
			dialog.show();
		}
		
	}

	/**
	 * Returns to the screen beneath. It closes this screen the same way as the back key, but does
	 * not dismiss the progress indicator.
	 */
	public void home(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.fragment_auto_inspekt_remaining_document_availability);
        // Written on every creation, overwriting whatever values these keys held before.
        ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName","Inspection");
        ManagerProvider.getInstance().getPreferencesManager().putString("videoname",null);
		// Pre-created so errorDialog is not null when showErrorDialog first runs.
		errorDialog = new Dialog(AutoInspektRemainingDocumentAvailability.this);
		RemainingLocationListener locListener = new RemainingLocationListener(this);
        LocationFinder fin = new LocationFinder();
        // Location is requested before initViews, and the listener receives this activity.
        locationEnabled = fin.requestLocation(this, locListener);
		initViews();
		// When location is off, the user is offered settings or Cancel; the screen still works,
		// and clicknext then sends the default coordinates and "NA".
		if (!locationEnabled) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("Location Service On/Off");
			alertDialog.setMessage("Please enable the location services to fetch the location."); 
			alertDialog.setPositiveButton("Go To Settings", new RemainingLocationSettingsListener(this));
			alertDialog.setNegativeButton("Cancel", new RemainingDismissListener(this));
			alertDialog.show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.auto_inspekt_remaining_document_availability, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandled = true;
		switch (keyCode) {
		// Back dismisses progress and closes this screen, returning to the previous one without a
		// navigation-manager call.
		case KeyEvent.KEYCODE_BACK:
			AppUtils.dismissProgress();
			finish();
			break;
		// The menu key is reported as handled without any action.
		case KeyEvent.KEYCODE_MENU:
			break;

		default:
			isHandled = super.onKeyDown(keyCode, event);
			break;
		}
		return isHandled;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed with no action.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
