/*
 * A Runnable that calls goToMain on the SplashActivity it holds, whenever it is run.
 */
package common;

import com.cyneto.wedding.mehndiart.mehndidesigns.activity.SplashActivity;

/** Opens the home screen from the splash. */
public class DelayedNavigator implements Runnable {
    public final SplashActivity activity;

    public DelayedNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goToMain();
    }
}
