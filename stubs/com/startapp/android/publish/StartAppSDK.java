package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK's setup: takes the ids and does nothing.
 */
public final class StartAppSDK {

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
