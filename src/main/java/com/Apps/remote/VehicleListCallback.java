package com.Apps.remote;

import java.util.ArrayList;

/**
 * Implemented by VehicleListLoader's activity; receives ReportItem list, or null on failure.
 */
public interface VehicleListCallback {
	void onVehiclesParsed(ArrayList reports);
}
