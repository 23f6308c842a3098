/*
 * Callback through which contract requests report a list of VehicleInfo records, or null on
 * failure.
 */
package com.Apps.remote;

import java.util.ArrayList;

public interface ContractListener {
	@SuppressWarnings("unchecked")
	public void onContractsLoaded(ArrayList contractList);
}
