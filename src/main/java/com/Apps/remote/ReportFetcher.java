/*
 * Searches inspection reports and turns the XML reply into a list of ReportItem for the activity.
 * fetchReports checks connectivity and hands the search keyword and prospect number to a
 * SubmitRequestTask. parseReports walks the reply, building one ReportItem per yms element. It
 * then saves reportIdentity under viewreportidentity in preferences and calls onReportsLoaded. The
 * activity must implement ReportListener.
 */
package com.Apps.remote;

import android.app.Activity;
import android.app.ProgressDialog;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import com.Apps.manager.ManagerProvider;
import com.Apps.model.ReportItem;
import com.Apps.util.AppUtils;

public class ReportFetcher {
	public Activity activity;
	public ReportListener listener;
	public static String reportStatus = "NA";

	/**
	 * The root tag is matched ignoring case; the child tags below are compared exactly.
	 */
	public static String rootTag = "yms";
	public static String makeTag = "yms_make";
	public static String modelTag = "yms_model";
	public static String variantTag = "yms_variant";
	public static String yearTag = "yms_year";
	public static String kilometerTag = "yms_kilometer";
	public static String ownershipTag = "yms_ownership";
	public static String locationTag = "yms_location";
	public static String fontTag = "yms_font";
	public static String idTag = "yms_id";
	public static String reportDateTag = "yms_report_date";
	public static String prospectNoTag = "yms_prospect_no";
	/**
	 * Written to preferences on every successful parse.
	 */
	String reportIdentity = "";
	ProgressDialog progressDialog = null;

	public ReportFetcher(Activity activity) {
		this.activity = activity;
		this.listener = (ReportListener) activity;
	}

	public void parseReports(String response) {
		try {
			XmlPullParser parser = AppUtils.parseXml(response, activity);

			ArrayList<ReportItem> reports = new ArrayList<ReportItem>();

			ReportItem report = null;

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;

				case XmlPullParser.START_TAG:
					final String name = parser.getName();
					// Child tags fill the item opened by the latest root start, so they must sit
					// inside a root element; one that comes earlier throws, and the catch reports
					// null.
					if (name.equalsIgnoreCase(rootTag)) {
						report = new ReportItem();
					} else if (name.equals(makeTag)) {
						report.make = (parser.nextText());
					} else if (name.equals(modelTag)) {
						report.model = (parser.nextText());
					} else if (name.equals(variantTag)) {
						report.variant = (parser.nextText());
					} else if (name.equals(yearTag)) {
						report.year = (parser.nextText());
					} else if (name.equals(kilometerTag)) {
						report.kilometers = (parser.nextText());
					} else if (name.equals(ownershipTag)) {
						report.owner = (parser.nextText());
					} else if (name.equals(locationTag)) {
						report.location = (parser.nextText());
					} else if (name.equals(fontTag)) {
						report.imageUrl = (parser.nextText());
					}else if (name.equals(idTag)) {
						report.ymsId = (parser.nextText());
					}
					else if (name.equals(reportDateTag)) {
						report.reportDate = (parser.nextText());
					}
					else if (name.equals(prospectNoTag)) {
						report.prospectNo = (parser.nextText());
					}

					break;

				case XmlPullParser.END_TAG:
					final String endName = parser.getName();
					// An item joins the list only when its root closes, so an item whose end tag
					// never arrives is left out.
					if (endName.equalsIgnoreCase(rootTag) && report != null) {
						reports.add(report);
					}
					break;
				}

				eventType = parser.next();
			}

			// Saved before the listener runs, so a listener that reads viewreportidentity already
			// sees it.
			ManagerProvider.getInstance().getPreferencesManager().putString("viewreportidentity", reportIdentity);
			listener.onReportsLoaded(reports);

		} catch (Exception e) {
			// Any failure, including malformed XML, gives the listener null rather than a partial
			// list.
			listener.onReportsLoaded(null);
			e.printStackTrace();
		}
	}

	public void fetchReports(String searchKeyword, String prospectNumber) {
		try {
			if (AppUtils.isNetworkAvailable(activity)) {
				new SubmitRequestTask(this).execute(new String[]{searchKeyword, prospectNumber});
			} else {
				// Offline, only an alert appears and the listener is not called.
				AppUtils.showAlert(activity, "Internet Status", AppUtils.noInternetMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
