// Stand-in for the AdMob SDK (an ad service, not served): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
