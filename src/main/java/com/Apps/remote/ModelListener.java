/*
 * Receives the models for the chosen make, empty when none matched, or null on failure.
 */
package com.Apps.remote;

public interface ModelListener {
	public void onModelsLoaded(String[] models);
}
