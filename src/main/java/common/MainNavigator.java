/*
 * Reads the ad that SplashCallback may have stored in activity.appOpenAd. If that ad is still
 * loading when this runs, it is skipped and the app goes straight home.
 */
package common;

import com.cyneto.wedding.mehndiart.mehndidesigns.activity.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Shows the splash's app-open ad, once per process, and opens the home screen when it is gone;
 * with no ad loaded it opens the home screen at once.
 */
public class MainNavigator implements Runnable {
    public final SplashActivity activity;

    public MainNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.appOpenAd == null || SplashActivity.splashShown) {
            activity.goToMain();
            return;
        }
        // The flag is set before show, and it is static, so any later run, even from a new
        // SplashActivity, goes straight home.
        SplashActivity.splashShown = true;
        // The callback is set before show, so a dismissed ad and a failed show both end in
        // goToMain; without it, nothing here would leave the splash.
        activity.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                activity.goToMain();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                activity.goToMain();
            }
        });
        activity.appOpenAd.show(activity);
    }
}
