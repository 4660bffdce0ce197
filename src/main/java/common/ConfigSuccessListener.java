/*
 * Receives the fetched config string for MainActivity and passes it to AdConfig.apply.
 */
package common;

import com.cyneto.wedding.mehndiart.mehndidesigns.activity.MainActivity;

/** Applies the config that the home screen's config task fetched. */
public class ConfigSuccessListener {
    public final MainActivity activity;

    public ConfigSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(String config) {
        // Any exception from applying the config is printed and swallowed, so a bad config never
        // propagates to the task that delivered it.
        try {
            AdConfig.apply(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
