/*
 * Loads two key-value property files from raw resources once, in the constructor, and answers
 * lookups from memory afterwards. try-with-resources closes each stream even when loading fails.
 * An IOException is printed and leaves that set partly or wholly empty. getEnvironmentProperty
 * then returns null for a missing key rather than failing.
 */
package com.Apps.manager;

import android.content.Context;
import android.content.res.Resources;

import com.Apps.inspection.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ResourceManager {
	
	private final Resources resources;
	
	private final Properties environmentProperties;
	private final Properties serverConfigProperties;
	
	public ResourceManager(Context context){
		this.resources = context.getResources();
		
		environmentProperties = new Properties();
		
		serverConfigProperties = new Properties();
		
		this.loadEnvironment();
		this.loadServerConfig();
	}
	
	private void loadEnvironment() {
		try (InputStream rawResource = resources.openRawResource(R.raw.environment)) {
			environmentProperties.load(rawResource);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void loadServerConfig(){
		try (InputStream rawResource = resources.openRawResource(R.raw.serverconfig)) {
			serverConfigProperties.load(rawResource);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public String getEnvironmentProperty(String propertyKey){
		return environmentProperties.getProperty(propertyKey);
	}
}
