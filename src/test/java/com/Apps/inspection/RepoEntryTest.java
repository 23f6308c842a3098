/*
 * Runs the repo agent's entry screens under Robolectric against the app's server, and signs in as
 * role 0 before each test. The main test takes a queued contract through RepoAgentDocumentFirst's
 * pickers and dates. It then builds RepoAgentDocumentSecond from the intent the first page starts
 * and submits it. It checks that the YMS id stored in the tempYMSID preference, the id handed to
 * RepoAgentHomePage and the server's RA report all agree. The other tests cover a missing
 * repossession date, a contract the server already reports complete, an unknown contract switched
 * to direct entry, typing into the contract prompt and the one-line geocoded address.
 */
package com.Apps.inspection;

import static com.Apps.Steps.enableLocation;
import static com.Apps.Steps.fixAt;
import static com.Apps.Steps.idle;
import static com.Apps.Steps.pick;
import static com.Apps.Steps.pickDate;
import static com.Apps.Steps.post;
import static com.Apps.Steps.press;
import static com.Apps.Steps.read;
import static com.Apps.Steps.submit;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.Apps.Steps;
import com.Apps.Steps.OneLineGeocoder;
import com.Apps.messages.Messages;
import com.Apps.util.AppUtils;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Repo entry: contract check, the two form pages and the submit to repoagent.jsp. */
@RunWith(RobolectricTestRunner.class)
public class RepoEntryTest {
	// Seeded in stubs/seed.json: the repo agent (role 0) and one of his queued contracts (MARUTI SUZUKI SWIFT).
	static final String AGENT = "U1000";
	/**
	 * Used both as the queue extra and as the prompt's text, and expected back on
	 * contractNoButton.
	 */
	static final String CONTRACT = "TN01P0001";
	/**
	 * Prefix of every report URL read or expected here; the reportLink asserted in
	 * completedContractOpensItsReport must start with exactly this text.
	 */
	static final String APP = "http://www.carinspect.example/app/";

	@Before
	public void signIn() {
		// Runs before every test, so every screen below starts as the repo agent with role 0.
		Steps.signIn(AGENT, "0");
	}

	@Test
	public void queuedContractIsEnteredAndTheImagePageOpensForTheServersYmsId() throws Exception {
		// As QueueReportDetails hands a row on.
		Intent fromQueue = new Intent(RuntimeEnvironment.getApplication(), RepoAgentDocumentFirst.class)
				.putExtra("queue_page_id", "indirect").putExtra("contract_no", CONTRACT).putExtra("reg_no", "TN01AB1234")
				.putExtra("make", "MARUTI SUZUKI").putExtra("model", "SWIFT").putExtra("location", "Chennai");
		// setup() takes the activity through create, start and resume; the contract and
		// registration are checked only after vehicleInfo is filled.
		RepoAgentDocumentFirst page = Robolectric.buildActivity(RepoAgentDocumentFirst.class, fromQueue).setup().get();
		until(() -> page.vehicleInfo != null);
		assertEquals(CONTRACT, page.contractNoButton.getText().toString());
		assertEquals("TN01AB1234", page.registrationField.getText().toString());

		// pick takes a list position, so the trailing comments name the entry expected there;
		// reordering the seeded lists would change what each index selects.
		pick(page.vehCategoryButton, 6); // 4W
		pick(page.yearButton, 0);
		// Each dependent list is waited for before picking from it, in the order make, model,
		// variant, location, each one only after the previous choice.
		until(() -> page.makes != null);
		pick(page.makeButton, 2); // MARUTI SUZUKI
		assertEquals("MARUTI SUZUKI", page.makeButton.getText().toString());
		until(() -> page.models != null);
		pick(page.modelButton, 0); // SWIFT
		until(() -> page.variants != null);
		pick(page.variantButton, 1); // VXI
		until(() -> page.locations != null);
		pick(page.locationButton, 1); // Chennai
		pick(page.colorButton, 9); // WHITE
		page.kmsField.setText("42000");
		pick(page.ownerButton, 0);
		page.branchCodeButton.performClick();
		until(() -> page.yardCodes != null);
		// The yard dialog is taken only after yardCodes are loaded; item 1 is chosen and
		// confirmed, the button shows its name, and the report later holds its code YD02.
		AlertDialog yards = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(yards).clickOnItem(1);
		press(yards, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Coimbatore Yard", page.branchCodeButton.getText().toString());
		for (Button date : new Button[] { page.preCustomerButton, page.prePoliceButton, page.postCustomerButton,
				page.postPoliceButton, page.repoDateButton }) {
			pickDate(date);
			// The pattern lets month and day have one or two digits, so unpadded values pass.
			assertTrue(date.getText().toString().matches("\\d{4}-\\d{1,2}-\\d{1,2}"));
		}
		page.clicknext(null);

		// The first page starts the second one directly, so the intent is read at once and then
		// used to build the second page with the same extras.
		Intent second = shadowOf(page).getNextStartedActivity();
		assertEquals(RepoAgentDocumentSecond.class.getName(), second.getComponent().getClassName());
		// Location is enabled before the second page is built and the fix comes after setup; the
		// report's Latitude of 11.01 comes from this fix.
		LocationManager gps = enableLocation();
		RepoAgentDocumentSecond docs = Robolectric.buildActivity(RepoAgentDocumentSecond.class, second).setup().get();
		fixAt(gps, 11.01, 76.95);
		for (Button field : new Button[] { docs.repossessionButton, docs.vehicleTypeButton, docs.vehicleBodyButton,
				docs.vehicleKeyButton, docs.extraKeyButton, docs.vehicleStartButton, docs.accidentButton,
				docs.engineButton, docs.tyreButton, docs.stepneyButton, docs.toolKitButton,
				docs.extraAccessoriesButton, docs.rcBookButton, docs.batteryButton, docs.interiorButton,
				docs.exteriorButton, docs.overallButton, docs.customerAssetsButton }) {
			// Index 0 for every field gives the values asserted below: Hatchback, Standard and
			// 25%.
			pick(field, 0);
		}
		// Type, body, key, engine and tyre come from 13input.db; type is filtered by the category, body by the type.
		assertEquals("Hatchback", docs.vehicleTypeButton.getText().toString());
		assertEquals("Standard", docs.vehicleBodyButton.getText().toString());
		assertEquals("25%", docs.tyreButton.getText().toString());
		docs.submit(null);

		// Unlike the first page, the submit's next screen is waited for rather than read at once.
		Intent images = waitStarted(docs);
		assertEquals(RepoAgentHomePage.class.getName(), images.getComponent().getClassName());
		// The id saved on submit must equal the one from the contract lookup and the repoymsid
		// extra given to the image page.
		String ymsId = AppUtils.getPreference(docs, "tempYMSID");
		assertEquals(page.vehicleInfo.ymsId, ymsId);
		assertEquals(ymsId, images.getStringExtra("repoymsid"));
		String report = read(APP + "yms-pdf-reports.jsp?ymsid=" + ymsId + "&reqtype=RA");
		assertTrue(report.contains("<td>yardcode</td><td>YD02</td>"));
		// The page showed 25% but the report keeps 25.
		assertTrue(report.contains("<td>Tyre</td><td>25</td>"));
		assertTrue(report.contains("<td>Latitude</td><td>11.01</td>"));
		// Without the OneLineGeocoder shadow used in the last test, the stored address is NA.
		assertTrue(report.contains("<td>Address</td><td>NA</td>"));
	}

	@Test
	public void nextWithoutTheRepossessionDateAsksForItAndStays() {
		// Built without an intent, so there are no queue extras; every required field except the
		// repossession date gets "X", so validation stops at that date: its message is shown and
		// nothing is started.
		RepoAgentDocumentFirst page = Robolectric.buildActivity(RepoAgentDocumentFirst.class).setup().get();
		for (int id : new int[] { R.id.repoagentcontractnobtn, R.id.repoagentenginenoET, R.id.repoagentchassisnoET,
				R.id.repoagentregistrationET, R.id.repoagentvehcategorybtn, R.id.repoagentyearbtn, R.id.repoagentmakebtn,
				R.id.repoagentmodelbtn, R.id.repoagentvariantbtn, R.id.repoagentlocationbtn, R.id.repoagentcolorbtn,
				R.id.repoagentkmsbtn, R.id.repoagentownerbtn, R.id.branchCode, R.id.preCustomer, R.id.prePolice,
				R.id.postCustomer, R.id.postPolice }) {
			((TextView) page.findViewById(id)).setText("X");
		}
		page.clicknext(null);

		assertEquals(Messages.repossessionDate,
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void completedContractOpensItsReport() throws Exception {
		// A direct repo entry whose images are uploaded too: the server then reports the stage complete.
		String contract = "TN99P" + System.nanoTime() % 100000;
		// The number ends in nanoTime modulo 100000 with no zero padding, so a remainder of 42
		// gives TN99P42, which keeps reruns against the same server apart; submit returns the new
		// YMS id and post uploads one image path for it.
		String ymsId = submit("repoagent", "userid=" + AGENT + "&ymsid=NA&ContractNumber=" + contract);
		post("repoagentimages.jsp", "ymsid=" + ymsId + "&path1=http://m.upload-host.example/main/f.jpg");

		RepoAgentDocumentFirst page = typed(contract);

		Intent report = shadowOf(page).getNextStartedActivity();
		assertEquals(ViewReport.class.getName(), report.getComponent().getClassName());
		assertEquals(APP + "yms-pdf-reports.jsp?ymsid=" + ymsId + "&reqtype=RA", report.getStringExtra("reportLink"));
		// The screen finishes itself after opening the report.
		assertTrue(page.isFinishing());
	}

	@Test
	public void unknownContractIsNotCompletedAndYesEntersItDirectly() {
		// A contract the server doesn't know; typed still returns once vehicleInfo is set.
		RepoAgentDocumentFirst page = typed("ZZ00P0000");

		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Repo entry not completed.", shadowOf(alert).getMessage().toString());
		assertNull(shadowOf(page).getNextStartedActivity());
		// Yes switches the page to direct entry and keeps the typed number on the contract button.
		press(alert, DialogInterface.BUTTON_POSITIVE);
		assertEquals("directyms", page.queuePageId);
		assertEquals("ZZ00P0000", page.contractNoButton.getText().toString());
	}

	@Test
	public void contractPromptTakesTheLettersOfAContractNumber() {
		Robolectric.buildActivity(RepoAgentDocumentFirst.class).setup();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		// The prompt's input has id 1; the assertion shows that both the letters and the digits of
		// the number are kept.
		Steps.type(prompt, prompt.findViewById(1), CONTRACT);
		assertEquals(CONTRACT, ((EditText) prompt.findViewById(1)).getText().toString());
	}

	/** Starts the screen as the main page does (no queue row) and types the contract into its prompt. */
	private static RepoAgentDocumentFirst typed(String contract) {
		// Built without an intent, as the main page opens it; the contract prompt is then the
		// latest alert dialog.
		RepoAgentDocumentFirst page = Robolectric.buildActivity(RepoAgentDocumentFirst.class).setup().get();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) prompt.findViewById(1)).setText(contract);
		// The positive button starts the lookup; the wait on vehicleInfo means callers see its
		// answer, a dialog or a started activity, by the time typed returns.
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(() -> page.vehicleInfo != null);
		return page;
	}

	@Test
	@Config(shadows = OneLineGeocoder.class)
	public void oneLineGeocodedAddressIsKeptWithoutNullParts() {
		// Location is enabled before the page is built and the fix comes after it; the kept
		// address must equal OneLineGeocoder.LINE exactly, with no null parts joined into it.
		LocationManager gps = enableLocation();
		RepoAgentDocumentSecond docs = Robolectric.buildActivity(RepoAgentDocumentSecond.class).setup().get();
		fixAt(gps, 11.01, 76.95);
		assertEquals(OneLineGeocoder.LINE, docs.locationAddress);
	}
}
