/*
 * Shows the about layout on creation and again after each handled configuration change, requesting
 * garbage collection first and ignoring any exception thrown while inflating.
 */
package com.aldetix.spiderman2;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

public class AboutActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
		System.gc();
		setContentView(R.layout.about);
		}catch (Exception e){}
	}
	/**
	 * Setting the content view again lets the layout's resources be chosen anew for the new
	 * configuration.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
		try{
		System.gc();
		setContentView(R.layout.about);
		}catch (Exception e){}
	}
	
}
