/*
 * Dialog button handler for the video list screen. It cancels the dialog and asks for
 * READ_EXTERNAL_STORAGE with request code 1. The system then reports the outcome to the activity's
 * onRequestPermissionsResult under that code.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class StoragePermissionDialogListener implements DialogInterface.OnClickListener {
    final hdvideoplayer_VideoListActivity activity;

    StoragePermissionDialogListener(hdvideoplayer_VideoListActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                1);
    }
}
