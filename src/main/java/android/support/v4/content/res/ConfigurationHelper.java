package android.support.v4.content.res;

import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;

import unnamed.ScreenSizeHelper;

/**
 * Picks one strategy per API level once, at class load, and every static accessor delegates to it.
 */
public final class ConfigurationHelper {

    /**
     * API 17 and up reads densityDpi from Configuration; screen sizes come from the parent class.
     */
    static final class c extends b {

        @Override
        public final int getDensityDpi(@NonNull Resources resources) {
            return resources.getConfiguration().densityDpi;
        }
    }

    /**
     * API 13 and up reads screen dp sizes straight from Configuration; density still comes from
     * DisplayMetrics.
     */
    static class b extends a {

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
     * Fallback below API 13, where sizes come from ScreenSizeHelper.
     */
    static class a implements ConfigurationHelperImpl {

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

    private static ConfigurationHelperImpl a;

    static {
        // Order of checks matters: the highest level is tested first so newer devices get the most
        // direct source.
        int i = Build.VERSION.SDK_INT;
        if (i >= 17) {
            a = new c();
        } else if (i >= 13) {
            a = new b();
        } else {
            a = new a();
        }
    }

    public static int a(@NonNull Resources resources) {
        return a.getScreenHeightDp(resources);
    }

    public static int b(@NonNull Resources resources) {
        return a.getScreenWidthDp(resources);
    }

    public static int c(@NonNull Resources resources) {
        return a.getSmallestScreenWidthDp(resources);
    }
}
