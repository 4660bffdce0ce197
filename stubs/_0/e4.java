/*
 * Stand-in for the ad SDK's app-open ad (an ad service, not rebuilt): a load succeeds with a blank
 * ad, reported on the main looper; a show reports shown, then dismissed.
 */
package _0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

public class e4 {
    private FullScreenContentCallback callback;

    public static void a(Context context, String adUnitId, q0 request, int orientation, final a loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new e4()));
    }

    public void b(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }

    /** The load callback: b gets the loaded ad, a the error. */
    public abstract static class a {
        public abstract void b(Object ad);

        public abstract void a(hn error);
    }
}
