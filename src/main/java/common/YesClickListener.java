/*
 * Handles the leave choice of the home screen's exit dialog.
 */
package common;

import android.view.View;

import com.cyneto.wedding.mehndiart.mehndidesigns.activity.MainActivity;

/** Leaves the app from the exit dialog. */
public class YesClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public YesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before finish, so its window is not left attached to a finishing
        // activity.
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
