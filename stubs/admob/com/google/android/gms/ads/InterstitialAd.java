// Stand-in for the AdMob SDK, an ad service whose served build never answers a load under
// Robolectric: only the members this app calls, under the SDK's names.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd implements AdRequest.AdListenerSource {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    @Override
    public AdListener listener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.answerNoFill(this);
    }

    /** Shows the ad; nothing loads here, so there is nothing to show. */
    public void show() {
    }
}
