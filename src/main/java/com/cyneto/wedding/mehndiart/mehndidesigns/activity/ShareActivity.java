/*
 * Shows the image list from AppData in a swipeable pager, starting at AppData.currentPosition. It
 * shows an ad through AdManager after every few page changes and lets the user share or save the
 * current image. Each button stores the action in actionMode and the chosen item's name and URL in
 * fields, then calls shareOrDownload. shareOrDownload builds a file path under a Pictures
 * subfolder and either uses an existing file or starts ShareImageTask. The task copies the URL
 * into filePath on a background thread, then reads actionMode again on the main thread to open a
 * share chooser or report the download result. These fields are the only link between a click and
 * its task, so they must be set before execute is called.
 */
package com.cyneto.wedding.mehndiart.mehndidesigns.activity;

import common.AdConfig;
import common.AdManager;
import common.AdMobAdLoader;
import common.AdProgressDialog;
import common.AppData;
import common.BackClickListener;
import common.BaseActivity;
import common.FacebookAdLoader;
import common.NetworkImagePagerAdapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.cyneto.weeding.mehndiart.mehndidesigns.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class ShareActivity extends BaseActivity {

    public MaterialButton shareButton, downloadButton;
    public ViewPager pager;
    /**
     * Both values are copied from the current pager item on each click, and imageName becomes the
     * saved file's name.
     */
    public String imageUrl, imageName;
    public ProgressDialog progressDialog;
    /**
     * Points to Pictures/MehndiDesign, which onCreate creates and which holds the Share and
     * Download subfolders.
     */
    public File imagesDir;
    public AppCompatImageView backButton;
    /**
     * Set by shareOrDownload and read by the task to write the copy, to delete it on failure and
     * to check whether it exists afterwards.
     */
    public String filePath;
    /**
     * Counts page selections since the last ad; it runs 0 to 4 and goes back to 0 only when the
     * delayed ad runnable runs.
     */
    public int pageCounter = 0;
    /**
     * 0 means share and 1 means download; shareOrDownload and onPostExecute both read it, and the
     * task's non-cancelable dialog keeps the buttons from being pressed while a copy runs.
     */
    public int actionMode = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        FrameLayout adContainerLayoutAdmobSmall = findViewById(R.id.admob_native_ad_container_small);
        LinearLayout adNativeLayoutAdmobSmall = findViewById(R.id.lyt_AdmobNativeAdvSmall);

        NativeAdLayout adContainerLayoutFbSmall = findViewById(R.id.fb_native_ad_container_small);
        LinearLayout adNativeLayoutFbSmall = findViewById(R.id.lyt_FBNativeAdvSmall);

        RelativeLayout adContainerLayoutAdmobBanner = findViewById(R.id.admob_banner_container);
        LinearLayout adNativeLayoutAdmobBanner = findViewById(R.id.lyt_admobbanner);

        LinearLayout adContainerLayoutFbBanner = findViewById(R.id.fb_banner_container);
        LinearLayout adNativeLayoutFbBanner = findViewById(R.id.lyt_FBBanner);

        // Only the value "1" picks the AdMob loaders and any other value picks the Facebook
        // loaders; each network fills one small native slot and one banner slot, and the layouts
        // of the network not chosen are looked up but left empty.
        if (AdConfig.adNetwork.equals("1")){
            new AdMobAdLoader(this, adNativeLayoutAdmobSmall, adContainerLayoutAdmobSmall).loadAd(4);
            new AdMobAdLoader(this, adNativeLayoutAdmobBanner, adContainerLayoutAdmobBanner).loadAd(1);
        }else {
            new FacebookAdLoader(this, adNativeLayoutFbSmall, adContainerLayoutFbSmall).loadAd(5);
            new FacebookAdLoader(this, adNativeLayoutFbBanner, adContainerLayoutFbBanner).loadAd(1);
        }

        MaterialTextView title = findViewById(R.id.tvbar_title);
        title.setText("Share Image");
        backButton = findViewById(R.id.ivbar_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener(this));
        pager = findViewById(R.id.pager);
        shareButton = findViewById(R.id.btn_share);
        downloadButton = findViewById(R.id.btn_download);

        // The list and the start position both come from AppData, so the screen that opens this
        // one must fill them first.
        NetworkImagePagerAdapter adapter = new NetworkImagePagerAdapter(this, AppData.imageList);
        pager.setAdapter(adapter);
        pager.setCurrentItem(AppData.currentPosition);
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every fifth page change shows an ad behind a short progress dialog
                if (pageCounter == 4){
                    AppData.progressDialog = new AdProgressDialog(ShareActivity.this, "Showing Ad...");
                    AppData.progressDialog.setCancelable(false);
                    AppData.progressDialog.show();
                    // The dialog stays up for two seconds before the ad is shown, and it is kept
                    // in AppData so the runnable can reach it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (AppData.progressDialog != null || AppData.progressDialog.isShowing()){
                                AppData.progressDialog.dismiss();
                            }

                            pageCounter = 0;
                            AdManager.from(ShareActivity.this).show();
                        }
                    }, 2000);
                }else {
                    pageCounter++;
                }
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);

        // mkdirs creates any missing parent folders; once the folder exists, the extra mkdir has
        // no further effect.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        imagesDir = new File(file,
                "MehndiDesign/");
        if (!imagesDir.isDirectory()) {
            imagesDir.mkdir();
            imagesDir.mkdirs();
        }

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionMode = 0;
                // getCurrentItem indexes the same AppData.imageList the adapter shows; prefixing
                // "" turns a null url into the text "null" instead of a null reference.
                imageName = AppData.imageList.get(pager.getCurrentItem()).name;
                imageUrl = "" + AppData.imageList.get(pager.getCurrentItem()).url;
                shareOrDownload();
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionMode = 1;
                imageName = AppData.imageList.get(pager.getCurrentItem()).name;
                imageUrl = "" + AppData.imageList.get(pager.getCurrentItem()).url;
                shareOrDownload();
            }
        });

    }

    public void shareOrDownload(){
        // The folder is checked again because it may have been removed since onCreate.
        String extStorageString = imagesDir.getAbsolutePath();
        File file = new File(extStorageString);

        if(!file.exists()){
            file.mkdirs();
            file.mkdir();
        }

        if (actionMode == 0){
            // Shared copies keep the raw name in Share, while downloads get ".png" appended in
            // Download, so one image can sit in both folders under different names.
            File out = new File(file+File.separator+"Share");
            out.mkdirs();
            out.mkdir();

            File myFile = new File(out + File.separator + imageName);
            // A name such as "../x" resolves outside Share and is refused with a toast before
            // anything is written.
            if (!isInsideDir(out, myFile)) {
                Toast.makeText(this, "something went wrong please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            filePath = out + File.separator + imageName;
            // A file already present is shared without fetching it again; getUriForFile needs an
            // authority that matches a provider declared in the manifest.
            if (myFile.exists()) {
                // Set the intent to share the image
                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                shareIntent.setType("image/*");

                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareActivity.this, "com.cyneto.weeding.mehndiart.mehndidesigns.provider", myFile));
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            } else {

                new ShareImageTask().execute();
            }
        }else if (actionMode == 1){
            File out = new File(file+File.separator+"Download");
            out.mkdirs();
            out.mkdir();

            File  myFile = new File(out + File.separator + imageName + ".png");
            if (!isInsideDir(out, myFile)) {
                Toast.makeText(this, "Image downloaded failed try again", Toast.LENGTH_SHORT).show();
                return;
            }
            filePath = out + File.separator + imageName + ".png";
            // An existing download is never fetched again; the user only gets a toast.
            if (myFile.exists()) {
                Toast.makeText(this, "Image is already downloaded", Toast.LENGTH_SHORT).show();
            } else {
                new ShareImageTask().execute();
            }
        }

    }

    /**
     * Both paths are made canonical so ".." segments and symbolic links are resolved before
     * comparing; the trailing separator stops a sibling such as "Share2" from matching "Share",
     * and an IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Runs with no parameters or result: all inputs come from the activity's imageUrl, filePath
     * and actionMode fields.
     */
    public class ShareImageTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is kept in the activity field so that both the error path and
            // onPostExecute can dismiss it.
            progressDialog = new ProgressDialog(ShareActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(imageUrl);

                URLConnection connection = url.openConnection();
                connection.connect();

                // The stream is read through an 8192-byte buffer in 1024-byte chunks until read
                // returns -1, and only count bytes are written each time, so the last short chunk
                // gets no padding.
                input = new BufferedInputStream(url.openStream(), 8192);

                output = new FileOutputStream(filePath);

                byte data[] = new byte[1024];
                int count;

                while ((count = input.read(data)) != -1) {

                    output.write(data, 0, count);
                }

                output.flush();

                output.close();
                input.close();
            } catch (Exception e) {
                try {
                    progressDialog.dismiss();
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // A copy that fails leaves no partial file, so it is reported as failed and is
                // fetched again next time.
                new File(filePath).delete();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                progressDialog.dismiss();
                // Success is judged only by whether the file exists, because doInBackground
                // returns nothing and a failed copy has already been deleted.
                File myFile = new File(filePath);
                if (actionMode == 0){
                    if (myFile.exists()) {
                        // Set the intent to share the image
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);

                        shareIntent.setType("image/*");

                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareActivity.this, "com.cyneto.weeding.mehndiart.mehndidesigns.provider", myFile));
                        ShareActivity.this.startActivity(Intent.createChooser(shareIntent, "Share Photo using"));
                    } else {

                        Toast.makeText(ShareActivity.this, "something went wrong please try again", Toast.LENGTH_SHORT).show();

                    }
                }else if (actionMode == 1){
                    if (myFile.exists()) {
                        Toast.makeText(ShareActivity.this, "Image downloaded completed", Toast.LENGTH_SHORT).show();
                    } else {

                        Toast.makeText(ShareActivity.this, "Image downloaded failed try again", Toast.LENGTH_SHORT).show();

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
