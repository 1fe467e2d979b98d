package com.aldetix.spiderman2;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the terms and conditions layout; any exception is swallowed.
 */
public class Termsandconditions extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
		System.gc();
		setContentView(R.layout.termsandconditions);
		}catch (Exception e){}
	}

}
