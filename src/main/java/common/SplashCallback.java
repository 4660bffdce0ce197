package common;

import _0.e4;
import _0.hn;
import _0.q0;

import com.cyneto.wedding.mehndiart.mehndidesigns.activity.SplashActivity;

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
            if (!AdConfig.splashMode.equals("0")) {
                activity.adLoadCallback = new e4.a() {
                    @Override
                    public void b(Object ad) {
                        activity.appOpenAd = (e4) ad;
                    }

                    @Override
                    public void a(hn error) {
                    }
                };
                e4.a(activity, AdConfig.appOpenAdId, new q0(new q0.a()), 1, activity.adLoadCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SplashActivity.navigateAfterDelay(activity);
    }

    @Override
    public void onError(String error) {
        SplashActivity.navigateAfterDelay(activity);
    }
}
