/*
 * Builds a horizontal strip for two banner ads, shows full-screen ads from several ad networks,
 * opens this app's store page, starts activities with an optional ad chosen by a string id, and
 * stores integers in shared preferences. createLayout must run before either banner method,
 * because both add their view to the layout it creates. initStartApp must run before navigate is
 * given "Startapp", because that case uses the StartAppAd it builds. Ad views and interstitials
 * are kept in instance fields so their listeners can reach them once loading finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.LinearLayout;

import com.revmob.RevMob;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Random;

public final class AdHelper
{

	AdView bannerAd;
	AdView secondBannerAd;
	InterstitialAd interstitialAd;

	InterstitialAd adMobInterstitial;
	public static String loverName = "lovername";

	/**
	 * These unit ids are passed unchanged to setAdUnitId: bannerUnitId by addBannerAd,
	 * secondBannerUnitId by addSecondBannerAd, interstitialUnitId by loadInterstitial, and
	 * adMobUnitId by the random branch of navigate.
	 */
	String bannerUnitId = "YOUR_BANNER_AD_UNIT_ID";
	String secondBannerUnitId = "YOUR_SECOND_BANNER_AD_UNIT_ID";
	String interstitialUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	String adMobUnitId = "YOUR_NAVIGATION_INTERSTITIAL_AD_UNIT_ID";

	Context context;
	LinearLayout layout;



	/**
	 * Also keeps the context for later calls. The returned layout fills the parent's width and is
	 * only as tall as its children, which the banner methods add side by side.
	 */
	public final LinearLayout createLayout(Context context)
	{

		this.context = context;
		Log.d("TASG", "entered layout code");
		layout = new LinearLayout(this.context);

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		layout.setLayoutParams(param);
		layout.setOrientation(LinearLayout.HORIZONTAL);


		return layout;			
	}

	public final void addBannerAd(Context context)
	{
		bannerAd = new AdView(context);
		bannerAd.setAdSize(AdSize.g);
		bannerAd.setAdUnitId(bannerUnitId);

		layout.addView(bannerAd);


		AdRequest bannerRequest = new AdRequest.Builder().build();
		bannerAd.loadAd(bannerRequest);

	}

	public final void addSecondBannerAd(Context context)
	{
		secondBannerAd = new AdView(context);
		secondBannerAd.setAdSize(AdSize.a);
		secondBannerAd.setAdUnitId(secondBannerUnitId);

		layout.addView(secondBannerAd);

		AdRequest request = new AdRequest.Builder().build();
		secondBannerAd.loadAd(request);


	}

	/**
	 * Creates a new interstitial on every call and replaces the one held in interstitialAd. The
	 * listener shows the ad as soon as onAdLoaded fires, so nothing appears if loading fails.
	 */
	private void loadInterstitial(Context context) {
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(interstitialUnitId);

		AdRequest interstitialRequest = new AdRequest.Builder().build();

		interstitialAd.loadAd(interstitialRequest);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitialAd.show();
			}
		});
	}

	public static void rateApp(Activity act)
	{
		Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + act.getApplicationContext().getPackageName());
		Intent rate = new Intent(Intent.ACTION_VIEW, uri);
		act.startActivity(rate);
	}

	RevMob revMob;
	public final void showRevMob(Activity activity)
	{
		revMob = RevMob.start(activity);
		revMob.showFullscreen(activity);
	}

	private StartAppAd startAppAd;
	public final void initStartApp(Activity activity)
	{
		startAppAd = new StartAppAd(activity); 
		StartAppSDK.init(activity, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);

		startAppAd.onResume();
		startAppAd.onPause();
	}
	/**
	 * Each case starts targetActivity. An id that matches no case does nothing, and a null id
	 * makes the string switch throw NullPointerException. The id then decides what follows: an ad
	 * from one of the networks, no ad, finishing the current activity, or reusing an existing
	 * instance of the target.
	 */
	public final void navigate(String id, Activity act, Class targetActivity)
	{

		switch (id)
		{
		case "AdMob":
			act.startActivity(new Intent(act, targetActivity));

			// Randomly pick which interstitial to show after navigating
			int random = new Random().nextInt(2);
			switch (random)
			{
			case 1:
				adMobInterstitial = new InterstitialAd(act);
				adMobInterstitial.setAdUnitId(adMobUnitId);

				AdRequest request = new AdRequest.Builder().build();

				adMobInterstitial.loadAd(request);
				adMobInterstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						super.onAdLoaded();
						adMobInterstitial.show();
					}
				});
				break;
			case 0: case 2:
				{
					loadInterstitial(act);
				}
			}
			break;
		case "Startapp":

				act.startActivity(new Intent(act, targetActivity));
				startAppAd.showAd();
				startAppAd.loadAd();

			break;
		case "RevMob":
			act.startActivity(new Intent(act, targetActivity));
			showRevMob(act);
			break;
		case "NoAd":
			act.startActivity(new Intent(act, targetActivity));

			break;

		case "Finish":
			act.startActivity(new Intent(act, targetActivity));
			act.finish();
			break;

		// CLEAR_TOP together with SINGLE_TOP brings an existing target instance to the front and
		// closes the activities above it, instead of creating a new one.
		case "GoBack":
			act.startActivity(
					new Intent(act,											
							targetActivity)
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
							.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
					);
			break;

		}

	}
	public static void saveInt(Activity context, int intValue, String key) {

		SharedPreferences pref;
		SharedPreferences.Editor editor;
		pref = context.getSharedPreferences("MyPref",
				Context.MODE_PRIVATE);
		editor = pref.edit();

		editor.putInt(key, intValue);

		editor.commit();
	}
	public static int loadInt(Activity context, String key) {
		SharedPreferences pref;

		pref = context.getSharedPreferences("MyPref",
				Context.MODE_PRIVATE);

		// Returns 0 when the key has never been saved, so a stored 0 and a missing key look the
		// same.
		return pref.getInt(key, 0);
	}





}
