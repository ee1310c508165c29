package unnamed;

import com.meldazo.lovernameonvalentineband.R;

/**
 * Drawables of the SHADES tab's three texture sets; ShaderFragment indexes them by grid position.
 */
public final class ShaderImages {

	/**
	 * Each set has three entries, so only grid positions 0 to 2 are valid indexes.
	 */
	public static int[] easterImages = { R.drawable.easter_1, R.drawable.easter_2, R.drawable.easter_3 };

	public static int[] blurImages = { R.drawable.blur_1, R.drawable.blur_2, R.drawable.blur_3 };

	public static int[] texterImages = { R.drawable.texter_1, R.drawable.texter_2, R.drawable.texter_3 };
}
