package android.support.v4.view;

import android.view.ViewGroup;

/**
 * Stand-in for the support library's PagerAdapter: the pages that a ViewPager shows.
 */
public abstract class PagerAdapter {

	public abstract int getCount();

	public CharSequence getPageTitle(int position) {
		return null;
	}

	/** Puts page position into the container, in page order. */
	public abstract void instantiateItem(ViewGroup container, int position);
}
