/*
 * Only a load failure changes the UI here: it hides MainActivity's nativeAdPlaceholder view.
 * Clicks and closes are logged, and the other callbacks just call the superclass.
 */
package zenneren.fullhdvideoplayer.videoplayer.Splash;

import android.util.Log;
import android.view.View;

class NativeAdListener extends com.google.android.gms.ads.AdListener {
    final MainActivity activity;

    NativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The int is the load error code, which is logged with the failure.
     */
    public void onAdFailedToLoad(int i) {
        this.activity.nativeAdPlaceholder.setVisibility(View.GONE);
        Log.e("Dk's", "Failed to load native: " + i);
    }

    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    public void onAdClicked() {
        super.onAdClicked();
        Log.e("Dk's", "native click : ");
    }

    public void onAdOpened() {
        super.onAdOpened();
    }

    public void onAdLoaded() {
        super.onAdLoaded();
    }

    public void onAdClosed() {
        super.onAdClosed();
        Log.e("Dk's", "native closed : ");
    }

    public void onAdImpression() {
        super.onAdImpression();
    }
}
