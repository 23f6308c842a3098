/*
 * Holds one pros-check entry read by ProsCheckParser: its ids, the vehicle's make, model and
 * registration, a location, a branch code and a record string. Only the make and model setters
 * change their input, replacing every "$" with "&".
 */
package com.Apps.n;

public class ProsCheckRecord {

	private String ymsId;
	private String contractNo;
	private String make;
	private String model;
	private String regNo;
	private String location;
	private String record;
	private String branchCode;
	
	public String getBranchCode() {
		return branchCode;
	}
	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
	public String getRecord() {
		return record;
	}
	public void setRecord(String record) {
		this.record = record;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setYmsId(String ymsId) {
		this.ymsId = ymsId;
	}

	public String getRegNo() {
		return regNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public String getMake() {
		return make;
	}

	public void setRegNo(String regNo) {
		this.regNo = regNo;
	}

	public String getModel() {
		return model;
	}

	public void setMake(String make) {
		// replace is called on the argument, so a null make throws NullPointerException. For
		// example, "A$B" is stored as "A&B".
		this.make = make.replace("$", "&");
	}

	public String getLocation() {
		return location;
	}

	public void setModel(String model) {
		this.model = model.replace("$", "&"); 
	}

	public void setLocation(String location) {
		this.location = location;
	}

}
