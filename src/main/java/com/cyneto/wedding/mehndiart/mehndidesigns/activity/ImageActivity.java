/*
 * Shows a two-column grid of images for the category in AppData.categoryTag, with a native ad and
 * a banner ad from AdMob or Facebook chosen by AdConfig.adNetwork. onCreate wires the views and,
 * when online, starts loadImages; pull-to-refresh calls loadImages again. loadImages sends a GET
 * to a search URL, reads the image list of the first returned record into ImageItems, shuffles it,
 * publishes it as AppData.imageList and sets a new ImageAdapter on the RecyclerView. The request
 * callbacks switch the progress bar, the swipe indicator and the error text, and
 * ItemSpacingDecoration sets the gaps between grid cells.
 */
package com.cyneto.wedding.mehndiart.mehndidesigns.activity;

import common.AdConfig;
import common.ApiConfig;
import common.ApiRequest;
import common.AppData;
import common.BackClickListener;
import common.BaseActivity;
import common.FacebookAdLoader;
import common.ImageAdapter;
import common.ImageItem;
import common.AdMobAdLoader;
import common.PathUtils;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.textview.MaterialTextView;
import com.cyneto.weeding.mehndiart.mehndidesigns.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageActivity extends BaseActivity {

    /**
     * Made visible when a load starts and hidden by both request callbacks.
     */
    public ProgressBar progressBar;
    /**
     * Set true by loadImages and read only by the check in onCreate, where it is still false on a
     * new instance.
     */
    public boolean loading = false;
    /**
     * Replaced by a new list when a load starts and again in each response; after a non-empty
     * response it is the same list object as AppData.imageList.
     */
    public List<ImageItem> images;
    public RecyclerView recyclerView;
    public ImageAdapter adapter;
    public AppCompatImageView backButton;
    public MaterialTextView errorText;
    public SwipeRefreshLayout swipeRefresh;
    public String searchUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);

        // Containers for both ad networks are looked up, but only the chosen network's containers
        // are passed to loaders.
        LinearLayout fb_native_ad_container_small = findViewById(R.id.lyt_FBNativeAdvSmall);
        LinearLayout admob_native_ad_container_small = findViewById(R.id.lyt_AdmobNativeAdvSmall);
        LinearLayout fb_bannerContainer = findViewById(R.id.lyt_FBBanner);
        LinearLayout admob_bannerContainer = findViewById(R.id.lyt_admobbanner);
        // The value "1" selects AdMob; any other value selects Facebook.
        if (AdConfig.adNetwork.equals("1")) {
            FrameLayout adContainer = findViewById(R.id.admob_native_ad_container_small);
            AdMobAdLoader smallNativeAdLoader = new AdMobAdLoader(ImageActivity.this,
                    admob_native_ad_container_small, adContainer);
            smallNativeAdLoader.loadAd(4);

            RelativeLayout adMobContainer = findViewById(R.id.admob_banner_container);
            AdMobAdLoader admobBannerAdLoader = new AdMobAdLoader(ImageActivity.this, admob_bannerContainer, adMobContainer);
            admobBannerAdLoader.loadAd(1); // 1 = BANNER
        } else {
                NativeAdLayout adContainer = findViewById(R.id.fb_native_ad_container_small);
                FacebookAdLoader facebookNativeAdLoader = new FacebookAdLoader(ImageActivity.this,fb_native_ad_container_small,adContainer);
                facebookNativeAdLoader.loadAd(5);

            LinearLayout facebookContainer = findViewById(R.id.fb_banner_container);
            FacebookAdLoader facebookBannerAdLoader = new FacebookAdLoader(ImageActivity.this,fb_bannerContainer,facebookContainer);
            facebookBannerAdLoader.loadAd(1); // 1 = BANNER
        }
        backButton = findViewById(R.id.ivbar_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener(this));

        errorText = findViewById(R.id.tv_error);
        swipeRefresh = findViewById(R.id.swipeContainer);
        recyclerView = findViewById(R.id.recyler_view);
        progressBar = findViewById(R.id.pb_progressbar);
        // The span of 2 must match the column count of 2 that ItemSpacingDecoration.getItemOffsets
        // uses.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        // Spacing is 1dp converted to pixels and rounded; for example, density 2.75 gives 2.75,
        // which rounds to 3 px.
        ItemSpacingDecoration itemSpacingDecoration = new ItemSpacingDecoration(2, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1, getResources().getDisplayMetrics())), true);

        recyclerView.addItemDecoration(itemSpacingDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //Refresh your list here
                if (AppData.isOnline(ImageActivity.this)) {
                    loadImages();
                } else {
                    Toast.makeText(ImageActivity.this, "Please check internet connection.", Toast.LENGTH_LONG).show();
                    // No request is sent here, so no callback will stop the swipe indicator, and
                    // it is stopped directly.
                    swipeRefresh.setRefreshing(false);
                }
                // This runs after loadImages has made the progress bar visible, so during a
                // pull-to-refresh only the swipe indicator shows.
                progressBar.setVisibility(View.INVISIBLE);
            }
        });

        // When offline at start nothing retries by itself; pulling to refresh is the way to load
        // later.
        if (!loading) {
            if (AppData.isOnline(ImageActivity.this)) {
                loadImages();
            } else {
                Toast.makeText(ImageActivity.this, "Please check internet connection.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void loadImages() {
        progressBar.setVisibility(View.VISIBLE);
        loading = true;
        ApiRequest sendRequest = new ApiRequest();
        images = new ArrayList<>();
        images.clear();
        // The pieces form a SEARCH filter on the category field, with %22 as the URL-encoded
        // double quote around AppData.categoryTag, appended to ApiConfig.baseUrl.
        String query = PathUtils.join(new StringBuilder().append("SEARCH(%22"), AppData.categoryTag, "%22,category)");
        searchUrl = PathUtils.join(new StringBuilder(), ApiConfig.baseUrl, query);
        Log.e("---ddd", searchUrl);

        sendRequest.request(Request.Method.GET,
                "" + searchUrl,
                new ApiRequest.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        // Both spinners are stopped before parsing, so they end on every path,
                        // including an empty list.
                        progressBar.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);

                        // Each response fills a list of its own, so two loads that overlap don't
                        // add their items to the same list.
                        images = new ArrayList<>();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Expects records[0].fields.images; only the first record is read, and
                            // an empty records array makes getJSONObject(0) throw, which goes to
                            // the catch.
                            JSONArray records = obj.getJSONArray("records");
                            JSONObject fields = records.getJSONObject(0).getJSONObject("fields");
                            JSONArray imageArray = fields.getJSONArray("images");
                            // Each entry needs string values for id, url and filename; one missing
                            // key throws and drops the whole response, so nothing from it is
                            // published.
                            for (int i = 0; i < imageArray.length(); i++) {
                                JSONObject json = imageArray.getJSONObject(i);
                                ImageItem item = new ImageItem();
                                String id = json.getString("id");
                                item.url = json.getString("url");
                                item.name = json.getString("filename");
                                images.add(item);
                            }
                            // The shuffle gives a different order on each load. The adapter gets
                            // the shared AppData.imageList reference, not a copy.
                            if (images.size() != 0) {
                                Collections.shuffle(images);
                                AppData.imageList = images;
                                adapter = new ImageAdapter(ImageActivity.this,ImageActivity.this,AppData.imageList);
                                recyclerView.setAdapter(adapter);
                                errorText.setVisibility(View.GONE);
                            } else {
                                errorText.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);
                            errorText.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        progressBar.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        errorText.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    /**
     * Gives each grid cell left and right insets that add up to one spacing between columns and
     * one spacing at each outer edge, with a top inset only on the first row.
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public ItemSpacingDecoration(int numColumns, int spacing, boolean includeEdge) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // The column is the position's parity, which fits the two-column GridLayoutManager.
            int column = position % 2;

            // With spacing 3, column 0 gets left 3 and right 3*1/2 = 1, and column 1 gets left 3 -
            // 3/2 = 2 and right 2*3/2 = 3, so the middle gap is 1 + 2 = 3.
            outRect.left = spacing - column * spacing / 2;
            outRect.right = (column + 1) * spacing / 2;

            // Positions 0 and 1 form the first row, so only they get a top inset.
            if (position < 2) {
                outRect.top = spacing;
            }
            // Every cell gets a bottom inset, which makes the gap between rows one spacing.
            outRect.bottom = spacing;
        }
    }
}
