/*
 * Checks how a sticker that Page4 places answers touch. Setup leaves one bitmap in the shared
 * textBitmaps list, lets Page4 start the text editor, feeds back result code 2 and takes the first
 * child of the rrss container as the sticker. Each test sends gestures through touch(), which
 * turns finger positions into a MotionEvent with a rising event time, then reads the sticker's
 * translation, scale and rotation.
 */
package com.meldazo.lovernameonvalentineband;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: a sticker that Page4 placed is dragged with one finger, pinched, turned and moved with two. */
@RunWith(RobolectricTestRunner.class)
public class StickerTest {

	private View sticker;
	/**
	 * Event clock in milliseconds, advanced 10 per event; JUnit makes a new instance per test, so
	 * each test starts from 0.
	 */
	private long time;

	@Before
	public void placeSticker() {
		// The list is static and outlives each test, so it is emptied to make this bitmap the only
		// one Page4 can place.
		TextView_Tabs_Activity.textBitmaps.clear();
		TextView_Tabs_Activity.textBitmaps.add(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888));
		Page4 editor = Screens.show(Page4.class, new Intent());
		editor.findViewById(R.id.text).performClick();
		// Result code 2 is what the text editor's done button returns, as TextEditorTest checks.
		shadowOf(editor).receiveResult(Screens.started(editor), 2, new Intent());
		sticker = ((ViewGroup) editor.findViewById(R.id.rrss)).getChildAt(0);
	}

	/** Sends one event to the sticker; xy holds each finger's x and y, finger i having pointer id i. */
	private void touch(int action, float... xy) {
		int fingers = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
		for (int i = 0; i < fingers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1f;
		}
		time += 10;
		sticker.dispatchTouchEvent(MotionEvent.obtain(0, time, action, fingers, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0));
	}

	/**
	 * Putting 1 in the pointer-index bits names the second finger as the one going down or up,
	 * while touch() still lists both fingers.
	 */
	private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
	private static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

	@Test
	public void oneFingerDragsTheSticker() {
		touch(MotionEvent.ACTION_DOWN, 10f, 10f);
		touch(MotionEvent.ACTION_MOVE, 40f, 30f);
		touch(MotionEvent.ACTION_UP, 40f, 30f);
		// Translation equals the finger's travel: 40 - 10 = 30 across, 30 - 10 = 20 down.
		assertEquals(30f, sticker.getTranslationX(), 0.01f);
		assertEquals(20f, sticker.getTranslationY(), 0.01f);
		assertEquals(1f, sticker.getScaleX(), 0f);
	}

	@Test
	public void twoFingersSpreadingScaleTheStickerUpToTheMaximumAndPinchingDownToTheMinimum() {
		touch(MotionEvent.ACTION_DOWN, 0f, 0f);
		touch(SECOND_DOWN, 0f, 0f, 10f, 0f);
		touch(MotionEvent.ACTION_MOVE, 0f, 0f, 20f, 0f);
		assertEquals(2f, sticker.getScaleX(), 0.01f);
		assertEquals(2f, sticker.getScaleY(), 0.01f);
		touch(MotionEvent.ACTION_MOVE, 0f, 0f, 100f, 0f);
		assertEquals(10f, sticker.getScaleX(), 0f);
		// Sending the same gap of 1 twice reads 1, then 0.5, so the scale depends on earlier
		// events as well as on the current gap.
		touch(MotionEvent.ACTION_MOVE, 0f, 0f, 1f, 0f);
		assertEquals(1f, sticker.getScaleX(), 0.01f);
		touch(MotionEvent.ACTION_MOVE, 0f, 0f, 1f, 0f);
		assertEquals(0.5f, sticker.getScaleX(), 0f);
		assertEquals(0f, sticker.getRotation(), 0f);
	}

	@Test
	public void twoFingersMoveTheStickerTogetherAndRotateItWhenTurned() {
		touch(MotionEvent.ACTION_DOWN, 0f, 0f);
		touch(SECOND_DOWN, 0f, 0f, 10f, 0f);
		touch(MotionEvent.ACTION_MOVE, 20f, 20f, 30f, 20f);
		assertEquals(20f, sticker.getTranslationX(), 0.01f);
		assertEquals(20f, sticker.getTranslationY(), 0.01f);
		touch(SECOND_UP, 20f, 20f, 30f, 20f);
		touch(MotionEvent.ACTION_UP, 20f, 20f);

		touch(MotionEvent.ACTION_DOWN, 0f, 0f);
		touch(SECOND_DOWN, 0f, 0f, 10f, 0f);
		// The second finger swings from (10, 0) to (0, 10) around the first, so the line between
		// them turns 90 degrees and keeps length 10, leaving scale at 1.
		touch(MotionEvent.ACTION_MOVE, 0f, 0f, 0f, 10f);
		assertEquals(90f, sticker.getRotation(), 0.01f);
		assertEquals(1f, sticker.getScaleX(), 0.01f);
	}

	@Test
	public void twoFingersOnOnePointLeaveTheStickerUnscaledAndUnturned() {
		touch(MotionEvent.ACTION_DOWN, 0f, 0f);
		// A zero starting gap must leave scale and rotation exactly at 1 and 0, even once the
		// second finger moves 10 away.
		touch(SECOND_DOWN, 0f, 0f, 0f, 0f);
		touch(MotionEvent.ACTION_MOVE, 0f, 0f, 0f, 0f);
		touch(MotionEvent.ACTION_MOVE, 0f, 0f, 10f, 0f);
		assertEquals(1f, sticker.getScaleX(), 0f);
		assertEquals(0f, sticker.getRotation(), 0f);
	}
}
