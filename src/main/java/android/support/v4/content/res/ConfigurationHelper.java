/*
 * Reports the screen height, width and smallest width in dp for a Resources object, choosing once
 * per process an implementation suited to the running SDK level. GingerbreadImpl works out sizes
 * through ScreenSizeHelper and density from DisplayMetrics. HoneycombMr2Impl reads the three sizes
 * straight from Configuration. JellybeanMr1Impl also takes densityDpi from Configuration. The
 * public static methods only forward to the instance held in IMPL.
 */
package android.support.v4.content.res;

import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;

import unnamed.ScreenSizeHelper;

public final class ConfigurationHelper {

    static final class JellybeanMr1Impl extends HoneycombMr2Impl {

        /**
         * Final, so nothing below this level overrides it; at lower levels the value comes from
         * DisplayMetrics in GingerbreadImpl.
         */
        @Override
        public final int getDensityDpi(@NonNull Resources resources) {
            return resources.getConfiguration().densityDpi;
        }
    }

    /**
     * Replaces only the three size getters; density is still inherited from GingerbreadImpl until
     * JellybeanMr1Impl overrides it.
     */
    static class HoneycombMr2Impl extends GingerbreadImpl {

        @Override
        public int getScreenHeightDp(@NonNull Resources resources) {
            return resources.getConfiguration().screenHeightDp;
        }

        @Override
        public int getScreenWidthDp(@NonNull Resources resources) {
            return resources.getConfiguration().screenWidthDp;
        }

        @Override
        public int getSmallestScreenWidthDp(@NonNull Resources resources) {
            return resources.getConfiguration().smallestScreenWidthDp;
        }
    }

    /**
     * Fallback for SDK levels below HONEYCOMB_MR2, where the size fields are read through
     * ScreenSizeHelper rather than from Configuration.
     */
    static class GingerbreadImpl implements ConfigurationHelperImpl {

        @Override
        public int getScreenHeightDp(@NonNull Resources resources) {
            return ScreenSizeHelper.getScreenHeightDp(resources);
        }

        @Override
        public int getScreenWidthDp(@NonNull Resources resources) {
            return ScreenSizeHelper.getScreenWidthDp(resources);
        }

        @Override
        public int getSmallestScreenWidthDp(@NonNull Resources resources) {
            // Smallest width is the lesser of the two current dimensions, so it does not change
            // with rotation: 360 by 640 gives 360 in either orientation.
            return Math.min(ScreenSizeHelper.getScreenWidthDp(resources), ScreenSizeHelper.getScreenHeightDp(resources));
        }

        @Override
        public int getDensityDpi(@NonNull Resources resources) {
            return resources.getDisplayMetrics().densityDpi;
        }
    }

    interface ConfigurationHelperImpl {
        int getDensityDpi(@NonNull Resources resources);

        int getScreenHeightDp(@NonNull Resources resources);

        int getScreenWidthDp(@NonNull Resources resources);

        int getSmallestScreenWidthDp(@NonNull Resources resources);
    }

    /**
     * Assigned once in the static block below and never changed afterwards.
     */
    private static ConfigurationHelperImpl IMPL;

    static {
        // Checks run from the newest level down so that each device gets the most specific
        // subclass; testing HONEYCOMB_MR2 first would also catch JELLY_BEAN_MR1 devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            IMPL = new JellybeanMr1Impl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            IMPL = new HoneycombMr2Impl();
        } else {
            IMPL = new GingerbreadImpl();
        }
    }

    public static int getScreenHeightDp(@NonNull Resources resources) {
        return IMPL.getScreenHeightDp(resources);
    }

    public static int getScreenWidthDp(@NonNull Resources resources) {
        return IMPL.getScreenWidthDp(resources);
    }

    public static int getSmallestScreenWidthDp(@NonNull Resources resources) {
        return IMPL.getSmallestScreenWidthDp(resources);
    }
}
