/* Stand-in for the Audience Network SDK's native ad (an ad service, not rebuilt). */
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    /**
     * The placement ID is ignored, unlike the SDK.
     */
    public NativeAd(Context context, String placementId) {
    }
}
