/*
 * Watches the AdMob native ad request for the video grid screen and removes the ad area when
 * loading fails.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

class NativeAdListener extends AdListener {
    final RelativeLayout adLayout;
    final hdvideoplayer_VideosGridViewActivity activity;

    NativeAdListener(hdvideoplayer_VideosGridViewActivity _activity, RelativeLayout _adLayout) {
        activity = _activity;
        adLayout = _adLayout;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("Dk's", "Failed to load native: " + errorCode);
        // GONE rather than INVISIBLE, so the surrounding layout closes the gap instead of keeping
        // an empty slot. errorCode is only logged.
        adLayout.setVisibility(View.GONE);
    }

    /**
     * These overrides defer to AdListener; onAdClosed() and onAdClicked() add only a log line.
     */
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

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.e("Dk's", "native closed : ");
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.e("Dk's", "native click : ");
    }
}
