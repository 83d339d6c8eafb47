package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

// Runnable posted by hdvideoplayer_VideoPlayerActivity that stops playback of its video view.
class PlayerStopRunnable implements Runnable {
    final hdvideoplayer_VideoPlayerActivity activity;

    PlayerStopRunnable(hdvideoplayer_VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    /**
     * Needs videoView to be set when this runs, and must run on the main thread because it touches
     * a view.
     */
    @Override
    public void run() {
        activity.videoView.stopPlayback();
    }
}
