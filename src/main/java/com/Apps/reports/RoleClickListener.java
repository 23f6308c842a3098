/*
 * Click handler for one contract row in the queue list. On a click it reads the login role from
 * the default shared preferences. For roles 1 and 4 it also reads masteridentity from the app's
 * preferences manager, and from these it picks one of four workflow pages. Every branch packs the
 * same six contract fields into a Bundle, writes pageCameraName and clears videoname in the
 * preferences manager, then asks the navigation manager to open the chosen page with the adapter's
 * context and activity.
 */
package com.Apps.reports;

import android.os.Bundle;
import android.view.View;

import com.Apps.manager.ManagerProvider;
import com.Apps.n.ProsCheckRecord;
import com.Apps.util.AppUtils;

class RoleClickListener implements View.OnClickListener
{
	/**
	 * The row's record; its getters are called at click time, so the bundle carries the values the
	 * record holds then, not when the listener was built.
	 */
	private final ProsCheckRecord contract;
	/**
	 * Source of both the activity, used for preference lookups, and the context passed to
	 * navigation.
	 */
	final QueueAdapter owner;

	RoleClickListener(QueueAdapter owner, ProsCheckRecord contract) 
	{
		this.owner = owner;
		this.contract = contract;
	}

	@Override
	public void onClick(View view) 
	{
		// Stays null when no branch matches; it is only handed to navigation after a branch fills
		// it.
		Bundle extras = null;

		// getPreference returns "" for a missing key, so an unset role matches no branch and the
		// click does nothing; the role is read from preferences again for each comparison.
		if(AppUtils.getPreference(owner.activity, "loginrole").equals("0"))
		{
			extras = new Bundle();
			// queue_page_id is "indirect" in every branch, so the opened page sees the same marker
			// whatever role led there.
			extras.putString("queue_page_id", "indirect");
			extras.putString("contract_no", contract.getContractNo());
			extras.putString("reg_no", contract.getRegNo());
			extras.putString("make", contract.getMake());
			extras.putString("model", contract.getModel());
			extras.putString("location", contract.getLocation());
			// Only role 0 overwrites the stored "date" preference, with a fixed 01/01/2000 value.
			AppUtils.savePreference(owner.activity, "date", "01/01/2000");
			// Prints the branch code to standard output; it has no effect on the navigation.
			System.out.println(""+contract.getBranchCode());
			// Preferences are written before the navigation call, so they are already stored when
			// that call runs; pageCameraName names the workflow and videoname is reset to null.
			ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Repo Entry");
			ManagerProvider.getInstance().getPreferencesManager().putString("videoname", null);
			ManagerProvider.getInstance().getPreferencesManager().putString("selBranchCode", contract.getBranchCode());
			ManagerProvider.getInstance().getNavigationManager().openRepoAgentDocumentFirst(owner.context, owner.activity, extras);
		}
		else if(AppUtils.getPreference(owner.activity, "loginrole").equals("1"))
		{
			// The identity is compared ignoring case, so "VE" or "ve" opens vehicle entry, and any
			// other value falls through to the vehicle exit page.
			if(ManagerProvider.getInstance().getPreferencesManager().getString("masteridentity").equalsIgnoreCase("ve") == true)
			{
				extras = new Bundle();
				extras.putString("queue_page_id", "indirect");
				extras.putString("contract_no", contract.getContractNo());
				extras.putString("reg_no", contract.getRegNo());
				extras.putString("make", contract.getMake());
				extras.putString("model", contract.getModel());
				extras.putString("location", contract.getLocation());
				ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Vehicle Entry");
				ManagerProvider.getInstance().getPreferencesManager().putString("videoname", null);
				ManagerProvider.getInstance().getPreferencesManager().putString("selBranchCode", contract.getBranchCode());
				ManagerProvider.getInstance().getNavigationManager().openVehicleEntryHomePage(owner.context, owner.activity, extras);
			}
			else
			{
				extras = new Bundle();
				extras.putString("queue_page_id", "indirect");
				extras.putString("contract_no", contract.getContractNo());
				extras.putString("reg_no", contract.getRegNo());
				extras.putString("make", contract.getMake());
				extras.putString("model", contract.getModel());
				extras.putString("location", contract.getLocation());
				// This branch writes no selBranchCode, so whatever value the preferences manager
				// already holds is left as it is.
				ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Vehicle Exit");
				ManagerProvider.getInstance().getPreferencesManager().putString("videoname", null);
				ManagerProvider.getInstance().getNavigationManager().openVehicleExistFirstPage(owner.context, owner.activity, extras);
			}
		}
		else if(AppUtils.getPreference(owner.activity, "loginrole").equals("2"))
		{
			extras = new Bundle();
			extras.putString("queue_page_id", "indirect");
			extras.putString("contract_no", contract.getContractNo());
			extras.putString("reg_no", contract.getRegNo());
			extras.putString("make", contract.getMake());
			extras.putString("model", contract.getModel());
			extras.putString("location", contract.getLocation());
			ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Inspection");
			ManagerProvider.getInstance().getPreferencesManager().putString("videoname", null);
			ManagerProvider.getInstance().getPreferencesManager().putString("selBranchCode", contract.getBranchCode());
			// Role 2 always goes to the inspection details page, with no identity check.
			ManagerProvider.getInstance().getNavigationManager().openAutoInspektVehicleDetails(owner.context, owner.activity, extras);
		}
		else if(AppUtils.getPreference(owner.activity, "loginrole").equals("3"))
		{
			extras = new Bundle();
			extras.putString("queue_page_id", "indirect");
			extras.putString("contract_no", contract.getContractNo());
			extras.putString("reg_no", contract.getRegNo());
			extras.putString("make", contract.getMake());
			extras.putString("model", contract.getModel());
			extras.putString("location", contract.getLocation());
			// Role 3 opens the same exit page as role 1 with a non-"ve" identity, and also leaves
			// selBranchCode untouched.
			ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Vehicle Exit");
			ManagerProvider.getInstance().getPreferencesManager().putString("videoname", null);
			ManagerProvider.getInstance().getNavigationManager().openVehicleExistFirstPage(owner.context, owner.activity, extras);
		}
		else if(AppUtils.getPreference(owner.activity, "loginrole").equals("4"))
		{
			// Read once and compared against four codes in turn, ignoring case; for example "AI"
			// reaches the inspection page.
			String checkIdentity = ManagerProvider.getInstance().getPreferencesManager().getString("masteridentity");
			if(checkIdentity.equalsIgnoreCase("re"))
			{
				extras = new Bundle();
				extras.putString("queue_page_id", "indirect");
				extras.putString("contract_no", contract.getContractNo());
				extras.putString("reg_no", contract.getRegNo());
				extras.putString("make", contract.getMake());
				extras.putString("model", contract.getModel());
				extras.putString("location", contract.getLocation());
				// Of the role 4 branches, only this "re" branch stores selBranchCode.
				ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Repo Entry");
				ManagerProvider.getInstance().getPreferencesManager().putString("videoname", null);
				ManagerProvider.getInstance().getPreferencesManager().putString("selBranchCode", contract.getBranchCode());
				ManagerProvider.getInstance().getNavigationManager().openRepoAgentDocumentFirst(owner.context, owner.activity, extras);
			}
			else if(checkIdentity.equalsIgnoreCase("ve"))
			{
				extras = new Bundle();
				extras.putString("queue_page_id", "indirect");
				extras.putString("contract_no", contract.getContractNo());
				extras.putString("reg_no", contract.getRegNo());
				extras.putString("make", contract.getMake());
				extras.putString("model", contract.getModel());
				extras.putString("location", contract.getLocation());
				ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Vehicle Entry");
				ManagerProvider.getInstance().getPreferencesManager().putString("videoname", null);
				ManagerProvider.getInstance().getNavigationManager().openVehicleEntryHomePage(owner.context, owner.activity, extras);
			}
			else if(checkIdentity.equalsIgnoreCase("ai"))
			{
				extras = new Bundle();
				extras.putString("queue_page_id", "indirect");
				extras.putString("contract_no", contract.getContractNo());
				extras.putString("reg_no", contract.getRegNo());
				extras.putString("make", contract.getMake());
				extras.putString("model", contract.getModel());
				extras.putString("location", contract.getLocation());
				ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Inspection");
				ManagerProvider.getInstance().getPreferencesManager().putString("videoname", null);
				ManagerProvider.getInstance().getNavigationManager().openAutoInspektVehicleDetails(owner.context, owner.activity, extras);
			}
			else if(checkIdentity.equalsIgnoreCase("vd"))
			{
				extras = new Bundle();
				extras.putString("queue_page_id", "indirect");
				extras.putString("contract_no", contract.getContractNo());
				extras.putString("reg_no", contract.getRegNo());
				extras.putString("make", contract.getMake());
				extras.putString("model", contract.getModel());
				extras.putString("location", contract.getLocation());
				ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Vehicle Exit");
				ManagerProvider.getInstance().getPreferencesManager().putString("videoname", null);
				ManagerProvider.getInstance().getNavigationManager().openVehicleExistFirstPage(owner.context, owner.activity, extras);
			}
		}
	}
}
