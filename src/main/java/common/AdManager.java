/*
 * Keeps one shared interstitial slot per network. The first call to from builds the manager and
 * starts a load. Each show displays the waiting ad if there is one and then starts the next load.
 * Which network is used comes from AdConfig.adNetwork at the moment of each call.
 */
package common;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Keeps an interstitial of the configured network loaded and shows it when asked. */
public class AdManager {
    private static AdManager instance;

    /** The screen that asked last; an interstitial shows over it. */
    public Context context;
    public InterstitialAd admobInterstitial;
    public com.facebook.ads.InterstitialAd facebookInterstitial;

    private AdManager(Context context) {
        this.context = context;
        load();
    }

    /**
     * Every call replaces context, so show uses the last caller's screen; with AdMob that context
     * must be an Activity, or the cast in show fails.
     */
    public static synchronized AdManager from(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        instance.context = context;
        return instance;
    }

    /** Shows the loaded interstitial, if there is one, and loads the next. */
    public void show() {
        if (AdConfig.adNetwork.equals("1")) {
            if (admobInterstitial != null) {
                // The slot is cleared right after showing, so the same AdMob ad is never shown
                // twice; the load that follows fills it again when the next ad arrives.
                admobInterstitial.show((Activity) context);
                admobInterstitial = null;
            }
        } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
        }
        load();
    }

    private void load() {
        if (AdConfig.adNetwork.equals("1")) {
            // The ad fills the slot only on success; a failed load leaves it null, so show then
            // displays nothing until a later load succeeds.
            InterstitialAd.load(context, AdConfig.admobInterstitialId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    admobInterstitial = ad;
                }
            });
        } else {
            if (facebookInterstitial == null) {
                // The Facebook ad is created once, with the application context, and then reused:
                // each load calls loadAd on the same object.
                facebookInterstitial = new com.facebook.ads.InterstitialAd(context.getApplicationContext(), AdConfig.fbInterstitialId);
            }
            facebookInterstitial.loadAd();
        }
    }
}
