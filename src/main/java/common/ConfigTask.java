/*
 * Caches one config response and hands it to listeners, whichever comes first. Listeners added
 * before the response wait in pending, and those added after it are served at once. Every delivery
 * runs through the executor given with its listener, and all state changes are synchronized on the
 * task.
 */
package common;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A config fetch: runs its success listeners once the config has come, however late they are added. */
public class ConfigTask implements ApiRequest.ResponseListener {
    private String config;
    private final List<Runnable> pending = new ArrayList<>();

    public synchronized void addListener(Executor executor, ConfigSuccessListener listener) {
        Runnable delivery = () -> executor.execute(() -> listener.onSuccess(config));
        if (config != null) {
            delivery.run();
        } else {
            pending.add(delivery);
        }
    }

    @Override
    public synchronized void onResponse(String response) {
        config = response;
        for (Runnable delivery : pending) {
            delivery.run();
        }
        // The list is cleared after the loop, so a later response does not deliver again to
        // listeners that were already served.
        pending.clear();
    }

    /**
     * An error leaves config null, so queued listeners never fire.
     */
    @Override
    public void onError(String error) {
    }
}
