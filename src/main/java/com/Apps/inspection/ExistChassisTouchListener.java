/*
 * Watches touches on the chassis field of VehicleExistFirstPage. On release, it either prompts for
 * a chassis number or lets the registration field take focus by touch.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.Apps.util.AppUtils;

class ExistChassisTouchListener implements View.OnTouchListener {
	final VehicleExistFirstPage page;
	ExistChassisTouchListener(VehicleExistFirstPage vehicleExistFirstPage) {
		page = vehicleExistFirstPage;
	}
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_UP acts here; down and all other actions, such as move or cancel, pass
		// through untouched.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN: // when user touch
			break;
		case MotionEvent.ACTION_UP: // when touch gets up
			// The registration field becomes touch-focusable only once the chassis field has text.
			// When it is empty, a prompt is shown on release.
			if(page.chassisNoEditText.getText().toString().trim().length()==0){
				AppUtils.showDialogSafely(page, "Chassis", "Please Select Chassis");
			}else{
				// This listener only ever sets this to true, and never back to false.
				page.registrationEditText.setFocusableInTouchMode(true);	
			}
			break;
		}
		// Returning false lets the view handle the touch as well.
		return false;
	}	
}
