/* Stand-in for the Audience Network SDK's native ad template (an ad service, not rebuilt): renders a blank ad. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView {
    public static View render(Context context, NativeAd ad) {
        return new FrameLayout(context);
    }
}
