/*
 * Keeps a static, process-wide list of absolute image paths that loadFrom appends to.
 */
package common;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The saved images that DownloadActivity and FullScreenActivity show. */
public class ImageStore {
    /**
     * Nothing here clears the list, so calling loadFrom twice on the same folder lists each image
     * twice.
     */
    public static final List<String> imagePaths = new ArrayList<>();

    /** Adds the path of each image file in dir, by name; a missing folder adds none. */
    public static void loadFrom(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // File objects sort by their path text, so a folder holding b.png and a.jpg lists a.jpg
        // first.
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            // Case is ignored, so IMG.JPG is kept, while folders and other extensions are skipped.
            if (file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"))) {
                imagePaths.add(file.getAbsolutePath());
            }
        }
    }
}
