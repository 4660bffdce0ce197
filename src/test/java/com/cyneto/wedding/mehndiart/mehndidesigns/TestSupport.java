package com.cyneto.wedding.mehndiart.mehndidesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import common.ApiConfig;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.TableApi;

/** What the tests share: the API stand-in, the main looper, and the screens that were started. */
final class TestSupport {
    private static String tables;

    /** Starts the API stand-in where ApiConfig points, with the tables of its data file. */
    static void startApi() throws Exception {
        TableApi.start(URI.create(ApiConfig.host).getPort());
        if (tables == null) {
            tables = TableApi.tables.toString();
        }
        TableApi.tables = new JSONObject(tables);
    }

    /** Runs the main looper until done holds, while requests and downloads work on their own threads. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Allows up to 1000 rounds with a 10 ms sleep each, about ten seconds, before the final
        // assert fails. idle runs only tasks already due and never moves the clock.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Moves the clock forward by millis and runs every task that falls due; 0 runs just what is
     * due now.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Creates the activity that from started, after checking that it is of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started intent off from's queue, so the same start can't be read twice.
        // The activity is built with that intent so it sees the extras the app passed.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Grants both storage permissions to the application, so permission checks in activities
     * created later pass.
     */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A folder under Pictures/MehndiDesign, where the app saves images. */
    static File savedImages(String folder) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MehndiDesign/" + folder);
    }
}
