/*
 * Fixed option arrays for pickers; the two amount arrays run in parallel with six entries each.
 */
package com.Apps.util;

import java.util.ArrayList;
import java.util.Arrays;

public class OptionsLists 
{
	public static String[] getAmountRangeLabels()
	{
		String labels[] = {"Less than 10000","10001 - 30000","30001 - 50000","50001 - 75000","75001 - 100000","Above 100000"};
		return labels; 
	}
	
	public static String[] getAmountRangeValues()
	{
		// Each value pairs with the label at the same index, so "10001 - 30000" maps to "21000".
		String values[] = {"9999","21000","41000","61000","85000","100001"};
		return values;
	}
	
	public static String[] owner()
	{
		String[] owner = { "1", "2","3","4","4+" };
		return owner;
	}
	
	/**
	 * The same reasons ReleaseReasonOpenListener offers.
	 */
	public static ArrayList releaseReason()
	{
		return new ArrayList(Arrays.asList("Release to Customer", "Garage Transfer", "Auction Sale"));
	}
}
