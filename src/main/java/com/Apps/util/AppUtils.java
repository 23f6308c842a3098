/*
 * Static helpers shared across screens: endpoint URLs built from UrlConfig, string storage in the
 * default SharedPreferences, alert and progress dialogs, device and network queries, and
 * XmlPullParser setup. Values saved with savePreference are the ones getPreference reads back,
 * since both use the same default preferences file. The progressDialog field is shared state:
 * showProgress replaces it, dismissProgress closes it, and each showProgress also starts a
 * ProgressDismissTask thread that closes whatever the field holds sixty seconds later.
 */
package com.Apps.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.Apps.common.UrlConfig;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class AppUtils 
{
	/**
	 * Each endpoint is UrlConfig.baseUrl or UrlConfig.wsUrl plus a page name ending in "?", so
	 * callers append query parameters directly; they are computed once when the class loads.
	 */
	public static String loginUrl = UrlConfig.baseUrl + "login.jsp?"; //To log in
	public static String saleConsUrl = UrlConfig.baseUrl + "salecons.jsp?"; //To get salecons details
	public static String contractUrl = UrlConfig.baseUrl + "contract.jsp?"; //To get contract details
	public static String repoAgentUrl = UrlConfig.baseUrl + "repoagent.jsp?"; //To get repo agent details
	public static String repoAgentImagesUrl = UrlConfig.baseUrl+ "repoagentimages.jsp?"; //To get repo agents pics
	public static String vehicleEntryUrl = UrlConfig.baseUrl + "vehicleentry.jsp?"; //To get vehicle entry details
	public static String vehicleEntryImagesUrl = UrlConfig.baseUrl+ "vehicleentryimages.jsp?"; //To get vehicle entry pics
	
	/**
	 * contractUrl2, contractUrl3 and contractUrl4 are built from the same text as contractUrl, so
	 * all four hold an equal string.
	 */
	public static String contractUrl2 = UrlConfig.baseUrl + "contract.jsp?"; //To get contract details
	public static String repoAgentDetailsUrl = UrlConfig.baseUrl + "yms_repo_agent_details.jsp?"; //To get repo agent details
	public static String contractUrl3 = UrlConfig.baseUrl + "contract.jsp?"; //To get contract details
	public static String autoInspektUrl = UrlConfig.baseUrl + "autoinspekt.jsp?"; //To get autoinspekt details
	public static String autoInspektImagesUrl = UrlConfig.baseUrl+ "autoinspektimages.jsp?"; //To get autoinspekt pics
	
	public static String vehicleDeliveryUrl = UrlConfig.baseUrl + "vehicledelivery.jsp?"; //To get vehicle delivery details
	public static String contractUrl4 = UrlConfig.baseUrl + "contract.jsp?"; //To get contract details
	public static String vehicleDeliveryImagesUrl = UrlConfig.baseUrl+ "vehicledeliveryimages.jsp?"; //To get vehicle delivery pics
	/**
	 * Unlike the other endpoints, this is a fixed absolute address that is not derived from
	 * UrlConfig.
	 */
	public static String imageUploadUrl = "http://m.upload-host.example/is_upload_api.php";
	
	public static String myAccountUrl = UrlConfig.baseUrl + "myaccount.jsp?"; //To fetch my account details
	public static String getMakeUrl = UrlConfig.wsUrl + "getMake.jsp?"; //To fetch make
	public static String getModelUrl = UrlConfig.wsUrl + "getModel.jsp?"; //To fetch model
	public static String getVariantUrl = UrlConfig.wsUrl + "getVariant.jsp?"; //To fetch variant
	public static String getLocationUrl = UrlConfig.wsUrl + "getLocation.jsp?"; //To fetch location
	public static String compareLeadUrl = UrlConfig.baseUrl + "comparelead.jsp?"; //To fetch compare lead details
	public static String compareReportUrl = UrlConfig.baseUrl + "comparereport.jsp?"; //To fetch compare report details
	
	public static String appName = "YMS";
	public static String noInternetMessage = "Internet is not available. Please try again later.";
	public static String serverErrorMessage = "Could not connect to server.Please try again later.";
	
	public static int getCurrentYear()
	{
		Calendar current = Calendar.getInstance();
		return current.get(Calendar.YEAR);
	}
	
	@SuppressLint("DefaultLocale")
	public static String getIpAddress(Activity act) 
	{
		WifiManager wifiManager = (WifiManager) act.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		int ip = wifiInfo.getIpAddress();
		return String.format(
				"%d.%d.%d.%d",
				(ip & 0xff),
				(ip >> 8 & 0xff),
				(ip >> 16 & 0xff),
				(ip >> 24 & 0xff));
	}
	
	public static String getPreference(Activity act,String key)
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(act);
		// Returns "" rather than null when the key has never been saved.
		return preferences.getString(key,"");
	}
	
	public static XmlPullParser parseXml(String xmlString, Activity activity)
	{
		XmlPullParser parser = null;
		try 
		{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
	       	parser = factory.newPullParser();
	       	// Surrounding whitespace is trimmed so an XML declaration sits at the very start;
	       	// setInput with a null encoding lets the parser detect it from the bytes.
	       	ByteArrayInputStream inputStream = new ByteArrayInputStream(xmlString.trim().getBytes("UTF-8"));	
	       	parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
	       	parser.setInput(inputStream, null);
		} 
		catch (Exception e) 
		{
			// On any failure the error is printed with the caller activity's class name and null
			// is returned, so callers must check for null before pulling events.
			System.out.println("Class Name:"+activity.getClass().getName()+
						"\nMethod Name:"+((Thread.currentThread().getStackTrace())[1]).getMethodName()+
						"\nError:"+e.getMessage());
			parser = null;
		}
        return parser;
	}
	
	public static void savePreference(Activity act,String key,String value)
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(act);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key,value);
		// commit writes synchronously, so a getPreference straight afterwards sees the new value.
		editor.commit();
	}
	
	public static void showAlert(Context context,String title, String message)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		// The dialog from create is discarded; show builds and displays a fresh one, which is why
		// setCancelable still takes effect after create.
		builder.create();
		builder.setCancelable(true);
		builder.show();
	}
	
	/**
	 * Failures while showing are printed instead of thrown, and the builder is returned either
	 * way.
	 */
	public static AlertDialog.Builder showDialogSafely(Context context,String title, String message)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		try
		{
			builder.setTitle(title);
			builder.setMessage(message);
			builder.create();
			builder.show();
		}
		catch(Exception e)
		{
			System.out.println("Class Name:"+context.getClass().getName()+
						"\nMethod Name:"+((Thread.currentThread().getStackTrace())[1]).getMethodName()+
						"\nError:"+e.getMessage());
		}
		return builder;
	}
	
	public static String getSimSerialNumber(Activity act)
    {
        TelephonyManager telephonyManager = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimSerialNumber();
    }
	
	public static ArrayList getYearList()
	{
		//Create year list dynamically
    	ArrayList yearList = new ArrayList();
    	int currentYear = AppUtils.getCurrentYear();
    	// Counts down from the current year for exactly twenty entries: with current year N the
    	// list holds "N", "N-1" and so on down to N-19, as strings.
    	for(int i=currentYear; i>(currentYear-20); i--)
    	{
			yearList.add(""+i);
    	}
    	return yearList;
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String getCurrentDateTime()
	{
		Calendar cal = Calendar.getInstance();
		// HH is the 24-hour clock, so 14:30 and 02:30 stay apart.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return sdf.format(cal.getTime());
	}
	
	public static boolean isNetworkAvailable(Activity act) 
	{
		// Reports true as soon as any listed network is CONNECTED; a null ConnectivityManager or
		// network list gives false.
		ConnectivityManager connectivity = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) 
		{
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
			{
				for (int i = 0; i < info.length; i++)
				{
					if (info[i].getState() == NetworkInfo.State.CONNECTED) 
					{
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Shared by showProgress, dismissProgress and ProgressDismissTask; only the most recent dialog
	 * is kept here.
	 */
	static ProgressDialog progressDialog;

	public static void dismissProgress() 
	{
		// Does nothing before the first showProgress; the field is not cleared afterwards, so
		// repeated calls dismiss the same dialog again.
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
	}

	public static void showProgress(Activity act)
	{
		progressDialog = ProgressDialog.show(act, "", "Please wait...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setTitle(null);
		// Starts one timer thread per call; after sixty seconds each dismisses the dialog the
		// field holds at that moment, even if a newer showProgress has replaced it.
		Thread progressThread = new Thread(new ProgressDismissTask());
		progressThread.start();
	}
}
