/*
 * Robolectric tests of the frame flow: SelectFrame pages through ten band drawables and stores the
 * choice under "frames", Page4 places text stickers over that band and saves, PreviewScreen shows
 * a single image, and FrameWorkingActivityDisplyImage shows and shares the saved copy. Bands are
 * told apart by centre colour, so each band drawable is expected to be one flat colour. Text
 * stickers reach the editor through the static list TextView_Tabs_Activity.textBitmaps, which
 * outlives each test and so is cleared before each. Saving writes lovername.jpg at the storage
 * root plus a numbered copy in the lovername folder.
 */
package com.meldazo.lovernameonvalentineband;

import static com.meldazo.lovernameonvalentineband.Screens.assertStarted;
import static com.meldazo.lovernameonvalentineband.Screens.colourOf;
import static com.meldazo.lovernameonvalentineband.Screens.next;
import static com.meldazo.lovernameonvalentineband.Screens.show;
import static com.meldazo.lovernameonvalentineband.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdHelper;
import unnamed.MultiTouchListener;

/** Jobs 4, 5, 9 and 10: choosing a band, the frame editor, its preview, saving and the display screen. */
@RunWith(RobolectricTestRunner.class)
public class FrameTest {

	/**
	 * textBitmaps is static, so stickers left by one test would otherwise show up in the next.
	 */
	@Before
	public void clearStickers() {
		TextView_Tabs_Activity.textBitmaps.clear();
	}

	/**
	 * The band on show, read from the portrait frame's background.
	 */
	private static int band(SelectFrame frames) {
		return colourOf(frames.findViewById(R.id.frame_relative_background_portrait).getBackground());
	}

	@Test
	public void selectFramePagesTheTenBandsWithAToastAtEachEndAndSelectOpensTheEditorOnIt() {
		SelectFrame frames = Robolectric.buildActivity(SelectFrame.class).setup().get();
		// Once set up, the Ad container holds exactly one child.
		assertEquals(1, ((ViewGroup) frames.findViewById(R.id.Ad)).getChildCount());
		assertEquals(colourOf(frames.getDrawable(R.drawable.band_1)), band(frames));
		// At band 1, back stays on band 1 and toasts.
		frames.findViewById(R.id.back_frame).performClick();
		assertEquals("No More Images", ShadowToast.getTextOfLatestToast());
		assertEquals(colourOf(frames.getDrawable(R.drawable.band_1)), band(frames));

		// Nine steps forward reach band 10 without a new toast, so the count is still 1 from the
		// earlier back press; a tenth forward click toasts again and stays on band 10.
		for (int i = 0; i < 9; i++) {
			frames.findViewById(R.id.forward_frame).performClick();
		}
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(colourOf(frames.getDrawable(R.drawable.band_10)), band(frames));
		frames.findViewById(R.id.forward_frame).performClick();
		assertEquals(2, ShadowToast.shownToastCount());
		frames.findViewById(R.id.back_frame).performClick();
		assertEquals(colourOf(frames.getDrawable(R.drawable.band_9)), band(frames));

		// Band 9 is stored as 8, so "frames" holds a zero-based index and Page4 shows
		// band_(index+1); the save tests rely on this when they store 4 and expect band_5.
		frames.findViewById(R.id.select).performClick();
		assertEquals(8, AdHelper.loadInt(frames, "frames"));
		Page4 editor = next(frames, Page4.class);
		ImageView shown = editor.findViewById(R.id.inner_background_layout);
		assertEquals(colourOf(frames.getDrawable(R.drawable.band_9)), colourOf(shown.getDrawable()));
	}

	@Test
	public void selectFrameBackAndBackKeyReturnHome() {
		SelectFrame frames = Robolectric.buildActivity(SelectFrame.class).setup().get();
		frames.findViewById(R.id.back).performClick();
		assertStarted(frames, Page1.class);
		frames.onBackPressed();
		assertStarted(frames, Page1.class);
	}

	@Test
	public void editorAddsTheTypedTextAsACentredStickerThatTakesTouchAndUndoRemovesIt() {
		Page4 editor = show(Page4.class, new Intent());
		ViewGroup stickers = editor.findViewById(R.id.rrss);
		editor.findViewById(R.id.undo_text).performClick();
		assertEquals(0, stickers.getChildCount());

		editor.findViewById(R.id.text).performClick();
		// The editor asks for text with request code 1 and the text screen answers with result
		// code 2; since each activity is built separately, receiveResult hands that result to the
		// editor by hand.
		ShadowActivity.IntentForResult forText = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(1, forText.requestCode);
		TextView_Tabs_Activity text = show(TextView_Tabs_Activity.class, forText.intent);
		((EditText) text.findViewById(R.id.main_editext1)).setText("Anna");
		// Runs queued main-looper work from setText before Done is clicked.
		Screens.idle();
		text.findViewById(R.id.btn_done1).performClick();
		assertEquals(2, shadowOf(text).getResultCode());
		shadowOf(editor).receiveResult(forText.intent, 2, shadowOf(text).getResultIntent());

		ImageView sticker = (ImageView) stickers.getChildAt(0);
		// The sticker must show the very bitmap added to textBitmaps, move through
		// MultiTouchListener and be centred in its parent.
		assertSame(TextView_Tabs_Activity.textBitmaps.get(0), ((BitmapDrawable) sticker.getDrawable()).getBitmap());
		assertTrue(shadowOf(sticker).getOnTouchListener() instanceof MultiTouchListener);
		assertEquals(RelativeLayout.TRUE,
				((RelativeLayout.LayoutParams) sticker.getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT]);

		// Undo hides the last sticker (GONE, it stays a child) and drops its bitmap from
		// textBitmaps; undo with no stickers, as at the start, adds no child.
		editor.findViewById(R.id.undo_text).performClick();
		assertEquals(View.GONE, sticker.getVisibility());
		assertTrue(TextView_Tabs_Activity.textBitmaps.isEmpty());
	}

	@Test
	public void previewShowsItsImageAndToastsAtEitherSwipe() {
		Page4 editor = show(Page4.class, new Intent());
		editor.findViewById(R.id.preview).performClick();
		PreviewScreen preview = next(editor, PreviewScreen.class);
		assertEquals(colourOf(preview.getDrawable(R.drawable.splash)),
				colourOf(preview.findViewById(R.id.imageView1).getBackground()));
		// One swipe from x=160 to 20 (leftward) and one to 300 (rightward), each 100 ms long; both
		// directions must toast, as the preview has just one image.
		for (float end : new float[] { 20f, 300f }) {
			ShadowToast.reset();
			long now = SystemClock.uptimeMillis();
			preview.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160f, 100f, 0));
			preview.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, end, 100f, 0));
			assertEquals("No More Images To Swipe", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void saveWritesBothJpegsRecordsThemAndTheDisplayScreenShowsAndSharesTheFirst() {
		// Stores band index 4, so the saved picture should show band_5; Page1 is shown only to
		// supply a context.
		AdHelper.saveInt(show(Page1.class, new Intent()), 4, "frames");
		Page4 editor = show(Page4.class, new Intent());
		editor.findViewById(R.id.save_exit).performClick();

		File root = Environment.getExternalStorageDirectory();
		// Two outputs: lovername.jpg at the root and an ImageN.jpg in the lovername folder, whose
		// path the success toast names.
		File first = new File(root, "lovername.jpg");
		File[] creations = new File(root, "lovername").listFiles();
		assertEquals(1, creations.length);
		assertTrue(creations[0].getName().matches("Image\\d+\\.jpg"));
		assertEquals("saved" + creations[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
		Bitmap saved = BitmapFactory.decodeFile(first.getAbsolutePath());
		int band = colourOf(editor.getDrawable(R.drawable.band_5));
		int pixel = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
		// JPEG is lossy, so the blue channel of the centre pixel only has to be within 8 of the
		// band's.
		assertTrue(Math.abs((pixel & 0xFF) - (band & 0xFF)) < 8);
		assertNotNull(BitmapFactory.decodeFile(creations[0].getAbsolutePath()));
		// Both files must be recorded in MediaStore, the root copy first.
		List<ShadowContentResolver.InsertStatement> inserts = shadowOf(editor.getContentResolver()).getInsertStatements();
		assertEquals(first.getPath(), inserts.get(0).getContentValues().getAsString(MediaStore.Images.Media.DATA));
		assertEquals(creations[0].getPath(), inserts.get(1).getContentValues().getAsString(MediaStore.Images.Media.DATA));

		FrameWorkingActivityDisplyImage display = next(editor, FrameWorkingActivityDisplyImage.class);
		Bitmap shown = ((BitmapDrawable) ((ImageView) display.findViewById(R.id.image1)).getDrawable()).getBitmap();
		// The display screen shows the root copy, matched here by width.
		assertEquals(saved.getWidth(), shown.getWidth());
		display.findViewById(R.id.share).performClick();
		Intent chooser = started(display);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(first), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// The shared text must include the app's package name.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(display.getPackageName()));
		display.findViewById(R.id.home).performClick();
		assertStarted(display, Page1.class);
		display.findViewById(R.id.back).performClick();
		// Back from the display leads to SelectFrame, as the editor's back key does below.
		assertStarted(display, SelectFrame.class);
		display.onBackPressed();
		assertStarted(display, SelectFrame.class);

		editor.onBackPressed();
		assertStarted(editor, SelectFrame.class);
	}

	@Test
	public void aCopyThatCannotBeWrittenIsReportedAndOnlyAWrittenFirstCopyOpensTheDisplay() throws Exception {
		// A plain file named lovername blocks the folder, so the folder copy fails with a toast,
		// yet the root copy is written and the display still opens. A directory at lovername.jpg
		// then makes the root copy fail too, and no screen may start.
		AdHelper.saveInt(show(Page1.class, new Intent()), 4, "frames");
		Page4 editor = show(Page4.class, new Intent());
		File root = Environment.getExternalStorageDirectory();
		new FileOutputStream(new File(root, "lovername")).close();
		editor.findViewById(R.id.save_exit).performClick();
		assertEquals("Error! Image Not Saved!", ShadowToast.getTextOfLatestToast());
		assertStarted(editor, FrameWorkingActivityDisplyImage.class);

		ShadowToast.reset();
		new File(root, "lovername.jpg").delete();
		new File(root, "lovername.jpg").mkdir();
		editor.findViewById(R.id.save_exit).performClick();
		assertEquals("Error! Image Not Saved!", ShadowToast.getTextOfLatestToast());
		// Runs queued work first, so that a start posted for later would still be seen before
		// asserting that none happened.
		Screens.idle();
		assertNull(shadowOf(editor).getNextStartedActivity());
	}
}
