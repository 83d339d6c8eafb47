/*
 * Lists the videos of one media folder in a RecyclerView, with native ad cells mixed in, and
 * supports search, multi-select deletion and view settings. onCreate reads the folder name from
 * the intent and starts LoadVideosTask. The task queries MediaStore in the background into
 * videoList and fullList, then on the UI thread builds displayList, where null entries mark ad
 * slots, and attaches VideoGridAdapter. The adapter, the selection helpers and the deletion steps
 * share displayList, fullList and selectedItems through public fields that the package's listener
 * classes also use. Menu choices write ThemePreferences and call recreate() so that the new
 * settings apply.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import utils.AppActions;
import utils.ThemePreferences;
import utils.TimestampComparator;
import utils.VideoUtils;
import zenneren.fullhdvideoplayer.videoplayer.R;
import zenneren.fullhdvideoplayer.videoplayer.Splash.AdUnitIds;
import zenneren.fullhdvideoplayer.videoplayer.Splash.LoadingDialog;

public class hdvideoplayer_VideosGridViewActivity extends AppCompatActivity {

    /**
     * Assigned by VideoGridAdapter's constructor to the activity passed in.
     */
    public Activity activity;
    /**
     * Read from ThemePreferences in onCreate; the info menu item flips it and saves it before
     * recreate().
     */
    public boolean infoHidden;
    /**
     * Width per column derived in onCreate from the screen width and the saved view mode.
     */
    public float columnWidth;
    /**
     * Bucket name taken from the intent's "name" extra; it is used both as the title and as the
     * MediaStore bucket_display_name filter.
     */
    public String folderName = "";
    /**
     * Videos found by LoadVideosTask, sorted; cleared before each load, then copied into
     * displayList with ad slots added.
     */
    public ArrayList<HashMap<String, String>> videoList = new ArrayList<>();
    /**
     * Menu searched by hideDeleteItem and showDeleteItem; it must be assigned before either of
     * them is called.
     */
    public Menu dummyMenu;
    public RecyclerView recyclerView;
    public VideoGridAdapter adapter;
    /**
     * What the adapter shows: videos interleaved with null ad-slot entries; positions passed to
     * toggleSelection index into this list.
     */
    public ArrayList<HashMap<String, String>> displayList = new ArrayList<>();

    /**
     * When true, bound cells show the selected overlay or no marker at all instead of the
     * unselected icon.
     */
    public boolean selectionMode = false;

    /**
     * toggleSelection ignores calls while this is null, and finishes it once the selection becomes
     * empty.
     */
    public ActionMode actionMode;
    public final ActionMode.Callback actionModeCallback = new ActionModeCallback(this);
    private MenuItem delete;

    private ThemePreferences prefs;
    private Menu optionsMenu;
    /**
     * Folder videos without ad slots, built alongside videoList from separate map instances;
     * removeDeletedItems keeps it in step with displayList.
     */
    public ArrayList<HashMap<String, String>> fullList = new ArrayList<>();
    /**
     * Replaced by each loadNativeAds call, so it holds only the builder of the latest ad request.
     */
    private com.google.android.gms.ads.AdLoader.Builder adLoader;

    /**
     * Created together with the activity, so it posts to the main thread; deleteSelectedVideos
     * uses it to start the progress runnable.
     */
    public final Handler handler = new Handler();
    /**
     * Last progress runnable posted by deleteSelectedVideos.
     */
    private Runnable runnable;
    /**
     * Starts true and is set true again after items are removed.
     */
    public boolean needsReload=true;
    /**
     * Picks the largest unit whose value exceeds 1 and prints one decimal place, e.g. 1536 bytes
     * gives "1.5 KB" and 3221225472 gives "3.0 GB"; the comparisons are strict, so exactly 1024
     * bytes prints as "1024.0 Bytes".
     */
    public static String formatFileSize(long bytes) {
        double bytesValue = (double) bytes;
        double kilobytes = bytesValue / 1024.0d;
        double megabytes = kilobytes / 1024.0d;
        double gigabytes = megabytes / 1024.0d;
        double terabytes = gigabytes / 1024.0d;
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return terabytes > 1.0d ? decimalFormat.format(terabytes).concat(" TB") : gigabytes > 1.0d ? decimalFormat.format(gigabytes).concat(" GB") : megabytes > 1.0d ? decimalFormat.format(megabytes).concat(" MB") : kilobytes > 1.0d ? decimalFormat.format(kilobytes).concat(" KB") : decimalFormat.format(bytesValue).concat(" Bytes");
    }

    /**
     * Shows a non-cancelable loading dialog, then loads a Facebook interstitial; the intent is not
     * started here but handed to FacebookInterstitialListener together with the dialog and the ad.
     */
    void showAdThenStart(final Intent intent) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getFragmentManager(), "");
        InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(), AdUnitIds.facebookInterstitialId);
        interstitialAd.setAdListener(new FacebookInterstitialListener(this, loadingDialog, intent, interstitialAd));
        interstitialAd.loadAd();
    }

    /**
     * Case-insensitive substring match on each entry's "path" value, returning a new list and
     * leaving the input unchanged, e.g. query "Trip" keeps a path ending in "trip_01.mp4". An
     * empty query matches every entry. Each entry must be non-null and have a "path" value, so a
     * list holding ad-slot nulls, such as displayList, cannot be passed in.
     */
    public ArrayList<HashMap<String, String>> filterVideos(ArrayList<HashMap<String, String>> list, String query) {

        query = query.toLowerCase();

        final ArrayList<HashMap<String, String>> filteredModeList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            final String text = list.get(i).get("path").toLowerCase();
            if (text.contains(query)) {
                filteredModeList.add(list.get(i));
            }
        }
        return filteredModeList;

    }

    /**
     * Requests one Google unified native ad for a single ad cell. NativeAdLoadedListener gets the
     * ad layout and the info bar to fill on success, and NativeAdListener gets the ad layout for
     * load events. Each call builds and loads a fresh AdLoader, so every bind of an ad slot starts
     * a new request.
     */
    public void loadNativeAds(LinearLayout infoBar,RelativeLayout adLayout) {
        adLoader=new com.google.android.gms.ads.AdLoader.Builder(this, AdUnitIds.admobNative);
        adLoader.forUnifiedNativeAd(new NativeAdLoadedListener(this, adLayout,infoBar));
        com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder().build();

        com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptionsBuilder = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        com.google.android.gms.ads.formats.NativeAdOptions adOptions = adOptionsBuilder.build();
        adLoader.withNativeAdOptions(adOptions);
        com.google.android.gms.ads.AdLoader.Builder builder = adLoader;
        builder.withAdListener(new NativeAdListener(this, adLayout));
        // Options and listeners are attached to the builder first because build() fixes them into
        // the loader that performs the request.
        builder.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Stores the mode number (2 list, 3 small grid, 4 flat, as mapped in onOptionsItemSelected)
     * and flags it as changed; the caller then runs recreate() so that onCreate reads it back.
     */
    public void saveViewMode(Integer num) {
        this.prefs.setViewMode(num);
        this.prefs.setViewModeChanged(true);
    }

    /**
     * Same loading-dialog pattern as showAdThenStart, but with an AdMob interstitial whose
     * AdMobIntentListener receives the ad, the dialog and the intent.
     */
    public void showAdmobThenStart(final Intent intent) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(getFragmentManager(), "");
        final com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(AdUnitIds.admobInterstitial);
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdMobIntentListener(this, interstitialAd, loadingDialog, intent));
    }

    /**
     * Adds or removes displayList[i] from selectedItems and retitles the action mode, e.g. "2
     * items" or "1  item"; removing the last item finishes the action mode. Membership uses
     * HashMap equality, so two entries with identical values count as one.
     */
    public void toggleSelection(int i) {
        if (this.actionMode != null) {
            if (this.selectedItems.contains(this.displayList.get(i))) {
                this.selectedItems.remove(this.displayList.get(i));
            } else {
                this.selectedItems.add(this.displayList.get(i));
            }
            if (this.selectedItems.size() > 1) {
                this.actionMode.setTitle(this.selectedItems.size() + "  items");
            } else if (this.selectedItems.size() == 1) {
                this.actionMode.setTitle(this.selectedItems.size() + "  item");
            } else if (this.selectedItems.size() == 0) {
                this.actionMode.finish();
            }
        }
    }

    /**
     * Throws if dummyMenu has not been set; it toggles only the delete action's visibility, as
     * does showDeleteItem.
     */
    public void hideDeleteItem() {
        this.delete = this.dummyMenu.findItem(R.id.action_delete);
        this.delete.setVisible(false);
    }

    public void showDeleteItem() {
        this.delete = this.dummyMenu.findItem(R.id.action_delete);
        this.delete.setVisible(true);
    }


    /**
     * Created empty in VideoGridAdapter's constructor and replaced by removeDeletedItems, so it
     * stays null until LoadVideosTask has attached the adapter.
     */
    public ArrayList<HashMap<String, String>> selectedItems;

    /**
     * Shows a non-cancelable horizontal progress dialog whose max is the selection size, e.g. 5
     * for five videos, then posts ProgressUpdater with no delay, so it runs on the main thread
     * after this method returns.
     */
    public void deleteSelectedVideos() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMax(this.selectedItems.size());
        progressDialog.setMessage("Deleting...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);
        progressDialog.show();
        ProgressUpdater progressUpdater = new ProgressUpdater(this, progressDialog);

        this.runnable=progressUpdater;
        this.handler.postDelayed(progressUpdater, 0);
    }

    /**
     * Removes each selected entry from displayList and fullList by equality, which matters because
     * fullList holds its own map instances built from the same values. It then leaves selection
     * mode, swaps in an empty selectedItems, refreshes the adapter and marks needsReload.
     */
    public void removeDeletedItems() {
        for (int i = 0; i < this.selectedItems.size(); i++) {
            this.displayList.remove(this.selectedItems.get(i));
            this.fullList.remove(this.selectedItems.get(i));
        }
        this.selectionMode = false;
        this.selectedItems = new ArrayList<>();
        // A full refresh, because the removed rows can sit at any positions.
        this.adapter.notifyDataSetChanged();
        needsReload=true;
    }

    /**
     * Adapter over displayList: null entries become ad cells that request a native ad; other
     * entries become video cells with a thumbnail, a selection marker, an optional name and size,
     * and click and long-click listeners.
     */
    class VideoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Explicit handle to the outer activity, passed to Glide as its context.
         */
        final hdvideoplayer_VideosGridViewActivity activity = hdvideoplayer_VideosGridViewActivity.this;

        /**
         * Serves both the video layout and the ad-container layout; findViewById returns null for
         * any id the inflated layout lacks, and ad cells read only infoBar and bottomLayout.
         */
        class GridViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout headerLayout;
            RelativeLayout selectedOverlay;
            ImageView thumbnail, unselectedIcon;
            TextView nameText, sizeText;
            LinearLayout infoBar;
            RelativeLayout bottomLayout;

            GridViewHolder(View itemView) {
                super(itemView);
                headerLayout = (RelativeLayout) itemView.findViewById(R.id.header);
                selectedOverlay = (RelativeLayout) itemView.findViewById(R.id.selected);
                thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
                unselectedIcon = (ImageView) itemView.findViewById(R.id.unselected);
                nameText = (TextView) itemView.findViewById(R.id.name);
                sizeText = (TextView) itemView.findViewById(R.id.size);
                infoBar = (LinearLayout) itemView.findViewById(R.id.infoBar);
                bottomLayout = (RelativeLayout) itemView.findViewById(R.id.relBottom);

            }
        }

        /**
         * Also creates the empty selectedItems list that the selection helpers depend on.
         */
        VideoGridAdapter(Activity activity, ArrayList<HashMap<String, String>> arrayList) {
            hdvideoplayer_VideosGridViewActivity.this.activity = activity;
            selectedItems = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            return displayList.size();
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        // null entries are ad slots (type 0), everything else is a video (type 1)
        @Override
        public int getItemViewType(int i) {
            return displayList.get(i) == null ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            Context context = viewGroup.getContext();
            // Any type other than 1, that is the ad slot type 0, gets the ads container layout.
            if (i != 1) {
                return new GridViewHolder(LayoutInflater.from(context).inflate(R.layout.recyclerview_ads_container, viewGroup, false));
            }
            return new GridViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
            // Ad slots start a new native ad load on every bind, including when a recycled cell
            // scrolls back into view.
            if (getItemViewType(i) != 1) {
                GridViewHolder gridViewHolder = (GridViewHolder) holder;
                loadNativeAds(gridViewHolder.infoBar,gridViewHolder.bottomLayout);
                return;
            }

            GridViewHolder gridViewHolder2 = (GridViewHolder) holder;
            gridViewHolder2.thumbnail.setId(i);
            // Three marker states: in selection mode a selected item shows the overlay and an
            // unselected one shows no marker; outside selection mode only the unselected icon
            // shows.
            if (selectionMode && selectedItems.contains(displayList.get(i))) {
                gridViewHolder2.unselectedIcon.setVisibility(View.GONE);
                gridViewHolder2.selectedOverlay.setVisibility(View.VISIBLE);
            } else if (selectionMode) {
                gridViewHolder2.selectedOverlay.setVisibility(View.GONE);
                gridViewHolder2.unselectedIcon.setVisibility(View.GONE);
            } else {
                gridViewHolder2.selectedOverlay.setVisibility(View.GONE);
                gridViewHolder2.unselectedIcon.setVisibility(View.VISIBLE);
            }
            // Name and size are filled in only while video info is not hidden.
            if (!infoHidden) {
                gridViewHolder2.nameText.setText(new File(displayList.get(i).get("path")).getName());
                // The stored byte count, e.g. "5242880", is shown as "5.0 MB".
                gridViewHolder2.sizeText.setText(formatFileSize(Long.parseLong(displayList.get(i).get("size"))));
            }
            // Thumbnail load errors are swallowed, so a failing file still gets the listeners
            // below.
            try {
                Glide.with(activity).load(new File(displayList.get(i).get("path"))).into(gridViewHolder2.thumbnail);
            } catch (Exception e) {
            }
            // Both listeners capture the bind position i, that is the displayList index at bind
            // time.
            gridViewHolder2.thumbnail.setOnLongClickListener(new GridItemLongClickListener(this, i));
            gridViewHolder2.thumbnail.setOnClickListener(new GridItemClickListener(this, i));

        }
    }



    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed() so that the caller receives RESULT_OK;
        // AppActions.onActivityFinished runs after finish() has been requested.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
        AppActions.onActivityFinished(this);
    }

    @Override
    public void onCreate(Bundle bundle) {

        // The theme must be applied before super.onCreate() and setContentView() for the inflated
        // views to use it.
        prefs = new ThemePreferences(this);
        prefs.applyTheme(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_videos_gridview);
        this.folderName = getIntent().getStringExtra("name");
        super.setTitle(this.folderName);
        this.infoHidden = this.prefs.isInfoHidden();
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Converts the screen width to dp by dividing by densityDpi/160, splits it by the view
        // mode, then converts back with dpToPx, e.g. 1080 px at 480 dpi is 360 dp, and mode 3
        // gives 120 dp per column.
        this.columnWidth = VideoUtils.dpToPx(((float) getResources().getDisplayMetrics().widthPixels) / (getApplicationContext().getResources().getDisplayMetrics().densityDpi / 160.0f) / this.prefs.getViewMode().intValue(), getApplicationContext());
        // GridLayoutManager is given a span count of 1, so items lay out one per row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // Loading runs off the UI thread, and the adapter is set only in onPostExecute, so the
        // list stays empty until then.
        new LoadVideosTask().execute(new String[0]);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Hides the menu item for the view mode already in use (2, 3 or 4), styles the search field
     * and attaches GridSearchListener; optionsMenu is kept for onMenuOpened.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        this.optionsMenu = menu;
        MenuItem item = this.optionsMenu.findItem(R.id.itemList);
        if (this.prefs.getViewMode().intValue() == 2) {
            item.setVisible(false);
        }
        item = this.optionsMenu.findItem(R.id.itemSmallGrid);
        if (this.prefs.getViewMode().intValue() == 3) {
            item.setVisible(false);
        }
        item = this.optionsMenu.findItem(R.id.itemFlat);
        if (this.prefs.getViewMode().intValue() == 4) {
            item.setVisible(false);
        }
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // getSystemService can return null, so searchable info is set only when the search service
        // exists.
        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        TextView textView = (TextView) searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.parseColor("#F80000"));
        textView.setHintTextColor(Color.parseColor("#50000000"));
        textView.setHint("Enter video name here");
        searchView.setBackgroundColor(Color.parseColor("#FFFFFF"));

        searchView.setOnQueryTextListener(new GridSearchListener(this));
        return true;
    }

    @Override
    public void onDestroy() {
        setResult(RESULT_OK);
        super.onDestroy();
    }


    @Override
    public boolean onMenuOpened(int i, Menu menu) {
        // Re-reads the preference each time the action-bar menu opens, so the info toggle's label
        // matches the current state; it relies on optionsMenu from onCreateOptionsMenu.
        if (i == AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR && menu != null) {
            this.optionsMenu.findItem(R.id.itemInfo).setTitle(this.prefs.isInfoHidden() ? "Show video info" : "Hide video info");
        }
        return super.onMenuOpened(i, menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // View-mode and info choices fall through to recreate(), which rebuilds the activity so
        // that onCreate reloads the preferences; home goes back, and any other item is consumed
        // without recreating.
        switch (menuItem.getItemId()) {
            case R.id.itemFlat:
                saveViewMode(4);
                break;
            case R.id.itemInfo:
                infoHidden = !infoHidden;
                // The field and the preference are updated together so that the value survives
                // recreate().
                this.prefs.setInfoHidden(infoHidden);
                break;
            case R.id.itemList:
                saveViewMode(2);
                break;
            case R.id.itemSmallGrid:
                saveViewMode(3);
                break;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return true;
        }
        recreate();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fills videoList and fullList off the UI thread in doInBackground, then builds displayList
     * and the adapter on the UI thread in onPostExecute.
     */
    private class LoadVideosTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the query, so the previous videos are removed before
            // new ones are added.
            videoList.clear();
        }

        @Override
        public String doInBackground(String... params) {
            // Selects _data, date_modified and _size for rows whose bucket_display_name equals
            // folderName; the cursor may be null, and both the loop and the close check handle
            // that.
            Cursor query = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "date_modified", "_size"}, "bucket_display_name = ?", new String[]{String.valueOf(folderName)}, null);
            while (query != null && query.moveToNext()) {
                String path = query.getString(query.getColumnIndexOrThrow("_data"));
                String dateModified = query.getString(query.getColumnIndexOrThrow("date_modified"));
                String size = query.getString(query.getColumnIndexOrThrow("_size"));
                // Rows missing a size, a path or a date are skipped.
                if (size != null) {
                    if (path != null && dateModified != null) {
                        try {
                            // skip files of 20 KB or less
                            if (Long.parseLong(size) > 20480) {
                                videoList.add(VideoUtils.createVideoMap(null, path, dateModified, null, size));
                                // fullList gets its own map built from the same values, not a
                                // shared reference.
                                fullList.add(VideoUtils.createVideoMap(null, path, dateModified, null, size));
                            }
                        } catch (Exception e) {
                            // A size that does not parse as a number still keeps the row, so only
                            // a numeric size of 20480 bytes or less excludes it.
                            videoList.add(VideoUtils.createVideoMap(null, path, dateModified, null, size));
                            fullList.add(VideoUtils.createVideoMap(null, path, dateModified, null, size));
                        }
                    }
                }
            }
            if (query != null) {
                query.close();
            }
            // Both lists are sorted with TimestampComparator on "timestamp" with "dsc", so they
            // end up in the same order.
            Collections.sort(videoList, new TimestampComparator("timestamp", "dsc"));
            Collections.sort(fullList, new TimestampComparator("timestamp", "dsc"));
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            // Example: 9 videos give v0–v3, null, v4–v7, null, v8, which is 11 rows; no slot comes
            // before index 0 and none follows the last video.
            for (int i = 0; i < videoList.size(); i++) {
                // a null entry marks an ad slot before every fourth video
                if (i % 4 == 0 && i != 0) {
                    displayList.add(null);
                }
                displayList.add(videoList.get(i));
            }
            // Building the adapter also creates selectedItems, so the selection helpers are usable
            // only from this point on.
            adapter = new VideoGridAdapter(hdvideoplayer_VideosGridViewActivity.this, displayList);
            recyclerView.setAdapter(adapter);
        }
    }
}
