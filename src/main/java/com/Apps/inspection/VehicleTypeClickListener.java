package com.Apps.inspection;

import android.view.View;

/**
 * Maps the four type buttons to a vehicleType string. Clicks from any other view change nothing.
 */
class VehicleTypeClickListener implements View.OnClickListener {
    final VehicleEntryHomePage owner;

    VehicleTypeClickListener(VehicleEntryHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.preCustomer) {
            // Assigned before handleVehicleTypeSelection, so that call can read the new type.
            this.owner.vehicleType = "preCustomer";
            this.owner.handleVehicleTypeSelection();
            return;
        }
        if (view.getId() == R.id.prePolice) {
            this.owner.vehicleType = "prePolice";
            this.owner.handleVehicleTypeSelection();
            return;
        }
        if (view.getId() == R.id.postCustomer) {
            this.owner.vehicleType = "postCustomer";
            this.owner.handleVehicleTypeSelection();
            return;
        }
        if (view.getId() == R.id.postPolice) {
            this.owner.vehicleType = "postPolice";
            this.owner.handleVehicleTypeSelection();
            return;
        }
    }
}
