/*
 * Routes a click on its view to the player activity's onBackPressed(), so that view behaves like
 * the system back key.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.view.View;

// Click listener that performs back navigation in hdvideoplayer_VideoPlayerActivity.
class BackClickListener implements View.OnClickListener {
    final hdvideoplayer_VideoPlayerActivity activity;

    BackClickListener(hdvideoplayer_VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
