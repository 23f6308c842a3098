/*
 * Robolectric tests for the vehicle exit screens, driven the way a user would fill them in. Setup
 * signs in as the exit user and builds the first page; building it opens the contract prompt,
 * which each test reads as the latest alert dialog. Many choices load their options from the
 * server in the background, so the tests wait on the page field that each lookup fills before
 * making the next pick. The full path runs from the first page to the document page and then to
 * the image page; the other tests cover Next's checks, the prompt, the two-wheeler variant, the
 * direct path, a refused exit and the geocoded address.
 */
package com.Apps.inspection;

import static com.Apps.Steps.enableLocation;
import static com.Apps.Steps.fixAt;
import static com.Apps.Steps.pick;
import static com.Apps.Steps.pickDate;
import static com.Apps.Steps.press;
import static com.Apps.Steps.until;
import static com.Apps.Steps.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;

import com.Apps.Steps;
import com.Apps.Steps.OneLineGeocoder;
import com.Apps.messages.Messages;
import com.Apps.model.InspectionData;
import com.Apps.remote.ExistingVehicleClient;
import com.Apps.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Vehicle exit (delivery): contract check, the two form pages and the submit to vehicledelivery.jsp. */
@RunWith(RobolectricTestRunner.class)
public class VehicleExitTest {
	// stubs/seed.json: the exit user exit1, a contract queued for exit, and a number the server has
	// no record of (answered "no data").
	static final String USER = "U1003";
	static final String CONTRACT = "KA01P0006";
	static final String NOT_ENTERED = "TN99P9999";

	private VehicleExistFirstPage page;

	@Before
	public void signIn() {
		// Signing in comes before the page is built, so the page starts under the exit user's
		// session.
		Steps.signIn(USER, "3", "vd");
		// setup() takes the page through resume, which is when the contract prompt appears.
		page = Robolectric.buildActivity(VehicleExistFirstPage.class).setup().get();
	}

	@Test
	public void exitOfAContractOpensTheImagePageForTheServersYmsId() {
		enterContract(CONTRACT);
		// queueItem is set only once the contract lookup answers; its ymsId is checked at the end
		// of the test.
		until(() -> page.queueItem != null);
		pick(page.vehicleCategoryButton, 6); // 4W
		pick(page.yearButton, 1);
		// Choosing a year starts the make lookup, and each choice after that loads the next list,
		// so every pick waits until its options exist and index 0 is never taken from an empty
		// list.
		until(() -> page.makeOptions != null);
		pick(page.makeButton, 0);
		until(() -> page.modelOptions != null);
		pick(page.modelButton, 0);
		until(() -> page.variantOptions != null);
		pick(page.variantButton, 0);
		until(() -> page.locationOptions != null);
		pick(page.locationButton, 0);
		page.kmsEditText.setText("45000");
		pick(page.colorButton, 1);
		pick(page.ownerButton, 0);
		// Every condition button takes its first option, so Next finds none of them empty.
		for (int id : new int[] { R.id.vehicleexistvehicleexistbtn, R.id.vehicleexistvehiclekeybtn,
				R.id.vehicleexistvehicleextrakeybtn, R.id.vehicleexistvehiclestartbtn,
				R.id.vehicleexistvehicleconitionbtn, R.id.vehicleexistvehicleenginebtn,
				R.id.vehicleexistvehicletyrebtn, R.id.vehicleexiststepneybtn, R.id.vehicleexisttoolkitbtn,
				R.id.vehicleexistextraaccessoriesbtn, R.id.vehicleexistvehiclebatterybtn,
				R.id.vehicleexistvehicleinteriorbtn, R.id.vehicleexistvehicleexteriorbtn,
				R.id.vehicleexistvehicleoverallbtn, R.id.vehicleexistcustomerassestsbtn }) {
			pick((Button) page.findViewById(id), 0);
		}
		// The release reason is a list dialog: clicking the item selects it, and the positive
		// button confirms the choice.
		page.releaseReasonButton.performClick();
		AlertDialog reason = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(reason).clickOnItem(0);
		press(reason, DialogInterface.BUTTON_POSITIVE);
		// All four dates are set here; the next test shows that a single missing date stops Next.
		for (Button date : new Button[] { page.preCustomerButton, page.prePoliceButton,
				page.postCustomerButton, page.postPoliceButton }) {
			pickDate(date);
		}
		page.clicknext(null);

		// The first page starts the next screen synchronously, so the intent is already recorded.
		Intent second = shadowOf(page).getNextStartedActivity();
		assertEquals(VehicleExistSecondPage.class.getName(), second.getComponent().getClassName());
		// Location is enabled before the second page is built, and a fix is sent only after setup,
		// so it reaches the page's listener.
		LocationManager gps = enableLocation();
		VehicleExistSecondPage docs = Robolectric.buildActivity(VehicleExistSecondPage.class, second).setup().get();
		fixAt(gps, 12.97, 77.59);
		pick(docs.rcBookAvailabilityBtn, 0);
		pick(docs.rcBookTypeBtn, 0);
		pick(docs.vehInsuranceBtn, 0);
		pick(docs.insuranceCoverageBtn, 0);
		pickDate(docs.insuranceValidityBtn);
		pick(docs.underHypothecationBtn, 1);
		pick(docs.warrantyBtn, 0);
		docs.clicknext(null);

		// The second page submits to the server first, so the test waits for the start instead of
		// reading it right away.
		Intent images = waitStarted(docs);
		assertEquals(RepoAgentHomePage.class.getName(), images.getComponent().getClassName());
		// The ymsId from the contract lookup reaches the image page twice: as the tempYMSID
		// preference and as the repoymsid extra.
		assertEquals(page.queueItem.ymsId, AppUtils.getPreference(docs, "tempYMSID"));
		assertEquals(page.queueItem.ymsId, images.getStringExtra("repoymsid"));
	}

	@Test
	public void nextWithADateEmptyNamesThatDate() {
		// Every other field is given "X", so the only empty value Next can find is the pre-seizure
		// police date.
		for (int id : new int[] { R.id.vehicleexistcontractnobtn, R.id.vehicleexistenginenoET,
				R.id.vehicleexistchassisnoET, R.id.vehicleexistregistrationET, R.id.vehicleexistyearbtn,
				R.id.vehicleexistmakebtn, R.id.vehicleexistmodelbtn, R.id.vehicleexistvariantbtn,
				R.id.vehicleexistlocationbtn, R.id.vehicleexistkmsbtn, R.id.vehicleexistcolorbtn,
				R.id.vehicleexistownerbtn, R.id.vehicleexistvehiclecategorybtn, R.id.vehicleexistvehicleexistbtn,
				R.id.vehicleexistvehiclekeybtn, R.id.vehicleexistvehicleextrakeybtn,
				R.id.vehicleexistvehiclestartbtn, R.id.vehicleexistvehicleconitionbtn,
				R.id.vehicleexistvehicleenginebtn, R.id.vehicleexistvehicletyrebtn, R.id.vehicleexiststepneybtn,
				R.id.vehicleexisttoolkitbtn, R.id.vehicleexistextraaccessoriesbtn,
				R.id.vehicleexistvehiclebatterybtn, R.id.vehicleexistvehicleinteriorbtn,
				R.id.vehicleexistvehicleexteriorbtn, R.id.vehicleexistvehicleoverallbtn,
				R.id.vehicleexistcustomerassestsbtn, R.id.releaseReason }) {
			((android.widget.TextView) page.findViewById(id)).setText("X");
		}
		pickDate(page.preCustomerButton);
		pickDate(page.postCustomerButton);
		pickDate(page.postPoliceButton);
		page.clicknext(null);

		assertEquals(Messages.preSeizurePoliceDate,
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(page).getNextStartedActivity());
		// The date picked before the failed Next is still shown, in year-month-day form.
		assertTrue(page.postPoliceButton.getText().toString().matches("\\d{4}-\\d{1,2}-\\d{1,2}"));

		// All filled, but the contract lookup found no record: Next says so.
		page.onContractsLoaded(new ArrayList<>());
		pickDate(page.prePoliceButton);
		page.clicknext(null);
		assertEquals(Messages.noRecords, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void contractPromptTakesTypedLettersAndCorrections() {
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		EditText field = (EditText) prompt.findViewById(1);
		// The extra "7" is typed on purpose so that the delete key below has something to remove.
		Steps.type(prompt, field, CONTRACT + "7");
		// A delete down and up removes exactly one character, which brings the text back to the
		// contract number.
		prompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		prompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
		assertEquals(CONTRACT, field.getText().toString());
	}

	@Test
	public void twoWheelerLocationsAreLookedUpForTheEnteredVariant() {
		// Category and model are set directly, with no lookups, so the variant button opens a
		// free-text dialog instead of a list.
		page.vehicleCategoryButton.setText("2W");
		page.modelButton.setText("SPLENDOR");
		page.variantButton.performClick();
		// Only the input dialog opens; no lookup runs before the variant is entered.
		AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(input).getView() instanceof EditText);
		((EditText) shadowOf(input).getView()).setText("Self Start");
		press(input, DialogInterface.BUTTON_POSITIVE);

		assertEquals("Self Start", page.variantButton.getText().toString());
		// Confirming the typed variant is what starts the location lookup.
		until(() -> page.locationOptions != null);
	}

	@Test
	public void contractWithoutCompletedEntryOffersTheDirectPath() {
		// The server has no record of this number, so the page offers the direct path instead of
		// loading a record.
		enterContract(NOT_ENTERED);
		until(() -> page.queueItem != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Vehicle Exit not completed.", shadowOf(offer).getMessage().toString());
		press(offer, DialogInterface.BUTTON_POSITIVE);

		// Accepting the offer switches the page to the directyms path and keeps the typed number,
		// without leaving the page.
		assertEquals("directyms", page.queuePageId);
		assertEquals(NOT_ENTERED, page.contractNoButton.getText().toString());
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void refusedExitShowsTheReasonEvenAfterAnAcceptedOne() {
		enableLocation();
		VehicleExistSecondPage docs = Robolectric.buildActivity(VehicleExistSecondPage.class,
				new Intent().putExtra("veinfo", new InspectionData())).setup().get();
		docs.vehicleInfo = new InspectionData();
		// The accepted exit before this one left its message stored; the refusal carries none.
		AppUtils.savePreference(docs, "exitmmfslmessage", "SUCCESS");
		new ExistingVehicleClient(docs).parseStatus(
				"<yms><yms-status>no</yms-status><source>Vehicle already delivered.</source></yms>");

		assertNull(shadowOf(docs).getNextStartedActivity());
		assertEquals("Vehicle already delivered.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/**
	 * Types into the prompt's field (id 1) and confirms; this works only while that prompt is
	 * still the latest dialog.
	 */
	private void enterContract(String contract) {
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) prompt.findViewById(1)).setText(contract);
		press(prompt, DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	@Config(shadows = OneLineGeocoder.class)
	public void oneLineGeocodedAddressIsKeptWithoutNullParts() {
		LocationManager gps = enableLocation();
		VehicleExistSecondPage docs = Robolectric.buildActivity(VehicleExistSecondPage.class).setup().get();
		fixAt(gps, 12.97, 77.59);
		// The page must keep the shadow's single address line exactly as given, with nothing added
		// to it.
		assertEquals(OneLineGeocoder.LINE, docs.address);
	}
}
