/*
 * Records per-part states for the electricals checklist. Unticking a row writes "" under that
 * row's index key. Ticking a row opens a sub-dialog titled with the row's name and listing the
 * state items. In that sub-dialog, SubItemChoiceListener saves the chosen index under the same
 * key.
 */
package com.Apps.inspection;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.Apps.util.AppUtils;

class ElectricalsMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener{

	final AutoInspektRemainingDocumentAvailability page;
	private final String[] titles;
	private final String[] items;

	ElectricalsMultiChoiceListener(AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability,
			String[] electricalsTitle, String[] stateItems) {
		this.page=autoInspektRemainingDocumentAvailability;
		titles=electricalsTitle;
		items=stateItems;
	}

	@Override
	public void onClick(DialogInterface dialog, int item, boolean isChecked) {
		if(!isChecked)
		{
			AppUtils.savePreference(page,String.valueOf(item), "");
		}
		else
		{

			AlertDialog.Builder builder=new AlertDialog.Builder(page);
			builder.setTitle(titles[item]);
			// The row index is passed along so the sub-choice is stored under this row's key.
			builder.setItems(items,new SubItemChoiceListener(this, item));
			builder.create();
			builder.show();
		}

	}

}
