package unnamed;

import android.content.Context;

/**
 * Adds no behaviour of its own; everything comes from ContextBaseView.
 */
public final class BannerAd extends ContextBaseView
{
    public BannerAd(final Context context) {
        super(context);
    }

}
