/*
 * Lists the device's video folders in a two-column grid placed in the drawer layout of
 * hdvideoplayer_BaseActivity. onCreate sizes the columns, asks for storage access and, once access
 * is held, starts LoadVideosTask. The task queries MediaStore in the background for one row per
 * folder and fills videos. Back on the main thread it copies them into gridItems with a null slot
 * before every fourth entry and sets a new VideoGridAdapter. videosLoaded decides which path may
 * start a load: onCreate loads only when it is false, and onActivityResult reloads only when it is
 * true. Other methods load AdMob native and interstitial ads and a Facebook interstitial, each
 * handing its views, dialog and Intent to a listener class.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import sb.VideoGridAdapter;
import utils.TimestampComparator;
import utils.VideoUtils;
import zenneren.fullhdvideoplayer.videoplayer.R;
import zenneren.fullhdvideoplayer.videoplayer.Splash.AdUnitIds;
import zenneren.fullhdvideoplayer.videoplayer.Splash.LoadingDialog;

public class hdvideoplayer_VideoListActivity extends hdvideoplayer_BaseActivity {

    /**
     * Width of one grid column in pixels, worked out in onCreate. It is static, so every instance
     * shares it and the last onCreate to run sets it.
     */
    public static float columnWidth;
    /**
     * Filled by LoadVideosTask on its background thread and cleared in onPreExecute, so a repeat
     * load starts empty instead of adding to the previous folders.
     */
    public final ArrayList<HashMap<String, String>> videos = new ArrayList<>();
    /**
     * What the adapter shows: the entries of videos with nulls inserted, rebuilt in onPostExecute
     * on each load.
     */
    public final ArrayList<HashMap<String, String>> gridItems = new ArrayList<>();
    public RecyclerView videoList;
    /**
     * Becomes true after the first load finishes, whether or not it succeeded.
     */
    public boolean videosLoaded = false;
    private LoadVideosTask loadTask;
    /**
     * Kept in a field once loadNativeAd builds it; each call replaces it.
     */
    private AdLoader.Builder nativeAdBuilder;

    /**
     * Shows a non-cancelable LoadingDialog first, then loads a Facebook interstitial. The listener
     * is set before loadAd and is given the dialog, the Intent and the ad, none of which this
     * method uses again.
     */
    void showInterstitialAd(Intent intent) {
        LoadingDialog progress = new LoadingDialog();
        progress.setCancelable(false);
        progress.show(getFragmentManager(), "");

        InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(),
                AdUnitIds.facebookInterstitialId);
        interstitialAd.setAdListener(
                new ListFacebookInterstitialListener(
                        this, progress, intent, interstitialAd
                )
        );
        interstitialAd.loadAd();
    }

    /**
     * Request code 1 is the one onRequestPermissionsResult acts on. Here WRITE_EXTERNAL_STORAGE
     * comes first, so its grant is what grantResults[0] reports.
     */
    private void requestStoragePermissions() {
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 1);
    }

    /**
     * Builds an AdMob native ad request with default video options. Both listeners get
     * adContainer, and the loaded-ad listener also gets emptyAdContainer.
     */
    public void loadNativeAd(final LinearLayout emptyAdContainer, final RelativeLayout adContainer) {
        nativeAdBuilder = new AdLoader.Builder(
                this, AdUnitIds.admobNative);

        nativeAdBuilder.forUnifiedNativeAd(new ListNativeAdLoadedListener(
                this, adContainer, emptyAdContainer
        ));

        com.google.android.gms.ads.VideoOptions requestOption = new
                com.google.android.gms.ads.VideoOptions.Builder().build();

        com.google.android.gms.ads.formats.NativeAdOptions.Builder optionsBuilder =
                new com.google.android.gms.ads.formats.NativeAdOptions.Builder();

        optionsBuilder.setVideoOptions(requestOption);

        com.google.android.gms.ads.formats.NativeAdOptions adOptions = optionsBuilder.build();

        nativeAdBuilder.withNativeAdOptions(adOptions);

        nativeAdBuilder.withAdListener(new NativeAdCallback(this, adContainer));

        AdLoader adLoader = nativeAdBuilder.build();

        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * AdMob counterpart of showInterstitialAd: a non-cancelable LoadingDialog is shown, the ad is
     * requested, and the listener receives the ad, the dialog and the Intent.
     */
    public void showAdThenOpen(Intent intent) {
        LoadingDialog progress = new LoadingDialog();
        progress.setCancelable(false);
        progress.show(getFragmentManager(), "");

        final com.google.android.gms.ads.InterstitialAd adMobInterstitialAd =
                new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(AdUnitIds.admobInterstitial);
        adMobInterstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        adMobInterstitialAd.setAdListener(
                new InterstitialAdCallback(
                        this,
                        adMobInterstitialAd,
                        progress,
                        intent
                )
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 200 is handled here; any other code goes straight to the superclass
        // call.
        if (requestCode == 200) {
            String[] permissions = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // Without access, a new request with code 1 is made. With access but nothing loaded
            // yet, nothing happens here.
            if (!VideoUtils.hasPermissions(this, permissions)) {
                ActivityCompat.requestPermissions(this, permissions, 1);
            } else if (videosLoaded) {
                if (themePreferences.isThemeChanged()) {
                    // The flag is cleared before recreate, so a later result with the same code
                    // reloads instead of recreating again.
                    themePreferences.setThemeChanged(false);
                    recreate();
                } else {
                    // Each reload needs a new task, since an AsyncTask instance can be executed
                    // only once.
                    loadTask = new LoadVideosTask();
                    loadTask.execute();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back closes this activity through finish alone.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's layout attributes are not applied until it is
        // added to drawerLayout below.
        View contentView = ((LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_video_list, null, false);

        if (!hasStoragePermission()) {
            requestStoragePermissions();
        }
        // Index 0 puts the list before any children drawerLayout already has.
        this.drawerLayout.addView(contentView, 0);
        navigationView.setCheckedItem(R.id.grid_view);

        videoList = (RecyclerView) contentView.findViewById(R.id.video_list);
        videoList.setHasFixedSize(true);

        // Two spans per row; ListSpanSizeLookup, built with this activity, decides how many spans
        // each position takes.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);

        mLayoutManager.setSpanSizeLookup(new ListSpanSizeLookup(this));

        videoList.setLayoutManager(mLayoutManager);

        // Screen width in dp
        float gridViewWidth = getResources().getDisplayMetrics().widthPixels / (
                getApplicationContext().getResources().getDisplayMetrics().densityDpi / 160f);

        // Example: 1080 px at densityDpi 480 gives 1080 / 3 = 360 dp, and a view mode of 3 makes
        // each column 120 dp, which dpToPx turns into pixels. The division is done in float, so a
        // view mode of 0 gives Infinity rather than throwing.
        columnWidth = VideoUtils
                .dpToPx(gridViewWidth / themePreferences.getViewMode().intValue(), getApplicationContext());
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // A load starts here only when access is already held and no load has finished; otherwise
        // onRequestPermissionsResult starts it after a grant.
        if (!VideoUtils.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else if (!videosLoaded) {
            loadTask = new LoadVideosTask();
            loadTask.execute();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onMenuOpened(int i, Menu menu) {
        return super.onMenuOpened(i, menu);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is tested, which is the first permission in whichever array was
        // requested. An empty array, as when the request is interrupted, counts as denied.
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // The rationale check uses READ_EXTERNAL_STORAGE. False, as after the user chose
                // not to be asked again, leads to the toast instead of the dialog.
                boolean showRationale = ActivityCompat
                        .shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (showRationale) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    alertDialogBuilder.setTitle("Storage permission");
                    alertDialogBuilder.setMessage("This permission is needed to play videos");
                    alertDialogBuilder.setPositiveButton(
                            "Grant", new StoragePermissionDialogListener(this)
                    );
                    alertDialogBuilder.setCancelable(false);
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    // getButton only returns the button after show, so the text size is set last.
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                } else {
                    Toast.makeText(
                            getBaseContext(),
                            "Permission not granted. Kindly grant permission from settings.",
                            Toast.LENGTH_SHORT).show();
                }
                // A denial never starts a load.
                return;
            }
            // A grant starts a load even if one has already finished.
            loadTask = new LoadVideosTask();
            loadTask.execute();
        }
    }

    public boolean hasStoragePermission() {
        return
                ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getApplicationContext(),
                                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Runs the folder query off the main thread. The String result is empty on success and holds a
     * message on failure.
     */
    private class LoadVideosTask extends AsyncTask<String, Void, String> {

        private ProgressDialog progressDialog;

        @Override
        public String doInBackground(String... params) {
            // Any failure, including a missing column, ends the query. The task returns a message,
            // and onPostExecute shows it with whatever was added before the failure.
            try {
                // The selection closes the WHERE clause early to group the rows by folder
                Cursor cursor = getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        new String[]{
                                MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                                MediaStore.Video.Media.DATE_MODIFIED
                        },
                        "_data IS NOT NULL) GROUP BY (bucket_display_name",
                        null,
                        null);
                try {
                    // A null cursor ends the loop without error and leaves videos empty.
                    while (null != cursor && cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        String bucket_name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                        // Builds one map per folder from the bucket name, the path of that row,
                        // its DATE_MODIFIED and the folder's video count.
                        // VideoUtils.countVideosInFolder finds that count with a separate call for
                        // each folder, and the last argument is null.
                        videos.add(
                                VideoUtils.createVideoMap(
                                        bucket_name,
                                        path,
                                        cursor
                                                .getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)),
                                        VideoUtils.countVideosInFolder(
                                                getApplicationContext(), bucket_name),
                                        null)
                        );
                    }
                } finally {
                    // The cursor is closed even when a column lookup throws, before the outer
                    // catch runs.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Sorted with the comparator given the key "timestamp" and "dsc". This runs on the
                // background thread, before onPostExecute reads the list.
                Collections.sort(videos, new TimestampComparator("timestamp", "dsc"));
            } catch (Throwable th) {
                return "Videos could not be loaded";
            }
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            // Example: 9 folders give v0 v1 v2 v3 null v4 v5 v6 v7 null v8, 11 items in all. The
            // nulls come before indexes 4 and 8, never at the end. A repeat load replaces the items.
            gridItems.clear();
            for (int i = 0; i < videos.size(); i++) {
                // A null entry is inserted before every fourth video
                if (i % 4 == 0 && i != 0) {
                    gridItems.add(null);
                }
                gridItems.add(videos.get(i));
            }
            // A new adapter is set on every load rather than notifying the old one.
            videoList.setAdapter(new VideoGridAdapter(hdvideoplayer_VideoListActivity.this, gridItems));
            progressDialog.dismiss();
            // Set even when the result carries a failure message.
            videosLoaded = true;
            // An empty result means the query finished; any text is the failure message from
            // doInBackground.
            if (!result.isEmpty()) {
                Toast.makeText(getBaseContext(), result, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the list is empty before new rows
            // are added.
            videos.clear();
            progressDialog = new ProgressDialog(hdvideoplayer_VideoListActivity.this);
            // Not cancelable, so it stays up until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            if (progressDialog.getWindow() != null) {
                // Only the custom content shows.
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // setContentView is called after show, replacing the dialog's default content with the
            // transparent progress layout.
            progressDialog.setContentView(R.layout.progressbar_transparent_background);
        }
    }
}
