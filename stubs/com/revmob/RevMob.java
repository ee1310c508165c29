package com.revmob;

import android.app.Activity;

/**
 * Stand-in for the RevMob ad SDK: starts, serves no ad and shows nothing.
 */
public final class RevMob {

	public static RevMob start(Activity activity) {
		return new RevMob();
	}

	public void showFullscreen(Activity activity) {
	}
}
