/*
 * Plain data holder with ten public String fields and no methods; it is Serializable with no
 * serialVersionUID, so Java computes one from the class shape.
 */
package com.Apps.m;

import java.io.Serializable;

/**
 * Holds six public strings, all null until assigned; implements Serializable.
 */
public class ConditionBodyRecord implements Serializable{
	public String value1;
	public String value2;
	public String value3;
	public String value4;
	public String value5;
	public String value6;
	// The names the screens read, set by VehicleConditionDao from the value fields.
	public String id;
	public String code;
	public String name;
	public String description;
	

}
