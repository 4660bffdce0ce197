/*
 * Handles the stay choice of the home screen's exit dialog for one MainActivity.
 */
package common;

import android.view.View;

import com.cyneto.wedding.mehndiart.mehndidesigns.activity.MainActivity;

/** Closes the exit dialog and stays in the app. */
public class CloseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This only dismisses the dialog, and exitDialog must already be set, because calling
        // dismiss on null throws.
        activity.exitDialog.dismiss();
    }
}
