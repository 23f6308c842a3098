package com.Apps.inspection;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.Apps.location.LocationCallback;

import java.util.List;
import java.util.Locale;

class SecondPageLocationListener extends LocationCallback {
	final VehicleExistSecondPage page;
	SecondPageLocationListener(VehicleExistSecondPage vehicleExistSecondPage) {
		page = vehicleExistSecondPage;
	}
	@Override
	public void onLocationFound(Location loc) {
		try {
			 page.gpsLatitude=loc.getLatitude();
			 page.gpsLongitude=loc.getLongitude();
         
             // A coordinate of exactly 0.0 on either axis counts as no fix and is stored as NA.
             if(page.gpsLatitude!=0.0 && page.gpsLongitude!=0.0){
	             Geocoder gCoder = new Geocoder(page, Locale.getDefault());
				 List<Address> address = gCoder.getFromLocation(page.gpsLatitude,page.gpsLongitude, 1);
				 // Only the first result is used, and its first three lines are joined with
				 // commas, leaving out lines it does not have (null). An empty list throws here
				 // and is caught, leaving page.address unchanged.
				 String add1 =address.get(0).getAddressLine(0);
				 String add2 =address.get(0).getAddressLine(1);
				 String add3 =address.get(0).getAddressLine(2);
				 page.address =add1+(add2==null?"":","+add2)+(add3==null?"":","+add3);
			 }else{
				 page.address ="NA";
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
