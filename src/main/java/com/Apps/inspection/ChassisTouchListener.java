/*
 * Checks chassisNoField on RepoAgentDocumentFirst each time a touch is released, then either asks
 * for a chassis or lets registrationField take focus by touch.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.Apps.util.AppUtils;

class ChassisTouchListener implements View.OnTouchListener {
	final RepoAgentDocumentFirst page;
	ChassisTouchListener(RepoAgentDocumentFirst repoAgentDocumentFirst) {
		page = repoAgentDocumentFirst;
	}
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// getActionMasked drops the pointer-index bits, so the comparison with ACTION_UP holds in
		// multi-touch gestures.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_UP: // when touch gets up
			// The registration field becomes touch-focusable only once the chassis field has text.
			// When it is empty, a prompt is shown on release.
			if(page.chassisNoField.getText().toString().trim().length()==0){
				// Because of the trim, text made only of spaces counts as empty.
				AppUtils.showDialogSafely(page, "Chassis", "Please Select Chassis");
			}else{
				// Nothing here sets this back to false, so clearing the chassis later leaves the
				// registration field focusable.
				page.registrationField.setFocusableInTouchMode(true);
			}
			break;
		}
		// Returning false lets the view handle the touch as well.
		return false;
	}
}
