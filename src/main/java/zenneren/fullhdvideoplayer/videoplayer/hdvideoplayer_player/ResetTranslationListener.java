/*
 * Animator listener that puts its view back at zero vertical translation once the animation ends.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ResetTranslationListener extends AnimatorListenerAdapter {
    final VideoPlayer_VideoPlayer player;
    final View view;

    ResetTranslationListener(VideoPlayer_VideoPlayer player, View view) {
        this.player = player;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Whatever offset the animation ended at, the view returns to its laid-out position.
        this.view.setTranslationY(0.0f);
    }
}
