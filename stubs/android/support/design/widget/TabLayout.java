/*
 * Unlike the design library's TabLayout, which scrolls and draws an indicator, this row marks the
 * chosen tab by background colour and ignores page changes made on the pager.
 */
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the design library's TabLayout: one tab per page title of the pager, the current
 * one marked; a tap shows that page.
 */
public class TabLayout extends LinearLayout {

	static final int SELECTED_COLOR = 0xFFFFB6C1;
	static final int UNSELECTED_COLOR = 0xFFDDDDDD;

	public TabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setupWithViewPager(final ViewPager viewPager) {
		removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(0, 24, 0, 24);
			final int page = i;
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectTab(viewPager, page);
				}
			});
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
		selectTab(viewPager, viewPager.getCurrentItem());
	}

	void selectTab(ViewPager viewPager, int page) {
		viewPager.setCurrentItem(page);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == page);
			getChildAt(i).setBackgroundColor(i == page ? SELECTED_COLOR : UNSELECTED_COLOR);
		}
	}
}
