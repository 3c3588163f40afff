/*
 * A final RelativeLayout subclass that adds nothing beyond the context constructor.
 */
package app.nativead;

import android.content.Context;
import android.widget.RelativeLayout;

public final class NativeAdView extends RelativeLayout {
    public NativeAdView(Context context) {
        super(context);
    }
}
