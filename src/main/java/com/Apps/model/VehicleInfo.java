/*
 * One contract lookup result as public strings: status holds its stage status, and the other
 * fields identify the contract and the vehicle.
 */
package com.Apps.model;

/**
 * One pros-check contract record. status is the stage status ("1", "2" or "no data").
 */
public class VehicleInfo {
	public String status, ymsId, year, make, model, variant, location;
	public String chassisNo, engineNo, registrationNo, contractNo, branchCode;
}
