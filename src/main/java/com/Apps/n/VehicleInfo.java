/*
 * Holds one vehicle's inspection values as plain strings: a title plus key, tyre, engine, battery,
 * condition and start condition. VehicleInfoParser creates one for each record element and fills
 * it through the setters, so any field with no matching tag stays null.
 */
package com.Apps.n;

public class VehicleInfo{
	
	private String title;
	private String vehicleKey;
	private String tyre;
	private String engine;
	private String battery;
	private String condition;
	private String startCondition;
	/**
	 * The no-argument constructor the parser uses. It leaves every field null.
	 */
	public VehicleInfo() {
		
	}
	public String getTitle() {
		return title;
	}
	public void setStartCondition(String startCondition) {
		this.startCondition = startCondition;
	}
	public String getVehicleKey() {
		return vehicleKey;
	}
	public void setCondition(String condition) {
		this.condition = condition;
	}
	public String getEngine() {
		return engine;
	}
	public void setBattery(String battery) {
		this.battery = battery;
	}
	public String getTyre() {
		return tyre;
	}
	public void setEngine(String engine) {
		this.engine = engine;
	}
	public String getBattery() {
		return battery;
	}
	public void setTyre(String tyre) {
		this.tyre = tyre;
	}
	public String getCondition() {
		return condition;
	}
	public void setVehicleKey(String vehicleKey) {
		this.vehicleKey = vehicleKey;
	}
	public String getStartCondition() {
		return startCondition;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
}
