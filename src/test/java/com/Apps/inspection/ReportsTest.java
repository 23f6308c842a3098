/*
 * Exercises the report screens against the app's server, with vehicle() creating a fresh vehicle
 * per test. The vehicle's entry is submitted through Vehicle_Entry_Vehicle_Document_Detail, and
 * its AutoInspekt and delivery stages are posted straight to the server. The fields contract,
 * variant and ymsId that vehicle() sets are what the tests search for, match in list rows and
 * expect in report links. Tests cover the completed list and its search, picking two stages to
 * compare, the no-records and server-error cases, and key handling on loading dialogs and type
 * pickers. They also cover the master's contract search through HomePage and MasterPage into
 * ReportComparison or the stage list.
 */
package com.Apps.inspection;

import static com.Apps.Steps.byText;
import static com.Apps.Steps.post;
import static com.Apps.Steps.press;
import static com.Apps.Steps.read;
import static com.Apps.Steps.signIn;
import static com.Apps.Steps.text;
import static com.Apps.Steps.until;
import static com.Apps.Steps.waitForList;
import static com.Apps.Steps.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.Apps.common.UrlConfig;
import com.Apps.messages.Messages;
import com.Apps.model.InspectionData;
import com.Apps.model.ReportItem;
import com.Apps.util.AppUtils;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Report lists, the report page, the stage comparison and the master's contract search (stubs/server.py). */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
	// The yard user (role 1: entry and exit) and the master (role 4) of stubs/seed.json.
	static final String YARD = "U1001";
	/**
	 * Role 4; masterSearch and the error-page test sign in with it.
	 */
	static final String MASTER = "U1004";
	// Per stage (VE, AI, VD): vehicle key, engine, tyre, battery, condition, body (exterior), start.
	static final String[] VE = { "2 KEYS", "RUNNING", "GOOD", "CHARGED", "GOOD", "SCRATCHES", "SELF START" };
	/**
	 * Index order matches the names in stage(): key, engine, tyre, battery, condition, exterior,
	 * start; every value differs across the three stages, so a value shown under the wrong stage
	 * fails its assertion.
	 */
	static final String[] AI = { "3 KEYS", "NOISY", "NEW", "WEAK", "FAIR", "REPAINTED", "CRANKS" };
	static final String[] VD = { "1 KEY", "SEIZED", "WORN", "DEAD", "POOR", "DENTED", "PUSH START" };

	/**
	 * Set by vehicle() for the current test; tests that never call it leave them null, and
	 * masterSearch and searchContract depend on them.
	 */
	String contract, variant, ymsId;

	@Test
	public void completedListsTheVehicleOnceItsPhotosAreUploadedSearchesItAndOpensItsReport() throws Exception {
		vehicle();
		signIn(YARD, "1", "ve");
		MyAccount pending = Robolectric.buildActivity(MyAccount.class).setup().get();
		ListView before = (ListView) pending.findViewById(R.id.myaccountlistview);
		// The wait ends once the list is shown or pending.dialog is up; with no photos uploaded
		// yet, the unique variant then matches no row.
		until(() -> before.getVisibility() == View.VISIBLE || pending.dialog.isShowing());
		pending.searchBox.setText(variant);
		assertEquals(0, before.getAdapter().getCount());

		// Step 2 of the image upload, as the entry's image page posts it.
		String front = "http://m.upload-host.example/uploads/main/" + ymsId + "_VE/front.jpg";
		// The photo URL is form-encoded because it holds ':' and '/' inside a form value.
		post("vehicleentryimages.jsp", "ymsid=" + ymsId + "&path1=" + URLEncoder.encode(front, "UTF-8"));
		// A new MyAccount is built so its list is loaded again after the upload.
		MyAccount page = Robolectric.buildActivity(MyAccount.class).setup().get();
		ListView list = (ListView) page.findViewById(R.id.myaccountlistview);
		assertTrue(waitForList(list).getCount() > 0);

		page.searchBox.setText(variant);
		// The variant is unique per run, so exactly one row matches; the row shows
		// make-model-variant and the entry's year, kilometres, ownership and location.
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("TATA-NEXON-" + variant, text(row, R.id.text1));
		assertEquals("2018", text(row, R.id.myaccountvehyear));
		assertEquals("21000", text(row, R.id.myaccountvehkmvalue));
		assertEquals("First", text(row, R.id.myaccountvehownervalue));
		assertEquals("Chennai", text(row, R.id.myaccountvehlocationvalue));
		// A date, then a space, then any time part.
		assertTrue(text(row, R.id.reportDateValue).matches("\\d{4}-\\d{2}-\\d{2} .+"));
		assertEquals(contract, text(row, R.id.prospectNoValue));
		// Appending one letter leaves no match; the text is restored so the row exists again for
		// the click.
		page.searchBox.setText(variant + "X");
		assertEquals(0, list.getAdapter().getCount());
		page.searchBox.setText(variant);

		// A fresh row view is taken after the filter is restored; its details button starts
		// ViewReport with a VE link built on UrlConfig.baseUrl.
		list.getAdapter().getView(0, null, list).findViewById(R.id.myaccountviewdetails).performClick();
		Intent open = shadowOf(page).getNextStartedActivity();
		String link = UrlConfig.baseUrl + "yms-pdf-reports.jsp?ymsid=" + ymsId + "&reqtype=VE";
		assertEquals(link, open.getStringExtra("reportLink"));
		ViewReport report = Robolectric.buildActivity(ViewReport.class, open).setup().get();
		assertEquals(link, shadowOf((WebView) report.findViewById(R.id.webViewforviewreport)).getLastLoadedUrl());
		// The link itself serves the report, whose heading names the contract.
		assertTrue(read(link).contains("<h1>Contract " + contract + "</h1>"));
	}

	@Test
	public void twoPickedStagesAreComparedSideBySide() throws Exception {
		vehicle();
		signIn(YARD, "1", "ve");
		CompareReportDetails page = Robolectric.buildActivity(CompareReportDetails.class).setup().get();
		ListView list = (ListView) page.findViewById(R.id.comparereportlistview);
		waitForList(list);
		page.searchBox.setText(variant);
		// The search box filters this list by variant as well.
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("TATA-NEXON-" + variant, text(row, R.id.title));

		row.findViewById(R.id.myaccountviewdetails).performClick();
		ListView stages = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView1);
		ListAdapter options = stages.getAdapter();
		((CheckBox) options.getView(1, null, stages).findViewById(R.id.checkBox)).setChecked(true); // Vehicle Entry
		((CheckBox) options.getView(3, null, stages).findViewById(R.id.checkBox)).setChecked(true); // Vehicle Exit
		options.getView(4, null, stages).findViewById(R.id.ok).performClick(); // the footer
		Intent compare = shadowOf(page).getNextStartedActivity();
		assertEquals(ymsId, compare.getStringExtra("yms_id"));
		assertEquals("ve,vd", compare.getStringExtra("comparedata"));

		ViewComparisionReportDetails side = Robolectric.buildActivity(ViewComparisionReportDetails.class, compare)
				.setup().get();
		ListView rows = (ListView) side.findViewById(R.id.listView);
		// One row per picked stage, entry first.
		assertEquals(2, waitForList(rows).getCount());
		String[][] expected = { VE, VD };
		String[] titles = { "Vehicle Entry", "Vehicle Exit" };
		int[] ids = { R.id.textValue1, R.id.textValue2, R.id.textValue3, R.id.textValue4, R.id.textValue5, R.id.textValue6 };
		for (int i = 0; i < 2; i++) {
			View stage = rows.getAdapter().getView(i, null, rows);
			assertEquals(titles[i], text(stage, R.id.heading));
			// key, engine, tyre, battery, condition, start (no body)
			int[] at = { 0, 1, 2, 3, 4, 6 };
			for (int k = 0; k < ids.length; k++)
				assertEquals(titles[i] + " " + k, expected[i][at[k]], text(stage, ids[k]));
		}
	}

	@Test
	public void stagesWithoutReportsShowNoRecordsFound() {
		signIn(YARD, "1", "ve");
		// No vehicle is created; an id the server doesn't know, with stages ra and ai, yields no
		// records, so the error dialog shows Messages.noRecords and the list is hidden.
		Intent compare = new Intent().putExtra("yms_id", "NO-SUCH-ID").putExtra("comparedata", "ra,ai");
		ViewComparisionReportDetails side = Robolectric.buildActivity(ViewComparisionReportDetails.class, compare)
				.setup().get();
		until(() -> side.errorDialog.isShowing());
		assertEquals(Messages.noRecords, ((TextView) side.errorDialog.findViewById(R.id.dialogMessage2)).getText().toString());
		assertEquals(View.GONE, side.findViewById(R.id.listView).getVisibility());
	}

	@Test
	public void onTheListsLoadingDialogOnlyBackLeavesTheScreen() {
		signIn(YARD, "1", "ve");
		CompareReportDetails page = Robolectric.buildActivity(CompareReportDetails.class).setup().get();
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait instanceof ProgressDialog);
		// A volume key press, down then up, leaves the screen open; only back finishes it.
		wait.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		wait.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(page.isFinishing());
		wait.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		wait.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
		waitForList((ListView) page.findViewById(R.id.comparereportlistview));
	}

	@Test
	public void comparisonAnsweredWithAServerErrorPageShowsTheFailure() throws Exception {
		// Port 0 lets the system pick a free port; every path answers 500 with an HTML error page.
		HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		failing.createContext("/", exchange -> {
			byte[] body = "<html><body><h1>Internal Server Error</h1></body></html>".getBytes("UTF-8");
			exchange.sendResponseHeaders(500, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		failing.start();
		// AppUtils.compareReportUrl is a static field shared by all tests, so the old value is
		// kept here and restored in finally even when an assertion fails.
		String url = AppUtils.compareReportUrl;
		AppUtils.compareReportUrl = "http://127.0.0.1:" + failing.getAddress().getPort() + "/app/comparereport.jsp?";
		try {
			signIn(MASTER, "4", "no");
			ReportItem item = new ReportItem();
			item.vehicleId = "KA01P0006";
			ReportComparison page = Robolectric
					.buildActivity(ReportComparison.class, new Intent().putExtra("comparison", item)).setup().get();
			Dialog wait = ShadowDialog.getLatestDialog();
			// After the loading dialog closes, a connectFailed toast is shown and the tyre
			// delivery line still reads YES, so the error page filled none of the stage values.
			until(() -> !wait.isShowing());
			assertEquals(Messages.connectFailed, ShadowToast.getTextOfLatestToast());
			assertEquals("Vehicle Delivery :YES", text(page.tyreDeliveryText, 0));
		} finally {
			AppUtils.compareReportUrl = url;
			failing.stop(0);
		}
	}

	@Test
	public void reportTypePickersLeaveTheAccountScreenOnce() {
		// The yard user's picker (no entry or exit tile chosen): Cancel closes the screen.
		signIn(YARD, "1", "no");
		MyAccount yard = Robolectric.buildActivity(MyAccount.class).setup().get();
		// The yard picker's negative button closes the account screen.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(yard.isFinishing());

		// The master's picker of the four stages: one back press returns to the account main page once.
		signIn(MASTER, "4", "no");
		MyAccount master = Robolectric.buildActivity(MyAccount.class).setup().get();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		// One back press, down then up.
		picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(master.isFinishing());
		assertEquals(NewMyAccountMainPage.class.getName(),
				shadowOf(master).getNextStartedActivity().getComponent().getClassName());
		// The second read is null, so the press started NewMyAccountMainPage exactly once.
		assertNull(shadowOf(master).getNextStartedActivity());
	}

	/**
	 * After a vehicle is submitted, the master (role 4) opens the contract search from their home's
	 * tile, searches the contract through the given MasterPage tile and gets the screen it opens.
	 */
	Intent masterSearch(String tile, Class<?> opens) throws Exception {
		// vehicle() runs first so the searched contract exists; tiles.get(0) throws if HomePage
		// has no view with that text.
		vehicle();
		signIn(MASTER, "4", "no");
		HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
		ArrayList<View> tiles = new ArrayList<>();
		home.getWindow().getDecorView().findViewsWithText(tiles, "CONTRACT SEARCH", View.FIND_VIEWS_WITH_TEXT);
		tiles.get(0).performClick();
		Intent search = shadowOf(home).getNextStartedActivity();
		assertEquals(MasterPage.class.getName(), search.getComponent().getClassName());
		MasterPage master = Robolectric.buildActivity(MasterPage.class, search).setup().get();
		searchContract(master, tile);
		// The screen the search opens is waited for rather than read at once.
		Intent open = waitStarted(master);
		assertEquals(opens.getName(), open.getComponent().getClassName());
		return open;
	}

	@Test
	public void masterContractSearchOpensTheFourStageComparisonAndItsFilter() throws Exception {
		Intent open = masterSearch("REPORT COMPARISON", ReportComparison.class);

		ReportComparison page = Robolectric.buildActivity(ReportComparison.class, open).setup().get();
		String[] labels = { "Repo Agent :", "Vehicle Entry :", "Auto Inspekt :", "Vehicle Delivery :" };
		String[][] stages = { null, VE, AI, VD };
		String[] rows = { "compvehikeys", "compareengine", "comparetyre", "comparebattery", "comparevehicondition",
				"comparevehibody", "comparestart" };
		String[] suffix = { "RA", "VE", "AI", "VD" };
		// Each view id is built as row name, stage suffix and TV, then looked up by name; for r =
		// 2 and s = 2 that is comparetyreAITV, expected to read "Auto Inspekt :NEW". The repo
		// agent column expects NA because vehicle() posts no repo agent stage.
		for (int r = 0; r < rows.length; r++)
			for (int s = 0; s < 4; s++)
				assertEquals(rows[r] + suffix[s], labels[s] + (stages[s] == null ? "NA" : stages[s][r]),
						text(page.findViewById(page.getResources().getIdentifier(rows[r] + suffix[s] + "TV", "id",
								page.getPackageName())), 0));

		// Choosing item 2, TYRE, in the filter hides both the tyre AutoInspekt text and the
		// comparetyre view, while the battery row stays visible.
		page.selectionalert(null);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // TYRE
		assertEquals(View.GONE, page.tyreAutoInspektText.getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.comparetyre).getVisibility());
		assertEquals(View.VISIBLE, page.batteryAutoInspektText.getVisibility());
	}

	@Test
	public void comparisonWithoutAReportLoadsItForTheContract() throws Exception {
		// MasterPage's own load failed: ReportComparison gets no "comapre" report, only the contract.
		vehicle();
		// Runs under the yard sign-in that vehicle() leaves; the item carries only the contract,
		// so the screen loads the stages itself and the wait ends when the delivery tyre reads
		// WORN.
		ReportItem item = new ReportItem();
		item.vehicleId = contract;
		ReportComparison page = Robolectric
				.buildActivity(ReportComparison.class, new Intent().putExtra("comparison", item)).setup().get();
		until(() -> text(page.tyreDeliveryText, 0).equals("Vehicle Delivery :" + VD[2]));
		assertEquals("Auto Inspekt :" + AI[0], text(page.vehicleKeysAutoInspektText, 0));
	}

	@Test
	public void masterViewReportListsTheContractsStagesAndOpensEach() throws Exception {
		Intent open = masterSearch("VIEW REPORT", MyAccount.class);

		MyAccount page = Robolectric.buildActivity(MyAccount.class, open).setup().get();
		ListView list = (ListView) page.findViewById(R.id.myaccountlistview);
		ListAdapter rows = waitForList(list);
		String[] buttons = { "Vehicle Entry Report", "Autoinspekt Report", "Vehicle Delivery Report" };
		// Three rows, one per stage that vehicle() creates; row 2's button opens the delivery
		// report with reqtype VD.
		assertEquals(buttons.length, rows.getCount());
		for (int i = 0; i < buttons.length; i++)
			assertEquals(buttons[i], text(rows.getView(i, null, list), R.id.myaccountviewdetails));
		rows.getView(2, null, list).findViewById(R.id.myaccountviewdetails).performClick();
		assertEquals(UrlConfig.baseUrl + "yms-pdf-reports.jsp?ymsid=" + ymsId + "&reqtype=VD",
				shadowOf(page).getNextStartedActivity().getStringExtra("reportLink"));
	}

	/**
	 * A new vehicle: its entry submitted by the entry form's second page (VehicleEntryClient), then its
	 * AutoInspekt and exit posted as the other pages do.
	 */
	void vehicle() throws Exception {
		// nanoTime modulo 1000000 ties contract, variant and registration to one run, so a
		// remainder of 4217 gives RPT4217 and XZ4217, and searches on the variant match only this
		// vehicle.
		String tag = Long.toString(System.nanoTime() % 1000000);
		contract = "RPT" + tag;
		variant = "XZ" + tag;
		signIn(YARD, "1", "ve");
		InspectionData entry = new InspectionData();
		entry.userId = YARD;
		entry.ymsId = "NA";
		entry.contractNumber = contract;
		entry.registrationNumber = "TN09RP" + tag;
		entry.year = "2018";
		entry.make = "TATA";
		entry.model = "NEXON";
		entry.variant = variant;
		entry.location = "Chennai";
		entry.ownership = "First";
		entry.kilometer = "21000";
		// Entry fields take VE in stage() order, so the entry stage reports the same values the
		// comparisons expect.
		entry.vehicleKey = VE[0];
		entry.engineAvailable = VE[1];
		entry.tyre = VE[2];
		entry.battery = VE[3];
		entry.overallCondition = VE[4];
		entry.exterior = VE[5];
		entry.vehicleStartCondition = VE[6];
		Vehicle_Entry_Vehicle_Document_Detail docs = Robolectric
				.buildActivity(Vehicle_Entry_Vehicle_Document_Detail.class, new Intent().putExtra("veinfo", entry))
				.setup().get();
		// The six document buttons are given text directly instead of picked, so clicknext goes on
		// to submit.
		for (Button field : new Button[] { docs.rcBookAvailabilityBtn, docs.rcBookTypeBtn, docs.vehInsuranceBtn,
				docs.insuranceCoverageBtn, docs.insuranceValidityBtn, docs.warrantyBtn })
			field.setText("YES");
		docs.clicknext(null);
		waitStarted(docs);
		// The submit saves the new YMS id in tempYMSID; an empty id fails here before the stage
		// posts use it.
		ymsId = AppUtils.getPreference(docs, "tempYMSID");
		assertTrue(ymsId.length() > 0);

		// AutoInspekt is posted as user U1002 and delivery as the yard user; each reply must
		// contain "yes".
		assertTrue(post("autoinspekt.jsp", "userid=U1002&ymsid=" + ymsId + stage(AI)).contains("yes"));
		assertTrue(post("vehicledelivery.jsp", "userid=" + YARD + "&ymsid=" + ymsId + stage(VD)).contains("yes"));
	}

	/**
	 * Builds "&VehicleKey=...&Engine=..." in VE's index order; URLEncoder turns spaces into '+',
	 * so "2 KEYS" is sent as 2+KEYS. v needs at least seven entries or the loop throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static String stage(String[] v) throws Exception {
		String[] names = { "VehicleKey", "Engine", "Tyre", "Battery", "OverallCondition", "Exterior",
				"VehicleStartCondition" };
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < names.length; i++)
			form.append('&').append(names[i]).append('=').append(URLEncoder.encode(v[i], "UTF-8"));
		return form.toString();
	}

	/** Taps a MasterPage tile and submits this vehicle's contract number in its dialog. */
	void searchContract(MasterPage master, String tile) {
		// byText finds the tile by its label; the prompt's input has id 1, as on the entry
		// screens.
		byText(master.getWindow().getDecorView(), tile).performClick();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) prompt.findViewById(1)).setText(contract);
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}
}
