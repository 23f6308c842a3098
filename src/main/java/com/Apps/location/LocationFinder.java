/*
 * Single-fix location lookup. requestLocation stores the callback and registers this object with
 * whichever of the network and GPS providers are enabled. onLocationChanged then unregisters it
 * and forwards the first fix. Both fields are set by requestLocation and read by
 * onLocationChanged, so requestLocation must run first, and a new request overwrites the stored
 * callback.
 */
package com.Apps.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Asks the enabled providers for one location fix and passes the first one to the callback.
 */
public class LocationFinder implements LocationListener {

	private LocationManager locationManager;
	private LocationCallback callback;

	/**
	 * Returns false when neither GPS nor the network provider is enabled (callers then offer the
	 * location settings). Otherwise the fix arrives later through callback.onLocationFound.
	 */
	public boolean requestLocation(Activity activity, LocationCallback callback) {
		this.callback = callback;
		locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		if (!gpsEnabled && !networkEnabled) {
			return false;
		}
		try {
			if (networkEnabled) {
				// Zero minimum time and distance ask for updates as soon as possible; the main
				// looper delivers the callbacks on the UI thread.
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this, Looper.getMainLooper());
			}
			if (gpsEnabled) {
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this, Looper.getMainLooper());
			}
		} catch (SecurityException e) {
			// Location permission not granted: no fix can be requested.
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public void onLocationChanged(Location location) {
		// Only the first fix is wanted.
		locationManager.removeUpdates(this);
		callback.onLocationFound(location);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
