/*
 * Video lifecycle callback that NativeAdLoadedListener attaches to its ad's video controller.
 * onVideoEnd only defers to the base class.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import com.google.android.gms.ads.VideoController;

class NativeAdVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final NativeAdLoadedListener owner;

    NativeAdVideoCallback(NativeAdLoadedListener _owner) {
        owner = _owner;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
