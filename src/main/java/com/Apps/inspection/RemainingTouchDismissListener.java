/*
 * Touch handler that, on any touch event, closes the screen's errorDialog and applies the
 * navigation manager's exit transition to the screen.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.Apps.manager.ManagerProvider;

class RemainingTouchDismissListener implements View.OnTouchListener {
    final AutoInspektRemainingDocumentAvailability screen ;

    RemainingTouchDismissListener( AutoInspektRemainingDocumentAvailability activityContext ) {
        screen = activityContext ;
    }


    @SuppressLint("ClickableViewAccessibility")
	@Override
    public boolean onTouch( View v , MotionEvent event ) {
        screen.errorDialog.dismiss() ;

        ManagerProvider.getInstance().getNavigationManager().applyExitTransition( screen , screen ) ;
        // Returning false leaves the event unconsumed; each event of a gesture runs this body
        // again.
        return false ;
    }
}
