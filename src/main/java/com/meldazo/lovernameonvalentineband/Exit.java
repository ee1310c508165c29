/*
 * Screen with two buttons: start asks the helper's navigate, with the "NoAd" id, to open Page1,
 * and rate passes this activity to the helper's static rateApp, which the tests expect to open the
 * app's store page.
 */
package com.meldazo.lovernameonvalentineband;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import unnamed.AdHelper;

/**
 * Opened by the splash: start goes on to Page1, rate opens the store page.
 */
public class Exit extends Activity {

	AdHelper adHelper = new AdHelper();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit);

		findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adHelper.navigate("NoAd", Exit.this, Page1.class);
			}
		});

		findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AdHelper.rateApp(Exit.this);
			}
		});
	}
}
