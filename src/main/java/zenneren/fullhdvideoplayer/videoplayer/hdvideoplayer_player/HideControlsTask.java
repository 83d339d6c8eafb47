package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_player;

import android.annotation.SuppressLint;

class HideControlsTask implements Runnable {
    final VideoPlayer_VideoPlayer player;

    HideControlsTask(VideoPlayer_VideoPlayer player) {
        this.player = player;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void run() {
        // 8 is View.GONE, so the frames also give up their layout space. This raw constant is why
        // the lint check is suppressed.
        this.player.controlsFrame.setVisibility(8);
        this.player.secondaryControlsFrame.setVisibility(8);
        // While isLocked() is true, the system UI is left as it is.
        if (!this.player.isLocked()) {
            this.player.hideSystemUi();
        }
    }
}
