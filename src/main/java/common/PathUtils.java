/*
 * Appends to the caller's builder in place, so reusing that builder afterwards carries both
 * strings along.
 */
package common;

public class PathUtils {
    /** The builder's text with both strings appended. */
    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
