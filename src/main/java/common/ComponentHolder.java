/*
 * A single static slot for the AppComponent; it stays null until something assigns it.
 */
package common;

/** Holds the app's one component for the life of the process. */
public class ComponentHolder {
    public static AppComponent instance;
}
