/*
 * Handles the splash's config response. A success applies the config through AdConfig and may
 * begin loading an app-open ad. On load, that ad goes into activity.appOpenAd, the field
 * MainNavigator later checks. Only starting the load is awaited, never its completion.
 */
package common;

import com.cyneto.wedding.mehndiart.mehndidesigns.activity.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Reads the remote config for the splash and, unless the splash mode is "0", loads the app-open ad
 * that MainNavigator shows. Whatever the outcome, the splash then moves on.
 */
public class SplashCallback implements ApiRequest.ResponseListener {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            AdConfig.apply(response);
            // If splashMode is null here, equals throws, the catch below takes it, and no ad is
            // loaded.
            if (!AdConfig.splashMode.equals("0")) {
                activity.adLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // If this arrives after MainNavigator has run, the ad is stored, but that
                        // run has already gone home.
                        activity.appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                    }
                };
                AppOpenAd.load(activity, AdConfig.appOpenAdId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        activity.adLoadCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Navigation is reached even when apply throws, because the catch falls through to it.
        SplashActivity.navigateAfterDelay(activity);
    }

    @Override
    public void onError(String error) {
        SplashActivity.navigateAfterDelay(activity);
    }
}
