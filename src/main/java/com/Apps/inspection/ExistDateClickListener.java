/*
 * The page's placeholder field is the only link to the picker, so whatever it holds when
 * showDatePicker runs decides which date field the result belongs to.
 */
package com.Apps.inspection;

import android.view.View;

/**
 * Sends four date buttons to one date picker, tagging which field each call is for.
 */
class ExistDateClickListener implements View.OnClickListener {
    final VehicleExistFirstPage page;

    ExistDateClickListener(VehicleExistFirstPage vehicleExistFirstPage) {
        this.page = vehicleExistFirstPage;
    }

    /**
     * The branch is chosen by the clicked view's id.
     */
    public void onClick(View arg0) {
        // placeholder is set before each showDatePicker call; ids other than these four do
        // nothing.
        if (arg0.getId() == R.id.preCustomer) {
            page.placeholder = "preCustomer";
            page.showDatePicker();
        } else if (arg0.getId() == R.id.prePolice) {
            // Example: tapping the prePolice button stores "prePolice" before the picker opens.
            page.placeholder = "prePolice";
            page.showDatePicker();
        } else if (arg0.getId() == R.id.postCustomer) {
            page.placeholder = "postCustomer";
            page.showDatePicker();
        } else if (arg0.getId() == R.id.postPolice) {
            page.placeholder = "postPolice";
            page.showDatePicker();
        }
    }

}
