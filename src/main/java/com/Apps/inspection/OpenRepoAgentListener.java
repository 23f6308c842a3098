/*
 * Before opening the repo agent home page, stores "backPageIden"="imagepage" in preferences. It
 * then starts that page with the vehicle's repo id as the "repoymsid" extra and uses a fade
 * transition.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.content.Intent;

import com.Apps.manager.ManagerProvider;

class OpenRepoAgentListener implements DialogInterface.OnClickListener{

	final Vehicle_Entry_Vehicle_Document_Detail page;

	OpenRepoAgentListener(Vehicle_Entry_Vehicle_Document_Detail vehicle_Entry_Vehicle_Document_Detail) {
		this.page=vehicle_Entry_Vehicle_Document_Detail;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {


		// Written before the activity starts, so it is set by the time the next page runs.
		ManagerProvider.getInstance().getPreferencesManager().putString("backPageIden", "imagepage");
		Intent i=new Intent(page,RepoAgentHomePage.class);
		i.putExtra("repoymsid", page.vehicleInfo.repoYmsId);
		page.startActivity(i);
		page.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);

	}
}
