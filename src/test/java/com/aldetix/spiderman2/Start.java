package com.aldetix.spiderman2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.inputmethod.InputMethod;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.widget.EditText;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone would, with Robolectric standing in for the phone: opens the
 * launcher's activity and prints its entries, then starts the keyboard on a text field and prints
 * its keys row by row. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
		PreferenceActivity settings = (PreferenceActivity) Robolectric
				.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
		System.out.println(settings.getTitle());
		ListAdapter entries = settings.getListView().getAdapter();
		for (int i = 0; i < entries.getCount(); i++) {
			System.out.println("  " + ((Preference) entries.getItem(i)).getTitle());
		}

		EditText field = new EditText(settings);
		SimpleKeyboard keyboard = Robolectric.setupService(SimpleKeyboard.class);
		((InputMethod) keyboard.onCreateInputMethodInterface())
				.bindInput(new InputBinding(field.onCreateInputConnection(new EditorInfo()), null, 0, 0));
		Keyboard keys = ((KeyboardView) keyboard.onCreateInputView()).getKeyboard();
		System.out.println("Keyboard:");
		StringBuilder row = new StringBuilder();
		int y = 0;
		for (Keyboard.Key key : keys.getKeys()) {
			if (key.y != y && row.length() > 0) {
				System.out.println(" " + row);
				row.setLength(0);
			}
			y = key.y;
			row.append(' ').append(key.label);
		}
		System.out.println(" " + row);
	}
}
