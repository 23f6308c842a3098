/*
 * Resolves the package's launch intent, builds the activity it names with that intent, and checks
 * the login form, the Application class in use and the DEBUG environment property the resource
 * manager reads. The class is loaded by name, so the test follows whichever activity the manifest
 * marks as launcher.
 */
package com.Apps.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.Apps.manager.ManagerProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher would: the manifest's launcher activity, with its Application. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launcherShowsLoginFormAfterApplicationStart() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.Apps.inspection");
		assertNotNull(launch);
		// asSubclass throws ClassCastException if the named class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity page = Robolectric.buildActivity(launcher, launch).setup().get();

		assertTrue(page instanceof LoginPage);
		assertTrue(RuntimeEnvironment.getApplication() instanceof YmsBaseApplication);
		assertEquals("0", ManagerProvider.getInstance().getResourceManager().getEnvironmentProperty("DEBUG"));
		// isShown is true only when the view and all its ancestors are visible and attached to a
		// window.
		assertTrue(((EditText) page.findViewById(R.id.logincodetitlevalue)).isShown());
		assertTrue(((EditText) page.findViewById(R.id.passwordtitlevalue)).isShown());
		assertTrue(((CheckBox) page.findViewById(R.id.checkbox)).isShown());
	}
}
