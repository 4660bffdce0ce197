/* Stand-in for the Audience Network SDK's ad listener (an ad service, not rebuilt). */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);
}
