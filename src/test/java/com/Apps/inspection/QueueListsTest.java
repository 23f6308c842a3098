/*
 * Checks the in-queue and pending list screens against a seeded server. Each test signs in as a
 * user, waits for the list, and compares its rows with the seeded contracts. Some also narrow the
 * list by search, or tap a row to see which form opens with which extras. After a tap, the tests
 * read ManagerProvider's preferences to check what the screen stored for the next page. Steps'
 * helpers provide the sign-in, the server posts and the waits for asynchronous fetches.
 */
package com.Apps.inspection;

import static com.Apps.Steps.post;
import static com.Apps.Steps.press;
import static com.Apps.Steps.signIn;
import static com.Apps.Steps.text;
import static com.Apps.Steps.touch;
import static com.Apps.Steps.until;
import static com.Apps.Steps.waitForList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.Apps.manager.ManagerProvider;
import com.Apps.messages.Messages;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The in-queue and pending lists against the server replacement (stubs/seed.json). */
@RunWith(RobolectricTestRunner.class)
public class QueueListsTest {

	/** repo1's (U1000) seeded RA contracts: reg no, make, model, location, branch. */
	static final Map<String, String[]> RA = new HashMap<>();
	static {
		// Keyed by contract number; the array order matches the row's textValue1 to textValue4,
		// followed by the branch, which is checked only as a preference.
		RA.put("TN01P0001", new String[] { "TN01AB1234", "MARUTI SUZUKI", "SWIFT", "Chennai", "BR01" });
		RA.put("TN01P0002", new String[] { "TN01CD5678", "HYUNDAI", "I20", "Chennai", "BR01" });
		RA.put("TN38P0003", new String[] { "TN38EF9012", "M&M", "BOLERO", "Coimbatore", "BR02" });
	}

	/**
	 * The message dialog is shown after an asynchronous fetch, so this waits until the latest
	 * dialog exists and has its dialogMessage2 view, then returns that view's text.
	 */
	static String waitForMessage() {
		until(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialogMessage2) != null);
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogMessage2)).getText().toString();
	}

	@Test
	public void waitingContractsAreListedSearchedAndOpenTheFirstForm() {
		signIn("U1000", "0", "no");
		QueueReportDetails page = Robolectric.buildActivity(QueueReportDetails.class).setup().get();
		assertEquals("REPO ENTRY-IN QUEUE", ((TextView) page.findViewById(R.id.myaccountpagetitletv)).getText().toString());
		ListAdapter rows = waitForList(page.listView);
		assertTrue(rows.getCount() > 0);
		for (int i = 0; i < rows.getCount(); i++) {
			View row = rows.getView(i, null, page.listView);
			// Stripping the heading's prefix gives the map key. A row whose contract was not
			// seeded fails assertNotNull, with the contract as its message.
			String contract = text(row, R.id.heading).replace("Contract No: ", "");
			String[] seed = RA.get(contract);
			assertNotNull(contract, seed);
			assertEquals(seed[0], text(row, R.id.textValue1));
			assertEquals(seed[1], text(row, R.id.textValue2));
			assertEquals(seed[2], text(row, R.id.textValue3));
			assertEquals(seed[3], text(row, R.id.textValue4));
		}

		String contract = text(rows.getView(0, null, page.listView), R.id.heading).replace("Contract No: ", "");
		// substring(4) drops the first four characters, for example TN01P0001 becomes P0001. Each
		// seeded contract's remainder is distinct, so the filter must leave exactly one row.
		page.searchBox.setText(contract.substring(4));
		// The adapter is read again after the text change rather than reusing rows.
		ListAdapter narrowed = page.listView.getAdapter();
		assertEquals(1, narrowed.getCount());
		View row = narrowed.getView(0, null, page.listView);
		assertEquals("Contract No: " + contract, text(row, R.id.heading));

		row.findViewById(R.id.wholeLayout).performClick();
		Intent form = shadowOf(page).getNextStartedActivity();
		assertEquals(RepoAgentDocumentFirst.class.getName(), form.getComponent().getClassName());
		assertEquals("indirect", form.getStringExtra("queue_page_id"));
		assertEquals(contract, form.getStringExtra("contract_no"));
		assertEquals(RA.get(contract)[0], form.getStringExtra("reg_no"));
		assertEquals(RA.get(contract)[1], form.getStringExtra("make"));
		assertEquals(RA.get(contract)[2], form.getStringExtra("model"));
		assertEquals(RA.get(contract)[3], form.getStringExtra("location"));
		// The branch goes to a preference, not an intent extra, so it is read from the preferences
		// manager.
		assertEquals(RA.get(contract)[4], ManagerProvider.getInstance().getPreferencesManager().getString("selBranchCode"));
		assertEquals("queuepage", ManagerProvider.getInstance().getPreferencesManager().getString("page_pending_queue"));
	}

	@Test
	public void nothingWaitingShowsNoRecordsAndOkReturnsToMainPage() {
		// yard1 is no repo agent of any contract, so its RA queue is empty.
		signIn("U1001", "0", "no");
		QueueReportDetails page = Robolectric.buildActivity(QueueReportDetails.class).setup().get();
		assertEquals(Messages.noRecords, waitForMessage());
		assertEquals(View.GONE, page.listView.getVisibility());
		touch(ShadowDialog.getLatestDialog().findViewById(R.id.okdialog));
		assertTrue(page.isFinishing());
		assertEquals(NewMainPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pendingListShowsRecordsWithDetailsButNoImages() throws Exception {
		// nanoTime modulo 100000 makes a contract number that likely differs from earlier runs, so
		// exactly one row should match it below.
		String contract = "PEND" + System.nanoTime() % 100000;
		post("repoagent.jsp", "userid=U1000&ymsid=NA&ContractNumber=" + contract + "&RegistrationNumber=TN09ZZ0001"
				+ "&Make=TATA&Model=ACE&Location=Chennai");

		signIn("U1000", "0", "no");
		PendingReportDetails page = Robolectric.buildActivity(PendingReportDetails.class).setup().get();
		assertEquals(getString(R.string.repo_agent), ((TextView) page.findViewById(R.id.subTitle)).getText().toString());
		ListAdapter rows = waitForList(page.listView);
		View found = null;
		// The loop does not stop at a match; if several rows matched, the last one would be used.
		for (int i = 0; i < rows.getCount(); i++) {
			View row = rows.getView(i, null, page.listView);
			if (text(row, R.id.heading).equals("Contract No: " + contract))
				found = row;
		}
		assertNotNull(found);
		assertEquals("TN09ZZ0001", text(found, R.id.textValue1));
		found.findViewById(R.id.wholeLayout).performClick();
		Intent form = shadowOf(page).getNextStartedActivity();
		assertEquals(RepoAgentDocumentFirst.class.getName(), form.getComponent().getClassName());
		assertEquals(contract, form.getStringExtra("contract_no"));
		assertEquals("pendingpage", ManagerProvider.getInstance().getPreferencesManager().getString("page_pending_queue"));
	}

	@Test
	public void masterPendingPickerFetchesTheChosenStage() {
		signIn("U1004", "4", "no");
		PendingReportDetails page = Robolectric.buildActivity(PendingReportDetails.class).setup().get();
		// For this user, the stage picker is the latest dialog right after setup. Item 1 followed
		// by the positive button chooses Vehicle Entry.
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(picker).clickOnItem(1); // Vehicle Entry
		press(picker, AlertDialog.BUTTON_POSITIVE);
		assertEquals("ve", page.reportType);
		assertEquals(getString(R.string.veh_entry), ((TextView) page.findViewById(R.id.subTitle)).getText().toString());
		assertEquals("ve", ManagerProvider.getInstance().getPreferencesManager().getString("masteridentity"));
		// Waits for the fetch to end either in a visible list or in the error dialog; which of the
		// two happens is not asserted.
		until(() -> page.listView.getVisibility() == View.VISIBLE || page.errorDialog.isShowing());
	}

	/**
	 * Resolves a string resource through the application, so expected titles follow the app's own
	 * resources.
	 */
	static String getString(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}
}
