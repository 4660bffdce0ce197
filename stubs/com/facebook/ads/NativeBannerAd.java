/* Stand-in for the Audience Network SDK's native banner ad (an ad service, not rebuilt). */
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {
    /**
     * The placement ID is ignored, unlike the SDK.
     */
    public NativeBannerAd(Context context, String placementId) {
    }
}
