/*
 * Handles the confirm button of the overlay permission dialog. It dismisses the dialog and opens
 * the system setting for this package's draw-over-other-apps permission.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OverlayPermissionListener implements DialogInterface.OnClickListener {
    final hdvideoplayer_VideoPlayerActivity activity;

    OverlayPermissionListener(hdvideoplayer_VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Opens the system screen where drawing over other apps can be allowed
        this.activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse("package:" + this.activity.getPackageName())), which);
    }
}
