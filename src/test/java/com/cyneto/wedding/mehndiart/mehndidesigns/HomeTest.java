/*
 * Drives the home screen: the title and the store button, the two options behind the storage check
 * that Dexter runs, the offline toast, the settings dialog after denial, and the exit dialog on
 * back. Robolectric records started activities instead of showing them. Each check therefore reads
 * the next started intent from the activity's shadow, and a fresh MainActivity is built for every
 * test.
 */
package com.cyneto.wedding.mehndiart.mehndidesigns;

import static com.cyneto.wedding.mehndiart.mehndidesigns.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cyneto.wedding.mehndiart.mehndidesigns.activity.CategoryActivity;
import com.cyneto.wedding.mehndiart.mehndidesigns.activity.DownloadActivity;
import com.cyneto.wedding.mehndiart.mehndidesigns.activity.MainActivity;
import com.cyneto.weeding.mehndiart.mehndidesigns.R;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Rebuilt in setUp for every test, so intents and dialogs from one test are never seen by the
     * next.
     */
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        startApi();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a home option and lets its press animation end, which starts Dexter's check. */
    private void choose(View option) {
        option.performClick();
        idleFor(200);
    }

    /**
     * Returns the class name of the activity that home asked to start next. getNextStartedActivity
     * also removes that intent, so each call sees the following start.
     */
    private String nextStarted() {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTitleAndMoreOpensStore() {
        assertEquals(home.getString(R.string.app_name), home.titleText.getText().toString());
        home.moreButton.performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the market scheme is checked, not which app page it points to.
        assertEquals("market", store.getData().getScheme());
    }

    @Test
    public void optionsOpenTheirScreensWhenStorageIsGranted() {
        // With storage granted before the tap, the permission check passes, and each option's own
        // screen is the next start.
        grantStorage();
        choose(home.option1Layout);
        assertEquals(CategoryActivity.class.getName(), nextStarted());

        choose(home.option2Layout);
        assertEquals(DownloadActivity.class.getName(), nextStarted());
    }

    @Test
    public void categoriesOfflineShowsToast() {
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app is made to see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        grantStorage();
        choose(home.option1Layout);
        assertEquals("Please check internet connection.", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the offline check stops option 1 before it opens categories.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void permanentDenialOffersAppSettings() {
        // Nothing is granted here, so Dexter starts its own activity to ask. Building that
        // activity from the recorded intent lets the test answer the request.
        choose(home.option1Layout);
        DexterActivity dexter = next(home, DexterActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // Gives one result per requested permission, both denied.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Runs the posted callbacks so the dialog is showing before it is read.
        idleFor(0);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // alertTitle is the id of the AppCompat dialog's title view.
        assertEquals("Need Permissions", ((android.widget.TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        // The positive button opens the app's own details page in system settings, addressed as
        // "package:" plus the package name.
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getData().toString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Back never finishes at once; it shows exitDialog. Close and No both dismiss the dialog
        // and leave home running, and only Yes finishes the activity.
        home.onBackPressed();
        assertTrue(home.exitDialog.isShowing());
        home.exitDialog.findViewById(R.id.ivClose).performClick();
        assertFalse(home.exitDialog.isShowing());

        home.onBackPressed();
        home.exitDialog.findViewById(R.id.btn_no).performClick();
        assertFalse(home.exitDialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        home.exitDialog.findViewById(R.id.btn_yes).performClick();
        assertTrue(home.isFinishing());
    }
}
