/*
 * Asks the server for vehicle makes and hands them to the activity as a String array. fetchMakes
 * checks connectivity and starts a MakeTask, which returns the reply with every & changed to $.
 * parseMakes collects the text of each make-name element, restores the &, and calls onMakesLoaded.
 * The activity must implement MakeListener; it gets null on any failure and an empty array when no
 * make-name appears.
 */
package com.Apps.remote;

import android.app.Activity;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import com.Apps.util.AppUtils;

public class MakeFetcher {
	public Activity activity;
	public MakeListener listener;
	public static String makeStatus = "NA";

	public MakeFetcher(Activity activity) {
		this.activity = activity;
		this.listener = (MakeListener) activity;
	}

	public void parseMakes(String response) {

		try {
			XmlPullParser parser = AppUtils.parseXml(response, activity);

			ArrayList<String> makes = new ArrayList<String>();

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;

				case XmlPullParser.START_TAG:
					final String name = parser.getName();
					if (name.equals("make-name")) {
						// "$" stands for "&" escaped before parsing
						String makeName = parser.nextText().replace("$", "&");
						// Order follows the reply, and duplicates are kept.
						makes.add(makeName);
					}

					break;

				case XmlPullParser.END_TAG:
					parser.getName();

					break;
				}

				eventType = parser.next();
			}

			String strMakes[] = makes.toArray(new String[makes.size()]);
			listener.onMakesLoaded(strMakes);
		} catch (Exception e) {
			e.printStackTrace();
			listener.onMakesLoaded(null);
		}
	}

	public void fetchMakes(String vehicleType, String vehicleClass) {
		try {
			if (AppUtils.isNetworkAvailable(activity)) {
				makeStatus = "NA";
				new MakeTask(this).execute(new String[]{vehicleType, vehicleClass});
			} else {
				// Offline, only an alert is shown and the listener is not called.
				AppUtils.showAlert(activity, "Internet Status", AppUtils.noInternetMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
