package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's FragmentPagerAdapter: page i is the fragment that getItem(i)
 * gives, added to the pager.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {

	final FragmentManager fragmentManager;

	public FragmentPagerAdapter(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	public abstract Fragment getItem(int position);

	@Override
	public void instantiateItem(ViewGroup container, int position) {
		// Always adds anew; the library reuses existing fragments.
		fragmentManager.add(container.getId(), getItem(position));
	}
}
