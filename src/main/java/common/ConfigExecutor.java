/*
 * An Executor that posts every command to the main looper, so config listeners run on the UI
 * thread.
 */
package common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs its work on the main thread. */
public class ConfigExecutor implements Executor {
    public static final ConfigExecutor instance = new ConfigExecutor();

    @Override
    public void execute(Runnable command) {
        // A new Handler is made on each call; post queues the command, so it never runs inline,
        // even on the main thread.
        new Handler(Looper.getMainLooper()).post(command);
    }
}
