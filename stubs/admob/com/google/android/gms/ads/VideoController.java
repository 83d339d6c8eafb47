// Stand-in for the AdMob SDK (an ad service, not served): only the members this app calls.
package com.google.android.gms.ads;

public final class VideoController {
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /** Whether the ad holds a video; stand-in ads hold none. */
    public boolean a() {
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {
        /** The video ended. */
        public void a() {
        }
    }
}
