/*
 * Listens to a Google native ad load for the video list activity. A failed load sets the given ad
 * container GONE, so the empty slot takes no space. Clicks and closes are logged, and every other
 * callback just defers to the base AdListener.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

// Native ad listener for hdvideoplayer_VideoListActivity; hides the ad layout when loading fails.
class NativeAdCallback extends com.google.android.gms.ads.AdListener {
    final hdvideoplayer_VideoListActivity activity;
    final RelativeLayout layout;

    NativeAdCallback(hdvideoplayer_VideoListActivity activity, RelativeLayout relativeLayout) {
        super();
        this.activity=activity;
        layout = relativeLayout;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.e("Ray's","native click : ");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.e("Ray's","native closed : ");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("Ray's","Failed to load native: "+errorCode);
        // GONE rather than INVISIBLE, so the failed slot collapses and no blank block remains in
        // the list.
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
