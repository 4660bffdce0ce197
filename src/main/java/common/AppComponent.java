/*
 * Creates a single ServiceLocator together with the component; the module passed in is not kept.
 */
package common;

/** The app's services, made from its module. */
public class AppComponent {
    public final ServiceLocator configClientProvider = new ServiceLocator();

    public AppComponent(AppModule module) {
    }
}
