package com.Apps.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.Apps.inspection.HomePage;
import com.Apps.inspection.NewMainPage;
import com.Apps.inspection.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "masteridentity" written by HomePage's role buttons is what the next page reads for its title. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesFlowTest {

	@Test
	public void roleTappedOnHomePageTitlesTheNextPage() {
		Context app = RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString("loginid", "U1001").putString("loginrole", "1").commit();
		HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();

		assertEquals("VEHICLE EXIT", titleAfterTapping(home, "VEHICLE EXIT"));
		assertEquals("VEHICLE ENTRY", titleAfterTapping(home, "VEHICLE ENTRY"));
	}

	private String titleAfterTapping(HomePage home, String label) {
		find(home.getWindow().getDecorView(), label).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		NewMainPage page = Robolectric.buildActivity(NewMainPage.class, next).setup().get();
		return ((TextView) page.findViewById(R.id.myaccountpagetitletv)).getText().toString();
	}

	private static Button find(View view, String label) {
		if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
			return (Button) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button found = find(((ViewGroup) view).getChildAt(i), label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
