/*
 * Wraps one remote-config GET in a ConfigTask that callers can attach listeners to.
 */
package common;

import com.android.volley.Request;

/** Fetches the remote config. */
public class ConfigClient {
    /** Starts fetching the config and returns the task that gets it. */
    public ConfigTask createTask() {
        ConfigTask task = new ConfigTask();
        // The request starts before the task is returned, but listeners added afterwards still
        // fire because ConfigTask queues them.
        new ApiRequest().request(Request.Method.GET, ApiConfig.url, task);
        return task;
    }
}
