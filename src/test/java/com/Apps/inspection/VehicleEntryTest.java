/*
 * Drives the yard user's vehicle entry under Robolectric. @Before signs in as role 1 and builds
 * VehicleEntryHomePage, and each test starts from its contract prompt. The main test fills the
 * first page for the LCV contract and follows the started intent into
 * Vehicle_Entry_Vehicle_Document_Detail. It submits that page and checks the YMS id in tempYMSID,
 * the id handed to RepoAgentHomePage and what the server's VE report kept. The other tests cover a
 * refused submit, key handling on the contract-check dialog, a missing garage code, typed
 * two-wheeler names, typing into the prompt and the one-line geocoded address.
 */
package com.Apps.inspection;

import static com.Apps.Steps.enableLocation;
import static com.Apps.Steps.fixAt;
import static com.Apps.Steps.idle;
import static com.Apps.Steps.pick;
import static com.Apps.Steps.pickDate;
import static com.Apps.Steps.press;
import static com.Apps.Steps.read;
import static com.Apps.Steps.until;
import static com.Apps.Steps.waitStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.Apps.Steps;
import com.Apps.Steps.OneLineGeocoder;
import com.Apps.messages.Messages;
import com.Apps.model.InspectionData;
import com.Apps.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Vehicle entry: contract check, the two form pages and the submit to vehicleentry.jsp. */
@RunWith(RobolectricTestRunner.class)
public class VehicleEntryTest {
	// Seeded in stubs/seed.json: the yard user (role 1) and a contract (an LCV) with no vehicle entry yet.
	static final String USER = "U1001";
	/**
	 * Typed into the prompt and expected back on contractNoButton.
	 */
	static final String CONTRACT = "TN38P0004";

	/**
	 * Rebuilt for every test after sign-in, so each test finds its own contract prompt as the
	 * latest alert dialog.
	 */
	private VehicleEntryHomePage page;

	@Before
	public void signIn() {
		Steps.signIn(USER, "1", "ve");
		page = Robolectric.buildActivity(VehicleEntryHomePage.class).setup().get();
	}

	@Test
	public void entryOfAContractOpensTheImagePageForTheServersYmsId() throws Exception {
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) prompt.findViewById(1)).setText(CONTRACT);
		// The positive button starts the lookup; the page is read only after vehicleInfo is set.
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(() -> page.vehicleInfo != null);
		assertEquals(CONTRACT, page.contractNoButton.getText().toString());

		// LCV locks the year to "NA" and loads its own makes.
		pick(page.vehicleCategoryButton, 5); // LCV
		assertEquals("NA", page.yearButton.getText().toString());
		until(() -> page.makes != null);
		// Exactly two makes, in this order, for the LCV category.
		assertArrayEquals(new String[] { "TATA", "M&M" }, page.makes);
		pick(page.makeButton, 0); // TATA
		until(() -> page.models != null);
		pick(page.modelButton, 0); // ACE
		until(() -> page.variants != null);
		pick(page.variantButton, 1); // EX
		assertEquals("EX", page.variantButton.getText().toString());
		until(() -> page.locations != null);
		pick(page.locationButton, 1);
		// The kilometre field is picked like a button; its range text is stored as sent, as the
		// report check shows.
		pick(page.kmsEditText, 1); // "10001 - 30000"
		pick(page.colorButton, 1);
		pick(page.ownerButton, 0);
		for (Button field : new Button[] { page.vehicleEntryButton, page.vehicleTypeButton, page.vehicleBodyButton,
				page.vehicleKeyButton, page.vehicleExtraKeyButton, page.vehicleStartButton,
				page.vehicleConditionButton, page.vehicleEngineButton, page.vehicleTyreButton, page.stepneyButton,
				page.toolKitButton, page.extraAccessoriesButton, page.customerAssetsButton }) {
			pick(field, 0);
		}
		// The previous dialog is kept so the wait below ends only on a new dialog that already has
		// its list.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		page.garageCodeButton.performClick();
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
		AlertDialog garages = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(garages).clickOnItem(1);
		press(garages, DialogInterface.BUTTON_POSITIVE);
		// The button shows the garage's name; the report keeps its code BR02.
		assertEquals("Coimbatore", page.garageCodeButton.getText().toString());
		// Four dates here; this form has no repossession date.
		for (Button date : new Button[] { page.preCustomerButton, page.prePoliceButton,
				page.postCustomerButton, page.postPoliceButton }) {
			pickDate(date);
		}
		page.clicknext(null);

		// Read at once, as the first page starts the second directly.
		Intent second = shadowOf(page).getNextStartedActivity();
		assertEquals(Vehicle_Entry_Vehicle_Document_Detail.class.getName(), second.getComponent().getClassName());
		LocationManager gps = enableLocation();
		Vehicle_Entry_Vehicle_Document_Detail docs = Robolectric
				.buildActivity(Vehicle_Entry_Vehicle_Document_Detail.class, second).setup().get();
		// Location is enabled before the page is built and the fix comes after; the report's
		// Latitude of 13.08 comes from this fix.
		fixAt(gps, 13.08, 80.27);
		pick(docs.rcBookAvailabilityBtn, 0);
		pick(docs.rcBookTypeBtn, 0);
		pick(docs.vehInsuranceBtn, 0);
		pick(docs.insuranceCoverageBtn, 0);
		pickDate(docs.insuranceValidityBtn);
		// Insurance validity is day or month first with the four-digit year last, unlike the
		// year-first dates of the repo entry pages.
		assertTrue(docs.insuranceValidityBtn.getText().toString().matches("\\d{1,2}/\\d{1,2}/\\d{4}"));
		pick(docs.underHypothecationBtn, 0);
		pick(docs.underHypothecationBankBtn, 2);
		pick(docs.warrantyBtn, 0);
		docs.clicknext(null);

		// The submit's next screen is waited for; it is the same image page the repo agent flow
		// opens.
		Intent images = waitStarted(docs);
		assertEquals(RepoAgentHomePage.class.getName(), images.getComponent().getClassName());
		String ymsId = AppUtils.getPreference(docs, "tempYMSID");
		// The saved id must match the lookup's id and the repoymsid extra.
		assertEquals(page.vehicleInfo.ymsId, ymsId);
		assertEquals(ymsId, images.getStringExtra("repoymsid"));
		// The server keeps what was sent: the kilometre field's text, the locked year and the garage's code.
		String report = read("http://www.carinspect.example/app/yms-pdf-reports.jsp?ymsid=" + ymsId + "&reqtype=VE");
		assertTrue(report.contains("<td>Kilometer</td><td>10001 - 30000</td>"));
		assertTrue(report.contains("<td>Year</td><td>NA</td>"));
		assertTrue(report.contains("<td>GarageCode</td><td>BR02</td>"));
		assertTrue(report.contains("<td>Latitude</td><td>13.08</td>"));
	}

	@Test
	public void submitTheServerRefusesShowsItsReason() {
		// Only a user and an id the server doesn't know are sent; the server's reason is shown as
		// given and nothing starts.
		InspectionData entry = new InspectionData();
		entry.userId = USER;
		entry.ymsId = "99999";
		enableLocation();
		Vehicle_Entry_Vehicle_Document_Detail docs = Robolectric.buildActivity(
				Vehicle_Entry_Vehicle_Document_Detail.class, new Intent().putExtra("veinfo", entry)).setup().get();
		for (Button field : new Button[] { docs.rcBookAvailabilityBtn, docs.rcBookTypeBtn, docs.vehInsuranceBtn,
				docs.insuranceCoverageBtn, docs.insuranceValidityBtn, docs.warrantyBtn }) {
			field.setText("YES");
		}
		// The earlier dialog is kept so the wait ends only on the refusal's dialog.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		docs.clicknext(null);

		until(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		assertEquals("Unknown YMS id 99999.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(docs).getNextStartedActivity());
	}

	@Test
	public void onTheContractCheckDialogOnlyBackGoesHomeOncePerPress() {
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) prompt.findViewById(1)).setText(CONTRACT);
		press(prompt, DialogInterface.BUTTON_POSITIVE);
		// Confirming the prompt puts up a progress dialog for the lookup.
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait instanceof ProgressDialog);
		// Volume up, then back, each sent as down and up.
		for (int key : new int[] { KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_BACK }) {
			wait.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
			wait.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
		}

		// All started intents are drained and the HomePage starts counted; exactly one shows back
		// was handled once per press, not on both down and up.
		int home = 0;
		for (Intent started; (started = shadowOf(page).getNextStartedActivity()) != null;) {
			home += HomePage.class.getName().equals(started.getComponent().getClassName()) ? 1 : 0;
		}
		assertEquals(1, home);
		// The lookup still completes after the back press.
		until(() -> page.vehicleInfo != null);
	}

	@Test
	public void nextWithTheGarageEmptyAsksForIt() {
		// Every checked field except the garage code gets "X", so validation stops there with
		// Messages.selectGarageCode and no next page.
		for (int id : new int[] { R.id.vehicleentrycontractnobtn, R.id.vehicleentryenginenoET,
				R.id.vehicleentrychassisnoET, R.id.vehicleentryregistrationET, R.id.vehicleentryyearbtn,
				R.id.vehicleentrymakebtn, R.id.vehicleentrymodelbtn, R.id.vehicleentryvariantbtn,
				R.id.vehicleentrylocationbtn, R.id.vehicleentrykmsbtn, R.id.vehicleentrycolorbtn,
				R.id.vehicleentryownerbtn, R.id.vehentryvehiclecategorybtn, R.id.vehentryvehicleentrybtn,
				R.id.vehentryvehiclekeybtn, R.id.vehentryvehicleextrakeybtn, R.id.vehentryvehiclestartbtn,
				R.id.vehentryvehicleconitionbtn, R.id.vehentryvehicleenginebtn, R.id.vehentryvehicletyrebtn,
				R.id.vehentrystepneybtn, R.id.vehentrytoolkitbtn, R.id.vehentryextraaccessoriesbtn,
				R.id.vehentryvehiclebatterybtn, R.id.vehentryvehicleinteriorbtn, R.id.vehentryvehicleexteriorbtn,
				R.id.vehentryvehicleoverallbtn, R.id.vehentrycustomerassestsbtn, R.id.preCustomer, R.id.prePolice,
				R.id.postCustomer, R.id.postPolice }) {
			((TextView) page.findViewById(id)).setText("X");
		}
		page.clicknext(null);

		assertEquals(Messages.selectGarageCode,
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void twoWheelerTakesTypedMakeModelAndVariant() {
		// Category index 0, 2W, sets the battery to NA, and make, model and variant are then typed
		// rather than picked.
		pick(page.vehicleCategoryButton, 0); // 2W
		assertEquals("NA", page.vehicleBatteryButton.getText().toString());
		pick(page.yearButton, 0);
		type(page.makeButton, " Hero ");
		type(page.modelButton, "Splendor Plus");
		type(page.variantButton, "Self Start");

		// Typed text is trimmed and lower-cased, so the padded make loses its spaces and capitals.
		assertEquals("hero", page.makeButton.getText().toString());
		assertEquals("splendor plus", page.modelButton.getText().toString());
		assertEquals("self start", page.variantButton.getText().toString());
		until(() -> page.locations != null);
		pick(page.locationButton, 0);
		// Index 0 of the location list, loaded after the typed names, is Bengaluru.
		assertEquals("Bengaluru", page.locationButton.getText().toString());
	}

	@Test
	public void contractPromptTakesTheLettersOfAContractNumber() {
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		// The prompt's input has id 1; letters and digits both survive typing.
		Steps.type(prompt, prompt.findViewById(1), CONTRACT);
		assertEquals(CONTRACT, ((EditText) prompt.findViewById(1)).getText().toString());
	}

	private static void type(Button field, String text) {
		field.performClick();
		// The tap only opens the input dialog; any lookup waits for the typed answer.
		AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's custom view must be an EditText; its text is set and the positive button
		// confirms it.
		assertTrue(shadowOf(input).getView() instanceof EditText);
		((EditText) shadowOf(input).getView()).setText(text);
		press(input, DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	@Config(shadows = OneLineGeocoder.class)
	public void oneLineGeocodedAddressIsKeptWithoutNullParts() {
		// Location is enabled before the page is built and the fix comes after; with
		// OneLineGeocoder as the geocoder, address must equal its LINE with no null parts.
		LocationManager gps = enableLocation();
		Vehicle_Entry_Vehicle_Document_Detail docs = Robolectric
				.buildActivity(Vehicle_Entry_Vehicle_Document_Detail.class).setup().get();
		fixAt(gps, 13.08, 80.27);
		assertEquals(OneLineGeocoder.LINE, docs.address);
	}
}
