/*
 * Closes the dialog, then asks the system for the player activity's PERMISSIONS with request code
 * 10; the outcome arrives in the activity's onRequestPermissionsResult, matched by that code.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

// Dialog button listener that requests the permissions of hdvideoplayer_VideoPlayerActivity.
class PermissionClickListener implements DialogInterface.OnClickListener {
    final hdvideoplayer_VideoPlayerActivity activity;

    PermissionClickListener(hdvideoplayer_VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ActivityCompat.requestPermissions(activity, hdvideoplayer_VideoPlayerActivity.PERMISSIONS, 10);
    }
}
