/* Stand-in for the Audience Network SDK's native banner template (an ad service, not rebuilt): renders a blank ad. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100
    }

    /**
     * The type is ignored here, though the SDK sizes the view by it.
     */
    public static View render(Context context, NativeBannerAd ad, Type type) {
        return new FrameLayout(context);
    }
}
