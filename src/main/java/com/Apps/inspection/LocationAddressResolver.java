/*
 * Receives a location fix, copies its coordinates onto the owner page and reverse-geocodes them.
 * The result is a comma-joined address string stored in the owner's locationAddress.
 */
package com.Apps.inspection;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.Apps.location.LocationCallback;

import java.util.List;
import java.util.Locale;

class LocationAddressResolver extends LocationCallback {
    final RepoAgentDocumentSecond owner;

    LocationAddressResolver(RepoAgentDocumentSecond owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationFound(Location location) {
        try {
            this.owner.latitude = location.getLatitude();
            this.owner.longitude = location.getLongitude();
            // A coordinate of exactly 0.0 on either axis counts as no fix and yields "NA"; the
            // coordinates stay stored either way.
            if ((this.owner.latitude != 0.0) && (this.owner.longitude != 0.0)) {
                Geocoder geocoder = new Geocoder(this.owner, Locale.getDefault());
                // Asks for a single result; an empty list makes get(0) throw, the catch below
                // swallows it, and locationAddress keeps its previous value.
                List<Address> addresses = geocoder.getFromLocation(this.owner.latitude, this.owner.longitude, 1);
                String line1 = addresses.get(0).getAddressLine(0);
                String line2 = addresses.get(0).getAddressLine(1);
                String line3 = addresses.get(0).getAddressLine(2);
                // Example: address lines "A", "B" and "C" give "A,B,C"; a lone line "A" gives "A".
                this.owner.locationAddress = line1 + (line2 == null ? "" : "," + line2)
                        + (line3 == null ? "" : "," + line3);
                return;
            }
            this.owner.locationAddress = "NA";
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
