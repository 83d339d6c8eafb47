/*
 * Video lifecycle callback that ListNativeAdLoadedListener attaches to its ad's video controller.
 * onVideoEnd only defers to the base class.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import com.google.android.gms.ads.VideoController;

class ListNativeAdVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final ListNativeAdLoadedListener owner;

    ListNativeAdVideoCallback(ListNativeAdLoadedListener _owner) {
        owner = _owner;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
