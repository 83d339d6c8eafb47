/*
 * Callback contract through which VideoPlayer_VideoPlayer reports lifecycle, playback, display and
 * mode changes. Every callback except onBufferingUpdate receives the player that raised it.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_player;

public interface PlayerEventListener {
    void onPlayerError(VideoPlayer_VideoPlayer player, Exception cause);

    void onPlayerReleased(VideoPlayer_VideoPlayer player);

    /**
     * The ratio and the sample aspect ratio numerator and denominator come alongside the raw width
     * and height.
     */
    void onVideoSizeChanged(VideoPlayer_VideoPlayer player, float width, float height, float videoSizeRatio, float videoSarNum, float videoSarDen);

    void onPlaybackModeChanged(VideoPlayer_VideoPlayer player, boolean enabled);

    void onMuteChanged(VideoPlayer_VideoPlayer player, boolean muted);

    void onPlayerPrepared(VideoPlayer_VideoPlayer player);

    void onLoopChanged(VideoPlayer_VideoPlayer player, boolean looping);

    void onPlayerPaused(VideoPlayer_VideoPlayer player);

    void onFullscreenChanged(VideoPlayer_VideoPlayer player, boolean fullscreen);

    void onSpeedChanged(VideoPlayer_VideoPlayer player, boolean enabled);

    void onPlayerStarted(VideoPlayer_VideoPlayer player);

    void onControlsVisibilityChanged(VideoPlayer_VideoPlayer player, boolean visible);

    void onPlayerCompleted(VideoPlayer_VideoPlayer player);

    void onPlayerResumed(VideoPlayer_VideoPlayer player);

    void onPlayerStopped(VideoPlayer_VideoPlayer player);

    /**
     * Only the buffering percent is passed here, with no player argument.
     */
    void onBufferingUpdate(int percent);
}
