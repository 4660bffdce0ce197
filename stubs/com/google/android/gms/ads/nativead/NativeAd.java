/* Stand-in for the ad SDK's native ad (an ad service, not rebuilt): a blank ad. */
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
