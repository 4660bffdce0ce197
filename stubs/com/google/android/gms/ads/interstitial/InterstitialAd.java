/* Stand-in for the ad SDK's interstitial (an ad service, not rebuilt): a load succeeds with a blank ad, reported on the main looper; a show shows nothing. */
package com.google.android.gms.ads.interstitial;

import _0.q0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public static void load(Context context, String adUnitId, q0 request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void show(Activity activity) {
    }
}
