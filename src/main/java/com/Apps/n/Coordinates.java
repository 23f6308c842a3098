/*
 * Holds a latitude and a longitude as strings, both starting at "0.0".
 */
package com.Apps.n;

public class Coordinates {
	private String latitude="0.0";
	private String longitude="0.0";

	public String getLatitude() {
		return latitude;
	}
	public String getLongitude() {
		return longitude;
	}
}
