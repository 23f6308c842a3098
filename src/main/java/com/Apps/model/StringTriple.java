/*
 * A serializable record of three public string fields, all null until assigned.
 */
package com.Apps.model;

import java.io.Serializable;

public class StringTriple implements Serializable{
	public String first, second, third;
}
