/*
 * Robolectric tests of the opening screens and the helper's shared utilities. Splash must ignore
 * back, then on a timer store "onetime" as 1, finish and open Exit; Exit and Page1 are checked
 * through the activities their buttons start. AdHelper.navigate is checked for each accepted ad
 * id, for "GoBack" and "Finish", and for an unknown id, which starts nothing. Stored ints live in
 * the "MyPref" shared preferences and read 0 when absent.
 */
package com.meldazo.lovernameonvalentineband;

import static com.meldazo.lovernameonvalentineband.Screens.assertStarted;
import static com.meldazo.lovernameonvalentineband.Screens.colourOf;
import static com.meldazo.lovernameonvalentineband.Screens.idle;
import static com.meldazo.lovernameonvalentineband.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.content.res.ConfigurationHelper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AdHelper;
import unnamed.AdView;

/** Jobs 1-3, 13 and 14: the start, Exit, home, the helper's navigation, banner row and stored ints, screen sizes. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	@Test
	public void splashShowsItsImageIgnoresBackAndAfterItsTimerStoresOnetimeAndOpensExit() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		ImageView image = (ImageView) content.getChildAt(0);
		assertEquals(colourOf(splash.getDrawable(R.drawable.splash)), colourOf(image.getDrawable()));
		splash.onBackPressed();
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Polls every 50 ms for up to 6 s, as the splash finishes from its own timer rather than
		// at once.
		for (long end = System.currentTimeMillis() + 6000; !splash.isFinishing() && System.currentTimeMillis() < end;) {
			Thread.sleep(50);
		}
		assertTrue(splash.isFinishing());
		assertStarted(splash, Exit.class);
		assertEquals(1, AdHelper.loadInt(splash, "onetime"));
	}

	@Test
	public void exitStartsHomeAndRatesOnTheStorePage() {
		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		exit.findViewById(R.id.start).performClick();
		assertStarted(exit, Page1.class);
		exit.findViewById(R.id.rate).performClick();
		Intent rate = started(exit);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.meldazo.lovernameonvalentineband", rate.getDataString());
	}

	@Test
	public void homeOpensTheFramesAndTheCreations() {
		Page1 home = Robolectric.buildActivity(Page1.class).setup().get();
		home.findViewById(R.id.frames).performClick();
		assertStarted(home, SelectFrame.class);
		home.findViewById(R.id.creations).performClick();
		assertStarted(home, MyCreation.class);
	}

	@Test
	public void navigateStartsTheTargetForEachAdIdAndNothingForAnUnknownOne() {
		Activity caller = Robolectric.buildActivity(Page1.class).setup().get();
		AdHelper helper = new AdHelper();
		helper.initStartApp(caller);
		// Each accepted id must start the target while leaving the caller running; the unknown id
		// is checked after the looper has run, so that a delayed start would still show up.
		for (String id : new String[] { "AdMob", "Startapp", "RevMob", "NoAd" }) {
			helper.navigate(id, caller, SelectFrame.class);
			assertStarted(caller, SelectFrame.class);
		}
		assertFalse(caller.isFinishing());
		helper.navigate("Unknown", caller, SelectFrame.class);
		idle();
		assertNull(shadowOf(caller).getNextStartedActivity());
	}

	@Test
	public void navigateGoBackReusesTheRunningScreenAndFinishEndsTheCaller() {
		Activity caller = Robolectric.buildActivity(Page1.class).setup().get();
		new AdHelper().navigate("GoBack", caller, Page1.class);
		// GoBack must set both CLEAR_TOP and SINGLE_TOP so that a running instance of the target
		// is reused; masking with reuse ignores any other flags.
		int reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
		assertEquals(reuse, started(caller).getFlags() & reuse);
		assertFalse(caller.isFinishing());
		// Finish starts the target and also finishes the caller.
		new AdHelper().navigate("Finish", caller, SelectFrame.class);
		assertStarted(caller, SelectFrame.class);
		assertTrue(caller.isFinishing());
	}

	@Test
	public void bannerRowHoldsTheBannersAndStoredIntsRoundTrip() {
		Activity caller = Robolectric.buildActivity(Page1.class).setup().get();
		AdHelper helper = new AdHelper();
		// createLayout returns the row that both banner calls fill, so it ends with two children
		// and the second is an AdView.
		LinearLayout row = helper.createLayout(caller);
		helper.addBannerAd(caller);
		helper.addSecondBannerAd(caller);
		assertEquals(2, row.getChildCount());
		assertTrue(row.getChildAt(1) instanceof AdView);

		// An absent key reads 0; a saved 7 reads back both through loadInt and straight from the
		// "MyPref" preferences opened in mode 0, which is private mode.
		assertEquals(0, AdHelper.loadInt(caller, "frames"));
		AdHelper.saveInt(caller, 7, "frames");
		assertEquals(7, AdHelper.loadInt(caller, "frames"));
		assertEquals(7, caller.getSharedPreferences("MyPref", 0).getInt("frames", 0));
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void configurationHelperReportsTheScreenInDp() {
		Resources resources = Robolectric.buildActivity(Page1.class).get().getResources();
		assertEquals(640, ConfigurationHelper.getScreenHeightDp(resources));
		assertEquals(360, ConfigurationHelper.getScreenWidthDp(resources));
		assertEquals(360, ConfigurationHelper.getSmallestScreenWidthDp(resources));
	}
}
