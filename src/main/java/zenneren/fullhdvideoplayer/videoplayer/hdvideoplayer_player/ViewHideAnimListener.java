/*
 * Animator listener that hides the player's overlay view once an animation ends, if the overlay
 * exists.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ViewHideAnimListener extends AnimatorListenerAdapter {
    final VideoPlayer_VideoPlayer player;

    ViewHideAnimListener(VideoPlayer_VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.player.overlayView != null) {
            // View.GONE also frees the overlay's layout space, not just its drawing.
            this.player.overlayView.setVisibility(View.GONE);
        }
    }
}
