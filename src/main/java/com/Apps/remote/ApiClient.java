/*
 * Holds the state that the upload tasks share (activity, progress dialog, result callback, last
 * reference) and turns an XML reply into a VehicleRecord that it passes on to UploadTask.
 * sendRequest resets the static responseStatus, then starts an ImageUploadTask with a RepoRecord
 * or shows a no-internet alert. parseResponse walks the XML with a pull parser and URL-decodes the
 * text of each known element into the matching record field. It then starts UploadTask, whose
 * outcome reaches the activity through ResultCallback. Because responseStatus is static, every
 * instance and task shares one value.
 */
package com.Apps.remote;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.Apps.model.RepoRecord;
import com.Apps.model.VehicleRecord;
import com.Apps.util.AppUtils;

import java.net.URLDecoder;

import org.xmlpull.v1.XmlPullParser;

public class ApiClient {
	public ProgressDialog progressDialog;
	public Activity activity;
	public ResultCallback callback;
	/**
	 * UploadTask sends this as the ymsid form field; no method in this class assigns it.
	 */
	public String lastReference;

	/**
	 * Element names that parseResponse matches with equals, so matching is case-sensitive; each
	 * name maps to one VehicleRecord field.
	 */
	public static String uniqueIdTag = "uniqueid";
	public static String referenceIdTag = "reference_id";
	public static String labelTag = "label";
	public static String frontTag = "front";
	public static String rearTag = "rear";
	public static String leftTag = "left";
	public static String rightTag = "right";
	public static String int1Tag = "int1";
	public static String int2Tag = "int2";
	public static String eroomTag = "eroom";
	public static String chassisTag = "chassis";
	public static String cimpTag = "cimp";
	public static String smeterTag = "smeter";

	public static String tyre1Tag = "tyre1";
	public static String tyre2Tag = "tyre2";
	public static String tyre3Tag = "tyre3";
	public static String tyre4Tag = "tyre4";

	public static String videoTag = "video";
	
	Context context;

	/**
	 * Stays NA until an upload attempt ends; UploadTask then stores success or a short code for
	 * the exception type, such as timedout or io.
	 */
	public static String responseStatus = "NA";

	/**
	 * The activity must implement ResultCallback, or the cast throws ClassCastException.
	 */
	public ApiClient(Activity activity) {
		this.activity = activity;
		this.context = activity;
		this.callback = (ResultCallback) activity;
	}

	public void sendRequest(RepoRecord record) {
		try {
			responseStatus = "NA";// reset response status before a new request
			if (AppUtils.isNetworkAvailable(activity)) {
				new ImageUploadTask(this).execute(record);
			} else {
				AppUtils.showAlert(activity, "Internet Status", AppUtils.noInternetMessage);
			}
		} catch (Exception e) {
			// A failure here is only printed, and no callback fires for it.
			e.printStackTrace();
		}
	}

	public void parseResponse(String res) {
		try {
			// Get XmlParser Object
			XmlPullParser parser = AppUtils.parseXml(res, activity);

			int eventType;
			// Get the Parser Event in event
			eventType = parser.getEventType();

			// Initialize record object
			VehicleRecord record = new VehicleRecord();

			String tagName;
			// Parsing the XML
			while (eventType != XmlPullParser.END_DOCUMENT) {

				// The parser starts at START_DOCUMENT, so a fresh record replaces the one made
				// above before any field is set.
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					record = new VehicleRecord();
					break;
				case XmlPullParser.START_TAG:

					tagName = parser.getName();

					// Each known tag's text is read with nextText and URL-decoded, so a front
					// element holding a%2Fb+c.jpg gives front = a/b c.jpg. A repeated tag
					// overwrites the earlier value, and an element with child elements makes
					// nextText throw into the catch below.
					if (tagName.equals(uniqueIdTag)) {
						record.uniqueId = URLDecoder.decode(parser.nextText(), "UTF-8");
					} else if (tagName.equals(referenceIdTag)) {
						record.referenceId = URLDecoder.decode(parser.nextText(), "UTF-8");
					} else if (tagName.equals(labelTag)) {
						record.label = URLDecoder.decode(parser.nextText(), "UTF-8");
					}

					else if (tagName.equals(frontTag)) {
						record.front = URLDecoder.decode(parser.nextText(), "UTF-8");
					} else if (tagName.equals(rearTag)) {
						record.rear = URLDecoder.decode(parser.nextText(), "UTF-8");
					} else if (tagName.equals(leftTag)) {
						record.left = URLDecoder.decode(parser.nextText(), "UTF-8");
					} else if (tagName.equals(rightTag)) {
						record.right = URLDecoder.decode(parser.nextText(), "UTF-8");
					} else if (tagName.equals(int1Tag)) {
						record.int1 = URLDecoder.decode(parser.nextText(), "UTF-8");
					} else if (tagName.equals(int2Tag)) {
						record.int2 = URLDecoder.decode(parser.nextText(), "UTF-8");
					} else if (tagName.equals(eroomTag)) {
						record.eroom = URLDecoder.decode(parser.nextText(), "UTF-8");
					} else if (tagName.equals(chassisTag)) {
						record.chassis = URLDecoder.decode(parser.nextText(), "UTF-8");
					}
					else if (tagName.equals(cimpTag)) {
						record.cimp = URLDecoder.decode(parser.nextText(), "UTF-8");
					} else if (tagName.equals(smeterTag)) {
						record.smeter = URLDecoder.decode(parser.nextText(), "UTF-8");
					}
					// for Tyre
					else if(tagName.equals(tyre1Tag)){
						record.tyre1 = URLDecoder.decode(parser.nextText(), "UTF-8");
					}
					else if(tagName.equals(tyre2Tag)){
						record.tyre2 = URLDecoder.decode(parser.nextText(), "UTF-8");
					}
					else if(tagName.equals(tyre3Tag)){
						record.tyre3 = URLDecoder.decode(parser.nextText(), "UTF-8");
					}
					else if(tagName.equals(tyre4Tag)){
						record.tyre4 = URLDecoder.decode(parser.nextText(), "UTF-8");
					}
					else if(tagName.equals(videoTag)){
						record.video = URLDecoder.decode(parser.nextText(),"UTF-8");
					}
					// Unknown tags are skipped without reading their text, so the loop still
					// visits any children they have.
					break;
				case XmlPullParser.END_TAG:
					tagName = parser.getName();

					break;
				}

				// Get next event
				eventType = parser.next();
			}

			// Fields whose element was missing keep the value VehicleRecord starts with;
			// UploadTask later turns null or empty ones into NA.
			Log.e("response", "" + record.uniqueId);
			Log.e("response", "" + record.front);
			Log.e("response", "" + record.rear);
			Log.e("response", "" + record.left);
			Log.e("response", "" + record.right);
			Log.e("response", "" + record.int1);
			Log.e("response", "" + record.int2);
			Log.e("response", "" + record.eroom);
			Log.e("responseVideo", "" + record.video);

			// start upload task
			new UploadTask(this).execute(record);

		} catch (Exception e) {
			// If parsing or decoding fails, no upload starts and the callback gets false.
			e.printStackTrace();
			callback.onResult(false);
		}
	}

}
