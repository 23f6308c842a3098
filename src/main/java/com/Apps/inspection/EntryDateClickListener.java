/*
 * Handles clicks on VehicleEntryHomePage's date buttons by recording which button was tapped in
 * placeholder, then opening the page's date picker.
 */
package com.Apps.inspection;

import android.view.View;

/**
 * Maps the four date buttons to a date tag (placeholder). Clicks from any other view change nothing.
 */
class EntryDateClickListener implements View.OnClickListener {
    final VehicleEntryHomePage owner;

    EntryDateClickListener(VehicleEntryHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Ids are checked one after another. This page has no "repoDate" branch, so only the four
        // pre/post tags are ever set here.
        if (view.getId() == R.id.preCustomer) {
            // Assigned before showDatePicker, so the tag names the button the date is for.
            this.owner.placeholder = "preCustomer";
            this.owner.showDatePicker();
            // Each branch returns at once, so a click sets at most one tag and opens at most one
            // picker.
            return;
        }
        if (view.getId() == R.id.prePolice) {
            this.owner.placeholder = "prePolice";
            this.owner.showDatePicker();
            return;
        }
        if (view.getId() == R.id.postCustomer) {
            this.owner.placeholder = "postCustomer";
            this.owner.showDatePicker();
            return;
        }
        if (view.getId() == R.id.postPolice) {
            this.owner.placeholder = "postPolice";
            this.owner.showDatePicker();
            return;
        }
    }
}
