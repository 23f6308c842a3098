/*
 * One-method callback that LocationFinder invokes with its first location fix.
 */
package com.Apps.location;

import android.location.Location;

/**
 * Receives the fix that LocationFinder.requestLocation asked for, on the main thread.
 */
public abstract class LocationCallback {
	public abstract void onLocationFound(Location location);
}
