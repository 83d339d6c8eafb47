package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ViewHideAnimListener2 extends AnimatorListenerAdapter {
    final VideoPlayer_VideoPlayer player;

    ViewHideAnimListener2(VideoPlayer_VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.player.hintView != null) {
            this.player.hintView.setVisibility(View.GONE);
        }
    }
}
