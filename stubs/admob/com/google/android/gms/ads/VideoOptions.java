// Stand-in for the AdMob SDK (an ad service, not served): only the members this app calls.
package com.google.android.gms.ads;

public final class VideoOptions {
    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
