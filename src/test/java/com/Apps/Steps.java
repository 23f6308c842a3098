/*
 * Static helpers that Robolectric tests use to drive screens: draining and polling the paused main
 * looper, clicking dialogs and pickers, typing keys, signing in through preferences, simulating
 * GPS fixes, finding and touching views, and sending HTTP calls to the server at
 * UrlConfig.baseUrl. Almost every action ends with idle(), because clicks and their results are
 * posted to the main looper and only run when it is drained. until polls by draining, checking and
 * sleeping, so work finished on background threads gets its callbacks delivered. read, post and
 * submit all go through reply.
 */
package com.Apps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.Apps.common.UrlConfig;
import com.Apps.manager.ManagerProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Steps the tests share: the paused main looper, dialogs, sign-in, views and the server replacement. */
public final class Steps {
	private Steps() {
	}

	/** Runs the paused main looper until a condition holds, while background tasks talk to the server. */
	public static void until(BooleanSupplier condition) {
		// The deadline is 20 s from now, and each pass sleeps 20 ms, so there are at most about a
		// thousand checks.
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// Draining comes before the check, so a condition made true by the queued callbacks is
			// seen in the same pass.
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// The timeout is tested after the condition, so a condition that turns true on the
			// last pass still succeeds.
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met within 20 s");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// The interrupt flag is restored and the method returns without asserting, so an
				// interrupted wait ends as if the condition held.
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	public static void idle() {
		// Runs the tasks now queued on the main looper, and anything they post, before returning.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Dialog buttons hand their click to the main looper. */
	public static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	/** Taps a picker field and chooses the item at index in the list dialog it shows. */
	public static void pick(View field, int item) {
		field.performClick();
		// getLatestAlertDialog is the dialog the click just opened; if the field opens none, this
		// acts on whichever alert dialog was shown last.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		idle();
	}

	/** Taps a date field and accepts the date its picker shows. */
	public static void pickDate(View field) {
		field.performClick();
		// The date picker is handled as an AlertDialog, and its positive button accepts whatever
		// date it opened with.
		press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
	}

	/** Types text on the keyboard into a dialog's field, key by key, as a user does. */
	public static void type(Dialog dialog, View field, String text) {
		// Focus comes first, so the dialog routes the key events to this field.
		field.requestFocus();
		// The virtual keyboard map turns each character into down and up key events, with meta
		// keys where a character needs them.
		for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
			dialog.dispatchKeyEvent(key);
		}
		idle();
	}

	/** Signs in as the login page leaves it: the user's id and role in the default preferences. */
	public static void signIn(String loginId, String role) {
		// commit() writes synchronously, so activities built right after already read the
		// signed-in user.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("loginid", loginId).putString("loginrole", role).commit();
	}

	/** Signs in and picks the home tile of this masteridentity (re, ve, ai, vd or no). */
	public static void signIn(String loginId, String role, String identity) {
		signIn(loginId, role);
		// This value goes through the app's preferences manager, not into the default preferences
		// written above.
		ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", identity);
	}

	/** Location permission granted and the GPS provider on; the manager to simulate fixes with. */
	public static LocationManager enableLocation() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		return manager;
	}

	/** A GPS fix at this place, handed to the screens that asked for one. */
	public static void fixAt(LocationManager gps, double latitude, double longitude) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		// The fix carries the current time; simulateLocation hands it to the listeners registered
		// for the GPS provider.
		fix.setTime(System.currentTimeMillis());
		shadowOf(gps).simulateLocation(fix);
		idle();
	}

	/** The device's geocoder: like current ones, it gives a place's whole address as its one line. */
	@Implements(Geocoder.class)
	public static class OneLineGeocoder {
		public static final String LINE = "12 Avinashi Rd, Coimbatore, Tamil Nadu 641018, India";

		@Implementation
		protected static boolean isPresent() {
			return true;
		}

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address place = new Address(Locale.getDefault());
			place.setAddressLine(0, LINE);
			return Collections.singletonList(place);
		}
	}

	public static Intent waitStarted(Activity a) {
		// peek leaves the intent queued, while get then removes it, so a later check sees the next
		// one.
		until(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	public static ListAdapter waitForList(ListView list) {
		// Both conditions must hold: a list shown before its adapter is set, or the reverse, keeps
		// the wait going.
		until(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
		return list.getAdapter();
	}

	/** The text of the view with this id under row, or of row itself for id 0. */
	public static String text(View row, int id) {
		// The view found must be a TextView; a missing id makes findViewById return null before
		// getText.
		return ((TextView) (id == 0 ? row : row.findViewById(id))).getText().toString();
	}

	/**
	 * Depth-first search, the parent before its children in child order; it returns the first
	 * TextView whose whole text equals text, or null.
	 */
	public static View byText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = byText(((ViewGroup) v).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	public static void touch(View v) {
		// Only an ACTION_DOWN at (0,0) in v's own coordinates is sent, with no UP, so only
		// listeners that act on touch-down respond.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	/** A finger's tap on v as its window delivers it: down, a small move and up at v's centre. */
	public static void tap(View v) {
		// Draining first lets queued work finish before v's position is read.
		idle();
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// This is the centre in window coordinates: a view at (40, 300) sized 200 by 80 gives
		// (140, 340).
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		View window = v.getRootView();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP })
			window.dispatchTouchEvent(
					MotionEvent.obtain(0, 0, action, x, y + (action == MotionEvent.ACTION_DOWN ? 0 : 1), 0));
		idle();
	}

	/** The body the server replacement answers a GET of url with (its error body for an HTTP error). */
	public static String read(String url) throws IOException {
		return reply((HttpURLConnection) new URL(url).openConnection());
	}

	/** Posts a form to a page of the server replacement, as the app's pages do; gives the reply. */
	public static String post(String page, String form) throws IOException {
		HttpURLConnection http = (HttpURLConnection) new URL(UrlConfig.baseUrl + page).openConnection();
		// setDoOutput turns the request into a POST once the body is written.
		http.setDoOutput(true);
		try (OutputStream out = http.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		return reply(http);
	}

	/** A new contract's stage details sent to the server replacement, as the form pages do; gives its ymsid. */
	public static String submit(String page, String form) throws IOException {
		// The reply must contain a <yms-id> tag holding word characters; the first match is the
		// id, and a reply without one fails the test.
		Matcher id = Pattern.compile("<yms-id>(\\w+)</yms-id>").matcher(post(page + ".jsp", form));
		assertTrue(id.find());
		return id.group(1);
	}

	private static String reply(HttpURLConnection http) throws IOException {
		// For a status of 400 or above the body is on the error stream, and getInputStream would
		// throw instead.
		try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
