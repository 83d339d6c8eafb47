/*
 * Closes the dialog, then calls the player activity's onDialogConfirmed(), so the activity's
 * follow-up runs only after the dialog is gone; the pressed button index is ignored.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.content.DialogInterface;

// Dialog button listener that dismisses the dialog and notifies hdvideoplayer_VideoPlayerActivity.
class DismissClickListener implements DialogInterface.OnClickListener {
    final hdvideoplayer_VideoPlayerActivity activity;

    DismissClickListener(hdvideoplayer_VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.onDialogConfirmed();
    }
}
