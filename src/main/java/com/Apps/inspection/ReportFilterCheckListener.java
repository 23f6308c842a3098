/*
 * Multi-choice handler that hides or restores one comparison row per dialog item on the owner
 * report page. The owner's selectedItems list records which item indexes are currently hidden,
 * stored as strings. A tap on an index that is not in the list adds it and hides that row; a tap
 * on an index that is already there removes it and shows the row again. The dialog's isChecked
 * flag is never read, so the list alone decides the direction and must stay in step with what the
 * dialog shows.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.view.View;

class ReportFilterCheckListener implements DialogInterface.OnMultiChoiceClickListener {
    final ReportComparison owner;

    ReportFilterCheckListener(ReportComparison owner) {
        this.owner = owner;
    }

    /**
     * The dialog calls this for each tap on a check item, with which as the item's position in the
     * list.
     */
    @Override
    public void onClick(DialogInterface dialog,
                        int which,
                        boolean isChecked) {
        // Membership is tested on the string form of the index, so which 3 is looked up as "3";
        // every place that fills or reads selectedItems must use the same form.
        if (!this.owner.selectedItems.contains(String.valueOf(which))) {
            this.owner.selectedItems.add(String.valueOf(which));
            // Item indexes map to rows in a fixed order: 0 vehicle keys, 1 engine, 2 tyre, 3
            // battery, 4 condition, 5 start condition, 6 body; reordering the dialog's items would
            // hide the wrong rows.
            switch (which) {
                case 0:
                    // GONE takes the button and its four text columns out of the layout.
                    this.owner.vehicleKeysButton.setVisibility(View.GONE);
                    this.owner.vehicleKeysRepoAgentText.setVisibility(View.GONE);
                    this.owner.vehicleKeysVehicleEntryText.setVisibility(View.GONE);
                    this.owner.vehicleKeysAutoInspektText.setVisibility(View.GONE);
                    this.owner.vehicleKeysDeliveryText.setVisibility(View.GONE);
                    return;
                case 1:
                    this.owner.engineButton.setVisibility(View.GONE);
                    this.owner.engineRepoAgentText.setVisibility(View.GONE);
                    this.owner.engineVehicleEntryText.setVisibility(View.GONE);
                    this.owner.engineAutoInspektText.setVisibility(View.GONE);
                    this.owner.engineDeliveryText.setVisibility(View.GONE);
                    return;
                case 2:
                    this.owner.tyreButton.setVisibility(View.GONE);
                    this.owner.tyreRepoAgentText.setVisibility(View.GONE);
                    this.owner.tyreVehicleEntryText.setVisibility(View.GONE);
                    this.owner.tyreAutoInspektText.setVisibility(View.GONE);
                    this.owner.tyreDeliveryText.setVisibility(View.GONE);
                    return;
                case 3:
                    this.owner.batteryButton.setVisibility(View.GONE);
                    this.owner.batteryRepoAgentText.setVisibility(View.GONE);
                    this.owner.batteryVehicleEntryText.setVisibility(View.GONE);
                    this.owner.batteryAutoInspektText.setVisibility(View.GONE);
                    this.owner.batteryDeliveryText.setVisibility(View.GONE);
                    return;
                case 4:
                    this.owner.conditionButton.setVisibility(View.GONE);
                    this.owner.conditionRepoAgentText.setVisibility(View.GONE);
                    this.owner.conditionVehicleEntryText.setVisibility(View.GONE);
                    this.owner.conditionAutoInspektText.setVisibility(View.GONE);
                    this.owner.conditionDeliveryText.setVisibility(View.GONE);
                    return;
                case 5:
                    // Index 5 hides the start row, whose button field is startConditionButton
                    // while its text fields use the start prefix.
                    this.owner.startConditionButton.setVisibility(View.GONE);
                    this.owner.startRepoAgentText.setVisibility(View.GONE);
                    this.owner.startVehicleEntryText.setVisibility(View.GONE);
                    this.owner.startAutoInspektText.setVisibility(View.GONE);
                    this.owner.startDeliveryText.setVisibility(View.GONE);
                    return;
                case 6:
                    // Index 6 has no return of its own; it falls through to the default return,
                    // which has the same effect.
                    this.owner.bodyButton.setVisibility(View.GONE);
                    this.owner.bodyRepoAgentText.setVisibility(View.GONE);
                    this.owner.bodyVehicleEntryText.setVisibility(View.GONE);
                    this.owner.bodyAutoInspektText.setVisibility(View.GONE);
                    this.owner.bodyDeliveryText.setVisibility(View.GONE);
                // Any index above 6 or below 0 is still recorded in selectedItems but changes no
                // view.
                default:
                    return;
            }

        }

        // Reached only when the index was already recorded, that is, on the second tap of the same
        // item; removing it lets the next tap hide the row again.
        this.owner.selectedItems.remove(String.valueOf(which));
        // Uses the same index-to-row order as the hiding switch above, so the two switches must
        // change together.
        switch (which) {
            case 0:

                // VISIBLE restores the row hidden in the branch above.
                this.owner.vehicleKeysButton.setVisibility(View.VISIBLE);
                this.owner.vehicleKeysRepoAgentText.setVisibility(View.VISIBLE);
                this.owner.vehicleKeysVehicleEntryText.setVisibility(View.VISIBLE);
                this.owner.vehicleKeysAutoInspektText.setVisibility(View.VISIBLE);
                this.owner.vehicleKeysDeliveryText.setVisibility(View.VISIBLE);
                return;
            case 1:

                this.owner.engineButton.setVisibility(View.VISIBLE);
                this.owner.engineRepoAgentText.setVisibility(View.VISIBLE);
                this.owner.engineVehicleEntryText.setVisibility(View.VISIBLE);
                this.owner.engineAutoInspektText.setVisibility(View.VISIBLE);
                this.owner.engineDeliveryText.setVisibility(View.VISIBLE);
                return;
            case 2:

                this.owner.tyreButton.setVisibility(View.VISIBLE);
                this.owner.tyreRepoAgentText.setVisibility(View.VISIBLE);
                this.owner.tyreVehicleEntryText.setVisibility(View.VISIBLE);
                this.owner.tyreAutoInspektText.setVisibility(View.VISIBLE);
                this.owner.tyreDeliveryText.setVisibility(View.VISIBLE);
                return;
            case 3:

                this.owner.batteryButton.setVisibility(View.VISIBLE);
                this.owner.batteryRepoAgentText.setVisibility(View.VISIBLE);
                this.owner.batteryVehicleEntryText.setVisibility(View.VISIBLE);
                this.owner.batteryAutoInspektText.setVisibility(View.VISIBLE);
                this.owner.batteryDeliveryText.setVisibility(View.VISIBLE);
                return;
            case 4:

                this.owner.conditionButton.setVisibility(View.VISIBLE);
                this.owner.conditionRepoAgentText.setVisibility(View.VISIBLE);
                this.owner.conditionVehicleEntryText.setVisibility(View.VISIBLE);
                this.owner.conditionAutoInspektText.setVisibility(View.VISIBLE);
                this.owner.conditionDeliveryText.setVisibility(View.VISIBLE);
                return;
            case 5:

                this.owner.startConditionButton.setVisibility(View.VISIBLE);
                this.owner.startRepoAgentText.setVisibility(View.VISIBLE);
                this.owner.startVehicleEntryText.setVisibility(View.VISIBLE);
                this.owner.startAutoInspektText.setVisibility(View.VISIBLE);
                this.owner.startDeliveryText.setVisibility(View.VISIBLE);
                return;
            case 6:

                // The body row is restored here; like case 6 above, this case ends by falling into
                // the default return.
                this.owner.bodyButton.setVisibility(View.VISIBLE);
                this.owner.bodyRepoAgentText.setVisibility(View.VISIBLE);
                this.owner.bodyVehicleEntryText.setVisibility(View.VISIBLE);
                this.owner.bodyAutoInspektText.setVisibility(View.VISIBLE);
                this.owner.bodyDeliveryText.setVisibility(View.VISIBLE);
            // Unknown indexes were just removed from selectedItems and have no row to show.
            default:
                return;
        }
    }
}
