/*
 * Cancels the dialog, then opens the system's app-details screen for this package from
 * MainActivity.
 */
package common;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.cyneto.wedding.mehndiart.mehndidesigns.activity.MainActivity;

/** Opens this app's settings page, where a permanently denied permission can be granted. */
public class PermissionOkListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public PermissionOkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // Uri.fromParts builds a package-scheme URI from the running package name, which tells
        // ACTION_APPLICATION_DETAILS_SETTINGS which app's page to open.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
