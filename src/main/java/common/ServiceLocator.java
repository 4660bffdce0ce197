/*
 * Creates its client lazily; get is synchronized, so concurrent first calls still yield one
 * ConfigClient per locator.
 */
package common;

/** Provides the one ConfigClient, made when first asked for. */
public class ServiceLocator {
    private ConfigClient client;

    public synchronized ConfigClient get() {
        if (client == null) {
            client = new ConfigClient();
        }
        return client;
    }
}
