/*
 * Ends the hint's fade-out: when the alpha animation started by performScheduledAction finishes,
 * the player's hint view is taken out of layout with GONE, after a null check on the field.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HintHideAnimListener extends AnimatorListenerAdapter {
    final VideoPlayer_VideoPlayer player;

    HintHideAnimListener(VideoPlayer_VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.player.hintView != null) {
            this.player.hintView.setVisibility(View.GONE);
        }
    }
}
