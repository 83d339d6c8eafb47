/*
 * Handles the cancel button of the overlay permission dialog by cancelling the dialog; the stored
 * activity is not used.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.content.DialogInterface;

class OverlayCancelClickListener implements DialogInterface.OnClickListener {
    final hdvideoplayer_VideoPlayerActivity activity;

    OverlayCancelClickListener(hdvideoplayer_VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
