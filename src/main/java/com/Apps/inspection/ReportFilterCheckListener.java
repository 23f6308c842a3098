package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Hides or shows one comparison row per clicked item. The state comes from selectedItems, not from
 * isChecked: an index already listed is removed and its row shown again; otherwise the index is
 * added and its row hidden.
 */
class ReportFilterCheckListener implements DialogInterface.OnMultiChoiceClickListener {
    final ReportComparison owner;

    ReportFilterCheckListener(ReportComparison owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which,
                        boolean isChecked) {
        // Indices are stored as strings, for example 3 as "3", so both the lookup and the removal
        // go through String.valueOf.
        if (!this.owner.selectedItems.contains(String.valueOf(which))) {
            this.owner.selectedItems.add(String.valueOf(which));
            // Rows by index: 0 vehicle keys, 1 engine, 2 tyre, 3 battery, 4 condition, 5 start, 6
            // body.
            switch (which) {
                case 0:
                    // 8 is View.GONE, so the button and its four text columns leave the layout.
                    this.owner.vehicleKeysButton.setVisibility(8);
                    this.owner.vehicleKeysRepoAgentText.setVisibility(8);
                    this.owner.vehicleKeysVehicleEntryText.setVisibility(8);
                    this.owner.vehicleKeysAutoInspektText.setVisibility(8);
                    this.owner.vehicleKeysDeliveryText.setVisibility(8);
                    // Each case returns, so a click changes only one row.
                    return;
                case 1:
                    this.owner.engineButton.setVisibility(8);
                    this.owner.engineRepoAgentText.setVisibility(8);
                    this.owner.engineVehicleEntryText.setVisibility(8);
                    this.owner.engineAutoInspektText.setVisibility(8);
                    this.owner.engineDeliveryText.setVisibility(8);
                    return;
                case 2:
                    this.owner.tyreButton.setVisibility(8);
                    this.owner.tyreRepoAgentText.setVisibility(8);
                    this.owner.tyreVehicleEntryText.setVisibility(8);
                    this.owner.tyreAutoInspektText.setVisibility(8);
                    this.owner.tyreDeliveryText.setVisibility(8);
                    return;
                case 3:
                    this.owner.batteryButton.setVisibility(8);
                    this.owner.batteryRepoAgentText.setVisibility(8);
                    this.owner.batteryVehicleEntryText.setVisibility(8);
                    this.owner.batteryAutoInspektText.setVisibility(8);
                    this.owner.batteryDeliveryText.setVisibility(8);
                    return;
                case 4:
                    this.owner.conditionButton.setVisibility(8);
                    this.owner.conditionRepoAgentText.setVisibility(8);
                    this.owner.conditionVehicleEntryText.setVisibility(8);
                    this.owner.conditionAutoInspektText.setVisibility(8);
                    this.owner.conditionDeliveryText.setVisibility(8);
                    return;
                case 5:
                    this.owner.startConditionButton.setVisibility(8);
                    this.owner.startRepoAgentText.setVisibility(8);
                    this.owner.startVehicleEntryText.setVisibility(8);
                    this.owner.startAutoInspektText.setVisibility(8);
                    this.owner.startDeliveryText.setVisibility(8);
                    return;
                case 6:
                    this.owner.bodyButton.setVisibility(8);
                    this.owner.bodyRepoAgentText.setVisibility(8);
                    this.owner.bodyVehicleEntryText.setVisibility(8);
                    this.owner.bodyAutoInspektText.setVisibility(8);
                    this.owner.bodyDeliveryText.setVisibility(8);
                // Index 6 falls through to default, which just returns. Indices above 6 are still
                // recorded but change no views.
                default:
                    return;
            }

        }

        // Reached only when the index was already in selectedItems.
        this.owner.selectedItems.remove(String.valueOf(which));
        switch (which) {
            case 0:

                // 0 is View.VISIBLE, which restores the row hidden in the branch above.
                this.owner.vehicleKeysButton.setVisibility(0);
                this.owner.vehicleKeysRepoAgentText.setVisibility(0);
                this.owner.vehicleKeysVehicleEntryText.setVisibility(0);
                this.owner.vehicleKeysAutoInspektText.setVisibility(0);
                this.owner.vehicleKeysDeliveryText.setVisibility(0);
                return;
            case 1:

                this.owner.engineButton.setVisibility(0);
                this.owner.engineRepoAgentText.setVisibility(0);
                this.owner.engineVehicleEntryText.setVisibility(0);
                this.owner.engineAutoInspektText.setVisibility(0);
                this.owner.engineDeliveryText.setVisibility(0);
                return;
            case 2:

                this.owner.tyreButton.setVisibility(0);
                this.owner.tyreRepoAgentText.setVisibility(0);
                this.owner.tyreVehicleEntryText.setVisibility(0);
                this.owner.tyreAutoInspektText.setVisibility(0);
                this.owner.tyreDeliveryText.setVisibility(0);
                return;
            case 3:

                this.owner.batteryButton.setVisibility(0);
                this.owner.batteryRepoAgentText.setVisibility(0);
                this.owner.batteryVehicleEntryText.setVisibility(0);
                this.owner.batteryAutoInspektText.setVisibility(0);
                this.owner.batteryDeliveryText.setVisibility(0);
                return;
            case 4:

                this.owner.conditionButton.setVisibility(0);
                this.owner.conditionRepoAgentText.setVisibility(0);
                this.owner.conditionVehicleEntryText.setVisibility(0);
                this.owner.conditionAutoInspektText.setVisibility(0);
                this.owner.conditionDeliveryText.setVisibility(0);
                return;
            case 5:

                this.owner.startConditionButton.setVisibility(0);
                this.owner.startRepoAgentText.setVisibility(0);
                this.owner.startVehicleEntryText.setVisibility(0);
                this.owner.startAutoInspektText.setVisibility(0);
                this.owner.startDeliveryText.setVisibility(0);
                return;
            case 6:

                this.owner.bodyButton.setVisibility(0);
                this.owner.bodyRepoAgentText.setVisibility(0);
                this.owner.bodyVehicleEntryText.setVisibility(0);
                this.owner.bodyAutoInspektText.setVisibility(0);
                this.owner.bodyDeliveryText.setVisibility(0);
            default:
                return;
        }
    }
}
