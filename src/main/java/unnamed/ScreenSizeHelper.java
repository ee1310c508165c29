package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes in dp from the display metrics, for ConfigurationHelper below API 13.
 */
public final class ScreenSizeHelper {

	public static int getScreenWidthDp(Resources resources) {
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// The cast truncates: 1080 px at density 2.625 is 411.43, returned as 411.
		return (int) (metrics.widthPixels / metrics.density);
	}

	public static int getScreenHeightDp(Resources resources) {
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return (int) (metrics.heightPixels / metrics.density);
	}
}
