/*
 * Fetches a user's YMS report list and parses the XML reply into ReportItem records for the
 * activity's YmsListener. loadYms starts a YmsFetchTask, which shows the dialog held in
 * progressDialog and posts the request. The task then calls parseYmsXml with the reply, or reports
 * an empty list itself. Whenever a task runs, the listener receives a list, never null.
 */
package com.Apps.remote;

import android.app.Activity;
import android.app.ProgressDialog;

import com.Apps.model.ReportItem;
import com.Apps.util.AppUtils;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

@SuppressWarnings("unchecked")
public class YmsController {
	public Activity activity;
	/**
	 * Shared with YmsFetchTask, which assigns it in onPreExecute and dismisses it on delivery, and
	 * with YmsCancelKeyListener, which dismisses it on back. It stays null until the first task
	 * starts.
	 */
	ProgressDialog progressDialog = null;
	public YmsListener listener;

	public YmsController(Activity act) {
		activity = act;
		// The activity must implement YmsListener, or this cast throws ClassCastException.
		listener = (YmsListener) act;
	}

	public static String ymsRootTag = "yms";
	public static String ymsMakeTag = "yms_make";
	public static String ymsModelTag = "yms_model";
	public static String ymsVariantTag = "yms_variant";
	public static String ymsYearTag = "yms_year";
	public static String ymsKilometerTag = "yms_kilometer";
	public static String ymsOwnershipTag = "yms_ownership";
	public static String ymsLocationTag = "yms_location";
	public static String ymsFontTag = "yms_font";

	public static String ymsIdTag = "yms_id";
	public static String ymsReportDateTag = "yms_report_date";
	public static String ymsProspectNoTag = "yms_prospect_no";

	/**
	 * An opening yms element, in any case, starts a fresh item; known child elements, in exact
	 * case, fill fields through nextText; the closing yms appends the item. rItem starts as a
	 * blank item, so child elements outside any yms element write into that blank item, or into
	 * the last appended one, instead of failing.
	 */
	public void parseYmsXml(String response) {
		try {

			XmlPullParser parser = AppUtils.parseXml(response, activity);
			ArrayList<ReportItem> ymsList = new ArrayList<ReportItem>();
			ReportItem rItem = new ReportItem();

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String tagname = "";

				switch (eventType) {
				case XmlPullParser.START_TAG:
					tagname = parser.getName();

					if (tagname.equalsIgnoreCase(ymsRootTag)) {
						rItem = new ReportItem();
					} else if (tagname.equals(ymsMakeTag)) {
						rItem.make = parser.nextText();
					} else if (tagname.equals(ymsModelTag)) {
						rItem.model = parser.nextText();
					} else if (tagname.equals(ymsVariantTag)) {
						rItem.variant = parser.nextText();
					} else if (tagname.equals(ymsYearTag)) {
						rItem.year = parser.nextText();
					} else if (tagname.equals(ymsKilometerTag)) {
						rItem.kilometers = parser.nextText();
					} else if (tagname.equals(ymsOwnershipTag)) {
						rItem.owner = parser.nextText();
					} else if (tagname.equals(ymsLocationTag)) {
						rItem.location = parser.nextText();
					} else if (tagname.equals(ymsFontTag)) {
						rItem.imageUrl = parser.nextText();
					} else if (tagname.equals(ymsIdTag)) {
						rItem.ymsId = parser.nextText();
					} else if (tagname.equals(ymsReportDateTag)) {
						rItem.reportDate = parser.nextText();
					} else if (tagname.equals(ymsProspectNoTag)) {
						rItem.prospectNo = parser.nextText();
					}

					break;

				case XmlPullParser.END_TAG:
					tagname = parser.getName();
					if (tagname.equalsIgnoreCase(ymsRootTag) && (rItem != null)) {
						ymsList.add(rItem);
					}

					break;
				}

				eventType = parser.next();
			}

			listener.onYmsListReceived(ymsList);

		} catch (Exception e) {
			// Failure is reported as an empty list, never as null.
			listener.onYmsListReceived(new ArrayList<ReportItem>());
			e.printStackTrace();
		}
	}

	/**
	 * The network check runs on the calling thread. With no connection an alert is shown, and
	 * neither the task nor the listener runs.
	 */
	public void loadYms(final String loginId, final String reqFrom) {
		try {
			if (AppUtils.isNetworkAvailable(activity)) {
				new YmsFetchTask(this).execute(loginId, reqFrom);
			} else {
				AppUtils.showAlert(activity, "Internet Status",
						AppUtils.noInternetMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
