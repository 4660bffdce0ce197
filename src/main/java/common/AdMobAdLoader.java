/*
 * Puts an AdMob banner or native ad into a given container and controls the visibility of the
 * surrounding block. The block is shown only once an ad arrives and hidden if loading fails. Ad
 * unit ids are read from AdConfig at each call.
 */
package common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Loads an AdMob ad into a container and shows its block once the ad is there. */
public class AdMobAdLoader {
    public final Activity activity;
    public final LinearLayout block;
    public final ViewGroup container;

    public AdMobAdLoader(Activity activity, LinearLayout block, ViewGroup container) {
        this.activity = activity;
        this.block = block;
        this.container = container;
    }

    /** 1 loads a banner; 3 a native ad, 4 a small one (the container sets its size). */
    public void loadAd(int type) {
        // One listener serves both kinds of ad, so the block's visibility follows the ad's outcome
        // in every case.
        AdListener listener = new AdListener() {
            @Override
            public void onAdLoaded() {
                block.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                block.setVisibility(View.GONE);
            }
        };
        // Only type 1 loads a banner; every other value loads a native ad.
        if (type == 1) {
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AdConfig.admobBannerId);
            adView.setAdListener(listener);
            // The banner goes into the container before its request starts, so it is already in
            // place when onAdLoaded makes the block visible.
            show(adView);
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            new AdLoader.Builder(activity, AdConfig.admobNativeId)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd ad) {
                            NativeAdView adView = new NativeAdView(activity);
                            adView.setNativeAd(ad);
                            show(adView);
                            // The native view is created only when an ad arrives, and the block is
                            // shown right away, without waiting for the listener.
                            block.setVisibility(View.VISIBLE);
                        }
                    })
                    .withAdListener(listener)
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }

    private void show(View adView) {
        // The container is cleared first, so a repeated load replaces the earlier ad instead of
        // stacking a second one.
        container.removeAllViews();
        container.addView(adView);
    }
}
