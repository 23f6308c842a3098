/*
 * Copies what was typed into a dialog's text field onto the first page's variant button when the
 * dialog button is pressed.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.widget.EditText;

class CopyInputTextListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	private final EditText variantView;
	CopyInputTextListener(VehicleExistFirstPage vehicleExistFirstPage, EditText edittext) {
		page = vehicleExistFirstPage;
		variantView = edittext;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// The text is read at click time, not when the listener was built.
		page.variantButton.setText(variantView.getText());
	}
}
