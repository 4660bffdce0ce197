/*
 * Splash screen: when a network is up, it sends a Volley GET for ApiConfig.url and passes success
 * and failure to one SplashCallback through listener wrappers. Without a network it opens
 * MainActivity after three seconds and finishes. navigateAfterDelay schedules the next screen
 * according to AdConfig.splashMode.
 */
package com.cyneto.wedding.mehndiart.mehndidesigns.activity;

import common.AdConfig;
import common.ApiConfig;
import common.ApiRequest;
import common.AppController;
import common.BaseActivity;
import common.DelayedNavigator;
import common.ErrorListener;
import common.MainNavigator;
import common.SplashCallback;
import common.SuccessListener;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.cyneto.weeding.mehndiart.mehndidesigns.R;

public class SplashActivity extends BaseActivity {
    public static boolean splashShown = false;
    public AppOpenAd.AppOpenAdLoadCallback adLoadCallback;
    public AppOpenAd appOpenAd = null;

    // Schedules the next screen; the delay depends on the configured splash mode
    public static void navigateAfterDelay(SplashActivity activity) {
        Handler handler;
        Runnable runnable;
        long delay;
        // matches needs the whole string to be "0"; that value posts DelayedNavigator after 3000
        // ms, and any other value posts MainNavigator after 1000 ms.
        if (AdConfig.splashMode.matches("0")) {
            handler = new Handler();
            runnable = new DelayedNavigator(activity);
            delay = 3000;
        } else {
            handler = new Handler();
            runnable = new MainNavigator(activity);
            delay = 1000;
        }
        handler.postDelayed(runnable, delay);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature before setContentView and throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);


        if (isNetworkAvailable()){
            ApiRequest apiRequest = new ApiRequest();
            String url = "" + ApiConfig.url;
            SplashCallback callback = new SplashCallback(this);
            Request<String> request = new StringRequest(Request.Method.GET, url, new SuccessListener(apiRequest, callback), new ErrorListener(apiRequest, callback));
            // Each attempt times out after 5000 ms, using Volley's default retry count and backoff
            // multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController controller;
            synchronized (AppController.class) {
                // AppController.instance must already be set when the application starts, or the
                // next line fails on null.
                controller = AppController.instance;
            }
            // The "string_req" tag lets queued requests be cancelled as a group.
            controller.addToRequestQueue(request, "string_req");
        }else {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToMain();
                }
            }, 3000);
        }
    }

    public void goToMain() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable.
        return activeNetwork != null && activeNetwork.isConnected();
    }

}
