package com.meldazo.lovernameonvalentineband;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import org.robolectric.Robolectric;

/** Test helper: follows the screens that an activity starts, as the app joins them. */
final class Screens {

	/**
	 * Runs the main looper's queued tasks, so posted starts and updates take effect.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Takes the next start that from recorded: each call consumes one, and if there is none the
	 * test fails.
	 */
	static Intent started(Activity from) {
		idle();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		return intent;
	}

	/** The screen that from started, expected to be target, shown as the app would show it. */
	static <T extends Activity> T next(Activity from, Class<T> target) {
		Intent intent = started(from);
		assertEquals(target.getName(), intent.getComponent().getClassName());
		return show(target, intent);
	}

	/**
	 * The screen is created, resumed and has run its posted work before it is returned.
	 */
	static <T extends Activity> T show(Class<T> target, Intent intent) {
		T shown = Robolectric.buildActivity(target, intent).setup().get();
		idle();
		return shown;
	}

	static void assertStarted(Activity from, Class<? extends Activity> target) {
		assertEquals(target.getName(), started(from).getComponent().getClassName());
	}

	/** The colour at the centre of a drawable that holds a bitmap: each placeholder is one colour. */
	static int colourOf(Drawable drawable) {
		// A drawable that is not a BitmapDrawable fails this cast. A 100 by 40 bitmap is read at
		// (50, 20).
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}
}
