/*
 * Unlike the support ViewPager, this builds every page at once, hides all but the current one and
 * cannot swipe.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's ViewPager: holds the adapter's pages in page order and shows
 * the current one.
 */
public class ViewPager extends FrameLayout {

	PagerAdapter adapter;
	int currentItem;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(PagerAdapter adapter) {
		this.adapter = adapter;
		for (int i = 0; i < adapter.getCount(); i++) {
			adapter.instantiateItem(this, i);
		}
	}

	public PagerAdapter getAdapter() {
		return adapter;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int item) {
		currentItem = item;
		for (int i = 0; i < getChildCount(); i++) {
			showIfCurrent(getChildAt(i));
		}
	}

	@Override
	public void onViewAdded(View child) {
		super.onViewAdded(child);
		showIfCurrent(child);
	}

	private void showIfCurrent(View page) {
		page.setVisibility(indexOfChild(page) == currentItem ? VISIBLE : GONE);
	}
}
