package com.Apps.bugtracking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.Apps.inspection.R;
import com.Apps.util.AppUtils;
import com.Apps.n.Coordinates;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Uncaught-exception handler that writes one row with flag "0" to the error table, restarts the
 * activity that crashed, then kills the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	
	private final Activity activity;
	String stackTraceTop,stackTrace;
	String appName,appVersion,latitude,longitude,deviceModel,osVersion,userId,phoneId,timestamp,activityName;
	ErrorDatabase errorDb;
	private final String newLine = "\n";
	
	String phoneNumber="0000000000";
	
	Coordinates coordinates=new Coordinates();

	public CrashHandler(Activity activity) {
		this.activity = activity;
	}
	@Override
	@SuppressLint("SimpleDateFormat")
	public void uncaughtException(Thread t, Throwable e) 
    {
		
		 
	    // The database is opened through the activity passed to the constructor.
	    errorDb=new ErrorDatabase(activity);
	    
	    errorDb.open();
	     
	    final Writer result = new StringWriter();
	    
	    final PrintWriter printWriter = new PrintWriter(result);
	    
	    e.printStackTrace(printWriter);
	    
	    // The first line of the trace holds the exception class and message, and it is stored in
	    // the Exception column.
	    stackTraceTop=result.toString().split(newLine)[0];
	    
	    // Newlines and tab-"at" prefixes are removed so the trace becomes one line. For example,
	    // "java.lang.X: m\n\tat a.B.c(B.java:1)" becomes "java.lang.X: m a.B.c(B.java:1)".
	    stackTrace=result.toString().replace(newLine,"");
	    stackTrace=stackTrace.replace("\tat","");
	    
	    //Device Model
	    deviceModel=android.os.Build.BRAND+" "+android.os.Build.MODEL;
	    
	    //Android version
	    osVersion=android.os.Build.VERSION.SDK+" "+android.os.Build.VERSION.RELEASE;
	    
	    
	    //App Name
		appName=activity.getString(R.string.app_name);
		
		
		//App version
		appVersion=activity.getString(R.string.app_Version);
		if(appVersion==null || appVersion.equals("no version"))
		{
			appVersion="NA";
		}
		
		latitude="";
		longitude="";
		userId="";
		phoneId="";
		
		activityName=activity.getClass().getSimpleName();

		//Date and Time

		Calendar cal=Calendar.getInstance();  
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		timestamp=sdf.format(cal.getTime());

		Log.e("",timestamp);

		Log.e("",activity.getClass().getName());


		// get mobile number
		TelephonyManager tMgr =(TelephonyManager)activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

		try{
			// The default "0000000000" is kept if this call throws (no telephony, or no phone
			// permission). A null or empty line number is replaced by the subscriber id.
			phoneNumber = tMgr.getLine1Number();
			if(phoneNumber == null || phoneNumber.equals("")){
				phoneNumber = tMgr.getSubscriberId();
			}
		}
		catch(RuntimeException e1){
			e1.printStackTrace();
		}



		Log.e("mOBILE ",""+phoneNumber);
		// The Phon column is NOT NULL, so no number at all is stored as "NA".
		phoneId=phoneNumber==null?"NA":phoneNumber;

		//Restart the activity that crashed
		 try {
			// This relaunches the same activity class by name.
			Intent in = new Intent (activity,Class.forName(activity.getClass().getName()));
			in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			this.activity.startActivity(in);
		} catch (ClassNotFoundException e1) {
			Log.i("Error Info", e1.toString());
			e1.printStackTrace();
		}
		
			
		
		 //Get the Error Datas from Error Table using SQLLite 
         Cursor errorCursor = errorDb.loadErrors();
         errorCursor.moveToLast();
         String primaryKey="0";
         // The cursor sits on the last row, so the new key is the last ID plus one, for example
         // "4" gives "5". An empty table gives "0". IDs must parse as integers.
         if(errorCursor.getCount()==0)
         {
         	 primaryKey="0";
         }
         else
         {
         	 int  primaryKeyId=Integer.parseInt(errorCursor.getString(0))+1;
         	 primaryKey=String.valueOf(primaryKeyId);
         	 
         }
       
         //Final Value For Tracking
         
        //User
     	userId=AppUtils.getPreference(activity, "loginid");
     	// No stored login id reads as "" and is stored as "NA".
     	if(userId!=null && userId.equals("")){
     		userId="NA";
     	}
     	Log.e("User",""+userId);

     	latitude=coordinates.getLatitude();
     	longitude=coordinates.getLongitude();
     	Log.e("Lat",""+latitude);
     	Log.e("Long",""+longitude);
     	
     	  
         Log.e("Exception",stackTrace);
         
       
         
         // The argument order matches insertError: the timestamp goes into Clas and "0" marks the
         // row as unsent.
         errorDb.insertError(primaryKey,appName,appVersion,latitude,longitude,deviceModel,osVersion,userId,stackTraceTop,stackTrace,phoneId,timestamp,"0");
         //Close the SQLLite
         errorDb.close();
         
         //Kill The Process
         android.os.Process.killProcess(android.os.Process.myPid());
         
         // The row is written and the database closed before the process is killed.
         System.exit(10);

     }
}
