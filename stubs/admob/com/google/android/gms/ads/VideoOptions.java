// Stand-in for the AdMob SDK, an ad service whose served build never answers a load under
// Robolectric: only the members this app calls, under the SDK's names.
package com.google.android.gms.ads;

public final class VideoOptions {
    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
