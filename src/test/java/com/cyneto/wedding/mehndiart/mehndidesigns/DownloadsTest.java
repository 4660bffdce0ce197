package com.cyneto.wedding.mehndiart.mehndidesigns;

import static com.cyneto.wedding.mehndiart.mehndidesigns.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.cyneto.wedding.mehndiart.mehndidesigns.activity.DownloadActivity;
import com.cyneto.wedding.mehndiart.mehndidesigns.activity.FullScreenActivity;

import common.AppData;
import common.ImageStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    @Before
    public void setUp() throws Exception {
        startApi();
        grantStorage();
    }

    /**
     * Copies a sample PNG from stubs/standin/img into dir under the same name. mkdirs runs first
     * because Files.copy won't create parent folders. Files.copy also throws if the target already
     * exists, so each name can be saved once per folder.
     */
    private static void save(File dir, String name) throws Exception {
        dir.mkdirs();
        Files.copy(Paths.get("stubs/standin/img", name + ".png"), new File(dir, name + ".png").toPath());
    }

    @Test
    public void savedImagesShowAndOpenFullScreen() throws Exception {
        File dir = savedImages("Download");
        save(dir, "arabic1");
        save(dir, "bridal2");
        DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // Two saved files give two rows, and the error text stays hidden.
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.errorText.getVisibility());

        // Lets the list lay out first, since findViewHolderForAdapterPosition gives null for a
        // position that has not been bound yet.
        idleFor(100);
        screen.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 is bridal2, the second file saved, so the pager must open on it and
        // ImageStore must hold its absolute path at index 1.
        assertEquals(1, AppData.selectedPosition);
        FullScreenActivity full = next(screen, FullScreenActivity.class);
        // idleFor(0) runs only the tasks that are due now, which lets the pager take its adapter
        // and current item.
        idleFor(0);
        assertEquals(2, full.viewPager.getAdapter().getCount());
        assertEquals(1, full.viewPager.getCurrentItem());
        assertEquals(new File(dir, "bridal2.png").getAbsolutePath(), ImageStore.imagePaths.get(1));
    }

    @Test
    public void missingOrEmptyFolderShowsDownloadEmpty() {
        DownloadActivity missing = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertEquals("Download empty", missing.errorText.getText().toString());
        assertEquals(View.VISIBLE, missing.errorText.getVisibility());

        // The second half creates the folder but puts nothing in it. The screen then shows the
        // error and never sets an adapter, so getAdapter is null.
        savedImages("Download").mkdirs();
        DownloadActivity empty = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.errorText.getVisibility());
        assertNull(empty.recyclerView.getAdapter());
    }
}
