/*
 * Callback receiving the parsed comparison report, or null on failure.
 */
package com.Apps.remote;

import com.Apps.model.ComparisonReport;

public interface VehicleDetailsListener {
	void onVehicleDetails(ComparisonReport report);
}
