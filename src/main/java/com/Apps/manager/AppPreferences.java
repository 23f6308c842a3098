package com.Apps.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Apps.common.DebugLog;

/**
 * Wraps one private SharedPreferences file named "app_perference". Every key from every caller
 * shares that one file.
 */
public class AppPreferences {
	
	private final Context context;
	private SharedPreferences preferences;
	
	public AppPreferences(Context context){
		this.context = context;
		preferences = this.context.getSharedPreferences("app_perference", Context.MODE_PRIVATE);
		DebugLog.log(this, "Init App Preference", Log.INFO);
	}
	
	/**
	 * Gets the string value.
	 * @param key
	 * @return the string value or null if it was not exist in the preference
	 */
	public String getString(String key) {
		return preferences.getString(key, null);
	}
	
	/**
	 * Put string value to the preference with preferenceKey
	 * @param preferenceKey
	 * @param value
	 */
	public void putString(String preferenceKey, String value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(preferenceKey, value);
		// commit() writes synchronously, so the value is stored when this returns, but it blocks
		// the calling thread.
		editor.commit();
	}

	public void putBoolean(String preferenceKey, boolean value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(preferenceKey, value);
		editor.commit();
	}

	public boolean getBoolean(String key) {
		// A missing key reads as false, the same as a stored false.
		return preferences.getBoolean(key, false);
	}
}
