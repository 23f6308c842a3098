/*
 * Callback receiving the parsed sales summary, or null when it failed.
 */
package com.Apps.remote;

import com.Apps.model.StringTriple;

public interface SalesSummaryListener {
	void onSalesSummary(StringTriple triple);
}
