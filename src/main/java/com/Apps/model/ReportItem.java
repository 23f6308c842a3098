/*
 * One list row held as public strings, with a combined title for display and search.
 */
package com.Apps.model;

import java.io.Serializable;

/**
 * One report row of the yms lists (myaccount, comparelead, viewreportlist). imageUrl is the
 * vehicle image URL from yms_font; the adapters load its "thumb" variant.
 */
public class ReportItem implements Serializable {
	public String make, model, variant, year, kilometers, owner, imageUrl, location;
	public String reportDate, prospectNo, reportType, ymsId, vehicleId;

	/**
	 * The row title as the adapters show it, searched by the report search boxes.
	 */
	public String getName() {
		// Null fields print as "null", so make "Honda", model null and variant "VX" give
		// "Honda-null-VX".
		return make + "-" + model + "-" + variant;
	}
}
