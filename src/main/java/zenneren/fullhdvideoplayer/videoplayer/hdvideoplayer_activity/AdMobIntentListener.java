/*
 * Ties an AdMob interstitial's lifecycle to navigation from the video grid screen. The listener
 * holds the ad, a loading dialog that is already on screen and the intent to launch, and it acts
 * only on the load, close and failure callbacks. The impression, open and click callbacks are left
 * empty.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import zenneren.fullhdvideoplayer.videoplayer.Splash.LoadingDialog;

/**
 * Interstitial listener that holds nextIntent back. The next screen starts in onAdClosed(), or on a
 * failed load it is handed to showAdThenStart.
 */
class AdMobIntentListener extends AdListener {
    private final InterstitialAd interstitialAd;
    private final Intent nextIntent;
    private final LoadingDialog loadingDialog;
    private final hdvideoplayer_VideosGridViewActivity activity;

    AdMobIntentListener(hdvideoplayer_VideosGridViewActivity _activity, InterstitialAd ad, LoadingDialog ld, Intent i) {
        activity = _activity;
        interstitialAd = ad;
        loadingDialog = ld;
        nextIntent = i;
    }

    @Override
    public void onAdLoaded() {
        // The ad is shown as soon as it is ready, and the dialog is dismissed right after. The
        // dialog is dismissed here and in onAdFailedToLoad, the two ways a load request ends.
        interstitialAd.show();
        loadingDialog.dismiss();
        Log.e("admob AdLoaded", ":-");
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {
        // nextIntent starts only when the user closes the ad, so the ad always sits in front of
        // the target screen.
        activity.startActivity(nextIntent);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // errorCode is only logged and does not change the path taken. Every failure ends in the
        // same call.
        loadingDialog.dismiss();
        Log.e("admob Fail to load", ":-" + errorCode);
        activity.showAdThenStart(nextIntent);
    }
}
