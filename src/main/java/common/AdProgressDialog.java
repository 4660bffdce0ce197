/*
 * A ProgressDialog that carries the message passed to its constructor.
 */
package common;

import android.app.ProgressDialog;
import android.content.Context;

/** Shows its message while an ad is coming. */
public class AdProgressDialog extends ProgressDialog {
    public AdProgressDialog(Context context, String message) {
        super(context);
        setMessage(message);
    }
}
