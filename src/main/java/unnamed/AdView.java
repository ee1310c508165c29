package unnamed;

import android.content.Context;

/**
 * Adds no behaviour of its own; everything comes from BaseAdView.
 */
public final class AdView extends BaseAdView
{
    /**
     * With no (Context, AttributeSet) constructor, this view cannot be inflated from an XML
     * layout.
     */
    public AdView(final Context context) {
        super(context);
    }

}
