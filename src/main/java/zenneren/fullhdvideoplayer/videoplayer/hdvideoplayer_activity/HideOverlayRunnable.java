package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.annotation.SuppressLint;

// Runnable posted by hdvideoplayer_VideoPlayerActivity that hides its zoom overlay.
class HideOverlayRunnable implements Runnable {
    final hdvideoplayer_VideoPlayerActivity activity;

    HideOverlayRunnable(hdvideoplayer_VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void run() {
        activity.zoomOverlay.setVisibility(8);
    }
}
