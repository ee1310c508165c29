/*
 * Shows images from a fixed array one at a time and steps through them on horizontal swipes. Each
 * step keeps currentIndex between 0 and lastIndex and updates both the ImageSwitcher and the
 * background view. With the single entry present, lastIndex is 0, so every swipe shows the "No
 * More Images To Swipe" toast.
 */
package com.meldazo.lovernameonvalentineband;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppSDK;

import unnamed.AdHelper;

public class PreviewScreen extends Activity {

	private static int[] images = {R.drawable.splash
			};

	private int currentIndex = 0;

	/**
	 * Worked out once from the array length; one entry gives 0.
	 */
	private int lastIndex = images.length - 1;
	ImageSwitcher switcher;
	ImageView backgroundView;
 AdHelper adHelper = new AdHelper();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
        

		setContentView(R.layout.previews);

		switcher = (ImageSwitcher) findViewById(R.id.imageSwitcher);

		backgroundView = (ImageView) findViewById(R.id.imageView1);

		backgroundView.setBackgroundResource(images[currentIndex]);

	}

	/**
	 * x position of the last finger-down, compared when the finger lifts.
	 */
	float touchStartX;

	@Override
	public boolean onTouchEvent(MotionEvent touchevent) {

		switch (touchevent.getAction()) {

		case MotionEvent.ACTION_DOWN:
			touchStartX = touchevent.getX();
			break;

		case MotionEvent.ACTION_UP:
			float currentX = touchevent.getX();

			// Start x greater than end x is a right-to-left swipe and moves forward, for example
			// down at 300 and up at 100. Any other movement, including none, moves back.
			if (touchStartX > currentX) {
				if (currentIndex < lastIndex) {
					// Next Image
					switcher.showNext();
					currentIndex++;
					backgroundView.setBackgroundResource(images[currentIndex]);
				} else {
					Toast.makeText(getApplicationContext(),
							"No More Images To Swipe", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				if (currentIndex > 0) {
					switcher.showPrevious();
					currentIndex--;
					backgroundView.setBackgroundResource(images[currentIndex]);
				} else {
					Toast.makeText(getApplicationContext(),
							"No More Images To Swipe", Toast.LENGTH_SHORT)
							.show();
				}
			}
			break;
		}

		// Returns false in every case, so the event is reported as not consumed.
		return false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();	}
}
