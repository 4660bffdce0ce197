/*
 * Keeps AppOpenManager.isShowingAd in step with the ad on screen. Dismissal and failure both run
 * the same reset: the shown ad is dropped and a new one is requested.
 */
package common;

import com.cyneto.wedding.mehndiart.mehndidesigns.ads.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Follows an app-open ad on screen: once it is gone, the manager loads the next one. */
public class AppOpenAdShowCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdShowCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        done();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        done();
    }

    private void done() {
        // The shown ad is dropped before loadAd runs, so the old ad cannot be shown again.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
