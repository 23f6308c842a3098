/*
 * Starts contract requests for an activity and turns their XML replies into VehicleInfo records
 * for that activity's ContractListener. compareContract runs a ContractCheckTask, and the two
 * fetch methods run a ContractStatusTask. Each task either calls back parseContracts or the
 * listener, and writes the static status field, which all loaders and tasks in the process share.
 */
package com.Apps.remote;

import android.app.Activity;

import com.Apps.manager.ManagerProvider;
import com.Apps.model.VehicleInfo;
import com.Apps.util.AppUtils;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

@SuppressWarnings("unchecked")
public class ContractLoader {
	public Activity activity;
	public ContractListener listener;
	
	public static String prosCheckTag = "pros-check";
	public static String repStatusTag = "repstatus";
	public static String ymsIdTag = "ymsid";
	public static String yearTag = "year";
	public static String makeTag = "make";
	public static String modelTag = "model";
	public static String variantTag = "variant";
	public static String locationTag = "location";
	public static String chassisNoTag = "chassisno";
	public static String engineNoTag = "engineno";
	public static String regNoTag = "regno";
	public static String contractNoTag = "contractno";
	public static String branchCodeTag = "branchcode";
	
	// Outcome of the last contract request, set by the request tasks
	public static String status = "NA";
	
	/**
	 * The activity must implement ContractListener, or this cast throws ClassCastException.
	 */
	public ContractLoader(Activity activity) {
		this.activity = activity;
		listener = (ContractListener)activity;
	}
	
	/**
	 * Walks the parser events. An opening pros-check element, in any case, starts a new record;
	 * each known child element, in exact case, fills one field through nextText; the closing
	 * pros-check appends the record. For "<r><pros-check><make>A</make></pros-check></r>" the
	 * listener gets one record with make "A". A reply with no pros-check elements gives an empty
	 * list, while any exception gives null. Unknown elements are skipped.
	 */
	public void parseContracts(String response) {
		try {
			ArrayList<VehicleInfo> contractList = new ArrayList<VehicleInfo>();
			XmlPullParser parser = AppUtils.parseXml(response, activity);
			int eventType = parser.getEventType();
			VehicleInfo item = null;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String tagname = "";
				switch (eventType) {
				case XmlPullParser.START_TAG:
					tagname = parser.getName();
					if (tagname.equalsIgnoreCase(prosCheckTag)) {
						item = new VehicleInfo();
					} else if (tagname.equals(repStatusTag)) {
						item.status = parser.nextText();
					} else if (tagname.equals(ymsIdTag)) {
						item.ymsId = parser.nextText();
					} else if (tagname.equals(yearTag)) {
						item.year = parser.nextText();
					} else if (tagname.equals(makeTag)) {
						item.make = parser.nextText();
					} else if (tagname.equals(modelTag)) {
						item.model = parser.nextText();
					} else if (tagname.equals(variantTag)) {
						item.variant = parser.nextText();
					} else if (tagname.equals(locationTag)) {
						item.location = parser.nextText();
					} else if (tagname.equals(chassisNoTag)) {
						item.chassisNo = parser.nextText();
					} else if (tagname.equals(engineNoTag)) {
						item.engineNo = parser.nextText();
					} else if (tagname.equals(regNoTag)) {
						item.registrationNo = parser.nextText();
					} else if (tagname.equals(contractNoTag)) {
						item.contractNo = parser.nextText();
					} else if (tagname.equals(branchCodeTag)) {
						item.branchCode = parser.nextText();
						// Saved only while the first record is read, as callers use the first
						// record. The value stays saved even if parsing later fails.
						if (contractList.isEmpty())
							ManagerProvider.getInstance().getPreferencesManager().putString("selBranchCode", item.branchCode);
					}
					break;
				case XmlPullParser.END_TAG:
					tagname = parser.getName();
					if (tagname.equalsIgnoreCase(prosCheckTag)) {
						contractList.add(item);
					}
					break;
				}
				eventType = parser.next();
			}
			listener.onContractsLoaded(contractList);
		} catch (Exception e) {
			e.printStackTrace();
			listener.onContractsLoaded(null);
		}
	}
	
	/**
	 * Only this entry point resets status to "NA" before starting, so reading status mid-request
	 * gives "NA" rather than the previous outcome.
	 */
	public void compareContract(String loginId, String contractNo, String reqFrom) {
		try {
			// With no network an alert is shown and no task runs, so the listener is not called at
			// all.
			if (AppUtils.isNetworkAvailable(activity)) {
				status = "NA";
				new ContractCheckTask(this).execute(loginId, contractNo, reqFrom);
			} else {
				AppUtils.showAlert(activity, "Internet Status", AppUtils.noInternetMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Starts the same ContractStatusTask request as fetchContract. status keeps the previous
	 * outcome until that task finishes.
	 */
	public void fetchReportStatus(String loginId, String contractNo, String reqFrom) {
		try {
			if (AppUtils.isNetworkAvailable(activity)) {
				new ContractStatusTask(this).execute(loginId, contractNo, reqFrom);
			} else {
				AppUtils.showAlert(activity, "Internet Status", AppUtils.noInternetMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void fetchContract(String loginId, String contractNo, String reqFrom) {
		try {
			if (AppUtils.isNetworkAvailable(activity)) {
				new ContractStatusTask(this).execute(loginId, contractNo, reqFrom);
			} else {
				AppUtils.showAlert(activity, "Internet Status", AppUtils.noInternetMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
