/*
 * Passes state between screens through static fields: a screen writes a value before starting the
 * next screen, and that screen reads it, so the order of those steps matters. Also checks whether
 * the device is online.
 */
package common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** What the screens hand on to each other. */
public class AppData {
    /** The category whose images ImageActivity lists. */
    public static String categoryTag;
    /** The images that ShareActivity pages through. */
    public static List<ImageItem> imageList = new ArrayList<>();
    /** ShareActivity's start page. */
    public static int currentPosition;
    /** FullScreenActivity's start page. */
    public static int selectedPosition;
    /** The "Showing Ad..." dialog. */
    public static AdProgressDialog progressDialog;

    /** True when there is an active, connected network. */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, and the check then returns false instead of
        // failing.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
