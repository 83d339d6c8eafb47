/*
 * Runnable that hides both control frames of the player and, unless the player is locked, also
 * hides the system UI.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_player;

import android.view.View;

class HideControlsTask implements Runnable {
    final VideoPlayer_VideoPlayer player;

    HideControlsTask(VideoPlayer_VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        // Gone, the frames also give up their layout space.
        this.player.controlsFrame.setVisibility(View.GONE);
        this.player.secondaryControlsFrame.setVisibility(View.GONE);
        // While locked, the system UI is left as it is.
        if (!this.player.isLocked()) {
            this.player.hideSystemUi();
        }
    }
}
