/* Stand-in for androidx.annotation.RecentlyNonNull, which only the Android SDK's compile stubs hold. */
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
