/*
 * Shared click handler for the four date buttons: it records the tapped one in the "eDateClick"
 * preference and then asks the screen to show dialog 0. VehicleDatePickerListener reads that key
 * to choose which button gets the date.
 */
package com.Apps.inspection;

import android.view.View;

class VehicleDateClickListener implements View.OnClickListener {

	final AutoInspektVehicleDetails screen;

	VehicleDateClickListener(AutoInspektVehicleDetails activityContext) {
		screen = activityContext;
	}

	@Override
	public void onClick(View v) {

		// remember which date button was clicked before showing the picker
		if (v.getId() == R.id.preCustomer) {
			com.Apps.manager.ManagerProvider.getInstance()
					.getPreferencesManager().putString("eDateClick", "precusD");
		} else if (v.getId() == R.id.prePolice) {
			com.Apps.manager.ManagerProvider.getInstance()
					.getPreferencesManager().putString("eDateClick", "prepolD");
		} else if (v.getId() == R.id.postCustomer) {
			com.Apps.manager.ManagerProvider.getInstance()
					.getPreferencesManager().putString("eDateClick", "postcusD");
		} else if (v.getId() == R.id.postPolice) {
			com.Apps.manager.ManagerProvider.getInstance()
					.getPreferencesManager().putString("eDateClick", "postpolD");
		}

		// Runs for any view; an id matching none of the four leaves the previous "eDateClick"
		// value in place.
		screen.showDialog(0);

	}
}
