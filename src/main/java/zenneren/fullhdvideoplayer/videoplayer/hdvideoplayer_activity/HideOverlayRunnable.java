/*
 * Sets the player's zoomOverlay to GONE, which removes it from layout rather than just hiding it;
 * the field is read when the runnable runs, not when it is built.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.view.View;

// Runnable posted by hdvideoplayer_VideoPlayerActivity that hides its zoom overlay.
class HideOverlayRunnable implements Runnable {
    final hdvideoplayer_VideoPlayerActivity activity;

    HideOverlayRunnable(hdvideoplayer_VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    public void run() {
        activity.zoomOverlay.setVisibility(View.GONE);
    }
}
