package zenneren.fullhdvideoplayer.videoplayer.Splash;

/**
 * Registered on the native ad's VideoController in NativeAdPopulator; onVideoEnd() only defers to
 * the superclass.
 */
class MediaContentCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final NativeAdPopulator owner;

    MediaContentCallback(NativeAdPopulator nativeAdPopulator) {
        this.owner = nativeAdPopulator;
    }

    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
