/*
 * Fetches the models of one make for a vehicle class and hands them to the activity. fetchModels
 * checks connectivity and starts a ModelTask with type, class and make. The task returns the reply
 * with & turned into $, and parseModels gathers each model-name text, restores the &, and calls
 * onModelsLoaded. The activity must implement ModelListener; it gets null on any failure and an
 * empty array when no model-name appears.
 */
package com.Apps.remote;

import android.app.Activity;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import com.Apps.util.AppUtils;

public class ModelFetcher {
	public Activity activity;
	public ModelListener listener;
	public static String modelStatus = "NA";

	public ModelFetcher(Activity activity) {
		this.activity = activity;
		this.listener = (ModelListener) activity;
	}

	public void parseModels(String response) {

		try {
			XmlPullParser parser = AppUtils.parseXml(response, activity);

			ArrayList<String> modelList = new ArrayList<String>();

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;

				case XmlPullParser.START_TAG:
					final String name = parser.getName();
					if (name.equals("model-name")) {
						// "$" stands for "&" escaped before parsing
						String model = parser.nextText().replace("$", "&");
						modelList.add(model);
					}

					break;

				case XmlPullParser.END_TAG:
					parser.getName();

					break;
				}

				eventType = parser.next();
			}

			String strModels[] = modelList.toArray(new String[modelList.size()]);
			listener.onModelsLoaded(strModels);
		} catch (Exception e) {
			e.printStackTrace();
			listener.onModelsLoaded(null);
		}
	}

	public void fetchModels(String vehicleType, String vehicleClass, String manufacturer) {
		try {
			if (AppUtils.isNetworkAvailable(activity)) {
				modelStatus = "NA";
				// Keep the order type, class, make, because ModelTask reads indexes 1 and 2.
				new ModelTask(this).execute(new String[]{vehicleType, vehicleClass, manufacturer});
			} else {
				AppUtils.showAlert(activity, "Internet Status", AppUtils.noInternetMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
