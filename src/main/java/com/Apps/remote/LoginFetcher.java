/*
 * Starts a login request and turns the server's XML reply into a ValueTriple for the activity.
 * login checks connectivity and hands the five credentials to a LoginTask, which posts them and
 * passes the reply text back to parseLogin on the UI thread. parseLogin then calls the activity's
 * onLoginResult. The constructor's activity must implement LoginListener, and the static
 * loginStatus is shared state that the task overwrites with an outcome code.
 */
package com.Apps.remote;

import android.app.Activity;

import com.Apps.model.ValueTriple;
import com.Apps.util.AppUtils;

import org.xmlpull.v1.XmlPullParser;

public class LoginFetcher {
	public Activity activity;
	public LoginListener listener;
	public static String loginStatus = "NA";
	public static String responseTag = "login_response";
	public static String roleTag = "login_role";
	public static String idTag = "login_id";
	public static String detailsTag = "login_details";

	public LoginFetcher(Activity activity) {
		this.activity = activity;
		// Throws ClassCastException here if the activity does not implement LoginListener.
		this.listener = (LoginListener) activity;
	}

	public void parseLogin(String socResponse) {
		ValueTriple details = null;

		try {
			XmlPullParser parser = AppUtils.parseXml(socResponse, activity);

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					details = new ValueTriple();
					break;

				case XmlPullParser.START_TAG:
					final String name = parser.getName();
					// Response, role and id text fill first, second and third; a repeated tag
					// overwrites, and other tags are ignored.
					if (name.equals(responseTag)) {
						details.first = parser.nextText();
					} else if (name.equals(roleTag)) {
						details.second = parser.nextText();
					} else if (name.equals(idTag)) {
						details.third = parser.nextText();
					}

					break;

				case XmlPullParser.END_TAG:
					final String endName = parser.getName();
					if (endName.equalsIgnoreCase(detailsTag)) {
					}

					break;
				}

				eventType = parser.next();
			}

			listener.onLoginResult(details);
		} catch (Exception e) {
			// Any parse failure reports null, the same as a failed request.
			listener.onLoginResult(null);
			e.printStackTrace();
		}
	}

	public void login(String uID, String pWord, String sim, String ipAddress, String mobiletime) {
		try {
			if (AppUtils.isNetworkAvailable(activity)) {
				loginStatus = "NA";
				new LoginTask(this).execute(new String[]{uID, pWord, sim, ipAddress, mobiletime});
			} else {
				// Offline, only an alert is shown and the listener is never called.
				AppUtils.showAlert(activity, "Internet Status", AppUtils.noInternetMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
