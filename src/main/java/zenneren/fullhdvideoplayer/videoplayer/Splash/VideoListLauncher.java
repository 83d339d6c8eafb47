/*
 * Click handler that builds an explicit intent for hdvideoplayer_VideoListActivity and passes it
 * to MainActivity.openScreen instead of starting it directly.
 */
package zenneren.fullhdvideoplayer.videoplayer.Splash;

import android.content.Intent;
import android.view.View;

import zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity.hdvideoplayer_VideoListActivity;

class VideoListLauncher implements View.OnClickListener {
    final MainActivity activity;

    VideoListLauncher(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.openScreen(new Intent(activity, hdvideoplayer_VideoListActivity.class));
    }
}
