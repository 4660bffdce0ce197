/*
 * A dialog button handler whose only effect is cancelling the dialog; which button was pressed is
 * ignored.
 */
package common;

import android.content.DialogInterface;

import com.cyneto.wedding.mehndiart.mehndidesigns.activity.MainActivity;

public class PermissionCancelListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public PermissionCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
