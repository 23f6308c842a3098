/*
 * Receives loaded variant names, or null when fetching or parsing fails.
 */
package com.Apps.remote;

public interface VariantListener {
	
	public void onVariantsLoaded(String[] variants);

}
