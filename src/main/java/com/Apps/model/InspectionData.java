/*
 * Carries every vehicle entry or exit answer as a public string field with no checks or defaults,
 * so a field stays null until a page assigns it. Being Serializable, the form can be written out
 * and read back whole.
 */
package com.Apps.model;

import java.io.Serializable;

/**
 * The vehicle entry or exit form, filled over two pages and posted by VehicleEntryTask (entry) or
 * InspectionUploadTask (exit). repoYmsId is the ymsid of the repo entry the form continues.
 */
public class InspectionData implements Serializable {
	/**
	 * repoYmsId links this form to the earlier repo record and is kept apart from the form's own
	 * ymsId.
	 */
	public String userId, ymsId, repoYmsId, contractNumber, engineNumber, chassisNumber, registrationNumber;
	public String year, make, model, variant, location, colour, ownership, kilometer, vehicleCategory;
	public String vehicleKey, vehicleStartCondition, accidentStatus, engineAvailable, tyre, battery;
	public String interior, exterior, overallCondition, rcBookStatus, rcBookType, insuranceStatus;
	public String insuranceType, insuranceValidity, warrantyStatus, vehicleEntry, vehicleExist;
	public String extraKey, stepney, toolKit, extraAccessories, customerAssets, address, longitude;
	public String latitude, garageCode, releaseForCustomer, dateOfPreCustomer, dateOfPrePolice;
	public String dateOfPostCustomer, dateOfPostPolice, underHypothecation, hypothecationBank;
}
