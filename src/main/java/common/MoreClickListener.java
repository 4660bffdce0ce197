/*
 * Launches an ACTION_VIEW intent on a market search URI from MainActivity.
 */
package common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyneto.wedding.mehndiart.mehndidesigns.activity.MainActivity;

/** Opens the app store's page of the publisher's other apps. */
public class MoreClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MoreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The intent names no package, so the system chooses whichever installed app handles the
        // market scheme.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Cyneto")));
    }
}
