/*
 * Shows the images in the shared ImageStore list full screen in a ViewPager, opening at
 * AppData.selectedPosition. On API 23 and above it requests storage read and write permission
 * through Dexter with a StoragePermissionListener. Below that it calls loadImages directly, which
 * clears the shared list and reloads it from the download folder. A page-change listener counts
 * selections and, on every fifth one, shows a non-cancelable dialog for two seconds before showing
 * an ad through AdManager.
 */
package com.cyneto.wedding.mehndiart.mehndidesigns.activity;

import common.AdManager;
import common.AdProgressDialog;
import common.AppData;
import common.BaseActivity;
import common.ImagePagerAdapter;
import common.ImageStore;
import common.PathUtils;
import common.StoragePermissionListener;
import common.StringBuilders;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.karumi.dexter.Dexter;
import com.cyneto.weeding.mehndiart.mehndidesigns.R;

import java.io.File;

public class FullScreenActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public ViewPager viewPager;
    public int adCounter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fullscreen);

        viewPager = findViewById(R.id.pager);

        // Runtime permission requests exist only from API 23 (M); older versions grant storage
        // access at install, so the images can be read right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Dexter.withContext(this)
                    .withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .withListener(new StoragePermissionListener(FullScreenActivity.this))
                    .check();
        } else {
            loadImages();
        }

        // The pager gets an adapter only if the shared list already holds paths at this point;
        // otherwise it stays empty.
        if (ImageStore.imagePaths.size() != 0) {
            ImagePagerAdapter mAdapter = new ImagePagerAdapter(this, ImageStore.imagePaths);
            viewPager.setAdapter(mAdapter);
            viewPager.setCurrentItem(AppData.selectedPosition);
        }

        // Every fifth page change shows an ad after a short progress dialog.
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int pos) {
                // adCounter counts selections since the last ad. It climbs from 0 to 4 over four
                // changes, and the fifth change finds 4 and takes this branch instead of
                // incrementing. The counter is only reset inside the delayed task, so another
                // change within those 2 seconds would take this branch again.
                if (adCounter == 4) {
                    AppData.progressDialog = new AdProgressDialog(FullScreenActivity.this, "Showing Ad...");
                    AppData.progressDialog.setCancelable(false);
                    AppData.progressDialog.show();
                    // The 2000 ms delay keeps the dialog, held in the static
                    // AppData.progressDialog field, on screen before AdManager shows the ad.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!(AppData.progressDialog == null && !AppData.progressDialog.isShowing())) {
                                AppData.progressDialog.dismiss();
                            }
                            adCounter = 0;
                            AdManager.from(FullScreenActivity.this).show();
                        }
                    }, 2000);
                    return;
                }
                adCounter++;
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        };
        viewPager.addOnPageChangeListener(pageListener);
    }

    /**
     * Empties the shared list before ImageStore.loadFrom reads the folder, so a reload never keeps
     * paths from an earlier read.
     */
    public final void loadImages() {
        ImageStore.imagePaths.clear();

        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageDir = new File(downloadDir, PathUtils.join(StringBuilders.create("MehndiDesign"), File.separator, "Download/"));
        ImageStore.loadFrom(new File(imageDir.getAbsolutePath()));

    }
}
