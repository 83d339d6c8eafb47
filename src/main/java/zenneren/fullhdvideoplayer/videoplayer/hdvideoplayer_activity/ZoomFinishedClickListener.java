/*
 * Turns zoom mode off in the player: it hides the zoomOverlay, disables zooming on the video view
 * and shows a short confirming toast; both activity fields are read at click time.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.view.View;
import android.widget.Toast;

// Click listener that ends zooming in hdvideoplayer_VideoPlayerActivity.
class ZoomFinishedClickListener implements View.OnClickListener {
    final hdvideoplayer_VideoPlayerActivity activity;

    ZoomFinishedClickListener(hdvideoplayer_VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        activity.zoomOverlay.setVisibility(View.GONE);
        activity.videoView.setZoomEnabled(false);
        Toast.makeText(activity, "Zooming finished", Toast.LENGTH_SHORT).show();
    }
}
