/*
 * Submits one DetailedInspectionData through a DetailedUploadTask and reduces the server's XML
 * reply to a yes/no result for the activity. parseStatus reads the yms-status text and calls
 * onResult with true only when it is exactly "yes". The activity passed in must implement
 * StatusCallback.
 */
package com.Apps.remote;

import android.app.Activity;

import com.Apps.model.DetailedInspectionData;
import com.Apps.util.AppUtils;

import org.xmlpull.v1.XmlPullParser;

public class StatusFetcher {

	public Activity activity;
	public StatusCallback listener;
	public static String statusValue = "NA";
	public static String rootTag = "yms";
	public static String statusTag = "yms-status";

	public StatusFetcher(Activity activty) {
		this.activity = activty;
		// the activity must implement StatusCallback
		listener = (StatusCallback) activty;
	}

	public void requestStatus(DetailedInspectionData model) {
		try {
			// Reset before the connectivity check, so it happens even when offline.
			statusValue = "NA";
			if (AppUtils.isNetworkAvailable(activity)) {
				new  DetailedUploadTask(this).execute(new DetailedInspectionData[]{model});
			} else {
				AppUtils.showAlert(activity, "Internet Status", AppUtils.noInternetMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void parseStatus(String socResponse) {
		try {
			XmlPullParser parser = AppUtils.parseXml(socResponse, activity);
			String submitStatus = "";

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;

				case XmlPullParser.START_TAG:
					final String name = parser.getName();
					if (name.equals(statusTag)) {
						// If the tag repeats, the last value wins.
						submitStatus = parser.nextText();
					}
					break;
				}

				eventType = parser.next();
			}

			boolean isSuccess = false;
			// The check is case-sensitive: "Yes" or a missing tag both give false.
			if (submitStatus.equals("yes")) {
				isSuccess = true;
			}

			listener.onResult(isSuccess);

		} catch (Exception e) {
			e.printStackTrace();
			listener.onResult(false);
		}

	}
}
