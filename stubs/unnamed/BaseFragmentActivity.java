package unnamed;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

/**
 * Stand-in for the support library's FragmentActivity (renamed form): an Activity whose fragment
 * manager works through the platform one.
 */
public class BaseFragmentActivity extends Activity {

	public final FragmentManager getFragmentManagerSupport() {
		return new FragmentManager(getFragmentManager());
	}
}
