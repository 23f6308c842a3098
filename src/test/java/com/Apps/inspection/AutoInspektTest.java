/*
 * Robolectric tests that walk the four AutoInspekt screens as an inspector, pick from list dialogs
 * and date pickers, submit, and then read the stored report back from the server. next() clicks
 * the form's last child and builds the following activity from the intent the page started, so
 * data travels in intents as on a device. The other tests open one screen with its intent extra to
 * check validation alerts, the failed-upload dialog and the geocoded address.
 */
package com.Apps.inspection;

import static com.Apps.Steps.enableLocation;
import static com.Apps.Steps.fixAt;
import static com.Apps.Steps.idle;
import static com.Apps.Steps.pickDate;
import static com.Apps.Steps.press;
import static com.Apps.Steps.read;
import static com.Apps.Steps.signIn;
import static com.Apps.Steps.until;
import static com.Apps.Steps.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.Apps.Steps.OneLineGeocoder;
import com.Apps.messages.Messages;
import com.Apps.model.DetailedInspectionData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The AutoInspekt form: contract, vehicle, documents and conditions, submitted to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AutoInspektTest {

	@Before
	public void inspectorLoggedIn() {
		Application app = RuntimeEnvironment.getApplication();
		// the seeded inspector (stubs/seed.json: insp1, role 2)
		signIn("U1002", "2");
		// Location permission is granted before any page is built, so the condition page can ask
		// for a fix.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	@Test
	public void inspectionIsSubmittedAndOpensItsImagePage() throws Exception {
		// page one: the contract typed into the prompt is looked up and prefills the vehicle
		AutoInspektVehicleDetails first = Robolectric.buildActivity(AutoInspektVehicleDetails.class).setup().get();
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		((TextView) prompt.findViewById(1)).setText("KA01P0005");
		press(prompt, DialogInterface.BUTTON_POSITIVE);
		// The lookup answers on another thread, and until drains the looper until the contract
		// field fills.
		until(() -> first.contractNoBtn.getText().length() > 0);
		assertEquals("2018", first.yearBtn.getText().toString());
		assertEquals("HONDA", first.makeBtn.getText().toString());
		assertEquals("KA01JK7890", first.registrationEt.getText().toString());
		pick(first, first.colorBtn, 1);
		pick(first, first.ownerBtn, 0);
		// Row 1 of the kilometre list is stored in the report as 10001 - 30000.
		pick(first, first.kmsEt, 1);
		for (View date : new View[] { first.prePoliceCustomerBtn, first.prePoliceBtn, first.postCustomerBtn,
				first.postPoliceBtn }) {
			pickDate(date);
		}
		AutoInspektVehicleDetailsRemaining second = next(first, AutoInspektVehicleDetailsRemaining.class);

		// page two: category, type and body come from 13input.db
		pick(second, second.vehicleCategoryBtn, 8);
		assertEquals("Two Wheeler", second.vehicleCategoryBtn.getText().toString());
		pick(second, second.typeBtn, 1);
		assertEquals("Scooter", second.typeBtn.getText().toString());
		pick(second, second.bodyBtn, 0);
		assertEquals("Standard", second.bodyBtn.getText().toString());
		pick(second, second.keyBtn, 0);
		pick(second, second.startConditionBtn, 0);
		pick(second, second.vehicleConditionBtn, 1);
		// This field is typed directly, not chosen from a picker.
		second.cubicCapacityEt.setText("110");
		pick(second, second.seatingCapacityBtn, 0);
		pick(second, second.extraKeyBtn, 0);
		pick(second, second.stepneyBtn, 1);
		pick(second, second.toolKitBtn, 0);
		pick(second, second.extraAccessoriesBtn, 1);
		AutoInspektDocumentAvailability third = next(second, AutoInspektDocumentAvailability.class);

		// page three: the documents
		pick(third, third.rcBookAvailabilityButton, 0);
		pick(third, third.rcBookTypeButton, 0);
		pick(third, third.insuranceButton, 0);
		pick(third, third.insuranceCoverageButton, 0);
		pickDate(third.insuranceValidityButton);
		pick(third, third.hypothecationButton, 0);
		pick(third, third.hypothecationBankButton, 2);
		pick(third, third.warrantyButton, 1);
		pick(third, third.structuralDamageButton, 1);
		pick(third, third.repairedButton, 1);
		pick(third, third.customAssetsButton, 0);

		// page four: the conditions; the screen asks for a location fix, given here
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.LOCATION_SERVICE);
		// The provider is enabled before page four is created, so the page's location request uses
		// GPS.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		AutoInspektRemainingDocumentAvailability fourth = next(third,
				AutoInspektRemainingDocumentAvailability.class);
		// The fix is delivered after the page registered its listener; the report later shows it
		// as Latitude 12.97 and Logitude 77.59.
		fixAt(locations, 12.97, 77.59);
		pick(fourth, fourth.bodyLineButton, 1);
		// Rows 0 and 2 are ticked, which the report stores as GLASS,BONNET.
		multiPick(fourth, fourth.replacementButton, 0, 2);
		pick(fourth, fourth.paintButton, 0);
		pick(fourth, fourth.tyreButton, 2);
		pick(fourth, fourth.engineButton, 1);
		pick(fourth, fourth.acButton, 0);
		pick(fourth, fourth.batteryButton, 1);
		multiPick(fourth, fourth.accessoriesButton, 0);
		fourth.electricalsButton.performClick();
		AlertDialog electricals = (AlertDialog) ShadowDialog.getLatestDialog();
		// Each of the five electrical parts opens its own sub-list, where item 0 is chosen before
		// control returns to the parts list, whose OK confirms them all.
		for (int part = 0; part < 5; part++) {
			shadowOf(electricals).clickOnItem(part);
			idle();
			shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
			idle();
		}
		press(electricals, DialogInterface.BUTTON_POSITIVE);
		pick(fourth, fourth.steeringButton, 0);
		pick(fourth, fourth.clutchButton, 1);
		assertEquals("ORIGINAL", fourth.paintButton.getText().toString());
		pick(fourth, fourth.suspensionButton, 1);
		pick(fourth, fourth.brakesButton, 1);
		fourth.furbCostEditText.setText("15000");
		clickNext(fourth);

		// Submitting runs in the background; waitStarted polls until the image page intent
		// appears.
		Intent imagePage = waitStarted(fourth);
		assertEquals(RepoAgentHomePage.class.getName(), imagePage.getComponent().getClassName());
		// The ymsid is read from the first page's vi and must match the extra handed to the image
		// page.
		String ymsId = first.vi.ymsId;
		assertEquals(ymsId, imagePage.getStringExtra("repoymsid"));
		String report = read("http://www.carinspect.example/app/yms-pdf-reports.jsp?ymsid=" + ymsId + "&reqtype=AI");
		// The report holds one <td>name</td><td>value</td> row per stored field, and each expected
		// row is matched as a substring.
		for (String stored : new String[] { "<td>ContractNumber</td><td>KA01P0005</td>", "<td>Year</td><td>2018</td>",
				"<td>Kilometer</td><td>10001 - 30000</td>", "<td>RCBookStatus</td><td>YES</td>",
				"<td>Replacement</td><td>GLASS,BONNET</td>", "<td>Paint</td><td>ORIGINAL</td>",
				"<td>Clutch</td><td>GOOD</td>", "<td>Break</td><td>GOOD</td>",
				"<td>Latitude</td><td>12.97</td>", "<td>Logitude</td><td>77.59</td>" }) {
			assertTrue(stored + " in " + report, report.contains(stored));
		}
	}

	@Test
	public void failedSubmitShowsTheErrorDialog() {
		DetailedInspectionData info = new DetailedInspectionData();
		info.userId = "U1002";
		info.ymsId = "999999"; // no such vehicle on the server, so it answers yms-status no
		AutoInspektRemainingDocumentAvailability page = Robolectric.buildActivity(
				AutoInspektRemainingDocumentAvailability.class,
				new Intent().putExtra("aiinfo", info)).setup().get();
		// Every condition field gets the text GOOD, so validation passes and the submit reaches
		// the server.
		for (TextView field : new TextView[] { page.bodyLineButton, page.replacementButton, page.paintButton,
				page.tyreButton, page.engineButton, page.acButton, page.batteryButton, page.accessoriesButton,
				page.electricalsButton, page.steeringButton, page.clutchButton, page.suspensionButton,
				page.brakesButton, page.furbCostEditText }) {
			field.setText("GOOD");
		}
		clickNext(page);
		// The server's answer makes the page show errorDialog, and no image page is started.
		until(() -> page.errorDialog.isShowing());
		assertEquals("Not able to upload the entered vehicle details in inspection document",
				((TextView) page.errorDialog.findViewById(R.id.dialogMessage2)).getText().toString());
		assertNull(shadowOf(page).peekNextStartedActivity());
	}

	@Test
	public void nextWithAnEmptyFieldNamesIt() {
		AutoInspektVehicleDetailsRemaining page = Robolectric.buildActivity(AutoInspektVehicleDetailsRemaining.class,
				new Intent().putExtra("aiinfo", new DetailedInspectionData())).setup().get();
		// Only the category is chosen, with row 6; Next then stops at the first empty field, which
		// is Extra Key.
		pick(page, page.vehicleCategoryBtn, 6);
		clickNext(page);
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Please Select Extra Key", shadowOf(alert).getMessage().toString());
		assertNull(shadowOf(page).peekNextStartedActivity());
	}

	@Test
	public void nextWithoutALoadedContractSaysSo() {
		// the contract prompt is left open and every field is filled by hand
		AutoInspektVehicleDetails page = Robolectric.buildActivity(AutoInspektVehicleDetails.class).setup().get();
		for (TextView field : new TextView[] { page.contractNoBtn, page.engineNoEt, page.chassisNoEt,
				page.registrationEt, page.yearBtn, page.makeBtn, page.modelBtn, page.variantBtn, page.locationBtn,
				page.colorBtn, page.ownerBtn, page.kmsEt, page.prePoliceCustomerBtn, page.prePoliceBtn,
				page.postCustomerBtn, page.postPoliceBtn }) {
			field.setText("1");
		}
		clickNext(page);
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(Messages.noRecords, String.valueOf(shadowOf(alert).getMessage()));
		assertNull(shadowOf(page).peekNextStartedActivity());
	}

	/** Taps a picker button and chooses the item at index. */
	private static void pick(Activity page, View button, int index) {
		button.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The failure message names the button by its resource entry name.
		assertTrue("no list dialog for " + page.getResources().getResourceEntryName(button.getId()),
				dialog instanceof AlertDialog && dialog.isShowing());
		shadowOf((AlertDialog) dialog).clickOnItem(index);
		idle();
	}

	/** Ticks the items of a multi-choice picker and confirms with OK. */
	private static void multiPick(Activity page, View button, int... indexes) {
		button.performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		for (int index : indexes) {
			// Items are toggled without draining; press drains the looper once OK is clicked.
			shadowOf(dialog).clickOnItem(index);
		}
		press(dialog, DialogInterface.BUTTON_POSITIVE);
	}

	private static void clickNext(Activity page) {
		// the NEXT/SUBMIT button is the last child of the form
		android.view.ViewGroup form = (android.view.ViewGroup) ((android.view.ViewGroup) page
				.findViewById(android.R.id.content)).getChildAt(0);
		// Two levels below the content frame are the page's root and then the form; a different
		// nesting would click another view.
		form = (android.view.ViewGroup) form.getChildAt(0);
		// performClick returns true only when a click listener ran.
		assertTrue(form.getChildAt(form.getChildCount() - 1).performClick());
		idle();
	}

	/** Clicks Next and starts the screen it opens with the intent it was given. */
	private static <T extends Activity> T next(Activity page, Class<T> nextPage) {
		clickNext(page);
		// getNextStartedActivity removes the intent from the queue, so each page's intent is taken
		// once.
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertNotNull("Next did not move on from " + page.getClass().getSimpleName(), intent);
		assertEquals(nextPage.getName(), intent.getComponent().getClassName());
		// Building from that same intent hands over the extras the page put into it.
		return Robolectric.buildActivity(nextPage, intent).setup().get();
	}

	@Test
	@Config(shadows = OneLineGeocoder.class)
	public void oneLineGeocodedAddressIsKeptWithoutNullParts() {
		LocationManager gps = enableLocation();
		AutoInspektRemainingDocumentAvailability docs = Robolectric
				.buildActivity(AutoInspektRemainingDocumentAvailability.class).setup().get();
		fixAt(gps, 12.97, 77.59);
		// The address must equal the line exactly, with no further parts appended.
		assertEquals(OneLineGeocoder.LINE, docs.address);
	}
}
