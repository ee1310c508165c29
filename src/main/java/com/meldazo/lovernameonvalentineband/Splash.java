/*
 * Shows a full-screen splash image on the main thread. After three seconds a background thread
 * passes 1 to AdHelper.saveInt under "onetime", starts the Exit activity and closes the splash.
 */
package com.meldazo.lovernameonvalentineband;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.AdHelper;

public class Splash extends Activity {
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView img=new ImageView(this);
     
      img.setImageResource(R.drawable.splash);
      img.setScaleType(ImageView.ScaleType.FIT_XY);
		setContentView(img);
		 Thread splashThread = new Thread() {
			     @Override
			public void run() {
			      try {
			            sleep(3000);
			            new AdHelper().saveInt(Splash.this,1, "onetime");
			            Intent	in=new Intent(getApplicationContext(),
				                    Exit.class);
 			              startActivity(in);
			            
			         } catch (Exception e) {
			         } finally {

			          // Sits in finally, so the splash closes even when the sleep or the start
			          // throws; the exception itself is ignored.
			          finish();

			          }
			 }
			 };
			 splashThread.start();
	}

	/**
	 * Left empty so the back key does nothing while the splash is shown.
	 */
	@Override
	public void onBackPressed() {
		

	}
	
}
