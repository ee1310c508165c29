/*
 * Drives the text editor activity through its views: typing into the field, the alignment and done
 * buttons, the FONTS, SHADES and COLOR tabs, and the colour picker dialog. Helpers switch tabs by
 * clicking the tab row's TextViews, tap cells with performItemClick and find the colour actually
 * drawn by rendering the preview into a bitmap. Setup resets textBitmaps and
 * StyleCatalog.sampleText, two statics that the activity reads and writes and that live across
 * tests.
 */
package com.meldazo.lovernameonvalentineband;

import static com.meldazo.lovernameonvalentineband.Screens.colourOf;
import static com.meldazo.lovernameonvalentineband.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.meldazo.lovernameonvalentineband.extra.AmbilWarnaDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.StyleCatalog;

/** Jobs 7 and 8: the text editor, its tabs, and the colour picker. */
@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {

	private TextView_Tabs_Activity editor;
	private TextView preview;

	@Before
	public void openEditor() {
		// Both statics survive between tests: done adds a bitmap to textBitmaps and sets
		// sampleText, which the field opens with, to null, so each test resets both.
		TextView_Tabs_Activity.textBitmaps.clear();
		StyleCatalog.sampleText = "Your Name";
		editor = Screens.show(TextView_Tabs_Activity.class, new Intent());
		preview = editor.findViewById(R.id.main_textview1);
	}

	private void type(String text) {
		((EditText) editor.findViewById(R.id.main_editext1)).setText(text);
		idle();
	}

	/** Shows the tab with that title and returns its page's list or grid. */
	private AbsListView tab(int index, String title, int listId) {
		TextView tab = (TextView) ((ViewGroup) editor.findViewById(R.id.tabs)).getChildAt(index);
		assertEquals(title, tab.getText().toString());
		tab.performClick();
		idle();
		AbsListView list = editor.findViewById(listId);
		// Only the current pager page is visible, so isShown proves that the click switched pages.
		assertTrue(list.isShown());
		return list;
	}

	private static void tap(AbsListView list, int position) {
		// getChildAt(position) is that row only while the list is scrolled to its top; the
		// position also serves as the item id.
		list.performItemClick(list.getChildAt(position), position, position);
		idle();
	}

	/** The colour that the preview's glyphs are drawn in. */
	private int inkOf(TextView text) {
		// Needs a laid-out view, since createBitmap throws on a width or height of 0.
		Bitmap picture = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
		text.draw(new Canvas(picture));
		for (int y = 0; y < picture.getHeight(); y++) {
			for (int x = 0; x < picture.getWidth(); x++) {
				// Anti-aliased edges are partly transparent, so only a fully opaque pixel carries
				// the exact glyph colour; rows are scanned top to bottom, each left to right.
				if (Color.alpha(picture.getPixel(x, y)) == 255) {
					return picture.getPixel(x, y);
				}
			}
		}
		// 0 when nothing opaque was drawn, the same value as transparent black.
		return 0;
	}

	private static AlertDialog shownPicker() {
		idle();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(picker.isShowing());
		return picker;
	}

	@Test
	public void typedTextIsMirroredAlignedAndDoneReturnsItRenderedToTheFrameEditor() {
		assertEquals("Your Name", ((EditText) editor.findViewById(R.id.main_editext1)).getText().toString());
		type("Anna");
		assertEquals("Anna", preview.getText().toString());
		editor.findViewById(R.id.btn_left1).performClick();
		// Gravity also holds vertical bits, so left and right are compared after masking those
		// out, while centre is checked as the whole value on both axes.
		assertEquals(Gravity.LEFT, preview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		editor.findViewById(R.id.btn_right1).performClick();
		assertEquals(Gravity.RIGHT, preview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		editor.findViewById(R.id.btn_center1).performClick();
		assertEquals(Gravity.CENTER, preview.getGravity());

		editor.findViewById(R.id.btn_done1).performClick();
		assertEquals(1, TextView_Tabs_Activity.textBitmaps.size());
		assertEquals(preview.getWidth(), TextView_Tabs_Activity.textBitmaps.get(0).getWidth());
		assertNull(StyleCatalog.sampleText);
		// Result code 2 is the code StickerTest feeds to Page4 to place a sticker.
		assertEquals(2, shadowOf(editor).getResultCode());
		assertTrue(editor.isFinishing());
	}

	@Test
	public void blankTextKeepsTheEditorOpenAndAddsNothing() {
		type("   ");
		editor.findViewById(R.id.btn_done1).performClick();
		assertFalse(editor.isFinishing());
		assertTrue(TextView_Tabs_Activity.textBitmaps.isEmpty());
	}

	@Test
	public void previewSizeFollowsTheTextLengthAsCoded() {
		float initial = preview.getTextSize();
		// Up to 20 characters keep the starting size; 21 characters give 30, 600 give 10 and 1001
		// give 9, the values the code yields for those lengths.
		type("12345678901234567890");
		assertEquals(initial, preview.getTextSize(), 0f);
		type("123456789012345678901");
		assertEquals(30f, preview.getTextSize(), 0f);
		type(new String(new char[600]).replace('\0', 'a'));
		assertEquals(10f, preview.getTextSize(), 0f);
		type(new String(new char[1001]).replace('\0', 'a'));
		assertEquals(9f, preview.getTextSize(), 0f);
	}

	@Test
	public void fontRowSetsThatAssetsTypeface() {
		AbsListView fonts = tab(0, "FONTS", R.id.list_view_text1);
		assertEquals(27, fonts.getCount());
		tap(fonts, 0);
		// Typefaces are compared by how wide they set the same string: the preview must match a
		// copy using card_shop1.otf and must differ from the default typeface.
		Paint expected = new Paint(preview.getPaint());
		expected.setTypeface(Typeface.createFromAsset(editor.getAssets(), "card_shop1.otf"));
		assertEquals(expected.measureText("Anna iiii"), preview.getPaint().measureText("Anna iiii"), 0.01f);
		Paint plain = new Paint(preview.getPaint());
		plain.setTypeface(Typeface.DEFAULT);
		assertTrue(plain.measureText("Anna iiii") != preview.getPaint().measureText("Anna iiii"));
	}

	@Test
	public void colourCellSetsThatColourTextureCellsOfEachSetPaintTheTextAndAColourCellDropsTheTexture() {
		type("WWWW");
		AbsListView colours = tab(2, "COLOR", R.id.gridview_color1);
		assertEquals(StyleCatalog.colors.length, colours.getCount());
		tap(colours, 3);
		assertEquals(StyleCatalog.colors[3], inkOf(preview));

		// In each shade set, cell i gives texture i + 1: cell 1 gives easter_2, and after the blur
		// and texter buttons swap the set, cell 2 gives blur_3 and cell 0 gives texter_1.
		AbsListView shades = tab(1, "SHADES", R.id.grid_view_shade1);
		tap(shades, 1);
		assertTrue(preview.getPaint().getShader() instanceof BitmapShader);
		assertEquals(colourOf(editor.getDrawable(R.drawable.easter_2)), inkOf(preview));
		editor.findViewById(R.id.btn_blur1).performClick();
		idle();
		tap(shades, 2);
		assertEquals(colourOf(editor.getDrawable(R.drawable.blur_3)), inkOf(preview));
		editor.findViewById(R.id.btn_texter1).performClick();
		idle();
		tap(shades, 0);
		assertEquals(colourOf(editor.getDrawable(R.drawable.texter_1)), inkOf(preview));

		tap(tab(2, "COLOR", R.id.gridview_color1), 4);
		// Picking a plain colour removes the texture shader, so the ink is the plain colour again.
		assertNull(preview.getPaint().getShader());
		assertEquals(StyleCatalog.colors[4], inkOf(preview));
	}

	@Test
	public void colourCellZeroOpensThePickerWhoseColourReplacesATexture() {
		type("WWWW");
		tap(tab(1, "SHADES", R.id.grid_view_shade1), 1);
		// Colour cell 0 opens the picker instead of applying a colour; OK on the untouched picker
		// gives yellow, and the ink check proves that the earlier texture is gone.
		tap(tab(2, "COLOR", R.id.gridview_color1), 0);
		shownPicker().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Color.YELLOW, preview.getCurrentTextColor());
		assertEquals(Color.YELLOW, inkOf(preview));
	}

	@Test
	public void pickerMapsTheHueStripAndTheSquareToTheColourThatTheColourButtonSetsOnTheCanvas() {
		editor.findViewById(R.id.btn_color1).performClick();
		AlertDialog picker = shownPicker();
		View hue = picker.findViewById(R.id.ambilwarna_viewHue);
		View square = picker.findViewById(R.id.ambilwarna_viewSatBri);
		// A touch a quarter of the way down the strip must give hue 270, matching 360 × (1 - 1/4);
		// a touch half across and a quarter down the square must give saturation 0.5 and value 1 -
		// 1/4 = 0.75.
		hue.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, hue.getMeasuredHeight() / 4f, 0));
		square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				square.getMeasuredWidth() / 2f, square.getMeasuredHeight() / 4f, 0));
		int expected = Color.HSVToColor(new float[] { 270f, 0.5f, 0.75f });
		assertEquals(expected, ((ColorDrawable) picker.findViewById(R.id.ambilwarna_newColor).getBackground()).getColor());
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// OK hands the colour to the colour button's handler, which paints the background of
		// relative_layout1.
		assertEquals(expected, ((ColorDrawable) editor.findViewById(R.id.relative_layout1).getBackground()).getColor());
	}

	@Test
	public void pickerCancelAndBackingOutCallOnCancel() {
		// An array gives the anonymous listener counters it can change: index 0 counts onOk and
		// index 1 counts onCancel.
		final int[] calls = new int[2];
		AmbilWarnaDialog.OnAmbilWarnaListener listener = new AmbilWarnaDialog.OnAmbilWarnaListener() {
			@Override
			public void onOk(AmbilWarnaDialog dialog, int color) {
				calls[0]++;
			}

			@Override
			public void onCancel(AmbilWarnaDialog dialog) {
				calls[1]++;
			}
		};
		AmbilWarnaDialog picker = new AmbilWarnaDialog(editor, Color.RED, listener);
		picker.dialog.show();
		idle();
		picker.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(1, calls[1]);
		picker.dialog.show();
		idle();
		// Backing out of the dialog must also count as a cancel, and neither path may call onOk.
		picker.dialog.onBackPressed();
		idle();
		assertEquals(2, calls[1]);
		assertEquals(0, calls[0]);
	}
}
