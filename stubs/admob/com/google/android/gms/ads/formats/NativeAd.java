// Stand-in for the AdMob SDK (an ad service, not served): only the members this app calls.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable a();
    }
}
