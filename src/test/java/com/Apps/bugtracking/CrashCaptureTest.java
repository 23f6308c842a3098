/*
 * Robolectric tests of crash capture: an uncaught exception on a worker thread reaches the handler
 * a screen installed and leaves one row in ErrorDatabase, and DBErrorService uploads rows whose
 * column 12 flag is "0" and marks them "1". crash() blocks System.exit with a temporary
 * SecurityManager, so the handler's exit throws instead of ending the JVM. insert seeds rows
 * directly, and flags reads the sent flags back in cursor order.
 */
package com.Apps.bugtracking;

import static com.Apps.Steps.signIn;
import static com.Apps.Steps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.Apps.inspection.NewMainPage;
import com.Apps.inspection.ViewReport;

import java.security.Permission;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Crash capture into the error table and the upload of unsent rows to the crash collector. */
@RunWith(RobolectricTestRunner.class)
public class CrashCaptureTest {

	private Context app;
	private Thread.UncaughtExceptionHandler before;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		before = Thread.getDefaultUncaughtExceptionHandler();
	}

	@After
	public void tearDown() {
		// Screens install CrashHandler for the whole JVM; later tests must not reach it.
		Thread.setDefaultUncaughtExceptionHandler(before);
	}

	@Test
	public void exceptionOnAScreensThreadLeavesOneUnsentRowAndRestartsTheScreen() throws Exception {
		signIn("U1001", "2");
		NewMainPage page = Robolectric.buildActivity(NewMainPage.class).setup().get();

		// The crash happens at 21:xx local time, which a 12-hour clock would store as 09.
		TimeZone zone = TimeZone.getDefault();
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// The offset puts the local hour at 21: with utcHour 5, (21-5+36)%24-12 = -8 hours, and
		// 5-8 wraps to 21. With utcHour 20 it gives +1. The +36 keeps the remainder non-negative,
		// and the -12 keeps the offset between -12 and +11 hours.
		TimeZone.setDefault(new SimpleTimeZone(((21 - utcHour + 36) % 24 - 12) * 3600000, "T21"));
		try {
			crash();
		} finally {
			TimeZone.setDefault(zone);
		}

		// Columns are read by index in the order insert passes its values: 2 version, 7 user id, 8
		// exception text, 11 time, 12 sent flag.
		Cursor rows = new ErrorDatabase(app).open().loadErrors();
		assertEquals(1, rows.getCount());
		assertEquals("java.lang.IllegalStateException: queue list was null", rows.getString(8));
		assertEquals("U1001", rows.getString(7));
		assertEquals("1.0", rows.getString(2));
		// Hour 21 or 22 is accepted because the hour can turn over between computing utcHour and
		// the crash.
		assertTrue(rows.getString(11), rows.getString(11).matches("\\d{4}-\\d\\d-\\d\\d 2[12]:\\d\\d:\\d\\d"));
		assertEquals("0", rows.getString(12));
		// The handler starts NewMainPage again from the page that crashed.
		Intent restart = shadowOf(page).getNextStartedActivity();
		assertEquals(NewMainPage.class.getName(), restart.getComponent().getClassName());
	}

	@Test
	public void crashWhileNobodyIsSignedInIsStoredWithUserNA() throws Exception {
		Robolectric.buildActivity(ViewReport.class).setup();
		crash();

		Cursor rows = new ErrorDatabase(app).open().loadErrors();
		assertEquals(1, rows.getCount());
		assertEquals("NA", rows.getString(7));
	}

	@Test
	public void upgradeOfTheErrorDatabaseRecreatesItsTable() {
		ErrorDatabase db = new ErrorDatabase(app).open();
		insert(db, "0", "0");
		db.close();

		ErrorDbHelper helper = new ErrorDbHelper(app);
		// onUpgrade is called directly from version 1 to 2; an empty flags string afterwards shows
		// that the seeded row is gone.
		helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
		helper.close();
		assertEquals("", flags());
	}

	@Test
	public void serviceSendsEachUnsentRowOnceMarksItSentAndStops() {
		ErrorDatabase db = new ErrorDatabase(app).open();
		insert(db, "0", "0");
		insert(db, "1", "1");
		insert(db, "2", "0");
		db.close();

		// startCommand(0, 1) delivers one start with flags 0 and startId 1; until then drains the
		// looper until the service has stopped itself.
		DBErrorService service = Robolectric.buildService(DBErrorService.class).create().startCommand(0, 1).get();
		until(() -> shadowOf(service).isStoppedBySelf());

		// The seeded flags 0, 1, 0 all become 1, in id order.
		assertEquals("1 1 1", flags());
		// The collector answered the two unsent rows, not the sent one.
		assertEquals(2, service.responseCount);
	}

	@Test
	public void rowsStayUnsentWhileTheCollectorIsUnreachable() {
		ErrorDatabase db = new ErrorDatabase(app).open();
		insert(db, "0", "0");
		db.close();

		// Every HTTPS connection goes through a proxy port where nothing listens.
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", "9");
		try {
			DBErrorService service = Robolectric.buildService(DBErrorService.class).create().startCommand(0, 1).get();
			until(() -> shadowOf(service).isStoppedBySelf());
			// One unsent row gives exactly one failed attempt.
			assertEquals(1, service.failCount);
		} finally {
			// The properties are cleared in finally so that later tests connect directly again.
			System.clearProperty("https.proxyHost");
			System.clearProperty("https.proxyPort");
		}
		// The failed row keeps flag 0, so a later run still sends it.
		assertEquals("0", flags());
	}

	/** An exception on a screen's own thread reaches the handler that screen installed. */
	private static void crash() throws InterruptedException {
		Thread worker = new Thread(() -> {
			throw new IllegalStateException("queue list was null");
		});
		// CrashHandler ends with System.exit, which must not end the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			worker.start();
			// join returns after the worker's exception has gone through the handler, so the row
			// is stored before the test reads it.
			worker.join();
		} finally {
			// The manager is removed in finally, whether or not the join succeeds.
			System.setSecurityManager(null);
		}
	}

	private static void insert(ErrorDatabase db, String id, String flag) {
		// The test requires insertError to return a value above 0.
		assertTrue(db.insertError(id, "YMS Inspection", "1.0", "0.0", "0.0", "robolectric", "35", "U1001",
				"java.lang.RuntimeException: row " + id, "java.lang.RuntimeException: row " + id + " a.B.c(B.java:1)",
				"NA", "2024-01-0" + (Integer.parseInt(id) + 1) + " 10:00:00", flag) > 0);
	}

	private String flags() {
		ErrorDatabase db = new ErrorDatabase(app).open();
		Cursor rows = db.loadErrors();
		StringBuilder flags = new StringBuilder();
		// i and the cursor advance together; the flags are joined with single spaces, so three
		// rows give "1 1 1" and no rows give "".
		for (int i = 0; i < rows.getCount(); i++, rows.moveToNext()) {
			flags.append(i == 0 ? "" : " ").append(rows.getString(12));
		}
		db.close();
		return flags.toString();
	}
}
