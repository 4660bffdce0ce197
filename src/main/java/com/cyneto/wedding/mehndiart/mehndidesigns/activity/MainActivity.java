/*
 * Home screen that offers two options, each opening another screen once its click animation ends.
 * On API 23 and up, both options first ask for the two storage permissions through Dexter, and
 * option 1 also needs a connection before it opens CategoryActivity; option 2 opens
 * DownloadActivity, and each path then shows an AdManager ad. onCreate also gets or creates the
 * shared AppComponent in ComponentHolder and starts a config task from it, then loads a native ad
 * and a banner from AdMob or Facebook by AdConfig.adNetwork. Pressing back shows a non-cancelable
 * exit dialog with its own native ad.
 */
package com.cyneto.wedding.mehndiart.mehndidesigns.activity;

import common.AdConfig;
import common.AdMobAdLoader;
import common.AdManager;
import common.AppComponent;
import common.AppData;
import common.AppModule;
import common.BaseActivity;
import common.ComponentHolder;
import common.ConfigClient;
import common.ConfigExecutor;
import common.ConfigSuccessListener;
import common.ConfigTask;
import common.CloseClickListener;
import common.FacebookAdLoader;
import common.MoreClickListener;
import common.PermissionCancelListener;
import common.PermissionOkListener;
import common.Preconditions;
import common.YesClickListener;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.textview.MaterialTextView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.cyneto.weeding.mehndiart.mehndidesigns.R;

import java.util.List;

public class MainActivity extends BaseActivity {


    /**
     * Tiles for the two options and the images animated when each tile is tapped.
     */
    public LinearLayout option1Layout, option2Layout;
    public AppCompatImageView image1, image2, moreButton;
    public MaterialTextView titleText;
    /**
     * A new dialog is built on each back press and replaces the previous one in this field.
     */
    public Dialog exitDialog;
    public Animation clickAnimation;
    public ConfigClient configClient;
    public ConfigTask configTask;
    public static final int DEFAULT_REQUEST = 0;

    @Override
    public void onBackPressed() {
        exitDialog = new Dialog(this, R.style.dialog_ExitApp);
        // It must be requested before setContentView, or the dialog throws.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The lookups below search the dialog's layout, so they must come after its content is
        // set.
        exitDialog.setContentView(R.layout.dialog_exitapp);
        // The back key and outside taps cannot close the dialog; closing is left to the listeners
        // on its three buttons.
        exitDialog.setCancelable(false);

        LinearLayout fb_container = exitDialog.findViewById(R.id.lyt_FBNativeAdv);
        LinearLayout admob_container = exitDialog.findViewById(R.id.lyt_AdmobNativeAdv);
        // The value "1" selects AdMob; any other value selects Facebook.
        if (AdConfig.adNetwork.equals("1")) {
            FrameLayout adContainer = exitDialog.findViewById(R.id.admob_native_ad_container);
            AdMobAdLoader adMobAdLoader = new AdMobAdLoader(MainActivity.this, admob_container, adContainer);
            adMobAdLoader.loadAd(3);
        } else {
            NativeAdLayout adContainer = exitDialog.findViewById(R.id.fb_native_ad_container);
            FacebookAdLoader adFacebookAdLoader = new FacebookAdLoader(MainActivity.this, fb_container, adContainer);
            adFacebookAdLoader.loadAd(3);
        }

        AppCompatImageView btn_yes = exitDialog.findViewById(R.id.btn_yes);
        AppCompatImageView btn_no = exitDialog.findViewById(R.id.btn_no);
        AppCompatImageView ivClose = exitDialog.findViewById(R.id.ivClose);
        // ivClose and btn_no both get a CloseClickListener, so they act the same.
        ivClose.setOnClickListener(new CloseClickListener(this));
        btn_yes.setOnClickListener(new YesClickListener(this));
        btn_no.setOnClickListener(new CloseClickListener(this));
        exitDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Lazily create the shared component once, then request the config task from it
        AppComponent appComponent;
        // The null check and the creation happen under one lock on ComponentHolder.class, so two
        // callers cannot each build an AppComponent.
        synchronized (ComponentHolder.class) {
            if (ComponentHolder.instance == null) {
                Context applicationContext = getApplicationContext();
                // Falls back to the activity itself if no application context is returned.
                AppModule appModule = new AppModule(applicationContext == null ? this : applicationContext, 0);
                Preconditions.checkModule(appModule, AppModule.class);
                ComponentHolder.instance = new AppComponent(appModule);
            }
            appComponent = ComponentHolder.instance;
        }
        configClient = appComponent.configClientProvider.get();
        configTask = configClient.createTask();
        // A ConfigSuccessListener bound to this activity is registered on the new task, with
        // ConfigExecutor.instance passed alongside it.
        configTask.addListener(ConfigExecutor.instance, new ConfigSuccessListener(this));



        LinearLayout fb_container = findViewById(R.id.lyt_FBNativeAdv);
        LinearLayout admob_container = findViewById(R.id.lyt_AdmobNativeAdv);
        LinearLayout fb_bannerContainer = findViewById(R.id.lyt_FBBanner);
        LinearLayout admob_bannerContainer = findViewById(R.id.lyt_admobbanner);
        // The same network choice as the exit dialog: AdMob for "1" and Facebook otherwise, each
        // loading a native ad and a banner.
        if (AdConfig.adNetwork.equals("1")) {
            FrameLayout adContainer = findViewById(R.id.admob_native_ad_container);
            AdMobAdLoader adMobAdLoader = new AdMobAdLoader(MainActivity.this, admob_container, adContainer);
            adMobAdLoader.loadAd(3);

            RelativeLayout adMobContainer = findViewById(R.id.admob_banner_container);
            AdMobAdLoader admobBannerAdLoader = new AdMobAdLoader(MainActivity.this, admob_bannerContainer, adMobContainer);
            admobBannerAdLoader.loadAd(1); // 1 = BANNER
        } else {
                NativeAdLayout adContainer = findViewById(R.id.fb_native_ad_container);
                FacebookAdLoader adFacebookAdLoader = new FacebookAdLoader(MainActivity.this, fb_container, adContainer);
                adFacebookAdLoader.loadAd(3);

            LinearLayout facebookContainer = findViewById(R.id.fb_banner_container);

            FacebookAdLoader facebookBannerAdLoader = new FacebookAdLoader(MainActivity.this,fb_bannerContainer,facebookContainer);
            facebookBannerAdLoader.loadAd(1); // 1 = BANNER
        }


        titleText = findViewById(R.id.tvbar_title);
        moreButton = findViewById(R.id.ivbar_more);
        moreButton.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.app_name));
        moreButton.setOnClickListener(new MoreClickListener(this));


        option1Layout = findViewById(R.id.lyt_1);
        option2Layout = findViewById(R.id.lyt_2);
        image1 = findViewById(R.id.iv_img1);
        image2 = findViewById(R.id.iv_img2);

        // Both tiles share this one Animation, and each click replaces its listener, so the action
        // that runs at the end is the one set by the latest click.
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.btnclick);
        option1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image1.startAnimation(clickAnimation);
                // The listener is set just after starting, which is still before the end callback
                // fires, so the action runs when the animation finishes.
                clickAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Below M (API 23) storage permissions are granted at install, so the
                        // Dexter check is skipped.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            // On this path option 1 checks the connection itself, since no
                            // permission callback runs.
                            if (AppData.isOnline(MainActivity.this)) {
                                openCategories();
                            } else {
                                Toast.makeText(MainActivity.this, "Please check internet connection.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            checkPermissionsThen(1);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });

        option2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image2.startAnimation(clickAnimation);
                clickAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            // Option 2 opens DownloadActivity without a connection check, on this
                            // path and in checkPermissionsThen.
                            startActivity(new Intent(MainActivity.this, DownloadActivity.class));
                            AdManager.from(MainActivity.this).show();
                        } else {
                            checkPermissionsThen(2);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });

    }
    /**
     * Asks for read and write external storage, then runs the action for option 1 or option 2 only
     * when both are granted; any other option value does nothing.
     */
    public void checkPermissionsThen(final int option){
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // A denial that is not permanent does nothing here, so the user can tap
                        // the tile again and be asked again.
                        if (report.areAllPermissionsGranted()) {
                            if (option == 1) {
                                if (AppData.isOnline(MainActivity.this)) {
                                    openCategories();
                                } else {
                                    Toast.makeText(MainActivity.this, "Please check internet connection.", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                if (option == 2) {
                                    startActivity(new Intent(MainActivity.this, DownloadActivity.class));
                                    AdManager.from(MainActivity.this).show();
                                }
                            }

                        }
                        // This is checked apart from the grant branch; when a permission is
                        // permanently denied, the system will not prompt again, so a dialog sends
                        // the user to app settings through PermissionOkListener.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setTitle("Need Permissions");
                            builder.setMessage("This app needs storage permission to use this feature. You can grant them in app settings.");
                            builder.setPositiveButton("Ok", new PermissionOkListener(MainActivity.this));
                            builder.setNegativeButton("Cancel", new PermissionCancelListener(MainActivity.this));
                            builder.create().show();

                        }
                    }
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system prompt without showing a rationale
                        // first; without this call Dexter would not go on with the request.
                        token.continuePermissionRequest();
                    }
                }).check();
    }
    /**
     * Shared by both paths for option 1, after the connection check: it starts CategoryActivity
     * and then shows an AdManager ad.
     */
    public void openCategories(){
        startActivity(new Intent(MainActivity.this, CategoryActivity.class));
        AdManager.from(MainActivity.this).show();
    }
}
