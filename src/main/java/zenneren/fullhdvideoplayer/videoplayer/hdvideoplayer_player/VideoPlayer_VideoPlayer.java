/*
 * FrameLayout that owns a MediaPlayer, draws it onto a TextureView and reports state changes to a
 * single PlayerEventListener. setVideoPath stops and releases any old player, then builds a new
 * one and prepares it asynchronously. onPrepared starts playback and posts the progress updater;
 * onCompletion and onError remove that updater before telling the listener. The surface arrives
 * separately through the TextureView callbacks, and whichever of player or surface comes second
 * joins the two. One Handler schedules the progress updates, the controls timeout and the fade of
 * the overlay and hint views.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import zenneren.fullhdvideoplayer.videoplayer.R;

/**
 * A view around the platform's MediaPlayer with its own controls: a tap shows them for a few
 * seconds, the lock keeps them away, and with zoom enabled a pinch scales the video.
 */
public class VideoPlayer_VideoPlayer extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnVideoSizeChangedListener, SeekBar.OnSeekBarChangeListener, TextureView.SurfaceTextureListener,
        View.OnClickListener {
    /**
     * Controls are hidden this many ms after the most recent showControls call.
     */
    static final long CONTROLS_TIMEOUT_MS = 3000;
    /**
     * The overlay and hint start fading this many ms after the most recent showBriefly call.
     */
    static final long FADE_DELAY_MS = 1000;

    final Handler handler = new Handler();
    MediaPlayer mediaPlayer;
    /**
     * True only between onPrepared and the next stopPlayback; it guards calls that need a prepared
     * player, such as start, pause and seekTo.
     */
    boolean isPrepared;
    /**
     * Flipped by each tap on the duration label.
     */
    boolean showTotalDuration = true;
    ProgressListener progressListener;
    final View controlsFrame;
    final View secondaryControlsFrame;
    final SeekBar seekBar;
    final ProgressBar progressBar;
    final TextView positionLabel;
    final TextView durationLabel;
    final TextView overlayView;
    final View hintView;
    private final TextureView textureView;
    private final TextView titleView;
    private final Button playPauseButton;
    private final Button lockButton;
    private final ProgressUpdater progressUpdater = new ProgressUpdater(this);
    private final HideControlsTask hideControlsTask = new HideControlsTask(this);
    private final PlayerRunnable fadeTask = new PlayerRunnable(this);
    private final ScaleGestureDetector scaleDetector;
    private PlayerEventListener listener;
    /**
     * Null until the TextureView has a SurfaceTexture, and null again after it is destroyed; a
     * player created in between gets the surface in onSurfaceTextureAvailable.
     */
    private Surface surface;
    private boolean locked;
    private boolean zoomEnabled;
    /**
     * Current pinch scale, always kept between 1 and 4.
     */
    private float zoom = 1f;

    public VideoPlayer_VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.video_player, this);
        textureView = findViewById(R.id.texture_view);
        progressBar = findViewById(R.id.player_progress);
        overlayView = findViewById(R.id.overlay_view);
        hintView = findViewById(R.id.hint_view);
        controlsFrame = findViewById(R.id.controls);
        secondaryControlsFrame = findViewById(R.id.secondary_controls);
        titleView = findViewById(R.id.player_title);
        playPauseButton = findViewById(R.id.play_pause);
        lockButton = findViewById(R.id.player_lock);
        seekBar = findViewById(R.id.seek_bar);
        positionLabel = findViewById(R.id.position_label);
        durationLabel = findViewById(R.id.duration_label);
        textureView.setSurfaceTextureListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        playPauseButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        hintView.setOnClickListener(this);
        durationLabel.setOnClickListener(this);
        setOnClickListener(this);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling builds on the current zoom and is clamped: at 3.5 a factor of 1.5 gives
                // 5.25, held at 4; at 1 a factor of 0.8 gives 0.8, raised back to 1.
                zoom = Math.max(1f, Math.min(zoom * detector.getScaleFactor(), 4f));
                // Only the TextureView is scaled, so the controls keep their size.
                textureView.setScaleX(zoom);
                textureView.setScaleY(zoom);
                return true;
            }
        });
    }

    public void setPlayerEventListener(PlayerEventListener listener) {
        this.listener = listener;
    }

    /**
     * Plays the file at path in place of anything playing now.
     */
    public void setVideoPath(String path) {
        // The previous player is released first, so a view holds at most one MediaPlayer.
        stopPlayback();
        // The title is the last path segment; for example, "/sdcard/Movies/clip.mp4" gives
        // "clip.mp4".
        titleView.setText(new File(path).getName());
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        // Without a surface yet, onSurfaceTextureAvailable attaches one later.
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        // On a bad path setDataSource throws, prepareAsync is skipped and the listener hears the
        // error instead of onPrepared.
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            listener.onPlayerError(this, e);
        }
    }

    /**
     * Stops and releases the player and ends the progress updates.
     */
    public void stopPlayback() {
        // Removed first, so no progress update touches a player that is being released.
        handler.removeCallbacks(progressUpdater);
        isPrepared = false;
        // There is nothing to release before the first setVideoPath.
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.stop();
        listener.onPlayerStopped(this);
        mediaPlayer.release();
        mediaPlayer = null;
        listener.onPlayerReleased(this);
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    boolean isLocked() {
        return locked;
    }

    void hideSystemUi() {
        // With immersive sticky, the status and navigation bars stay hidden and reappear only
        // briefly after a swipe from the screen edge.
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Fades out the short-lived views that are showing.
     */
    void performScheduledAction() {
        if (overlayView.getVisibility() == View.VISIBLE) {
            overlayView.animate().alpha(0f).setListener(new ViewHideAnimListener(this));
        }
        if (hintView.getVisibility() == View.VISIBLE) {
            hintView.animate().alpha(0f).setListener(new HintHideAnimListener(this));
        }
    }

    private void showBriefly(View view) {
        // Cancelling the running fade and resetting alpha shows a view that was caught mid-fade
        // fully again.
        view.animate().cancel();
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
        // Removing the task before posting it means a burst of taps leaves a single fade, one
        // second after the last tap.
        handler.removeCallbacks(fadeTask);
        handler.postDelayed(fadeTask, FADE_DELAY_MS);
    }

    private void showControls() {
        // controlsFrame starts its own height lower and secondaryControlsFrame its own height
        // higher, then both slide back to zero.
        slideIn(controlsFrame, controlsFrame.getHeight());
        slideIn(secondaryControlsFrame, -secondaryControlsFrame.getHeight());
        listener.onControlsVisibilityChanged(this, true);
        handler.removeCallbacks(hideControlsTask);
        // Each call restarts the three-second hide timer.
        handler.postDelayed(hideControlsTask, CONTROLS_TIMEOUT_MS);
    }

    private void slideIn(View view, float from) {
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(from);
        view.animate().translationY(0f).setListener(new ResetTranslationListener(this, view));
    }

    private void togglePlayback() {
        // Taps before the player is prepared do nothing.
        if (!isPrepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            listener.onPlayerPaused(this);
        } else {
            mediaPlayer.start();
            listener.onPlayerResumed(this);
        }
        // The state is read back from the player rather than assumed from the branch that ran.
        boolean playing = mediaPlayer.isPlaying();
        playPauseButton.setText(playing ? "Pause" : "Play");
        overlayView.setText(playing ? "Playing" : "Paused");
        showBriefly(overlayView);
    }

    private void toggleLock() {
        locked = !locked;
        lockButton.setText(locked ? "Unlock" : "Lock");
        if (locked) {
            handler.removeCallbacks(hideControlsTask);
            // Runs the hide task at once instead of waiting for the timer, so the controls leave
            // as soon as the lock takes effect.
            hideControlsTask.run();
            listener.onControlsVisibilityChanged(this, false);
        } else {
            // Unlocking removes the hint at once and brings the controls back with a fresh
            // timeout.
            hintView.setVisibility(View.GONE);
            showControls();
        }
    }

    @Override
    public void onClick(View view) {
        // Every clickable child and the view itself share this handler; a tap anywhere else shows
        // the hint while locked, or the controls otherwise.
        if (view == playPauseButton) {
            togglePlayback();
        } else if (view == lockButton || view == hintView) {
            toggleLock();
        } else if (view == durationLabel) {
            showTotalDuration = !showTotalDuration;
        } else if (locked) {
            showBriefly(hintView);
        } else {
            showControls();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) {
            // The detector sees touches only while zoom is enabled, and the event still goes on to
            // the normal click handling.
            scaleDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // isPrepared is set before start, so togglePlayback and seeking work from the first frame.
        isPrepared = true;
        listener.onPlayerPrepared(this);
        mp.start();
        listener.onPlayerStarted(this);
        // Posted once here; stopPlayback, onCompletion and onError remove it.
        handler.post(progressUpdater);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.removeCallbacks(progressUpdater);
        listener.onPlayerCompleted(this);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        handler.removeCallbacks(progressUpdater);
        listener.onPlayerError(this, new Exception("MediaPlayer error " + what + ", " + extra));
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        listener.onBufferingUpdate(percent);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // A height of 0 means the size is not known yet and would divide by zero; for example,
        // 1920 by 1080 gives a ratio of about 1.78, reported with a 1:1 sample aspect.
        if (height > 0) {
            listener.onVideoSizeChanged(this, width, height, (float) width / height, 1f, 1f);
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Only user drags seek, since changes made in code pass fromUser as false; isPrepared also
        // ensures a player exists, and the progress is used directly as milliseconds.
        if (fromUser && isPrepared) {
            mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // A new Surface wraps the texture, and any player that already exists gets it now.
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player is detached before the Surface is released, so it stops drawing into it.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
