/*
 * Robolectric tests that open PreferenceSettingActivity before each test, tap its entries through
 * click, and check what each one starts: the input-method settings, the input-method picker, the
 * terms screen or a version dialog. Two further tests check that the about and license screens
 * show text and, when rotated, get a new content view inside the same activity instance.
 */
package com.aldetix.spiderman2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.preference.Preference;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
public class PreferenceSettingActivityTest {

	private PreferenceSettingActivity activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(PreferenceSettingActivity.class).setup().get();
	}

	/** Clicks the entry with this key as the list would on a tap. */
	private void click(String key) {
		// Finds the entry's position by its key rather than by index, so reordering the entries
		// does not break the tests that tap them.
		ListView list = activity.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
				// No row view is passed, and the position doubles as the id, as an adapter without
				// stable ids would report it.
				list.performItemClick(null, i, i);
				return;
			}
		}
		// An unknown key fails the test here instead of silently tapping nothing.
		throw new AssertionError("no entry " + key);
	}

	@Test
	public void listsTheFourEntriesWithTitles() {
		ListView list = activity.getListView();
		String[] keys = {"Activate_IME", "Settings_IME", "About_IME", "Version_IME"};
		// The count must be exactly four, so an added entry fails this test even if the first four
		// keys still match in order.
		assertEquals(keys.length, list.getAdapter().getCount());
		for (int i = 0; i < keys.length; i++) {
			Preference entry = (Preference) list.getAdapter().getItem(i);
			assertEquals(keys[i], entry.getKey());
			assertFalse(entry.getTitle().toString().isEmpty());
		}
	}

	@Test
	public void settingsEntryOpensInputMethodSettings() {
		click("Settings_IME");
		// The assertion expects the next recorded start to have been made for a result.
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS,
				shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
	}

	/** Records the picker call, which the phone's input-method manager answers. */
	@Implements(InputMethodManager.class)
	public static class PickerShadow extends ShadowInputMethodManager {
		/**
		 * The flag is static because the test cannot reach the shadow instance, so it is reset
		 * before each click to keep an old value from passing the test.
		 */
		static boolean pickerShown;

		@Implementation
		protected void showInputMethodPicker() {
			pickerShown = true;
		}
	}

	@Test
	@Config(shadows = PickerShadow.class)
	public void activateEntryShowsInputMethodPicker() {
		PickerShadow.pickerShown = false;
		click("Activate_IME");
		assertTrue(PickerShadow.pickerShown);
	}

	@Test
	public void aboutEntryOpensTermsScreen() {
		click("About_IME");
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Termsandconditions.class.getName(), next.getComponent().getClassName());
		// The terms screen is built from the very intent the click sent, so it is checked the way
		// the tap would launch it.
		Activity terms = Robolectric.buildActivity(Termsandconditions.class, next).setup().get();
		assertFalse(shownText(terms).isEmpty());
	}

	@Test
	public void versionEntryShowsVersionDialog() throws Exception {
		click("Version_IME");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Version", shadowOf(dialog).getTitle());
		// Reads the version name from the package manager, so with "1.0" the dialog text must end
		// in "\nVersion 1.0 ", trailing space included.
		String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		String text = ((TextView) dialog.findViewById(R.id.TextView01_about)).getText().toString();
		// The displayed text is used as the failure message, so a mismatch shows what the dialog
		// actually said.
		assertTrue(text, text.endsWith("\nVersion " + versionName + " "));
	}

	private static String shownText(Activity screen) {
		ViewGroup content = screen.findViewById(android.R.id.content);
		// This assumes the layout's root is a TextView; any other root type makes the cast throw.
		return ((TextView) content.getChildAt(0)).getText().toString();
	}

	/** The screen shows its text, and a rotation re-inflates it in the same activity. */
	private static void showsAndReinflatesOnRotation(Class<? extends Activity> screen) {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
		Activity shown = controller.get();
		assertFalse(shownText(shown).isEmpty());
		ViewGroup content = shown.findViewById(android.R.id.content);
		// Keeps the root view from before the rotation so the check after it can tell that a new
		// view was inflated.
		Object before = content.getChildAt(0);
		Configuration landscape = new Configuration(shown.getResources().getConfiguration());
		// Only the orientation differs from the current configuration.
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		// The same activity object must survive the change, so the screen handles the rotation
		// itself instead of being recreated.
		assertSame(shown, controller.get());
		assertNotSame(before, content.getChildAt(0));
	}

	@Test
	public void aboutScreenReinflatesOnRotation() {
		showsAndReinflatesOnRotation(AboutActivity.class);
	}

	@Test
	public void licenseScreenReinflatesOnRotation() {
		showsAndReinflatesOnRotation(LicenseActivity.class);
	}
}
