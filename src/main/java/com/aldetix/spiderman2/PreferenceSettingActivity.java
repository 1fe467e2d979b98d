/*
 * Settings screen built from the preference_setting resource, with four preferences looked up by
 * key and tied to actions. One opens the system input method settings and one shows the input
 * method picker. A third starts the Termsandconditions activity, and the fourth shows a dialog
 * holding the keyboard name and a fixed version string. All wiring happens in onCreate, and the
 * activity hands retainedKeyboard over as its non-configuration instance.
 */
package com.aldetix.spiderman2;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

public class PreferenceSettingActivity extends PreferenceActivity implements PreferenceChangeListener {
	
	private SimpleKeyboard retainedKeyboard;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preference_setting);
		
		// Each key must exist in preference_setting, since findPreference returns null for an
		// unknown key and the listener setup below would then throw.
		Preference versionPreference = findPreference("Version_IME");
		Preference termsPreference = findPreference("About_IME");
		Preference settingsPreference = findPreference("Settings_IME");
		Preference activatePreference = findPreference("Activate_IME");
		
		settingsPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// This class has no onActivityResult override, so request code 0 is never checked.
				startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
				return true;
			}
		});
		
		activatePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				InputMethodManager imm =
	            (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
	            // getSystemService can return null, so the picker is shown only when the manager
	            // is available.
	            if (imm != null) {
	               imm.showInputMethodPicker();
	            }
				return true;
			}
		});
		
		
		termsPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				 Intent newActivity = new Intent();
                 newActivity.setClass(PreferenceSettingActivity.this, Termsandconditions.class);
                 startActivity(newActivity);
				return true;
			}
		});
		
		versionPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				AlertDialog.Builder builder = new AlertDialog.Builder(PreferenceSettingActivity.this);
				// The dialog text is the name line followed by this hard-coded version string,
				// which is not read from the package info.
				String versionName = "Version 1.0.1 ";
				
				builder.setTitle("Version");
				LayoutInflater factory = LayoutInflater.from(PreferenceSettingActivity.this);
				final View dialogView = factory.inflate(R.layout.dialog_about, null);
				builder.setView(dialogView);
				
				// The TextView is looked up in the inflated dialog view, not in the activity,
				// because it belongs to the dialog layout.
				final TextView aboutView = dialogView.findViewById(R.id.TextView01_about);
				aboutView.setLinksClickable(true);
				String aboutText = "Spider-Man 2 Keyboard\n";
						aboutText += versionName;
						
				aboutView.setText(aboutText);
				 builder.setPositiveButton("OK", null);
                 builder.create();
                 builder.show();
				return true;
			}
		});
		
		
		
	}
	
	/**
	 * Passes retainedKeyboard to the instance recreated after a configuration change, which can
	 * read it through getLastNonConfigurationInstance.
	 */
	@Override
	public Object onRetainNonConfigurationInstance(){
		return retainedKeyboard;
	}

	@Override
	public void preferenceChange(PreferenceChangeEvent pce) {
		
	}

}
