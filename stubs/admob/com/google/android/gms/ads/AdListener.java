// Stand-in for the AdMob SDK (an ad service, not served): only the members this app calls.
package com.google.android.gms.ads;

/** Ad events; a stand-in load only ever ends in onAdFailedToLoad. */
public abstract class AdListener {
    /** The ad was closed. */
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    /** The ad was loaded. */
    public void d() {
    }

    public void e() {
    }

    /** The ad was clicked. */
    public void H() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
