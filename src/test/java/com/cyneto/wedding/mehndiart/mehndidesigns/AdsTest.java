/*
 * Runs Robolectric tests of the ad paths against the API that startApi starts. The tests check
 * which ad blocks each screen shows for networks "1" and "2", and the interstitial that follows
 * page changes in ShareActivity. They also check the app-open ad that is replaced after the
 * process leaves and returns. They rely on static state in AdConfig and AppData being set before
 * each screen is built.
 */
package com.cyneto.wedding.mehndiart.mehndidesigns;

import static com.cyneto.wedding.mehndiart.mehndidesigns.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.cyneto.wedding.mehndiart.mehndidesigns.activity.CategoryActivity;
import com.cyneto.wedding.mehndiart.mehndidesigns.activity.DownloadActivity;
import com.cyneto.wedding.mehndiart.mehndidesigns.activity.MainActivity;
import com.cyneto.wedding.mehndiart.mehndidesigns.activity.ShareActivity;
import com.cyneto.wedding.mehndiart.mehndidesigns.ads.AppOpenManager;
import com.cyneto.wedding.mehndiart.mehndidesigns.application.LVApplication;
import com.cyneto.weeding.mehndiart.mehndidesigns.R;

import common.AdConfig;
import common.AdManager;
import common.ApiConfig;
import common.AppData;
import common.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import standin.TableApi;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        startApi();
        // This is the default network for tests that set none. AdConfig is static, so without this
        // reset a value left by an earlier test would carry over.
        AdConfig.adNetwork = "1";
    }

    /**
     * Returns a visibility constant, for example View.VISIBLE (0) or View.GONE (8).
     */
    private static int shown(Activity screen, int block) {
        return screen.findViewById(block).getVisibility();
    }

    @Test
    public void screensFillTheBlocksOfTheConfiguredNetwork() throws Exception {
        for (String network : new String[] {"1", "2"}) {
            // The test sets both the static field and the served config row, so a screen sees the
            // same network whether it reads the field or fetches the config again.
            AdConfig.adNetwork = network;
            TableApi.tables.getJSONArray("config").getJSONObject(0).put("adNetwork", network);
            // Network "1" expects the AdMob blocks to be visible and the Facebook ones gone;
            // network "2" expects the reverse.
            int admob = network.equals("1") ? View.VISIBLE : View.GONE;
            int facebook = network.equals("1") ? View.GONE : View.VISIBLE;
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            CategoryActivity list = Robolectric.buildActivity(CategoryActivity.class).setup().get();
            // Lets queued work finish before any visibility is read.
            idleFor(0);
            assertEquals(admob, shown(home, R.id.lyt_AdmobNativeAdv));
            assertEquals(admob, shown(home, R.id.lyt_admobbanner));
            assertEquals(facebook, shown(home, R.id.lyt_FBNativeAdv));
            assertEquals(facebook, shown(home, R.id.lyt_FBBanner));
            // The category list uses the small native blocks and the Facebook banner; its AdMob
            // banner is not checked.
            assertEquals(admob, shown(list, R.id.lyt_AdmobNativeAdvSmall));
            assertEquals(facebook, shown(list, R.id.lyt_FBNativeAdvSmall));
            assertEquals(facebook, shown(list, R.id.lyt_FBBanner));
        }
    }

    @Test
    public void everyFifthPageChangeShowsAnInterstitial() {
        // Three images from the test host give the pager pages 0 to 2.
        AppData.imageList = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            ImageItem item = new ImageItem();
            item.url = ApiConfig.host + "img/arabic" + i + ".png";
            AppData.imageList.add(item);
        }
        AppData.currentPosition = 0;
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        AdManager ads = AdManager.from(share);
        ads.show();
        idleFor(0);
        // Keeps the first interstitial so the test can later prove that a new one replaced it.
        Object loaded = ads.admobInterstitial;
        assertNotNull(loaded);

        // The pages alternate 1, 0, 1, 0, so each of the four calls is a real page change, and
        // none of them should bring up the ad.
        for (int page = 1; page <= 4; page++) {
            share.pager.setCurrentItem(page % 2);
        }
        assertTrue(AppData.progressDialog == null || !AppData.progressDialog.isShowing());
        // The fifth change, from 0 to 1, must open the progress dialog that comes before the ad.
        share.pager.setCurrentItem(1);
        assertTrue(AppData.progressDialog.isShowing());
        assertEquals("Showing Ad...", shadowOf(AppData.progressDialog).getMessage().toString());

        // After 2000 ms the dialog is closed, and a different interstitial object has been loaded.
        idleFor(2000);
        assertFalse(AppData.progressDialog.isShowing());
        assertNotNull(ads.admobInterstitial);
        assertNotSame(loaded, ads.admobInterstitial);
    }

    @Test
    public void appOpenAdShowsWhenTheAppReturnsAndIsReplaced() {
        // Taken from the running application, so the test checks the very instance the app holds.
        AppOpenManager manager = ((LVApplication) RuntimeEnvironment.getApplication()).appOpenManager;
        Robolectric.buildActivity(DownloadActivity.class).setup();
        manager.loadAd();
        idleFor(0);
        Object loaded = manager.appOpenAd;
        assertNotNull(loaded);

        // The cast shows that Robolectric's process lifecycle is a LifecycleRegistry, so the test
        // can send events to it directly.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Sending ON_STOP and then ON_START mimics leaving the app and coming back.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        idleFor(0);
        // No ad is marked as showing, and a different ad object now sits in appOpenAd.
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(loaded, manager.appOpenAd);
    }
}
