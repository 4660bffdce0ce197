/*
 * Holds one image record: the URL it loads from and its file name.
 */
package common;

public class ImageItem {
    public String url;
    /** The image's file name. */
    public String name;
}
