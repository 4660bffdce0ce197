/*
 * Lists the images saved in the app's download folder in a two-column grid. onCreate sets up the
 * ads, the title, the back button and the grid. It then asks ImageStore to read the folder under
 * the public Pictures directory and hands the resulting shared path list to a DownloadAdapter. An
 * empty list shows "Download empty" in the error text instead of a grid.
 */
package com.cyneto.wedding.mehndiart.mehndidesigns.activity;

import common.AdConfig;
import common.AdMobAdLoader;
import common.BackClickListener;
import common.BaseActivity;
import common.DownloadAdapter;
import common.FacebookAdLoader;
import common.ImageStore;
import common.PathUtils;
import common.StringBuilders;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.cyneto.weeding.mehndiart.mehndidesigns.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadActivity extends BaseActivity {
    public AppCompatTextView titleText;
    public AppCompatImageView backButton;

    public MaterialTextView errorText;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public List<String> downloadedFiles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        LinearLayout admobNativeAdLayout = findViewById(R.id.lyt_AdmobNativeAdvSmall);
        LinearLayout fbNativeAdLayout = findViewById(R.id.lyt_FBNativeAdvSmall);
        LinearLayout admobBannerAdLayout = findViewById(R.id.lyt_admobbanner);
        LinearLayout fbBannerAdLayout = findViewById(R.id.lyt_FBBanner);
        // Same network choice as the category screen: "1" selects the AdMob loaders and any other
        // value selects the Facebook ones.
        if (AdConfig.adNetwork.equals("1")) {
            new AdMobAdLoader(this, admobNativeAdLayout, findViewById(R.id.admob_native_ad_container_small)).loadAd(4);
            new AdMobAdLoader(this, admobBannerAdLayout, findViewById(R.id.admob_banner_container)).loadAd(1);


        } else {
            new FacebookAdLoader(this, fbNativeAdLayout, findViewById(R.id.fb_native_ad_container_small)).loadAd(5);
            new FacebookAdLoader(this, fbBannerAdLayout, findViewById(R.id.fb_banner_container)).loadAd(1);
        }

        titleText = findViewById(R.id.tvbar_title);
        backButton = findViewById(R.id.ivbar_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener(this));
        titleText.setText("My Downloads");

        errorText = findViewById(R.id.tv_error);
        recyclerView = findViewById(R.id.recyler_view);
        progressBar = findViewById(R.id.pb_progressbar);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The spacing is 2 dp in whole pixels, for example 4 px at density 2.0. The decoration
        // below then gives 4 px at the outer edges and 2 + 2 = 4 px between the columns.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics())), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        progressBar.setVisibility(View.VISIBLE);
        downloadedFiles = new ArrayList<>();
        downloadedFiles.clear();
        // ImageStore.imagePaths is static and also used by the full-screen viewer, so it is
        // emptied first to keep paths from an earlier load out of this read.
        ImageStore.imagePaths.clear();

        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The folder is the public Pictures directory plus the relative path that PathUtils.join
        // builds from "MehndiDesign", the separator and "Download/". FullScreenActivity.loadImages
        // builds the same path, so both screens read the same folder.
        File imageDir = new File(downloadDir, PathUtils.join(StringBuilders.create("MehndiDesign"), File.separator, "Download/"));
        ImageStore.loadFrom(new File(imageDir.getAbsolutePath()));

        // This makes downloadedFiles the same list object as ImageStore.imagePaths, not a copy.
        // Anything that later clears or refills the store, such as FullScreenActivity.loadImages,
        // changes what this adapter holds.
        downloadedFiles = ImageStore.imagePaths;
        if (downloadedFiles.size() != 0) {
            progressBar.setVisibility(View.GONE);
            DownloadAdapter downloadAdapter = new DownloadAdapter(this, downloadedFiles);
            recyclerView.setAdapter(downloadAdapter);
            errorText.setVisibility(View.GONE);
        } else {
            errorText.setText("Download empty");
            errorText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The column comes from position % 2, which matches the two-span GridLayoutManager set above;
     * the offsets follow the same split as CategoryActivity's decoration.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        /**
         * Only the spacing is used; span and includeEdge are ignored.
         */
        public GridSpacingDecoration(int span, int spacing, boolean includeEdge) {
            this.spacing = spacing;

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % 2; // item column

            outRect.left = spacing - column * spacing / 2;
            outRect.right = (column + 1) * spacing / 2;

            // top edge
            if (position < 2) {
                outRect.top = spacing;
            }
            // item bottom
            outRect.bottom = spacing;
        }
    }
}
