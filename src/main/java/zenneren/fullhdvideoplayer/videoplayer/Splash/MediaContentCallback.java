package zenneren.fullhdvideoplayer.videoplayer.Splash;

/**
 * Registered on the native ad's s_2 in NativeAdPopulator; a() only defers to the superclass.
 */
class MediaContentCallback extends com.google.android.gms.ads.s_2.a_2 {
    final NativeAdPopulator owner;

    MediaContentCallback(NativeAdPopulator nativeAdPopulator) {
        this.owner = nativeAdPopulator;
    }

    public void a() {
        super.a();
    }
}
