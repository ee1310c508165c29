package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity: an Activity whose support fragment manager
 * works through the platform one.
 */
public class FragmentActivity extends Activity {

	public final FragmentManager getSupportFragmentManager() {
		// A new wrapper each call; the library returns one manager.
		return new FragmentManager(getFragmentManager());
	}
}
