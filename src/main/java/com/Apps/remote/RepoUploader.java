/*
 * Starts repossession uploads and turns the server's XML reply into a boolean result for the
 * calling activity. uploadRepo checks connectivity and launches RepoDetailsPostTask, which later
 * calls parseUploadResponse on the UI thread. That method saves the reply's id, message and source
 * values as preferences and then notifies the listener.
 */
package com.Apps.remote;

import android.app.Activity;
import android.util.Log;

import com.Apps.model.RepoRecord;
import com.Apps.util.AppUtils;
import com.Apps.inspection.RepoAgentDocumentSecond;

import org.xmlpull.v1.XmlPullParser;

public class RepoUploader {

	public Activity activity;
	public RepoUploadListener listener;

	
	public static String TAG_ROOT = "yms",
			TAG_STATUS = "yms-status",
			TAG_YMS_ID="yms-id",
			TAG_MESSAGE_STATUS="Message-Status",
			TAG_SOURCE="source";
	
	/**
	 * Shared by every uploader and written by RepoDetailsPostTask. It holds "NA" until a request
	 * started since the last reset has finished.
	 */
	public static String requestStatus = "NA";

	public RepoUploader(Activity activity) {
		this.activity = activity;
		// The activity must implement RepoUploadListener; otherwise this cast throws
		// ClassCastException out of the constructor.
		listener = (RepoUploadListener) activity;		
	}

	public void uploadRepo(RepoRecord record) {
		try {
			// Reset before the network check, so a failed connectivity check leaves the value at
			// "NA".
			RepoUploader.requestStatus = "NA";
			
			if (AppUtils.isNetworkAvailable(activity))
				new RepoDetailsPostTask(this).execute(record);
			else
				AppUtils.showAlert(activity, "Internet Status", AppUtils.noInternetMessage);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void parseUploadResponse(String xml) {
		try {

			XmlPullParser xpp = AppUtils.parseXml(xml, activity);
			int eventType = xpp.getEventType();
			String status = "";
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG: {
					String tag = xpp.getName();
					// nextText returns the element's text and leaves the parser on its end tag, so
					// the next() call below steps past that element.
					if (tag.equals(TAG_STATUS)) {
						status = xpp.nextText();
					}
                    else if (tag.equals(TAG_YMS_ID)) {
						
						String tempid = xpp.nextText();
						
						Log.e("new ymsid", tempid);
						AppUtils.savePreference(RepoAgentDocumentSecond.currentActivity, "tempYMSID", tempid);
					}
					else if (tag.equals(TAG_MESSAGE_STATUS)) {
						
						String message = xpp.nextText();
						
						Log.e("REPO MMFSL message", message);
						AppUtils.savePreference(RepoAgentDocumentSecond.currentActivity, "repommfslmessage", message);
					}
					else if (tag.equals(TAG_SOURCE)) {
						
						String source = xpp.nextText();
						
						Log.e("sourcevalue", source);
						AppUtils.savePreference(RepoAgentDocumentSecond.currentActivity, "reposourcetag", source);
					}
				}
					break;
				}
				eventType = xpp.next();
			}
			
		// Reported as parsed whatever the status; a status other than "yes" replaces the stored
		// message, so the screen shows the source instead of going on.
		if (status.equals("yes"))
				listener.onUploadResult(true);
			else {
				AppUtils.savePreference(RepoAgentDocumentSecond.currentActivity, "repommfslmessage", status);
				listener.onUploadResult(true);
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("ErrUploading", e.toString());
			// Any exception while parsing, including malformed XML, is reported as a failed
			// upload.
			listener.onUploadResult(false);
		}
	}

}
