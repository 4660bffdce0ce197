/* Stand-in for the ad SDK's full-screen ad callback (an ad service, not rebuilt). */
package com.google.android.gms.ads;

import _0.hn;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(hn error) {
    }
}
