// Stand-in for the AdMob SDK, an ad service whose served build never answers a load under
// Robolectric: only the members this app calls, under the SDK's names.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
