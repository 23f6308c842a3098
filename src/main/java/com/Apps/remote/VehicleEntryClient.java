/*
 * Submits a vehicle entry inspection and reads the server's XML reply. submitVehicle checks the
 * network and starts a VehicleEntryTask that holds this client. The task calls parseStatus with
 * the reply, which saves the id, message and source values as preferences and reports through
 * VehicleEntryListener.onResult. The static requestStatus is shared with that task and holds the
 * category of the latest request.
 */
package com.Apps.remote;

import android.app.Activity;
import android.util.Log;

import com.Apps.model.InspectionData;
import com.Apps.util.AppUtils;
import com.Apps.inspection.Vehicle_Entry_Vehicle_Document_Detail;

import org.xmlpull.v1.XmlPullParser;

public class VehicleEntryClient {
	
	public VehicleEntryListener listener;
	
	public static String ymsTag = "yms";
	public static String statusTag = "yms-status";
	public static String messageStatusTag = "Message-Status";
	public static String sourceTag = "source";
	/**
	 * Reset to "NA" for each submit and set by
	 * VehicleEntryTask.
	 */
	public static String requestStatus = "NA" ;
	public static String ymsIdTag = "yms-id";
	
	public Activity activity;
	
	public VehicleEntryClient (Activity activity) {
		this.activity = activity;
		// The activity must implement VehicleEntryListener, or this cast throws
		// ClassCastException.
		listener = (VehicleEntryListener) activity;
	}
	
	public void submitVehicle(InspectionData data) {
        try {
            // Reset before the network check, so with no network requestStatus stays "NA" and no
            // task starts.
            requestStatus = "NA";
            if(AppUtils.isNetworkAvailable(activity)){
                new VehicleEntryTask(this).execute(data);
            }
            else{
            	AppUtils.showAlert(activity,"Internet Status", AppUtils.noInternetMessage);
            }
    		
        } catch(Exception e){
            // Start-up failures are only printed, and the listener isn't called.
            e.printStackTrace();
        }
	}
	
	public void parseStatus (String response) {
		try {
			
			// Starts empty, so a reply lacking a status element fails the "yes" check below like a
			// refusal.
			String status = "";
			
			XmlPullParser parser = AppUtils.parseXml(response, activity);
			
			int eventType = parser.getEventType();
			
			while (eventType != XmlPullParser.END_DOCUMENT) {
				 String name = null;
	              switch (eventType){
	                  case XmlPullParser.START_DOCUMENT:
	                	  break;
	                  case XmlPullParser.START_TAG:
	                      name = parser.getName();
	                      if (name.equals(statusTag)) {
	                    	  // nextText() leaves the parser on the end tag, so the next() at the
	                    	  // bottom of the loop moves past it. If the tag repeats, the last
	                    	  // value wins.
	                    	  status =  parser.nextText();
	                    	  status.trim();
	                      } else if (name.equals(ymsIdTag)) {
	                          String newYms  = parser.nextText();
	                          Log.e("new ymsid",newYms);
	                          // Preferences go through
	                          // Vehicle_Entry_Vehicle_Document_Detail.currentActivity rather than
	                          // through this client's activity.
	                          AppUtils.savePreference(Vehicle_Entry_Vehicle_Document_Detail.currentActivity,"tempYMSID", newYms);
	                      } else if (name.equals(messageStatusTag)) {
	                          String messegeStatus = parser.nextText();
	                          Log.e("ENTRY ACME message",messegeStatus);
	                          AppUtils.savePreference(Vehicle_Entry_Vehicle_Document_Detail.currentActivity,"entrymmfslmessage", messegeStatus);
	                      } else if (name.equals(sourceTag)) {
	                          String sourceStatus = parser.nextText();
	                          Log.e("sourcevalue",sourceStatus);
	                          AppUtils.savePreference(Vehicle_Entry_Vehicle_Document_Detail.currentActivity,"entrysourcetag", sourceStatus);
	                      }
	                      break;
	                  case XmlPullParser.END_TAG:
	                      name = parser.getName();
	                      break;
	              }
	              
	              eventType = parser.next();
			}
			
			Log.e("Status", status);
			// A status other than "yes" (a refused submit) replaces the stored message, so the screen
			// shows the source instead of going on. Reports true whenever parsing finishes; it reports
			// false only on an exception.
			if (!status.equals("yes")) {
				AppUtils.savePreference(Vehicle_Entry_Vehicle_Document_Detail.currentActivity, "entrymmfslmessage", status);
			}
			listener.onResult(true);
			
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception while parsing or saving reports false, and preferences saved before it
			// stay written. The task also reports false when the request itself fails.
			listener.onResult(false); 
		}
		
	}

}
