/*
 * Requests a sales summary and parses the XML reply into a StringTriple for the calling activity.
 * requestSalesSummary checks connectivity and starts SalesRegistrationTask with six strings.
 * parseSalesSummary fills the triple from three tags, then passes it to the listener, or passes
 * null on any exception.
 */
package com.Apps.remote;

import android.app.Activity;

import com.Apps.model.StringTriple;
import com.Apps.util.AppUtils;

import org.xmlpull.v1.XmlPullParser;

public class SalesSummaryLoader {

	public Activity activity;
	public SalesSummaryListener listener;
	
	public String SUMMARY_TAG = "sales_summary",
		RESPONSE_TAG = "sales_response",		
		CONTRACT_NAME_TAG = "slae_con_name",		
		MOBILE_NO_TAG = "mobileno";

	/**
	 * Reset to "NA" each time requestSalesSummary is called.
	 */
	public static String requestStatus = "NA";
	
	public SalesSummaryLoader(Activity activity) {
		this.activity = activity;
		listener = (SalesSummaryListener) activity;
	}
	
	public void parseSalesSummary(String xml) {
		try {

			XmlPullParser xpp = AppUtils.parseXml(xml, activity);

			int eventType = xpp.getEventType(); 
			StringTriple triple = null;

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT: 
				{
					// The triple exists only after the START_DOCUMENT event. A matching tag seen
					// before that would throw on the null triple, and the catch would turn it into
					// a null callback.
					triple = new StringTriple();
					break;
				}
				case XmlPullParser.START_TAG: {

					String tag = xpp.getName();
					if (tag.equals(RESPONSE_TAG)) {
						// first holds the response, second the contract name and third the mobile
						// number. A tag that appears twice keeps its last value.
						triple.first = xpp.nextText();
					}				
					else if (tag.equals(CONTRACT_NAME_TAG)) {
						triple.second = xpp.nextText();
					}				
					else if (tag.equals(MOBILE_NO_TAG)) {
						triple.third = xpp.nextText();
					}				
					
					break;
				}

				case XmlPullParser.END_TAG:
				{
					String entitytag = xpp.getName();
					if (entitytag.equalsIgnoreCase(SUMMARY_TAG)) {						
					}
					break;

				}
				}
				eventType = xpp.next(); 

			}

			listener.onSalesSummary(triple);

		} catch (Exception e) {
			listener.onSalesSummary(null);
			e.printStackTrace();
		}

	}
	
	public void requestSalesSummary(String regNo,
								String saleDate,
								String amountFin,
								String downPay,
								String deliveryDate,
								String address) {
		try {
			
			requestStatus = "NA";
			
			// The six values are passed in this order, as the task's params array.
			if (AppUtils.isNetworkAvailable(activity))
				new SalesRegistrationTask(this).execute(regNo,
						saleDate,
						amountFin,
						downPay,
						deliveryDate,
						address);
			else
				AppUtils.showAlert(activity, "Internet Status", AppUtils.noInternetMessage);
			
		} catch (Exception e) {
			e.printStackTrace();
			
		}
	}
	
		
}
