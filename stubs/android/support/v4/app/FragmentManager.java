package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentManager: works through the platform FragmentManager.
 */
public final class FragmentManager {

	final android.app.FragmentManager platformManager;

	public FragmentManager(android.app.FragmentManager platformManager) {
		this.platformManager = platformManager;
	}

	/** Adds the fragment to the view with the given id at once. */
	public void add(int containerId, Fragment fragment) {
		// Commits at once, unlike library transactions.
		platformManager.beginTransaction().add(containerId, fragment).commitNow();
	}
}
