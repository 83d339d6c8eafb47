/*
 * Drives the contextual toolbar shown while videos are selected in the grid activity, offering
 * delete and share for the activity's selectedItems. Delete opens a confirmation dialog whose two
 * listeners set the activity's needsReload flag and then finish the action mode. Share builds a
 * list of file Uris and sets needsReload itself. When the mode is torn down, needsReload decides
 * the outcome: true only clears the selection, while false hands off to the activity's
 * deleteSelectedVideos.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import zenneren.fullhdvideoplayer.videoplayer.R;

class ActionModeCallback implements ActionMode.Callback {
    final hdvideoplayer_VideosGridViewActivity activity;

    ActionModeCallback(hdvideoplayer_VideosGridViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.menu_videofiles_selected_toolbar, menu);
        this.activity.dummyMenu = menu;
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed, so nothing is redrawn on
        // prepare.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:

                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                // The message reads as plural from two items up; with three selected it asks "Do
                // you want to delete these 3 items?".
                builder.setMessage(this.activity.selectedItems.size() == 1 ? "Do you want to delete this item?" : "Do you want to delete these " + this.activity.selectedItems.size() + " items?");
                builder.setCancelable(true);
                builder.setNegativeButton("NO", new DeleteCancelListener(this));
                builder.setPositiveButton("YES", new DeleteConfirmListener(this));
                Dialog dg = builder.create();
                // The window is checked for null before dimming, so the dim is applied only when
                // the dialog has one.
                if (dg.getWindow() != null) {
                    dg.getWindow().setDimAmount(0.8f);
                }
                dg.show();
                return true;

            case R.id.action_share_selected_videos:

                ArrayList<Uri> sharedFiles = new ArrayList<>();

                // Below API 21 plain file Uris are shared; from 21 up, FileProvider content Uris
                // are used instead.
                if (Build.VERSION.SDK_INT < 21) {
                    for (int j = 0; j < activity.selectedItems.size(); j++) {
                        // String.valueOf turns a missing "path" entry into the text "null" rather
                        // than throwing.
                        File sharableFile = new File(String.valueOf(activity.selectedItems.get(j).get("path")));
                        sharedFiles.add(Uri.fromFile(sharableFile));
                    }
                } else {
                    for (int k = 0; k < activity.selectedItems.size(); k++) {
                        File sharableFile = new File(String.valueOf(activity.selectedItems.get(k).get("path")));
                        // The authority is the package name plus ".provider" and must match a
                        // FileProvider declared for the app, or getUriForFile throws.
                        sharedFiles.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", sharableFile));
                    }
                }
                Intent share = new Intent("android.intent.action.SEND_MULTIPLE");
                share.setType("video/*");
                share.putParcelableArrayListExtra("android.intent.extra.STREAM", sharedFiles);
                activity.startActivity(Intent.createChooser(share, "Share via"));
                // Setting the flag before finishing makes onDestroyActionMode only clear the
                // selection, so the shared files are kept.
                activity.needsReload = true;
                activity.actionMode.finish();
                return true;

        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // The mode reference is cleared first, whichever branch follows.
        this.activity.actionMode = null;
        if (this.activity.needsReload) {
            this.activity.selectionMode = false;
            this.activity.selectedItems = new ArrayList<>();
            this.activity.adapter.notifyDataSetChanged();
            return;
        }
        // Reached only when needsReload is false, as the delete confirmation leaves it.
        this.activity.deleteSelectedVideos();
    }
}
