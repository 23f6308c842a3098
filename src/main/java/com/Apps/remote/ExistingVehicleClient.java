/*
 * Submits an existing vehicle's inspection data and reads the server's XML reply.
 * submitExistingVehicle checks the network and starts an InspectionUploadTask, which is given this
 * client. parseStatus then walks the reply, saves the id, message and source values as
 * preferences, and reports to the activity through UploadListener.onUploadFinished. The static
 * requestStatus is shared with that task and is reset at each submit, so it describes the latest
 * request.
 */
package com.Apps.remote;

import android.app.Activity;
import android.util.Log;

import com.Apps.model.InspectionData;
import com.Apps.util.AppUtils;
import com.Apps.inspection.VehicleExistSecondPage;

import org.xmlpull.v1.XmlPullParser;

public class ExistingVehicleClient {
	
    public static String ymsTag = "yms";
    public static String statusTag = "yms-status";
    public static String ymsIdTag = "yms-id";
    /**
     * Reset to "NA" on each submit and set by InspectionUploadTask.
     */
    public static String requestStatus = "NA" ;
    public static String messageStatusTag = "Message-Status";
    public static String sourceTag = "source";

    public UploadListener listener;
	
	public Activity activity;
	
	public ExistingVehicleClient (Activity activity) {
		this.activity = activity;
		// The activity must implement UploadListener, or this cast throws ClassCastException and
		// the client can't be built.
		listener = (UploadListener) activity;
	}
	
	public void submitExistingVehicle(InspectionData data) {
        try {
            // Reset before the network check, so when there is no network requestStatus stays "NA"
            // and no task is started.
            requestStatus = "NA";
            if(AppUtils.isNetworkAvailable(activity)){
                new InspectionUploadTask(this).execute(data);
            }
            else{
            	AppUtils.showAlert(activity,"Internet Status", AppUtils.noInternetMessage);
            }
    		
        } catch(Exception e){
            // A failure while starting the upload is only printed, and the listener isn't called
            // in that case.
            e.printStackTrace();
        }
	}
	
	public void parseStatus (String response) {
		try {
			
			// Starts empty, so a reply with no status element fails the "yes" check after the loop
			// like a refusal does.
			String status = "";
			
			XmlPullParser parser = AppUtils.parseXml(response, activity);
			
			int eventType = parser.getEventType();

			// Each pass handles the current event and then next() moves on until END_DOCUMENT.
			// Unknown tags are skipped, and a repeated tag overwrites its earlier value.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				 String name = null;
	              switch (eventType){
	                  case XmlPullParser.START_DOCUMENT:
	                	  break;
	                  case XmlPullParser.START_TAG:
	                      name = parser.getName();
	                      if (name.equals(statusTag)) {
	                    	  // nextText() reads the element's text and leaves the parser on its
	                    	  // end tag, so the next() below steps past that tag.
	                    	  status =  parser.nextText();
	                    	  status.trim();
	                      }  else if (name.equals(ExistingVehicleClient.ymsIdTag)) {
	                          String newYms  = parser.nextText();
	                          Log.e("new ymsid",newYms);
	                          // Preferences here are saved through
	                          // VehicleExistSecondPage.currentActivity rather than through this
	                          // client's activity.
	                          AppUtils.savePreference(VehicleExistSecondPage.currentActivity,"tempYMSID", newYms);
	                      } else if (name.equals(messageStatusTag)) {
	                          String messegeStatus = parser.nextText();
	                          Log.e("EXIT ACME message",messegeStatus);
				                  AppUtils.savePreference(VehicleExistSecondPage.currentActivity,"exitmmfslmessage", messegeStatus);
				        } else if (name.equals(sourceTag)) {
	                          String sourceStatus = parser.nextText();
	                          Log.e("sourcevalue",sourceStatus);
	                          AppUtils.savePreference(VehicleExistSecondPage.currentActivity,"exitsourcetag", sourceStatus);
	                      }
	                      break;
	                  case XmlPullParser.END_TAG:
	                      name = parser.getName();
	                      break;
	              }
	              
	              eventType = parser.next();
			}
			

			// A status other than "yes" (a refused upload) replaces the stored message, so the screen
			// shows the source instead of going on. Reports true whenever parsing completes; it reports
			// false only on an exception.
			if (!status.equals("yes")) {
				AppUtils.savePreference(VehicleExistSecondPage.currentActivity, "exitmmfslmessage", status);
			}
			listener.onUploadFinished(true);
			
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception while parsing or saving reports false. Preferences saved before the
			// failure stay written.
			listener.onUploadFinished(false);
		}
		
	}

}
