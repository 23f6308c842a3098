/*
 * Holds one vehicle's repo agent answers and the file paths of its photos and video as public
 * strings. Nothing is set by default, and Serializable lets the record be written out and read
 * back whole.
 */
package com.Apps.model;

import java.io.Serializable;

/**
 * The repo agent form (posted by RepoDetailsPostTask) and the image paths of one vehicle
 * (uploaded by ImageUploadTask).
 */
public class RepoRecord implements Serializable {
	public String userId, ymsId, contractNumber, engineNumber, chassisNumber, registrationNumber;
	public String year, make, model, variant, location, colour, ownership, kilometer, vehicleCategory;
	public String vehicleKey, reposession, extraKey, vehicleStartCondition, accidentStatus, engine;
	public String tyre, stepney, toolKit, extraAccessories, rcBook, battery, interior, exterior;
	public String overallCondition, customerAssets, address, longitude, latitude, yardCode, branchCode;
	public String dateOfReposession, datePreCustomer, datePrePolice, datePostCustomer, datePostPolice;
	public String locationStatus;

	/**
	 * ImageUploadTask always attaches the first five paths and skips any later path that is null,
	 * empty or "NA".
	 */
	public String frontImage, rearImage, leftSideImage, rightSideImage, interiorFrontImage;
	public String interiorRearImage, speedometerImage, engineRoomImage, chassisImage, cimpImage;
	public String imageI, imageII, imageIII, imageIV, videoFile, loginId;
}
