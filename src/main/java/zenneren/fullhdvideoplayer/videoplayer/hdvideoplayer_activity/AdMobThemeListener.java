/*
 * Puts an AdMob interstitial in front of the theme picker opened from hdvideoplayer_BaseActivity's
 * drawer. showInterstitialAd() creates the ad and a non-cancelable loading dialog and passes both
 * here. This listener shows the ad once it loads and dismisses the dialog. It then launches
 * hdvideoplayer_ThemeSelectActivity.
 */
package zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import zenneren.fullhdvideoplayer.videoplayer.Splash.LoadingDialog;

/**
 * Interstitial listener for the theme picker. The picker opens from onAdClosed(), or at once if the
 * ad fails to load.
 */
class AdMobThemeListener extends AdListener {
    private final InterstitialAd interstitialAd;
    private final LoadingDialog loadingDialog;
    private final hdvideoplayer_BaseActivity activity;

    AdMobThemeListener(hdvideoplayer_BaseActivity _activity, InterstitialAd ad, LoadingDialog ld) {
        activity = _activity;
        interstitialAd = ad;
        loadingDialog = ld;
    }

    @Override
    public void onAdLoaded() {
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
        // A new intent is built on each call, so the listener keeps no target of its own and the
        // same code serves both close and failure.
        activity.startActivity(new Intent(activity.getApplicationContext(), hdvideoplayer_ThemeSelectActivity.class));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The dialog is dismissed before navigating, so the non-cancelable dialog does not stay
        // over the screen when no ad will come.
        loadingDialog.dismiss();
        Log.e("admob Fail to load", ":-" + errorCode);
        activity.startActivity(new Intent(activity.getApplicationContext(), hdvideoplayer_ThemeSelectActivity.class));
    }
}
