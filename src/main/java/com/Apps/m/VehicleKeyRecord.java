/*
 * Plain data holder with nine public String fields and only the default constructor, holding raw
 * values and screen-facing names.
 */
package com.Apps.m;

/**
 * Five public strings, null until assigned; unlike several siblings, not Serializable.
 */
public class VehicleKeyRecord {
	public String value1;
	public String value2;
	public String value3;
	public String value4;
	public String value5;
	// The names the screens read, set by VehicleConditionDao from the value fields.
	public String id;
	public String code;
	public String name;
	public String description;
}
