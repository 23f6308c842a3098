/*
 * Saves a fix's latitude and longitude on the page and reverse-geocodes them into a comma-joined
 * address. If either value is exactly 0.0, the address becomes "NA". Any exception, such as a
 * geocoder I/O failure or an empty result list at get(0), is printed and left unhandled. In that
 * case the coordinates stay stored and the address stays unchanged.
 */
package com.Apps.inspection;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.Apps.location.LocationCallback;

import java.util.List;
import java.util.Locale;

class RemainingLocationListener extends LocationCallback {

	final AutoInspektRemainingDocumentAvailability page;

	RemainingLocationListener(AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability) {
		this.page=autoInspektRemainingDocumentAvailability;
	}

	@Override
	public void onLocationFound(Location location) {
		try{

			page.latitude = location.getLatitude();
			page.longitude= location.getLongitude();
			if (page.latitude != 0.0 && page.longitude != 0.0) {
				String street_address_first = "";
				String street_address_second = "";
				String street_address_third = "";
				Geocoder gcd1 = new Geocoder(page, Locale.getDefault());
				// Requests at most one match, so only its first three address lines can appear.
				List<Address> addresses = gcd1.getFromLocation(page.latitude,
						page.longitude, 1);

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
