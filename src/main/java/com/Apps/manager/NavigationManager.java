/*
 * Starts the app's screens from a caller's activity. Each open method builds an explicit Intent
 * for one target screen from the given context. Where the method takes a Bundle, it copies it into
 * the intent's extras, then starts the screen. It then asks the given activity to replace the
 * default transition with a fade. The override must come right after startActivity or finish,
 * because overridePendingTransition applies to the transition just requested.
 */
package com.Apps.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.Apps.inspection.AutoInspektVehicleDetails;
import com.Apps.inspection.CompareReportDetails;
import com.Apps.inspection.HomePage;
import com.Apps.inspection.MyAccount;
import com.Apps.inspection.NewMainPage;
import com.Apps.inspection.NewMyAccountMainPage;
import com.Apps.inspection.PendingReportDetails;
import com.Apps.inspection.QueueReportDetails;
import com.Apps.inspection.R;
import com.Apps.inspection.RepoAgentDocumentFirst;
import com.Apps.inspection.VehicleEntryHomePage;
import com.Apps.inspection.VehicleExistFirstPage;

public class NavigationManager {
	
	public void openHomePage(Context context, Activity activity){
		// No FLAG_ACTIVITY_NEW_TASK is set, so context should be an Activity; starting an activity
		// from an application context needs that flag.
		Intent intent = new Intent(context, HomePage.class);
		context.startActivity(intent);
		// Every method here passes this same fade-in and fade-out pair, so changing the transition
		// means editing each call.
		activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	}
	
	public void openRepoAgentDocumentFirst(Context context, Activity activity, Bundle data){
		Intent intent = new Intent(context, RepoAgentDocumentFirst.class);		
		// The bundle's entries are added to the intent's extras, where the target screen reads
		// them; the other three methods taking a Bundle do the same.
		intent.putExtras(data);
		context.startActivity(intent);
		activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	}
	
	public void openNewMainPage(Context context, Activity activity){
		Intent intent = new Intent(context, NewMainPage.class);
		context.startActivity(intent);
		activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	}
	
	public void openVehicleEntryHomePage(Context context, Activity activity, Bundle data){
		Intent intent = new Intent(context, VehicleEntryHomePage.class);
		intent.putExtras(data);
		context.startActivity(intent);
		activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	}
	
	/**
	 * Opens the same screen as openAccountMainPage, with the same fade.
	 */
	public void openNewMyAccountMainPage(Context context, Activity activity){
		Intent intent = new Intent(context, NewMyAccountMainPage.class);
		context.startActivity(intent);
		activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	}
	public void openAutoInspektVehicleDetails(Context context, Activity activity, Bundle data){
		Intent intent = new Intent(context, AutoInspektVehicleDetails.class);
		intent.putExtras(data);
		context.startActivity(intent);
		activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	}
	public void openMyAccount(Context context, Activity activity){
		Intent intent = new Intent(context, MyAccount.class);
		context.startActivity(intent);
		activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	}
	public void openVehicleExistFirstPage(Context context, Activity activity, Bundle data){
		Intent intent = new Intent(context, VehicleExistFirstPage.class);
		intent.putExtras(data);
		context.startActivity(intent);
		activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	}
	public void openQueueReportDetails(Context context, Activity activity){
		Intent intent = new Intent(context, QueueReportDetails.class);
		context.startActivity(intent);
		activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	}
	public void openAccountMainPage(Context context, Activity activity){
		Intent intent = new Intent(context, NewMyAccountMainPage.class);
		context.startActivity(intent);
		activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	}
	public void openPendingReportDetails(Context context, Activity activity){
		Intent intent = new Intent(context, PendingReportDetails.class);
		context.startActivity(intent);
		activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	}
	public void openCompareReportDetails(Context context, Activity activity){
		Intent intent = new Intent(context, CompareReportDetails.class);
		context.startActivity(intent);
		activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	}
	
	/**
	 * Opens nothing: only the fade, for a screen that has just finished itself or closed a
	 * dialog.
	 */
	public void applyExitTransition(Context context, Activity activity){
		// Must follow the caller's own finish() call for the fade to replace that exit's default
		// animation.
		activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	}
	
}
