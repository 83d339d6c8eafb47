/*
 * Periodic task that refreshes the player's position and duration labels, its seek bar and its
 * progress bar, then reports the values to progressListener. After each refresh it re-posts itself
 * on the player's handler every 100 ms. The loop stops once the handler, seek bar or media player
 * is null or the player is no longer prepared.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_player;

import util.TimeFormat;

class ProgressUpdater implements Runnable {
    final VideoPlayer_VideoPlayer player;

    ProgressUpdater(VideoPlayer_VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        // If any check fails, nothing is re-posted and the updates stop until something posts the
        // task again.
        if (this.player.handler != null && this.player.isPrepared && this.player.seekBar != null && this.player.mediaPlayer != null) {
            int currentPositionUpd = (int) this.player.mediaPlayer.getCurrentPosition();
            int duration = (int) this.player.mediaPlayer.getDuration();
            // The position is clamped to the duration, so a reported 61000 against a 60000
            // duration shows 60000.
            if (currentPositionUpd > duration) {
                currentPositionUpd = duration;
            }
            this.player.positionLabel.setText(TimeFormat.format((long) currentPositionUpd, false));
            // Shows either the total duration or the remaining time
            if (this.player.showTotalDuration) {
                this.player.durationLabel.setText(TimeFormat.format((long) duration, false));
            } else {
                // With a duration of 90000 and a position of 30000, this shows 60000 remaining.
                this.player.durationLabel.setText(TimeFormat.format((long) (duration - currentPositionUpd), true));
            }
            this.player.seekBar.setProgress(currentPositionUpd);
            this.player.seekBar.setMax(duration);
            this.player.progressBar.setProgress(currentPositionUpd);
            this.player.progressBar.setMax(duration);
            if (this.player.progressListener != null) {
                this.player.progressListener.onProgressChanged(currentPositionUpd, duration);
            }
            if (this.player.handler != null) {
                // A 100 ms delay gives about ten refreshes per second.
                this.player.handler.postDelayed(this, 100);
            }
        }
    }
}
