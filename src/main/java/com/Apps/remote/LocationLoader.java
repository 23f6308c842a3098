/*
 * Fetches and parses vehicle-specific locations. requestLocations checks connectivity and starts a
 * LocationFetchTask with the five filters. parseLocations turns an XML reply into location strings
 * and delivers them to the callback. The activity passed in serves as both the context and the
 * callback.
 */
package com.Apps.remote;

import android.app.Activity;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import com.Apps.util.AppUtils;

public class LocationLoader {

	public Activity activity;
	public LocationCallback callback;
	/**
	 * Shared by all instances. It is reset to "NA" before each request and then set by LocationFetchTask.
	 */
	public static String status = "NA";

	public LocationLoader(Activity activity) {
		this.activity = activity;
		// The cast throws ClassCastException at construction if the activity does not implement
		// LocationCallback.
		this.callback = (LocationCallback) activity;
	}

	public void requestLocations(String year, String vehicleClass, String make,
			String model, String variant) {
		try {
			if (AppUtils.isNetworkAvailable(activity)) {
				status = "NA";
				// The filters are passed in a fixed order: year, class, make, model, variant.
				new LocationFetchTask(this).execute(new String[]{year, vehicleClass, make, model,
						variant});
			} else {
				// With no network, only an alert is shown and the callback is not invoked.
				AppUtils.showAlert(activity, "Internet Status",
						AppUtils.noInternetMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void parseLocations(String result) {
		try {
			XmlPullParser parser = AppUtils.parseXml(result, activity);
			ArrayList<String> locations = new ArrayList<String>();
			int eventType = parser.getEventType();
			String name = "";

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					name = parser.getName();

					// nextText reads the element's text content, so each location tag yields one
					// entry; for example, two tags give a two-element array.
					if (name.equals("location"))
						locations.add(parser.nextText());

					break;
				case XmlPullParser.END_TAG:
					name = parser.getName();

					break;
				}

				eventType = parser.next();
			}

			String[] arr = new String[locations.size()];
			arr = locations.toArray(arr);
			callback.onLocationsLoaded(arr);
		} catch (Exception e) {
			e.printStackTrace();
			// A parse failure delivers null instead of an empty array, so callbacks must handle
			// both cases.
			callback.onLocationsLoaded(null);
		}
	}
}
