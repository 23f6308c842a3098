/*
 * Requests the vehicle list for an operator through ReportFetchTask and parses the XML reply into
 * ReportItem objects for the activity's VehicleListCallback. loadReports resets the shared static
 * status before each request, so an earlier failure kind does not linger. ReportFetchTask then
 * either calls parseVehicles with the body or gives the listener null. parseVehicles builds one
 * ReportItem per yms element from its children's text, and reports null when parsing fails.
 */
package com.Apps.remote;

import android.app.Activity;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import com.Apps.model.ReportItem;
import com.Apps.util.AppUtils;

public class VehicleListLoader {

	public static String ymsTag = "yms";
	public static String makeTag = "yms_make";
	public static String modelTag = "yms_model";
	public static String variantTag = "yms_variant";
	public static String yearTag = "yms_year";
	public static String kilometerTag = "yms_kilometer";
	public static String ownershipTag = "yms_ownership";
	public static String locationTag = "yms_location";
	public static String fontTag = "yms_font";
	public static String idTag = "yms_id";
	public static String typeTag = "yms_type";
	// Failure kind of the last request, "NA" while none occurred
	public static String status = "NA";
	public Activity activity;
	public VehicleListCallback listener;

	public VehicleListLoader(Activity activity) {
		this.activity = activity;
		// The activity must implement VehicleListCallback, or this cast throws ClassCastException
		// from the constructor.
		this.listener = (VehicleListCallback) activity;
	}

	public void loadReports(String operator) {
		try {
			if (AppUtils.isNetworkAvailable(activity)) {
				status = "NA";
				// Without a network, status is not reset and the listener is never called; only
				// the alert appears.
				new ReportFetchTask(this).execute(operator);
			} else
				AppUtils.showAlert(activity, "Internet Status",
						AppUtils.noInternetMessage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Example: <list><yms><yms_make>X</yms_make><yms_id>7</yms_id></yms></list> gives one
	 * ReportItem with make X and ymsId 7. Children missing from a yms element leave those fields
	 * at their ReportItem defaults.
	 */
	public void parseVehicles(String result) {
		try {

			XmlPullParser parser = AppUtils.parseXml(result, activity);
			ArrayList<ReportItem> reports = new ArrayList<ReportItem>();
			ReportItem report = new ReportItem();

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					report = new ReportItem();
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					// A new object for each yms start tag keeps each vehicle's fields apart; end
					// tags are compared ignoring case.
					if (name.equals(ymsTag)) {
						report = new ReportItem();
					}
					if (name.equals(makeTag)) {
						report.make = parser.nextText();
					} else if (name.equals(modelTag)) {
						report.model = parser.nextText();
					} else if (name.equals(variantTag)) {
						report.variant = parser.nextText();
					} else if (name.equals(yearTag)) {
						report.year = parser.nextText();
					} else if (name.equals(kilometerTag)) {
						report.kilometers = parser.nextText();
					} else if (name.equals(ownershipTag)) {
						report.owner = parser.nextText();
					} else if (name.equals(locationTag)) {
						report.location = parser.nextText();
					} else if (name.equals(fontTag)) {
						report.imageUrl = parser.nextText();
					} else if (name.equals(idTag)) {
						report.ymsId = parser.nextText();
					} else if (name.equals(typeTag)) {
						report.reportType = parser.nextText();
					}
					break;
				case XmlPullParser.END_TAG:
					if (parser.getName().equalsIgnoreCase(ymsTag)
							&& report != null) {
						reports.add(report);
					}
				}
				eventType = parser.next();
			}
			this.listener.onVehiclesParsed(reports);
		} catch (Exception e) {
			// Null tells the listener the reply could not be parsed; items collected before the
			// error are discarded.
			this.listener.onVehiclesParsed(null);
			e.printStackTrace();
		}
	}
}
