/*
 * Holds one lazily created instance of each manager for the whole process. getInstance uses
 * double-checked locking on the class to create the single provider. Each getter is synchronized
 * on that provider, builds its manager on the first call and returns the same object afterwards.
 * The no-argument getters pass the context stored by setContext, so setContext must run before the
 * first preferences or resources request. Once a manager exists, a context passed on a later call
 * is ignored.
 */
package com.Apps.manager;

import android.content.Context;
import android.util.Log;

import com.Apps.common.DebugLog;

public class ManagerProvider {
	
	private static ManagerProvider instance;
	private Context context;
	
	private ResourceManager resourceManager;
	private NavigationManager navigationManager;
	private AppPreferences preferencesManager;
	
	private ManagerProvider(){
		
	}
	
	public static ManagerProvider getInstance() {
		if (null == instance) {
			synchronized (ManagerProvider.class) {
				if (null == instance) {
					instance = new ManagerProvider();
				}
			}
		}
		return instance;
	}
	
	public synchronized AppPreferences getPreferencesManager(Context context) {
		if ( preferencesManager == null ) {
			DebugLog.log(this, "getPreferencesManager::preferences manager wasn't init yet. init.", 0);
			preferencesManager = new AppPreferences(context);
		}
		return preferencesManager;
	}
	
	public synchronized AppPreferences getPreferencesManager() {
		return getPreferencesManager(this.context);
	}
	
	public synchronized ResourceManager getResourceManager(Context context) {
		if ( resourceManager == null ) {
			DebugLog.log(this, "getResourceManager::resource manager wasn't init yet. init.", Log.INFO);
			resourceManager = new ResourceManager(context);
		}
		return resourceManager;
	}
	
	public synchronized NavigationManager getNavigationManager() {
		return getNavigationManager(this.context);
	}
	
	public synchronized NavigationManager getNavigationManager(Context context) {
		if ( navigationManager == null ) {
			DebugLog.log(this, "navigationManager wasn't init yet. init.", 0);
			// The context argument is not passed on, since NavigationManager's constructor takes
			// none.
			navigationManager = new NavigationManager();
		}
		return navigationManager;
	}
	
	public synchronized ResourceManager getResourceManager() {
		return getResourceManager(this.context);
	}
	
	public void setContext(Context context){
		this.context = context;
	}
}
