/*
 * Keeps the ad settings in static fields that AdManager and AdMobAdLoader read each time they load
 * an ad. apply overwrites them from a config response, so it must run before those loads for the
 * remote values to take effect. Until then, the defaults choose AdMob and empty unit ids.
 */
package common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The remote config: which ad network serves ("1" is AdMob, any other value Facebook), the splash
 * mode ("0" goes on without an app-open ad) and the ad unit ids. The defaults hold until a config
 * is read.
 */
public class AdConfig {
    public static String adNetwork = "1";
    public static String splashMode = "0";
    public static String appOpenAdId = "";
    public static String admobBannerId = "";
    public static String admobNativeId = "";
    public static String admobInterstitialId = "";
    public static String fbBannerId = "";
    public static String fbNativeId = "";
    public static String fbNativeBannerId = "";
    public static String fbInterstitialId = "";

    /** Reads the config table's first record; a field it lacks keeps its value. */
    public static void apply(String response) throws JSONException {
        // The response must be an object whose records array has a first element with a fields
        // object; otherwise JSONException is thrown before any setting changes. optString turns a
        // non-string value into text, so a numeric 1 for adNetwork becomes "1".
        JSONObject fields = new JSONObject(response).getJSONArray("records").getJSONObject(0).getJSONObject("fields");
        adNetwork = fields.optString("adNetwork", adNetwork);
        splashMode = fields.optString("splashMode", splashMode);
        appOpenAdId = fields.optString("appOpenAdId", appOpenAdId);
        admobBannerId = fields.optString("admobBannerId", admobBannerId);
        admobNativeId = fields.optString("admobNativeId", admobNativeId);
        admobInterstitialId = fields.optString("admobInterstitialId", admobInterstitialId);
        fbBannerId = fields.optString("fbBannerId", fbBannerId);
        fbNativeId = fields.optString("fbNativeId", fbNativeId);
        fbNativeBannerId = fields.optString("fbNativeBannerId", fbNativeBannerId);
        fbInterstitialId = fields.optString("fbInterstitialId", fbInterstitialId);
    }
}
