/*
 * Robolectric tests of sign-in and the home screens: login with seeded users, the consultant page,
 * role tiles on HomePage leading to NewMainPage, the exit and logout dialogs, and back buttons.
 * Login state lives in the default shared preferences, which pref writes directly to skip steps
 * and AppUtils.getPreference reads back. Views are found by their visible text through
 * Steps.byText. Started screens are checked with getNextStartedActivity, which removes each intent
 * from the queue.
 */
package com.Apps.inspection;

import static com.Apps.Steps.byText;
import static com.Apps.Steps.idle;
import static com.Apps.Steps.tap;
import static com.Apps.Steps.text;
import static com.Apps.Steps.touch;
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
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.Apps.common.ToastHelper;
import com.Apps.manager.ManagerProvider;
import com.Apps.messages.Messages;
import com.Apps.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login, consultant, home (role views, exit/logout), the stage main page and the account page. */
@RunWith(RobolectricTestRunner.class)
public class LoginHomeTest {

	@Before
	public void setUp() {
		// The field is static, so it is reset to make each test start without a toast held from an
		// earlier one.
		ToastHelper.toast = null;
		// Granted up front so screens that check these permissions don't stop at a request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.CAMERA);
	}

	static void pref(String key, String value) {
		// commit() writes synchronously, so the activity built next already reads the value.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value)
				.commit();
	}

	static void click(Activity a, String text) {
		// Searches the whole window for the first TextView whose text equals text exactly, such as
		// "LOGIN"; if none matches, the assertion fails with text as its message.
		View v = byText(a.getWindow().getDecorView(), text);
		assertNotNull(text, v);
		v.performClick();
	}

	static void login(LoginPage page, String code, String password) {
		((EditText) page.findViewById(R.id.logincodetitlevalue)).setText(code);
		((EditText) page.findViewById(R.id.passwordtitlevalue)).setText(password);
		click(page, "LOGIN");
	}

	@Test
	public void seededUserLogsInRegistersConsultantAndSeesRoleView() {
		LoginPage login = Robolectric.buildActivity(LoginPage.class).setup().get();
		login(login, "yard1", "yard123");
		// Login answers on another thread, and waitStarted waits for the next screen to be
		// started.
		Intent toConsultant = waitStarted(login);
		assertEquals(ConsultantPage.class.getName(), toConsultant.getComponent().getClassName());
		// yard1 is stored with role 1 and id U1001, and logincompleted becomes completed.
		assertEquals("1", AppUtils.getPreference(login, "loginrole"));
		assertEquals("U1001", AppUtils.getPreference(login, "loginid"));
		assertEquals("completed", AppUtils.getPreference(login, "logincompleted"));

		ConsultantPage consultant = Robolectric.buildActivity(ConsultantPage.class, toConsultant).setup().get();
		consultant.consultantCodeField.setText("C-17");
		consultant.mobileNumberField.setText("9876543210");
		click(consultant, "NEXT");
		Intent toHome = waitStarted(consultant);
		assertEquals(HomePage.class.getName(), toHome.getComponent().getClassName());
		assertEquals("9876543210", AppUtils.getPreference(consultant, "mobno"));

		HomePage home = Robolectric.buildActivity(HomePage.class, toHome).setup().get();
		// Role 1 uses the whole layout, and wholeMaster stays hidden.
		assertEquals(View.VISIBLE, home.findViewById(R.id.whole).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.wholeMaster).getVisibility());
		View roleView = home.findViewById(R.id.whole);
		assertNotNull(byText(roleView, "VEHICLE ENTRY"));
		assertNotNull(byText(roleView, "VEHICLE EXIT"));
		// Role 1 shows entry and exit tiles but no repo tile.
		assertNull(byText(roleView, "REPO ENTRY"));
	}

	@Test
	public void emptyFieldWrongPasswordAndNoReplyStayOnLogin() {
		LoginPage login = Robolectric.buildActivity(LoginPage.class).setup().get();
		// A password made only of spaces is refused with the loginCodeRequired toast.
		login(login, "repo1", "  ");
		until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(Messages.loginCodeRequired, ShadowToast.getTextOfLatestToast());

		login(login, "repo1", "wrong");
		// With a wrong password the server answers and the page shows the invalid-details alert;
		// no screen starts and logincompleted stays empty.
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(Messages.invalidLoginDetails, shadowOf(alert).getMessage().toString());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertEquals("", AppUtils.getPreference(login, "logincompleted"));

		String url = AppUtils.loginUrl;
		AppUtils.loginUrl = "http://127.0.0.1:1/login.jsp?"; // nothing listens: no reply
		try {
			login(login, "repo1", "repo123");
			until(() -> Messages.networkError.equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			// loginUrl is static, so it is restored in finally for the tests that follow.
			AppUtils.loginUrl = url;
		}
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void storedLoginSkipsToHomePage() {
		pref("logincompleted", "completed");
		// With logincompleted set, LoginPage starts HomePage during setup.
		LoginPage login = Robolectric.buildActivity(LoginPage.class).setup().get();
		assertEquals(HomePage.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void consultantPageRefusesBadMobileNumbers() {
		ConsultantPage page = Robolectric.buildActivity(ConsultantPage.class).setup().get();
		page.consultantCodeField.setText("C-17");
		// A ten-digit number starting with 6 gets mobileInvalid, while five digits get
		// mobileDigitsError.
		page.mobileNumberField.setText("6876543210");
		click(page, "NEXT");
		until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(Messages.mobileInvalid, ShadowToast.getTextOfLatestToast());
		page.mobileNumberField.setText("98765");
		click(page, "NEXT");
		// The wait names this message, because the earlier toast would already satisfy a not-null
		// check.
		until(() -> Messages.mobileDigitsError.equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void eachRoleTileOpensNewMainPageWithItsTitle() {
		// role, tile, masteridentity written, NewMainPage title
		String[][] cases = { { "0", "REPO ENTRY", "re", "REPO ENTRY" },
				{ "1", "VEHICLE ENTRY", "ve", "VEHICLE ENTRY" }, { "1", "VEHICLE EXIT", "vd", "VEHICLE EXIT" },
				{ "2", "INSPECTION", "ai", "INSPECTION" }, { "3", "VEHICLE EXIT", "vd", "VEHICLE EXIT" } };
		// For example, role 3 tapping VEHICLE EXIT writes vd and opens NewMainPage titled VEHICLE
		// EXIT.
		for (String[] c : cases) {
			pref("loginrole", c[0]);
			HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
			assertEquals(View.VISIBLE, home.findViewById(R.id.whole).getVisibility());
			byText(home.findViewById(R.id.whole), c[1]).performClick();
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(NewMainPage.class.getName(), next.getComponent().getClassName());
			assertEquals(c[2], ManagerProvider.getInstance().getPreferencesManager().getString("masteridentity"));
			NewMainPage main = Robolectric.buildActivity(NewMainPage.class, next).setup().get();
			// The failure message names the case as role/tile, such as 2/INSPECTION.
			assertEquals(c[0] + "/" + c[1], c[3],
					((TextView) main.findViewById(R.id.myaccountpagetitletv)).getText().toString());
			// queueBtn opens QueueReportDetails for every identity.
			main.findViewById(R.id.queueBtn).performClick();
			assertEquals(QueueReportDetails.class.getName(),
					shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void everyRoleTileScrollsIntoViewAndOpensOnTap() {
		for (String orientation : new String[] { "+port", "+land" }) {
			// setQualifiers changes the orientation for activities built after it.
			RuntimeEnvironment.setQualifiers(orientation);
			for (String role : new String[] { "0", "1", "2", "3", "4" }) {
				pref("loginrole", role);
				HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
				View decor = home.getWindow().getDecorView();
				// Role 4 fills wholeMaster instead of whole, and the tiles are the children of its
				// first child.
				ViewGroup tiles = (ViewGroup) ((ViewGroup) home
						.findViewById(role.equals("4") ? R.id.wholeMaster : R.id.whole)).getChildAt(0);
				for (int i = 0; i < tiles.getChildCount(); i++) {
					View tile = tiles.getChildAt(i);
					String where = orientation + " " + role + " " + text(tile, 0);
					// Asks the scrolling parents to bring the whole tile on screen at once rather
					// than animated.
					tile.requestRectangleOnScreen(new Rect(0, 0, tile.getWidth(), tile.getHeight()), true);
					idle();
					// A squeezed or off-screen tile has no visible rect; a reachable one shows whole.
					Rect shown = new Rect();
					assertTrue(where, tile.getGlobalVisibleRect(shown) && shown.height() == tile.getHeight());
					for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
						decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, shown.centerX(), shown.centerY(), 0));
					idle();
					Intent next = shadowOf(home).getNextStartedActivity();
					assertNotNull(where, next);
					// Only CONTRACT SEARCH is checked for its target; the other tiles only need to
					// start something.
					if (text(tile, 0).equals("CONTRACT SEARCH"))
						assertEquals(MasterPage.class.getName(), next.getComponent().getClassName());
				}
			}
		}
	}

	@Test
	public void myAccountPageOpensCompletedAndPending() {
		NewMyAccountMainPage page = Robolectric.buildActivity(NewMyAccountMainPage.class).setup().get();
		page.findViewById(R.id.completedBtn).performClick();
		assertEquals(MyAccount.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		// Completed writes page_pending_queue = completed through the preferences manager when it
		// opens MyAccount.
		assertEquals("completed", ManagerProvider.getInstance().getPreferencesManager().getString("page_pending_queue"));
		page.findViewById(R.id.pendingBtn).performClick();
		assertEquals(PendingReportDetails.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void exitGoesHomeAndLogoutReturnsToLogin() {
		pref("loginrole", "0");
		pref("logincompleted", "completed");
		HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();

		// onKeyDown is called directly; back makes the page show the exit dialog.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog exit = ShadowDialog.getLatestDialog();
		assertEquals("Do you want to exit from this app?",
				((TextView) exit.findViewById(R.id.dialogMessage2)).getText().toString());
		// touch sends only ACTION_DOWN, so this yes button acts on touch-down.
		touch(exit.findViewById(R.id.yesDialog));
		// Exit starts an intent in the HOME category.
		assertEquals(Intent.CATEGORY_HOME, shadowOf(home).getNextStartedActivity().getCategories().iterator().next());

		home.findViewById(R.id.logout).performClick();
		Dialog logout = ShadowDialog.getLatestDialog();
		assertEquals("Do you want to LOGOUT ?", ((TextView) logout.findViewById(R.id.dialogMessage2)).getText().toString());
		touch(logout.findViewById(R.id.noDialog));
		// No closes the dialog, and nothing is started.
		assertNull(shadowOf(home).getNextStartedActivity());
		home.findViewById(R.id.logout).performClick();
		// tap sends down, move and up through the dialog's window; yes must start LoginPage
		// exactly once, as the following null check shows.
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.yesDialog));
		assertEquals(LoginPage.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(home).getNextStartedActivity());
		// Logout clears logincompleted.
		assertEquals("", AppUtils.getPreference(home, "logincompleted"));
	}

	@Test
	public void backOnTheStageAndAccountMainPagesOpensHomeOnce() {
		// Both pages are built before the loop and each is checked the same way.
		for (Activity page : new Activity[] { Robolectric.buildActivity(NewMainPage.class).setup().get(),
				Robolectric.buildActivity(NewMyAccountMainPage.class).setup().get() }) {
			// A full tap on back must finish the page and start HomePage once, with no second
			// intent.
			tap(page.findViewById(R.id.backBtn));
			assertTrue(page.isFinishing());
			assertEquals(HomePage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
			assertNull(shadowOf(page).getNextStartedActivity());
		}
	}
}
