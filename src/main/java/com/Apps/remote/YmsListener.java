package com.Apps.remote;

import java.util.ArrayList;

/**
 * Items are ReportItem. A failure arrives as an empty list.
 */
public interface YmsListener {
	@SuppressWarnings("unchecked")
	public void onYmsListReceived(ArrayList ymsList);
}
