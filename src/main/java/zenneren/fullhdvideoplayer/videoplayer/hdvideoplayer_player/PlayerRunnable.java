/*
 * Runnable that calls the player's performScheduledAction each time it runs.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_player;

class PlayerRunnable implements Runnable {
    final VideoPlayer_VideoPlayer player;

    PlayerRunnable(VideoPlayer_VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        this.player.performScheduledAction();
    }
}
