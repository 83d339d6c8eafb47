/*
 * Cancels the dialog whose button was pressed, which runs that dialog's cancel listener rather
 * than only dismissing it; the button index is ignored, so any button behaves alike.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.content.DialogInterface;

// Dialog button listener for hdvideoplayer_VideoPlayerActivity that cancels the dialog.
class CancelClickListener implements DialogInterface.OnClickListener {
    final hdvideoplayer_VideoPlayerActivity activity;

    CancelClickListener(hdvideoplayer_VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
