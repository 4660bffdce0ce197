/*
 * Holds one category record: its id, its name and its cover image URL.
 */
package common;

public class CategoryItem {
    public String id;
    public String category;
    /** The category's cover: its first image. */
    public String imageUrl;
}
