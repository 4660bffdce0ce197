/*
 * Keeps a context and an int flags value for building the app component.
 */
package common;

import android.content.Context;

/** What the component is built from. */
public class AppModule {
    public final Context context;
    public final int flags;

    public AppModule(Context context, int flags) {
        this.context = context;
        this.flags = flags;
    }
}
