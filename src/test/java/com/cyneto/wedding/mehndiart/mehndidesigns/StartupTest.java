package com.cyneto.wedding.mehndiart.mehndidesigns;

import static com.cyneto.wedding.mehndiart.mehndidesigns.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import com.cyneto.wedding.mehndiart.mehndidesigns.activity.MainActivity;
import com.cyneto.wedding.mehndiart.mehndidesigns.activity.SplashActivity;

import common.AdConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.TableApi;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Before
    public void setUp() throws Exception {
        startApi();
        // AdConfig's fields are static, so known defaults are set before each test. This lets a
        // test tell a value copied from the config table from one left alone.
        AdConfig.adNetwork = "1";
        AdConfig.splashMode = "0";
        AdConfig.admobBannerId = "";
    }

    private JSONObject config() throws Exception {
        return TableApi.tables.getJSONArray("config").getJSONObject(0);
    }

    /** Starts the splash, lets it schedule the next screen, and checks that home opens after exactly delay ms. */
    private SplashActivity assertHomeOpensAfter(long delay) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Records the clock at creation. The wait below holds until a task is scheduled later than
        // this, and idle does not move the clock, so delay counts from here.
        long created = SystemClock.uptimeMillis();
        waitUntil(() -> shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() > created);
        // For example, with 3000 the clock goes to created+2999, one short of the task, so nothing
        // has started yet. The next 1 ms runs it.
        idleFor(delay - 1);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleFor(1);
        // The splash finishes after asking for home, and waiting for that makes sure the start has
        // happened before the intent is read.
        waitUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        return splash;
    }

    @Test
    public void splashAppliesRemoteConfigAndOpensHome() throws Exception {
        // splashMode "0" waits 3000 ms. "1" waits 1000 ms and also leaves an appOpenAd on the
        // splash.
        config().put("splashMode", "0");
        assertHomeOpensAfter(3000);
        // setUp left the banner ID empty, so this value came from the config record.
        assertEquals("admob-banner", AdConfig.admobBannerId);

        config().put("splashMode", "1");
        SplashActivity splash = assertHomeOpensAfter(1000);
        assertNotNull(splash.appOpenAd);
    }

    @Test
    public void splashOfflineOpensHomeAfter3000ms() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, home still opens after 3000 ms, and the banner ID stays as setUp
        // left it.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertHomeOpensAfter(3000);
        assertEquals("", AdConfig.admobBannerId);
    }

    @Test
    public void splashOpensHomeWithDefaultsWhenConfigFails() throws Exception {
        // First the table is missing, then its first record is a string instead of an object. The
        // object holding adNetwork "2" is overwritten at index 0, so the final "1" shows that
        // nothing from it was applied.
        TableApi.tables.remove("config");
        assertHomeOpensAfter(3000);
        TableApi.tables.put("config", new JSONArray().put(new JSONObject().put("adNetwork", "2")));
        TableApi.tables.getJSONArray("config").put(0, "not a record");
        assertHomeOpensAfter(3000);
        assertEquals("1", AdConfig.adNetwork);
        assertEquals("", AdConfig.admobBannerId);
    }

    @Test
    public void homeConfigTaskAppliesChangedConfig() throws Exception {
        config().put("adNetwork", "2");
        // setup starts the home screen's config task. The new adNetwork arrives from a request
        // thread, so the main looper is run until it lands.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> AdConfig.adNetwork.equals("2"));
    }
}
