/*
 * Holds one garage read by GarageParser: its name, its code and a record string. All three are set
 * through setters and stay null until then.
 */
package com.Apps.n;

public class GarageRecord {
	private String garageName;
	private String garageCode;
	private String record;
	
	public String getRecord() {
		return record;
	}

	public void setRecord(String record) {
		this.record = record;
	}

	public String getGarageName() {
		return garageName;
	}

	public void setGarageName(String garageName) {
		this.garageName = garageName;
	}

	public String getGarageCode() {
		return garageCode;
	}

	public void setGarageCode(String garageCode) {
		this.garageCode = garageCode;
	}

}
