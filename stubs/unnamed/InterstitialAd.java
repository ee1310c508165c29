package unnamed;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's interstitial (renamed form): takes its unit id, request and
 * listener, never loads an ad and shows nothing.
 */
public final class InterstitialAd {

	final Context context;
	String adUnitId;
	AdRequest adRequest;
	AdListener adListener;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest) {
		this.adRequest = adRequest;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void show() {
	}
}
