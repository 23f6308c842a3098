/*
 * Carries every AutoInspekt form answer as a public string field with no checks or defaults, so a
 * field stays null until a page assigns it. Being Serializable, the whole form can be written out
 * and read back as one object.
 */
package com.Apps.model;

import java.io.Serializable;

/**
 * The AutoInspekt form, filled over four pages and posted by DetailedUploadTask.
 */
public class DetailedInspectionData implements Serializable {
	public String userId, ymsId, contractNumber, engineNumber, chassisNumber, registrationNumber;
	public String year, make, model, variant, location, colour, ownership, kilometer, vehicleCategory;
	public String vehicleKey, extraKey, vehicleStartCondition, accidentStatus, cubicCapacity;
	public String seatCapacity, stepney, toolKit, extraAccessories, rcBookStatus, rcBookType;
	public String insuranceStatus, insuranceType, customerAssets, insuranceValidity, hpa, hpaBank;
	public String warrantyStatus, structuralDamage, repair, bodyLine, replacement, paint, tyre, engine;
	public String ac, battery, accessories, electricals, steering, clutch, suspension, brake, refurbCost;
	public String address, longitude, latitude, dateOfPreCustomer, dateOfPrePolice, dateOfPostCustomer;
	public String dateOfPostPolice;
}
