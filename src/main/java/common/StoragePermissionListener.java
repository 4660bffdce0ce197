/*
 * Handles the result of a Dexter multi-permission request made for FullScreenActivity.
 */
package common;

import com.cyneto.wedding.mehndiart.mehndidesigns.activity.FullScreenActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/** Loads the saved images once storage access is granted. */
public class StoragePermissionListener implements MultiplePermissionsListener {
    public final FullScreenActivity activity;

    public StoragePermissionListener(FullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A partial or full denial does nothing, so loadImages is called only when every requested
        // permission is granted.
        if (report.areAllPermissionsGranted()) {
            activity.loadImages();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Goes straight on to the system prompt instead of showing an explanation first.
        token.continuePermissionRequest();
    }
}
