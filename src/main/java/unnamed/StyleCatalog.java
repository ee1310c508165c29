package unnamed;

import android.graphics.Color;

/**
 * Data of the text editor: its starting text, the colour grid and the asset fonts of the FONTS tab.
 */
public final class StyleCatalog {

	/** The editor's starting text; Done sets it to null. */
	public static String sampleText = "Your Name";

	/** Index 0 is the picker tile's placeholder; a plain palette follows. */
	public static int[] colors = { 0, Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE,
			Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY, Color.DKGRAY, 0xFFFF8800, 0xFF880088 };

	/** The same names in the same order as FontFragment's click handler loads them. */
	public static String[] fontNames = {
			"card_shop1.otf", "card_shop2.TTF", "card_shop3.ttf", "card_shop4.ttf", "card_shop5.ttf",
			"card_shop6.ttf", "card_shop7.otf", "card_shop8.otf", "card_shop9.ttf", "card_shop10.TTF",
			"card_shop11.ttf", "card_shop12.otf", "card_shop13.ttf", "card_shop14.TTF", "card_shop15.ttf",
			"card_shop16.TTF", "card_shop17.otf", "card_shop18.otf", "card_shop19.otf", "card_shop20.otf",
			"card_shop21.ttf", "card_shop22.ttf", "card_shop23.ttf", "card_shop24.ttf", "card_shop25.ttf",
			"card_shop26.ttf", "card_shop27.ttf" };
}
