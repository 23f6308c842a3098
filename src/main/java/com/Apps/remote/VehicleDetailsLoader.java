/*
 * Fetches a vehicle's comparison report by its yms id and parses the XML reply into a
 * ComparisonReport for the calling activity. requestVehicleDetails checks connectivity and starts
 * YmsIdPostTask, which calls parseVehicleDetails on the UI thread with the reply body. Each item,
 * such as keys, engine or tyres, has one tag per stage, and the tag's suffix picks the field. The
 * suffix _ra maps to the RepoAgent field, _ve to VehicleEntry, _ai to AutoInspekt and _vd to
 * Delivery. The listener receives the filled report, or null when the request or the parsing
 * fails.
 */
package com.Apps.remote;

import android.app.Activity;

import com.Apps.model.ComparisonReport;
import com.Apps.util.AppUtils;

import org.xmlpull.v1.XmlPullParser;

public class VehicleDetailsLoader {

	public Activity activity;

	public VehicleDetailsListener listener;

	/**
	 * Element names in the reply. The vehi_ tags are compared case-sensitively with equals in
	 * parseVehicleDetails.
	 */
	public static String	
	
	LOGIN_DETAILS_TAG = "login_details",
	LOGIN_RESPONSE_TAG = "login_response",
	LOGIN_ROLE_TAG = "login_role",
	LOGIN_ID_TAG = "login_id",

	VEHI_KEY_RA_TAG = "vehi_key_ra",
	VEHI_ENGINE_RA_TAG = "vehi_engine_ra",
	VEHI_TYRE_RA_TAG = "vehi_tyre_ra",
    VEHI_BATTERY_RA_TAG = "vehi_battery_ra",
    VEHI_CONDITION_RA_TAG = "vehi_condition_ra",
    VEHI_BODY_RA_TAG = "vehi_body_ra",
    VEHI_START_COND_RA_TAG = "vehi_start_cond_ra",
	
	VEHI_KEY_VE_TAG = "vehi_key_ve",
	VEHI_ENGINE_VE_TAG = "vehi_engine_ve",
	VEHI_TYRE_VE_TAG = "vehi_tyre_ve",
	VEHI_BATTERY_VE_TAG = "vehi_battery_ve",
	VEHI_CONDITION_VE_TAG = "vehi_condition_ve",
	VEHI_BODY_VE_TAG = "vehi_body_ve",
	VEHI_START_COND_VE_TAG = "vehi_start_cond_ve",
	
	VEHI_KEY_AI_TAG = "vehi_key_ai",
	VEHI_ENGINE_AI_TAG = "vehi_engine_ai",
	VEHI_TYRE_AI_TAG = "vehi_tyre_ai",
	VEHI_BATTERY_AI_TAG = "vehi_battery_ai",
	VEHI_CONDITION_AI_TAG = "vehi_condition_ai",
	VEHI_BODY_AI_TAG = "vehi_body_ai",
	VEHI_START_COND_AI_TAG = "vehi_start_cond_ai",
	
	VEHI_KEY_VD_TAG = "vehi_key_vd",
	VEHI_ENGINE_VD_TAG = "vehi_engine_vd",
	VEHI_TYRE_VD_TAG = "vehi_tyre_vd",
	VEHI_BATTERY_VD_TAG = "vehi_battery_vd",
	VEHI_CONDITION_VD_TAG = "vehi_condition_vd",
	VEHI_BODY_VD_TAG = "vehi_body_vd",
	VEHI_START_COND_VD_TAG = "vehi_start_cond_vd";

	
	/**
	 * Written by YmsIdPostTask once a request ends: "success" or a failure word such as
	 * "timedout", which tells apart the reasons a null report arrived.
	 */
	public static String requestStatus = "NA"; 	

	public VehicleDetailsLoader(Activity activity) {
		this.activity = activity;
		// The activity must implement VehicleDetailsListener; otherwise this cast throws
		// ClassCastException.
		listener = (VehicleDetailsListener) activity;	
	}
	
	public void requestVehicleDetails(String ymsId) {
		try {
			if (AppUtils.isNetworkAvailable(activity)) {
				// Reset only when a request is actually started, so with no network the value left
				// by the previous request remains.
				requestStatus = "NA";
				new YmsIdPostTask(this).execute(ymsId);
			}
			else
				AppUtils.showAlert(activity, "Internet Status", AppUtils.noInternetMessage);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void parseVehicleDetails(String xml) {
		try {

			XmlPullParser xpp = AppUtils.parseXml(xml, activity);
			int eventType = xpp.getEventType();
			// Stays null until the START_DOCUMENT event. A matching tag before that throws on the
			// null report, and the catch sends null to the listener.
			ComparisonReport data = null;

			while (eventType != XmlPullParser.END_DOCUMENT) 
			{

				switch (eventType) 
				{

				case XmlPullParser.START_DOCUMENT: 
				{
					data = new ComparisonReport();
				}
				break;

				case XmlPullParser.START_TAG: 
				{

					// Tags outside this chain, including the login tags, are passed over. A tag
					// that appears twice keeps the text of its last occurrence.
					String tag = xpp.getName();
					if (tag.equals(VEHI_KEY_RA_TAG)) {
						// nextText returns the element's text and leaves the parser on its end
						// tag, so next() below moves on. An element holding child tags makes
						// nextText throw, which ends in a null report.
						data.vehicleKeysRepoAgent = xpp.nextText();
					} 
					else if (tag.equals(VEHI_KEY_VE_TAG)) {
						data.vehicleKeysVehicleEntry = xpp.nextText();
					} 
					else if (tag.equals(VEHI_KEY_AI_TAG)) {
						data.vehicleKeysAutoInspekt = xpp.nextText();
					} 
					else if (tag.equals(VEHI_KEY_VD_TAG)) {
						data.vehicleKeysDelivery = xpp.nextText();
					} 
					else if (tag.equals(VEHI_ENGINE_RA_TAG)) {
						data.engineRepoAgent = xpp.nextText();
					} 
					else if (tag.equals(VEHI_ENGINE_VE_TAG)) {
						data.engineVehicleEntry = xpp.nextText();
					} 
					else if (tag.equals(VEHI_ENGINE_AI_TAG)) {
						data.engineAutoInspekt = xpp.nextText();
					} 
					else if (tag.equals(VEHI_KEY_VD_TAG)) {
						data.engineDelivery = xpp.nextText();
					} 
					else if (tag.equals(VEHI_TYRE_RA_TAG)) {
						data.tyreRepoAgent = xpp.nextText();
					} 
					else if (tag.equals(VEHI_TYRE_VE_TAG)) {
						data.tyreVehicleEntry = xpp.nextText();
					} 
					else if (tag.equals(VEHI_TYRE_AI_TAG)) {
						data.tyreAutoInspekt = xpp.nextText();
					} 
					else if (tag.equals(VEHI_TYRE_VD_TAG)) {
						data.tyreDelivery = xpp.nextText();
					} 			
					else if (tag.equals(VEHI_BATTERY_RA_TAG)) {
						data.batteryRepoAgent = xpp.nextText();
					} 
					else if (tag.equals(VEHI_BATTERY_VE_TAG)) {
						data.batteryVehicleEntry = xpp.nextText();
					} 
					else if (tag.equals(VEHI_BATTERY_AI_TAG)) {
						data.batteryAutoInspekt = xpp.nextText();
					} 
					else if (tag.equals(VEHI_BATTERY_VD_TAG)) {
						data.batteryDelivery = xpp.nextText();
					} 
					else if (tag.equals(VEHI_CONDITION_RA_TAG)) {
						data.conditionRepoAgent = xpp.nextText();
					} 
					else if (tag.equals(VEHI_CONDITION_VE_TAG)) {
						data.conditionVehicleEntry = xpp.nextText();
					} 
					else if (tag.equals(VEHI_CONDITION_AI_TAG)) {
						data.conditionAutoInspekt = xpp.nextText();
					} 
					else if (tag.equals(VEHI_CONDITION_VD_TAG)) {
						data.conditionDelivery = xpp.nextText();
					} 
					else if (tag.equals(VEHI_BODY_RA_TAG)) {
						data.bodyRepoAgent = xpp.nextText();
					} 
					else if (tag.equals(VehicleDetailsLoader.VEHI_BODY_VE_TAG)) {
						data.bodyVehicleEntry = xpp.nextText();
					} 
					else if (tag.equals(VEHI_BODY_AI_TAG)) {
						data.bodyAutoInspekt = xpp.nextText();
					} 
					else if (tag.equals(VEHI_BODY_VD_TAG)) {
						data.bodyDelivery = xpp.nextText();
					} 
					else if (tag.equals(VEHI_START_COND_RA_TAG)) {
						data.startRepoAgent = xpp.nextText();
					} 
					else if (tag.equals(VEHI_START_COND_VE_TAG)) {
						data.startVehicleEntry = xpp.nextText();
					} 
					else if (tag.equals(VEHI_START_COND_AI_TAG)) {
						data.startAutoInspekt = xpp.nextText();
					}
					else if (tag.equals(VEHI_START_COND_VD_TAG)) {
						data.startDelivery = xpp.nextText();
					} 
					else if (tag.equals(VEHI_ENGINE_VD_TAG)) {
						data.engineDelivery = xpp.nextText();
					} 
				}
				break;

				case XmlPullParser.END_TAG:

					String entitytag = xpp.getName();

					if (entitytag.equalsIgnoreCase("yms")) 
					{
					} 
					break;
				}

				eventType = xpp.next();
			}

			// Called with the report even when none of the expected tags appeared; its fields then
			// keep the values a new ComparisonReport starts with.
			listener.onVehicleDetails(data);
			
		} catch (Exception e) {
			listener.onVehicleDetails(null);
			e.printStackTrace();
		}
	}

}
