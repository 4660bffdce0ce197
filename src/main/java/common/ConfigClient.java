package common;

/** Fetches the remote config. */
public class ConfigClient {
    /** Starts fetching the config and returns the task that gets it. */
    public ConfigTask createTask() {
        ConfigTask task = new ConfigTask();
        new ApiRequest().request(0, ApiConfig.url, task);
        return task;
    }
}
