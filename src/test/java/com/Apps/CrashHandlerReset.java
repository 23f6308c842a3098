/*
 * A JUnit run listener that clears the JVM-wide default uncaught-exception handler before every
 * test starts, so a handler left by an earlier test is not in force.
 */
package com.Apps;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Every screen installs the app's CrashHandler, which ends the process on an uncaught exception.
 * Each test starts with the JVM's default handler again, so one test's screens can't end another's run.
 */
public class CrashHandlerReset extends RunListener {
	@Override
	public void testStarted(Description description) {
		Thread.setDefaultUncaughtExceptionHandler(null);
	}
}
