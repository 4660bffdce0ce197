/* Stand-in for the ad SDK's interstitial load callback (an ad service, not rebuilt). */
package com.google.android.gms.ads.interstitial;

import _0.hn;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);

    public void onAdFailedToLoad(hn error) {
    }
}
