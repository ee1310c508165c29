package unnamed;

import android.content.Context;

/**
 * Adds no behaviour of its own; everything comes from ContextBaseView.
 */
public final class AdView extends ContextBaseView
{
    public AdView(final Context context) {
        super(context);
    }

}
