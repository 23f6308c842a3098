/*
 * Leaves VehicleExistSecondPage for RepoAgentHomePage when its dialog button is clicked. It
 * records the back-page marker and passes on page.vehicleInfo.repoYmsId.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.content.Intent;

import com.Apps.manager.ManagerProvider;

class ExistRepoHomeListener implements DialogInterface.OnClickListener {
	final VehicleExistSecondPage page;
	ExistRepoHomeListener(VehicleExistSecondPage vehicleExistSecondPage) {
		page = vehicleExistSecondPage;
	}
	public void onClick(DialogInterface dialog, int which) {

		// The back-page marker is stored as imagepage before the new page opens.
		ManagerProvider.getInstance().getPreferencesManager().putString("backPageIden",
				"imagepage");
		Intent intent = new Intent(page, RepoAgentHomePage.class);
		// repoYmsId is passed on as the repoymsid extra.
		intent.putExtra("repoymsid", page.vehicleInfo.repoYmsId);
		page.startActivity(intent);
		// Fade-in and fade-out animations replace the default transition for this switch.
		page.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	}
}
