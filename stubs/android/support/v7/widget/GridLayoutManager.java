package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's GridLayoutManager: lays the cells out in spanCount columns.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {

	public GridLayoutManager(Context context, int spanCount) {
		this.spanCount = spanCount;
	}
}
