/*
 * Shows the install layout on creation and reloads it after each handled configuration change,
 * requesting garbage collection first and ignoring inflation exceptions.
 */
package com.aldetix.spiderman2;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

public class LicenseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
		System.gc();
		setContentView(R.layout.install);
		}catch (Exception e){}
		
	}
	/**
	 * Reloading the layout here lets resources match the new configuration without a restart.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		try{
		System.gc();
		setContentView(R.layout.install);
		}catch (Exception e){}
	}

}
