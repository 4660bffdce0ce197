/*
 * Loads a Google app open ad and shows it each time the whole process comes back to the
 * foreground. The constructor registers for per-activity callbacks, which keep currentActivity
 * pointing at the latest started or resumed activity. It also registers for process lifecycle
 * events, whose ON_START shows a held ad in that activity or else starts a load. At most one ad is
 * held in appOpenAd, because loadAd returns early while one is present.
 */
package com.cyneto.wedding.mehndiart.mehndidesigns.ads;

import common.AdConfig;
import common.AppOpenAdShowCallback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.AdSettings;
import com.cyneto.wedding.mehndiart.mehndidesigns.application.LVApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Manages app open ads. */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static final String LOG_TAG = "AppOpenManager";

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final LVApplication application;
    public Activity currentActivity;

    /**
     * Static, so one flag covers every instance; onStart shows an ad only while it is false.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager(LVApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Registers a test device with the Facebook ad SDK when the manager is created.
        AdSettings.addTestDevice("TEST_DEVICE_ID");
    }

    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (appOpenAd != null) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The stored ad is the one onStart shows; on failure the field stays null,
                        // so the next ON_START tries to load again.
                        appOpenAd = ad;

                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(LOG_TAG, "error in loading");
                    }
                };
        try {
            // The ad is requested in portrait, and exceptions thrown directly by load are printed
            // instead of raised.
            AppOpenAd.load(
                    this.application,
                    AdConfig.appOpenAdId,
                    new AdRequest.Builder().build(),
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The process-level ON_START fires when the app returns from the background, not on each
     * switch between activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        if (!isShowingAd &&  (appOpenAd != null)) {
            Log.d(LOG_TAG, "Show ad.");


            appOpenAd.setFullScreenContentCallback(new AppOpenAdShowCallback(this));
            // The ad is shown in currentActivity, which onActivityDestroyed may have set to null.
            appOpenAd.show(currentActivity);
        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            loadAd();
        }
        Log.d(LOG_TAG, "onStart");
    }

    //  ActivityLifecycleCallback methods.
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Dropping the reference keeps a destroyed activity from being held until the next one
        // starts.
        currentActivity = null;
    }
}
