/*
 * Builds one Audience Network ad of the requested kind, using ids from AdConfig, and places its
 * view in container. One shared listener shows the block when the ad loads and hides it on error.
 * A banner goes into the container before it loads. Native ads are rendered into a view only once
 * they have loaded.
 */
package common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

/** Loads a Facebook ad into a container and shows its block once the ad is there. */
public class FacebookAdLoader {
    public final Activity activity;
    public final LinearLayout block;
    public final ViewGroup container;

    public FacebookAdLoader(Activity activity, LinearLayout block, ViewGroup container) {
        this.activity = activity;
        this.block = block;
        this.container = container;
    }

    /** 1 loads a banner, 3 a native ad, 5 a small native (native banner) ad. */
    public void loadAd(int type) {
        AdListener listener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                block.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A banner AdView is already in the container, so for a banner this step only
                // makes the block visible; native kinds must be rendered here first.
                if (ad instanceof NativeAd) {
                    show(NativeAdView.render(activity, (NativeAd) ad));
                } else if (ad instanceof NativeBannerAd) {
                    show(NativeBannerAdView.render(activity, (NativeBannerAd) ad, NativeBannerAdView.Type.HEIGHT_100));
                }
                block.setVisibility(View.VISIBLE);
            }
        };
        // Any type other than 1 or 5 falls through to a full native ad, so 2 or 4 also load a
        // NativeAd, just as 3 does.
        if (type == 1) {
            AdView adView = new AdView(activity, AdConfig.fbBannerId, AdSize.BANNER_HEIGHT_50);
            // The banner goes in before loading and fills in place; the block's visibility changes
            // only in the listener.
            show(adView);
            adView.setAdListener(listener);
            adView.loadAd();
        } else if (type == 5) {
            NativeBannerAd ad = new NativeBannerAd(activity, AdConfig.fbNativeBannerId);
            ad.setAdListener(listener);
            ad.loadAd();
        } else {
            NativeAd ad = new NativeAd(activity, AdConfig.fbNativeId);
            ad.setAdListener(listener);
            ad.loadAd();
        }
    }

    private void show(View adView) {
        // The container is cleared first, so a reload replaces the earlier ad view instead of
        // stacking another one under it.
        container.removeAllViews();
        container.addView(adView);
    }
}
