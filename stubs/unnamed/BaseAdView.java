package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the mobile ads SDK's ad view base (renamed form): takes its size, unit id and
 * request, serves no ad and shows nothing.
 */
public class BaseAdView extends View {

	AdSize adSize;
	String adUnitId;
	AdRequest adRequest;

	public BaseAdView(Context context) {
		super(context);
	}

	/** No ad is shown, so the view takes no room. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	public final void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public final void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public final void loadAd(AdRequest adRequest) {
		this.adRequest = adRequest;
	}
}
