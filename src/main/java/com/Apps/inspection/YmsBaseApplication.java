/*
 * Application subclass that, at process start, gives the application context to ManagerProvider.
 * It turns on DebugLog when the environment property DEBUG is "1" and starts DBErrorService.
 */
package com.Apps.inspection;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

public class YmsBaseApplication extends Application {
	private static Context appContext;

	public static boolean debugMode = false;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		com.Apps.manager.ManagerProvider.getInstance().setContext(appContext);
		// Comparing from the literal means a missing property leaves debug off.
		debugMode = "1".equals(com.Apps.manager.ManagerProvider.getInstance()
				.getResourceManager().getEnvironmentProperty("DEBUG"));
		if (debugMode) {
			com.Apps.common.DebugLog.enabled = true;
		}
		// Posts the crash rows left unsent by earlier runs, then stops itself.
		startService(new Intent(this, com.Apps.bugtracking.DBErrorService.class));
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

}
