/*
 * Throws IllegalStateException naming the type when a required module is null, and otherwise
 * returns the module unchanged.
 */
package common;

public class Preconditions {
    /** Refuses a module that was not set. */
    public static <T> T checkModule(T module, Class<T> type) {
        if (module == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
        return module;
    }
}
