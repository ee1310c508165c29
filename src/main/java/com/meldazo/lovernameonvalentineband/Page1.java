/*
 * Home screen with two buttons that both go through the helper's navigate with the "NoAd" id:
 * frames opens SelectFrame, where a band is picked, and creations opens MyCreation, the grid of
 * saved pictures. The helper instance is created with the activity.
 */
package com.meldazo.lovernameonvalentineband;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import unnamed.AdHelper;

/**
 * Home screen: choose a frame, or see the saved pictures.
 */
public class Page1 extends Activity {

	AdHelper adHelper = new AdHelper();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page1);

		findViewById(R.id.frames).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adHelper.navigate("NoAd", Page1.this, SelectFrame.class);
			}
		});

		findViewById(R.id.creations).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adHelper.navigate("NoAd", Page1.this, MyCreation.class);
			}
		});
	}
}
