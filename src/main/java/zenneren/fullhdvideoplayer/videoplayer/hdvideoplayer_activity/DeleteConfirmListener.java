/*
 * Handles the YES button of the delete dialog. For each selected path that still exists, it starts
 * a media scan whose listener deletes the content Uri that the scan returns. It then sets
 * needsReload to false and finishes the action mode, so onDestroyActionMode calls
 * deleteSelectedVideos. The scans finish asynchronously, so these deletions may still be pending
 * when the mode ends.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ActionModeCallback callback;

    DeleteConfirmListener(ActionModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (int i = 0; i < this.callback.activity.selectedItems.size(); i++) {
            File videoFile = new File(String.valueOf(this.callback.activity.selectedItems.get(i).get("path")));
            // Paths that no longer exist on disk are skipped without a scan.
            if (videoFile.exists()) {
                try {
                    // The scan yields the content Uri that is deleted once scanning completes
                    MediaScannerConnection.scanFile(this.callback.activity.getApplicationContext(), new String[]{videoFile.toString()}, null, new MediaScanListener(this));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        this.callback.activity.needsReload = false;
        dialog.dismiss();
        this.callback.activity.actionMode.finish();
    }
}
