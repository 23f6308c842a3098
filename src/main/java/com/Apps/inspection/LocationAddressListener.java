/*
 * Stores a location fix on the page, then reverse-geocodes it into one comma-joined address. If
 * either coordinate is exactly 0.0, the address is set to "NA". Any exception, such as a geocoder
 * failure or an empty result list at get(0), is printed. In that case the coordinates stay stored
 * and the address stays as it was.
 */
package com.Apps.inspection;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.Apps.location.LocationCallback;

import java.util.List;
import java.util.Locale;

class LocationAddressListener extends LocationCallback {

	final Vehicle_Entry_Vehicle_Document_Detail page;

	LocationAddressListener(Vehicle_Entry_Vehicle_Document_Detail page){

		this.page=page;

	}

	@Override
	public void onLocationFound(Location location) {
		try{

			page.gpsLatitude = location.getLatitude();
			page.gpsLongitude= location.getLongitude();
			// Exactly 0.0 in either coordinate is treated as having no usable fix.
			if (page.gpsLatitude != 0.0 && page.gpsLongitude != 0.0) {
				String street_address_first = "";
				String street_address_second = "";
				String street_address_third = "";
				Geocoder geocoder = new Geocoder(page, Locale.getDefault());
				// Asks for at most one result, so only the first match is used.
				List<Address> addresses = geocoder.getFromLocation(page.gpsLatitude,
						page.gpsLongitude, 1);

				street_address_first = addresses.get(0).getAddressLine(0);
				street_address_second = addresses.get(0).getAddressLine( 1);
				street_address_third = addresses.get(0).getAddressLine(2);

				// Lines the geocoder does not have come back null and are left out.
				page.address = street_address_first
						+ (street_address_second == null ? "" : ","+ street_address_second)
						+ (street_address_third == null ? "" : ","+ street_address_third);

			} else {

				page.address = "NA";

			}
		}catch(Exception e){
			e.printStackTrace();
		}

	}

}
