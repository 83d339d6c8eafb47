// Stand-in for the AdMob SDK, an ad service whose served build never answers a load under
// Robolectric: only the members this app calls, under the SDK's names.
package com.google.android.gms.ads;

/** Ad events; a stand-in load only ever ends in onAdFailedToLoad. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
