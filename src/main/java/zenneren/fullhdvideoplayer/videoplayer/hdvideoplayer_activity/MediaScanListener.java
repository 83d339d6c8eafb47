package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * One instance is created per scanned file. The path argument is ignored; only the Uri returned by
 * the scan decides what is removed, and a failed scan (null Uri) removes nothing.
 */
class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final DeleteConfirmListener confirmListener;

    MediaScanListener(DeleteConfirmListener deleteConfirmListener) {
        this.confirmListener = deleteConfirmListener;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Deleting through the media store removes both the entry and the file
        if (uri != null) {
            this.confirmListener.callback.activity.getApplicationContext().getContentResolver().delete(uri, null, null);
        }
    }
}
