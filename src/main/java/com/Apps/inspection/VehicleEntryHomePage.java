/*
 * Collects a vehicle entry inspection for one contract and passes it to the document detail
 * screen. onCreate reads the queue page id from the intent. For indirect entries it looks up the
 * contract at once; otherwise it asks for a contract number. Either way the answer arrives in
 * onContractsLoaded, which fills the identity fields or leaves the screen depending on the
 * record's status. The vehicle fields form a chain (category, year, make, model, variant,
 * location), and each remote answer lands in a callback that stores an array the next picker
 * reads. Fixed option lists come from VehicleConditionDao and the garage list from an XML post,
 * while clicknext checks every field in a fixed order before building InspectionData.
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
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.common.ToastHelper;
import com.Apps.common.UrlConfig;
import com.Apps.messages.Messages;
import com.Apps.database.VehicleConditionDao;
import com.Apps.m.ConditionBodyRecord;
import com.Apps.m.EngineRecord;
import com.Apps.m.VehicleKeyRecord;
import com.Apps.m.TyreRecord;
import com.Apps.m.ConditionTypeRecord;
import com.Apps.net.XmlCallback;
import com.Apps.net.XmlPostTask;
import com.Apps.manager.ManagerProvider;
import com.Apps.model.InspectionData;
import com.Apps.model.VehicleInfo;
import com.Apps.remote.ContractListener;
import com.Apps.remote.ContractLoader;
import com.Apps.remote.LocationCallback;
import com.Apps.remote.LocationLoader;
import com.Apps.remote.MakeFetcher;
import com.Apps.remote.MakeListener;
import com.Apps.remote.ModelListener;
import com.Apps.remote.VariantListener;
import com.Apps.o.GarageParser;
import com.Apps.n.GarageRecord;
import com.Apps.util.AppUtils;
import com.Apps.util.OptionsLists;

/**
 * Each loader this screen creates receives this activity as its listener. Contract records, makes,
 * models, variants, locations and the garage XML therefore all come back through the callback
 * methods below. They are stored in fields that the next picker reads, so the activity itself
 * holds the whole state of the form between taps.
 */
public class VehicleEntryHomePage extends Activity implements MakeListener, ModelListener,
        VariantListener, ContractListener, LocationCallback, XmlCallback {

    /**
     * All four seizure date buttons use seizureDateListener, which writes the picked date into the
     * tapped button. clicknext requires text in each of them and copies it into the four date
     * fields of InspectionData.
     */
    Button preCustomerButton;
    Button prePoliceButton;
    Button postCustomerButton;
    Button postPoliceButton;

    /**
     * Start date for every seizure date picker, set to today in initViews and again by
     * showDatePicker. pickerMonth holds the zero-based Calendar.MONTH value, which is the form
     * DatePickerDialog takes, so it is passed without adjustment.
     */
    private int pickerYear;
    private int pickerMonth;
    private int pickerDay;
    /**
     * Garage codes from the last garage response, kept in response order so that index i matches
     * the i-th garage name shown in the dialog. It is null until the first response, and each
     * later response replaces it rather than adding to it.
     */
    ArrayList branchCodes = null;

    /**
     * Starting selection of showChoiceDialog. Nothing changes it, so the first row starts checked,
     * matching the name and code that OK writes when no row is tapped.
     */
    public int selectedChoice = 0;
    /**
     * Name of the garage row in the choice dialog. onXmlParsed presets it to the first garage name
     * before the dialog opens, so pressing OK without a tap still writes a real name to the garage
     * button.
     */
    String selectedBranch = "NA";
    /**
     * Code of the garage last tapped in showChoiceDialog. "NA" until a row is tapped; OK then uses
     * the first code.
     */
    String selectedBranchCode = "NA";
    /**
     * Trimmed kilometre text, copied from kmsEditText only when clicknext passes every check.
     */
    public String kilometer;
    /**
     * Where this screen was opened from. It stays empty unless the starting intent carries extras;
     * in that case onCreate replaces it with the queue_page_id extra. With indirect, the contract
     * is looked up straight from the intent and the contract dialog is skipped. With directyms,
     * the dialog is skipped as well and clicknext sends NA as the ymsId.
     */
    String queuePageId = "";
    /**
     * The chosen category; it filters the vehicle types.
     */
    public String vehicleCategory;
    /**
     * Contract number typed in the contract dialog while its lookup runs.
     */
    String pendingContractNo = null;
    /**
     * Name of the date button a date is picked for ("NA" when none).
     */
    String placeholder = "NA";

    /**
     * Vehicle type descriptions shown in the type picker. vehicleTypeNames holds the type codes in
     * the same order, so one index selects both.
     */
    public String[] vehicleTypeItems;
    public String[] vehicleTypeNames;
    /**
     * Body descriptions for the body picker, with vehicleBodyCodes as the parallel code array.
     * Both are rebuilt from the database each time vehiclebody opens.
     */
    public String[] vehicleBodyItems;
    public String[] vehicleBodyCodes;

    /**
     * Key descriptions shown by clickkey, with their codes at the same index in keyCodes. Both are
     * rebuilt from the database on every open.
     */
    public String[] keyItems;
    public String[] keyCodes;

    /**
     * Engine descriptions shown by clickengine, with their codes at the same index in engineCodes.
     * The button receives the description, not the code.
     */
    public String[] engineItems;
    public String[] engineCodes;
    public String selectedEngine;

    /**
     * Tyre descriptions shown by clicktyre, with their codes at the same index in tyreCodes. The
     * button receives the description, and clicknext strips any percent sign from it.
     */
    public String[] tyreItems;
    public String[] tyreCodes;
    public String selectedTyre;

    public String keyStatus;
    /**
     * Type code from the last vehicletype pick. vehiclebody passes it to the database to filter
     * the bodies, and it stays null until a type is picked.
     */
    public String vehicleType;

    /**
     * First record of the latest successful contract lookup. clicknext takes the ymsId from it for
     * every queue page id except directyms, so a normal entry needs a lookup to have answered
     * before Next is pressed.
     */
    public VehicleInfo vehicleInfo;
    /**
     * Rebuilt from the form on each passing clicknext and handed to the next screen as the veinfo
     * extra.
     */
    public InspectionData inspectionData;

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
    public Button garageCodeButton;

    /**
     * Latest garage choice dialog; each showChoiceDialog call replaces it with a new one.
     */
    private AlertDialog choiceDialog;
    public EditText engineNoEditText;
    public EditText chassisNoEditText;
    /**
     * Static, so one value is shared by every instance of this screen; onCreate sets it to the
     * empty string each time the screen is created.
     */
    public static String emptyValue;
    public EditText registrationEditText;
    public Button yearButton;
    public Button makeButton;
    public Button modelButton;
    public Button variantButton;
    public Button locationButton;
    public EditText kmsEditText;
    public Button colorButton;
    public Button ownerButton;

    /**
     * Option arrays for the pickers. kmsOptions, owners and colours are filled just before their
     * dialog opens. makes, models, variants and locations are filled by the loader callbacks and
     * stay null until the first answer arrives. That is why their pickers test for null or empty
     * and show a toast instead of opening an empty list.
     */
    public String[] kmsOptions;
    public String[] owners;
    public String[] colours;
    public String[] makes;
    public String[] models;
    public String[] variants;
    public String[] locations;

    public Button vehicleEntryButton;
    public Button vehicleExtraKeyButton;
    public Button toolKitButton;
    public Button stepneyButton;
    public Button extraAccessoriesButton;
    public Button customerAssetsButton;

    /**
     * While true, showContractDialog returns without showing anything. Within this class it is
     * only ever assigned false, when a lookup answers no data.
     */
    public boolean busy;
    /**
     * Values from the starting intent, read only when queue_page_id is indirect. intentContractNo
     * is the number that onCreate looks up.
     */
    public String intentRegNo;
    public String intentContractNo;
    public String intentMake;
    public String intentModel;
    public String intentLocation;

    /**
     * One listener serves all four seizure date buttons. The clicked view is captured as v, so the
     * picked date goes into the button that opened the picker. The dialog always starts at
     * pickerYear, pickerMonth and pickerDay, not at any date a button already shows.
     */
    View.OnClickListener seizureDateListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            DatePickerDialog.OnDateSetListener callBack = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Button pickedButton = (Button) v;
                    // DatePicker months count from 0, so one is added. No zero padding is applied,
                    // so year Y, month index 2 and day 5 give the text Y-3-5.
                    pickedButton.setText(year + "-" + (monthOfYear + 1) +
                            "-" + dayOfMonth);
                }

            };
            DatePickerDialog datePickerDialog = new DatePickerDialog(VehicleEntryHomePage.this, callBack, pickerYear,
                    (pickerMonth), pickerDay);
            datePickerDialog.show();
        }

    };

    /**
     * Garage button handler. Without a network connection it only shows an alert. Otherwise
     * loadBranchCodes posts the request, and the answer arrives in onXmlParsed, which opens the
     * garage choice dialog.
     */
    View.OnClickListener garageListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!AppUtils.isNetworkAvailable(VehicleEntryHomePage.this)) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Internet Status", AppUtils.noInternetMessage);
            } else {
                loadBranchCodes();
            }
        }

    };

    /**
     * Asks for a contract number and starts its lookup. It shows nothing while busy is true, or
     * when the screen was opened as indirect or directyms, since those paths either look the
     * contract up from the intent or do without one. Showing the dialog also sets backtoqueue to
     * false, which makes home() route to the queue or pending page.
     */
    void showContractDialog(final String queuePageId) {
        if (busy) {
            return;
        } else if (queuePageId.equalsIgnoreCase("indirect") || queuePageId.equalsIgnoreCase("directyms")) {
            return;
        }
        // home() reads this flag. onCreate sets it true for indirect entries, and this method
        // returns before this line for them, so only the dialog path clears it.
        ManagerProvider.getInstance().getPreferencesManager().putBoolean("backtoqueue", false);

        final EditText editText = new EditText(VehicleEntryHomePage.this);

        editText.setId(1);
        editText.setWidth(0);
        editText.setHint("eg: TN01P001");
        editText.setBackgroundResource(R.drawable.loginboxbg);
        editText.setText("");
        editText.setSingleLine();
        editText.setInputType(InputType.TYPE_CLASS_TEXT);

        AlertDialog.Builder builder = new AlertDialog.Builder(VehicleEntryHomePage.this);
        // This builder value is overridden after create. alert.setCancelable(true) lets Back
        // cancel the dialog, while setCanceledOnTouchOutside(false) still ignores taps outside it.
        builder.setCancelable(false);
        builder.setTitle("Enter Contract No");
        builder.setView(editText);

        // Returning true consumes the search key so it has no effect while the dialog is up. Every
        // other key falls through to the default handling.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        });

        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                Intent intent;

                if (!queuePageId.equalsIgnoreCase("directyms")) {
                    // Submitting an empty or blank number leaves the flow and opens HomePage
                    // instead of looking anything up.
                    if (editText.getText().toString().trim().equals("")) {
                        intent = new Intent(getApplicationContext(), HomePage.class);
                        dialog.dismiss();
                        startActivity(intent);
                        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                    } else {
                        if (AppUtils.isNetworkAvailable(VehicleEntryHomePage.this)) {
                            try {
                                String loginId = AppUtils.getPreference(VehicleEntryHomePage.this, "loginid");
                                // The lookup runs with the stored loginid and request type VE, and
                                // its result comes back through onContractsLoaded. An exception
                                // here is only printed. The dialog has already closed by then, so
                                // the screen stays with its fields empty.
                                new ContractLoader(VehicleEntryHomePage.this).fetchReportStatus(loginId, editText.getText().toString().trim(), "VE");
                            } catch (Exception e) {
                                System.out.println(e.getMessage());
                            }
                        } else {
                            // Offline, the dialog has already closed and only the alert appears,
                            // so no lookup runs.
                            AppUtils.showAlert(VehicleEntryHomePage.this, "Internet Status", AppUtils.noInternetMessage);
                        }
                    }
                }
            }
        });

        // Cancel opens HomePage without a lookup.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (!queuePageId.equalsIgnoreCase("directyms")) {
                    Intent intent = new Intent(VehicleEntryHomePage.this, HomePage.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                }
            }
        });

        AlertDialog alert = builder.create();
        // Cancelling with Back runs neither button, so the user stays on the empty form.
        alert.setCancelable(true);
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    // Single-choice dialog; the chosen entry is written into the given view on OK.
    private void showChoiceDialog(final String[] arrayItems, final String[] arrayIds, String title, final TextView textView) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(VehicleEntryHomePage.this);
        builder.setTitle(title);

        // The checked row starts at selectedChoice. A tap keeps the row's name in selectedBranch
        // and its code in selectedBranchCode and the "selYardCode" preference. OK writes this
        // name, so the caller must preset it for the case where the user presses OK without
        // tapping a row.
        builder.setSingleChoiceItems(arrayItems, selectedChoice, new YardRowSelectListener(this, arrayItems));
        // Cancel leaves the target label unchanged, but any row tapped before Cancel is still kept
        // in selectedBranch and selectedBranchCode.
        builder.setPositiveButton("OK", new YardConfirmListener(this, textView));
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        // Kept in a field so the current garage dialog stays reachable after this method returns.
        choiceDialog = builder.create();
        choiceDialog.show();
    }

    /**
     * Resets pickerYear, pickerMonth and pickerDay to today, which is where the seizure date
     * pickers then start, and shows a date picker.
     */
    final void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        pickerYear = calendar.get(Calendar.YEAR);
        pickerMonth = calendar.get(Calendar.MONTH);
        pickerDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(VehicleEntryHomePage.this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    }

                }, pickerYear, pickerMonth, pickerDay);

        datePickerDialog.show();
    }

    /**
     * Binds the form views and attaches the registration, garage, seizure date and category
     * listeners. onCreate calls it before initDetailButtons. That order works because the category
     * listener reads the detail buttons only when tapped, after both methods have run.
     */
    public void initViews() {
        customerAssetsButton = (Button) findViewById(R.id.vehentrycustomerassestsbtn);
        toolKitButton = (Button) findViewById(R.id.vehentrytoolkitbtn);
        stepneyButton = (Button) findViewById(R.id.vehentrystepneybtn);
        extraAccessoriesButton = (Button) findViewById(R.id.vehentryextraaccessoriesbtn);
        vehicleExtraKeyButton = (Button) findViewById(R.id.vehentryvehicleextrakeybtn);
        vehicleEntryButton = (Button) findViewById(R.id.vehentryvehicleentrybtn);
        contractNoButton = (Button) findViewById(R.id.vehicleentrycontractnobtn);
        engineNoEditText = (EditText) findViewById(R.id.vehicleentryenginenoET);
        chassisNoEditText = (EditText) findViewById(R.id.vehicleentrychassisnoET);
        yearButton = (Button) findViewById(R.id.vehicleentryyearbtn);
        makeButton = (Button) findViewById(R.id.vehicleentrymakebtn);
        modelButton = (Button) findViewById(R.id.vehicleentrymodelbtn);
        variantButton = (Button) findViewById(R.id.vehicleentryvariantbtn);
        locationButton = (Button) findViewById(R.id.vehicleentrylocationbtn);
        kmsEditText = (EditText) findViewById(R.id.vehicleentrykmsbtn);
        colorButton = (Button) findViewById(R.id.vehicleentrycolorbtn);
        ownerButton = (Button) findViewById(R.id.vehicleentryownerbtn);
        registrationEditText = (EditText) findViewById(R.id.vehicleentryregistrationET);
        vehicleCategoryButton = (Button) findViewById(R.id.vehentryvehiclecategorybtn);

        // The registration field takes no focus, so no keyboard opens for it; its text comes from
        // the contract lookup. A touch release starts a location lookup instead. Returning true
        // consumes every touch event, so the field never handles one itself.
        registrationEditText.setFocusable(false);
        registrationEditText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (AppUtils.isNetworkAvailable(VehicleEntryHomePage.this)) {
                        try {

                            String make = makeButton.getText().toString().trim();
                            String model = modelButton.getText().toString().trim();

                            // Checks run in a fixed order. A missing year or category shows a
                            // dialog, while a missing make or model does nothing at all. The
                            // lookup is sent only when all four are set, and its result lands in
                            // onLocationsLoaded.
                            if (yearButton.getText().toString().trim().length() == 0) {
                                AppUtils.showDialogSafely(VehicleEntryHomePage.this, "Vehicle year required", Messages.selectYear);
                            } else if (vehicleCategoryButton.getText().toString().trim().length() == 0) {
                                AppUtils.showDialogSafely(VehicleEntryHomePage.this, "Vehicle category required", Messages.selectVehicleCategory);
                            } else if (make.length() != 0 && model.length() != 0) {
                                LocationLoader locationLoader = new LocationLoader(VehicleEntryHomePage.this);
                                // Year, make, model and variant are trimmed, but the category text
                                // is sent as it stands. The variant may be empty here, since only
                                // make and model were checked.
                                locationLoader.requestLocations(yearButton.getText().toString().trim(),
                                        vehicleCategoryButton.getText().toString(), makeButton.getText().toString().trim(),
                                        modelButton.getText().toString().trim(), variantButton.getText().toString().trim());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppUtils.showAlert(VehicleEntryHomePage.this, "Internet Status", AppUtils.noInternetMessage);
                    }
                }
                return true;
            }
        });

        // Today's date becomes the start of every seizure date picker.
        Calendar calendar = Calendar.getInstance();
        pickerYear = calendar.get(Calendar.YEAR);
        pickerMonth = calendar.get(Calendar.MONTH);
        pickerDay = calendar.get(Calendar.DAY_OF_MONTH);

        garageCodeButton = (Button) findViewById(R.id.garageCode);
        garageCodeButton.setOnClickListener(garageListener);

        // Bound here rather than in initDetailButtons. clicknext reads all four, so initViews must
        // have run before Next can work.
        preCustomerButton = (Button) findViewById(R.id.preCustomer);
        prePoliceButton = (Button) findViewById(R.id.prePolice);
        postCustomerButton = (Button) findViewById(R.id.postCustomer);
        postPoliceButton = (Button) findViewById(R.id.postPolice);

        preCustomerButton.setOnClickListener(seizureDateListener);
        prePoliceButton.setOnClickListener(seizureDateListener);
        postCustomerButton.setOnClickListener(seizureDateListener);
        postPoliceButton.setOnClickListener(seizureDateListener);

        // This listener replaces any click handler on the category button. It applies the category
        // rules to the label the button holds at the moment of the tap (the same rules as in
        // vehiclecategory), then opens the category picker.
        vehicleCategoryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (vehicleCategoryButton.getText().toString().equalsIgnoreCase("3W") ||
                        vehicleCategoryButton.getText().toString().equalsIgnoreCase("LCV") ||
                        vehicleCategoryButton.getText().toString().equalsIgnoreCase("ICV") ||
                        vehicleCategoryButton.getText().toString().equalsIgnoreCase("M&HCV")) {

                    yearButton.setEnabled(false);
                    vehicleOverallButton.setEnabled(false);
                    vehicleInteriorButton.setEnabled(false);
                    vehicleExteriorButton.setEnabled(false);
                    vehicleBatteryButton.setEnabled(false);

                    yearButton.setBackgroundResource(R.color.gray_out);
                    vehicleOverallButton.setBackgroundResource(R.color.gray_out);
                    vehicleInteriorButton.setBackgroundResource(R.color.gray_out);
                    vehicleExteriorButton.setBackgroundResource(R.color.gray_out);
                    vehicleBatteryButton.setBackgroundResource(R.color.gray_out);

                    yearButton.setText("NA");
                    vehicleOverallButton.setText("NA");
                    vehicleInteriorButton.setText("NA");
                    vehicleExteriorButton.setText("NA");
                    vehicleBatteryButton.setText("NA");

                    yearButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleOverallButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleInteriorButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleExteriorButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleBatteryButton.setTextColor(YMSResources.getInstance().whiteColor());

                    vehicleKeyButton.setText("");
                    vehicleStartButton.setText("");
                    vehicleConditionButton.setText("");
                    vehicleEngineButton.setText("");
                    vehicleTyreButton.setText("");
                    extraAccessoriesButton.setText("");
                    toolKitButton.setText("");
                    stepneyButton.setText("");
                    vehicleExtraKeyButton.setText("");
                    customerAssetsButton.setText("");
                    vehicleEntryButton.setText("");

                    vehicleKeyButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleStartButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleConditionButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleEngineButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleTyreButton.setTextColor(YMSResources.getInstance().whiteColor());
                    extraAccessoriesButton.setTextColor(YMSResources.getInstance().whiteColor());
                    toolKitButton.setTextColor(YMSResources.getInstance().whiteColor());
                    stepneyButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleExtraKeyButton.setTextColor(YMSResources.getInstance().whiteColor());
                    customerAssetsButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleEntryButton.setTextColor(YMSResources.getInstance().whiteColor());
                } else {
                    yearButton.setEnabled(true);
                    vehicleOverallButton.setEnabled(true);
                    vehicleInteriorButton.setEnabled(true);
                    vehicleExteriorButton.setEnabled(true);
                    vehicleBatteryButton.setEnabled(true);

                    yearButton.setTextColor(YMSResources.getInstance().primaryColor());
                    vehicleOverallButton.setTextColor(YMSResources.getInstance().primaryColor());
                    vehicleInteriorButton.setTextColor(YMSResources.getInstance().primaryColor());
                    vehicleExteriorButton.setTextColor(YMSResources.getInstance().primaryColor());
                    vehicleBatteryButton.setTextColor(YMSResources.getInstance().primaryColor());

                    yearButton.setBackgroundResource(R.color.cardview_shadow_start_color);
                    vehicleOverallButton.setBackgroundResource(R.color.cardview_shadow_start_color);
                    vehicleInteriorButton.setBackgroundResource(R.color.cardview_shadow_start_color);
                    vehicleExteriorButton.setBackgroundResource(R.color.cardview_shadow_start_color);

                    if (vehicleCategoryButton.getText().toString().equalsIgnoreCase("2W")) {
                        vehicleTyreButton.setText("NA");
                        vehicleTyreButton.setTextColor(YMSResources.getInstance().whiteColor());
                        vehicleBatteryButton.setBackgroundResource(R.color.gray_out);
                        vehicleBatteryButton.setText("NA");
                        vehicleBatteryButton.setTextColor(YMSResources.getInstance().whiteColor());
                    } else {
                        vehicleBatteryButton.setTextColor(YMSResources.getInstance().primaryColor());
                        vehicleBatteryButton.setBackgroundResource(R.color.cardview_shadow_start_color);

                        vehicleBatteryButton.setText("");
                        vehicleOverallButton.setText("");
                        vehicleInteriorButton.setText("");
                        vehicleExteriorButton.setText("");
                        vehicleKeyButton.setText("");
                    }

                    vehicleStartButton.setText("");
                    vehicleConditionButton.setText("");
                    vehicleEngineButton.setText("");
                    vehicleTyreButton.setText("");
                    extraAccessoriesButton.setText("");
                    toolKitButton.setText("");
                    stepneyButton.setText("");
                    vehicleExtraKeyButton.setText("");
                    customerAssetsButton.setText("");
                    vehicleEntryButton.setText("");

                    vehicleKeyButton.setTextColor(YMSResources.getInstance().primaryColor());
                    vehicleStartButton.setTextColor(YMSResources.getInstance().primaryColor());
                    vehicleConditionButton.setTextColor(YMSResources.getInstance().primaryColor());
                    vehicleEngineButton.setTextColor(YMSResources.getInstance().primaryColor());
                    extraAccessoriesButton.setTextColor(YMSResources.getInstance().primaryColor());
                    toolKitButton.setTextColor(YMSResources.getInstance().primaryColor());
                    stepneyButton.setTextColor(YMSResources.getInstance().primaryColor());
                    vehicleExtraKeyButton.setTextColor(YMSResources.getInstance().primaryColor());
                    customerAssetsButton.setTextColor(YMSResources.getInstance().primaryColor());
                    vehicleEntryButton.setTextColor(YMSResources.getInstance().primaryColor());
                }
                // The rules above read the label as it was before this tap. vehiclecategory then
                // opens the picker, and its item listener applies the same rules to the new pick,
                // so the final state follows the chosen category.
                vehiclecategory(v);
            }

        });

    }

    /**
     * Handles the contract lookup result, using only the first record. Its number, engine, chassis
     * and registration go into the form. Status 1 then opens RepoAgentHomePage with the ymsId,
     * status 2 closes this screen and opens the PDF report, and no data warns that the entry is
     * incomplete. Any other status leaves the filled form in place. A null or empty list shows a
     * message chosen from ContractLoader.status and opens NewMainPage. Any exception opens
     * HomePage.
     */
    @Override
    public void onContractsLoaded(ArrayList contractList) {
        try {
            if (contractList != null && contractList.size() != 0) {
                // The form fields are filled before the status is checked, so they are set even on
                // the branches that leave this screen.
                vehicleInfo = (VehicleInfo) contractList.get(0);
                contractNoButton.setText(vehicleInfo.contractNo);
                engineNoEditText.setText(vehicleInfo.engineNo);
                chassisNoEditText.setText(vehicleInfo.chassisNo);
                registrationEditText.setText(vehicleInfo.registrationNo);

                // Stores null under videoname before any status branch runs.
                ManagerProvider.getInstance().getPreferencesManager().putString("videoname", null);

                // Status 1 and 2 are compared exactly, while no data ignores case. A null status
                // throws here, and the catch below then sends the user to HomePage.
                if (vehicleInfo.status.equals("1")) {
                    ManagerProvider.getInstance().getPreferencesManager().putString("backPageIden", "imagepage");
                    Intent intent = new Intent(this, RepoAgentHomePage.class);
                    intent.putExtra("repoymsid", vehicleInfo.ymsId);
                    startActivity(intent);
                    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                } else if (vehicleInfo.status.equals("2")) {
                    // finish() comes first so this form is removed before the report opens. For a
                    // ymsId of 42 the link becomes the base URL followed by
                    // yms-pdf-reports.jsp?ymsid=42&reqtype=VE.
                    finish();
                    String reportLink = UrlConfig.baseUrl + "yms-pdf-reports.jsp?ymsid=" + vehicleInfo.ymsId +
                            "&reqtype=" + "VE";
                    Intent intent = new Intent(this, ViewReport.class);
                    intent.putExtra("reportLink", reportLink);
                    startActivity(intent);
                    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                } else if (vehicleInfo.status.equalsIgnoreCase("no data")) {
                    // Clearing busy lets showContractDialog show its dialog again.
                    busy = false;

                    // Yes and No route the same way, by the page_pending_queue preference.
                    // queuepage opens the queue report details, pendingpage opens the pending
                    // report details, and any other value opens NewMainPage.
                    AlertDialog.Builder builder = new AlertDialog.Builder(VehicleEntryHomePage.this);
                    builder.setCancelable(false);
                    builder.setTitle("Alert !!!");
                    builder.setMessage("Vehicle entry not completed.");

                    builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                                return true;
                            }
                            return false;
                        }
                    });

                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            String pageQueue = ManagerProvider.getInstance().getPreferencesManager().getString("page_pending_queue");
                            if (pageQueue.equalsIgnoreCase("queuepage")) {
                                ManagerProvider.getInstance().getNavigationManager().openQueueReportDetails(VehicleEntryHomePage.this, VehicleEntryHomePage.this);
                            } else if (pageQueue.equalsIgnoreCase("pendingpage")) {
                                ManagerProvider.getInstance().getNavigationManager().openPendingReportDetails(VehicleEntryHomePage.this, VehicleEntryHomePage.this);
                            } else {
                                startActivity(new Intent(VehicleEntryHomePage.this, NewMainPage.class));
                                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                            }
                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            String pageQueue = ManagerProvider.getInstance().getPreferencesManager().getString("page_pending_queue");
                            if (pageQueue.equalsIgnoreCase("queuepage")) {
                                ManagerProvider.getInstance().getNavigationManager().openQueueReportDetails(VehicleEntryHomePage.this, VehicleEntryHomePage.this);
                            } else if (pageQueue.equalsIgnoreCase("pendingpage")) {
                                ManagerProvider.getInstance().getNavigationManager().openPendingReportDetails(VehicleEntryHomePage.this, VehicleEntryHomePage.this);
                            } else {
                                startActivity(new Intent(VehicleEntryHomePage.this, NewMainPage.class));
                                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                            }
                        }
                    });

                    AlertDialog alert = builder.create();
                    // As with the contract dialog, Back can cancel this warning but an outside tap
                    // cannot. Cancelling routes nowhere and leaves the filled form on screen.
                    alert.setCancelable(true);
                    alert.setCanceledOnTouchOutside(false);
                    alert.show();
                }
            } else {
                // ContractLoader.status is a static value set by the loader. httphost, unknown and
                // io all signal a network failure and share one message, timedout has its own, and
                // any other value gets the generic failure message.
                if (ContractLoader.status.equals("httphost") ||
                        ContractLoader.status.equals("unknown") ||
                        ContractLoader.status.equals("io")) {
                    ToastHelper.showToast(VehicleEntryHomePage.this, VehicleEntryHomePage.this, Messages.networkError);
                } else if (ContractLoader.status.equals("timedout")) {
                    ToastHelper.showToast(VehicleEntryHomePage.this, VehicleEntryHomePage.this, Messages.connectionTimeout);
                } else {
                    ToastHelper.showToast(VehicleEntryHomePage.this, VehicleEntryHomePage.this, Messages.connectFailed);
                }

                // Records ve as masteridentity, then opens NewMainPage without finishing this
                // screen.
                ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "ve");
                Intent intent = new Intent(this, NewMainPage.class);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent(this, HomePage.class);
            startActivity(intent);
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    }

    /**
     * Handles the garage list response. The progress shown by loadBranchCodes is dismissed first,
     * so it closes on every path. A parser leads to the garage dialog, or to a no-records toast
     * when the list is empty. A null parser shows a message picked from XmlPostTask.status,
     * grouped the same way as for the contract lookup.
     */
    @Override
    public void onXmlParsed(XmlPullParser parser) {

        AppUtils.dismissProgress();

        if (parser != null) {
            GarageParser garageParser = new GarageParser(parser);
            ArrayList totalBranchList = new ArrayList();
            // A fresh list is built each time, so codes from an earlier response never mix with
            // this one.
            branchCodes = new ArrayList();
            List<GarageRecord> garageList = garageParser.parse();

            if (garageList.size() > 0) {
                for (int i = 0; i < garageList.size(); i++) {
                    branchCodes.add(garageList.get(i).getGarageCode());
                    totalBranchList.add(garageList.get(i).getGarageName());
                }

                // Both arrays come from lists filled in the same loop, so they always have equal
                // length.
                String[] arrayString = new String[branchCodes.size()];
                String[] garageCodes = (String[]) branchCodes.toArray(arrayString);
                String[] garageNames = (String[]) totalBranchList.toArray(new String[totalBranchList.size()]);

                // Preset so that OK without a tap writes the first garage name. selectedBranchCode
                // goes back to NA so a code from an earlier dialog is not kept.
                selectedBranch = garageNames[0];
                selectedBranchCode = "NA";
                System.out.println(branchCodes + " " + branchCodes.size() + " " + garageCodes.length);
                selectedBranch = garageNames[0];
                // The garage button receives the garage name and branchCodes gives its code. The
                // codes are built in the same order, so index i of garageCodes and index i of
                // garageNames describe the same record.
                showChoiceDialog(garageNames, garageCodes, "Select Branch Code", garageCodeButton);
            } else {
                // An empty garage list shows a toast and opens no dialog.
                ToastHelper.showToast(VehicleEntryHomePage.this, VehicleEntryHomePage.this, Messages.noRecords);
            }
        } else if (XmlPostTask.status.equals("httphost") ||
                XmlPostTask.status.equals("unknown") ||
                XmlPostTask.status.equals("io")) {
            ToastHelper.showToast(VehicleEntryHomePage.this, VehicleEntryHomePage.this, Messages.networkError);
        } else if (XmlPostTask.status.equals("timedout")) {
            ToastHelper.showToast(VehicleEntryHomePage.this, VehicleEntryHomePage.this, Messages.connectionTimeout);
        } else {
            ToastHelper.showToast(VehicleEntryHomePage.this, VehicleEntryHomePage.this, Messages.connectFailed);
        }
    }

    /**
     * Replaces the stored list that location() reads. A new lookup changes the options without
     * touching a location already on the button.
     */
    @Override
    public void onLocationsLoaded(String[] locations) {
        this.locations = locations;
    }

    /**
     * Shows a progress indicator, which onXmlParsed dismisses, then posts an empty parameter list
     * to the URL that UrlConfig holds for branchcode. The answer arrives in onXmlParsed.
     */
    protected void loadBranchCodes() {
        AppUtils.showProgress(this);
        UrlConfig urlConfig = new UrlConfig();
        urlConfig.setUrl("branchcode");

        XmlPostTask xmlPostTask = new XmlPostTask(this, urlConfig.getUrl(), false);
        xmlPostTask.execute(new List[]{new ArrayList()});
    }

    /**
     * Replaces the list read by make(). It arrives after a year pick, or after a pick of a
     * category that locks the year.
     */
    @Override
    public void onMakesLoaded(String[] makes) {
        this.makes = makes;
    }

    /**
     * Binds the condition buttons. It must run before any category tap or clicknext, since both
     * write to or read these buttons; onCreate calls it right after initViews.
     */
    public void initDetailButtons() {
        vehicleTypeButton = (Button) findViewById(R.id.vehentryvehicletypebtn);
        vehicleBodyButton = (Button) findViewById(R.id.vehentryvehiclebodybtn);
        vehicleKeyButton = (Button) findViewById(R.id.vehentryvehiclekeybtn);
        vehicleStartButton = (Button) findViewById(R.id.vehentryvehiclestartbtn);
        vehicleConditionButton = (Button) findViewById(R.id.vehentryvehicleconitionbtn);
        vehicleEngineButton = (Button) findViewById(R.id.vehentryvehicleenginebtn);
        vehicleTyreButton = (Button) findViewById(R.id.vehentryvehicletyrebtn);
        vehicleBatteryButton = (Button) findViewById(R.id.vehentryvehiclebatterybtn);
        vehicleInteriorButton = (Button) findViewById(R.id.vehentryvehicleinteriorbtn);
        vehicleExteriorButton = (Button) findViewById(R.id.vehentryvehicleexteriorbtn);
        vehicleOverallButton = (Button) findViewById(R.id.vehentryvehicleoverallbtn);
    }

    /**
     * Replaces the list that model() offers for categories other than 2W.
     */
    @Override
    public void onModelsLoaded(String[] models) {
        this.models = models;
    }

    /**
     * Replaces the list that variant() offers for categories other than 2W.
     */
    @Override
    public void onVariantsLoaded(String[] variants) {
        this.variants = variants;
    }

    /**
     * Accident status picker. The answer goes into vehicleConditionButton, which clicknext stores
     * as accidentStatus and every category pick clears.
     */
    public void clickAccident(View view) {
        final String[] items = new String[]{"YES", "NO"};

        AlertDialog.Builder builder = new AlertDialog.Builder(
                VehicleEntryHomePage.this);

        builder.setTitle("Accident Status");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (dialog != null) {
                    dialog.cancel();
                }

                vehicleConditionButton.setText(items[item]);

            }
        });

        // create() returns a dialog that is not kept. show() builds and shows a separate one, and
        // that is the dialog the user sees.
        builder.create();
        builder.show();
    }

    /**
     * Battery answer. For 3W, LCV, ICV, M&HCV and 2W the category rules set this button to NA. For
     * the first four it is also disabled, so this picker cannot open.
     */
    public void clickbattery(View view) {

        final String[] items = new String[]{"YES", "NO"};

        AlertDialog.Builder builder = new AlertDialog.Builder(
                VehicleEntryHomePage.this);

        builder.setTitle("Battery");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (dialog != null) {
                    dialog.cancel();
                }

                vehicleBatteryButton.setText(items[item]);

            }
        });

        builder.create();
        builder.show();

    }

    /**
     * A colour can be chosen only after a location is set. The list is fixed at twelve entries,
     * ending with OTHERS, and the tapped entry's text goes onto the button.
     */
    public void clickcolor(View view) {

        if (locationButton.getText().toString().trim().length() == 0) {
            AppUtils.showAlert(VehicleEntryHomePage.this, "Colour", Messages.selectLocation);
        } else {
            colours = new String[]{"BEIGE", "BLACK", "BLUE", "BROWN", "GOLD", "GREEN",
                    "GREY", "RED", "SILVER", "WHITE", "YELLOW", "OTHERS"};

            AlertDialog.Builder builder = new AlertDialog.Builder(
                    VehicleEntryHomePage.this);

            builder.setTitle("Color");
            builder.setItems(colours, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    if (dialog != null) {
                        dialog.cancel();
                    }

                    colorButton.setText(colours[item]);
                }
            });

            builder.create();
            builder.show();
        }

    }

    /**
     * Reads engine options from the local database. The DAO is created, opened and closed before
     * the dialog is built, so the dialog works only on the copied arrays. Codes and descriptions
     * go into parallel arrays, and the button shows the description.
     */
    public void clickengine(View view) {

        VehicleConditionDao vehicleConditionDao = new VehicleConditionDao(getApplicationContext());
        vehicleConditionDao.create();
        vehicleConditionDao.open();

        ArrayList enginetypes = vehicleConditionDao.getVehicleEngines();

        vehicleConditionDao.close();

        ArrayList engName = new ArrayList();
        ArrayList engGroup = new ArrayList();

        for (int i = 0; i < enginetypes.size(); i++) {
            EngineRecord data = (EngineRecord) enginetypes.get(i);

            engName.add(data.code);
            engGroup.add(data.description);
        }

        engineCodes = new String[engName.size()];
        engineCodes = (String[]) engName.toArray(engineCodes);

        engineItems = new String[engGroup.size()];
        engineItems = (String[]) engGroup.toArray(engineItems);

        AlertDialog.Builder builder = new AlertDialog.Builder(
                VehicleEntryHomePage.this);

        builder.setTitle("Vehicle Engine");
        builder.setItems(engineItems, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (dialog != null) {
                    dialog.cancel();
                }

                vehicleEngineButton.setText(engineItems[item]);
            }
        });

        builder.create();
        builder.show();

    }

    /**
     * Exterior grade on a four-step scale. The category rules set it to NA for 3W, LCV, ICV and
     * M&HCV and disable the button.
     */
    public void clickexterior(View view) {
        final String[] items = new String[]{"EXCELLENT", "GOOD", "SATISFACTORY", "POOR"};

        AlertDialog.Builder builder = new AlertDialog.Builder(
                VehicleEntryHomePage.this);

        builder.setTitle("EXTERIOR");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (dialog != null) {
                    dialog.cancel();
                }

                vehicleExteriorButton.setText(items[item]);
            }
        });

        builder.create();
        builder.show();
    }

    /**
     * Extra accessories answer. Every category pick clears it, so it must be answered again after
     * the category changes.
     */
    public void clickextraaccessories(View view) {
        final String[] items = new String[]{"YES", "NO"};

        AlertDialog.Builder builder = new AlertDialog.Builder(
                VehicleEntryHomePage.this);

        builder.setTitle("EXTRA ACCESSORIES");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (dialog != null) {
                    dialog.cancel();
                }

                extraAccessoriesButton.setText(items[item]);
            }
        });

        builder.create();
        builder.show();
    }

    /**
     * Extra key answer, which clicknext stores as extraKey.
     */
    public void clickextrakey(View view) {
        final String[] items = new String[]{"YES", "NO"};

        AlertDialog.Builder builder = new AlertDialog.Builder(
                VehicleEntryHomePage.this);

        builder.setTitle("Extra Key");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (dialog != null) {
                    dialog.cancel();
                }

                vehicleExtraKeyButton.setText(items[item]);
            }
        });

        builder.create();
        builder.show();
    }

    /**
     * Interior grade on the same four-step scale as exterior and overall.
     */
    public void clickinterior(View view) {

        final String[] items = new String[]{"EXCELLENT", "GOOD", "SATISFACTORY", "POOR"};

        AlertDialog.Builder builder = new AlertDialog.Builder(
                VehicleEntryHomePage.this);

        builder.setTitle("INTERIOR");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (dialog != null) {
                    dialog.cancel();
                }

                vehicleInteriorButton.setText(items[item]);

            }
        });

        builder.create();
        builder.show();
    }

    /**
     * Key status options come from the database, loaded the same way as engines. The button gets
     * the description, and keyCodes keeps the matching codes.
     */
    public void clickkey(View view) {

        VehicleConditionDao vehicleConditionDao = new VehicleConditionDao(this);
        vehicleConditionDao.create();
        vehicleConditionDao.open();

        ArrayList keytypes = vehicleConditionDao.getVehicleKeys();
        vehicleConditionDao.close();

        ArrayList keyName = new ArrayList();
        ArrayList keyGroup = new ArrayList();

        for (int i = 0; i < keytypes.size(); i++) {
            VehicleKeyRecord data = (VehicleKeyRecord) keytypes.get(i);
            keyName.add(data.code);
            keyGroup.add(data.description);
        }

        keyCodes = new String[keyName.size()];
        keyCodes = (String[]) keyName.toArray(keyCodes);

        keyItems = new String[keyGroup.size()];
        keyItems = (String[]) keyGroup.toArray(keyItems);

        AlertDialog.Builder builder = new AlertDialog.Builder(VehicleEntryHomePage.this);

        builder.setTitle("Key Status");
        builder.setItems(keyItems, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (dialog != null) {
                    dialog.cancel();
                }

                vehicleKeyButton.setText(keyItems[item]);
            }
        });

        builder.create();
        builder.show();

    }

    /**
     * Start condition answer, written to vehicleStartButton and stored by clicknext as
     * vehicleStartCondition.
     */
    public void clickkeycondition(View view) {
        final String[] items = new String[]{"YES", "NO"};

        AlertDialog.Builder builder = new AlertDialog.Builder(VehicleEntryHomePage.this);

        builder.setTitle("Vehicle Start Condition");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (dialog != null) {
                    dialog.cancel();
                }

                vehicleStartButton.setText(items[item]);
            }
        });

        builder.create();
        builder.show();
    }

    // Validates every field in order, then hands the collected entry to the document detail page.
    public void clicknext(View view) {
        try {
            // Checks run top to bottom and stop at the first blank field, showing only its
            // message. Text is trimmed, so spaces alone count as blank. NA set by the category
            // rules counts as filled, which is how locked fields pass.
            if (contractNoButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.enterContractNo);
            } else if (engineNoEditText.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.enterEngineNo);
            } else if (chassisNoEditText.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.enterChassisNo);
            } else if (registrationEditText.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.enterRegistrationNo);
            } else if (yearButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectYear);
            } else if (makeButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectMake);
            } else if (modelButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectModel);
            } else if (variantButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectVariant);
            } else if (locationButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectLocation);
            } else if (kmsEditText.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.enterKilometer);
            } else if (colorButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectColour);
            } else if (ownerButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectOwner);
            } else if (vehicleCategoryButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectVehicleCategory);
            } else if (vehicleEntryButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectVehicleEntry);
            } else if (vehicleKeyButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectVehicleKey);
            } else if (vehicleExtraKeyButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectExtraKey);
            } else if (vehicleStartButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectStartCondition);
            } else if (vehicleConditionButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectAccidentStatus);
            } else if (vehicleEngineButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectEngine);
            } else if (vehicleTyreButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectTyre);
            } else if (stepneyButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectStepney);
            } else if (toolKitButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectToolKit);
            } else if (extraAccessoriesButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectExtraAccessories);
            } else if (vehicleBatteryButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectBattery);
            } else if (vehicleInteriorButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectInterior);
            } else if (vehicleExteriorButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectExterior);
            } else if (vehicleOverallButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectOverall);
            } else if (garageCodeButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectGarageCode);
            } else if (customerAssetsButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.selectCustomerAssets);
            } else if (preCustomerButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.preSeizureCustomerDate);
            } else if (prePoliceButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.preSeizurePoliceDate);
            } else if (postCustomerButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.postSeizureCustomerDate);
            } else if (postPoliceButton.getText().toString().trim().equals("")) {
                AppUtils.showAlert(VehicleEntryHomePage.this, "Required Field",
                        Messages.postSeizurePoliceDate);
            } else {
                // All checks passed, so a new InspectionData is built from the trimmed text of
                // each field.
                inspectionData = new InspectionData();
                inspectionData.userId = AppUtils.getPreference(VehicleEntryHomePage.this, "loginid");

                // directyms entries need no contract record, so NA stands in the ymsId.
                if (queuePageId.equalsIgnoreCase("directyms")) {
                    inspectionData.ymsId = "NA";
                } else {
                    // This needs a contract lookup to have set vehicleInfo. If none has, it
                    // throws, and the catch at the end only prints the trace, leaving the user on
                    // the form.
                    inspectionData.ymsId = vehicleInfo.ymsId;
                }

                inspectionData.contractNumber = contractNoButton.getText().toString().trim();
                inspectionData.engineNumber = engineNoEditText.getText().toString().trim();
                inspectionData.chassisNumber = chassisNoEditText.getText().toString().trim();
                inspectionData.registrationNumber = registrationEditText.getText().toString().trim();
                inspectionData.year = yearButton.getText().toString().trim();
                inspectionData.make = makeButton.getText().toString().trim();
                inspectionData.model = modelButton.getText().toString().trim();
                inspectionData.variant = variantButton.getText().toString().trim();
                inspectionData.location = locationButton.getText().toString().trim();

                kilometer = kmsEditText.getText().toString().trim();
                inspectionData.kilometer = kilometer;

                inspectionData.colour = colorButton.getText().toString().trim();
                inspectionData.ownership = ownerButton.getText().toString().trim();
                inspectionData.vehicleCategory = vehicleCategoryButton.getText().toString().trim();
                inspectionData.vehicleEntry = vehicleEntryButton.getText().toString()
                        .trim();
                inspectionData.vehicleKey = vehicleKeyButton.getText().toString().trim();
                inspectionData.vehicleStartCondition = vehicleStartButton.getText().toString()
                        .trim();
                inspectionData.accidentStatus = vehicleConditionButton.getText().toString()
                        .trim();
                inspectionData.engineAvailable = vehicleEngineButton.getText().toString()
                        .trim();
                // Percent signs are removed, so a tyre label of 75% is sent as 75.
                inspectionData.tyre = vehicleTyreButton.getText().toString()
                        .trim().replace("%", "");
                inspectionData.stepney = stepneyButton.getText().toString().trim();
                inspectionData.toolKit = toolKitButton.getText().toString().trim();
                inspectionData.extraAccessories = extraAccessoriesButton.getText().toString()
                        .trim();
                inspectionData.battery = vehicleBatteryButton.getText().toString()
                        .trim();
                inspectionData.interior = vehicleInteriorButton.getText().toString()
                        .trim();
                inspectionData.exterior = vehicleExteriorButton.getText().toString()
                        .trim();
                inspectionData.overallCondition = vehicleOverallButton.getText().toString()
                        .trim();
                inspectionData.customerAssets = customerAssetsButton.getText().toString().trim();
                inspectionData.extraKey = vehicleExtraKeyButton.getText().toString()
                        .trim();

                // The garage dialog stores the chosen code as "selYardCode", so it takes priority.
                // The branch code is used only when "selYardCode" is null, so an empty yard code is
                // still sent as it is.
                String yardCode = ManagerProvider.getInstance().getPreferencesManager().getString("selYardCode");
                if (yardCode != null) {
                    inspectionData.garageCode = yardCode;
                } else {
                    inspectionData.garageCode = ManagerProvider.getInstance().getPreferencesManager().getString("selBranchCode");
                }

                inspectionData.dateOfPreCustomer = preCustomerButton.getText().toString().trim();
                inspectionData.dateOfPrePolice = prePoliceButton.getText().toString().trim();
                inspectionData.dateOfPostCustomer = postCustomerButton.getText().toString().trim();
                inspectionData.dateOfPostPolice = postPoliceButton.getText().toString().trim();

                // putExtra accepts this object only as Serializable or Parcelable, so
                // InspectionData must stay one of them for this call to compile.
                Intent in = new Intent(VehicleEntryHomePage.this, Vehicle_Entry_Vehicle_Document_Detail.class);
                in.putExtra("veinfo", inspectionData);
                startActivity(in);
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
            }
        } catch (Exception e) {
            // Any failure while reading fields or starting the next screen is only printed; no
            // message reaches the user.
            e.printStackTrace();
        }
    }

    /**
     * Overall grade on the four-step scale, locked to NA for 3W, LCV, ICV and M&HCV.
     */
    public void clickoverall(View view) {
        final String[] items = new String[]{"EXCELLENT", "GOOD", "SATISFACTORY", "POOR"};

        AlertDialog.Builder builder = new AlertDialog.Builder(
                VehicleEntryHomePage.this);

        builder.setTitle("OVER ALL");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (dialog != null) {
                    dialog.cancel();
                }

                vehicleOverallButton.setText(items[item]);
            }
        });

        builder.create();
        builder.show();
    }

    /**
     * Stepney answer, which every category pick clears.
     */
    public void clickstepney(View view) {
        final String[] items = new String[]{"YES", "NO"};

        AlertDialog.Builder builder = new AlertDialog.Builder(
                VehicleEntryHomePage.this);

        builder.setTitle("STEPNEY");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (dialog != null) {
                    dialog.cancel();
                }

                stepneyButton.setText(items[item]);
            }
        });

        builder.create();
        builder.show();
    }

    /**
     * Tool kit answer. Its list has three entries, and NA is one of the values the user can
     * select.
     */
    public void clicktoolkit(View view) {
        final String[] items = new String[]{"AVAILABLE", "PARTIAL", "NA"};

        AlertDialog.Builder builder = new AlertDialog.Builder(
                VehicleEntryHomePage.this);

        builder.setTitle("TOOL KIT");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (dialog != null) {
                    dialog.cancel();
                }

                toolKitButton.setText(items[item]);
            }
        });

        builder.create();
        builder.show();
    }

    /**
     * Tyre options come from the database, loaded the same way as engines and keys. clicknext
     * later strips any percent sign from the chosen label.
     */
    public void clicktyre(View view) {

        VehicleConditionDao vehicleConditionDao = new VehicleConditionDao(getApplicationContext());
        vehicleConditionDao.create();
        vehicleConditionDao.open();

        ArrayList tyretypes = vehicleConditionDao.getVehicleTyres();
        vehicleConditionDao.close();

        ArrayList tyrName = new ArrayList();
        ArrayList tyrGroup = new ArrayList();

        for (int i = 0; i < tyretypes.size(); i++) {
            TyreRecord data = (TyreRecord) tyretypes.get(i);
            tyrName.add(data.code);
            tyrGroup.add(data.description);
        }

        tyreCodes = new String[tyrName.size()];
        tyreCodes = (String[]) tyrName.toArray(tyreCodes);

        tyreItems = new String[tyrGroup.size()];
        tyreItems = (String[]) tyrGroup.toArray(tyreItems);

        AlertDialog.Builder builder = new AlertDialog.Builder(VehicleEntryHomePage.this);

        builder.setTitle("Tyre");
        builder.setItems(tyreItems, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (dialog != null) {
                    dialog.cancel();
                }

                vehicleTyreButton.setText(tyreItems[item]);
            }
        });

        builder.create();
        builder.show();
    }

    /**
     * Leaves this screen. When backtoqueue is true, as set for indirect entries, it only finishes.
     * Otherwise it finishes and opens the queue or pending report details according to
     * page_pending_queue; for any other value it only finishes.
     */
    public void home(View view) {
        if (ManagerProvider.getInstance().getPreferencesManager().getBoolean("backtoqueue")) {
            finish();
        } else {
            finish();
            if (ManagerProvider.getInstance().getPreferencesManager().getString("page_pending_queue").equalsIgnoreCase("queuepage")) {
                ManagerProvider.getInstance().getNavigationManager().openQueueReportDetails(this, this);
            } else if (ManagerProvider.getInstance().getPreferencesManager().getString("page_pending_queue").equalsIgnoreCase("pendingpage")) {
                ManagerProvider.getInstance().getNavigationManager().openPendingReportDetails(this, this);
            }
        }
    }

    /**
     * Kilometre options need a location first. The labels come from
     * OptionsLists.getAmountRangeLabels, and EntryKmsChoiceListener handles the tap. owner() in
     * turn requires kmsEditText to hold text.
     */
    public void kms(View view) {

        if (locationButton.getText().toString().trim().length() == 0) {
            AppUtils.showDialogSafely(VehicleEntryHomePage.this, "Location", Messages.selectLocation);
        } else {
            kmsOptions = OptionsLists.getAmountRangeLabels();
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    VehicleEntryHomePage.this);

            builder.setTitle("KiloMeter");
            builder.setItems(kmsOptions, new EntryKmsChoiceListener(this));
            builder.create();
            builder.show();
        }
    }

    /**
     * A location needs a variant and a loaded location list. Picking or typing (2W) a variant, or
     * tapping the registration field, is what fills that list.
     */
    public void location(View view) {

        if (variantButton.getText().toString().trim().length() == 0) {
            AppUtils.showDialogSafely(VehicleEntryHomePage.this, "Variant", Messages.selectVariant);
        } else {
            // A null or empty list shows a toast and keeps the picker closed, rather than opening
            // an empty dialog.
            if (locations == null || locations.length == 0) {
                ToastHelper.showToast(this, this, "Location list is empty.please reselect the location and try again.");
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    VehicleEntryHomePage.this);

            builder.setTitle("Location");
            builder.setItems(locations, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    if (dialog != null) {
                        dialog.cancel();
                    }

                    locationButton.setText(locations[item]);

                }
            });

            builder.create();
            builder.show();
        }

    }

    /**
     * Make entry needs a year. For 2W the make is typed, then lowercased and trimmed, so Abc with
     * a trailing space becomes abc; no models are loaded, because the model is typed too. Other
     * categories pick from makes.
     */
    public void make(View view) {
        if (yearButton.getText().toString().trim().length() == 0) {
            AppUtils.showDialogSafely(VehicleEntryHomePage.this, "Year", Messages.selectYear);
        } else if (vehicleCategoryButton.getText().toString().trim().equalsIgnoreCase("2W")) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            final EditText input = new EditText(this);
            alert.setTitle("Please Enter Make");
            alert.setView(input);
            input.setSingleLine();
            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    String value = input.getText().toString().toLowerCase().trim();
                    makeButton.setText(value);
                }
            });

            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Canceled;
                }
            });

            alert.show();
        } else {
            // makes is filled only after a year pick, or after a pick of a category that locks the
            // year.
            if (makes == null || makes.length == 0) {
                ToastHelper.showToast(this, this, "Make list is empty.please reselect the year and try again.");
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(VehicleEntryHomePage.this);

            builder.setTitle("Make");
            // The pick clears the later fields and loads the models for it.
            builder.setItems(makes, new EntryMakeSubmitListener(this, makes));

            builder.create();
            builder.show();
        }

    }

    /**
     * Model entry needs a make. For 2W the model is typed, with the same lowercasing and trimming
     * as the make. Other categories pick from models, which a make pick loads.
     */
    public void model(View view) {
        if (makeButton.getText().toString().trim().length() == 0) {
            AppUtils.showDialogSafely(VehicleEntryHomePage.this, "Make", Messages.selectMake);
        } else if (vehicleCategoryButton.getText().toString().trim().equalsIgnoreCase("2W")) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            final EditText input = new EditText(this);
            alert.setTitle("Please Enter Model");
            alert.setView(input);
            input.setSingleLine();
            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    String value = input.getText().toString().toLowerCase().trim();
                    modelButton.setText(value);
                }
            });

            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Canceled;
                }
            });
            alert.show();
        } else {
            if (models == null || models.length == 0) {
                ToastHelper.showToast(this, this, "Model list is empty.please reselect the make and try again.");
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    VehicleEntryHomePage.this);

            builder.setTitle("Model");
            // The pick also loads the variants for it.
            builder.setItems(models, new EntryModelSubmitListener(this));

            builder.create();
            builder.show();
        }

    }

    /**
     * Sets the screen up in a fixed order: crash handler, full-screen window, layout, view
     * binding, then intent handling and the contract dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the default uncaught exception handler for every thread of the process, each
        // time this screen is created.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        // Window features must be requested before setContentView, or Android throws, which is why
        // these calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.fragment_vehicle_entry_home_page);
        // Stores Vehicle Entry as pageCameraName in the preferences.
        ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Vehicle Entry");

        initViews();

        emptyValue = "";

        initDetailButtons();

        // getExtras returns null when the intent carries no extras. queuePageId then stays empty
        // and the contract dialog is shown.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            queuePageId = extras.getString("queue_page_id");

            // indirect entries take the contract from the intent. backtoqueue is set true so
            // home() only finishes, and the lookup starts at once instead of through the dialog.
            if (queuePageId.equalsIgnoreCase("indirect")) {

                ManagerProvider.getInstance().getPreferencesManager().putBoolean("backtoqueue", true);
                intentRegNo = extras.getString("reg_no");
                intentContractNo = extras.getString("contract_no");
                intentMake = extras.getString("make");
                intentModel = extras.getString("model");
                intentLocation = extras.getString("location");

                // Offline, only an alert appears, and no dialog follows because showContractDialog
                // returns for indirect.
                if (AppUtils.isNetworkAvailable(this)) {
                    String loginId = AppUtils.getPreference(VehicleEntryHomePage.this, "loginid");
                    new ContractLoader(VehicleEntryHomePage.this).fetchReportStatus(loginId, intentContractNo, "VE");
                } else {
                    AppUtils.showAlert(VehicleEntryHomePage.this, "Internet Status", AppUtils.noInternetMessage);
                }
            }
        }

        // Called for every entry; it returns at once for indirect and directyms.
        showContractDialog(queuePageId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.vehicle_entry_home_page, menu);
        return true;
    }

    /**
     * Back always opens the queue report details, whatever page_pending_queue holds, unlike
     * home(), and this screen is not finished. The progress indicator is dismissed first in case a
     * garage load is running. The menu key is consumed and does nothing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.dismissProgress();
            ManagerProvider.getInstance().getNavigationManager().openQueueReportDetails(VehicleEntryHomePage.this, VehicleEntryHomePage.this);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * action_settings is consumed without any action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Ownership needs a kilometre value first; the options come from OptionsLists.owner().
     */
    public void owner(View view) {
        if (kmsEditText.getText().toString().trim().length() == 0) {
            AppUtils.showAlert(VehicleEntryHomePage.this, "Kilometer", Messages.enterKilometer);
        } else {
            owners = OptionsLists.owner();
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    VehicleEntryHomePage.this);

            builder.setTitle("Owner");
            builder.setItems(owners, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    if (dialog != null) {
                        dialog.cancel();
                    }

                    ownerButton.setText(owners[item]);
                }
            });

            builder.create();
            builder.show();
        }
    }

    /**
     * Customer assets answer, which every category pick clears and clicknext stores as
     * customerAssets.
     */
    public void selectcustomerassets(View view) {
        final String[] items = new String[]{"YES", "NO"};

        AlertDialog.Builder builder = new AlertDialog.Builder(VehicleEntryHomePage.this);

        builder.setTitle("Customer Assests");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (dialog != null) {
                    dialog.cancel();
                }

                String selectedCustomerAssets = items[item];
                customerAssetsButton.setText(selectedCustomerAssets);

            }
        });

        builder.create();
        builder.show();
    }

    /**
     * A variant needs a model. For 2W it is typed in, and a location lookup is sent once it is
     * entered. Other categories pick from the variants list.
     */
    public void variant(View view) {
        if (modelButton.getText().toString().trim().length() == 0) {
            AppUtils.showDialogSafely(VehicleEntryHomePage.this, "Model", Messages.selectModel);
        } else if (vehicleCategoryButton.getText().toString().trim().equalsIgnoreCase("2W")) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            final EditText input = new EditText(this);
            alert.setTitle("Please Enter Variant");
            alert.setView(input);
            input.setSingleLine();
            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Lowercased and trimmed, like the typed make and model.
                    String value = input.getText().toString().toLowerCase().trim();
                    variantButton.setText(value);

                    // The lookup uses the values on the buttons at this moment, including the
                    // variant just set, and the locations arrive in onLocationsLoaded.
                    if (AppUtils.isNetworkAvailable(VehicleEntryHomePage.this)) {
                        try {
                            LocationLoader locationLoader = new LocationLoader(VehicleEntryHomePage.this);
                            locationLoader.requestLocations(yearButton.getText().toString().trim(),
                                    vehicleCategoryButton.getText().toString(), makeButton.getText().toString().trim(),
                                    modelButton.getText().toString().trim(), variantButton.getText().toString().trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppUtils.showAlert(VehicleEntryHomePage.this, "Internet Status", AppUtils.noInternetMessage);
                    }
                }
            });

            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Canceled;
                }
            });
            alert.show();
        } else {
            // For categories other than 2W, variants come only from the variants array, which a
            // model pick loads.
            if (variants == null || variants.length == 0) {
                ToastHelper.showToast(this, this, "Variant list is empty.please reselect the model and try again.");
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    VehicleEntryHomePage.this);

            builder.setTitle("Variant");
            // The pick also requests the locations.
            builder.setItems(variants, new EntryVariantChoiceListener(this));

            builder.create();
            builder.show();
        }

    }

    /**
     * Body options come from the database filtered by vehicleType, so a type should be picked
     * first. Descriptions are shown and written to the button, and vehicleBodyCodes keeps the
     * codes at the same index.
     */
    public void vehiclebody(View view) {

        VehicleConditionDao vehicleConditionDao = new VehicleConditionDao(this);
        vehicleConditionDao.create();
        vehicleConditionDao.open();

        ArrayList tyretypes = vehicleConditionDao.getConditionBodies(vehicleType);
        vehicleConditionDao.close();

        ArrayList tyrName = new ArrayList();
        ArrayList tyrGroup = new ArrayList();

        for (int i = 0; i < tyretypes.size(); i++) {
            ConditionBodyRecord data = (ConditionBodyRecord) tyretypes.get(i);
            tyrName.add(data.code);
            tyrGroup.add(data.description);
        }

        vehicleBodyItems = new String[tyrName.size()];
        vehicleBodyItems = (String[]) tyrGroup.toArray(vehicleBodyItems);

        vehicleBodyCodes = new String[tyrGroup.size()];
        vehicleBodyCodes = (String[]) tyrName.toArray(vehicleBodyCodes);

        AlertDialog.Builder builder = new AlertDialog.Builder(VehicleEntryHomePage.this);

        builder.setTitle("Vehicle Body");
        builder.setItems(vehicleBodyItems, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (dialog != null) {
                    dialog.cancel();
                }

                vehicleBodyButton.setText(vehicleBodyItems[item]);
            }
        });

        builder.create();
        builder.show();

    }

    /**
     * Category picker over eight fixed values. The pick goes into both the button and
     * vehicleCategory, which vehicletype uses to filter the types.
     */
    public void vehiclecategory(View view) {
        final String[] items = new String[]{"2W", "3W", "CAR", "FE", "SCV", "LCV", "ICV",
                "M&HCV"};

        AlertDialog.Builder builder = new AlertDialog.Builder(VehicleEntryHomePage.this);

        builder.setTitle("Vehicle Category");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (dialog != null) {
                    dialog.cancel();
                }

                vehicleCategoryButton.setText(items[item]);
                vehicleCategory = items[item];

                // The category rules here repeat the click listener in initViews line for line, but
                // for the make load, so a change to one block must be copied to the other. 3W, LCV,
                // ICV and M&HCV lock the year, overall, interior, exterior and battery buttons and
                // set them to "NA", then load the category's makes for that year (no year pick can).
                // Every other category unlocks them. Either way the remaining answers are cleared.
                if (vehicleCategoryButton.getText().toString().equalsIgnoreCase("3W") ||
                        vehicleCategoryButton.getText().toString().equalsIgnoreCase("LCV") ||
                        vehicleCategoryButton.getText().toString().equalsIgnoreCase("ICV") ||
                        vehicleCategoryButton.getText().toString().equalsIgnoreCase("M&HCV")) {

                    yearButton.setEnabled(false);
                    vehicleOverallButton.setEnabled(false);
                    vehicleInteriorButton.setEnabled(false);
                    vehicleExteriorButton.setEnabled(false);
                    vehicleBatteryButton.setEnabled(false);

                    yearButton.setBackgroundResource(R.color.gray_out);
                    vehicleOverallButton.setBackgroundResource(R.color.gray_out);
                    vehicleInteriorButton.setBackgroundResource(R.color.gray_out);
                    vehicleExteriorButton.setBackgroundResource(R.color.gray_out);
                    vehicleBatteryButton.setBackgroundResource(R.color.gray_out);

                    yearButton.setText("NA");
                    vehicleOverallButton.setText("NA");
                    vehicleInteriorButton.setText("NA");
                    vehicleExteriorButton.setText("NA");
                    vehicleBatteryButton.setText("NA");
                    // This runs after yearButton has been set to NA, so NA is the year sent.
                    // Moving the call above that setText would send whatever year the button held
                    // before.
                    new MakeFetcher(VehicleEntryHomePage.this).fetchMakes(yearButton.getText().toString().trim(),
                            vehicleCategoryButton.getText().toString());

                    yearButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleOverallButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleInteriorButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleExteriorButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleBatteryButton.setTextColor(YMSResources.getInstance().whiteColor());

                    vehicleKeyButton.setText("");
                    vehicleStartButton.setText("");
                    vehicleConditionButton.setText("");
                    vehicleEngineButton.setText("");
                    vehicleTyreButton.setText("");
                    extraAccessoriesButton.setText("");
                    toolKitButton.setText("");
                    stepneyButton.setText("");
                    vehicleExtraKeyButton.setText("");
                    customerAssetsButton.setText("");
                    vehicleEntryButton.setText("");

                    vehicleKeyButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleStartButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleConditionButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleEngineButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleTyreButton.setTextColor(YMSResources.getInstance().whiteColor());
                    extraAccessoriesButton.setTextColor(YMSResources.getInstance().whiteColor());
                    toolKitButton.setTextColor(YMSResources.getInstance().whiteColor());
                    stepneyButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleExtraKeyButton.setTextColor(YMSResources.getInstance().whiteColor());
                    customerAssetsButton.setTextColor(YMSResources.getInstance().whiteColor());
                    vehicleEntryButton.setTextColor(YMSResources.getInstance().whiteColor());
                } else {
                    yearButton.setEnabled(true);
                    vehicleOverallButton.setEnabled(true);
                    vehicleInteriorButton.setEnabled(true);
                    vehicleExteriorButton.setEnabled(true);
                    vehicleBatteryButton.setEnabled(true);

                    yearButton.setTextColor(YMSResources.getInstance().primaryColor());
                    vehicleOverallButton.setTextColor(YMSResources.getInstance().primaryColor());
                    vehicleInteriorButton.setTextColor(YMSResources.getInstance().primaryColor());
                    vehicleExteriorButton.setTextColor(YMSResources.getInstance().primaryColor());
                    vehicleBatteryButton.setTextColor(YMSResources.getInstance().primaryColor());

                    yearButton.setBackgroundResource(R.color.cardview_shadow_start_color);
                    vehicleOverallButton.setBackgroundResource(R.color.cardview_shadow_start_color);
                    vehicleInteriorButton.setBackgroundResource(R.color.cardview_shadow_start_color);
                    vehicleExteriorButton.setBackgroundResource(R.color.cardview_shadow_start_color);

                    // In the 2W branch the overall, interior, exterior and key labels keep their
                    // earlier text, while every other unlocked category clears them.
                    if (vehicleCategoryButton.getText().toString().equalsIgnoreCase("2W")) {
                        vehicleTyreButton.setText("NA");
                        vehicleTyreButton.setTextColor(YMSResources.getInstance().whiteColor());
                        vehicleBatteryButton.setBackgroundResource(R.color.gray_out);
                        vehicleBatteryButton.setText("NA");
                        vehicleBatteryButton.setTextColor(YMSResources.getInstance().whiteColor());
                    } else {
                        vehicleBatteryButton.setTextColor(YMSResources.getInstance().primaryColor());
                        vehicleBatteryButton.setBackgroundResource(R.color.cardview_shadow_start_color);

                        vehicleBatteryButton.setText("");
                        vehicleOverallButton.setText("");
                        vehicleInteriorButton.setText("");
                        vehicleExteriorButton.setText("");
                        vehicleKeyButton.setText("");
                    }

                    vehicleStartButton.setText("");
                    vehicleConditionButton.setText("");
                    vehicleEngineButton.setText("");
                    vehicleTyreButton.setText("");
                    extraAccessoriesButton.setText("");
                    toolKitButton.setText("");
                    stepneyButton.setText("");
                    vehicleExtraKeyButton.setText("");
                    customerAssetsButton.setText("");
                    vehicleEntryButton.setText("");

                    vehicleKeyButton.setTextColor(YMSResources.getInstance().primaryColor());
                    vehicleStartButton.setTextColor(YMSResources.getInstance().primaryColor());
                    vehicleConditionButton.setTextColor(YMSResources.getInstance().primaryColor());
                    vehicleEngineButton.setTextColor(YMSResources.getInstance().primaryColor());
                    extraAccessoriesButton.setTextColor(YMSResources.getInstance().primaryColor());
                    toolKitButton.setTextColor(YMSResources.getInstance().primaryColor());
                    stepneyButton.setTextColor(YMSResources.getInstance().primaryColor());
                    vehicleExtraKeyButton.setTextColor(YMSResources.getInstance().primaryColor());
                    customerAssetsButton.setTextColor(YMSResources.getInstance().primaryColor());
                    vehicleEntryButton.setTextColor(YMSResources.getInstance().primaryColor());
                }

            }
        });

        builder.create();
        builder.show();
    }

    /**
     * Entry condition, TOWED or RUNNING, stored by clicknext as vehicleEntry and cleared by every
     * category pick.
     */
    public void vehicleentry(View view) {
        final String[] items = new String[]{"TOWED", "RUNNING"};

        AlertDialog.Builder builder = new AlertDialog.Builder(VehicleEntryHomePage.this);

        builder.setTitle("VEHICLE CONDITION");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (dialog != null) {
                    dialog.cancel();
                }

                vehicleEntryButton.setText(items[item]);
            }
        });

        builder.create();
        builder.show();
    }

    /**
     * Type options come from the database filtered by vehicleCategory, so a category pick should
     * come first.
     */
    public void vehicletype(View view) {

        VehicleConditionDao vehicleConditionDao = new VehicleConditionDao(this);
        vehicleConditionDao.create();
        vehicleConditionDao.open();

        ArrayList types = vehicleConditionDao.getConditionTypes(vehicleCategory);
        vehicleConditionDao.close();

        ArrayList typeName = new ArrayList();
        ArrayList typeGroup = new ArrayList();

        for (int i = 0; i < types.size(); i++) {
            ConditionTypeRecord data = (ConditionTypeRecord) types.get(i);
            typeName.add(data.typeCode);
            typeGroup.add(data.description);
        }

        vehicleTypeNames = new String[typeName.size()];
        vehicleTypeNames = (String[]) typeName.toArray(vehicleTypeNames);

        vehicleTypeItems = new String[typeGroup.size()];
        vehicleTypeItems = (String[]) typeGroup.toArray(vehicleTypeItems);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Vehicle Type");

        builder.setItems(vehicleTypeItems, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (dialog != null) {
                    dialog.cancel();
                }

                // vehicleType gets the code and the button gets the description from the same
                // index, which vehiclebody relies on to filter bodies.
                vehicleType = vehicleTypeNames[item];
                vehicleTypeButton.setText(vehicleTypeItems[item]);

            }
        });

        builder.create();
        builder.show();

    }

    /**
     * A year can be picked only after a category is set, and only while a network connection is
     * available. The chosen year is also stored as the "year" preference, and the makes for year
     * and category are loaded.
     */
    public void year(View view) {
        try {
            if (vehicleCategoryButton.getText().toString().trim().length() == 0) {
                AppUtils.showDialogSafely(VehicleEntryHomePage.this, "Vehicle Category", "Please Select Vehicle Category");
            } else {
                if (AppUtils.isNetworkAvailable(VehicleEntryHomePage.this)) {

                    // The year list comes from AppUtils.getYearList and is copied into an array
                    // for the dialog.
                    ArrayList yearlist = AppUtils.getYearList();
                    String[] item = (String[]) yearlist.toArray(new String[yearlist.size()]);

                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            VehicleEntryHomePage.this);

                    builder.setTitle("Year");
                    final String[] finalItems = item;
                    builder.setItems(item, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            if (dialog != null) {
                                dialog.cancel();
                            }

                            yearButton.setText(finalItems[which]);
                            // Saved as the year preference and used at once to load the makes for
                            // this year and the current category; the result arrives in
                            // onMakesLoaded.
                            ManagerProvider.getInstance().getPreferencesManager().putString("year", finalItems[which]);
                            new MakeFetcher(VehicleEntryHomePage.this).fetchMakes(finalItems[which],
                                    vehicleCategoryButton.getText().toString());
                        }
                    });

                    builder.create();
                    builder.show();
                } else {
                    AppUtils.showAlert(VehicleEntryHomePage.this, "Internet Status", AppUtils.noInternetMessage);
                }
            }
        } catch (Exception e) {
            // Any failure while building the year list or dialog is only printed.
            e.printStackTrace();
        }
    }
}
