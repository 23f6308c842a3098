/*
 * Requests vehicle variants and turns the XML reply into a String array for the activity.
 * fetchVariants starts a VariantFetchTask when the network is up. That task calls back into
 * parseVariants, which collects every variant-name element in document order and calls
 * VariantListener.onVariantsLoaded, passing null on failure.
 */
package com.Apps.remote;

import android.app.Activity;

import com.Apps.util.AppUtils;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class VariantManager {
	
	public Activity activity;
	
	public VariantListener listener;
	
	public static String lastStatus = "NA";
	
	
	public VariantManager (Activity activity) {
		this.activity = activity;
		// The activity must implement VariantListener, or this cast throws ClassCastException.
		listener = (VariantListener) activity;
	}
	
	public void parseVariants (String response) {
		
		try {
			
			XmlPullParser parser = AppUtils.parseXml(response, activity);
			
			int eventType = parser.getEventType();
			
			ArrayList<String> variants = new ArrayList<String>();
			
			while (eventType != XmlPullParser.END_DOCUMENT) {
				 String name = null;
	              switch (eventType){
	                  case XmlPullParser.START_DOCUMENT:
	                	  break;
	                  case XmlPullParser.START_TAG:
	                      name = parser.getName();
	                      	if (name.equals("variant-name")) {
	                      		// '$' stands in for '&' in the raw response
	                      		variants.add(parser.nextText().replace("$", "&"));
	                      	}
	                      break;
	                  case XmlPullParser.END_TAG:
	                      name = parser.getName();
	                      break;
	              }
	              
	              eventType = parser.next();
			}
			
			// A reply with no variant-name elements yields an empty array rather than null, so a
			// listener can tell "no variants" apart from a failed load.
			String[] variantList = variants.toArray(new String[variants.size()]);
			
			listener.onVariantsLoaded(variantList);
			
		} catch (Exception e) {
			listener.onVariantsLoaded(null);
			e.printStackTrace();
		}
		
	}
	
	public void fetchVariants(String key, String vehicleClass,
			String make, String model) {
        try {
            if(AppUtils.isNetworkAvailable(activity)){
            	// Reset only when a request is started, so with no network lastStatus keeps the
            	// previous request's value.
            	lastStatus = "NA";
            	new VariantFetchTask(this).execute(key,vehicleClass,make,model);
            } else {
            	AppUtils.showAlert(activity,"Internet Status", AppUtils.noInternetMessage);        	
            }
    		
        } catch(Exception e){
            e.printStackTrace();
        }
	}

}
