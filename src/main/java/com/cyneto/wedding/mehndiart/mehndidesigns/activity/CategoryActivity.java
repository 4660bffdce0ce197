/*
 * Shows mehndi design categories in a two-column grid, fetched from the category URL in ApiConfig.
 * onCreate sets up the ads, the back button, the grid and the pull-to-refresh listener, then calls
 * loadCategories when the device is online. loadCategories sends a GET through ApiRequest. Its
 * callback parses the JSON into CategoryItem objects, shuffles them and installs a new
 * CategoryAdapter, or shows the error text on an empty, unparsable or failed response. The
 * progress bar, the swipe spinner and the error text are view state that both callbacks reset
 * before doing anything else.
 */
package com.cyneto.wedding.mehndiart.mehndidesigns.activity;

import common.AdConfig;
import common.AdMobAdLoader;
import common.ApiConfig;
import common.ApiRequest;
import common.AppData;
import common.BackClickListener;
import common.BaseActivity;
import common.CategoryAdapter;
import common.CategoryItem;
import common.FacebookAdLoader;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.google.android.material.textview.MaterialTextView;
import com.cyneto.weeding.mehndiart.mehndidesigns.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryActivity extends BaseActivity {
    public AppCompatImageView backButton;
    public String baseUrl;

    /**
     * Set to true when a load starts; onCreate only starts a load while it is false.
     */
    public boolean isLoading = false;

    public MaterialTextView errorText;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    public List<CategoryItem> categoryItems;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        LinearLayout admobNativeAdLayout = findViewById(R.id.lyt_AdmobNativeAdvSmall);
        LinearLayout fbNativeAdLayout = findViewById(R.id.lyt_FBNativeAdvSmall);
        LinearLayout admobBannerAdLayout = findViewById(R.id.lyt_admobbanner);
        LinearLayout fbBannerAdLayout = findViewById(R.id.lyt_FBBanner);
        // An ad network value of "1" picks the AdMob loaders for the native and banner slots; any
        // other value picks the Facebook loaders, so only one network's layouts get ads.
        if (AdConfig.adNetwork.equals("1")) {
            new AdMobAdLoader(this, admobNativeAdLayout, findViewById(R.id.admob_native_ad_container_small)).loadAd(4);
            new AdMobAdLoader(this, admobBannerAdLayout, findViewById(R.id.admob_banner_container)).loadAd(1);
        } else {
            new FacebookAdLoader(this, fbNativeAdLayout, findViewById(R.id.fb_native_ad_container_small)).loadAd(5);
            new FacebookAdLoader(this, fbBannerAdLayout, findViewById(R.id.fb_banner_container)).loadAd(1);
        }

        backButton = findViewById(R.id.ivbar_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener(this));
        baseUrl = ApiConfig.categoryUrl;

        errorText = findViewById(R.id.tv_error);
        swipeRefresh = findViewById(R.id.swipeContainer);
        recyclerView = findViewById(R.id.recyler_view);
        progressBar = findViewById(R.id.pb_progressbar);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The spacing is 1 dp rounded to whole pixels; at a density of 2.625 that is
        // Math.round(2.625) = 3 px.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics())), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppData.isOnline(CategoryActivity.this)) {
                    loadCategories();
                } else {
                    Toast.makeText(CategoryActivity.this, "Please check internet connection.", Toast.LENGTH_LONG).show();
                    swipeRefresh.setRefreshing(false);
                }
                // loadCategories has just made the progress bar visible, so hiding it here leaves
                // the swipe spinner as the only indicator during a pull-to-refresh; when offline,
                // it also hides any bar left showing.
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
        // With no connection the grid stays empty and only a toast appears; pulling to refresh
        // runs the same online check again.
        if (!isLoading) {
            if (AppData.isOnline(CategoryActivity.this)) {
                loadCategories();
            } else {
                Toast.makeText(CategoryActivity.this, "Please check internet connection.", Toast.LENGTH_LONG).show();
            }
        }
    }

    public final void loadCategories() {
        progressBar.setVisibility(View.VISIBLE);
        isLoading = true;
        ApiRequest apiRequest = new ApiRequest();
        categoryItems = new ArrayList<>();
        categoryItems.clear();
        apiRequest.request(Request.Method.GET, baseUrl + "", new ApiRequest.ResponseListener() {
            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                // Each response fills a list of its own, so two loads that overlap don't add
                // their items to the same list.
                categoryItems = new ArrayList<>();
                try {
                    // Expects an object with a "records" array whose entries each hold a "fields"
                    // object with "id", "category" and a non-empty "images" array; the first
                    // image's "url" becomes the item's image. A missing key or an empty images
                    // array throws and lands in the catch, so a partly parsed list never reaches
                    // the grid.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("records");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i).getJSONObject("fields");
                        JSONArray jsonArray1 = jsonObject.getJSONArray("images");

                        CategoryItem item = new CategoryItem();
                        item.id = jsonObject.getString("id");
                        item.category = jsonObject.getString("category");
                        item.imageUrl = jsonArray1.getJSONObject(0).getString("url");

                        categoryItems.add(item);
                    }
                    // An empty records array is handled like a failure: the error text shows and
                    // whatever adapter the grid already had stays in place.
                    if (categoryItems.size() != 0) {
                        // Shuffling gives a different order on every successful load, including
                        // each refresh.
                        Collections.shuffle(categoryItems);
                        // A new adapter is built on each success instead of updating the old one,
                        // so the grid shows exactly this response's list.
                        adapter = new CategoryAdapter(CategoryActivity.this, CategoryActivity.this, categoryItems);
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
        });
    }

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

            // Integer math splits the spacing so the gaps come out even. With spacing 3, column 0
            // gets left 3 and right 3/2 = 1, and column 1 gets left 3 - 3/2 = 2 and right 6/2 = 3.
            // That gives 3 px at both outer edges and 1 + 2 = 3 px between the columns. The column
            // comes from position % 2, so this layout only fits a two-span grid.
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
