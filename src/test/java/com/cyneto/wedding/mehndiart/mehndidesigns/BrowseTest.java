/*
 * Runs Robolectric tests of browsing and saving. CategoryActivity and ImageActivity fill their
 * lists from the tables in TableApi, and taps pass positions to the next screen through AppData.
 * ShareActivity's share and download buttons save files under the Pictures folders. Each test
 * changes the served tables or AppData before building a screen, because screens read them when
 * they start. The last test runs a small HttpServer that breaks a download partway through.
 */
package com.cyneto.wedding.mehndiart.mehndidesigns;

import static com.cyneto.wedding.mehndiart.mehndidesigns.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sun.net.httpserver.HttpServer;

import com.cyneto.wedding.mehndiart.mehndidesigns.activity.CategoryActivity;
import com.cyneto.wedding.mehndiart.mehndidesigns.activity.ImageActivity;
import com.cyneto.wedding.mehndiart.mehndidesigns.activity.ShareActivity;

import common.ApiConfig;
import common.AppData;
import common.CategoryItem;
import common.ImageItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import standin.TableApi;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Before
    public void setUp() throws Exception {
        startApi();
        grantStorage();
        // As on a device, Pictures lies in external storage, where the FileProvider's path starts.
        ShadowEnvironment.setExternalStorageDirectory(savedImages("").getParentFile().getParentFile().toPath());
    }

    /**
     * The holder exists only once the list is laid out; findViewHolderForAdapterPosition returns
     * null before then, which is why tests idle 100 ms first.
     */
    private static void tapCell(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void categoriesListTheTableAndOpenImages() throws Exception {
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        // The adapter appears only after the category response has been parsed.
        waitUntil(() -> screen.adapter != null);
        Set<String> names = new HashSet<>();
        for (CategoryItem item : screen.categoryItems) {
            names.add(item.category);
            // Each cover is its category's first image, for example arabic1.png, so every imageUrl
            // ends in 1.png.
            assertTrue(item.imageUrl.endsWith("1.png"));
        }
        // Compared as sets, so the order in which the table serves categories does not matter.
        assertEquals(new HashSet<>(java.util.Arrays.asList("Arabic", "Bridal", "Simple")), names);
        assertEquals(View.GONE, screen.errorText.getVisibility());

        idleFor(100);
        // Cell 1 is the second category, and its name must be in AppData.categoryTag by the time
        // ImageActivity starts.
        tapCell(screen.recyclerView, 1);
        assertEquals(screen.categoryItems.get(1).category, AppData.categoryTag);
        next(screen, ImageActivity.class);
    }

    @Test
    public void categoriesShowErrorForNoRecordsOrBrokenBody() throws Exception {
        // An empty table gives no records, and the screen reports that through errorText.
        TableApi.tables.put("categories", new JSONArray());
        CategoryActivity empty = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        waitUntil(() -> empty.errorText.getVisibility() == View.VISIBLE);

        // A row with only an id and a name, and no image fields, counts as broken: the error shows
        // and no adapter is built.
        TableApi.tables.put("categories", new JSONArray().put(new JSONObject().put("id", "9").put("category", "Plain")));
        CategoryActivity broken = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        waitUntil(() -> broken.errorText.getVisibility() == View.VISIBLE);
        assertNull(broken.adapter);
    }

    @Test
    public void categoriesOfflineShowToast() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat itself as offline before it sends any
        // request.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(CategoryActivity.class).setup();
        // The toast is raised during setup, so no waiting is needed.
        assertEquals("Please check internet connection.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imagesListTheCategoryAndOpenShare() throws Exception {
        AppData.categoryTag = "Bridal";
        ImageActivity screen = Robolectric.buildActivity(ImageActivity.class).setup().get();
        // The search filters on the tag, with %22 as the URL-encoded quotes around Bridal.
        assertTrue(screen.searchUrl.endsWith("SEARCH(%22Bridal%22,category)"));
        waitUntil(() -> screen.adapter != null);
        Set<String> names = new HashSet<>();
        for (ImageItem item : AppData.imageList) {
            names.add(item.name);
        }
        // The table holds three Bridal images, named bridal1.png to bridal3.png.
        assertEquals(new HashSet<>(java.util.Arrays.asList("bridal1.png", "bridal2.png", "bridal3.png")), names);

        idleFor(100);
        tapCell(screen.recyclerView, 2);
        // ImageAdapter stores the tapped index, and ShareActivity then opens its pager at that
        // same index.
        assertEquals(2, AppData.currentPosition);
        ShareActivity share = next(screen, ShareActivity.class);
        assertEquals(2, share.pager.getCurrentItem());
    }

    @Test
    public void imagesRefreshThatFailsStopsTheSpinner() throws Exception {
        AppData.categoryTag = "Bridal";
        ImageActivity screen = Robolectric.buildActivity(ImageActivity.class).setup().get();
        waitUntil(() -> screen.adapter != null);
        // With the table gone, the refresh request fails.
        TableApi.tables.remove("categories");
        // What a pull does: the spinner shows and the listener is told.
        screen.swipeRefresh.setRefreshing(true);
        // SwipeRefreshLayout offers no public way to fire its listener, so reflection reads the
        // private mListener field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.swipeRefresh)).onRefresh();
        waitUntil(() -> screen.errorText.getVisibility() == View.VISIBLE);
        // The failure path must stop the spinner as well as show the error.
        assertFalse(screen.swipeRefresh.isRefreshing());
    }

    /**
     * Builds ShareActivity on a single image whose bytes come from simple2.png; the name given
     * decides the saved file's name.
     */
    private ShareActivity shareScreen(String name) {
        ImageItem item = new ImageItem();
        item.name = name;
        item.url = ApiConfig.host + "img/simple2.png";
        AppData.imageList = new ArrayList<>();
        AppData.imageList.add(item);
        AppData.currentPosition = 0;
        return Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    @Test
    public void shareSavesTheImageOnceAndSharesItThroughTheProvider() throws Exception {
        ShareActivity share = shareScreen("simple2.png");
        share.shareButton.performClick();
        // Sharing saves the file first, so the test waits until the chooser has been started.
        waitUntil(() -> shadowOf(share).peekNextStartedActivity() != null);
        // Shared files keep the item name unchanged, unlike downloads, which add .png.
        File saved = new File(savedImages("Share"), "simple2.png");
        assertTrue(saved.length() > 0);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI from the app's FileProvider, not a file path.
        assertEquals("content", stream.getScheme());
        assertEquals("com.cyneto.weeding.mehndiart.mehndidesigns.provider", stream.getAuthority());

        // The second share reuses the saved file, so the chooser starts at once with no wait.
        share.shareButton.performClick();
        assertNotNull(shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void downloadSavesTheImageOnceAndRefusesNamesOutsideItsFolder() throws Exception {
        ShareActivity share = shareScreen("simple2.png");
        share.downloadButton.performClick();
        waitUntil(() -> "Image downloaded completed".equals(ShadowToast.getTextOfLatestToast()));
        // Downloads always append .png, so simple2.png is saved as simple2.png.png.
        assertTrue(new File(savedImages("Download"), "simple2.png.png").length() > 0);
        share.downloadButton.performClick();
        // The second tap finds the existing file and only shows the toast.
        assertEquals("Image is already downloaded", ShadowToast.getTextOfLatestToast());

        // The ../ prefix would climb out of the Download folder, so the save must be refused, and
        // no file may appear one level up.
        ShareActivity climbing = shareScreen("../x.jpg");
        climbing.downloadButton.performClick();
        assertEquals("Image downloaded failed try again", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(savedImages(""), "x.jpg.png").exists());
    }

    @Test
    public void shareAndDownloadTakeNamesWithoutADot() throws Exception {
        // A name with no dot is saved unchanged for sharing and with .png added for downloads.
        ShareActivity share = shareScreen("plain");
        share.shareButton.performClick();
        // The progress dialog closing marks the end of the save.
        waitUntil(() -> !share.progressDialog.isShowing());
        assertTrue(new File(savedImages("Share"), "plain").length() > 0);
        share.downloadButton.performClick();
        waitUntil(() -> "Image downloaded completed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(savedImages("Download"), "plain.png").length() > 0);
    }

    @Test
    public void downloadCutShortIsReportedAsFailedAndLeavesNoFile() throws Exception {
        // Port 0 lets the system choose a free port, which the test reads back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Sends part of a chunked body, then drops the connection without its last chunk.
        server.createContext("/", exchange -> {
            // A length of 0 makes HttpServer send a chunked body of unknown length.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[1000]);
            exchange.getResponseBody().flush();
            throw new IOException("cut");
        });
        server.start();
        try {
            ShareActivity share = shareScreen("cut.png");
            // The URL is changed after the screen is built, which works because the download reads
            // the list only when the button is tapped.
            AppData.imageList.get(0).url = "http://localhost:" + server.getAddress().getPort() + "/cut.png";
            share.downloadButton.performClick();
            waitUntil(() -> "Image downloaded failed try again".equals(ShadowToast.getTextOfLatestToast()));
            // The partial file must be removed, not left behind as if it were complete.
            assertFalse(new File(savedImages("Download"), "cut.png.png").exists());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server bound to its
            // port.
            server.stop(0);
        }
    }
}
