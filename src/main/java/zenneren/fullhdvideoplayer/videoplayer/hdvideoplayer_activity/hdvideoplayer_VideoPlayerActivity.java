/*
 * Screen around a VideoPlayer_VideoPlayer that receives the player's events as its
 * PlayerEventListener. onCreate wires the back, zoom and zoom-done buttons and reads "position"
 * and "pathList" from the intent. If the overlay permission is missing it asks for it, and it
 * starts the "path" video only once storage permission is held. onRequestPermissionsResult covers
 * the case where that permission arrives later. When a video completes, onPlayerCompleted moves
 * position forward through nextPosition, so position and pathList are the state carried from one
 * video to the next.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import utils.VideoUtils;
import zenneren.fullhdvideoplayer.videoplayer.R;
import zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_player.PlayerEventListener;
import zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_player.VideoPlayer_VideoPlayer;

/**
 * Plays the video at "path", then the next ones of "pathList" (whose null entries are ad slots)
 * after "position", and closes after the last.
 */
public class hdvideoplayer_VideoPlayerActivity extends AppCompatActivity implements PlayerEventListener {
    /**
     * Read storage is the only permission checked before playback.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Delay before the HideOverlayRunnable posted on a zoom tap runs.
     */
    static final long ZOOM_OVERLAY_MS = 3000;

    final Handler handler = new Handler();
    VideoPlayer_VideoPlayer videoView;
    View zoomOverlay;
    ArrayList<HashMap<String, String>> pathList;
    /**
     * Index in pathList of the video playing now; it starts at the "position" extra, or 0 if that
     * is absent.
     */
    int position;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoView = findViewById(R.id.video_view);
        zoomOverlay = findViewById(R.id.zoom_overlay);
        videoView.setPlayerEventListener(this);
        findViewById(R.id.player_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.zoom_done).setOnClickListener(new ZoomFinishedClickListener(this));
        findViewById(R.id.player_zoom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing in this class switches zoom off again.
                videoView.setZoomEnabled(true);
                zoomOverlay.setVisibility(View.VISIBLE);
                // The handler was created on the main thread, so the runnable runs there after
                // ZOOM_OVERLAY_MS.
                handler.postDelayed(new HideOverlayRunnable(hdvideoplayer_VideoPlayerActivity.this), ZOOM_OVERLAY_MS);
            }
        });
        position = getIntent().getIntExtra("position", 0);
        // This unchecked cast is why onCreate suppresses the warning; a missing extra leaves
        // pathList null, which nextPosition answers with -1.
        pathList = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("pathList");

        // Settings.canDrawOverlays exists only from API 23, so older versions skip this check; the
        // dialog does not hold up playback and can appear alongside the storage dialog.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            new AlertDialog.Builder(this)
                    .setMessage("Allow drawing over other apps to keep playing in a window.")
                    .setPositiveButton("Allow", new OverlayPermissionListener(this))
                    .setNegativeButton("Cancel", new OverlayCancelClickListener(this))
                    .show();
        }
        // Playback starts only with the permission already held, and it plays the "path" extra
        // rather than an entry of pathList.
        if (VideoUtils.hasPermissions(this, PERMISSIONS)) {
            videoView.setVideoPath(getIntent().getStringExtra("path"));
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("Storage permission is needed to play this video.")
                    .setPositiveButton("Grant", new PermissionClickListener(this))
                    .setNegativeButton("Cancel", new CancelClickListener(this))
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission again instead of reading grantResults, so a result with code 10
        // starts playback only if everything in PERMISSIONS is now granted.
        if (requestCode == 10 && VideoUtils.hasPermissions(this, PERMISSIONS)) {
            videoView.setVideoPath(getIntent().getStringExtra("path"));
        }
    }

    @Override
    public void onBackPressed() {
        // Posted rather than run directly, so PlayerStopRunnable runs on a later pass of the main
        // loop, after super.onBackPressed has started leaving the screen.
        handler.post(new PlayerStopRunnable(this));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the MediaPlayer however the screen ends, not only through the back key.
        videoView.stopPlayback();
        super.onDestroy();
    }

    void onDialogConfirmed() {
        // Confirming leaves the screen by the same path as the back key.
        onBackPressed();
    }

    /**
     * The next video of the list after the current position, skipping ad slots; -1 after the last.
     */
    int nextPosition() {
        // For example, with position 2 in [a, b, c, null, d], the ad slot at 3 is skipped and 4 is
        // returned; with position 4 the loop never runs and -1 comes back.
        for (int i = position + 1; pathList != null && i < pathList.size(); i++) {
            if (pathList.get(i) != null) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onPlayerCompleted(VideoPlayer_VideoPlayer player) {
        int next = nextPosition();
        if (next < 0) {
            // After the last video, the screen closes the same way the back key closes it.
            onBackPressed();
            return;
        }
        // Position is updated before loading, so the next completion continues from this entry.
        position = next;
        // setVideoPath releases the finished MediaPlayer and prepares a new one in the same view.
        player.setVideoPath(pathList.get(next).get("path"));
    }

    @Override
    public void onPlayerError(VideoPlayer_VideoPlayer player, Exception cause) {
        Log.e("VideoPlayer", "playback failed", cause);
        // Cannot be cancelled, so the user has to press OK, and DismissClickListener handles what
        // comes next.
        new AlertDialog.Builder(this)
                .setMessage("This video can't be played.")
                .setCancelable(false)
                .setPositiveButton("OK", new DismissClickListener(this))
                .show();
    }

    /**
     * This and the callbacks below are required by PlayerEventListener and do nothing here.
     */
    @Override
    public void onPlayerReleased(VideoPlayer_VideoPlayer player) {
    }

    @Override
    public void onVideoSizeChanged(VideoPlayer_VideoPlayer player, float width, float height, float videoSizeRatio, float videoSarNum, float videoSarDen) {
    }

    @Override
    public void onPlaybackModeChanged(VideoPlayer_VideoPlayer player, boolean enabled) {
    }

    @Override
    public void onMuteChanged(VideoPlayer_VideoPlayer player, boolean muted) {
    }

    @Override
    public void onPlayerPrepared(VideoPlayer_VideoPlayer player) {
    }

    @Override
    public void onLoopChanged(VideoPlayer_VideoPlayer player, boolean looping) {
    }

    @Override
    public void onPlayerPaused(VideoPlayer_VideoPlayer player) {
    }

    @Override
    public void onFullscreenChanged(VideoPlayer_VideoPlayer player, boolean fullscreen) {
    }

    @Override
    public void onSpeedChanged(VideoPlayer_VideoPlayer player, boolean enabled) {
    }

    @Override
    public void onPlayerStarted(VideoPlayer_VideoPlayer player) {
    }

    @Override
    public void onControlsVisibilityChanged(VideoPlayer_VideoPlayer player, boolean visible) {
    }

    @Override
    public void onPlayerResumed(VideoPlayer_VideoPlayer player) {
    }

    @Override
    public void onPlayerStopped(VideoPlayer_VideoPlayer player) {
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }
}
