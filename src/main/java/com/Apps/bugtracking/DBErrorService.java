package com.Apps.bugtracking;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.Log;

import com.Apps.net.JsonCallback;
import com.Apps.net.JsonPostTask;

import org.json.JSONObject;

/**
 * Background service that uploads stored crash rows whose flag is "0". It stops itself once the
 * number of responses received equals responseStatusCount.
 */
public class DBErrorService extends Service implements JsonCallback{
	
	ErrorDatabase errorDb;
	Context appContext;
	String pendingIds[]=null;
	int pendingCount=0,failCount=0;
	String key_Array[]=null;
	String responseStatusCount="0";
	@Override
	public IBinder onBind(Intent intent) {
		// This is a started service only, so binding throws.
		throw new UnsupportedOperationException("Not yet implemented");
	}
	//Web Service called if Network is Available
	@SuppressLint("NewApi")
	@Override 
	public void onStart(Intent intent, int startid)
	{
	    ConnectivityManager conMgr =  (ConnectivityManager)getSystemService (Context.CONNECTIVITY_SERVICE);

	    //No Network service, nothing to do
	    if ( conMgr  != null )
	    {
	    	//get all available source information
	    	NetworkInfo[] netInfo = conMgr.getAllNetworkInfo();
    		
    		if(netInfo!=null)
    		{
	    		for(int i=0;i<netInfo.length;i++)
	    		{
	    			// One connected network is enough; a second pass would post the rows twice.
	    			if(netInfo[i].getState()==NetworkInfo.State.CONNECTED)
	    			{
	    				sendErrors();
	    				break;
	    			}
	    		}
    		}
	    }
	}
	
	public void sendErrors()
	{
		String postURL = "https://crashreports.example/mobile_app_track/mobile_track.php";
	
		//Initiate JSONObject Class
		JSONObject mainJsonObj = new JSONObject();
		
		try
		{
			
			//Get the Error Datas from Error Table using SQLLite 
			Cursor errorCursor = errorDb.loadErrors();
			pendingIds=new String[errorCursor.getCount()];
	        
			//If we get datas from the database then goes in
			if(errorCursor.getCount()!=0)
			{
				
				for (int i = 0; i < errorCursor.getCount(); i++) 
				{
					
					// Column 12 is the flag column. "0" marks a row not yet sent, and markSent
					// sets it to "1" when the collector answers its post.
					if(errorCursor.getString(12).equals("0"))
							
						{
							
								
							//put the value to JsonObject
						    mainJsonObj.put("mat_os", "android");
							// Indexes follow the column order in ErrorDbHelper: 0 ID, 1 AppName
							// through 10 Phon, 11 Clas and 12 flag.
							mainJsonObj.put("mat_appname", errorCursor.getString(1));
							mainJsonObj.put("mat_appver", errorCursor.getString(2));
							mainJsonObj.put("mat_lat", errorCursor.getString(3));
							mainJsonObj.put("mat_long", errorCursor.getString(4));
							mainJsonObj.put("mat_location", "NA");
							mainJsonObj.put("mat_device", errorCursor.getString(5));
							mainJsonObj.put("mat_dev_ver", errorCursor.getString(6));
							mainJsonObj.put("mat_user", errorCursor.getString(7));
							mainJsonObj.put("mat_excep", errorCursor.getString(8));
							mainJsonObj.put("mat_excep_detail", errorCursor.getString(9));
							mainJsonObj.put("mat_imei_num", errorCursor.getString(10));
							// Column 11 (Clas) holds the crash timestamp written by CrashHandler.
							mainJsonObj.put("mat_mobdate", errorCursor.getString(11));
							
							
							//Print the Json
							Log.e("Json String", mainJsonObj.toString());
					
							//Call the AsyncTask and send the Json String as Parameter
							new JsonPostTask(this,postURL).execute(mainJsonObj.toString());
							
							//Mark for Send when answered; posts run and answer in this order
							pendingIds[pendingCount++]=errorCursor.getString(0);
							
							
					    }
						errorCursor.moveToNext();
					
					}
					
				}
			errorCursor.close();
			
			
		}
		catch(Exception ex)
		{
			// Any failure, including a JSON or database error, is only printed, and rows not yet
			// marked keep flag "0".
			ex.printStackTrace();
		}
		responseStatusCount=String.valueOf(pendingCount);
		if(pendingCount==0)
		{
			stopSelf();
		}
		
	}
	@Override
	public void onCreate(){
		// The database is opened here so that onStart and sendErrors can use it. It is closed in
		// onDestroy.
		errorDb=new ErrorDatabase(this);
		errorDb.open();
		 appContext=getApplicationContext();
	}
	
	@Override
	public void onDestroy(){
		
		errorDb.close();
	}
	
	
	int responseCount=0;
	@Override
	public void onJsonReceived(JSONObject result) {
		Log.e("RESULT ** ",""+result);

		
		// Every response counts toward stopping; a failed post leaves its row unsent.
		if(result!=null)
		{
			errorDb.markSent(pendingIds[responseCount]);
		}
		else
		{
			failCount++;
		}
		responseCount++;
		if ((responseStatusCount).equals(String.valueOf(responseCount))) {
			stopSelf();
		}

	}
	
	
}
