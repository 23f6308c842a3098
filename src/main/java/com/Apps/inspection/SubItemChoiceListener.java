package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.util.AppUtils;

class SubItemChoiceListener implements DialogInterface.OnClickListener{

	final ElectricalsMultiChoiceListener electricalsMultiChoiceListener;
	private final int item;

	SubItemChoiceListener(
			ElectricalsMultiChoiceListener electricalsMultiChoiceListener, int item) {
		this.electricalsMultiChoiceListener=electricalsMultiChoiceListener;
		this.item=item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// which is later parsed as an index into the confirm listener's array, so the items here must
		// list states in that same order.
		AppUtils.savePreference(this.electricalsMultiChoiceListener.page,String.valueOf(item), String.valueOf(which));
	}

}
