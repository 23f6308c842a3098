/*
 * Starts report requests for an activity and turns a report-list XML reply into VehicleInfo
 * objects for its ReportListCallback. fetchReports and searchReports start a background task only
 * when AppUtils reports a network. Otherwise they show an alert, and no callback follows.
 * parseReportList walks the XML with a pull parser, starting a new VehicleInfo at each pros-check
 * start tag. It fills that item from the known child tags and appends it at the matching end tag.
 */
package com.Apps.remote;

import android.app.Activity;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import com.Apps.model.VehicleInfo;
import com.Apps.util.AppUtils;

public class ReportListLoader {

	public static String prosCheckTag = "pros-check";
	public static String repStatusTag = "repstatus";
	public static String ymsIdTag = "ymsid";
	public static String yearTag = "year";
	public static String makeTag = "make";
	public static String modelTag = "model";
	public static String variantTag = "variant";
	public static String locationTag = "location";
	public static String chassisTag = "chassisno";
	public static String engineTag = "engineno";
	public static String regTag = "regno";
	public static String contractTag = "contractno";
	public Activity activity;
	public ReportListCallback listener;

	public ReportListLoader(Activity activity) {
		this.activity = activity;
		// The activity must implement ReportListCallback, or this cast throws ClassCastException
		// from the constructor.
		this.listener = (ReportListCallback) activity;
	}

	public void fetchReports(String operator) {
		try {
			if (AppUtils.isNetworkAvailable(activity)) {
				new ReportCompareTask(this).execute(operator);
			} else
				AppUtils.showAlert(activity, "Internet Status",
						AppUtils.noInternetMessage);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	public void searchReports(String contractNo, String ymsId, String type) {
		try {
			if (AppUtils.isNetworkAvailable(activity)) {
				new ContractCompareTask(this).execute(contractNo, ymsId, type);
			} else
				AppUtils.showAlert(activity, "Internet Status",
						AppUtils.noInternetMessage);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Example:
	 * <list><pros-check><make>A</make></pros-check><pros-check><make>B</make></pros-check></list>
	 * gives two items, with make A and make B. On any parse error the exception is only printed
	 * and onReportsParsed is never called, so the listener gets no reply at all.
	 */
	public void parseReportList(String result) {
		try {
			ArrayList<VehicleInfo> reports = new ArrayList<VehicleInfo>();
			VehicleInfo item = null;
			XmlPullParser parser = AppUtils.parseXml(result, activity);

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name;
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					// Gives field tags met before any pros-check a target; those values are
					// dropped when the next pros-check start tag replaces the object.
					item = new VehicleInfo();
					break;
				case XmlPullParser.START_TAG:
					name = parser.getName();
					if (name.equals(prosCheckTag)) {
						item = new VehicleInfo();
					}
					if (name.equals(repStatusTag)) {
						// nextText returns the element's text and leaves the parser on its end
						// tag, so the next() below moves past it. A field containing child
						// elements makes nextText throw and aborts the whole parse.
						item.status = parser.nextText();
					} else if (name.equals(ymsIdTag)) {
						item.ymsId = parser.nextText();
					} else if (name.equals(yearTag)) {
						item.year = parser.nextText();
					} else if (name.equals(makeTag)) {
						item.make = parser.nextText();
					} else if (name.equals(modelTag)) {
						item.model = parser.nextText();
					} else if (name.equals(variantTag)) {
						item.variant = parser.nextText();
					} else if (name.equals(locationTag)) {
						item.location = parser.nextText();
					} else if (name.equals(chassisTag)) {
						item.chassisNo = parser.nextText();
					} else if (name.equals(engineTag)) {
						item.engineNo = parser.nextText();
					} else if (name.equals(regTag)) {
						item.registrationNo = parser.nextText();
					} else if (name.equals(contractTag)) {
						item.contractNo = parser.nextText();
					}
					break;
				case XmlPullParser.END_TAG:
					// End tags are matched ignoring case while start tags above use exact equals.
					if (parser.getName().equalsIgnoreCase(prosCheckTag)) {
						reports.add(item);
					}
				}
				eventType = parser.next();
			}
			listener.onReportsParsed(reports);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}
}
